package com.amazonaws.waf.mobilesdk.loader;

import com.amazonaws.waf.mobilesdk.runtime.TaskExecutors;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Resolves the SDK's hidden classes. Callers look a member up in memberCache by its id first and
 * ask loadClass for its class only when it is missing there.
 *
 * The hidden classes live in the SDK's encoded class table, which is not decoded here (owner's
 * rule): loadClass always fails. The cache starts with the members this SDK provides itself, the
 * two executor factories, so a token provider can be created; every request that needs a hidden
 * class ends in an error.
 */
public final class ClassResolver {

    /** Member id to Method or Constructor, shared by every resolver facade of the SDK. */
    public static final Map memberCache = new ConcurrentHashMap();

    static {
        try {
            // Keys are boxed Integers, so lookups must use the same int ids. These two entries are
            // the only members resolvable without loadClass.
            memberCache.put(-766950782, TaskExecutors.class.getMethod("newScheduler"));
            memberCache.put(235062008, TaskExecutors.class.getMethod("newExecutor"));
        } catch (NoSuchMethodException e) {
            // A renamed factory makes this class fail at first use instead of failing a later
            // lookup.
            throw new ExceptionInInitializerError(e);
        }
    }

    private ClassResolver() {
    }

    /**
     * The hidden class stored at offset/length of the class table under key. Always throws: the
     * table is not decoded.
     */
    public static Object loadClass(int offset, int length, char key) {
        // Every argument combination throws; callers reach here only on a cache miss.
        throw new UnsupportedOperationException("Hidden SDK class (" + offset + ", " + length
                + ") is not available: the class table is not decoded");
    }
}
