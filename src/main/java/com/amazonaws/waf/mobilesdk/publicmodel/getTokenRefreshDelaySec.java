/*
 * Converts a challenge model (getValue) to and from a JSON object as a raw Gson TypeAdapter.
 * Writing emits four members in a fixed order: the nested challenge, written through the Gson
 * adapter for valueOf, then an int, a challenge type as text, and a string. Reading dispatches on
 * each member name to the matching field and skips unknown ones. Member names are not literals:
 * each is rebuilt at runtime by the static method a from the static tables and numeric keys, with
 * helper methods found by reflection and cached in a shared map. The static counters builder,
 * WAFConfiguration_2, $10 and $11 are rewritten on most calls, always reduced mod 128.
 */
package com.amazonaws.waf.mobilesdk.publicmodel;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Extends the raw TypeAdapter, so write and read work on Object and cast to and from getValue.
 */
public final class getTokenRefreshDelaySec extends TypeAdapter {
    /**
     * Counters shared by all instances and threads; every update reduces them mod 128, so they
     * stay within 0..127.
     */
    public static int $10;
    public static int $11 = 1;
    public static int WAFConfiguration_2;
    public static int builder = 1;
    /**
     * Short table that a reads from when the byte table is null; nothing in the shown code assigns
     * it.
     */
    public static short[] isTokenNullOrEmpty;
    /**
     * Encoded byte table that a reads name characters from, walking downward from a computed
     * index.
     */
    public static byte[] valueOf = {-65, -70, 74, -70, 65, 76, -70, 70, 126, 113, -128, 107, -125, 124, 121, -122, 126,
            109, 107, 125, 13, 110, 98, 97, 113, 97, 120, 127, 97, 125, 4, -54, -44, -44, 14, 15, -41, 71, 71, 71, 71};
    /**
     * Keys that a passes to the reflective helpers and mixes into its table lookups; changing them
     * changes every decoded name.
     */
    public static int WAFToken_2 = -1500445339;
    public static int values = 856364786;
    public static int getValue = 1523122724;
    /**
     * Gson instance that supplies the nested adapter for valueOf, used on both the read and the
     * write path.
     */
    public Gson SDKError_3;

    @Override
    public final void write(final JsonWriter writer, final Object value) throws IOException {
        // Counter bookkeeping: adds 113 to builder and stores the result mod 128 in
        // WAFConfiguration_2.
        final int counter = getTokenRefreshDelaySec.builder + 113;
        getTokenRefreshDelaySec.WAFConfiguration_2 = counter % 128;
        final boolean odd = counter % 2 != 0;
        // Throws ClassCastException if Gson passes anything other than a getValue.
        this.getValue(writer, (getValue) value);
        if (odd) {
            final int n = 50 / 0;
        }
        getTokenRefreshDelaySec.builder = (getTokenRefreshDelaySec.WAFConfiguration_2 + 119) % 128;
    }

    @Override
    public final Object read(final JsonReader jsonReader) throws IOException {
        getTokenRefreshDelaySec.builder = (getTokenRefreshDelaySec.WAFConfiguration_2 + 61) % 128;
        // Parsing happens in SDKError; the counter updates around it do not affect the returned
        // object.
        final getValue result = this.SDKError(jsonReader);
        getTokenRefreshDelaySec.builder = (getTokenRefreshDelaySec.WAFConfiguration_2 + 21) % 128;
        return result;
    }

    /**
     * The Gson must not be null, since both directions later call getAdapter on it.
     */
    public getTokenRefreshDelaySec(final Gson SDKError) {
        super();
        this.SDKError_3 = SDKError;
    }

