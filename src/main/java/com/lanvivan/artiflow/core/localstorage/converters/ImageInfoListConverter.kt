package com.lanvivan.artiflow.core.localstorage.converters

import app.imagebatch.ImageInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Room type converter of ImageBatchInfo.imageInfoList: the list is kept as one JSON text column
 * (Gson).
 */
class ImageInfoListConverter {

    fun serializeImageInfoList(value: List<ImageInfo>): String =
        Gson().toJson(value, FromImageInfoListType().type)

    /** A NULL column reads as an empty list; malformed JSON throws. */
    fun parseImageInfoList(value: String?): List<ImageInfo> =
        if (value == null) emptyList()
        else Gson().fromJson<List<ImageInfo>>(value, ToImageInfoListType().type) ?: emptyList()

    companion object {
        private val instance = ImageInfoListConverter()

        fun fromJson(value: String?): List<ImageInfo> = instance.parseImageInfoList(value)

        fun toJson(value: List<ImageInfo>): String = instance.serializeImageInfoList(value)
    }
}

/** Generic list type used when writing the list. */
class FromImageInfoListType : TypeToken<List<ImageInfo>>()

/** Generic list type used when reading the list. */
class ToImageInfoListType : TypeToken<List<ImageInfo>>()
