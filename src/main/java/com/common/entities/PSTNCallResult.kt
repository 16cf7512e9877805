/*
 * Gson fills three call-out number strings, each from its callout-style key or a CallOut-prefixed
 * alternate; serializing writes only the primary names.
 */
package com.common.entities

import com.google.gson.annotations.SerializedName

data class PSTNCallResult (
    @SerializedName(value = "calloutDefault" , alternate = ["CallOutNumber"])
    val callOutNumber: String,
    @SerializedName(value = "calloutTollFree", alternate = ["CallOutUSTollFree"])
    val callOutUSTollFree: String,
    @SerializedName(value = "calloutLocal", alternate = ["CallOutUSLocal"])
    val callOutUSLocal: String)
