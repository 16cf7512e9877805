package com.common.entities;

/**
 * Whether outgoing calls dialed outside the app go through the business line. Stored as an int in
 * the "interceptOption" setting.
 */
public enum CallInterceptType {
    Disabled,
    Enabled,
    Ask;

    /**
     * An unknown value reads as Disabled.
     */
    public static CallInterceptType FromInt(int i) {
        switch (i) {
            case 1:
                return Enabled;
            case 2:
                return Ask;
            default:
                return Disabled;
        }
    }

    public static int ToInt(CallInterceptType type) {
        // ordinal() matches FromInt's cases, so values round-trip; reordering the constants
        // changes stored settings. Null stores 0, which reads back as Disabled.
        return type == null ? 0 : type.ordinal();
    }
}
