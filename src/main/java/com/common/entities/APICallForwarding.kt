/*
 * Gson-mapped call forwarding settings for one extension: forwarding and blasting switches, how
 * caller ID passes through, a destination limit and the destinations list.
 */
package com.common.entities

import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.UUID

/**
 * Only the forwarding switch and caller-ID mode are mutable here.
 */
class APICallForwarding(
    @SerializedName("ExtensionID")
    val extensionID: UUID,
    @SerializedName("CallDestinationLimit")
    val callDestinationLimit: Int,
    @SerializedName("CallForwardingEnabled")
    var callForwardingEnabled: Boolean,
    @SerializedName("CallBlastingEnabled")
    val callBlastingEnabled: Boolean,
    @SerializedName("CallerIDPassThruType")
    var callerIDPassThruType: APICallerIDPassThruType,
    @SerializedName("Destinations")
    val destinations: List<APICallForwardingDestination> = ArrayList()
)
