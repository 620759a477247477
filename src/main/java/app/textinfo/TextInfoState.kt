/*
 * Immutable data holder for an optional PrivacyPolicyModel; null is allowed.
 */
package app.textinfo

import privacy.model.PrivacyPolicyModel

data class TextInfoState(
    val privacyPolicyModel: PrivacyPolicyModel?
)
