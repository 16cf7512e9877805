package com.common.util

import android.content.Context
import android.content.pm.PackageManager

/**
 * True when the device has any camera, front or back.
 */
fun hasCamera(context: Context): Boolean =
    context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
