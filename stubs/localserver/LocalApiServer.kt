// Stand-in for the three web services the app calls (not reachable here): the Midjourney-style image
// generation API (imagine / fetch / upscale), the imgBB image host (upload) and the detectlanguage
// API. A small HTTP server on this machine; the app reaches it through the `artiflow.api.redirect`
// setting (networking.Providers), which puts the API's host name first in the path.
package localserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.CRC32
import java.util.zip.Deflater
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class LocalApiServer private constructor(private val server: HttpServer) {

    private class Task(val id: String, val prompt: String, val images: List<ByteArray>, val type: String, val origin: String?, val variant: Int = 0, val creative: Boolean = false) {
        /** Fetches answered so far: the task runs over the first few, then it is finished. */
        val fetches = java.util.concurrent.atomic.AtomicInteger()
    }

    /**
     * How a task answers its fetches: "processing" with rising progress and a 2x2 preview grid for
     * the first [processingFetches] fetches, then "finished" (or "failed" when [failTasks] is set).
     * A [stalled] task never finishes; while [holdCreative] is set, neither does a creative upscale. [rejectImagine] answers imagine with success=false, and
     * [httpError] answers every API call with an HTTP 500.
     */
    @Volatile var processingFetches = 3
    @Volatile var failTasks = false
    @Volatile var stalled = false
    @Volatile var holdCreative = false
    @Volatile var rejectImagine = false
    @Volatile var httpError = false

    /** The API calls received, in order ("mj/v2/imagine", "mj/v2/fetch" ...). */
    val calls: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    private val tasks = ConcurrentHashMap<String, Task>()
    private val uploads = ConcurrentHashMap<String, ByteArray>()
    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    init {
        server.createContext("/") { ex -> runCatching { handle(ex) }.onFailure { send(ex, 500, "text/plain", (it.message ?: "error").toByteArray()) } }
    }

    /**
     * No request needs an API key, because headers and key parameters are never read, while imgBB
     * and detectlanguage refuse requests without one.
     */
    private fun handle(ex: HttpExchange) {
        // The first path segment is the API's host name: /<host>/<api path>
        val path = ex.requestURI.path.trim('/').substringAfter('/')
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        if (!path.startsWith("images/") && !path.startsWith("u/")) {
            calls += path
            if (httpError) return send(ex, 500, "text/plain", "internal error".toByteArray())
        }
        when {
            path == "mj/v2/imagine" -> {
                val prompt = json(body)["prompt"]!!.jsonPrimitive.content
                if (rejectImagine) return sendJson(ex, buildJsonObject { put("task_id", ""); put("success", false); put("status", "failed"); put("message", "rejected") })
                val id = UUID.randomUUID().toString()
                // The four images are gradients coloured from the prompt's hash, made at once, not
                // pictures rendered from the prompt as the service renders them.
                tasks[id] = Task(id, prompt, (0 until 4).map { Images.fromPrompt(prompt, it, 256) }, "imagine", null)
                sendJson(ex, started(id))
            }
            path == "mj/v2/upscale" -> {
                val req = json(body)
                val origin = tasks[req["origin_task_id"]!!.jsonPrimitive.content]
                    ?: return sendJson(ex, buildJsonObject { put("task_id", ""); put("success", false); put("status", "failed"); put("message", "unknown task") }, 404)
                // "1".."4" upscales that image of a generation; "creative" upscales an upscaled image further.
                val index = req["index"]!!.jsonPrimitive.content
                val variant = if (index == "creative") origin.variant else index.toInt() - 1
                val id = UUID.randomUUID().toString()
                tasks[id] = Task(id, origin.prompt, listOf(Images.fromPrompt(origin.prompt, variant, if (index == "creative") 768 else 512)), "upscale", origin.id, variant, index == "creative")
                sendJson(ex, started(id))
            }
            path == "mj/v2/fetch" -> {
                val task = tasks[json(body)["task_id"]!!.jsonPrimitive.content]
                    ?: return send(ex, 404, "application/json", """{"message":"task not found"}""".toByteArray())
                sendJson(ex, fetched(task, ex))
            }
            path.startsWith("images/") -> {
                val (task, index) = path.removePrefix("images/").removeSuffix(".png").split('/')
                val bytes = (if (index == "grid") tasks[task]?.let { Images.grid(it.images) } else tasks[task]?.images?.getOrNull(index.toInt()))
                    ?: return send(ex, 404, "text/plain", ByteArray(0))
                send(ex, 200, "image/png", bytes)
            }
            path == "1/upload" -> {
                // Only a URL-encoded form with base64 image data is read, while imgBB also takes a
                // binary file upload or an image URL.
                val form = body.split('&').associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
                val bytes = Base64.getMimeDecoder().decode(form["image"] ?: "")
                val id = UUID.randomUUID().toString().take(8)
                // Uploads stay in memory until the server stops, whatever expiration was asked,
                // while imgBB deletes an image once its expiration passes.
                uploads[id] = bytes
                val url = host(ex) + "u/$id.png"
                // The expiration is echoed back unchecked, while imgBB accepts only 60 to 15552000
                // seconds.
                val expiration = ex.requestURI.query?.substringAfter("expiration=", "0")?.substringBefore('&')?.toIntOrNull() ?: 0
                // The reply has only id, url, display_url and expiration, while imgBB's also
                // carries fields such as delete_url and thumb.
                sendJson(ex, buildJsonObject {
                    put("data", buildJsonObject {
                        put("id", id); put("url", url); put("display_url", url); put("expiration", expiration)
                    })
                    put("success", true); put("status", 200)
                })
            }
            path.startsWith("u/") -> {
                val bytes = uploads[path.removePrefix("u/").removeSuffix(".png")] ?: return send(ex, 404, "text/plain", ByteArray(0))
                send(ex, 200, "image/png", bytes)
            }
            path == "0.2/detect" -> {
                val text = json(body)["q"]!!.jsonPrimitive.content
                // Answers with a single detection from the few languages LanguageGuess knows,
                // while the detectlanguage service can list several candidates over many more
                // languages.
                val (language, confidence) = LanguageGuess.detect(text)
                sendJson(ex, buildJsonObject {
                    put("data", buildJsonObject {
                        put("detections", buildJsonArray {
                            add(buildJsonObject { put("language", language); put("isReliable", confidence >= 0.5); put("confidence", confidence) })
                        })
                    })
                })
            }
            else -> send(ex, 404, "text/plain", "no such endpoint".toByteArray())
        }
    }

    private fun host(ex: HttpExchange) = baseUrl + ex.requestURI.path.trim('/').substringBefore('/') + "/"

    private fun started(id: String) = buildJsonObject { put("task_id", id); put("success", true); put("status", "pending"); put("message", JsonNull) }

    private fun fetched(task: Task, ex: HttpExchange): JsonObject {
        val fetch = task.fetches.incrementAndGet()
        // Progress moves one step per fetch, not with elapsed time, so a task finishes only after
        // enough polling, while the service advances a task on its own.
        val running = stalled || (holdCreative && task.creative) || fetch <= processingFetches
        val status = if (running) "processing" else if (failTasks) "failed" else "finished"
        val progress = if (running) (100 * fetch / (processingFetches + 1)).coerceIn(1, 99) else 100
        val urls = if (status == "finished") task.images.indices.map { host(ex) + "images/${task.id}/$it.png" } else emptyList()
        val preview = if (running) listOf(host(ex) + "images/${task.id}/grid.png") else emptyList()
        val now = System.currentTimeMillis() / 1000
        return buildJsonObject {
            put("task_id", task.id); put("status", status); put("process_time", 1); put("retry_count", 0)
            put("meta", buildJsonObject {
                put("account_id", "local"); put("task_type", task.type); put("origin_task_id", task.origin)
                put("bot_hash", JsonNull); put("model_version", "local"); put("process_mode", "relax")
                put("quota_frozen", 0); put("frozen_credit", 0); put("created_at", now); put("created_at_utc", "")
                put("started_at", now); put("started_at_utc", ""); put("ended_at", now); put("ended_at_utc", "")
                put("task_request", buildJsonObject { put("prompt", task.prompt) })
                put("task_param", buildJsonObject { put("prompt", task.prompt) })
            })
            put("task_result", buildJsonObject {
                put("discord_image_url", urls.firstOrNull() ?: ""); put("image_url", urls.firstOrNull() ?: "")
                put("image_urls", buildJsonArray { urls.forEach { add(kotlinx.serialization.json.JsonPrimitive(it)) } })
                put("permanent_url", urls.firstOrNull() ?: ""); put("task_progress", progress)
                put("intermediate_image_urls", buildJsonArray { preview.forEach { add(kotlinx.serialization.json.JsonPrimitive(it)) } })
                put("image_id", task.id); put("seed", task.prompt.hashCode().toString())
                put("result_message_id", task.id); put("quota_used", 1); put("credit", 0); put("message", "")
                put("warning", ""); put("error_messages", buildJsonArray { }); put("need_retry", false)
                put("actions", buildJsonArray { if (task.type == "imagine") (1..4).forEach { add(kotlinx.serialization.json.JsonPrimitive("upscale$it")) } })
            })
        }
    }

    private fun json(body: String) = Json.parseToJsonElement(body).jsonObject

    private fun sendJson(ex: HttpExchange, json: JsonElement, code: Int = 200) =
        send(ex, code, "application/json", json.toString().toByteArray())

    private fun send(ex: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) } else ex.close()
    }

    fun stop() = server.stop(0)

    companion object {
        /** Starts the server on a free port of this machine and points the app's API setting at it. */
        @JvmStatic
        fun start(): LocalApiServer {
            val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            val api = LocalApiServer(s)
            s.executor = java.util.concurrent.Executors.newFixedThreadPool(4) { r -> Thread(r, "local-api").apply { isDaemon = true } }
            s.start()
            System.setProperty("artiflow.api.redirect", api.baseUrl)
            return api
        }
    }
}

