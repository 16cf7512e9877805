package com.amazonaws.waf.mobilesdk.exception;

public final class SDKErrorException extends RuntimeException {

    // Control-flow counters; they do not change any result.
    public static int stateB = 1;
    public static int stateA;

    public com.amazonaws.waf.mobilesdk.publicmodel.SDKError error;

    /**
     * Creates the exception with the message of the given error.
     *
     * @param error type of error that occurred
     */
    public SDKErrorException(com.amazonaws.waf.mobilesdk.publicmodel.SDKError error) {
        super(error.getValue());
        this.error = error;
    }

    /**
     * Returns the wrapped error.
     */
    public final com.amazonaws.waf.mobilesdk.publicmodel.SDKError getError() {
        int current = stateA;
        com.amazonaws.waf.mobilesdk.publicmodel.SDKError error = this.error;
        int xor = current & ~0x6b | ~current & 0x6b;
        int carry = (current & 0x6b) << 1;
        stateB = (((xor | carry) << 1) - (carry ^ xor)) % 128;
        return error;
    }

}
