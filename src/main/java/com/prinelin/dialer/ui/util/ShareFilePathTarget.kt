/*
 * Writes a shared file named by the title into the app's external Downloads directory. Each
 * getOutputStream opens a new stream that overwrites that file.
 */
package com.prinelin.dialer.ui.util

import android.content.Context
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

abstract class ShareFilePathTarget(title: String, context: Context) : FilePathTarget(title, context) {
    val image: File = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), title)

    override fun getOutputStream(): OutputStream = FileOutputStream(image)

    val path: String
        get() = image.absolutePath
}
