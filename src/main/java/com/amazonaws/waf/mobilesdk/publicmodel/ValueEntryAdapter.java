/*
 * Converts ValueEntry objects to and from JSON objects through Gson's streaming TypeAdapter API.
 * read and write hand off to readToken and writeToken, which handle three members: kind and
 * qualifier as strings passed through the parsers held by WAFConfiguration, and value as a number.
 * The member names are not written as literals; decodeString rebuilds each one at run time from
 * the shared cipherChars table. decodeString reaches its per-character helpers by reflection and
 * keeps each looked-up Method in ClassResolver.methodCache, so only the first use of a helper pays
 * for the lookup.
 */
package com.amazonaws.waf.mobilesdk.publicmodel;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazonaws.waf.mobilesdk.internal.ClassResolver;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.ixtafen.support.IndexHolder;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

public final class ValueEntryAdapter extends TypeAdapter {

    // Control-flow counters; they do not change any result.
    public static int decodeStateA;
    public static int decodeStateB = 1;
    public static int cipherStateB = 1;
    public static int cipherStateA;

    // Encoded character table used by decodeString
    public static char[] cipherChars = {};

    @Override
    public final Object read(JsonReader in) throws IOException {
        int counter = cipherStateA + 67;
        cipherStateB = counter % 128;
        int parity = counter % 2;
        ValueEntry entry = readToken(in);
        if (parity == 0) {
            int unused = 36 / 0;
        }
        return entry;
    }

