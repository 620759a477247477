package networking

import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the HTTP clients and Retrofit instances of the three APIs the app calls.
 *
 * The base URLs are a setting: when the system property `artiflow.api.redirect` is set (e.g.
 * "http://127.0.0.1:8765/"), every API goes to `<redirect><host of the base URL>/` instead, so a
 * local stand-in server can serve them all and tell them apart by the first path segment.
 */
object Providers {

    const val REDIRECT_PROPERTY = "artiflow.api.redirect"

    @JvmStatic
    fun createClient(timeoutSec: Int): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(timeoutSec.toLong(), TimeUnit.SECONDS)
            .readTimeout(timeoutSec.toLong(), TimeUnit.SECONDS)
            .writeTimeout(timeoutSec.toLong(), TimeUnit.SECONDS)
            .build()

    @JvmStatic
    fun createRetrofit(baseUrl: String, client: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(resolveBaseUrl(baseUrl))
            .client(client)
            // The request/response models are kotlinx @Serializable classes (wire names in
            // @SerialName); anything else goes through Gson.
            .addConverterFactory(SerializableConverterFactory)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    /** The base URL actually used for [baseUrl] (see the class comment). */
    @JvmStatic
    fun resolveBaseUrl(baseUrl: String): String {
        val redirect = System.getProperty(REDIRECT_PROPERTY)
        if (redirect.isNullOrBlank()) return baseUrl
        val prefix = if (redirect.endsWith("/")) redirect else "$redirect/"
        return prefix + baseUrl.toHttpUrl().host + "/"
    }
}
