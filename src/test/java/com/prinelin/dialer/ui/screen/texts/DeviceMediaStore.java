package com.prinelin.dialer.ui.screen.texts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the device's media provider (MediaStore, authority "media"), which a device runs and this
 * host does not: each inserted row gets its values kept and a file of its own. The host's resolver cannot take a
 * provider's file descriptors (the JVM keeps java.io closed to it), so the row's file is handed to the resolver as
 * the stream it opens for the row.
 */
public class DeviceMediaStore extends ContentProvider {
    private final Map<Uri, ContentValues> rows = new ConcurrentHashMap<>();
    /**
     * Row ids start at 1, because the counter is incremented before use.
     */
    private final AtomicLong ids = new AtomicLong();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // For example, the first insert into .../downloads returns .../downloads/1.
        Uri row = ContentUris.withAppendedId(uri, ids.incrementAndGet());
        // The values are copied so later changes by the caller leave the stored row unchanged.
        rows.put(row, new ContentValues(values));
        // Each write the resolver opens for this row gets a new stream, which truncates the row's
        // file.
        org.robolectric.Shadows.shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(row, () -> {
            try {
                return new FileOutputStream(file(row));
            } catch (FileNotFoundException e) {
                // The supplier cannot throw a checked exception, so the failure is wrapped.
                throw new UncheckedIOException(e);
            }
        });
        return row;
    }

    /** The row stored with the display name, or null. */
    public Uri rowNamed(String displayName) {
        for (Map.Entry<Uri, ContentValues> row : rows.entrySet()) {
            // "_display_name" is the MediaStore display-name column. With duplicate names, the
            // map's unordered iteration decides which row is returned.
            if (displayName.equals(row.getValue().getAsString("_display_name"))) return row.getKey();
        }
        return null;
    }

    public File file(Uri row) {
        // For example, row .../downloads/1 maps to cache/media-1.
        return new File(getContext().getCacheDir(), "media-" + row.getLastPathSegment());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Queries always return null; no test reads rows back through the resolver.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        ContentValues row = rows.get(uri);
        return row == null ? null : row.getAsString("mime_type");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Only the row is dropped; its file stays in the cache.
        return rows.remove(uri) == null ? 0 : 1;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        ContentValues row = rows.get(uri);
        if (row == null) return 0;
        // The new values are merged into the stored copy, and keys that are not given keep their
        // old values.
        row.putAll(values);
        return 1;
    }
}
