/*
 * Gives each error reported by the client a fixed integer code and a readable message, and turns a
 * raw code back into a constant through fromCode. The client implementation uses it both ways: it
 * checks registration results against OK's code, and it logs failure codes through
 * fromCode(...).getMessage().
 */
package com.gh.client;

/**
 * GHError enum holds the errors reported to the client, each with a code and a message.
 * Unknown codes map to UNDEFINED_ERROR.
 */
public enum GHError {

    /**
     * A return of 0 from the registration and info calls is read as success, because callers
     * compare results with OK.getCode().
     */
    OK(0, "OK"),
    MEDIA_SETUP_ERROR(10, "Media Setup Error"),
    MEDIA_UNKNOWN(11, "Media Unknown"),
    MEDIA_CREATE_SDP(12, "Media Create SDP Error"),
    MEDIA_SET_SDP(13, "Media Set SDP Error"),
    MEDIA_NETWORK(14, "Media Network Error"),
    MEDIA_INVALID_CONNECTION(15, "Media Invalid Connection"),
    MEDIA_UPDATE_IN_PROGRESS(16, "Media Update in Progress"),
    MEDIA_AUDIO_QUALITY(17, "Media Audio Quality"),
    MEDIA_VIDEO_QUALITY(18, "Media Video Quality"),
    MEDIA_QUALITY(19, "Media Quality"),
    MEDIA_NETWORK_CHANGE(20, "Media Network Change"),
    MEDIA_TIMEOUT(21, "Media Time Out"),
    MEDIA_ICE_FAILED(22, "Media Ice Connection Failed"),
    MEDIA_ICE_ERROR(23, "Media Ice Connection Error"),
    MEDIA_STREAM_ERROR(24, "Media Stream Error"),
    /**
     * fromCode falls back to this constant, so a code with no constant still gets the readable
     * "Undefined Error" message.
     */
    UNDEFINED_ERROR(50, "Undefined Error"),
    NULL_ARGUMENT_ERROR(51, "Null Argument Error"),
    GENERIC_ERROR(52, "Generic Error"),
    CONNECTION_DECLINED(53, "Connection Declined"),
    CONNECTION_TIMEOUT(54, "Connection Timeout"),
    CONNECTION_DOWN(55, "Connection Down"),
    NETWORK_DOWN(56, "Network Down"),
    SOCKET_ERROR(57, "Socket Error"),
    CALL_STATE_INVALID(58, "GHCall State Invalid"),
    GENERIC_MALFORMED_REQUEST(59, "Generic malformed request"),
    MISSING_AUTHORIZATION_TOKEN(60, "Authorization token missing in request"),
    GENERIC_AUTHORIZATION_ERROR(61, "Generic authorization error"),
    RETRY(62, "Retry"),
    INVALID_ACCOUNT(63, "No valid account"),
    INIT_ERROR(64, "Init Error"),
    APPLICATION_NOT_FOUND(65, "Application Not Found"),
    INVALID_STATE(66, "Invalid State"),
    INVALID_METHOD(67, "Invalid Method"),
    REQUEST_INPROGRESS(68, "Request in Progress"),

    /**
     * 4xx SIP response codes.
     */
    FORBIDDEN(403, "Forbidden"),
    USER_NOT_FOUND(404, "User Not Found"),
    REQUEST_TIMEOUT(408, "Request Timeout"),
    USER_NOT_AVAILABLE(480, "User Not Available"),
    USER_BUSY(486, "User Busy"),
    NOT_ACCEPTABLE(488, "Not Acceptable"),
    REQUEST_PENDING(491, "Request Pending");
    /**
     * No two constants share a code, so fromCode's first match is also the only one.
     */
    private final int code;
    private final String message;

    /**
     * Scans values() in declaration order and returns the first constant whose code equals the
     * argument. For example, fromCode(486) returns USER_BUSY and fromCode(0) returns OK. values()
     * builds a new array on each call, and every call is a linear scan.
     */
    public static GHError fromCode(int code) {
        for (GHError err : GHError.values()) {
            if (err.getCode() == code) {
                return err;
            }
        }

        return UNDEFINED_ERROR;
    }

    private GHError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }
}
