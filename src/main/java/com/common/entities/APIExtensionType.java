/*
 * Lists the extension kinds that APIExtension.toString turns into fallback labels; each constant's
 * JSON text equals its Java name.
 */
package com.common.entities;

import com.google.gson.annotations.SerializedName;

public enum APIExtensionType
{
    @SerializedName( "CallRouting" ) 	CallRouting,
    @SerializedName( "DedicatedFax" ) 	DedicatedFax,
    @SerializedName( "NameDirectory" )	NameDirectory,
    @SerializedName( "FaxOnDemand" )	FaxOnDemand,
    @SerializedName( "Informational" )	Informational,
    @SerializedName( "Main" )			Main,
    @SerializedName( "Message" )		Message,
    @SerializedName( "Degradation" )	Degradation,
    @SerializedName( "Employee" )		Employee,
    @SerializedName( "Department" )		Department
}
