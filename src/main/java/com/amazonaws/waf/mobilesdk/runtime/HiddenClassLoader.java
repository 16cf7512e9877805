package com.amazonaws.waf.mobilesdk.runtime;

import com.amazonaws.waf.mobilesdk.loader.ClassResolver;

import java.util.Map;

/**
 * The resolver under the name some SDK classes use; shares ClassResolver's cache.
 */
public final class HiddenClassLoader {

    public static final Map methodCache = ClassResolver.memberCache;

    private HiddenClassLoader() {
    }

    public static Object loadClass(int offset, int length, char key) {
        return ClassResolver.loadClass(offset, length, key);
    }
}
