/*
 * Decodes a JSON field that may hold a string list or a single string, and returns null for any
 * other shape. It reads the raw JSON element, so it works only with the JSON format.
 */
package json

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

/**
 * Reads a list of strings from either a JSON array of strings or a single JSON string.
 * Only reading is implemented.
 */
object StringListSerializer : KSerializer<List<String>?> {
    /**
     * Borrowing the string list descriptor makes the schema describe a list, even though a lone
     * string is also accepted.
     */
    override val descriptor: SerialDescriptor = ListSerializer(String.serializer()).descriptor

    override fun serialize(encoder: Encoder, value: List<String>?) {
        // Writing is not supported
    }

    override fun deserialize(decoder: Decoder): List<String>? {
        val jsonDecoder =
            decoder as? JsonDecoder ?: throw SerializationException("This class can be loaded only by JSON")
        // Examples: ["a","b"] gives [a, b], and "a" gives [a]. A number, a boolean, JSON null or
        // an object gives null. Array items that are numbers turn into their text, so [1, 2] gives
        // ["1", "2"]. An array that contains an object or an array throws, because jsonPrimitive
        // rejects non-primitive elements.
        return when (val element = jsonDecoder.decodeJsonElement()) {
            is JsonArray -> element.jsonArray.map { it.jsonPrimitive.content }
            is JsonPrimitive ->
                if (element.isString) {
                    listOf(element.content)
                } else {
                    null
                }
            else -> null
        }
    }
}
