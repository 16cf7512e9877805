package com.amazonaws.waf.mobilesdk.internal;

import java.util.Map;

/**
 * The resolver under the name some SDK classes use; shares the loader's cache.
 */
public final class ClassResolver {

    /**
     * This is the same map object as the loader's memberCache, and so also the one behind
     * b.WAFToken's field.
     */
    public static final Map methodCache = com.amazonaws.waf.mobilesdk.loader.ClassResolver.memberCache;

    private ClassResolver() {
    }

    /**
     * Passes the arguments to the loader unchanged.
     */
    public static Object resolveClass(int offset, int length, char key) {
        return com.amazonaws.waf.mobilesdk.loader.ClassResolver.loadClass(offset, length, key);
    }
}
