/*
 * Formats an error description as type + ": " + value; a null type or value prints as "null".
 */
package com.amazonaws.waf.mobilesdk.errors;

import com.amazonaws.waf.mobilesdk.types.TokenDataType;

/**
 * Describes an error a TokenResult carries.
 */
public final class ErrorDetails {

    private ErrorDetails() {
    }

    public static String describe(TokenDataType type, String value) {
        return type + ": " + value;
    }
}
