/*
 * Dagger provider whose static newInstance builds the helper directly from the application.
 */
package com.prinelin.dialer.util;

import android.app.Application;

import dagger.internal.Provider;

public abstract class SoundPoolHelper_Factory implements Provider<SoundPoolHelper> {

    public static SoundPoolHelper newInstance(Application application) {
        return new SoundPoolHelper(application);
    }
}
