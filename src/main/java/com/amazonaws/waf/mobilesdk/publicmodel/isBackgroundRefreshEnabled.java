/*
 * Serializes a getMaxErrorTokenRefreshDelayMSec model to JSON through Gson's TypeAdapter, while
 * reading always ends in an exception. write hands the model to values, which emits one name-value
 * pair taken from SDKError() and then a second entry from getValue(). That second entry is either
 * a nested object of string pairs or a plain string. Each fixed field name comes from a, which
 * runs two-char blocks through sixteen Feistel-style rounds; the round function is a static method
 * found by reflection and cached in a map shared with other classes. The public static ints are
 * counters that most calls rewrite, and the modulo keeps them in 0..127.
 */
package com.amazonaws.waf.mobilesdk.publicmodel;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;

public final class isBackgroundRefreshEnabled extends TypeAdapter {
    public static int $10;
    public static int $11 = 1;
    /**
     * The four char fields are the key parts read by a: SDKError and getValue are used as they
     * are, while WAFToken_2 and values are first XORed with a long constant and cut to their low
     * 16 bits.
     */
    public static char SDKError = '\ua464';
    public static int WAFConfiguration = 1;
    public static char WAFToken_2 = '\u9cbf';
    public static char getValue = '\u81f4';
    public static int valueOf;
    public static char values = '\u2a3b';

    @Override
    public final Object read(JsonReader reader) {
        // Both branches reach valueOf(), which throws, so read never returns a value; the only
        // lasting effect is the counter update.
        int step = WAFConfiguration + 11;
        valueOf = step % 128;
        if (step % 2 != 0) {
            valueOf();
            throw null;
        }
        return valueOf();
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // The value is cast to the model type, so passing any other object ends in a
        // ClassCastException before anything is written.
        WAFConfiguration = (valueOf + 91) % 128;
        values(writer, (getMaxErrorTokenRefreshDelayMSec) value);
        WAFConfiguration = (valueOf + 37) % 128;
    }

