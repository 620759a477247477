package com.lanvivan.artiflow

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import org.robolectric.Shadows.shadowOf

/** The device's MediaStore (no media provider runs under Robolectric): keeps the rows and files written to it. */
class Gallery : ContentProvider() {
    val rows = mutableListOf<ContentValues>()
    private val dir by lazy { File(context!!.cacheDir, "gallery").apply { mkdirs() } }
    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        rows += ContentValues(values)
        val n = rows.size
        val row = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, n.toString())
        // The image's bytes go to a file (a file descriptor of a provider can't be closed on this JVM).
        shadowOf(context!!.contentResolver).registerOutputStreamSupplier(row) { File(dir, n.toString()).outputStream() }
        return row
    }
    fun bytes(n: Int) = File(dir, n.toString()).length()
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
    override fun getType(uri: Uri): String = "image/png"
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}
