/*
 * Tells voicemail and fax messages apart in JSON by the names shown.
 */
package com.common.entities;

import com.google.gson.annotations.SerializedName;

public enum APIMessageTypeType
{
    @SerializedName( "Voicemail" ) 	Voicemail,
    @SerializedName( "Fax" ) 	    Fax
}
