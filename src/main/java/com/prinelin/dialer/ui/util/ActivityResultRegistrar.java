/*
 * A contract for registering activity-result listeners against a Mortar scope and for starting
 * activities, with or without a request code.
 */
package com.prinelin.dialer.ui.util;

import android.content.Intent;

import mortar.MortarScope;

public interface ActivityResultRegistrar {
    void register(MortarScope scope, ActivityResultPresenter.ActivityResultListener listener);

    void startActivityForResult(Intent intent, int requestCode);

    void startActivity(Intent intent);
}