/** Plain PNG pictures made from a prompt: a two-colour gradient whose colours come from the prompt's words. */
object Images {
    fun fromPrompt(prompt: String, variant: Int, size: Int): ByteArray {
        val h = prompt.lowercase().hashCode()
        val a = Integer.rotateLeft(h, variant * 7) or 0x404040
        val b = Integer.rotateRight(h xor 0x5A5A5A, variant * 5 + 3) or 0x202020
        val raw = ByteArrayOutputStream()
        for (y in 0 until size) {
            raw.write(0)
            for (x in 0 until size) {
                val t = (x + y) / (2.0 * size)
                for (shift in intArrayOf(16, 8, 0)) {
                    val c1 = (a shr shift) and 0xFF; val c2 = (b shr shift) and 0xFF
                    raw.write((c1 + (c2 - c1) * t).toInt())
                }
            }
        }
        return png(size, size, raw.toByteArray())
    }

    /** A 2x2 preview grid of up to four images (repeated when there are fewer), twice their size. */
    fun grid(images: List<ByteArray>): ByteArray {
        val tiles = (0 until 4).map { javax.imageio.ImageIO.read(images[it % images.size].inputStream()) }
        val w = tiles[0].width; val h = tiles[0].height
        val raw = ByteArrayOutputStream()
        for (y in 0 until 2 * h) {
            raw.write(0)
            for (x in 0 until 2 * w) {
                val rgb = tiles[(y / h) * 2 + x / w].getRGB(x % w, y % h)
                raw.write(rgb shr 16 and 0xFF); raw.write(rgb shr 8 and 0xFF); raw.write(rgb and 0xFF)
            }
        }
        return png(2 * w, 2 * h, raw.toByteArray())
    }

