package com.amazonaws.waf.mobilesdk.loader;

import java.util.Map;

/**
 * The resolver under the name some SDK classes use; shares ClassResolver's cache.
 */
public final class ReflectionCache {

    /**
     * The same map object, so an entry put through either name is seen through both.
     */
    public static final Map methodCache = ClassResolver.memberCache;

    private ReflectionCache() {
    }

    public static Object loadClass(int offset, int length, char key) {
        return ClassResolver.loadClass(offset, length, key);
    }
}
