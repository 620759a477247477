package com.lanvivan.artiflow

import androidx.test.core.app.ApplicationProvider
import app.image.domain.ImageFetchInfoDomainModel
import app.image.domain.ModelGeneration
import app.image.domain.RequestType
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import localserver.LocalApiServer
import storage.ImageGenerationStorageRepository

/** Starts a task on the local stand-in API (imagine) and returns its id. */
fun LocalApiServer.imagine(prompt: String): String {
    val connection = URL(baseUrl + "api.midjourneyapi.xyz/mj/v2/imagine").openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.outputStream.use { it.write("""{"prompt":"$prompt"}""".toByteArray()) }
    return Regex("\"task_id\":\"([^\"]+)\"").find(connection.inputStream.readBytes().decodeToString())!!.groupValues[1]
}

/** Stores one generated batch of the task's [images] through the app's own storage, as a finished generation does. */
fun LocalApiServer.storeBatch(prompt: String, images: Int = 4, created: Long = System.currentTimeMillis()) {
    val host = baseUrl + "api.midjourneyapi.xyz/"
    val task = imagine(prompt)
    val storage = ApplicationProvider.getApplicationContext<ArtiflowApplication>().component.serviceProvider.get() as ImageGenerationStorageRepository
    val info = ImageFetchInfoDomainModel(task, prompt, prompt, null, RequestType.TEXT_TO_IMAGE, ModelGeneration.BRATEVIO)
    runBlocking { storage.updateUrls((0 until images).map { host + "images/$task/$it.png" }, created, info) }
}
