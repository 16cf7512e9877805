/*
 * Builds a table of named string providers that the caller looks up by key and invokes for per-app
 * and per-install values. getMaxErrorTokenRefreshDelayMSec maps each key to one of ten methods,
 * each wrapping its string in an SDKError. Six of them return an empty string, one returns the
 * package name, and one reports whether a stored preference is absent. One returns a persistent
 * random UUID, creating it on first use, and one returns a fresh UUID with a suffix chosen by the
 * configuration. Preference names, keys, suffixes and the error message are produced by decode
 * from the static character table set up when the class loads.
 */
package com.amazonaws.waf.mobilesdk.c;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazonaws.waf.mobilesdk.a.SDKError;
import com.amazonaws.waf.mobilesdk.a.valueOf$valueOf;
import com.common.decode.DecodeCursor;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Holds the Android context and WAF configuration that the provider methods read; the methods keep
 * no per-instance state beyond these two fields.
 */
public class getTokenRefreshDelaySec implements WAFConfiguration {
    // Counters that only feed branch conditions and carry no data.
    public static int decodeState;
    public static int decodeStateMirror = 1;
    /**
     * Source characters for every decode call; it is filled once by initEncodedChars during static
     * initialisation and only read afterwards.
     */
    public static char[] encodedChars;
    public static int flowState;
    public static int flowStateMirror;
    public Context context;
    /**
     * Read only by getMaxRetryCount, whose suffix depends on its background-refresh flag.
     */
    public com.amazonaws.waf.mobilesdk.token.WAFConfiguration configuration;

    static {
        flowStateMirror = 1;
        initEncodedChars();
        // With flowState still at its default of 0, state is 61, so flowStateMirror becomes 61 and
        // the odd value skips the throw.
        int state = flowState + 61;
        flowStateMirror = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
    }

    /**
     * Both arguments are stored as given and used lazily: context by the package-name and
     * preference methods, configuration by getMaxRetryCount.
     */
    public getTokenRefreshDelaySec(final Context context, final com.amazonaws.waf.mobilesdk.token.WAFConfiguration configuration) {
        this.context = context;
        this.configuration = configuration;
    }

    public SDKError getValue() {
        SDKError result = new SDKError("");
        int state = flowStateMirror + 85;
        flowState = state % 128;
        if (state % 2 != 0) {
            int ignored = 36 / 0;
        }
        return result;
    }

