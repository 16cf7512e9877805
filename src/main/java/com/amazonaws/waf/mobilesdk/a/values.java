/*
 * Converts one model type to and from JSON for Gson: read consumes an object field by field into a
 * new instance, and write emits the same fields in a fixed order. Every JSON key is built at run
 * time by the static method a, which rebuilds a string from a length and a byte offset using a
 * character grid and then XORs each character. Nested objects and list elements are handed to
 * adapters obtained from the Gson instance given to the constructor. The reflective helpers that a
 * calls are resolved once each and cached in a static map held on WAFToken, then reused on later
 * calls.
 */
package com.amazonaws.waf.mobilesdk.a;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.a.e.WAFConfiguration;
import com.amazonaws.waf.mobilesdk.b.WAFToken;
import com.amazonaws.waf.mobilesdk.publicmodel.getMaxErrorTokenRefreshDelayMSec;
import com.amazonaws.waf.mobilesdk.publicmodel.isTokenNullOrEmpty;
import com.amazonaws.waf.mobilesdk.publicmodel.valueOf;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Raw TypeAdapter, so read returns Object and write casts its argument to getValue; passing any
 * other type fails with ClassCastException.
 */
public final class values extends TypeAdapter {
    public static int $10 = 0;
    public static int $11 = 1;
    /**
     * Gson instance from the constructor; each nested field and each list element is read or
     * written with the adapter it returns for that element's class.
     */
    public Gson valueOf;
    /**
     * Character table that a maps entry by entry through a reflective call, then uses as the grid
     * it indexes.
     */
    public static char[] getValue = {};
    /**
     * Source of the grid width: a turns it into seedValue, the number of columns, so the cell at
     * row r and column c sits at index r times width plus c.
     */
    public static char SDKError = 12135;
    public static int values = 0;
    public static int WAFToken_2 = 1;

    @Override
    public final Object read(JsonReader reader) throws IOException {
        values = (WAFToken_2 + 43) % 128;
        // Delegates to SDKError and returns the instance it built.
        Object val = SDKError(reader);
        values = (WAFToken_2 + 69) % 128;
        return val;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        int counter = values + 71;
        WAFToken_2 = counter % 128;
        int parity = counter % 2;
        // The cast is evaluated before the call, so a value of the wrong type fails before
        // beginObject writes anything.
        getValue(writer, (getValue) value);
        if (parity == 0) {
            throw null;
        }
        values = (WAFToken_2 + 37) % 128;
    }

    /**
     * The Gson instance must already know adapters for the nested types, since every nested read
     * and write asks it for one.
     */
    public values(Gson gson) {
        this.valueOf = gson;
    }

