package com.amazonaws.waf.mobilesdk.types;

/**
 * What a TokenResult carries besides its token: one of the two presets, a message, or the
 * description of an error.
 */
public enum TokenDataType {
    PRIMARY_PRESET,
    SECONDARY_PRESET,
    MESSAGE,
    ERROR
}
