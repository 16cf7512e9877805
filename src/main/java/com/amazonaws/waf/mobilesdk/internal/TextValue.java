/*
 * Wraps one immutable string and gives it value-style equals, hashCode and toString, while these
 * calls also step a group of shared static counters modulo 128 whose parity picks the branch
 * taken. decode turns an encoded char array into text by running 16 mixing rounds over each pair
 * of chars, where each round's mixing step is a method found by reflection and kept in
 * ReflectionCache.methodCache, then keeps the first length chars. toString builds its prefix and
 * suffix through decode. Because the counters are static, the branch any call takes depends on
 * earlier calls on every instance.
 */
package com.amazonaws.waf.mobilesdk.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import com.ixtafen.crypto.DecodeCursor;
import com.amazonaws.waf.mobilesdk.loader.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Map;

public final class TextValue {

    // State counters that steer several branches of the methods below.
    public static int decodeCounter;
    /**
     * Advanced modulo 128 inside decode; the parity of decodeSeed plus 29 picks decode's opening
     * branch.
     */
    public static int decodeSeed = 1;
    /**
     * Used in the first half of each decode round after XOR with a 64-bit constant and narrowing
     * to char, so changing it changes every decoded string.
     */
    public static char firstRoundKey = '\uaf47';
    /**
     * Stepped by textValue, hashCode and equals; its parity plus an offset selects branches there.
     */
    public static int stateCounter = 1;
    /**
     * Receives the intermediate counter value of most of these methods and seeds stateCounter in
     * hashCode.
     */
    public static int lastState;
    /**
     * Passed as the fourth argument to the reflective call in the first half of each round.
     */
    public static char firstMixKey = '\u23f8';
    /**
     * Passed as the fourth argument to the reflective call in the second half of each round.
     */
    public static char secondMixKey = '\u61db';
    /**
     * Counterpart of firstRoundKey for the second half of each round.
     */
    public static char secondRoundKey = '\u3c40';

    /**
     * Stores the reference as given; a null text is accepted and handled by equals and hashCode.
     */
    public TextValue(final String text) {
        this.text = text;
    }

    public final String text;

    @java.lang.Override()
    public boolean equals(final java.lang.Object obj) {
        if (obj == this) return true;
        // Null and any non-TextValue take this path, since instanceof is false for null.
        if (!(obj instanceof TextValue)) {
            int next = (lastState = (stateCounter + 11) % 128) + 57;
            stateCounter = next % 128;
            if (next % 2 == 0) throw null;
            return false;
        }
        final TextValue other = (TextValue)obj;
        // Reads through textValue rather than the field, so the counters advance as part of the
        // comparison.
        final String thisText = this.textValue();
        final String otherText = other.textValue();
        // Null-safe comparison: two instances holding null text count as equal.
        if (thisText == null ? otherText == null : thisText.equals(otherText)) return true;
        lastState = (stateCounter + 75) % 128;
        return false;
    }

    @java.lang.Override()
    public int hashCode() {
        stateCounter = (lastState + 23) % 128;
        // The hash is 59 plus the text's hash; for null text the added constant is 43 or 2 by
        // counter parity, e.g. stateCounter 5 gives next 122, even, so the hash is 102.
        int PRIME = 59;
        final java.lang.Object $text = this.textValue();
        int textHash;
        if ($text == null) {
            int next = stateCounter + 117;
            lastState = next % 128;
            textHash = next % 2 == 0 ? 43 : 2;
        } else {
            textHash = $text.hashCode();
        }
        return PRIME + textHash;
    }

