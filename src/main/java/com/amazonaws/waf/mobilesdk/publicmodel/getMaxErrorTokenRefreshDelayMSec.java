package com.amazonaws.waf.mobilesdk.publicmodel;

import com.amazonaws.waf.mobilesdk.a.valueOf$getValue;

import java.util.HashMap;
import java.util.Map;

/**
 * One collected signal: its name and its value, which is the collected text or, when collection
 * failed, a map of the error kind and message.
 */
public class getMaxErrorTokenRefreshDelayMSec {

    private final String name;
    private final Object value;

    /**
     * Package-private, so signals are made only through values() and its builder.
     */
    getMaxErrorTokenRefreshDelayMSec(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public final String SDKError() {
        return name;
    }

    public final Object getValue() {
        return value;
    }

    public static valueOf values() {
        return new valueOf();
    }

    /** Builds a signal: name first, then either its value or an error kind and message. */
    public static final class valueOf {
        private String name;
        private Object value;
        private valueOf$getValue error;
        private String message;

        public valueOf WAFToken(String name) {
            this.name = name;
            return this;
        }

        public valueOf SDKError(Object value) {
            this.value = value;
            return this;
        }

        public valueOf values(valueOf$getValue error) {
            this.error = error;
            return this;
        }

        public valueOf valueOf(String message) {
            this.message = message;
            return this;
        }

        public getMaxErrorTokenRefreshDelayMSec SDKError() {
            // Setters may come in any order; only this call decides between value and error.
            if (error == null) {
                return new getMaxErrorTokenRefreshDelayMSec(name, value);
            }
            // With an error set the value is ignored: kind K and message "timeout" give the map
            // {K.name(): "timeout"}. A null message is kept as a null entry.
            Map details = new HashMap();
            details.put(error.name(), message);
            return new getMaxErrorTokenRefreshDelayMSec(name, details);
        }
    }
}
