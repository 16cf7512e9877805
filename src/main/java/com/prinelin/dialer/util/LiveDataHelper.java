/*
 * Reads a Boolean LiveData as a primitive. It returns the given default, or false in the
 * one-argument form, while no value is set.
 */
package com.prinelin.dialer.util;

import androidx.lifecycle.LiveData;

public class LiveDataHelper {
    public static boolean getSafeValue(LiveData<Boolean> data, boolean defaultValue) {
        if (data.getValue() == null) {
            return defaultValue;
        }
        return data.getValue();
    }
    
    public static boolean getSafeValue(LiveData<Boolean> data) {
        return getSafeValue(data, false);
    }
}
