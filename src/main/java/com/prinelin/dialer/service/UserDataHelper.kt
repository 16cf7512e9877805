/*
 * Extension helpers on UserDataHelper that read the user details, the stored token and one
 * preference, plus two intent launchers for email and maps. The receptionist popup is shown and
 * suppressed through the same preference key.
 */
package com.prinelin.dialer.service

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.prinelin.dialer.R
import com.prinelin.dialer.util.ToastHelper

/**
 * Returns null when there is no banner link. Otherwise it appends utm_source=product, the given
 * medium and campaign, and "convert" carrying the access token only when that token is non-null.
 */
fun UserDataHelper.makeFreeTrialConversionURL(medium: String, campaign: String) =
    userDetails.freeTrialBannerLink?.let { Uri.parse(it) }?.let {
        val builder = it.buildUpon()
        builder.appendQueryParameter("utm_source", "product")
        builder.appendQueryParameter("utm_medium", medium)
        builder.appendQueryParameter("utm_campaign", campaign)
        token.accessToken?.let {
            builder.appendQueryParameter("convert", it)
        }
        builder.build()
    }

/**
 * True only when the preference is false or unset and the user-details flag is set.
 */
fun UserDataHelper.showReceptionistPopup() =
    rxPreferences.getBoolean("receptionist_popup_shown", false).get() == false && userDetails.ShowReceptionistPopup

/**
 * The !! throws if getAccessPoints returns null. An empty list yields false.
 */
fun UserDataHelper.checkAnyAccessPointHasTextingFeatureEnabled() =
    getAccessPoints()!!.any { it.isSmsEnable }

fun UserDataHelper.setShowReceptionistPopup(value: Boolean) {
    // Writes the key that showReceptionistPopup reads, so storing true suppresses the popup.
    rxPreferences.getBoolean("receptionist_popup_shown", false).set(value)
}

/**
 * Opens a mail app with a new message to the address; with none installed, a toast says so.
 */
fun startEmail(context: Context, toastHelper: ToastHelper, email: String) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null))
    // NEW_TASK lets a non-activity context start the mail app.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        toastHelper.showStatusToast(0, R.string.no_activities)
    }
}

/**
 * Both functions would compile to static startEmail(Context, ToastHelper, String) methods in the
 * same class, so this one gets a different JVM name.
 */
@JvmName("startEmailFrom")
fun Context.startEmail(toastHelper: ToastHelper, email: String) = startEmail(this, toastHelper, email)

/**
 * Shows the address in a maps app (a geo: query); with none installed, nothing opens.
 */
fun openMapsIntent(context: Context, address: String) {
    // Uri.encode escapes spaces and reserved characters, so the address stays a single q value.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address)))
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    // Checking for a handler first avoids ActivityNotFoundException, where startEmail catches it
    // instead.
    if (intent.resolveActivity(context.packageManager) != null) {
        context.startActivity(intent)
    }
}
