/*
 * Names the three folders a message can sit in, serialized by their own names.
 */
package com.common.entities;

import com.google.gson.annotations.SerializedName;

public enum APIMessageFolderType
{
    @SerializedName( "Inbox" ) 	    Inbox,
    @SerializedName( "Deleted" )	Deleted,
    @SerializedName( "Saved" )	    Saved
}
