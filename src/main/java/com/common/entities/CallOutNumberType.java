package com.common.entities;

/**
 * Which access number a call-out uses. Stored as an int in the "callOutSelection" setting.
 */
public enum CallOutNumberType {
    Default,
    Local,
    TollFree;

    /**
     * An unknown value reads as Default.
     */
    public static CallOutNumberType FromInt(int i) {
        switch (i) {
            case 1:
                return Local;
            case 2:
                return TollFree;
            default:
                return Default;
        }
    }

    public static int ToInt(CallOutNumberType type) {
        // ordinal() matches FromInt's cases, so values round-trip; reordering the constants
        // changes stored settings. Null stores 0, Default.
        return type == null ? 0 : type.ordinal();
    }
}