    /**
     * Builds a fresh getValue from one JSON object, leaving any member that is absent, null or
     * unrecognised at its default value.
     */
    public final getValue SDKError(final JsonReader jsonReader) throws IOException {
        final getValue result = new getValue();
        jsonReader.beginObject();
        // Holds the most recently read member name; it is not reset, so each value is matched
        // against the name just before it.
        String nextName = null;
        while (jsonReader.hasNext()) {
            final JsonToken peek = jsonReader.peek();
            // A name token only records the name; its value is handled on the next pass of the
            // loop.
            if (peek == JsonToken.NAME) {
                nextName = jsonReader.nextName();
                continue;
            }
            if (nextName != null) {
                final int readCounter = getTokenRefreshDelaySec.WAFConfiguration_2 + 15;
                getTokenRefreshDelaySec.builder = readCounter % 128;
                if (readCounter % 2 == 0) {
                    final JsonToken beginArray = JsonToken.BEGIN_ARRAY;
                    throw null;
                }
                // JSON null values skip the dispatch and are consumed by nextNull below, so the
                // field keeps its default.
                if (peek != JsonToken.NULL) {
                    // The switch on hashCode is only a cheap prefilter; equals against the decoded
                    // name confirms the match, because different strings can share a hash.
                    int hashCode = nextName.hashCode();
                    // Selects the target field: 0 nested challenge, 1 int, 2 challenge type, 3
                    // string, -1 skip the value.
                    int fieldIndex = 0;
                    switch (hashCode) {
                        case 603197846: {
                            // Each case builds the same five arguments to a that getValue uses for
                            // one member, so read and write agree on names. Here
                            // TextUtils.lastIndexOf on an empty string finds nothing and returns
                            // -1, giving mask = -1 + 14 = 13, which is the mask getValue computes
                            // for the type member.
                            byte mask = (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 14);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int lengthKey = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 19;
                            short shift = (short) (-50 - View.combineMeasuredStates(0, 0));
                            int seed = (ViewConfiguration.getWindowTouchSlop() >> 8) + 61339904;
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int baseIndex = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
                                    + 1785064540;
                            Object[] out = new Object[1];
                            // Decodes the candidate name into out[0]; it is decoded again on every
                            // matching member, not cached.
                            a(mask, lengthKey, shift, seed, baseIndex, out);
                            if (nextName.equals(((String) out[0]).intern())) {
                                getTokenRefreshDelaySec.builder = ((getTokenRefreshDelaySec.WAFConfiguration_2 =
                                        (getTokenRefreshDelaySec.builder + 97) % 128) + 39) % 128;
                                fieldIndex = 2;
                                break;
                            }
                            fieldIndex = -1;
                            break;
                        }
                        // Uses the same arguments as the first member written by getValue; on a
                        // match fieldIndex stays 0, so the value is read as the nested challenge.
                        case 1402633315: {
                            byte mask = (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 7);
                            int lengthKey = View.MeasureSpec.getMode(0) - 25;
                            short shift = (short) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 1);
                            int seed = 61339904 - View.MeasureSpec.getMode(0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int baseIndex = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1785064522;
                            Object[] out = new Object[1];
                            a(mask, lengthKey, shift, seed, baseIndex, out);
                            if (nextName.equals(((String) out[0]).intern())) {
                                break;
                            }
                            fieldIndex = -1;
                            break;
                        }
                        // Uses the same arguments as the last member written by getValue and maps
                        // it to the string field.
                        case 1536908355: {
                            byte mask = (byte) (TextUtils.getTrimmedLength("") - 96);
                            int lengthKey = -26 - ExpandableListView.getPackedPositionGroup(0L);
                            short shift = (short) ((ViewConfiguration.getTouchSlop() >> 8) + 21);
                            int seed = MotionEvent.axisFromString("") + 61339905;
                            int baseIndex = TextUtils.getOffsetBefore("", 0) + 1785064553;
                            Object[] out = new Object[1];
                            a(mask, lengthKey, shift, seed, baseIndex, out);
                            if (nextName.equals(((String) out[0]).intern())) {
                                fieldIndex = 3;
                                break;
                            }
                            fieldIndex = -1;
                            break;
                        }
                        // Uses the same arguments as the second member written by getValue and
                        // maps it to the int field.
                        case 1829500859: {
                            byte mask = (byte) (View.MeasureSpec.getSize(0) + 63);
                            int lengthKey = (ViewConfiguration.getKeyRepeatDelay() >> 16) - 24;
                            short shift = (short) (View.getDefaultSize(0, 0) + 1);
                            int seed = 61339905 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            int baseIndex = Gravity.getAbsoluteGravity(0, 0) + 1785064531;
                            Object[] out = new Object[1];
                            a(mask, lengthKey, shift, seed, baseIndex, out);
                            if (nextName.equals(((String) out[0]).intern())) {
                                int matchCounter = getTokenRefreshDelaySec.WAFConfiguration_2 + 107;
                                getTokenRefreshDelaySec.builder = matchCounter % 128;
                                if (matchCounter % 2 == 0) {
                                    break;
                                }
                                fieldIndex = 1;
                                break;
                            }
                            fieldIndex = -1;
                            break;
                        }
                        // A name whose hash matches no case is skipped.
                        default:
                            fieldIndex = -1;
                            break;
                    }
                    if (fieldIndex != 0) {
                        if (fieldIndex != 1) {
                            if (fieldIndex != 2) {
                                if (fieldIndex != 3) {
                                    // Unknown names, and hash collisions that fail equals, consume
                                    // their whole value, including nested objects and arrays, so
                                    // the reader stays aligned.
                                    jsonReader.skipValue();
                                    continue;
                                }
                                // nextString also accepts a JSON number and returns it as text.
                                result.WAFToken = jsonReader.nextString();
                                continue;
                            }
                            // The challenge type text is converted by
                            // WAFConfiguration.SDKError.WAFToken; getValue writes it with
                            // toString, so the two must stay inverses for a round trip.
                            result.SDKError = WAFConfiguration.SDKError.WAFToken(jsonReader.nextString());
                            getTokenRefreshDelaySec.builder = (getTokenRefreshDelaySec.WAFConfiguration_2 + 31) % 128;
                            continue;
                        }
                        // nextInt throws if the value is not a number that fits an int, for
                        // example 1.5 or a value above 2147483647.
                        result.getValue = jsonReader.nextInt();
                        continue;
                    }
                    // The nested challenge is parsed by whatever adapter the Gson instance holds
                    // for valueOf, so its field names follow that adapter rather than this one.
                    result.values = (valueOf) this.SDKError_3.getAdapter(valueOf.class).read(jsonReader);
                    continue;
                }
            }
            // Reached for null values; consuming them here is what lets the loop move on to the
            // next token.
            jsonReader.nextNull();
        }
        // endObject requires every member to have been consumed, which the skip and nextNull calls
        // guarantee.
        jsonReader.endObject();
        return result;
    }

