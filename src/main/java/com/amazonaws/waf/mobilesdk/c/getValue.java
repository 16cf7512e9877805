/*
 * Builds a list of result entries, one per constant of the valueOf$valueOf key enum, from
 * suppliers that four providers contribute through their key-to-supplier maps. getValue merges
 * those maps and asks WAFToken to run each key's supplier. WAFToken turns a missing supplier or a
 * thrown exception into an error entry whose kind depends on the exception type. The message for a
 * missing supplier starts with text produced by a, which transforms two-char blocks through 16
 * rounds. The round function is resolved by reflection and kept in a shared static cache. The
 * static char fields that a reads are set by valueOf() from the static initializer, so they are in
 * place before any call.
 */
package com.amazonaws.waf.mobilesdk.c;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cipher.state.isTokenNullOrEmpty;
import com.amazonaws.waf.mobilesdk.a.valueOf$getValue;
import com.amazonaws.waf.mobilesdk.a.valueOf$valueOf;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * All members are static, so every caller shares the counters, the key chars and the reflective
 * method cache.
 */
public final class getValue {
    /**
     * Read by a as the seed of its per-block counter and never written in this class; a writes the
     * result to $11.
     */
    public static int $10;
    public static int $11 = 1;
    public static char SDKError;
    public static int WAFToken_2;
    /**
     * getValue_2 and valueOf_2 are passed as the fourth argument to the first and second
     * half-round calls in a. values and SDKError are XORed with a long constant, cut to char and
     * added into the mixed sums.
     */
    public static char getValue_2;
    public static char valueOf_2;
    public static char values;
    public static int builder;

    static {
        builder = 1;
        // Must run inside the static initializer, before builder is derived from WAFToken_2, so
        // that a never sees unset key chars.
        valueOf();
        builder = (WAFToken_2 + 73) % 128;
    }

    // Collects the suppliers of all providers and builds one entry per key.
    public static List getValue(Context context, com.amazonaws.waf.mobilesdk.token.WAFConfiguration configuration) {
        List delays = new ArrayList<>();
        Map suppliers = new HashMap<>();
        List providers = null;
        try {
            // The providers' order sets precedence in the merge below.
            providers = valueOf(context, configuration);
            Iterator iterator = providers.iterator();
            while (iterator.hasNext()) {
                builder = (WAFToken_2 + 57) % 128;
                // putAll overwrites earlier entries, so when two providers supply the same key,
                // the one later in the list wins.
                suppliers.putAll(((WAFConfiguration) iterator.next()).getMaxErrorTokenRefreshDelayMSec());
            }
            // Entries follow the enum's declaration order. A key that no provider supplies gives
            // get() a null, which WAFToken records as an error entry rather than skipping.
            for (valueOf$valueOf key : Arrays.asList(valueOf$valueOf.values())) {
                delays.add(WAFToken(key, (WAFToken) suppliers.get(key)));
            }
        } catch (Throwable th) {
            if (providers != null) {
                Iterator iterator = providers.iterator();
                while (iterator.hasNext()) {
                    int next = WAFToken_2 + 1;
                    builder = next % 128;
                    if (next % 2 == 0) {
                        iterator.next();
                        throw null;
                    }
                    iterator.next();
                }
            }
            // rethrow passes the original throwable on unchanged, checked or not, without wrapping
            // it.
            throw rethrow(th);
        }
        for (WAFConfiguration provider : (List<WAFConfiguration>) providers) {}
        int next = builder + 95;
        WAFToken_2 = next % 128;
        if (next % 2 != 0) {
            int unused = 31 / 0;
        }
        // The list holds as many entries as the enum has constants.
        return delays;
    }