    /**
     * Reads one JSON object into a new instance. A NAME token stores the key, and the value token
     * after it is dispatched by that key. Keys that match no field are skipped, so unknown
     * properties are tolerated, and a repeated key overwrites the earlier value. The reader must
     * be at an object start, because beginObject throws otherwise.
     */
    public final getValue SDKError(JsonReader reader) throws IOException {
        getValue tempValue = new getValue();
        reader.beginObject();
        String fieldName = null;
        while (reader.hasNext()) {
            JsonToken token = reader.peek();
            if (token == JsonToken.NAME) {
                fieldName = reader.nextName();
                values = (WAFToken_2 + 11) % 128;
            } else {
                if (fieldName != null) {
                    WAFToken_2 = (values + 73) % 128;
                    // JSON null values fall through to nextNull below, which consumes them and
                    // leaves the field at its default.
                    if (token != JsonToken.NULL) {
                        int fieldIndex = -1;
                        // The hash narrows the key to one candidate name, and equals against the
                        // decoded name then confirms it. A key whose hash collides with a field
                        // name but whose text differs still leaves the index at -1 and is skipped.
                        switch (fieldName.hashCode()) {
                            case -1326197564: {
                                // Color.argb(0, 0, 0, 0) is 0, and Drawable.resolveOpacity(0, 0)
                                // returns 0 for equal arguments, so this case decodes a
                                // 6-character name with offset 79.
                                int nameLength = 6 - Color.argb(0, 0, 0, 0);
                                Object[] decoded = new Object[1];
                                a(nameLength, (byte) (79 - Drawable.resolveOpacity(0, 0)), "", decoded);
                                if (fieldName.equals(((String) decoded[0]).intern())) {
                                    values = (WAFToken_2 + 75) % 128;
                                    fieldIndex = 4;
                                    break;
                                }
                                break;
                            }
                            case -1357712437: {
                                int nameLength = 6 - (android.os.Process.myPid() >> 22);
                                Object[] decoded = new Object[1];
                                a(nameLength, (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 53), "", decoded);
                                if (fieldName.equals(((String) decoded[0]).intern())) {
                                    int counter = values + 33;
                                    WAFToken_2 = counter % 128;
                                    if (counter % 2 == 0) {
                                        fieldIndex = 2;
                                        break;
                                    }
                                    fieldIndex = 3;
                                    break;
                                }
                                break;
                            }
                            case 166968901: {
                                int nameLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 14;
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Object[] decoded = new Object[1];
                                a(nameLength, (byte) (109 - (globalActionKeyTimeout < 0L ? -1 : 0L == globalActionKeyTimeout ? 0 : 1)), "", decoded);
                                if (fieldName.equals(((String) decoded[0]).intern())) {
                                    fieldIndex = 6;
                                    break;
                                }
                                break;
                            }
                            case 955826371: {
                                int nameLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 7;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Object[] decoded = new Object[1];
                                a(nameLength, (byte) ((packedPositionForGroup < 0L ? -1 : 0L == packedPositionForGroup ? 0 : 1) + 13), "", decoded);
                                if (fieldName.equals(((String) decoded[0]).intern())) {
                                    fieldIndex = 7;
                                    break;
                                }
                                break;
                            }
                            case 1402633315: {
                                int nameLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 9;
                                Object[] decoded = new Object[1];
                                // View.getDefaultSize(0, 0) returns 0 for an unspecified measure
                                // spec, so the offset here is 66.
                                a(nameLength, (byte) (66 - View.getDefaultSize(0, 0)), "", decoded);
                                if (fieldName.equals(((String) decoded[0]).intern())) {
                                    fieldIndex = 0;
                                    break;
                                }
                                break;
                            }
                            case 1491946873: {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Object[] decoded = new Object[1];
                                a((uptimeMillis < 0L ? -1 : 0L == uptimeMillis ? 0 : 1) + 7, (byte) (72 - ExpandableListView.getPackedPositionGroup(0L)), "", decoded);
                                if (fieldName.equals(((String) decoded[0]).intern())) {
                                    fieldIndex = 1;
                                    break;
                                }
                                break;
                            }
                            case 1536908355: {
                                // AndroidCharacter.getMirror('0') returns '0' itself, which is 48,
                                // because a digit has no mirror form, so the decoded name has 8
                                // characters.
                                int nameLength = 56 - AndroidCharacter.getMirror('0');
                                Object[] decoded = new Object[1];
                                a(nameLength, (byte) (54 - (ViewConfiguration.getLongPressTimeout() >> 16)), "", decoded);
                                if (fieldName.equals(((String) decoded[0]).intern())) {
                                    fieldIndex = 2;
                                    break;
                                }
                                break;
                            }
                            case 2088265419: {
                                // The same mirror call gives 55 minus 48, so this name has 7
                                // characters.
                                int nameLength = 55 - AndroidCharacter.getMirror('0');
                                Object[] decoded = new Object[1];
                                a(nameLength, (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 29), "", decoded);
                                if (fieldName.equals(((String) decoded[0]).intern())) {
                                    fieldIndex = 5;
                                    WAFToken_2 = (values + 51) % 128;
                                    break;
                                }
                                break;
                            }
                        }
                        // Indices 0 to 7 select the eight fields. An index of -1, left when no
                        // name matched, lands in default, and the value is skipped whatever its
                        // shape.
                        switch (fieldIndex) {
                            case 0:
                                // The nested object is read entirely by the adapter for class
                                // valueOf, which leaves the reader at the next key.
                                tempValue.getValue = valueOf.getAdapter(valueOf.class).read(reader);
                                break;
                            case 1:
                                tempValue.valueOf = reader.nextString();
                                break;
                            case 2:
                                tempValue.WAFToken = reader.nextString();
                                break;
                            case 3:
                                tempValue.SDKError = reader.nextString();
                                break;
                            case 4:
                                tempValue.values = reader.nextString();
                                break;
                            case 5: {
                                // The array is read element by element until hasNext is false, and
                                // the new list replaces any earlier value. endArray must follow so
                                // the reader is positioned at the next key.
                                reader.beginArray();
                                ArrayList items = new ArrayList();
                                while (reader.hasNext()) {
                                    items.add((getMaxErrorTokenRefreshDelayMSec) this.valueOf.getAdapter(getMaxErrorTokenRefreshDelayMSec.class).read(reader));
                                }
                                tempValue.builder = items;
                                reader.endArray();
                                break;
                            }
                            case 6:
                                tempValue.getMaxErrorTokenRefreshDelayMSec = reader.nextString();
                                break;
                            case 7: {
                                reader.beginArray();
                                ArrayList items = new ArrayList();
                                while (reader.hasNext()) {
                                    items.add((isTokenNullOrEmpty) this.valueOf.getAdapter(isTokenNullOrEmpty.class).read(reader));
                                }
                                tempValue.getTokenRefreshDelaySec = items;
                                reader.endArray();
                                break;
                            }
                            default:
                                reader.skipValue();
                                break;
                        }
                        // Skips the nextNull below, because the value has already been consumed by
                        // the dispatch above.
                        continue;
                    }
                }
                reader.nextNull();
            }
        }
        // Runs only after every name and value pair has been consumed, closing the object that
        // beginObject opened.
        reader.endObject();
        return tempValue;
    }

