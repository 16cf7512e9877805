/*
 * Gson-mapped entry for one call forwarding target on an extension, covering its number, priority,
 * attempt and screening timeouts, handling type and schedule mode.
 */
package com.common.entities

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * id and phoneNumber are nullable. Active, priority, timeout, handling and number are var, so a
 * destination can be edited in place.
 */
class APICallForwardingDestination(
    @SerializedName("ID")
    val id: UUID?,
    @SerializedName("ExtensionID")
    val extensionID: UUID,
    @SerializedName("Active")
    var active: Boolean,
    @SerializedName("PBXConnectDigits")
    val PBXConnectDigits: String?,
    @SerializedName("PriorityNumber")
    var priorityNumber: Int,
    @SerializedName("CallAttemptTimeoutSecs")
    var callAttemptTimeoutSecs: Int,
    @SerializedName("CallHandling")
    var callHandling: APICallHandlingType,
    @SerializedName("CallScreeningTimeoutSeconds")
    val callScreeningTimeoutSeconds: Int,
    @SerializedName("DestinationScheduleMode")
    val destinationScheduleMode: APIScheduleType,
    @SerializedName("PhoneNumber")
    var phoneNumber: String?
)
