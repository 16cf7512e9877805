/*
 * Supplies the output stream for an image download target. It names the file after the title with
 * a .jpeg extension and opens a stream into the shared Downloads folder. On Android 10 and later
 * it inserts a MediaStore Downloads entry; on older versions it writes a file directly in the
 * public Downloads directory.
 */
package com.prinelin.dialer.ui.util

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

abstract class DownloadImageFilePathTarget(title: String, context: Context) :
    FilePathTarget(title, context) {
    override fun getOutputStream(): OutputStream? {
        val filename = "$title.jpeg"
        var outputStream: OutputStream? = null

        val positiveVersion = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        if (positiveVersion) {
            val resolver = context.contentResolver
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            }

            // If the insert returns null, no stream is opened and the method returns null.
            val imageUri = resolver?.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
            outputStream = imageUri?.let { resolver.openOutputStream(it) }
        } else {
            val imagesDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            ).toString()
            val image = File(imagesDir, filename)
            // Throws FileNotFoundException if the file cannot be created or opened, unlike the
            // newer branch, which returns null.
            outputStream = FileOutputStream(image)
        }

        return outputStream
    }
}
