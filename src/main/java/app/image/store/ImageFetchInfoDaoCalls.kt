package app.image.store

import androidx.room.CoroutinesRoom
import app.imagebatch.ImageFetchInfo
import app.imagebatch.UpscaledImageFetchInfo
import com.lanvivan.artiflow.core.localstorage.db.AppDatabase
import java.util.concurrent.Callable

// The suspend operations of ImageFetchInfoDao (what Room generates for @Insert/@Query suspend
// functions), built on the statements the DAO holds.

/** The database the DAO belongs to. */
val ImageFetchInfoDao.database: AppDatabase get() = __db

/** Inserts (or replaces) a pending generation row. */
suspend fun ImageFetchInfoDao.insertImageFetchInfo(entity: ImageFetchInfo) {
    insertInTransaction(this.insertImageFetchInfo, entity)
}

/** Inserts (or replaces) a pending upscale row. */
suspend fun ImageFetchInfoDao.insertUpscaledImageFetchInfo(entity: UpscaledImageFetchInfo) {
    insertInTransaction(this.insertUpscaledFetchInfo, entity)
}

/** Deletes the pending generation row with this id. */
suspend fun ImageFetchInfoDao.deleteImageFetchInfo(id: String) {
    CoroutinesRoom.execute(__db, true, DeleteFetchInfoTask(this, id, 0))
}

/** Deletes the pending upscale row with this id. */
suspend fun ImageFetchInfoDao.deleteUpscaledImageFetchInfo(id: String) {
    CoroutinesRoom.execute(__db, true, DeleteFetchInfoTask(this, id, 1))
}

private suspend fun ImageFetchInfoDao.insertInTransaction(adapter: ImageFetchInfoInserter, entity: Any) {
    CoroutinesRoom.execute(__db, true, Callable {
        __db.beginTransaction()
        try {
            adapter.insert(entity)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    })
}
