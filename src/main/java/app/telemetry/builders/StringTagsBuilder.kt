/*
 * Reads and writes the f tags map of a TagsMessage held by TagsMessageBuilder. stringTags wraps it
 * read-only in g_2; putStringTag calls builder.c() and swaps in tags.c() when b is false.
 */
package app.telemetry.builders

import java.util.Collections
import n0.g_2

class StringTagsBuilder(private val builder: TagsMessageBuilder) {
    val stringTags: g_2
        @JvmName("getStringTags")
        get() = g_2(Collections.unmodifiableMap(Collections.unmodifiableMap((builder.c as TagsMessage).f)))

    fun putStringTag(map: g_2, key: String, value: String) {
        builder.c()
        val message = builder.c as TagsMessage
        val tags = message.f
        // The tags map is copied before its first change
        if (!tags.b) {
            message.f = tags.c()
        }
        // Uses message.f, not tags, so the entry goes into the replacement map when one was made.
        message.f.put(key, value)
    }

    companion object
}
