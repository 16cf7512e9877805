/*
 * Initializes PSWHelper with the application context once, when the app process starts.
 */
package com.common.dialer;

import android.app.Application;

import com.common.util.PSWHelper;

public class AppDialer extends Application
{
    @Override
    public void onCreate()
    {
        super.onCreate();

        PSWHelper.init(getApplicationContext());
    }
}
