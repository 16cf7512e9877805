/*
 * Turns a Uri handed to the app into a path on the local filesystem and offers related file
 * helpers. getPath drives the lookup: the Uri's own path, then getContentValue for content Uris,
 * then tryToRetrievePath, which maps DocumentsContract Uris to a path or to a MediaStore query run
 * by getDataColumn, and last saveTempFile, which copies the bytes into the cache under a name
 * built by getExtensionByMimeType. getOrientation reads an image's EXIF rotation in degrees, and
 * clearOldFiles deletes the oldest entries of a directory once it grows past a size. All members
 * are static, and the fields are constants.
 */
package com.prinelin.dialer.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;

import com.common.dacmobile.MessageDataService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

import rx.Observable;

import timber.log.Timber;

public class FileUtil {

    private static final String CONTENT = "content";
    private static final String AUDIO = "audio";
    private static final String IMAGE = "image";
    private static final String VIDEO = "video";
    private static final String JPEG = "jpeg";
    private static final String JPG = "jpg";
    private static final String MP4 = "mp4";
    private static final String GIF = "gif";
    private static final String PNG = "png";
    private static final String BMP = "bmp";
    /**
     * Fixed name, so each saveTempFile call overwrites the copy made by the one before.
     */
    private static final String TEMP_SHARING_FILE_NAME = "temp_for_sharing";

    /**
     * Order of tries: the raw uri path as a file, then the content provider's _data column, then
     * DocumentsContract lookups, and last a cached copy of the content. A failed lookup moves on to
     * the next try; any other exception returns the best path found so far, which may be null.
     */
    @Nullable
    public static String getPath(Context context, Uri uri) {
        String filePath = null;
        try {
            if (uri == null) {
                return null;
            }

            // A Uri with no path makes new File(null) throw NullPointerException, which the outer
            // catch turns into a null result.
            File file = new File(uri.getPath());
            if (file.exists()) {
                return uri.getPath();
            }

            String scheme = uri.getScheme();
            // A missing scheme is treated as not "content", so the _data query is skipped.
            if (scheme == null) {
                scheme = "";
            }

            if (CONTENT.equalsIgnoreCase(scheme)) {
                try {
                    filePath = getContentValue(context, uri);
                } catch (Exception ex) {
                    Timber.e(ex);
                }
            }
            // Runs when _data was null, empty, pointed to a missing file, or the scheme was not
            // content.
            if (!isFileExists(filePath)) {
                try {
                    filePath = tryToRetrievePath(context, uri);
                } catch (Exception ex) {
                    Timber.e(ex);
                }
            }
            if (!isFileExists(filePath)) {
                // Not wrapped in its own try: exceptions other than IOException go to the outer
                // catch, which returns the earlier path even though that file does not exist.
                filePath = saveTempFile(context, uri);
            }
            return filePath;
        } catch (Exception ex) {
            Timber.e(ex);
            return filePath;
        }
    }

    public static boolean isFileExists(@Nullable String filePath) {
        // TextUtils.isEmpty covers both null and "".
        return !TextUtils.isEmpty(filePath) && new File(filePath).exists();
    }

