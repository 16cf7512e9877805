/*
 * Gson model of a user banner keyed by a UUID, with an enum of the interactions a banner can have.
 */
package com.common.entities

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class APIUserBanner(
    @SerializedName("BannerId") val id: UUID,
    @SerializedName("Title") val title: String,
    @SerializedName("SubTitle") val subTitle: String?,
    @SerializedName("BannerLink") val link: String?
) {
    enum class BannerAction {
        None,
        Shown,
        Dismissed,
        Clicked
    }
}
