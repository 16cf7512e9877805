/*
 * Schedule kinds whose JSON form is a digit string rather than the constant name, so "2" reads as
 * CustomSchedule.
 */
package com.common.entities;

import com.google.gson.annotations.SerializedName;

public enum APIScheduleType 
{
    @SerializedName( "0" ) AlwaysOpen,
    @SerializedName( "1" ) MondayToFriday9To5,    
    @SerializedName( "2" ) CustomSchedule,
    @SerializedName( "3" ) SaturdayToSunday9To5
}
