/*
 * Turns an integer key into a format string through a per-character transform, then fills that
 * pattern with two values. The static initializer sets the shared 64-bit value WAFToken_2 through
 * values(), and a() reads it to mix each character. getValue() asks a() for the pattern and passes
 * it to String.format. The per-character work is done by two static helper methods found by
 * reflection and cached in a map held by the WAFToken class of package b. The int fields $10, $11,
 * values and getValue are counters that each call steps modulo 128.
 */
package com.amazonaws.waf.mobilesdk.c;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazonaws.waf.mobilesdk.a.valueOf$getValue;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class SDKError {
    public static int $10;
    public static int $11 = 1;
    public static long WAFToken_2;
    public static int values = 1;
    public static int getValue;

    static {
        // This must run first, because a() mixes every character with WAFToken_2, which stays zero
        // until values() sets it.
        values();
        // The results of these framework calls, and of the UUID list and map built below, are not
        // kept.
        AudioTrack.getMinVolume();
        ViewConfiguration.getKeyRepeatTimeout();
        View.MeasureSpec.getSize(0);
        TextUtils.indexOf("", "", 0, 0);
        android.os.Process.getGidForName("");
        TextUtils.lastIndexOf("", '0', 0, 0);
        android.os.Process.getThreadPriority(0);
        Color.argb(0, 0, 0, 0);
        TextUtils.indexOf("", '0');
        ViewConfiguration.getJumpTapTimeout();
        Collections.unmodifiableList(Arrays.asList(new UUID[]{new UUID(-1301668207276963122L, -6645017420763422227L),
                new UUID(-1301668207276963122L, -6645017420763422227L),
                new UUID(1186680826959645954L, -5988876978535335093L),
                new UUID(-2129748144642739255L, 8654423357094679310L)}));
        new HashMap<>();
        // With values at its initial 1, i is 76, so getValue becomes 76 and class loading
        // finishes. An odd sum would make the initializer throw NullPointerException, and the
        // class would then fail to load with ExceptionInInitializerError.
        int i = values + 75;
        getValue = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Asks a() for the pattern, using a key derived from the zoom-controls timeout. It then
     * formats value and str into that pattern in that order, so a pattern with bad placeholders
     * makes String.format throw.
     */
    public static String getValue(valueOf$getValue value, String str) {
        values = (getValue + 79) % 128;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The key is 42534 minus the sign of the timeout: a positive timeout gives 42533, zero
        // gives 42534 and a negative one gives 42535.
        int i = 42534 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        Object[] out = new Object[1];
        a("", i, out);
        String format = String.format(((String) out[0]).intern(), value, str);
        values = (getValue + 9) % 128;
        return format;
    }

    // Transforms each character with the key through reflectively resolved helpers; the result is stored in out[0].
    public static void a(String input, int key, Object[] out) {
        // Every throwable, checked or not, reaches the outer catch and is rethrown unchanged
        // through rethrow$, so callers see the original exception type.
        try {
            // A null input leaves chars null, so reading chars.length below throws
            // NullPointerException.
            char[] chars = (char[]) (input != null ? input.toCharArray() : input);
            // The state object carries the key and, in its SDKError field, the running index. Both
            // reflective helpers receive it, and both loops read the index from it rather than
            // from a local counter.
            com.a.e.values state = new com.a.e.values();
            state.getValue = key;
            int length = chars.length;
            long[] transformed = new long[length];
            state.SDKError = 0;
            $11 = ($10 + 33) % 128;
            // Nothing in this method increments state.SDKError. Each pass therefore moves on only
            // through the second helper, cached under -353669740, which receives the state object.
            // The loop ends once the index reaches chars.length.
            while (true) {
                int i = state.SDKError;
                if (i < chars.length) {
                    int i1 = $11 + 53;
                    $10 = i1 % 128;
                    // The parity of $11 + 53 picks how the helper's result is reduced. An odd sum
                    // takes a remainder by WAFToken_2 + 7654406209155703047; an even one XORs with
                    // a mask built from WAFToken_2. $11 does not change inside the loop, so every
                    // character takes the same branch.
                    if (i1 % 2 != 0) {
                        char ch = chars[i];
                        Map map;
                        long longValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = state;
                            args[1] = state;
                            args[0] = (int) ch;
                            // Resolved methods are cached by integer id. On a miss, the class
                            // comes from WAFToken.SDKError with arguments computed from framework
                            // calls on zero inputs, and the method is stored so later lookups skip
                            // reflection.
                            map = com.amazonaws.waf.mobilesdk.b.WAFToken.WAFConfiguration$ApplicationIntegrationURL;
                            Object method = map.get(37765458);
                            if (method == null) {
                                method = ((Class) com.amazonaws.waf.mobilesdk.b.WAFToken.SDKError(Drawable.resolveOpacity(0,
                                        0), 44 - KeyEvent.getDeadChar(0, 0),
                                        (char) ExpandableListView.getPackedPositionType(0L)))
                                        .getMethod("", int.class, Object.class, Object.class);
                                map.put(37765458, method);
                            }
                            // The helper is static, so invoke gets a null receiver; a result that
                            // is not a Long fails the cast.
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // Java's remainder keeps the sign of longValue, so a negative result stays
                        // negative until the later narrowing to char.
                        transformed[i] = longValue % (WAFToken_2 - -7654406209155703047L);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = map.get(-353669740);
                            if (method == null) {
                                int i2 = 169 - TextUtils.lastIndexOf("", '0', 0, 0);
                                int i3 = 67 - ExpandableListView.getPackedPositionChild(0L);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class) com.amazonaws.waf.mobilesdk.b.WAFToken.SDKError(i2, i3,
                                        (char) (39425 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))))
                                        .getMethod("", Object.class, Object.class);
                                map.put(-353669740, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    char ch = chars[i];
                    Map map;
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) ch;
                        map = com.amazonaws.waf.mobilesdk.b.WAFToken.WAFConfiguration$ApplicationIntegrationURL;
                        Object method = map.get(37765458);
                        if (method == null) {
                            int indexOf = TextUtils.indexOf("", "", 0);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) com.amazonaws.waf.mobilesdk.b.WAFToken.SDKError(indexOf,
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 43,
                                    (char) (-1 - TextUtils.indexOf("", '0'))))
                                    .getMethod("", int.class, Object.class, Object.class);
                            map.put(37765458, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    transformed[i] = longValue ^ (WAFToken_2 ^ 0x95c6161b88badef9L);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = map.get(-353669740);
                        if (method == null) {
                            method = ((Class) com.amazonaws.waf.mobilesdk.b.WAFToken.SDKError(ExpandableListView.getPackedPositionGroup(0L)
                                    + 170, 68 - KeyEvent.getDeadChar(0, 0), (char) (View.resolveSize(0, 0) + 39424)))
                                    .getMethod("", Object.class, Object.class);
                            map.put(-353669740, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Second pass: each transformed value is narrowed to a char, keeping only its low
                // 16 bits. For example, 65601 (0x10041) becomes 0x41.
                char[] result = new char[length];
                // The reset is needed because the first pass left the shared index at
                // chars.length.
                state.SDKError = 0;
                while (true) {
                    int i1 = state.SDKError;
                    if (i1 < chars.length) {
                        $10 = ($11 + 37) % 128;
                        result[i1] = (char) (int) transformed[i1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map map = com.amazonaws.waf.mobilesdk.b.WAFToken.WAFConfiguration$ApplicationIntegrationURL;
                            Object method = map.get(-353669740);
                            if (method == null) {
                                int i2 = 170 - ExpandableListView.getPackedPositionGroup(0L);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class) com.amazonaws.waf.mobilesdk.b.WAFToken.SDKError(i2,
                                        68 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                        (char) (TextUtils.getCapsMode("", 0, 0) + 39424)))
                                        .getMethod("", Object.class, Object.class);
                                map.put(-353669740, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // The result goes back through out[0], so callers must pass an array with at
                    // least one slot.
                    out[0] = new String(result);
                    return;
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Sets the 64-bit value that both branches of a() mix into each character.
     */
    public static void values() {
        WAFToken_2 = -6209572310804404905L;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it does no check at run time and checked
        // exceptions pass through. The RuntimeException return type only lets callers write throw
        // rethrow$(...); no value is ever returned.
        throw (T) thrown;
    }
}
