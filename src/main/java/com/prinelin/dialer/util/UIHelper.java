package com.prinelin.dialer.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import timber.log.Timber;

/**
 * Opens web links (help pages) in the device's browser.
 */
public final class UIHelper {

    private UIHelper() {
    }

    /**
     * Starts a browser on the URL; the context may be the application's, so the intent gets a task
     * of its own. With no browser installed, nothing opens.
     */
    public static void startURL(Context context, String url) {
        // Uri.parse does no checking. A URL no activity handles ends in the catch below and is
        // only logged.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.w(e, "startURL: no activity for %s", url);
        }
    }
}