    // Builds the entry for one key; failures are recorded as errors of the matching kind.
    public static com.amazonaws.waf.mobilesdk.publicmodel.getMaxErrorTokenRefreshDelayMSec WAFToken(valueOf$valueOf key,
            WAFToken token) {
        int next = getValue.builder + 23;
        WAFToken_2 = next % 128;
        // The builder is keyed by the value of key.SDKError(), and the same value is appended to
        // the missing-supplier message below.
        com.amazonaws.waf.mobilesdk.publicmodel.getMaxErrorTokenRefreshDelayMSec.valueOf result =
                com.amazonaws.waf.mobilesdk.publicmodel.getMaxErrorTokenRefreshDelayMSec.values()
                        .WAFToken(key.SDKError());
        if (next % 2 == 0) {
            try {
                // No supplier for this key: the entry becomes an error of kind
                // valueOf$getValue.SDKError instead of a value.
                if (token == null) {
                    com.amazonaws.waf.mobilesdk.publicmodel.getMaxErrorTokenRefreshDelayMSec.valueOf error =
                            result.values(valueOf$getValue.SDKError);
                    StringBuilder message = new StringBuilder();
                    int length = TextUtils.indexOf("", '0', 0, 0) + 29;
                    Object[] decoded = new Object[1];
                    // a writes its output into decoded[0], cut to length chars; that text is the
                    // message prefix.
                    a("", length, decoded);
                    error.valueOf(message.append(((String) decoded[0]).intern())
                            .append(key.SDKError()).toString());
                } else {
                    // The supplier runs only here, so every provider method mapped to this key
                    // executes while its entry is built.
                    result.SDKError(token.get().values());
                    WAFToken_2 = (getValue.builder + 125) % 128;
                }
            } catch (com.amazonaws.waf.mobilesdk.e.WAFToken ex) {
                TextUtils.indexOf("", '0', 0, 0);
                key.SDKError();
                result.values(valueOf$getValue.values).valueOf(ex.getMessage());
            } catch (SecurityException ex) {
                TextUtils.lastIndexOf("", '0', 0);
                key.SDKError();
                result.values(valueOf$getValue.values).valueOf(ex.getMessage());
            } catch (com.amazonaws.waf.mobilesdk.e.valueOf ex) {
                AudioTrack.getMinVolume();
                key.SDKError();
                result.values(valueOf$getValue.getValue).valueOf(ex.getMessage());
            } catch (com.amazonaws.waf.mobilesdk.e.getValue ex) {
                ViewConfiguration.getEdgeSlop();
                key.SDKError();
                result.values(valueOf$getValue.SDKError).valueOf(ex.getMessage());
            } catch (Exception ex) {
                Drawable.resolveOpacity(0, 0);
                key.SDKError();
                result.values(valueOf$getValue.SDKError).valueOf(ex.getMessage());
            }
        } else {
            try {
                throw null;
            } catch (Exception ex) {
                Drawable.resolveOpacity(0, 0);
                key.SDKError();
                result.values(valueOf$getValue.SDKError).valueOf(ex.getMessage());
            }
        }
        // The entry is built after either path, so a value or an error entry is always returned
        // and no exception escapes.
        return result.SDKError();
    }

    /**
     * The providers are created fresh on each call, and only getTokenRefreshDelaySec receives the
     * configuration. Because values is added last, its suppliers take precedence in getValue's
     * merge.
     */
    public static List valueOf(Context context, com.amazonaws.waf.mobilesdk.token.WAFConfiguration configuration) {
        List providers = new ArrayList<>();
        providers.add(new getTokenRefreshDelaySec(context, configuration));
        providers.add(new getMaxErrorTokenRefreshDelayMSec(context));
        providers.add(new valueOf(context));
        providers.add(new values(context));
        WAFToken_2 = (builder + 83) % 128;
        return providers;
    }

