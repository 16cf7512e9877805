/*
 * A Timber tree that appends every log call, as an HTML paragraph, to an hourly file under the
 * app's external files directory. Each call hands its write to a background coroutine, where a
 * shared lock lets only one append and cleanup run at a time. Every write is followed by deleting
 * files untouched for over two hours.
 */
package com.prinelin.dialer.util

import android.content.Context
import com.common.util.Logging
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class FileLoggingTree(private val context: Context) : Timber.DebugTree() {
    private val scope = CoroutineScope(Dispatchers.IO)
    private val lock = Any()

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        scope.launch {
            // The lock covers both the append and the pruning, so no file is deleted while another
            // entry is being written to it.
            synchronized(lock) {
                val logDir = getGrasshopperLogsDir(context)
                val dateFormat = SimpleDateFormat("E MMM dd yyyy 'at' hh:mm:ss:SSS aaa", Locale.getDefault())
                val dateString = dateFormat.format(Date())
                // The name holds only the hour and date, so all entries within one hour share a
                // file. For example, anything logged from 14:00 to 14:59 goes to
                // 14-dd-MM-yyyy.html.
                val logFileName = SimpleDateFormat("HH-dd-MM-yyyy", Locale.getDefault()).format(Date()) + ".html"
                val logFile = File(logDir, logFileName)
                try {
                    if (!logFile.exists()) {
                        logFile.createNewFile()
                    }
                    FileOutputStream(logFile, true).use {
                        val logMessage = "<p style=\"background:lightgray;\"><strong style=\"background:lightblue;\">&nbsp&nbsp$dateString :&nbsp&nbsp</strong>&nbsp&nbsp$message</p>"
                        it.write(logMessage.toByteArray())
                        // A throwable adds a second, red paragraph with the same timestamp after
                        // the message.
                        if (t != null) {
                            val logThrowable = "<p style=\"background:red;\"><strong style=\"background:lightblue;\">&nbsp&nbsp$dateString :&nbsp&nbsp</strong>&nbsp&nbsp${Logging.getExceptionInfo(t)}</p>"
                            it.write(logThrowable.toByteArray())
                        }
                    }
                } catch (e: IOException) {
                    // The entry is dropped when the file cannot be written.
                }
                // Remove log files older than two hours
                logDir.listFiles { file ->
                    System.currentTimeMillis() - file.lastModified() > TimeUnit.HOURS.toMillis(2)
                }?.forEach { it.delete() }
            }
        }
    }

    companion object {
        /**
         * Creates the folder on first use and returns the same path every time.
         */
        fun getGrasshopperLogsDir(context: Context): File {
            val logDir = File(context.getExternalFilesDir(null), "grasshopper_logs")
            if (!logDir.exists()) {
                logDir.mkdir()
            }
            return logDir
        }
    }
}
