/*
 * Opens a system chooser for the given intent that leaves out this app's own activities, so
 * another app completes the action and its result returns under the given request code.
 */
package com.prinelin.dialer.ui.util

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import com.prinelin.dialer.R

fun Activity.startActivityForResultExcludingOwnApp(template: Intent, requestCode: Int) {
    val list = packageManager.queryIntentActivities(template, 0)
    val exclusions = ArrayList<ComponentName>()
    for (info in list) {
        val pkgName = info.activityInfo.packageName
        val activityName = info.activityInfo.name
        // Matches on package alone, so every handler belonging to this app is excluded; if there
        // is none, the exclusion array is empty.
        if (packageName == pkgName) exclusions.add(ComponentName(pkgName, activityName))
    }
    val chooser = Intent.createChooser(template, getString(R.string.complete_dial_action))
    chooser.putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, exclusions.toTypedArray())
    startActivityForResult(chooser, requestCode)
}
