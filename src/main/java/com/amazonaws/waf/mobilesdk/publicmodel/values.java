/*
 * Converts the input/hmac model in valueOf to and from JSON through Gson's TypeAdapter. read hands
 * the stream to WAFToken, which walks one object, keeps the last field name it saw, and sends each
 * value to a model field by checking the name's hash and then comparing it with a name produced by
 * a. write goes through SDKError, which writes the same two names built with the same keys. a
 * sends each char through a reflectively loaded method that also updates a shared state object,
 * masks the result, and then takes each char's low 16 bits in a second pass. The public static
 * ints are counters that most calls rewrite, kept in 0..127 by the modulo.
 */
package com.amazonaws.waf.mobilesdk.publicmodel;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

public final class values extends TypeAdapter {
    public static int $10;
    public static int $11 = 1;
    public static int WAFToken_2;
    /**
     * a uses this long, XORed with a fixed constant, as the mask applied to every value returned
     * by the reflected char method.
     */
    public static long valueOf = -9074402042778344311L;
    public static int values = 1;

    @Override
    public final Object read(JsonReader reader) throws IOException {
        int step = values + 19;
        WAFToken_2 = step % 128;
        int parity = step % 2;
        // The object is parsed before the parity check, so any parse error is raised first.
        valueOf result = WAFToken(reader);
        if (parity != 0) {
            int trap = 42 / 0;
        }
        return result;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // The value is cast to the valueOf model, so any other type ends in a ClassCastException.
        WAFToken_2 = (values + 9) % 128;
        SDKError(writer, (valueOf) value);
        WAFToken_2 = (values + 49) % 128;
    }

    /**
     * The reader must be positioned at the start of an object; a field that never appears stays
     * null in the result.
     */
    public static valueOf WAFToken(JsonReader reader) throws IOException {
        valueOf result = new valueOf();
        reader.beginObject();
        String name = null;
        // name is carried across iterations: each NAME token replaces it, and the next non-name
        // token is treated as that name's value.
        while (reader.hasNext()) {
            JsonToken token = reader.peek();
            JsonToken nameToken = JsonToken.NAME;
            int field = 0;
            if (token == nameToken) {
                int step = values + 45;
                WAFToken_2 = step % 128;
                if (step % 2 != 0) {
                    name = reader.nextName();
                    int trap = 20 / 0;
                    continue;
                }
                name = reader.nextName();
                continue;
            }
            // When no name has been seen yet, or the value is JSON null, the token is consumed
            // with nextNull, so a null value leaves its field unchanged.
            if (name != null) {
                values = (WAFToken_2 + 89) % 128;
                if (token != JsonToken.NULL) {
                    // 0 selects the first field, 1 the second, -1 skips the value.
                    int hashCode = name.hashCode();
                    // The hash only narrows the choice; a name with a matching hash that fails the
                    // equals check still gets -1 and is skipped.
                    if (hashCode != 3206119) {
                        if (hashCode == 100358090) {
                            // MeasureSpec.getMode(0) is 0, so the key is 20771, the same key
                            // SDKError uses for the name it writes from model.valueOf.
                            int key = 20771 - View.MeasureSpec.getMode(0);
                            Object[] decoded = new Object[1];
                            a("", key, decoded);
                            if (!name.equals(((String) decoded[0]).intern())) {
                                field = -1;
                            }
                        } else {
                            field = -1;
                        }
                    } else {
                        // '0' has no mirror, so getMirror returns it unchanged (48) and the key is
                        // 48 + 29053 = 29101, matching SDKError's second name; a match fills
                        // getValue.
                        int key = AndroidCharacter.getMirror('0') + 29053;
                        Object[] decoded = new Object[1];
                        a("", key, decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            field = 1;
                        } else {
                            field = -1;
                        }
                    }
                    // For example, {"other": 5} matches neither hash, field becomes -1, and the 5
                    // is skipped.
                    if (field != 0) {
                        if (field != 1) {
                            reader.skipValue();
                            continue;
                        }
                        result.getValue = reader.nextString();
                        continue;
                    }
                    // nextString accepts strings and numbers, returning numbers as text; any other
                    // token type throws IllegalStateException.
                    result.valueOf = reader.nextString();
                    continue;
                }
            }
            reader.nextNull();
        }
        reader.endObject();
        return result;
    }

