/*
 * Unchecked exception that adds no message, fields or behaviour to RuntimeException.
 */
package com.amazonaws.waf.mobilesdk.exception;

public final class EmptyException extends RuntimeException {
}