    /**
     * Casts the input to ValueEntry, so any other type fails with ClassCastException before
     * anything is written, then delegates to writeToken.
     */
    @Override
    public final void write(JsonWriter out, Object input) throws IOException {
        int counter = cipherStateA + 43;
        cipherStateB = counter % 128;
        int parity = counter % 2;
        writeToken(out, (ValueEntry) input);
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * Builds a ValueEntry from one JSON object, starting from a fresh instance and setting only
     * recognised members with non-null values, so absent, unknown or null members leave the
     * instance's defaults in place; members may arrive in any order.
     */
    public static ValueEntry readToken(JsonReader in) throws IOException {
        ValueEntry entry = new ValueEntry();

        // Gson's beginObject throws IllegalStateException when the next token does not start an
        // object, so a bare value or an array is rejected here.
        in.beginObject();
        // Holds the most recent member name; each NAME token overwrites it and the value token
        // that follows reads it.
        String name = null;

        while (in.hasNext()) {
            cipherStateB = (cipherStateA + 49) % 128;
            JsonToken token = in.peek();

            if (token == JsonToken.NAME) {
                int counter = cipherStateB + 5;
                cipherStateA = counter % 128;
                if (counter % 2 != 0) {
                    in.nextName();
                    throw null;
                }
                name = in.nextName();
                continue;
            }

            if (name != null && token != JsonToken.NULL) {
                // 0: kind, 1: value, 2: qualifier, -1: skipped
                int field;
                // The hash code only narrows the candidates; each matching case still compares the
                // full name with the decoded string, because different names can share a hash
                // code, and a mismatch falls back to -1.
                switch (name.hashCode()) {
                    case 3373707: {
                        int[] params = {};
                        Object[] decoded = new Object[1];
                        decodeString("", true, params, decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            cipherStateA = (cipherStateB + 23) % 128;
                            field = 0;
                        } else {
                            field = -1;
                        }
                        break;
                    }
                    case 3594628: {
                        int[] params = {};
                        Object[] decoded = new Object[1];
                        decodeString("", true, params, decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            field = 2;
                        } else {
                            field = -1;
                        }
                        break;
                    }
                    case 111972721: {
                        int[] params = {};
                        Object[] decoded = new Object[1];
                        decodeString("", true, params, decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            int counter = cipherStateA + 67;
                            cipherStateB = counter % 128;
                            field = counter % 2 != 0 ? 1 : 0;
                        } else {
                            field = -1;
                        }
                        break;
                    }
                    default:
                        field = -1;
                }

                // nextString and nextDouble throw IllegalStateException when the value is an
                // object, array or boolean, so such a value under a recognised name aborts the
                // read instead of being skipped.
                if (field == 0) {
                    entry.kind = WAFConfiguration.kindParser.parse(in.nextString());
                } else if (field == 1) {
                    // Gson's nextDouble also parses a quoted numeric string; a string that is not
                    // a number throws NumberFormatException.
                    entry.value = in.nextDouble();
                } else if (field == 2) {
                    entry.qualifier = WAFConfiguration.qualifierParser.parse(in.nextString());
                } else {
                    // skipValue discards the whole value, nested objects and arrays included, so
                    // an unknown member leaves the reader positioned at the next name.
                    in.skipValue();
                }
                continue;
            }
            // Reached for an explicit JSON null after a name; consuming it with nextNull keeps the
            // reader aligned and leaves the matching field at its default.
            in.nextNull();
        }
        in.endObject();
        return entry;
    }

    /**
     * Writes one JSON object with its three members in a fixed order; kind and qualifier go
     * through toString, so a null in either throws NullPointerException after the object has been
     * opened.
     */
    public static void writeToken(JsonWriter out, ValueEntry value) throws IOException {
        cipherStateB = (cipherStateA + 49) % 128;
        out.beginObject();
        int[] kindParams = {};
        Object[] kindName = new Object[1];
        decodeString("", true, kindParams, kindName);
        out
                .name(((String) kindName[0]).intern())
                .value(value.kind.toString());
        int[] valueParams = {};
        Object[] valueName = new Object[1];
        decodeString("", true, valueParams, valueName);
        out
                .name(((String) valueName[0]).intern())
                .value(value.value);
        int[] qualifierParams = {};
        Object[] qualifierName = new Object[1];
        decodeString("", true, qualifierParams, qualifierName);
        out
                .name(((String) qualifierName[0]).intern())
                .value(value.qualifier.toString());
        out.endObject();
        int counter = cipherStateA + 17;
        cipherStateB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    /**
     * Rebuilds a string from a slice of cipherChars and stores it in outputs[0] instead of
     * returning it; params holds offset, length, character delta and rotation in that order. The
     * steps run in a fixed order: map the whole table through a reflected helper, copy the slice,
     * decode each character against the previous one when input is non-null, rotate left, reverse
     * when asked, then subtract the delta.
     */
    public static void decodeString(String input, boolean reverse, int[] params, Object[] outputs) {
        try {
            byte[] bytes = (input != null) ? input.getBytes("") : null;
            IndexHolder state = new IndexHolder();
            // Extract decoding parameters
            int offset = params[0];
            int length = params[1];
            int charCodeDelta = params[2];
            int rotateAmount = params[3];
            // Decode the cipher table character by character
            char[] table = cipherChars;
            // Each table character is mapped through a one-argument helper into a new array, so
            // cipherChars is left unchanged and the mapping is repeated on every call.
            if (table != null) {
                decodeStateB = (decodeStateA + 27) % 128;
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                for (int position = 0; position < tableLength; position++) {
                    char tableChar = table[position];
                    char decodedChar;
                    try {
                        Object[] args = {(int) tableChar};
                        // The helper method is resolved once and cached by key
                        Map cache = ClassResolver.methodCache;
                        // The helper is looked up under a fixed key; only on a miss is its class
                        // resolved through ClassResolver and the Method stored, so later calls
                        // reuse it. It is invoked with a null receiver, so it has to be a static
                        // method.
                        Object method = cache.get(-752380990);
                        if (method == null) {
                            method = ((Class) ClassResolver.resolveClass((ViewConfiguration.getEdgeSlop() >> 16) + 314,
                                    52 - View.MeasureSpec.getSize(0), (char) TextUtils.indexOf("", "")))
                                    .getMethod("", int.class);
                            cache.put(-752380990, method);
                        }
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException;
                        // rethrowing the cause surfaces the helper's own exception, while a
                        // throwable with no cause is rethrown as it is.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedTable[position] = decodedChar;
                }
                table = decodedTable;
            }
            // Get the requested slice of the cipher table
            char[] encodedChars = new char[length];
            // The slice must lie inside the table: a negative offset or length, or offset plus
            // length past its end, makes arraycopy throw IndexOutOfBoundsException.
            System.arraycopy(table, offset, encodedChars, 0, length);
            // bytes is null only when input is null; the chained per-character step is then
            // skipped and the slice passes on as it is.
            if (bytes != null) {
                // Decode each character depending on its flag byte and the previous character
                char[] decodedChars = new char[length];
                state.index = 0;
                char previousChar = '\0';
                // The loop never advances state.index itself; it relies on the helper invoked with
                // state at the end of each pass to move the index forward, and would not end
                // otherwise.
                while (state.index < length) {
                    int position = state.index;
                    // The flag byte at the same position picks the helper, 1 choosing one cached
                    // helper and any other value another; both take the encoded character and the
                    // previous decoded one, and bytes must be at least length long.
                    if (bytes[position] == 1) {
                        int counter = decodeStateA + 105;
                        decodeStateB = counter % 128;
                        if (counter % 2 == 0) {
                            char encodedChar = encodedChars[position];
                            char decodedChar;
                            try {
                                Object[] args = {(int) encodedChar, (int) previousChar};
                                Map cache = ClassResolver.methodCache;
                                Object method = cache.get(1491205858);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Class resolved = (Class) ClassResolver.resolveClass((elapsedRealtime
                                            < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 365,
                                            TextUtils.indexOf("", '0') + 55,
                                            (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 58814));
                                    method = resolved.getMethod("", int.class, int.class);
                                    cache.put(1491205858, method);
                                }
                                decodedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            decodedChars[position] = decodedChar;
                            throw null;
                        }
                        char encodedChar = encodedChars[position];
                        char decodedChar;
                        try {
                            Object[] args = {(int) encodedChar, (int) previousChar};
                            Map cache = ClassResolver.methodCache;
                            Object method = cache.get(1491205858);
                            if (method == null) {
                                Class resolved = (Class) ClassResolver.resolveClass(366
                                        - Color.alpha(0), 53 - ExpandableListView.getPackedPositionChild(0L),
                                        (char) (58814 - (android.os.Process.myTid() >> 22)));
                                method = resolved.getMethod("", int.class, int.class);
                                cache.put(1491205858, method);
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decodedChars[position] = decodedChar;
                    } else {
                        char encodedChar = encodedChars[position];
                        char decodedChar;
                        try {
                            Object[] args = {(int) encodedChar, (int) previousChar};
                            Map cache = ClassResolver.methodCache;
                            Object method = cache.get(-275538702);
                            if (method == null) {
                                Class resolved = (Class) ClassResolver.resolveClass((ViewConfiguration.getMaximumFlingVelocity()
                                        >> 16) + 170, 68 - KeyEvent.getDeadChar(0, 0),
                                        (char) ((android.os.Process.myPid() >> 22) + 39424));
                                method = resolved.getMethod("", int.class, int.class);
                                cache.put(-275538702, method);
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decodedChars[position] = decodedChar;
                    }
                    // Each result becomes the previous character for the next position, so the
                    // first character is decoded against '\0' and each later one depends on the
                    // output just before it.
                    previousChar = decodedChars[state.index];
                    // Calls the resolved helper with the index state
                    try {
                        Object[] args = {state, state};
                        Map cache = ClassResolver.methodCache;
                        Object method = cache.get(2115613236);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) ClassResolver.resolveClass((zoomControlsTimeout < 0L
                                    ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 419,
                                    (ViewConfiguration.getScrollBarSize() >> 8) + 59,
                                    (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 37159)))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(2115613236, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                encodedChars = decodedChars;
            }
            // Rotate the array left by rotateAmount
            if (rotateAmount > 0) {
                // Left rotation needs rotateAmount no larger than length; a larger amount makes
                // tailStart negative and arraycopy throw.
                char[] tempArray = new char[length];
                System.arraycopy(encodedChars, 0, tempArray, 0, length);
                // Example: "abcde" with rotateAmount 2 gives tailStart 3; the first two characters
                // move to positions 3 and 4 and the other three to 0 through 2, giving "cdeab".
                int tailStart = length - rotateAmount;
                System.arraycopy(tempArray, 0, encodedChars, tailStart, rotateAmount);
                System.arraycopy(tempArray, rotateAmount, encodedChars, 0, tailStart);
            }
            // Reverse the string if requested
            if (reverse) {
                char[] reversedArray = new char[length];
                // The loop reuses state.index as its counter; continuing the example, reversing
                // "cdeab" gives "baedc", so rotation and reversal do not commute and their order
                // matters.
                for (state.index = 0; state.index < length; state.index++) {
                    decodeStateB = (decodeStateA + 9) % 128;
                    reversedArray[state.index] = encodedChars[length - state.index - 1];
                }
                encodedChars = reversedArray;
            }
            // Subtract charCodeDelta from each character
            if (charCodeDelta > 0) {
                decodeStateB = (decodeStateA + 53) % 128;
                for (state.index = 0; state.index < length; state.index++) {
                    // The difference is cast back to char, so it wraps within 16 bits: 'd' (100)
                    // minus 3 gives 'a' (97), while 'a' minus 100 gives 65533. A zero or negative
                    // delta leaves every character as it is.
                    encodedChars[state.index] = (char) (encodedChars[state.index] - params[2]);
                }
            }
            outputs[0] = new String(encodedChars);
        } catch (Throwable thrown) {
            // The type inferred at this call is RuntimeException, so checked exceptions from
            // getBytes or reflection leave without a throws clause; sneakyThrow never returns
            // normally, and the throw keyword here only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