    private fun png(w: Int, h: Int, raw: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        fun chunk(type: String, data: ByteArray) {
            val len = data.size
            out.write(byteArrayOf((len ushr 24).toByte(), (len ushr 16).toByte(), (len ushr 8).toByte(), len.toByte()))
            val td = type.toByteArray() + data
            out.write(td)
            val crc = CRC32().apply { update(td) }.value.toInt()
            out.write(byteArrayOf((crc ushr 24).toByte(), (crc ushr 16).toByte(), (crc ushr 8).toByte(), crc.toByte()))
        }
        val ihdr = ByteArrayOutputStream().apply {
            for (v in intArrayOf(w, h)) write(byteArrayOf((v ushr 24).toByte(), (v ushr 16).toByte(), (v ushr 8).toByte(), v.toByte()))
            write(byteArrayOf(8, 2, 0, 0, 0))
        }.toByteArray()
        chunk("IHDR", ihdr)
        val deflater = Deflater(); deflater.setInput(raw); deflater.finish()
        val z = ByteArrayOutputStream(); val buf = ByteArray(8192)
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf))
        chunk("IDAT", z.toByteArray())
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }
}

/** Guesses a text's language: by script, then by the common words of the Latin-script languages. */
object LanguageGuess {
    private val words = mapOf(
        "en" to setOf("the", "a", "of", "and", "in", "with", "on", "is", "cat", "dog", "house", "sky"),
        "es" to setOf("el", "la", "de", "y", "en", "con", "un", "una", "los", "las", "gato", "perro"),
        "fr" to setOf("le", "la", "les", "de", "et", "un", "une", "dans", "avec", "sur", "chat", "chien"),
        "de" to setOf("der", "die", "das", "und", "ein", "eine", "mit", "im", "auf", "katze", "hund"),
        "it" to setOf("il", "lo", "la", "di", "e", "un", "una", "con", "nel", "gatto", "cane"),
        "pt" to setOf("o", "a", "os", "de", "e", "um", "uma", "com", "no", "na", "gato", "cachorro"),
    )

    fun detect(text: String): Pair<String, Double> {
        val letters = text.filter { it.isLetter() }
        if (letters.isEmpty()) return "en" to 0.0
        fun share(block: Character.UnicodeScript) = letters.count { Character.UnicodeScript.of(it.code) == block }.toDouble() / letters.length
        val scripts = listOf(
            Character.UnicodeScript.CYRILLIC to "ru", Character.UnicodeScript.GREEK to "el",
            Character.UnicodeScript.ARABIC to "ar", Character.UnicodeScript.HEBREW to "he",
            Character.UnicodeScript.HIRAGANA to "ja", Character.UnicodeScript.KATAKANA to "ja",
            Character.UnicodeScript.HAN to "zh", Character.UnicodeScript.HANGUL to "ko",
            Character.UnicodeScript.THAI to "th", Character.UnicodeScript.DEVANAGARI to "hi",
        )
        scripts.map { (s, lang) -> lang to share(s) }.maxByOrNull { it.second }?.let { if (it.second > 0.5) return it.first to it.second }
        val tokens = text.lowercase().split(Regex("[^\\p{L}]+")).filter { it.isNotEmpty() }
        val scores = words.mapValues { (_, set) -> tokens.count { it in set } }
        val best = scores.maxByOrNull { it.value }!!
        if (best.value == 0) return "en" to 0.3
        return best.key to (best.value.toDouble() / tokens.size).coerceIn(0.3, 1.0)
    }
}
