/*
 * Gson model of onboarding progress. The current step is private and is read or changed only
 * through isComplete and setComplete, which also marks the summary done.
 */
package com.common.entities

import com.google.gson.annotations.SerializedName

data class APIUserOnboardingProgress(
    @SerializedName("HasCompletedReview") val hasCompletedReview: Boolean,
    @SerializedName("ObVersion") val obVersion: String, // Version4, Version5, None
    @SerializedName("CurrentStep") private var currentStep: String
) {
    var isSummaryDone = hasCompletedReview


    companion object {
        const val VERSION_4 = "Version4"
        const val VERSION_5 = "Version5"
        const val VERSION_NONE = "None"
    }

    private fun isSupportedOnboardingVersion(): Boolean {
        return (obVersion == VERSION_4 || obVersion == VERSION_5 || obVersion == VERSION_NONE)
    }

    fun isOnboardingV4needed(): Boolean {
        // True only for a listed version while the step is not Complete and neither the review nor
        // the summary is done.
        return isSupportedOnboardingVersion() && !isComplete() && !isSummaryDone && !hasCompletedReview
    }

    fun isComplete(): Boolean {
        return currentStep == "Complete"
    }

    fun setComplete() {
        currentStep = "Complete"
        isSummaryDone = true
    }
}
