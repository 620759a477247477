/*
 * Orders values of unrelated types through one Comparator, with mode, fixed at construction,
 * choosing the cast and key that compare uses. Each branch casts both arguments to its expected
 * type, so mismatched input throws ClassCastException; unlisted modes fall to the SortItem branch,
 * and the default mode 9 uses the zzbbg branch.
 */
package comparators

import android.view.View
import app.ads2.OrderedItem
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.ads.zzbbg
import com.google.android.gms.location.ActivityTransition
import entries.KeyedEntry
import pager.PageInfo
import pager.PageLayoutParams
import sorting.SortItem
import java.lang.reflect.Field
import textinfo.TextInfoModel

// mode selects which kind of objects this comparator orders
class SelectorComparator(@JvmField val mode: Int = 9) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        when (mode) {
            // compareValues, here and in later branches, places null before non-null and otherwise
            // uses natural order.
            0 -> return compareValues((o1 as Field).getName(), (o2 as Field).getName())
            16 -> return (o1 as Comparable<Any?>?)!!.compareTo(o2)
            17 -> {
                val str1 = o1 as String
                val str2 = o2 as String
                val min = Math.min(str1.length, str2.length)
                // the first four characters are not compared
                for (i in 4..<min) {
                    val charAt1 = str1[i]
                    val charAt2 = str2[i]
                    if (charAt1 != charAt2) {
                        // Only the sign is returned: "abcdX" against "abcdA" differs at index 4,
                        // and since 'X' is above 'A' the result is 1.
                        return if (charAt1.compareTo(charAt2) >= 0) 1 else -1
                    }
                }
                val length1 = str1.length
                val length2 = str2.length
                // Equal compared parts leave length to decide, so "wxyz" and "abcd" are equal
                // while "abcdef" ranks after "abcd".
                if (length1 == length2) {
                    return 0
                }
                if (length1 < length2) {
                    return -1
                }
                return 1
            }

            1 -> {
                val node1 = o1 as androidx.compose.ui.node.a_2
                val node2 = o2 as androidx.compose.ui.node.a_2
                val result = node1.m.compareTo(node2.m)
                return if ((result == 0)) node1.hashCode().compareTo(node2.hashCode()) else result
            }

            9 -> {
                val entry1 = o1 as zzbbg
                val entry2 = o2 as zzbbg
                val diff = entry1.c - entry2.c
                // Orders by c ascending, and by a only when c ties.
                return if ((diff == 0)) entry1.a.compareTo(entry2.a) else diff
            }

            4 -> {
                val layoutParams1 = (o1 as View).layoutParams as PageLayoutParams
                val layoutParams2 = (o2 as View).layoutParams as PageLayoutParams
                val pinned1 = layoutParams1.pinned
                val pinned2 = layoutParams2.pinned
                if ((pinned1 != pinned2)) {
                    // Unpinned views always come first; with the same pinned flag, positions 5 and
                    // 2 give 3, placing the second view first.
                    return if ((pinned1)) 1 else -1
                }
                return layoutParams1.position - layoutParams2.position
            }

            2 -> return compareValues((o1 as KeyedEntry).key, (o2 as KeyedEntry).key)

            5 -> return compareValues((o1 as TextInfoModel).startIndex, (o2 as TextInfoModel).startIndex)

            6 -> return compareValues((o1 as OrderedItem).order, (o2 as OrderedItem).order)

            3 -> {
                val page1 = o1 as PageInfo
                val page2 = o2 as PageInfo
                return page1.position - page2.position
            }

            7 -> {
                val scope1 = o1 as Scope
                val scope2 = o2 as Scope
                return scope1.c.compareTo(scope2.c)
            }

            8 -> {
                val bytes1 = o1 as ByteArray
                val bytes2 = o2 as ByteArray
                // Only sizes count, so arrays of the same length compare as 0 whatever their
                // contents.
                return bytes1.size - bytes2.size
            }

            14 -> {
                val activityTransition1 = o1 as ActivityTransition
                val activityTransition2 = o2 as ActivityTransition
                Preconditions.j(activityTransition1)
                Preconditions.j(activityTransition2)
                // result starts at 1 and turns -1 only when the first differing field is smaller,
                // so b decides and c breaks ties: b 2 vs 2 with c 0 vs 1 gives -1.
                var result = 1
                val primary1 = activityTransition1.b
                val primary2 = activityTransition2.b
                if ((primary1 != primary2)) {
                    if (primary1 < primary2) {
                        result = -1
                    }
                    return result
                }
                val secondary1 = activityTransition1.c
                val secondary2 = activityTransition2.c
                if ((secondary1 != secondary2)) {
                    if (secondary1 < secondary2) {
                        result = -1
                    }
                    return result
                }
                return 0
            }

            else -> return compareValues((o1 as SortItem).sortKey, (o2 as SortItem).sortKey)
        }
    }
}
