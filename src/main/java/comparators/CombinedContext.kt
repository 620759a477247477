/*
 * Joins two ProductOffer values into one node, so longer chains nest through left; every query
 * visits left before element, which gives left-to-right order.
 */
package comparators

import folding.FoldLambdas

class CombinedContext(
    @JvmField val left: ProductOffer,
    @JvmField val element: ProductOffer
) : ProductOffer {

    override fun all(predicate: (ProductOffer) -> Boolean): Boolean =
        left.all(predicate) && element.all(predicate)

    override fun <R> foldIn(initial: R, operation: (R, ProductOffer) -> R): R {
        // Folds left first and feeds its result into element, so for ((a, b), c) operation sees a,
        // then b, then c.
        return element.foldIn(left.foldIn(initial, operation), operation)
    }

    override fun equals(other: Any?): Boolean =
        other is CombinedContext && left == other.left && element == other.element

    override fun hashCode(): Int = element.hashCode() * 31 + left.hashCode()

    override fun toString(): String =
        "[" + foldIn("", FoldLambdas.JOIN_ELEMENTS) as String + "]"
}
