/*
 * Immutable holder bundling a full text with its link group and title group.
 */
package privacy.model

data class PrivacyPolicyModel(
    val fullText: String,
    val textLinks: TextLinks,
    val titles: Titles
)
