/*
 * Groups text-link pairs under one indicator string, kept in list order.
 */
package privacy.model

data class TextLinks(val indicator: String, val textLinkList: List<TextLink>)