    /**
     * Writes the eight fields in a fixed order, decoding each key with a just before use. Strings
     * go through JsonWriter.value, while the nested object and the two lists use adapters from
     * valueOf. Each key decoded here must match the one SDKError expects for that field, or a
     * written object would not read back into the same fields.
     */
    public final void getValue(JsonWriter writer, getValue value) throws IOException {
        WAFToken_2 = (values + 99) % 128;
        writer.beginObject();
        int nameLength1 = (android.os.Process.myPid() >> 22) + 9;
        Object[] name1 = new Object[1];
        a(nameLength1, (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 66), "", name1);
        // name only records the key; the adapter call below then writes the matching value.
        writer.name(((String) name1[0]).intern());
        this.valueOf.getAdapter(valueOf.class).write(writer, value.getValue);
        int nameLength2 = (KeyEvent.getMaxKeyCode() >> 16) + 8;
        Object[] name2 = new Object[1];
        a(nameLength2, (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 72), "", name2);
        writer.name(((String) name2[0]).intern()).value(value.valueOf);
        int nameLength3 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 8;
        Object[] name3 = new Object[1];
        a(nameLength3, (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 54), "", name3);
        writer.name(((String) name3[0]).intern()).value(value.WAFToken);
        int nameLength4 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 6;
        Object[] name4 = new Object[1];
        a(nameLength4, (byte) (53 - Color.alpha(0)), "", name4);
        writer.name(((String) name4[0]).intern()).value(value.SDKError);
        int nameLength5 = 6 - Drawable.resolveOpacity(0, 0);
        Object[] name5 = new Object[1];
        a(nameLength5, (byte) (79 + Color.green(0)), "", name5);
        writer.name(((String) name5[0]).intern()).value(value.values);
        // TextUtils.lastIndexOf on an empty string returns -1, so this name has 7 characters.
        int nameLength6 = TextUtils.lastIndexOf("", '0', 0) + 8;
        Object[] name6 = new Object[1];
        a(nameLength6, (byte) (TextUtils.getOffsetAfter("", 0) + 29), "", name6);
        writer.name(((String) name6[0]).intern());
        // The list goes to the array helper, which iterates it directly, so this field must not be
        // null.
        WAFToken(writer, value.builder);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        Object[] name7 = new Object[1];
        a((packedPositionForChild < 0L ? -1 : 0L == packedPositionForChild ? 0 : 1) + 15, (byte) (108 - KeyEvent.normalizeMetaState(0)), "", name7);
        writer.name(((String) name7[0]).intern()).value(value.getMaxErrorTokenRefreshDelayMSec);
        int nameLength8 = 7 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] name8 = new Object[1];
        a(nameLength8, (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 13), "", name8);
        writer.name(((String) name8[0]).intern());
        WAFToken(writer, value.getTokenRefreshDelaySec);
        writer.endObject();
        WAFToken_2 = (values + 37) % 128;
    }

    /**
     * Writes a list as a JSON array using Gson's adapter for Object, which picks the adapter
     * matching each element's runtime class. The list must not be null, because iterator is called
     * without a check, and an empty list yields [].
     */
    public final void WAFToken(JsonWriter writer, List list) throws IOException {
        writer.beginArray();
        TypeAdapter<Object> objectAdapter = valueOf.getAdapter(new TypeToken<Object>() {
        });
        Iterator<?> it = list.iterator();
        values = (WAFToken_2 + 99) % 128;
        while (it.hasNext()) {
            int counter = WAFToken_2 + 35;
            values = counter % 128;
            if (counter % 2 != 0) {
                objectAdapter.write(writer, it.next());
                throw null;
            }
            objectAdapter.write(writer, it.next());
        }
        writer.endArray();
    }

    // Decodes an obfuscated string of the given length into result[0].
    public static void a(int length, byte offset, String source, Object[] result) {
        // Any throwable raised during decoding, including causes unwrapped below, is passed on
        // unchanged by the outer catch through rethrow$.
        try {
            char[] sourceChars = source != null ? source.toCharArray() : null;
            // state carries the current pair's index and characters into the reflective helpers,
            // and holds the row and column values that are read back after they run.
            WAFConfiguration state = new WAFConfiguration();
            char[] alphabet = getValue;
            // Each table entry goes through the same cached method as the width, filling a fresh
            // array, so the static table itself is never modified.
            if (alphabet != null) {
                int alphabetLength = alphabet.length;
                char[] decodedAlphabet = new char[alphabetLength];
                for (int index = 0; index < alphabetLength; index++) {
                    char decodedChar;
                    try {
                        Object[] arguments = {Integer.valueOf(alphabet[index])};
                        Map map = WAFToken.WAFConfiguration$ApplicationIntegrationURL;
                        // The Method is looked up by a fixed integer key. On a miss it is resolved
                        // from the class returned by WAFToken.SDKError and stored, so each key is
                        // looked up by reflection only once.
                        Object method = map.get(344897980);
                        if (method == null) {
                            char c = (char) (ExpandableListView.getPackedPositionType(0L) + 39424);
                            method = ((Class) WAFToken.SDKError(Gravity.getAbsoluteGravity(0, 0) + 170, ImageFormat.getBitsPerPixel(0) + 69, c)).getMethod("", Integer.TYPE);
                            map.put(344897980, method);
                        }
                        decodedChar = (Character) ((Method) method).invoke(null, arguments);
                    } catch (Throwable th) {
                        // Method.invoke wraps exceptions from the target in
                        // InvocationTargetException, so rethrowing the cause surfaces the helper's
                        // own exception; a throwable without a cause is rethrown as it is.
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw th;
                        } else {
                            throw cause;
                        }
                    }
                    decodedAlphabet[index] = decodedChar;
                }
                alphabet = decodedAlphabet;
            }
            char seedValue;
            try {
                Object[] arguments = {Integer.valueOf(SDKError)};
                Map map = WAFToken.WAFConfiguration$ApplicationIntegrationURL;
                Object method = map.get(344897980);
                if (method == null) {
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    char minimumFlingVelocity = (char) (39424 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                    method = ((Class) WAFToken.SDKError((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 169, Color.alpha(0) + 68, minimumFlingVelocity)).getMethod("", Integer.TYPE);
                    map.put(344897980, method);
                }
                // seedValue is the grid width that every row and column calculation below divides
                // or multiplies by.
                seedValue = (Character) ((Method) method).invoke(null, arguments);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause == null) {
                    throw th;
                }
                throw cause;
            }
            char[] decoded = new char[length];
            int pairedLength;
            // An odd length leaves one unpaired last character, decoded by subtracting offset. For
            // length 7, index 6 is handled here and indices 0 to 5 as three pairs.
            if (length % 2 != 0) {
                pairedLength = length - 1;
                decoded[pairedLength] = (char) (sourceChars[pairedLength] - offset);
            } else {
                pairedLength = length;
            }
            if (pairedLength > 1) {
                int position = 0;
                while (true) {
                    // The loop index lives in state.values so the helpers can see it, and the next
                    // pass starts at that field plus two.
                    state.values = position;
                    int current = state.values;
                    if (current >= pairedLength) {
                        break;
                    }
                    char first = sourceChars[current];
                    state.WAFToken = first;
                    char second = sourceChars[current + 1];
                    state.getValue = second;
                    // A pair of identical characters bypasses the grid. In the subtracting branch,
                    // current++ only moves the second write slot; the next pair still starts at
                    // state.values plus two.
                    if (first == second) {
                        int counter = $10 + 13;
                        $11 = counter % 128;
                        if (counter % 2 == 0) {
                            decoded[current] = (char) (first << offset);
                            decoded[current % 0] = (char) (second + offset);
                        } else {
                            decoded[current] = (char) (first - offset);
                            current++;
                            decoded[current] = (char) (second - offset);
                        }
                    } else {
                        int lookupResult;
                        try {
                            // The helper receives the state and the width, and its result is
                            // compared with state.WAFConfiguration. That comparison and the row
                            // comparison below choose which of three mappings the pair gets.
                            Object[] arguments = {state, state, Integer.valueOf(seedValue), state, state, Integer.valueOf(seedValue), state, state, Integer.valueOf(seedValue), state, state, Integer.valueOf(seedValue), state};
                            Map map = WAFToken.WAFConfiguration$ApplicationIntegrationURL;
                            Object method = map.get(1599604455);
                            if (method == null) {
                                char argb = (char) Color.argb(0, 0, 0, 0);
                                Class<?> owner = (Class) WAFToken.SDKError(314 - View.combineMeasuredStates(0, 0), (android.os.Process.myTid() >> 22) + 52, argb);
                                Class<?> cls = Integer.TYPE;
                                method = owner.getMethod("", Object.class, Object.class, cls, Object.class, Object.class, cls, Object.class, Object.class, cls, Object.class, Object.class, cls, Object.class);
                                map.put(1599604455, method);
                            }
                            lookupResult = (Integer) ((Method) method).invoke(null, arguments);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause == null) {
                                throw th;
                            }
                            throw cause;
                        }
                        int column = state.WAFConfiguration;
                        // When the result equals the column, the first character comes from an
                        // index computed by a second helper, and the second from row
                        // state.SDKError and column state.WAFConfiguration.
                        if (lookupResult == column) {
                            int firstIndex;
                            try {
                                Object[] arguments = {state, state, Integer.valueOf(seedValue), Integer.valueOf(seedValue), state, state, Integer.valueOf(seedValue), Integer.valueOf(seedValue), state, Integer.valueOf(seedValue), state};
                                Map map = WAFToken.WAFConfiguration$ApplicationIntegrationURL;
                                Object method = map.get(753166635);
                                if (method == null) {
                                    method = ((Class) WAFToken.SDKError(View.combineMeasuredStates(0, 0) + 314, 51 - TextUtils.lastIndexOf("", '0'), (char) View.MeasureSpec.getMode(0))).getMethod("", Object.class, Object.class, Integer.TYPE, Integer.TYPE, Object.class, Object.class, Integer.TYPE, Integer.TYPE, Object.class, Integer.TYPE, Object.class);
                                    map.put(753166635, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, arguments);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause == null) {
                                    throw th;
                                }
                                throw cause;
                            }
                            int secondIndex = state.SDKError * seedValue + state.WAFConfiguration;
                            decoded[state.values] = alphabet[firstIndex];
                            decoded[state.values + 1] = alphabet[secondIndex];
                        } else {
                            // state.builder is used as the first character's column and
                            // state.WAFConfiguration as the second's, each paired with its own
                            // row.
                            int firstRow = state.valueOf;
                            int secondRow = state.SDKError;
                            // Both characters are in the same row, so each column moves back one
                            // and wraps around. With width 5, column 0 becomes (0 + 5 - 1) % 5 =
                            // 4, and column 3 becomes 2.
                            if (firstRow == secondRow) {
                                $11 = ($10 + 59) % 128;
                                state.builder = ((state.builder + seedValue) - 1) % seedValue;
                                state.WAFConfiguration = ((column + seedValue) - 1) % seedValue;
                                decoded[state.values] = alphabet[(firstRow * seedValue) + state.builder];
                                decoded[state.values + 1] = alphabet[(secondRow * seedValue) + state.WAFConfiguration];
                            } else {
                                // The characters are in different rows, so each keeps its own row
                                // and takes the other's column, landing on the opposite corners of
                                // the rectangle the pair spans.
                                decoded[state.values] = alphabet[(firstRow * seedValue) + column];
                                decoded[state.values + 1] = alphabet[(secondRow * seedValue) + state.builder];
                                $11 = ($10 + 69) % 128;
                            }
                        }
                    }
                    position = state.values + 2;
                }
            }
            // Every character, including the unpaired last one, is XORed with the same constant as
            // the final step.
            for (int index = 0; index < length; index++) {
                decoded[index] = (char) (decoded[index] ^ 0x359a);
            }
            // The string is returned through the one-element array, so callers read and cast
            // result[0].
            result[0] = new String(decoded);
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable propagates unchanged even when
        // it is checked. The RuntimeException return type only lets callers write throw
        // rethrow$(th).
        throw (T) thrown;
    }
}
