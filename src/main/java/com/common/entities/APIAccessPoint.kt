/*
 * Holds one access point deserialized by Gson: a phone number bound to an extension, with texting
 * flags. Identity rests on Id alone. Equality, hashing and ordering all compare only Id, so two
 * instances that differ in any other field count as equal and sort together.
 */
package com.common.entities

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class APIAccessPoint(
    @SerializedName("Number") public val number: PhoneNumber,
    @SerializedName("ExtensionId") public var ExtensionId: UUID,
    @SerializedName("GreetingId") public val GreetingId: UUID?,
    @SerializedName("DateCreated") public val dateCreated: String,
    @SerializedName("AccessPointType") public var AccessPointType: Int,
    @SerializedName("Id", alternate = ["AccessPointID"]) public val Id: UUID,
    @SerializedName("VpsId") public var VpsId: UUID,
    @SerializedName("SMSFeatureEnabled") public var isSmsEnable: Boolean,
    @SerializedName("MMSNumberEnabled") val isMMSEnable: Boolean,
    @SerializedName("UserHasTextingAccess") val hasTextingAccess: Boolean,
    var showInSms: Boolean
) : Comparable<APIAccessPoint> {
    /**
     * Sorts by the UUID's own compareTo on Id, which stays consistent with equals and hashCode.
     */
    override fun compareTo(other: APIAccessPoint): Int {
        return if (other == null) 0 else Id.compareTo(other.Id)
    }

    /**
     * Texting is used only when the feature, the user's access and the local display flag are all
     * true.
     */
    fun useSms(): Boolean = (isSmsEnable && hasTextingAccess && showInSms)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means an instance of a subclass never equals an APIAccessPoint.
        if (javaClass != other?.javaClass) return false

        other as APIAccessPoint

        if (Id != other.Id) return false

        return true
    }

    override fun hashCode(): Int {
        return Id.hashCode()
    }
}