    @java.lang.Override()
    public java.lang.String toString() {
        StringBuilder builder = new StringBuilder();
        // For any minimum fling velocity below 65536 the shift yields 0, so the prefix length is
        // 24.
        int prefixLength = 24 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] prefix = new Object[1];
        decode("", prefixLength, prefix);
        builder.append(((String) prefix[0]).intern()).append(textValue());
        // resolveOpacity returns its first argument when both are equal, so this gives 0 plus 1, a
        // suffix length of 1.
        int suffixLength = Drawable.resolveOpacity(0, 0) + 1;
        Object[] suffix = new Object[1];
        decode("", suffixLength, suffix);
        String result = builder.append(((String) suffix[0]).intern()).toString();
        lastState = (stateCounter + 71) % 128;
        return result;
    }

    /**
     * Both branches return the same field; only the counters differ in effect, e.g. stateCounter 1
     * gives next 2 (even), lastState 2, then stateCounter (2 + 65) % 128 = 67.
     */
    public String textValue() {
        int next = stateCounter + 1;
        int state = next % 128;
        lastState = state;
        String result;
        if (next % 2 != 0) {
            result = this.text;
            int trap = 55 / 0;
        } else {
            result = this.text;
        }
        state += 65;
        stateCounter = state % 128;
        return result;
    }

    // Decodes an encrypted string two chars at a time; the round functions are resolved by reflection.
    public static void decode(String str, int length, Object[] out) {
        try {
            int seedStep = decodeSeed + 29;
            decodeCounter = seedStep % 128;
            if (seedStep % 2 != 0) {
                int trap = 91 / 0;
            }
            // A null str leaves chars null, and the next chars.length throws NullPointerException,
            // which the outer catch rethrows unchanged.
            char[] chars = str == null ? null : str.toCharArray();
            DecodeCursor cursor = new DecodeCursor();
            // Output has the input's length and is written two chars at a time, so the input
            // length must be even for the pair reads to stay in bounds.
            char[] decoded = new char[chars.length];
            // The cursor starts at zero and is advanced only by the reflective call at the end of
            // each pair.
            cursor.position = 0;
            char[] pair = new char[2];
            decodeSeed = (decodeCounter + 81) % 128;
            while (cursor.position < chars.length) {
                int position = cursor.position;
                int step = decodeCounter + 105;
                decodeSeed = step % 128;
                // sum starts at 58224 and drops by 40503 per round in int arithmetic, e.g. 17721
                // after round one and -22782 after round two.
                int sum = 58224;
                if (step % 2 == 0) {
                    pair[0] = chars[position];
                    pair[1] = chars[position / 0];
                } else {
                    pair[0] = chars[position];
                    pair[1] = chars[position + 1];
                }
                // Each round first replaces pair[1] from pair[0], then pair[0] from that new
                // pair[1]; swapping the order would change the result.
                for (int round = 0; round < 16; round++) {
                    char right = pair[1];
                    char left = pair[0];
                    // Java binds + tighter than ^, so this is (left + sum) XOR ((left << 4) + key
                    // char).
                    int mixed = left + sum ^ (left << 4) + (char) (int) (firstRoundKey ^ 0x881c247f9a550380L);
                    int shifted = left >>> 5;
                    char mixKey = firstMixKey;
                    Map cache;
                    char newRight;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) mixKey;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) right;
                        // Looked up by a fixed int key; on a miss the class is loaded, the
                        // four-int static method resolved, and cached for later rounds and calls.
                        cache = ReflectionCache.methodCache;
                        Object method = cache.get(-406600959);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass(169 - TextUtils.lastIndexOf("", '0', 0),
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 68,
                                    (char) (TextUtils.getOffsetAfter("", 0) + 39424));
                            Class[] types = new Class[4];
                            Class<Integer> intType = int.class;
                            types[0] = intType;
                            types[1] = intType;
                            types[2] = intType;
                            types[3] = intType;
                            method = owner.getMethod("", types);
                            cache.put(-406600959, method);
                        }
                        // Invoked statically with a null receiver; the four boxed ints go in and a
                        // boxed Character comes back.
                        newRight = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflection wraps the callee's exception, so its cause is rethrown to
                        // surface the original; without a cause the caught one is rethrown.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[1] = newRight;
                    char newRightLeft = pair[0];
                    int mixed2 = newRight + sum ^ (newRight << 4) + (char) (int) (secondRoundKey ^ 0x881c247f9a550380L);
                    int shifted2 = newRight >>> 5;
                    char mixKey2 = secondMixKey;
                    char newLeft;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) mixKey2;
                        args[2] = shifted2;
                        args[1] = mixed2;
                        args[0] = (int) newRightLeft;
                        // Same cache key as the first half, so the method stored there is normally
                        // found here and the load below is skipped.
                        Object method = cache.get(-406600959);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass((ViewConfiguration.getKeyRepeatTimeout() >> 16)
                                    + 170, TextUtils.indexOf("", "") + 68, (char) (Color.alpha(0) + 39424));
                            Class[] types = new Class[4];
                            Class<Integer> intType = int.class;
                            types[0] = intType;
                            types[1] = intType;
                            types[2] = intType;
                            types[3] = intType;
                            method = owner.getMethod("", types);
                            cache.put(-406600959, method);
                        }
                        newLeft = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[0] = newLeft;
                    sum -= 40503;
                }
                // The pair is written at the cursor's current position before the cursor is moved
                // on.
                int writeAt = cursor.position;
                decoded[writeAt] = pair[0];
                decoded[writeAt + 1] = pair[1];
                try {
                    Object[] args = new Object[2];
                    // The same cursor is passed as both arguments to the advancing method.
                    args[1] = cursor;
                    args[0] = cursor;
                    Map cache = ReflectionCache.methodCache;
                    Object method = cache.get(829015240);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(Gravity.getAbsoluteGravity(0, 0),
                                (ViewConfiguration.getScrollBarSize() >> 8) + 44,
                                (char) (-1 - ImageFormat.getBitsPerPixel(0))))
                                .getMethod("", Object.class, Object.class);
                        cache.put(829015240, method);
                    }
                    // advances the cursor to the next pair
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Keeps only the first length chars; a length above the decoded length throws
            // StringIndexOutOfBoundsException, rethrown by the catch below.
            out[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            // Rethrows any Throwable, checked ones included, without declaring it; the
            // RuntimeException return type only lets this be written as a throw.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original Throwable is thrown as-is and the method
     * never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
