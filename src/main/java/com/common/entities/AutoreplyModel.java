/*
 * Maps an autoreply record's JSON keys onto public fields. The key "Id" lands in uuid as plain
 * text, and IsEnabled is boxed, so it is null when absent.
 */
package com.common.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AutoreplyModel {
    @Expose
    @SerializedName( "Id" )
    public String uuid;

    @Expose
    @SerializedName( "Text" )
    public String Text;

    @Expose
    @SerializedName( "VPSID" )
    public String VPSID;

    @Expose
    @SerializedName( "IsEnabled" )
    public Boolean IsEnabled;

    @Expose
    @SerializedName( "GHNumber" )
    public String ghNumber;
}
