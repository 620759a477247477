package com.lanvivan.artiflow.core.localstorage.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.image.store.ImageBatchDao
import app.image.store.ImageFetchInfoDao
import app.imagebatch.ImageBatchInfo
import app.imagebatch.ImageFetchInfo
import app.imagebatch.UpscaledImageFetchInfo

/**
 * The app's Room database ("my_database_name"): generated batches (ImageBatchInfo) and the
 * requests still being fetched (ImageFetchInfo, UpscaledImageFetchInfo). No annotation processor
 * runs in this build; AppDatabase_Impl is written by hand the way Room 2.6.1 generates it.
 */
@Database(
    entities = [ImageBatchInfo::class, ImageFetchInfo::class, UpscaledImageFetchInfo::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun imageFetchInfoDao(): ImageFetchInfoDao

    abstract fun imageBatchDao(): ImageBatchDao
}