    /**
     * Writes the four members in a fixed order: nested challenge, int, challenge type, string.
     * Each name is produced by a from its own five arguments just before it is written.
     */
    public final void getValue(final JsonWriter writer, final getValue value) throws IOException {
        getTokenRefreshDelaySec.WAFConfiguration_2 = (getTokenRefreshDelaySec.builder + 79) % 128;
        writer.beginObject();
        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the sign term is 0 and the mask is 7; the read path reaches
        // the same value for this member.
        byte challengeMask = (byte) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 7);
        float complexToFloat = TypedValue.complexToFloat(0);
        int challengeLengthKey = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 25;
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        short challengeShift = (short) (1
                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
        int challengeSeed = (ViewConfiguration.getWindowTouchSlop() >> 8) + 61339904;
        int challengeBaseIndex = 1785064522 - TextUtils.indexOf("", '0', 0);
        Object[] challengeOut = new Object[1];
        a(challengeMask, challengeLengthKey, challengeShift, challengeSeed, challengeBaseIndex, challengeOut);
        writer.name(((String) challengeOut[0]).intern());
        // The nested challenge is written through Gson's adapter for valueOf, the same adapter the
        // read path uses.
        this.SDKError_3.getAdapter(valueOf.class).write(writer, value.values);
        byte numberMask = (byte) (63 - TextUtils.indexOf("", "", 0, 0));
        int numberLengthKey = -24 - (ViewConfiguration.getTapTimeout() >> 16);
        short numberShift = (short) (1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
        float numberComplexFloat = TypedValue.complexToFloat(0);
        int numberSeed = 61339905 - (numberComplexFloat > 0.0F ? 1 : numberComplexFloat == 0.0F ? 0 : -1);
        int numberBaseIndex = ExpandableListView.getPackedPositionGroup(0L) + 1785064531;
        Object[] numberOut = new Object[1];
        a(numberMask, numberLengthKey, numberShift, numberSeed, numberBaseIndex, numberOut);
        // The int is written as a JSON number.
        writer.name(((String) numberOut[0]).intern()).value(value.getValue);
        byte typeMask = (byte) (13 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
        int typeLengthKey = TextUtils.lastIndexOf("", '0') - 19;
        long uptimeMillis = SystemClock.uptimeMillis();
        short typeShift = (short) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 51);
        int typeSeed = Color.rgb(0, 0, 0) + 78117120;
        int typeBaseIndex = View.combineMeasuredStates(0, 0) + 1785064540;
        Object[] typeOut = new Object[1];
        a(typeMask, typeLengthKey, typeShift, typeSeed, typeBaseIndex, typeOut);
        // toString throws NullPointerException if the challenge type is null, so a getValue must
        // have its type set before it is written.
        writer.name(((String) typeOut[0]).intern()).value(value.SDKError.toString());
        byte stringMask = (byte) (View.resolveSize(0, 0) - 96);
        int stringLengthKey = -27 - TextUtils.lastIndexOf("", '0', 0);
        short stringShift = (short) (20 - android.os.Process.getGidForName(""));
        int stringSeed = 61339904 - View.MeasureSpec.getMode(0);
        int stringBaseIndex = 1785064552 - ImageFormat.getBitsPerPixel(0);
        Object[] stringOut = new Object[1];
        a(stringMask, stringLengthKey, stringShift, stringSeed, stringBaseIndex, stringOut);
        // A null token string makes JsonWriter emit a JSON null, which the read path turns back
        // into a null field.
        writer.name(((String) stringOut[0]).intern()).value(value.WAFToken);
        writer.endObject();
        // Counter bookkeeping only; the JSON written above does not depend on it.
        getTokenRefreshDelaySec.builder = (getTokenRefreshDelaySec.WAFConfiguration_2 + 79) % 128;
    }

    // Decodes an encoded string from the static tables into out[0].
    public static void a(byte mask, int lengthKey, short shift, int seed, int baseIndex, Object[] out) {
        // The reflective helper "m" first maps lengthKey and WAFToken_2 to a character count; -1
        // selects the byte-table mode, which then derives the count from a table entry. The first
        // character comes from helper "r"; each later one is the previous character plus ((table
        // entry + shift) ^ mask), read while walking the index downward.
        try {
            com.decode.state.DecodeState state = new com.decode.state.DecodeState();
            StringBuilder result = new StringBuilder();
            // Copied into a local so it can be boxed as a reflective argument.
            int tokenKey = WAFToken_2;
            int charCount;
            try {
                Object[] args = new Object[2];
                args[1] = tokenKey;
                args[0] = lengthKey;
                // Shared cache from integer ids to resolved Method objects; each helper is looked
                // up through the Class returned by WAFToken.SDKError only on a cache miss and
                // reused afterwards.
                Map cache = com.amazonaws.waf.mobilesdk.b.WAFToken.WAFConfiguration$ApplicationIntegrationURL;
                Object method = cache.get(758770702);
                if (method == null) {
                    Class holder = (Class) com.amazonaws.waf.mobilesdk.b.WAFToken.SDKError(314 - KeyEvent.getDeadChar(0, 0),
                            52 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                            (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                    Class[] paramTypes = new Class[2];
                    paramTypes[1] = paramTypes[0] = int.class;
                    method = holder.getMethod("m", paramTypes);
                    cache.put(758770702, method);
                }
                // Invoked with a null target, so the helper must be a static method taking two
                // ints and returning an Integer.
                charCount = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
                // Method.invoke wraps a helper's own exception in InvocationTargetException;
                // rethrowing the cause exposes the real failure, and any other throwable is
                // rethrown as it is.
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            int usesBytes;
            // A count of -1 from the helper selects table mode, in which the real count comes from
            // a table entry.
            if (charCount == -1) {
                usesBytes = 1;
            } else {
                usesBytes = 0;
            }
            if (usesBytes != 0) {
                byte[] bytes = valueOf;
                if (bytes != null) {
                    int count = bytes.length;
                    byte[] decoded = new byte[count];
                    int index = 0;
                    while (index < count) {
                        int counter = $10 + 89;
                        $11 = counter % 128;
                        if (counter % 2 == 0) {
                            byte raw = bytes[index];
                            byte decodedByte;
                            try {
                                Object[] args = {(int) raw};
                                Map cache = com.amazonaws.waf.mobilesdk.b.WAFToken.WAFConfiguration$ApplicationIntegrationURL;
                                Object method = cache.get(-750921231);
                                if (method == null) {
                                    method = ((Class) com.amazonaws.waf.mobilesdk.b.WAFToken.SDKError(TextUtils.indexOf("",
                                            '0', 0) + 315, 52 - TextUtils.indexOf("", "", 0, 0),
                                            (char) TextUtils.indexOf("", ""))).getMethod("s", int.class);
                                    cache.put(-750921231, method);
                                }
                                decodedByte = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            decoded[index] = decodedByte;
                            index %= 0;
                        } else {
                            // Each table byte is passed through helper "s" into a new array; the
                            // static valueOf table itself is never modified.
                            byte raw = bytes[index];
                            byte decodedByte;
                            try {
                                Object[] args = {(int) raw};
                                Map cache = com.amazonaws.waf.mobilesdk.b.WAFToken.WAFConfiguration$ApplicationIntegrationURL;
                                Object method = cache.get(-750921231);
                                if (method == null) {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    method = ((Class) com.amazonaws.waf.mobilesdk.b.WAFToken.SDKError(314
                                            - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                            52 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                            (char) View.MeasureSpec.getSize(0))).getMethod("s", int.class);
                                    cache.put(-750921231, method);
                                }
                                decodedByte = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            decoded[index] = decodedByte;
                            index++;
                        }
                        $10 = ($11 + 3) % 128;
                    }
                    // Only the local reference moves to the transformed copy; later steps read the
                    // static fields again.
                    bytes = decoded;
                }
                if (bytes != null) {
                    byte[] table = valueOf;
                    // Helper "m" is reused here to turn baseIndex and the values key into an index
                    // into the table.
                    int valuesKey = getTokenRefreshDelaySec.values;
                    int tableIndex;
                    try {
                        Object[] args = new Object[2];
                        args[1] = valuesKey;
                        args[0] = baseIndex;
                        Map cache = com.amazonaws.waf.mobilesdk.b.WAFToken.WAFConfiguration$ApplicationIntegrationURL;
                        Object method = cache.get(758770702);
                        if (method == null) {
                            Class holder = (Class) com.amazonaws.waf.mobilesdk.b.WAFToken.SDKError(314 - Color.green(0),
                                    52 - (android.os.Process.myTid() >> 22), (char) Drawable.resolveOpacity(0, 0));
                            Class[] paramTypes = new Class[2];
                            paramTypes[1] = paramTypes[0] = int.class;
                            method = holder.getMethod("m", paramTypes);
                            cache.put(758770702, method);
                        }
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    // In table mode the character count comes from the table entry at tableIndex,
                    // combined with WAFToken_2 and truncated to a byte.
                    charCount = (byte) ((byte) (int) (table[tableIndex] ^ 0xab788888a6910547L)
                            + (int) (WAFToken_2 ^ 0xab788888a6910547L));
                } else {
                    // Without a byte table, the count comes from the short table instead, at an
                    // offset built from baseIndex and the values key.
                    charCount = (short) ((short) (int) (isTokenNullOrEmpty[baseIndex
                            + (int) (getTokenRefreshDelaySec.values ^ 0xab788888a6910547L)] ^ 0xab788888a6910547L)
                            + (int) (WAFToken_2 ^ 0xab788888a6910547L));
                }
            }
            // A count of zero or less appends nothing, and out[0] becomes an empty string.
            if (charCount > 0) {
                // Start position in the table; later characters are read from here toward lower
                // indices, one entry each.
                int start = baseIndex + charCount - 2 + (int) (getTokenRefreshDelaySec.values ^ 0xab788888a6910547L);
                int adjust;
                // Table mode starts one entry higher than the other mode.
                if (usesBytes != 0) {
                    $10 = ($11 + 57) % 128;
                    adjust = 1;
                } else {
                    adjust = 0;
                }
                // Stored in the shared state object, which helper "r" and the loop below both read
                // and update.
                state.index = start + adjust;
                int tokenSeed = getValue;
                Object target;
                try {
                    Object[] args = new Object[4];
                    args[3] = result;
                    args[2] = tokenSeed;
                    args[1] = seed;
                    args[0] = state;
                    Map cache = com.amazonaws.waf.mobilesdk.b.WAFToken.WAFConfiguration$ApplicationIntegrationURL;
                    Object method = cache.get(-1446163839);
                    if (method == null) {
                        int holderId = 420 - View.MeasureSpec.getMode(0);
                        int holderSize = ExpandableListView.getPackedPositionGroup(0L) + 59;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class holder = (Class) com.amazonaws.waf.mobilesdk.b.WAFToken.SDKError(holderId, holderSize,
                                (char) (37160 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)));
                        Class[] paramTypes = new Class[4];
                        paramTypes[0] = Object.class;
                        paramTypes[2] = paramTypes[1] = int.class;
                        paramTypes[3] = Object.class;
                        method = holder.getMethod("r", paramTypes);
                        cache.put(-1446163839, method);
                    }
                    // Helper "r" takes the state, seed, the getValue key and the builder, and
                    // returns the builder to append to; it must also set state.currentChar to the
                    // first character.
                    target = ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                ((StringBuilder) target).append(state.currentChar);
                // Each character is built on the previous one, so the first must be recorded
                // before the loop starts.
                state.previousChar = state.currentChar;
                // This XOR pass makes a fresh copy, but below only whether that copy exists
                // matters; the loop reads valueOf directly.
                byte[] bytes = valueOf;
                if (bytes != null) {
                    int counter = $10 + 75;
                    $11 = counter % 128;
                    int count;
                    byte[] decoded;
                    int index;
                    if (counter % 2 == 0) {
                        count = bytes.length;
                        decoded = new byte[count];
                        index = 1;
                    } else {
                        count = bytes.length;
                        decoded = new byte[count];
                        index = 0;
                    }
                    for (; index < count; index++) {
                        decoded[index] = (byte) (int) (bytes[index] ^ 0xab788888a6910547L);
                    }
                    bytes = decoded;
                }
                // 1 selects the byte table and 0 the short table for the remaining characters.
                int hasBytes = bytes != null ? 1 : 0;
                state.position = 1;
                // Position starts at 1 because the first character has already been appended, so
                // the loop adds charCount - 1 more.
                while (state.position < charCount) {
                    if ((hasBytes ^ 1) != 1) {
                        byte raw = (byte) (int) (valueOf[state.index--] ^ 0xab788888a6910547L);
                        // Worked example with simple numbers: previous 'a' (97), raw 3, shift 1,
                        // mask 0 gives 97 + ((3 + 1) ^ 0) = 101, which is 'e'.
                        state.currentChar = (char) (state.previousChar + ((byte) (raw + shift) ^ mask));
                    } else {
                        // Same recurrence as above, but reading from the short table.
                        short raw = (short) (int) (isTokenNullOrEmpty[state.index--] ^ 0xab788888a6910547L);
                        state.currentChar = (char) (state.previousChar + ((short) (raw + shift) ^ mask));
                    }
                    result.append(state.currentChar);
                    state.previousChar = state.currentChar;
                    state.position++;
                }
            }
            // Callers read out[0], cast it to String and intern it before comparing it or writing
            // it as a member name.
            out[0] = result.toString();
        } catch (Throwable t) {
            // Checked exceptions from the helpers leave a unchanged, without being declared or
            // wrapped.
            throw rethrow$(t);
        }
    }

    /**
     * Type-erasure cast that lets any Throwable escape without a throws clause; the
     * RuntimeException return type only lets callers write throw in front of the call, and it
     * never actually returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
