/*
 * Holds the JSON body returned when fetching an image task's state, decoded with
 * kotlinx.serialization into nested immutable data classes. The top level carries the task id,
 * status, timing and retry count, Meta carries account and timing data plus the request that
 * started the task, and TaskResult carries image links, progress and errors. Each SerialName maps
 * a snake_case key to its property, so renaming a property without its annotation changes the
 * expected key.
 */
package com.lanvivan.artiflow.shared.imagecommons.models.data.midjorney.fetch

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only taskId, status, processTime and retryCount are non-null. With default Json settings, the
 * meta and taskResult keys must still be present, even as null, because they have no default
 * value.
 */
@Serializable
data class BratevioImageFetchResponse(
    @SerialName("task_id")
    val taskId: String,
    val status: String,
    @SerialName("process_time")
    val processTime: Int,
    @SerialName("retry_count")
    val retryCount: Int,
    val meta: Meta?,
    @SerialName("task_result")
    val taskResult: TaskResult?,
) {
    /**
     * botId is the only property here with a default, so a payload without bot_id decodes to 0,
     * while a missing created_at or task_request fails decoding.
     */
    @Serializable
    data class Meta(
        @SerialName("account_id")
        val accountId: String,
        @SerialName("task_type")
        val taskType: String,
        @SerialName("origin_task_id")
        val originTaskId: String?,
        @SerialName("bot_hash")
        val botHash: String?,
        @SerialName("bot_id")
        val botId: Int = 0,
        @SerialName("model_version")
        val modelVersion: String?,
        @SerialName("process_mode")
        val processMode: String?,
        @SerialName("quota_frozen")
        val quotaFrozen: Int,
        @SerialName("frozen_credit")
        val frozenCredit: Int,
        @SerialName("created_at")
        val createdAt: Long,
        @SerialName("created_at_utc")
        val createdAtUtc: String,
        @SerialName("started_at")
        val startedAt: Long?,
        @SerialName("started_at_utc")
        val startedAtUtc: String?,
        @SerialName("ended_at")
        val endedAt: Long?,
        @SerialName("ended_at_utc")
        val endedAtUtc: String?,
        @SerialName("task_request")
        val taskRequest: TaskRequest,
        @SerialName("task_param")
        val taskParam: TaskParam?,
    ) {
        /**
         * Every property has a default, so an empty object decodes. The nullable strings become ""
         * when their key is absent but null when the key holds null.
         */
        @Serializable
        data class TaskRequest(
            @SerialName("aspect_ratio")
            val aspectRatio: String? = "",
            @SerialName("auto_upload")
            val autoUpload: Boolean = false,
            @SerialName("bot_id")
            val botId: Int = 0,
            @SerialName("process_mode")
            val processMode: String? = "",
            val prompt: String = "",
            @SerialName("skip_prompt_check")
            val skipPromptCheck: Boolean = false,
            @SerialName("skip_retry")
            val skipRetry: Boolean = false,
            @SerialName("upload_prompt_image")
            val uploadPromptImage: Boolean = false,
            @SerialName("webhook_endpoint")
            val webhookEndpoint: String? = "",
            @SerialName("webhook_secret")
            val webhookSecret: String? = ""
        )

        /**
         * Absent keys decode to "" here as well. prompt is not nullable, so an explicit null for
         * it fails decoding.
         */
        @Serializable
        data class TaskParam(
            val prompt: String = "",
            val index: String? = "",
            @SerialName("zoom_ratio")
            val zoomRatio: String? = "",
            @SerialName("aspect_ratio")
            val aspectRatio: String? = "",
            val direction: String? = ""
        )
    }

    /**
     * taskProgress and needRetry are the only required non-null values. The URL, message and list
     * fields are nullable and have no defaults.
     */
    @Serializable
    data class TaskResult(
        @SerialName("discord_image_url")
        val discordImageUrl: String?,
        @SerialName("image_url")
        val imageUrl: String?,
        @SerialName("image_urls")
        val imageUrls: List<String>?,
        @SerialName("permanent_url")
        val permanentUrl: String?,
        @SerialName("task_progress")
        val taskProgress: Int,
        @SerialName("intermediate_image_urls")
        val intermediateImageUrls: List<String>?,
        @SerialName("image_id")
        val imageId: String?,
        val seed: String?,
        @SerialName("result_message_id")
        val resultMessageId: String?,
        @SerialName("quota_used")
        val quotaUsed: Int?,
        val credit: Int?,
        val message: String?,
        val warning: String?,
        @SerialName("error_messages")
        val errorMessages: List<String>?,
        @SerialName("need_retry")
        val needRetry: Boolean,
        val actions: List<String>?
    )
}
