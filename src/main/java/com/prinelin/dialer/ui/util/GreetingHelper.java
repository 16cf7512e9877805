/*
 * Keeps per-mailbox voicemail greeting files in the app's cache directory, naming each file from
 * the box UUID plus a fixed saved or temporary suffix. The existence checks, file handles and
 * deletions all build the same paths, and writeGreetingToDisk streams a downloaded response body
 * into the saved path.
 */
package com.prinelin.dialer.ui.util;

import android.app.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import okhttp3.ResponseBody;

import timber.log.Timber;

public class GreetingHelper {

    public static final String TAG = "GreetingHelper";
    public static final String CUSTOM_VOICEMAIL_FILENAME = "sbl_voicemail.wav";
    public static final String TEMP_CUSTOM_VOICEMAIL_FILENAME = "temp_sbl_voicemail.wav";

    private final String absolutePath;

    public GreetingHelper(Application application) {
        absolutePath = application.getCacheDir().getAbsolutePath();
        File theDir = new File(absolutePath);
        // mkdirs creates the directory and any missing parents when it is absent.
        if (!theDir.exists()) {
            theDir.mkdirs();
        }
    }

    public boolean hasGreetingSaved(UUID boxId) {
        File checkSavedFile = getSavedFile(boxId);
        return checkSavedFile.exists();
    }

    public boolean hasGreetingTemp(UUID boxId) {
        File checkTempFile = getTempFile(boxId);
        return checkTempFile.exists();
    }

    public File getTempFile(UUID boxId) {
        return new File(getTempPath(boxId));
    }

    public File getSavedFile(UUID boxId) {
        return new File(getSavedPath(boxId));
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public String getTempPath(UUID boxId) {
        // The UUID and the suffix are joined with no separator, giving a path such as
        // <cache>/<uuid>temp_sbl_voicemail.wav.
        return absolutePath + "/" + boxId + TEMP_CUSTOM_VOICEMAIL_FILENAME;
    }

    public String getSavedPath(UUID boxId) {
        return absolutePath + "/" + boxId + CUSTOM_VOICEMAIL_FILENAME;
    }

    public void deleteTempFile(UUID boxId) {
        File tempFile = getTempFile(boxId);
        // File.delete returns false for a missing file, so deleting a path that was never written
        // has no effect.
        tempFile.delete();
    }

    public void deleteSavedFile(UUID boxId) {
        File savedFile = getSavedFile(boxId);
        savedFile.delete();
    }

    /**
     * Removes both the saved and the temporary greeting of one box.
     */
    public void clearFiles(UUID boxId) {
        deleteSavedFile(boxId);
        deleteTempFile(boxId);
    }

    /**
     * Copies the body to the saved path, not the temp path, in 4096-byte chunks and returns true
     * after flushing. A read or write IOException returns false and can leave a partial file
     * behind.
     */
    public boolean writeGreetingToDisk(ResponseBody body, UUID boxId) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            try {
                File savedFile = new File(getSavedPath(boxId));
                byte[] fileReader = new byte[4096];

                // contentLength is -1 when the length is unknown, and it is used only in the
                // progress log.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(savedFile);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    Timber.d("Greeting file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();

                return true;
            } catch (IOException ignored) {
                return false;
            } finally {
                // Both streams are closed on every path, including after the return statements
                // above.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            // a failure while closing the streams also counts as a failed write
            return false;
        }
    }
}
