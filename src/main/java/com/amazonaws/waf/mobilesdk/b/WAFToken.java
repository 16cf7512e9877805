/*
 * Forwards to the loader's ClassResolver: the map field holds the reference memberCache had when
 * this class was initialised, and SDKError passes its arguments unchanged to loadClass.
 */
package com.amazonaws.waf.mobilesdk.b;

import com.amazonaws.waf.mobilesdk.loader.ClassResolver;

import java.util.Map;

/**
 * The resolver under its obfuscated name; shares ClassResolver's cache.
 */
public final class WAFToken {

    public static final Map WAFConfiguration$ApplicationIntegrationURL = ClassResolver.memberCache;

    private WAFToken() {
    }

    public static Object SDKError(int offset, int length, char key) {
        return ClassResolver.loadClass(offset, length, key);
    }
}
