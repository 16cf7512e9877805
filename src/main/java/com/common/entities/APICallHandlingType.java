/*
 * Gson reads these handling modes from the JSON strings 0 to 3, in declaration order.
 */
package com.common.entities;

import com.google.gson.annotations.SerializedName;

public enum APICallHandlingType
{
    @SerializedName("0")
	CallAnnounce,

    @SerializedName("1")
	CallScreening,

    @SerializedName("2")
	DirectConnect,

    @SerializedName("3")
	PBXConnect
}
