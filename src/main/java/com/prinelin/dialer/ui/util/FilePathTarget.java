/*
 * Picasso target that saves a loaded bitmap as a JPEG at quality 100 into a stream supplied by the
 * subclass, and reports the outcome through onImageLoaded. A null stream or any exception reports
 * false, while a failed load is only logged and does not call onImageLoaded.
 */
package com.prinelin.dialer.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.OutputStream;

import timber.log.Timber;

public abstract class FilePathTarget implements Target {

    protected final String title;
    protected final Context context;

    public FilePathTarget(String title, Context context) {
        this.title = title;
        this.context = context;
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }

    @Override
    public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
        try {
            OutputStream outputStream = getOutputStream();
            if (outputStream != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
                // The stream is closed here, so getOutputStream must return a fresh stream for
                // each load.
                outputStream.close();
                onImageLoaded(true);
            } else {
                onImageLoaded(false);
            }

        } catch (Exception e) {
            Timber.e(e);
            onImageLoaded(false);
        }
    }

    public abstract void onImageLoaded(boolean success);

    public abstract OutputStream getOutputStream();

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        Timber.e(e);
    }
}
