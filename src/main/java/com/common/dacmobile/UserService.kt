/*
 * Thin facade over CoreApi for user, account, banner, onboarding and contact-settings calls. Each
 * method forwards to one CoreApi call and returns its result unchanged, building request bodies
 * where the endpoint needs them.
 */
package com.common.dacmobile

import com.common.entities.APIUserBanner
import com.common.entities.CreateTrustedNumberRequestBody
import com.common.entities.SetOnboardingProgressBody
import java.util.UUID
import javax.inject.Inject

class UserService @Inject constructor(
        val coreApi: CoreApi
) {

    fun getUserDetails() = coreApi.getUserDetails()

    fun getAllUsersInAccount() = coreApi.getAllUsersInAccount()

    fun createTrustedNumber(vpsId: String, extensionId: String, ani: String, phoneNumber: String)
            = coreApi.createTrustedNumber(vpsId, extensionId, CreateTrustedNumberRequestBody(ani, phoneNumber))

    fun getUserBanners() = coreApi.getUserBanners()

    /**
     * The action is sent as its enum ordinal, so reordering BannerAction constants changes the
     * number the server receives.
     */
    fun updateUserBanners(userBanner: String, action: APIUserBanner.BannerAction) =
            coreApi.updateUserBanners(userBanner, action.ordinal)

    fun getRubyUsage(vpsId: UUID) = coreApi.getRubyReceptionistUsageData(vpsId)

    fun getOnboardingProgress() = coreApi.getOnboardingProgress()

    /**
     * Always sends true, so this can only mark progress as set.
     */
    fun setOnboardingProgress() = coreApi.setOnboardingProgress(SetOnboardingProgressBody(true))

    fun setUserHasViewedAppPopup(popup: Int) = coreApi.setUserHasViewedAppPopup(popup)

    fun updateUserContactSettings(allowCalls: Boolean, allowMessages: Boolean) =
        coreApi.updateUserContactsSettings(allowCalls, allowMessages)

}
