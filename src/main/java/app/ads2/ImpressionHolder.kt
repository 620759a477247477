/*
 * Pairs an optional impression with an optional impression error.
 */
package app.ads2

import ads.error.ImpressionError

data class ImpressionHolder(val impression: Impression?, val error: ImpressionError?)
