package com.prinelin.dialer.util.featuremanagement

/**
 * Default toggle values, used as fallbacks by flag name.
 */
object FeatureManagement {
    //Store the default values of your toggles
    val TOGGLES : Map<String, Boolean> = mutableMapOf(
        "test-gh-flag" to false,
        "unified-view-mvp" to false
    )
}
