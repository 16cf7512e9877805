/*
 * Builds, on each call, a table that maps error kinds from valueOf$valueOf to suppliers. Each
 * supplier creates a new a.SDKError with an empty message only when get() is called on it. Every
 * supplier method also sets one of two shared static counters, getValue or valueOf_2, from the
 * other by adding a fixed amount modulo 128. The counters therefore depend on the order in which
 * suppliers run. Several suppliers throw NullPointerException or ArithmeticException when the new
 * value has a given parity, after the counter has already been updated.
 */
package com.amazonaws.waf.mobilesdk.c;

import android.content.Context;

import com.amazonaws.waf.mobilesdk.a.valueOf$valueOf;

import java.util.HashMap;
import java.util.Map;

public final class getMaxErrorTokenRefreshDelayMSec implements WAFConfiguration {
    public static int getValue;
    public static int valueOf_2 = 1;
    public Context SDKError;

    public getMaxErrorTokenRefreshDelayMSec(Context context) {
        this.SDKError = context;
    }

    // Maps each key to a supplier that creates its error.
    @Override
    public final Map getMaxErrorTokenRefreshDelayMSec() {
        // A fresh HashMap is returned on each call, so a caller's changes do not reach later
        // calls. A key that appears twice keeps only the later supplier.
        Map hashMap = new HashMap<>();
        // The method references are bound to this instance but not run here, so building the map
        // creates no errors; only get() on a supplier does.
        hashMap.put(valueOf$valueOf.getMaxRetryCount, (WAFToken) this::SDKError);
        hashMap.put(valueOf$valueOf.isSetTokenCookie, (WAFToken) this::WAFToken);
        hashMap.put(valueOf$valueOf.getApplicationIntegrationURL, (WAFToken) this::valueOf);
        hashMap.put(valueOf$valueOf.isBackgroundRefreshEnabled, (WAFToken) this::values);
        hashMap.put(valueOf$valueOf.getApplicationIntegrationURLObject, (WAFToken) this::getValue);
        hashMap.put(valueOf$valueOf.getCookieDomain, (WAFToken) this::isTokenNullOrEmpty);
        hashMap.put(valueOf$valueOf.getTokenCookiePath, (WAFToken) this::getTokenRefreshDelaySec);
        hashMap.put(valueOf$valueOf.getDomainName, (WAFToken) this::WAFConfiguration);
        hashMap.put(valueOf$valueOf.WAFConfiguration$ApplicationIntegrationURL, (WAFToken) this::builder);
        hashMap.put(valueOf$valueOf.WAFConfiguration$1, (WAFToken) this::isBackgroundRefreshEnabled);
        hashMap.put(valueOf$valueOf.applicationIntegrationURL, (WAFToken) this::getApplicationIntegrationURL);
        hashMap.put(valueOf$valueOf.tokenRefreshDelaySec, (WAFToken) this::getApplicationIntegrationURLObject);
        hashMap.put(valueOf$valueOf.WAFConfiguration$Build, (WAFToken) this::getMaxRetryCount);
        hashMap.put(valueOf$valueOf.maxRetryCount, (WAFToken) this::isSetTokenCookie);
        hashMap.put(valueOf$valueOf.maxErrorTokenRefreshDelayMSec,
                (WAFToken) this::WAFConfiguration$ApplicationIntegrationURL);
        hashMap.put(valueOf$valueOf.tokenCookiePath, (WAFToken) this::getCookieDomain);
        hashMap.put(valueOf$valueOf.WAFConfiguration$DomainName, (WAFToken) this::getTokenCookiePath);
        hashMap.put(valueOf$valueOf.setTokenCookie, (WAFToken) this::WAFConfiguration$1);
        hashMap.put(valueOf$valueOf.backgroundRefreshEnabled, (WAFToken) this::getDomainName);
        hashMap.put(valueOf$valueOf.build, (WAFToken) this::maxErrorTokenRefreshDelayMSec);
        int state = getMaxErrorTokenRefreshDelayMSec.getValue;
        // The bit expression equals getValue + 0x13, since ((s | b) << 1) - (s ^ b) is s + b. With
        // getValue at its initial 0, valueOf_2 becomes 19.
        valueOf_2 = (((state ^ 0x13 | state & 0x13) << 1) - (~state & 0x13 | state & ~0x13)) % 128;
        return hashMap;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError SDKError() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int state = getMaxErrorTokenRefreshDelayMSec.valueOf_2;
        int i = state & 0x4d;
        int i1 = (state ^ 0x4d | i) << 1;
        int i2 = -((state | 0x4d) & ~i);
        // (i1 & i2) + (i2 | i1) is i1 + i2, which equals 2(s | 0x4d) - (s ^ 0x4d), that is
        // valueOf_2 + 77. With valueOf_2 at its initial 1, the result is 78.
        getValue = ((i1 & i2) + (i2 | i1)) % 128;
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError WAFToken() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int state = getMaxErrorTokenRefreshDelayMSec.valueOf_2;
        int i = (state ^ 0x11 | state & 0x11) << 1;
        int i1 = -(~state & 0x11 | state & ~0x11);
        // (x ^ y) + ((x & y) << 1) is x + y, so this is valueOf_2 + 17 modulo 128. For example,
        // 120 gives 137 and then 9.
        getValue = ((i ^ i1) + ((i1 & i) << 1)) % 128;
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError valueOf() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int state = getMaxErrorTokenRefreshDelayMSec.valueOf_2;
        int i = state ^ 3;
        int i1 = (state & 3) << 1;
        // state ^ 3 plus twice state & 3 equals state + 3, so a valueOf_2 of 126 yields 129 % 128
        // = 1.
        getValue = ((i & i1) + (i1 | i)) % 128;
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError values() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int state = getMaxErrorTokenRefreshDelayMSec.getValue;
        // ~-x equals x - 1, so the expression reduces to getValue + 39 modulo 128.
        valueOf_2 = (((state ^ 0x27 | state & 0x27) << 1) - ~-(~state & 0x27 | state & ~0x27) - 1) % 128;
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError getValue() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int state = getMaxErrorTokenRefreshDelayMSec.getValue;
        int i = state & 0x43;
        int i1 = -(-(state ^ 0x43 | i));
        int i2 = (i & i1) + (i1 | i);
        valueOf_2 = i2 % 128;
        // i2 is getValue + 67, which is even when getValue is odd; the call then throws
        // NullPointerException after valueOf_2 is set. With getValue at 0 the sum is 67 and the
        // error is returned.
        if (i2 % 2 == 0) {
            throw null;
        }
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError isTokenNullOrEmpty() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int state = getMaxErrorTokenRefreshDelayMSec.getValue;
        // Reduces to getValue + 63, so an odd getValue gives an even sum and the call throws
        // NullPointerException.
        int i = (state ^ 0x3f) - ~-(-((state & 0x3f) << 1)) - 1;
        valueOf_2 = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError getTokenRefreshDelaySec() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        getValue = (valueOf_2 + 73) % 128;
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError WAFConfiguration() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int state = getMaxErrorTokenRefreshDelayMSec.valueOf_2;
        int i = (state & 0xf) + (state | 0xf);
        getValue = i % 128;
        // state & 15 plus state | 15 is state + 15, which is odd whenever valueOf_2 is even. The
        // division by zero then throws ArithmeticException. For a valueOf_2 of 1 the sum is 16 and
        // the error is returned.
        if (i % 2 != 0) {
            int i1 = 18 / 0;
        }
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError builder() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        valueOf_2 = (getValue + 23) % 128;
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError isBackgroundRefreshEnabled() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int state = getMaxErrorTokenRefreshDelayMSec.valueOf_2;
        int i = state & ~0x1d | ~state & 0x1d;
        int i1 = (state & 0x1d) << 1;
        int i2 = (i & i1) + (i1 | i);
        getValue = i2 % 128;
        // The sum is valueOf_2 + 29, so an even valueOf_2 gives an odd sum and a
        // NullPointerException.
        if (i2 % 2 != 0) {
            throw null;
        }
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError getApplicationIntegrationURL() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int state = getMaxErrorTokenRefreshDelayMSec.valueOf_2;
        int i = state ^ 0x4f;
        // Reduces to valueOf_2 + 79, so an even valueOf_2 makes the division by zero below throw
        // ArithmeticException.
        int i1 = ((state & 0x4f | i) << 1) - ~-i - 1;
        getValue = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 50 / 0;
        }
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError getApplicationIntegrationURLObject() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int state = getMaxErrorTokenRefreshDelayMSec.valueOf_2;
        int i = state & 0x19;
        // The two terms are state ^ 0x19 and twice their common bits, giving valueOf_2 + 25; an
        // even valueOf_2 makes the call throw.
        int i1 = ((state | 0x19) & ~i) + (i << 1);
        getValue = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError getMaxRetryCount() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int state = getMaxErrorTokenRefreshDelayMSec.getValue;
        // 2(s | 0x3a) - (s ^ 0x3a) is s + 58, and the trailing - 1 makes the step getValue + 57
        // modulo 128.
        valueOf_2 = (((state | 0x3a) << 1) - (state ^ 0x3a) - 1) % 128;
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError isSetTokenCookie() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        // -2 - ~x equals x - 1, so getValue becomes valueOf_2 + 49 modulo 128. A valueOf_2 of 100
        // gives 149 and then 21.
        getValue = (-2 - ~(valueOf_2 + 50)) % 128;
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError WAFConfiguration$ApplicationIntegrationURL() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int state = getMaxErrorTokenRefreshDelayMSec.getValue;
        int i = state & 0x13;
        int i1 = state ^ 0x13 | i;
        // i1 is state | 0x13, and adding it to state & 0x13 gives getValue + 19 modulo 128.
        valueOf_2 = ((i ^ i1) + ((i1 & i) << 1)) % 128;
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError getCookieDomain() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int state = getMaxErrorTokenRefreshDelayMSec.valueOf_2;
        // Reduces to valueOf_2 + 1, so 127 wraps to 0.
        getValue = ((state ^ 1) + ((state & 1) << 1)) % 128;
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError getTokenCookiePath() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int state = getMaxErrorTokenRefreshDelayMSec.getValue;
        int i = (state ^ 0x69 | state & 0x69) << 1;
        int i1 = -(~state & 0x69 | state & ~0x69);
        // i + i1 is getValue + 105, computed here as ((i | i1) << 1) - (i ^ i1).
        valueOf_2 = (((i | i1) << 1) - (i1 ^ i)) % 128;
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError WAFConfiguration$1() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int state = getMaxErrorTokenRefreshDelayMSec.valueOf_2;
        int i = state & 0x11;
        // Reduces to valueOf_2 + 17 modulo 128, with no parity check.
        getValue = (i - ~(state ^ 0x11 | i) - 1) % 128;
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError getDomainName() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int state = getMaxErrorTokenRefreshDelayMSec.getValue;
        int i = (state ^ 0x1d | state & 0x1d) << 1;
        int i1 = -(~state & 0x1d | state & ~0x1d);
        int i2 = (i & i1) + (i1 | i);
        valueOf_2 = i2 % 128;
        // The sum is getValue + 29, which is even when getValue is odd, and then
        // NullPointerException is thrown.
        if (i2 % 2 == 0) {
            throw null;
        }
        return error;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError maxErrorTokenRefreshDelayMSec() {
        com.amazonaws.waf.mobilesdk.a.SDKError error = new com.amazonaws.waf.mobilesdk.a.SDKError("");
        int state = getMaxErrorTokenRefreshDelayMSec.getValue;
        int i = ((state ^ 0x11 | state & 0x11) << 1) - (~state & 0x11 | state & ~0x11);
        valueOf_2 = i % 128;
        // Reduces to getValue + 17, so an odd getValue gives an even sum and the division by zero
        // throws ArithmeticException.
        if (i % 2 == 0) {
            int i1 = 89 / 0;
        }
        return error;
    }
}
