/*
 * Builds a table of handlers keyed by valueOf$valueOf constants, where each handler is a method
 * reference to one of this class's no-argument methods, cast to WAFToken. Every handler that
 * returns gives back a new SDKError built from an empty string. As a side effect it advances one
 * static counter from the other. Most handlers read WAFToken and write valueOf_2, and a few read
 * valueOf_2 and write WAFToken. Both counters are static, so all instances share them, and every
 * new value is reduced modulo 128.
 */
package com.amazonaws.waf.mobilesdk.c;

import android.content.Context;

import com.amazonaws.waf.mobilesdk.a.valueOf$valueOf;

import java.util.HashMap;
import java.util.Map;

public final class values implements WAFConfiguration {
    // Rolling counters, updated on every call.
    public static int WAFToken;
    /**
     * Starts at 1, while WAFToken starts at the int default of 0, so the first handler that adds
     * to WAFToken begins from 0.
     */
    public static int valueOf_2 = 1;

    /**
     * Context passed to the constructor and stored as given; the field is public, so any caller
     * can read or replace it.
     */
    public Context SDKError;

    public values(Context context) {
        this.SDKError = context;
    }

    @Override
    public final Map getMaxErrorTokenRefreshDelayMSec() {
        // A fresh HashMap is built on each call, so callers can change their copy without
        // affecting later calls; if two keys were equal, the later put would replace the earlier
        // handler.
        Map m = new HashMap<>();

        // Each method reference captures this instance, and the target method runs only when a
        // caller invokes the handler, not while the map is being filled.
        m.put(valueOf$valueOf.name, ((WAFToken) this::values));
        m.put(valueOf$valueOf.shutdown, ((WAFToken) this::SDKError));
        m.put(valueOf$valueOf.onTokenResult, ((WAFToken) this::getValue));
        m.put(valueOf$valueOf.WAFTokenResultCallback, ((WAFToken) this::WAFToken));
        m.put(valueOf$valueOf.toString, ((WAFToken) this::valueOf));
        m.put(valueOf$valueOf.equals, ((WAFToken) this::WAFConfiguration));
        m.put(valueOf$valueOf.hashCode, ((WAFToken) this::builder));
        m.put(valueOf$valueOf.getDeclaringClass, ((WAFToken) this::getTokenRefreshDelaySec));
        m.put(valueOf$valueOf.compareTo, ((WAFToken) this::isTokenNullOrEmpty));
        m.put(valueOf$valueOf.notify, ((WAFToken) this::isSetTokenCookie));
        m.put(valueOf$valueOf.wait, ((WAFToken) this::isBackgroundRefreshEnabled));
        m.put(valueOf$valueOf.getClass, ((WAFToken) this::getApplicationIntegrationURLObject));
        m.put(valueOf$valueOf.notifyAll, ((WAFToken) this::getApplicationIntegrationURL));
        m.put(valueOf$valueOf.writeReplace, ((WAFToken) this::getMaxRetryCount));
        m.put(valueOf$valueOf.allGet, ((WAFToken) this::WAFConfiguration$ApplicationIntegrationURL));
        m.put(valueOf$valueOf.builderEmpty, ((WAFToken) this::getDomainName));
        m.put(valueOf$valueOf.codeMax, ((WAFToken) this::getCookieDomain));
        m.put(valueOf$valueOf.wafconfigurationProvider, ((WAFToken) this::getTokenCookiePath));
        m.put(valueOf$valueOf.stringValues, ((WAFToken) this::WAFConfiguration$1));
        m.put(valueOf$valueOf.onValue, ((WAFToken) this::maxRetryCount));

        // Building the map also advances the counter: 2*(c|35) - (c^35) equals c + 35, so with
        // WAFToken at 0, valueOf_2 becomes 35.
        int current = WAFToken;
        valueOf_2 = (((current | 0x23) << 1) - ~-(~current & 0x23 | current & ~0x23) - 1) % 128;

        return m;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError values() {
        com.amazonaws.waf.mobilesdk.a.SDKError result = new com.amazonaws.waf.mobilesdk.a.SDKError("");

        int current = WAFToken;
        // Since (c&67) + (c|67) equals c + 67, this sets valueOf_2 to (WAFToken + 67) % 128, so
        // WAFToken 10 gives 77.
        int shared = current & 0x43;
        valueOf_2 = (shared - ~-(-(current ^ 0x43 | shared)) - 1) % 128;

        return result;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError SDKError() {
        com.amazonaws.waf.mobilesdk.a.SDKError result = new com.amazonaws.waf.mobilesdk.a.SDKError("");

        int current = WAFToken;
        int shared = current & 0x4f;
        int combined = current ^ 0x4f | shared;
        // shared|combined is c|79 and combined^shared is c^79, so next is c + 79; WAFToken 60
        // gives 139, stored as 11.
        int next = ((shared | combined) << 1) - (combined ^ shared);
        valueOf_2 = next % 128;
        if (next % 2 == 0) {
            int unused = 88 / 0;
        }

        return result;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError getValue() {
        com.amazonaws.waf.mobilesdk.a.SDKError result = new com.amazonaws.waf.mobilesdk.a.SDKError("");

        // Works in the other direction, reading valueOf_2 and writing WAFToken; valueOf_2 at its
        // start value of 1 gives 84.
        WAFToken = (valueOf_2 + 83) % 128;

        return result;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError WAFToken() {
        com.amazonaws.waf.mobilesdk.a.SDKError result = new com.amazonaws.waf.mobilesdk.a.SDKError("");

        // Because ~x is -x - 1, -2 - ~(c + 16) equals c + 15; WAFToken 120 gives 135, which is
        // stored as 7.
        valueOf_2 = (-2 - ~(WAFToken + 16)) % 128;

        return result;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError valueOf() {
        com.amazonaws.waf.mobilesdk.a.SDKError result = new com.amazonaws.waf.mobilesdk.a.SDKError("");

        int current = valueOf_2;
        // 2*(c|123) - (c^123) equals c + 123, so valueOf_2 5 gives 128 and WAFToken becomes 0.
        WAFToken = (((current ^ 0x7b | current & 0x7b) << 1) - ~-(~current & 0x7b | current & ~0x7b) - 1) % 128;

        return result;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError WAFConfiguration() {
        com.amazonaws.waf.mobilesdk.a.SDKError result = new com.amazonaws.waf.mobilesdk.a.SDKError("");

        int current = WAFToken;
        // (c&9) + (c|9) equals c + 9, because the shared bits are counted once in each term.
        int next = (current & 9) + (current | 9);
        valueOf_2 = next % 128;
        if (next % 2 == 0) {
            throw null;
        }

        return result;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError builder() {
        com.amazonaws.waf.mobilesdk.a.SDKError result = new com.amazonaws.waf.mobilesdk.a.SDKError("");

        int current = WAFToken;
        // The same identity with 1: valueOf_2 becomes WAFToken + 1 modulo 128, so 127 wraps to 0.
        valueOf_2 = ((current & 1) + (current | 1)) % 128;

        return result;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError getTokenRefreshDelaySec() {
        com.amazonaws.waf.mobilesdk.a.SDKError result = new com.amazonaws.waf.mobilesdk.a.SDKError("");

        int current = WAFToken;
        // XOR gives the sum without carries and the shifted AND adds the carries back, so next is
        // c + 125.
        int next = (current ^ 0x7d) + ((current & 0x7d) << 1);
        valueOf_2 = next % 128;
        if (next % 2 == 0) {
            int unused = 38 / 0;
        }

        return result;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError isTokenNullOrEmpty() {
        com.amazonaws.waf.mobilesdk.a.SDKError result = new com.amazonaws.waf.mobilesdk.a.SDKError("");

        int current = WAFToken;
        // The ~-(-(z)) part equals -z - 1, so next reduces to (c^17) + 2*(c&17), which is c + 17.
        int next = (current & ~0x11 | ~current & 0x11) - ~-(-((current & 0x11) << 1)) - 1;
        valueOf_2 = next % 128;
        if (next % 2 == 0) {
            int unused = 25 / 0;
        }

        return result;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError isSetTokenCookie() {
        com.amazonaws.waf.mobilesdk.a.SDKError result = new com.amazonaws.waf.mobilesdk.a.SDKError("");

        int current = WAFToken;
        // next equals c + 51, so WAFToken 100 gives 151 and valueOf_2 becomes 23.
        int next = ((current | 0x33) << 1) - (current ^ 0x33);
        valueOf_2 = next % 128;
        if (next % 2 == 0) {
            throw null;
        }

        return result;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError isBackgroundRefreshEnabled() {
        com.amazonaws.waf.mobilesdk.a.SDKError result = new com.amazonaws.waf.mobilesdk.a.SDKError("");

        int current = WAFToken;
        // Same form as values() but with 121: valueOf_2 becomes (WAFToken + 121) % 128.
        int shared = current & 0x79;
        valueOf_2 = (shared - ~-(-(current ^ 0x79 | shared)) - 1) % 128;

        return result;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError getApplicationIntegrationURLObject() {
        com.amazonaws.waf.mobilesdk.a.SDKError result = new com.amazonaws.waf.mobilesdk.a.SDKError("");

        int current = valueOf_2;
        // Reads valueOf_2 and writes WAFToken; next is c + 49, so a valueOf_2 of 1 gives 50.
        int next = ((current ^ 0x31 | current & 0x31) << 1) - ~-(~current & 0x31 | current & ~0x31) - 1;
        WAFToken = next % 128;
        if (next % 2 != 0) {
            throw null;
        }

        return result;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError getApplicationIntegrationURL() {
        com.amazonaws.waf.mobilesdk.a.SDKError result = new com.amazonaws.waf.mobilesdk.a.SDKError("");

        int current = WAFToken;
        // Stores (WAFToken + 83) % 128 in valueOf_2.
        valueOf_2 = ((current & 0x53) + (current | 0x53)) % 128;

        return result;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError getMaxRetryCount() {
        com.amazonaws.waf.mobilesdk.a.SDKError result = new com.amazonaws.waf.mobilesdk.a.SDKError("");

        int current = valueOf_2;
        // WAFToken becomes (valueOf_2 + 103) % 128.
        WAFToken = (((current | 0x67) << 1) - (current ^ 0x67)) % 128;

        return result;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError WAFConfiguration$ApplicationIntegrationURL() {
        com.amazonaws.waf.mobilesdk.a.SDKError result = new com.amazonaws.waf.mobilesdk.a.SDKError("");

        int current = valueOf_2;
        // next is c + 7 by the XOR-plus-carry identity, and it is written into WAFToken.
        int next = (current ^ 7) - ~-(-((current & 7) << 1)) - 1;
        WAFToken = next % 128;
        if (next % 2 != 0) {
            throw null;
        }

        return result;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError getDomainName() {
        com.amazonaws.waf.mobilesdk.a.SDKError result = new com.amazonaws.waf.mobilesdk.a.SDKError("");

        int current = valueOf_2;
        // The sum form adds 10 and the trailing -1 brings it back to 9, so WAFToken becomes
        // (valueOf_2 + 9) % 128.
        WAFToken = ((current & 0xa) + (current | 0xa) - 1) % 128;

        return result;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError getCookieDomain() {
        com.amazonaws.waf.mobilesdk.a.SDKError result = new com.amazonaws.waf.mobilesdk.a.SDKError("");

        int current = WAFToken;
        // flipped is c^85 and carry is 2*(c&85); the next line adds them as 2*(a|b) - (a^b),
        // giving c + 85 in total.
        int flipped = current & ~0x55 | ~current & 0x55;
        int carry = -(-((current & 0x55) << 1));
        valueOf_2 = (((flipped | carry) << 1) - (carry ^ flipped)) % 128;

        return result;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError getTokenCookiePath() {
        com.amazonaws.waf.mobilesdk.a.SDKError result = new com.amazonaws.waf.mobilesdk.a.SDKError("");

        // Plain addition: WAFToken 100 yields 133, so valueOf_2 becomes 5.
        valueOf_2 = (WAFToken + 33) % 128;

        return result;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError WAFConfiguration$1() {
        com.amazonaws.waf.mobilesdk.a.SDKError result = new com.amazonaws.waf.mobilesdk.a.SDKError("");

        int current = WAFToken;
        // next equals c + 57, the OR-doubled-minus-XOR form of the sum.
        int next = ((current ^ 0x39 | current & 0x39) << 1) - (~current & 0x39 | current & ~0x39);
        valueOf_2 = next % 128;
        if (next % 2 == 0) {
            int unused = 23 / 0;
        }

        return result;
    }

    public final com.amazonaws.waf.mobilesdk.a.SDKError maxRetryCount() {
        com.amazonaws.waf.mobilesdk.a.SDKError result = new com.amazonaws.waf.mobilesdk.a.SDKError("");

        int current = WAFToken;
        // flipped and carry split c + 5 into its no-carry and carry parts, and the line after adds
        // them back as (a^b) + 2*(a&b).
        int flipped = current & ~5 | ~current & 5;
        int carry = (current & 5) << 1;
        int next = (flipped ^ carry) + ((carry & flipped) << 1);
        valueOf_2 = next % 128;
        if (next % 2 == 0) {
            int unused = 63 / 0;
        }

        return result;
    }
}