    // Decodes an obfuscated string two chars at a time with 16 cipher rounds; the round function
    // is looked up reflectively and cached.
    public static void a(String s, int i, Object[] os) {
        try {
            // The input is read as consecutive two-char blocks, and the output array has the
            // input's length until it is cut to i chars at the end.
            char[] source = (char[]) (s != null ? s.toCharArray() : s);
            // The read offset lives in position.valueOf and is advanced only by the reflective
            // helper called after each block.
            isTokenNullOrEmpty position = new isTokenNullOrEmpty();
            char[] decoded = new char[source.length];
            position.valueOf = 0;
            char[] block = new char[2];
            while (position.valueOf < source.length) {
                int index = position.valueOf;
                int counter = $10;
                int next = counter + 97;
                $11 = next % 128;
                // With $10 at its default 0, next is 97, which is odd, so the else branch loads
                // source[index] into block[0] and source[index + 1] into block[1].
                if (next % 2 == 0) {
                    block[1] = source[index];
                    block[1] = source[index];
                } else {
                    block[0] = source[index];
                    index++;
                    block[1] = source[index];
                }
                counter += 71;
                $11 = counter % 128;
                // sum starts at 58224 and falls by 40503 after each round in int arithmetic,
                // giving 17721 after round one and -22782 after round two.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    // Because + binds tighter than ^, this is (left + sum) XOR ((left << 4) + key
                    // char).
                    int mixed = left + sum ^ (left << 4) + (char) (int) (values ^ 0x881c247f9a550380L);
                    int shifted = left >>> 5;
                    char firstKey = getValue.getValue_2;
                    Map cache;
                    char newRight;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) firstKey;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) right;
                        // The map is shared statically and keyed by int, so the lookup and
                        // getMethod run once and later rounds and calls reuse the stored Method.
                        cache = com.amazonaws.waf.mobilesdk.b.WAFToken.WAFConfiguration$ApplicationIntegrationURL;
                        Object method = cache.get(-406600959);
                        if (method == null) {
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            // convertQuartSecToDecDegrees(0) returns 0.0, so the signum term is 0
                            // and the first argument is 170.
                            Class owner = (Class) com.amazonaws.waf.mobilesdk.b.WAFToken.SDKError(170
                                    - (degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1),
                                    (byte) KeyEvent.getModifierMetaStateMask() + 69,
                                    (char) (39424 - View.resolveSizeAndState(0, 0, 0)));
                            Class[] types = new Class[4];
                            Class<Integer> intType = int.class;
                            types[0] = intType;
                            types[1] = intType;
                            types[2] = intType;
                            types[3] = intType;
                            method = owner.getMethod("", types);
                            cache.put(-406600959, method);
                        }
                        // The method is static (null receiver), takes four ints and returns a
                        // Character that becomes the new right half.
                        newRight = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    block[1] = newRight;
                    char oldLeft = block[0];
                    // The second half-round mirrors the first, but it mixes in the freshly
                    // computed right half with key chars SDKError and valueOf_2 to produce the new
                    // left half.
                    int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (SDKError ^ 0x881c247f9a550380L);
                    int shiftedRight = newRight >>> 5;
                    char secondKey = getValue.valueOf_2;
                    char newLeft;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) secondKey;
                        args[2] = shiftedRight;
                        args[1] = mixedRight;
                        args[0] = (int) oldLeft;
                        // The first half of this round already stored this key, so this lookup
                        // normally finds the Method.
                        Object method = cache.get(-406600959);
                        if (method == null) {
                            Class owner = (Class) com.amazonaws.waf.mobilesdk.b.WAFToken.SDKError((KeyEvent.getMaxKeyCode()
                                    >> 16) + 170, ExpandableListView.getPackedPositionType(0L) + 68,
                                    (char) (39424 - TextUtils.indexOf("", "")));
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
                    block[0] = newLeft;
                    sum -= 40503;
                }
                int offset = position.valueOf;
                // Both halves are written back at the offset they were read from, keeping output
                // positions aligned with the input.
                decoded[offset] = block[0];
                decoded[offset + 1] = block[1];
                // Advances the position through a reflectively resolved helper.
                try {
                    // The helper receives the position object twice and updates it in place, which
                    // is what ends the while loop.
                    Object[] args = new Object[2];
                    args[1] = position;
                    args[0] = position;
                    Map cache = com.amazonaws.waf.mobilesdk.b.WAFToken.WAFConfiguration$ApplicationIntegrationURL;
                    Object method = cache.get(829015240);
                    if (method == null) {
                        method = ((Class) com.amazonaws.waf.mobilesdk.b.WAFToken.SDKError(android.os.Process.myTid()
                                >> 22, 44 - Gravity.getAbsoluteGravity(0, 0),
                                (char) (TextUtils.indexOf("", '0', 0) + 1)))
                                .getMethod("", Object.class, Object.class);
                        cache.put(829015240, method);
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
            // i must not exceed the decoded length, or the String constructor throws
            // StringIndexOutOfBoundsException, which rethrow passes on.
            os[0] = new String(decoded, 0, i);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static void valueOf() {
        valueOf_2 = '\ua40d';
        values = '\udc31';
        SDKError = '\ue395';
        getValue_2 = '\uf89b';
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