    /**
     * model must be non-null; a null field is written as JSON null, because
     * JsonWriter.value(String) does that for null.
     */
    public static void SDKError(JsonWriter writer, valueOf model) throws IOException {
        values = (WAFToken_2 + 17) % 128;
        writer.beginObject();
        // getCapsMode returns 0 when no modes are requested, so the key is 20771.
        int key = TextUtils.getCapsMode("", 0, 0) + 20771;
        Object[] decoded = new Object[1];
        a("", key, decoded);
        writer.name(((String) decoded[0]).intern()).value(model.valueOf);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // Thread CPU time is never negative, so the comparison yields 1 and the key is 29101, the
        // same as the one the reader checks.
        int secondKey = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 29100;
        Object[] secondDecoded = new Object[1];
        a("", secondKey, secondDecoded);
        writer.name(((String) secondDecoded[0]).intern()).value(model.getValue);
        writer.endObject();
        int step = values + 41;
        WAFToken_2 = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string with the given key into result[0].
    private static void a(String encoded, int key, Object[] result) {
        try {
            $11 = ($10 + 25) % 128;
            // A null input stays null, and input.length below then throws NullPointerException.
            char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            com.a.e.values state = new com.a.e.values();
            // The key seeds state.getValue, and state.SDKError is the char index; the reflected
            // advance call is the only thing that moves that index.
            state.getValue = key;
            int length = input.length;
            long[] mixed = new long[length];
            state.SDKError = 0;
            while (true) {
                int index = state.SDKError;
                if (index < input.length) {
                    char character = input[index];
                    Map methodCache;
                    long encrypted;
                    try {
                        Object[] arguments = new Object[3];
                        arguments[2] = state;
                        arguments[1] = state;
                        arguments[0] = (int) character;
                        methodCache = com.amazonaws.waf.mobilesdk.b.WAFToken.WAFConfiguration$ApplicationIntegrationURL;
                        // On a miss, the method that takes (int, Object, Object) is loaded through
                        // WAFToken.SDKError and cached under this id in the shared map.
                        Object method = methodCache.get(37765458);
                        if (method == null) {
                            int lookupOffset = ViewConfiguration.getScrollBarSize() >> 8;
                            int lookupLength = 44 - KeyEvent.keyCodeFromString("");
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = ((Class) com.amazonaws.waf.mobilesdk.b.WAFToken.SDKError(lookupOffset, lookupLength,
                                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1)))
                                    .getMethod("", int.class, Object.class, Object.class);
                            methodCache.put(37765458, method);
                        }
                        encrypted = (Long) ((Method) method).invoke(null, arguments);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // mixed holds one 64-bit value per input char, each XORed with the mask
                    // derived from valueOf.
                    mixed[index] = encrypted ^ (valueOf ^ 0x95c6161b88badef9L);
                    // Advances the state to the next character.
                    try {
                        Object[] arguments = new Object[2];
                        arguments[1] = state;
                        arguments[0] = state;
                        Object method = methodCache.get(-353669740);
                        if (method == null) {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class) com.amazonaws.waf.mobilesdk.b.WAFToken.SDKError((packedPositionForGroup < 0L
                                    ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 170, 68 - KeyEvent.getDeadChar(0, 0),
                                    (char) (39424 - TextUtils.indexOf("", ""))))
                                    .getMethod("", Object.class, Object.class);
                            methodCache.put(-353669740, method);
                        }
                        ((Method) method).invoke(null, arguments);
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // The second pass resets the index to 0 and takes the low 16 bits of each long by
                // casting it to char.
                char[] output = new char[length];
                state.SDKError = 0;
                while (true) {
                    int position = state.SDKError;
                    if (position < input.length) {
                        $10 = ($11 + 71) % 128;
                        output[position] = (char) (int) mixed[position];
                        try {
                            Object[] arguments = new Object[2];
                            arguments[1] = state;
                            arguments[0] = state;
                            Map methodCache = com.amazonaws.waf.mobilesdk.b.WAFToken.WAFConfiguration$ApplicationIntegrationURL;
                            Object method = methodCache.get(-353669740);
                            if (method == null) {
                                method = ((Class) com.amazonaws.waf.mobilesdk.b.WAFToken.SDKError(ExpandableListView.getPackedPositionChild(0L)
                                        + 171, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 68,
                                        (char) (TextUtils.indexOf("", "", 0) + 39424)))
                                        .getMethod("", Object.class, Object.class);
                                methodCache.put(-353669740, method);
                            }
                            ((Method) method).invoke(null, arguments);
                            continue;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // Unlike a in isBackgroundRefreshEnabled, the whole output is kept, so the
                    // result has exactly as many chars as the input.
                    result[0] = new String(output);
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * The erased cast lets any throwable, checked ones included, escape a without a throws clause;
     * the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
