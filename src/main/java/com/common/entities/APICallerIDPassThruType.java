/*
 * Caller ID pass-through modes, which Gson reads from the strings 0 to 3. FromInt and ToInt
 * convert explicitly using the same codes.
 */
package com.common.entities;

import com.common.util.Logging;
import com.google.gson.annotations.SerializedName;

public enum APICallerIDPassThruType
{
    @SerializedName("0")
	CallerDNIS,

    @SerializedName("1")
	CallerANI,

    @SerializedName("2")
	CallerANIWithPrefixAsterisk,

    @SerializedName("3")
	CallerANIwithPrefixHash;

    /**
     * An out-of-range value logs an error and falls back to CallerDNIS instead of throwing. For
     * example, FromInt(7) returns CallerDNIS.
     */
    public static APICallerIDPassThruType FromInt(int val)
    {
        switch (val)
        {
            case 0:
                return CallerDNIS;

            case 1:
                return CallerANI;

            case 2:
                return CallerANIWithPrefixAsterisk;

            case 3:
                return CallerANIwithPrefixHash;

            default:
                Logging.logError("Can't FromInt because value is out of range!");
                return CallerDNIS;
        }
    }

    /**
     * This is the inverse of FromInt for all four constants, so a FromInt and ToInt round trip
     * preserves 0 to 3.
     */
    public static int ToInt(APICallerIDPassThruType val)
    {
        switch (val)
        {
            case CallerDNIS:
                return 0;

            case CallerANI:
                return 1;

            case CallerANIWithPrefixAsterisk:
                return 2;

            case CallerANIwithPrefixHash:
                return 3;

            default:
            	Logging.logError("Can't ToInt because value is out of range!");
                return 0;
        }
    }
}
