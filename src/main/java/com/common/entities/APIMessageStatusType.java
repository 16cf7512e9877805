/*
 * Read state of a message, written to JSON as "Unread" or "Read".
 */
package com.common.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public enum APIMessageStatusType
{
    @Expose
    @SerializedName( "Unread" ) Unread,
    @Expose
    @SerializedName( "Read" ) Read
}
