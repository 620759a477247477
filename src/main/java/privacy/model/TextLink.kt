/*
 * Pairs a piece of display text with the link string it refers to.
 */
package privacy.model

data class TextLink(val text: String, val link: String)