    // Reading is not supported by this adapter.
    public static getMaxErrorTokenRefreshDelayMSec valueOf() {
        // The computed length is how many chars a keeps from its output, and the decoded text
        // becomes the exception message.
        int length = 41 - TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] decoded = new Object[1];
        a("", length, decoded);
        String message = ((String) decoded[0]).intern();
        throw new UnsupportedOperationException(message);
    }

    /**
     * model must be non-null, and getValue() must return either a Map or a String; the first
     * name-value pair is written before that check is made.
     */
    public static void values(JsonWriter writer, getMaxErrorTokenRefreshDelayMSec model) throws IOException {
        int step = valueOf + 109;
        WAFConfiguration = step % 128;
        Object value;
        mapCase: {
            // Both branches open the object and write SDKError() under the first name in the same
            // way; they differ only in how they compute the length passed to a.
            if (step % 2 == 0) {
                writer.beginObject();
                float minVolume = AudioTrack.getMinVolume();
                int length = (minVolume > 2.0F ? 1 : minVolume == 2.0F ? 0 : -1) * 5;
                Object[] decoded = new Object[1];
                a("", length, decoded);
                writer.name(((String) decoded[0]).intern()).value(model.SDKError());
                value = model.getValue();
                // A value that is not a Map breaks out of the labeled block and goes on to the
                // string handling below.
                if (!(value instanceof Map)) {
                    break mapCase;
                }
            } else {
                writer.beginObject();
                float minVolume = AudioTrack.getMinVolume();
                int length = 4 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                Object[] decoded = new Object[1];
                a("", length, decoded);
                writer.name(((String) decoded[0]).intern()).value(model.SDKError());
                value = model.getValue();
                if (!(value instanceof Map)) {
                    break mapCase;
                }
            }
            // KeyEvent.getMaxKeyCode() is far below 65536, so the shift gives 0 and the length is
            // 5; the string case at the end computes 5 the same way, so both shapes use the same
            // second name.
            int length = 5 - (KeyEvent.getMaxKeyCode() >> 16);
            Object[] decoded = new Object[1];
            a("", length, decoded);
            writer.name(((String) decoded[0]).intern());
            writer.beginObject();
            // Every key and value is cast to String, so a map holding any other type fails with
            // ClassCastException partway through; entries are written in the map's iteration
            // order.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) value).entrySet()) {
                writer.name((String) entry.getKey()).value((String) entry.getValue());
                valueOf = (WAFConfiguration + 109) % 128;
            }
            // The nested object closes first and the outer one second, so the method returns here
            // with the writer balanced.
            writer.endObject();
            writer.endObject();
            return;
        }
        // Any other value, null included (null is not an instance of String), throws
        // IllegalArgumentException while the outer object is still open on the writer.
        if (!(value instanceof String)) {
            int length = TextUtils.lastIndexOf("", '0', 0, 0) + 39;
            Object[] decoded = new Object[1];
            a("", length, decoded);
            String message = ((String) decoded[0]).intern();
            throw new IllegalArgumentException(message);
        }
        WAFConfiguration = (valueOf + 49) % 128;
        // Process ids stay below 2^22, so the shift gives 0 and the length is 5.
        int length = 5 - (android.os.Process.myPid() >> 22);
        Object[] decoded = new Object[1];
        a("", length, decoded);
        writer.name(((String) decoded[0]).intern()).value((String) model.getValue());
        writer.endObject();
    }

    // Decodes an obfuscated string of the given length into result[0].
    public static void a(String encoded, int length, Object[] result) {
        // All work is wrapped so that any Throwable, checked reflection errors included, leaves
        // through rethrowUnchecked without change.
        try {
            int step = ($10 + 83) % 128;
            $11 = step;
            Object source;
            // A null input stays null, and reading input.length below then throws
            // NullPointerException.
            if (encoded != null) {
                step += 49;
                $10 = step % 128;
                if (step % 2 != 0) {
                    encoded.toCharArray();
                    throw null;
                }
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            // state.valueOf is the start index of the current block; only the reflected advance
            // call below moves it, so the loop's end depends on that call.
            com.a.e.isTokenNullOrEmpty state = new com.a.e.isTokenNullOrEmpty();
            char[] output = new char[input.length];
            state.valueOf = 0;
            char[] block = new char[2];
            while (true) {
                int index = state.valueOf;
                if (index < input.length) {
                    // Each block reads two chars, so input must have an even length, or
                    // input[index] after the increment goes out of bounds.
                    block[0] = input[index];
                    index++;
                    block[1] = input[index];
                    // sum starts again at 58224 for each block and falls by 40503 per round, so
                    // after the sixteenth round it is 58224 − 16×40503 = −589824.
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        $10 = ($11 + 71) % 128;
                        char right = block[1];
                        char left = block[0];
                        // By Java precedence this is (left + sum) XOR ((left << 4) + key), where
                        // key is the low 16 bits of WAFToken_2 XOR the long constant.
                        int mixed = left + sum ^ (left << 4) + (char) (int) (WAFToken_2 ^ 0x881c247f9a550380L);
                        int shifted = left >>> 5;
                        char keyPart = SDKError;
                        Map methodCache;
                        char newRight;
                        try {
                            Object[] arguments = new Object[4];
                            arguments[3] = (int) keyPart;
                            arguments[2] = shifted;
                            arguments[1] = mixed;
                            arguments[0] = (int) right;
                            // The method cache is a map keyed by int ids. On a miss, the class
                            // comes from WAFToken.SDKError, its four-int method is looked up, and
                            // the result is stored for later calls.
                            methodCache = com.amazonaws.waf.mobilesdk.b.WAFToken.WAFConfiguration$ApplicationIntegrationURL;
                            Object method = methodCache.get(-406600959);
                            if (method == null) {
                                Class cipherClass = (Class) com.amazonaws.waf.mobilesdk.b.WAFToken.SDKError(169
                                        - ExpandableListView.getPackedPositionChild(0L),
                                        68 - TextUtils.indexOf("", "", 0, 0),
                                        (char) ((ViewConfiguration.getTapTimeout() >> 16) + 39424));
                                Class[] parameterTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                parameterTypes[0] = intType;
                                parameterTypes[1] = intType;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = intType;
                                method = cipherClass.getMethod("", parameterTypes);
                                methodCache.put(-406600959, method);
                            }
                            // The reflected call returns a boxed Character, which becomes the new
                            // right half of the block.
                            newRight = (Character) ((Method) method).invoke(null, arguments);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        block[1] = newRight;
                        char leftHalf = block[0];
                        // The second half-round must use the right half that was just updated,
                        // together with the values and getValue key parts, to produce the new left
                        // half.
                        int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (values ^ 0x881c247f9a550380L);
                        int shiftedRight = newRight >>> 5;
                        char rightKeyPart = isBackgroundRefreshEnabled.getValue;
                        char newLeft;
                        try {
                            Object[] arguments = new Object[4];
                            arguments[3] = (int) rightKeyPart;
                            arguments[2] = shiftedRight;
                            arguments[1] = mixedRight;
                            arguments[0] = (int) leftHalf;
                            // This lookup uses the same id as the first one, so after the first
                            // round it finds the cached method.
                            Object method = methodCache.get(-406600959);
                            if (method == null) {
                                Class cipherClass = (Class) com.amazonaws.waf.mobilesdk.b.WAFToken.SDKError(View.MeasureSpec.getSize(0)
                                        + 170, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 68,
                                        (char) (39424 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)));
                                Class[] parameterTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                parameterTypes[0] = intType;
                                parameterTypes[1] = intType;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = intType;
                                method = cipherClass.getMethod("", parameterTypes);
                                methodCache.put(-406600959, method);
                            }
                            newLeft = (Character) ((Method) method).invoke(null, arguments);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        block[0] = newLeft;
                        sum -= 40503;
                    }
                    // The block is written back at the same position it was read from, so output
                    // has the same layout as input.
                    int position = state.valueOf;
                    output[position] = block[0];
                    output[position + 1] = block[1];
                    // Advances the state to the next block.
                    try {
                        Object[] arguments = new Object[2];
                        arguments[1] = state;
                        arguments[0] = state;
                        Map methodCache = com.amazonaws.waf.mobilesdk.b.WAFToken.WAFConfiguration$ApplicationIntegrationURL;
                        Object method = methodCache.get(829015240);
                        if (method == null) {
                            method = ((Class) com.amazonaws.waf.mobilesdk.b.WAFToken.SDKError(ViewConfiguration.getPressedStateDuration()
                                    >> 16, 44 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                    (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                    .getMethod("", Object.class, Object.class);
                            methodCache.put(829015240, method);
                        }
                        ((Method) method).invoke(null, arguments);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    $10 = ($11 + 55) % 128;
                    continue;
                }
                // Only the first length chars are kept; a length below zero or above the input
                // length throws StringIndexOutOfBoundsException.
                result[0] = new String(output, 0, length);
                return;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * The cast to T is erased, so the throwable leaves unchanged without a checked-exception
     * declaration; the RuntimeException return type only lets callers write throw in front of the
     * call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
