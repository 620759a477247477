/*
 * Groups title strings under one indicator string, kept in list order.
 */
package privacy.model

data class Titles(
    val indicator: String,
    val titleList: List<String>
)