    @Nullable
    public static String tryToRetrievePath(Context context, Uri uri) {
        // Uris that are not DocumentsContract documents give null here.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                // The id is split at ":", so "primary:Download/a.jpg" gives type "primary" and
                // relative path "Download/a.jpg"; a bare "primary" with no colon makes split[1]
                // throw.
                String[] split = docId.split(":");
                String type = split[0];
                if ("primary".equalsIgnoreCase(type)) {
                    // Joins the relative part to the first entry of the app's external files
                    // directories; ids for other volumes fall through to null.
                    return ContextCompat.getExternalFilesDirs(context, null)[0] + "/" + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                String id = DocumentsContract.getDocumentId(uri);
                Uri contentUri;
                // A non-numeric id makes Long.parseLong throw NumberFormatException, which getPath
                // catches and logs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    contentUri = ContentUris.withAppendedId(
                            MediaStore.Downloads.EXTERNAL_CONTENT_URI, Long.parseLong(id));
                } else {
                    contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(id));
                }
                return getDataColumn(context, contentUri, null, null);
            } else if (isMediaDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(":");
                String type = split[0];
                Uri contentUri = null;
                // Any other type leaves contentUri null; the query then throws inside
                // getDataColumn, which logs it and returns null.
                if (AUDIO.equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else if (IMAGE.equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (VIDEO.equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                }
                // split[1] is bound as a parameter to the "_id=?" selection.
                String selection = "_id=?";
                String[] selectionArgs = new String[]{split[1]};
                return getDataColumn(context, contentUri, selection, selectionArgs);
            }
        }
        return null;
    }

    @Nullable
    public static String getContentValue(Context context, Uri uri) {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {column};
        try {
            // Exceptions here are not caught, so they reach getPath.
            cursor = context.getContentResolver()
                    .query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    // Copies the content behind the uri into a file in the cache directory
    @Nullable
    @WorkerThread
    public static String saveTempFile(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        // For "image/png" the file becomes temp_for_sharing.png; an empty extension leaves a
        // trailing dot.
        String extension = getExtensionByMimeType(uri, contentResolver.getType(uri));
        String fileName = TEMP_SHARING_FILE_NAME + "." + extension;
        File outputDir = MessageDataService.getCacheDir(context);
        File outputFile = new File(outputDir, fileName);

        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = contentResolver.openInputStream(uri);
            outputStream = new FileOutputStream(outputFile);
            IOUtils.copy(inputStream, outputStream);
            return outputFile.getAbsolutePath();
        } catch (IOException ex) {
            return null;
        } finally {
            IOUtils.closeQuietly(outputStream);
            IOUtils.closeQuietly(inputStream);
        }
    }

    public static String getExtensionByMimeType(Uri uri, String mimeType) {
        // With no MIME type, the Uri text decides: any Uri containing "image" is given "jpeg",
        // otherwise "" is returned.
        if (TextUtils.isEmpty(mimeType)) {
            if (uri != null && uri.toString().contains(IMAGE)) {
                return JPEG;
            }

            return "";
        }
        // Video is checked first: "video/3gpp" gives "3gpp", and a bare "video/" gives "mp4".
        if (mimeType.contains(VIDEO)) {
            String extension = mimeType.replaceAll("video/", "");
            if (extension.isEmpty()) {
                extension = MP4;
            }

            return extension;
        } else if (mimeType.contains(GIF)) {
            return GIF;
        } else if (mimeType.contains(PNG)) {
            return PNG;
        } else if (mimeType.contains(BMP)) {
            return BMP;
        } else if (mimeType.contains(JPEG) || mimeType.contains(JPG) || mimeType.contains(IMAGE)) {
            return JPEG;
        } else {
            return "";
        }
    }

    // Returns the _data column only when it holds a local file path
    public static String getDataColumn(Context context, Uri uri,
            String selection, String[] selectionArgs) {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {column};

        try {
            cursor = context.getContentResolver()
                    .query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                // A null _data value makes startsWith throw; the catch logs it and null is
                // returned.
                String resultPath = cursor.getString(
                        cursor.getColumnIndexOrThrow(column));
                if (!resultPath.startsWith("content://")
                        && (resultPath.startsWith("/") || resultPath.startsWith("file://"))) {
                    return resultPath;
                } else {
                    return null;
                }
            }
        } catch (Exception ex) {
            Timber.e(ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        // A null authority compares unequal, so the answer is false.
        return "com.android.externalstorage.documents".equals(
                uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(
                uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Only the three rotation tags map to degrees; normal, flipped, transposed or missing tags
     * give 0, and an unreadable file makes the ExifInterface constructor throw IOException.
     */
    public static int getOrientation(String filePath) throws IOException {
        ExifInterface exif = new ExifInterface(filePath);
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            default:
                return 0;
        }
    }

    // Keeps the newest files up to the given size and deletes the rest
    public static void clearOldFiles(File root, final long size) {
        // Nothing is deleted while the whole tree, subfolders included, is within the size.
        if (FileUtils.sizeOfDirectory(root) <= size) {
            return;
        }

        final AtomicLong total = new AtomicLong();
        // getAndAdd returns the total before adding, so a file is kept while the bytes of the
        // newer files before it are below size: for size 100 and newest-first sizes 60, 50, 30,
        // the first two are kept (totals 0 and 60) and the 30 is deleted (total 110), along with
        // every older file.
        Observable.from(root.listFiles())
                .sorted((o1, o2) -> {
                    // Times are compared in whole seconds, so files changed within the same second
                    // compare equal.
                    int l1 = (int) TimeUnit.SECONDS.convert(o1.lastModified(), TimeUnit.MILLISECONDS);
                    int l2 = (int) TimeUnit.SECONDS.convert(o2.lastModified(), TimeUnit.MILLISECONDS);
                    if (l1 == l2) {
                        return 0;
                    } else {
                        // Returns 1 when o2 is newer, which puts newer files first.
                        return l2 > l1 ? 1 : -1;
                    }
                }).skipWhile(file -> total.getAndAdd(file.length()) < size)
                .subscribe(File::delete);
    }
}