    public SDKError SDKError() {
        SDKError result = new SDKError("");
        int state = flowStateMirror + 41;
        flowState = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * The only provider that reads the context's package name; the counter update after it does
     * not affect the result.
     */
    public SDKError valueOf() {
        SDKError result = new SDKError(context.getPackageName());
        flowStateMirror = (flowState + 23) % 128;
        return result;
    }

    public SDKError values() {
        SDKError result = new SDKError("");
        int state = flowState + 97;
        flowStateMirror = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return result;
    }

    public SDKError WAFToken() {
        SDKError result = new SDKError("");
        flowState = (flowStateMirror + 123) % 128;
        return result;
    }

    public SDKError WAFConfiguration() {
        SDKError result = new SDKError("");
        int state = flowState + 113;
        flowStateMirror = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return result;
    }

    public SDKError isTokenNullOrEmpty() {
        SDKError result = new SDKError("");
        flowStateMirror = (flowState + 17) % 128;
        return result;
    }

    /**
     * Returns "true" when the identifier key is absent from the preference file and "false" once
     * builder has stored it. It only reads and never writes, so calling it before builder reports
     * "true".
     */
    public SDKError getTokenRefreshDelaySec() {
        Context ctx = context;
        int[] prefsParams = {};
        Object[] prefsOut = new Object[1];
        decode(null, true, prefsParams, prefsOut);
        // Mode 0 opens the named preference file as private to the app; decode supplies the file
        // name, and intern returns the canonical copy of it.
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(((String) prefsOut[0]).intern(), 0);
        int[] keyParams = {};
        Object[] keyOut = new Object[1];
        decode("", false, keyParams, keyOut);
        // Negating contains means a fresh install yields the string "true", not "false".
        String missing = Boolean.toString(!sharedPreferences.contains(((String) keyOut[0]).intern()));
        return new SDKError(missing);
    }

    /**
     * Returns the install identifier: a random UUID created and stored the first time, then the
     * same stored value on every later call.
     */
    public SDKError builder() {
        Context ctx = context;
        int[] prefsParams = {};
        Object[] prefsOut = new Object[1];
        decode(null, true, prefsParams, prefsOut);
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(((String) prefsOut[0]).intern(), 0);
        int[] keyParams = {};
        Object[] keyOut = new Object[1];
        decode("", false, keyParams, keyOut);
        // The key is checked first so that an existing identifier is never overwritten; this keeps
        // the value stable across calls and restarts.
        if (!sharedPreferences.contains(((String) keyOut[0]).intern())) {
            // First call: store a newly generated identifier.
            SharedPreferences.Editor editor = sharedPreferences.edit();
            int[] putParams = {};
            Object[] putOut = new Object[1];
            decode("", false, putParams, putOut);
            // apply writes to disk asynchronously but updates the in-memory preferences at once,
            // so the getString just below already sees the new UUID.
            editor.putString(((String) putOut[0]).intern(), UUID.randomUUID().toString()).apply();
            flowStateMirror = (flowState + 35) % 128;
        }
        int[] readParams = {};
        Object[] readOut = new Object[1];
        decode("", false, readParams, readOut);
        // A null default separates a missing value from a stored one; only null reaches the
        // exception path below.
        String string = sharedPreferences.getString(((String) readOut[0]).intern(), null);
        if (string != null) {
            SDKError result = new SDKError(string);
            flowStateMirror = (flowState + 17) % 128;
            return result;
        }
        int[] messageParams = {};
        Object[] messageOut = new Object[1];
        decode("", true, messageParams, messageOut);
        String message = ((String) messageOut[0]).intern();
        // The message text also comes from decode, this time with reversal enabled.
        throw new com.amazonaws.waf.mobilesdk.e.getValue(message);
    }

    /**
     * Returns a new random UUID on every call, never stored, followed by one of two decoded
     * suffixes chosen by the background-refresh setting. For example, the UUID text plus the first
     * suffix when refresh is enabled.
     */
    public SDKError getMaxRetryCount() {
        StringBuilder builder = new StringBuilder().append(UUID.randomUUID().toString());
        String suffix;
        if (configuration.isBackgroundRefreshEnabled()) {
            flowState = (flowStateMirror + 55) % 128;
            int[] params = {};
            Object[] out = new Object[1];
            decode(null, true, params, out);
            suffix = ((String) out[0]).intern();
            flowState = (flowStateMirror + 119) % 128;
        } else {
            int[] params = {};
            Object[] out = new Object[1];
            decode("", true, params, out);
            suffix = ((String) out[0]).intern();
        }
        String value = builder.append(suffix).toString();
        return new SDKError(value);
    }

    @Override
    public final Map getMaxErrorTokenRefreshDelayMSec() {
        // Each key from valueOf$valueOf is paired with a method reference, so a lookup followed by
        // an invoke runs the matching provider against this instance. A new map is built on each
        // call; if two keys were equal, the later put would replace the earlier entry.
        Map map = new HashMap<>();
        map.put(valueOf$valueOf.values, (WAFToken) this::getValue);
        map.put(valueOf$valueOf.WAFToken_2, (WAFToken) this::SDKError);
        map.put(valueOf$valueOf.valueOf, (WAFToken) this::valueOf);
        map.put(valueOf$valueOf.getValue, (WAFToken) this::values);
        map.put(valueOf$valueOf.SDKError, (WAFToken) this::WAFToken);
        map.put(valueOf$valueOf.builder, (WAFToken) this::WAFConfiguration);
        map.put(valueOf$valueOf.getTokenRefreshDelaySec, (WAFToken) this::isTokenNullOrEmpty);
        map.put(valueOf$valueOf.isTokenNullOrEmpty, (WAFToken) this::getTokenRefreshDelaySec);
        map.put(valueOf$valueOf.WAFConfiguration, (WAFToken) this::builder);
        map.put(valueOf$valueOf.getMaxErrorTokenRefreshDelayMSec, (WAFToken) this::getMaxRetryCount);
        flowState = (flowStateMirror + 73) % 128;
        return map;
    }

    /**
     * Builds a string from the shared character table: optional per-character mixing
     * driven by the mask, then rotation, reversal and a constant shift. The result is
     * stored in {@code out[0]}. Helper methods are resolved reflectively and cached by id.
     */
    public static void decode(String s, boolean reverse, int[] params, Object[] out) {
        // Any failure, including a reflective helper's own exception, is rethrown unchecked
        // through sneakyThrow at the end.
        try {
            Object raw = s;
            if (s != null) {
                decodeStateMirror = (decodeState + 73) % 128;
                // When s is non-null its bytes become the per-position mask for the mixing step; a
                // null s skips mixing entirely.
                raw = s.getBytes("");
            }
            byte[] mask = (byte[]) raw;
            DecodeCursor cursor = new DecodeCursor();
            // The params layout is offset, length, shift and rotation, in that order; offset and
            // length pick a slice of the mapped table.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = encodedChars;
            // Every table character is first passed through a one-argument helper, giving a mapped
            // copy; the shared table itself is left unchanged.
            if (table != null) {
                int mirror = decodeStateMirror;
                decodeState = (mirror + 1) % 128;
                int tableLength = table.length;
                char[] mapped = new char[tableLength];
                decodeState = (mirror + 51) % 128;
                for (int i = 0; i < tableLength; i++) {
                    char c = table[i];
                    char charValue;
                    try {
                        Object[] args = {(int) c};
                        Map cache = com.amazonaws.waf.mobilesdk.b.WAFToken.WAFConfiguration$ApplicationIntegrationURL;
                        // Helpers are found once through WAFToken.SDKError and getMethod, then
                        // cached in a shared map under a fixed int key. Later calls on any thread
                        // skip the reflective lookup.
                        Object method = cache.get(-752380990);
                        if (method == null) {
                            float zeroLength = PointF.length(0.0F, 0.0F);
                            method = ((Class) com.amazonaws.waf.mobilesdk.b.WAFToken.SDKError(314
                                    - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1),
                                    52 - View.combineMeasuredStates(0, 0), (char) Gravity.getAbsoluteGravity(0, 0)))
                                    .getMethod("", int.class);
                            cache.put(-752380990, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[i] = charValue;
                }
                table = mapped;
            }
            char[] chars = new char[length];
            // Copies length characters starting at offset; the slice must lie inside the mapped
            // table.
            System.arraycopy(table, offset, chars, 0, length);
            if (mask != null) {
                char[] mixed = new char[length];
                cursor.position = 0;
                char previous = '\0';
                while (true) {
                    int position = cursor.position;
                    if (position < length) {
                        int state = decodeState + 55;
                        decodeStateMirror = state % 128;
                        // Both arms of the ternary test the same thing, so the choice depends only
                        // on whether the mask byte equals 1. Each choice selects one of two
                        // two-argument helpers.
                        if (state % 2 == 0 ? mask[position] == 1 : mask[position] == 1) {
                            char current = chars[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map cache = com.amazonaws.waf.mobilesdk.b.WAFToken.WAFConfiguration$ApplicationIntegrationURL;
                                // The helper receives the current character and the previously
                                // produced output character, so each output depends on the one
                                // before it.
                                Object method = cache.get(1491205858);
                                if (method == null) {
                                    Class helperClass = (Class) com.amazonaws.waf.mobilesdk.b.WAFToken.SDKError(TextUtils.indexOf("",
                                            "", 0) + 366, 54 - View.getDefaultSize(0, 0),
                                            (char) (TextUtils.getCapsMode("", 0, 0) + 58814));
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = helperClass.getMethod("", parameterTypes);
                                    cache.put(1491205858, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            mixed[position] = charValue;
                        } else {
                            char current = chars[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map cache = com.amazonaws.waf.mobilesdk.b.WAFToken.WAFConfiguration$ApplicationIntegrationURL;
                                // Used for positions whose mask byte is not 1; it gets the same
                                // current and previous arguments as the other helper.
                                Object method = cache.get(-275538702);
                                if (method == null) {
                                    int first = Drawable.resolveOpacity(0, 0) + 170;
                                    int second = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 68;
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class helperClass = (Class) com.amazonaws.waf.mobilesdk.b.WAFToken.SDKError(first, second,
                                            (char) ((packedPositionForChild < 0L ? -1
                                            : packedPositionForChild == 0L ? 0 : 1) + 39425));
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = helperClass.getMethod("", parameterTypes);
                                    cache.put(-275538702, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            mixed[position] = charValue;
                            decodeState = (decodeStateMirror + 65) % 128;
                        }
                        // The next position is mixed against this freshly produced character, not
                        // against the unmixed input character.
                        previous = mixed[cursor.position];
                        try {
                            // Advances the cursor.
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map cache = com.amazonaws.waf.mobilesdk.b.WAFToken.WAFConfiguration$ApplicationIntegrationURL;
                            Object method = cache.get(2115613236);
                            if (method == null) {
                                int first = View.MeasureSpec.makeMeasureSpec(0, 0) + 420;
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) com.amazonaws.waf.mobilesdk.b.WAFToken.SDKError(first,
                                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 59,
                                        (char) (Color.rgb(0, 0, 0) + 16814375)))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(2115613236, method);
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
                    // Only reached once the cursor passes the last position, so the mixed array is
                    // complete before it replaces chars.
                    chars = mixed;
                    break;
                }
            }
            int index;
            // Rotates left by rotation places: the characters from rotation onward move to the
            // front. For example, "abcde" with rotation 2 becomes "cdeab".
            if (rotation > 0) {
                char[] copy = new char[length];
                index = 0;
                System.arraycopy(chars, 0, copy, 0, length);
                // split is the count of characters moved to the front; with length 5 and rotation
                // 2 it is 3.
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            } else {
                index = 0;
            }
            // Reversal runs after rotation, so "cdeab" becomes "baedc"; the order of these steps
            // changes the result.
            if (reverse) {
                char[] reversed = new char[length];
                while (true) {
                    cursor.position = index;
                    index = cursor.position;
                    if (index >= length) {
                        break;
                    }
                    // Position index takes the character mirrored from the end, for example index
                    // 0 taking the last character.
                    reversed[index] = chars[length - index - 1];
                    index++;
                }
                chars = reversed;
            }
            // A shift of zero or less leaves the characters unchanged.
            if (shift > 0) {
                int position = 0;
                while (true) {
                    cursor.position = position;
                    position = cursor.position;
                    if (position >= length) {
                        break;
                    }
                    decodeState = (decodeStateMirror + 17) % 128;
                    // Subtracts the shift from each character's code, for example 'e' with shift 3
                    // becomes 'b'; char arithmetic wraps modulo 65536.
                    chars[position] -= params[2];
                    position++;
                }
            }
            // The result reaches the caller only through out[0], which every caller then casts to
            // String and interns.
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void initEncodedChars() {
        // decode reads this array as its character source.
        encodedChars = new char[]{};
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape without being declared; the method
        // never returns normally, so callers write throw in front of the call.
        throw (T) thrown;
    }
}
