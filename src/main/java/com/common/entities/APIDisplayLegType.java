/*
 * Kinds of call-log legs as named in JSON. APICall uses Dialed to decide which side holds the
 * service number.
 */
package com.common.entities;

import com.google.gson.annotations.SerializedName;

public enum APIDisplayLegType
{
    @SerializedName("Dialed")
    Dialed,

    @SerializedName("Received")
    Received,

    @SerializedName("Hangup")
    Hangup,

    @SerializedName("Missed")
    Missed,
    
    /**
     * The alternate lets Gson also accept the spaced spelling when reading, while writing always
     * uses the first value.
     */
    @SerializedName(value = "FaxReceived", alternate = "Fax Received")
    FaxReceived,

    @SerializedName(value = "FaxFailed", alternate = "Fax Failed")
    FaxFailed,

    @SerializedName(value = "ClickToCallReceived", alternate = "Click To Call Received")
    ClickToCallReceived,

    @SerializedName("None")
    None
}
