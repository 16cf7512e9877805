package com.prinelin.dialer.ui.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

/** Intents and content URIs for handing the app's files to other apps. */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** A content URI of the file through the app's FileProvider ("<package>.provider"). */
    public static Uri getUriFromFile(Context context, File file) {
        // The authority must match the FileProvider declared by the app, and the file must sit
        // under one of its paths, or getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    /**
     * A send intent carrying the file as a stream, readable by the receiving app, typed by the
     * file's extension (any type when unknown).
     */
    public static Intent getShareFileIntent(Context context, File file) {
        Uri uri = getUriFromFile(context, file);
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = extension == null ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType(type != null ? type : "*/*");
        // Without the read grant the receiving app cannot open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
