/*
 * Reads the device name and Android version strings from android.os.Build.
 */
package com.prinelin.dialer.util

import android.os.Build

fun getDeviceName(): String {
    val manufacturer = Build.MANUFACTURER;
    val model = Build.MODEL;
    // The case-sensitive prefix check avoids repeating the manufacturer when the model already
    // includes it.
    if (model.startsWith(manufacturer)) {
        return model;
    } else {
        return manufacturer + " " + model;
    }
}

fun getDeviceSDKVersion(): String {
    return Build.VERSION.SDK_INT.toString()
}

fun getDeviceReleaseVersion(): String {
    return Build.VERSION.RELEASE
}
