package com.prinelin.dialer.service

import android.net.Uri

/**
 * Returns null when no banner link is set. The access token is appended as "convert" only when
 * present.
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
 * True only until the preference is set to true through setShowReceptionistPopup.
 */
fun UserDataHelper.showReceptionistPopup() =
    rxPreferences.getBoolean("receptionist_popup_shown", false).get() == false && userDetails.ShowReceptionistPopup

/**
 * Throws if getAccessPoints() returns null.
 */
fun UserDataHelper.checkAnyAccessPointHasTextingFeatureEnabled() =
    getAccessPoints()!!.any { it.isSmsEnable }

fun UserDataHelper.setShowReceptionistPopup(value: Boolean) {
    rxPreferences.getBoolean("receptionist_popup_shown", false).set(value)
}
