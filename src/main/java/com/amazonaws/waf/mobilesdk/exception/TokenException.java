/*
 * Unchecked exception with no message, fields or constructors beyond the default.
 */
package com.amazonaws.waf.mobilesdk.exception;

public final class TokenException extends RuntimeException {
}
