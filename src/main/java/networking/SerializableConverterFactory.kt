/*
 * Converts Retrofit bodies with kotlinx serialization for every type that has a serializer, except
 * String. serializerFor returns null for unsupported types, which lets Retrofit fall through to
 * later factories. Responses are decoded from the whole body text, and requests are encoded as
 * UTF-8 JSON.
 */
package networking

import java.lang.reflect.Type
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Retrofit converter for kotlinx @Serializable classes (the API models under
 * com.lanvivan.artiflow.shared). Returns null for other types so the next factory (Gson) takes
 * them.
 */
@OptIn(ExperimentalSerializationApi::class)
object SerializableConverterFactory : Converter.Factory() {

    /**
     * Extra response fields are ignored. Missing or invalid values fall back to property defaults,
     * nulls are left out when encoding, and defaults are always written.
     */
    val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
        coerceInputValues = true
        encodeDefaults = true
    }

    private val mediaType = "application/json; charset=UTF-8".toMediaType()

    private fun serializerFor(type: Type): KSerializer<Any>? {
        // kotlinx has a serializer for String, so without this check plain strings would be
        // handled here rather than by Gson.
        if (type == String::class.java) return null
        // serializer(type) throws for types it cannot serialize; mapping that to null is what
        // hands the type on to the next factory.
        return runCatching { json.serializersModule.serializer(type) }.getOrNull()
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        val serializer = serializerFor(type) ?: return null
        // use closes the body even when decoding throws.
        return Converter<ResponseBody, Any> { body -> body.use { json.decodeFromString(serializer, it.string()) } }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        val serializer = serializerFor(type) ?: return null
        return Converter<Any, RequestBody> { value -> json.encodeToString(serializer, value).toRequestBody(mediaType) }
    }
}
