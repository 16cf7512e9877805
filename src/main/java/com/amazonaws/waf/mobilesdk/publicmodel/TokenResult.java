/*
 * Packages a token string with token data chosen by a TokenDataType, built through the nested
 * Builder, whose fields the constructor reads through static accessors. The two preset types map
 * to WAFConfiguration presets. Every other type yields a one-entry map whose key comes from decode
 * and whose value is the message or an ErrorDetails description. decode turns a char sequence into
 * a String by passing each char through two reflected methods from HiddenClassLoader.methodCache
 * and mixing the output with decodeKey. The static counters are shared by all instances and
 * updated on accessor calls, and the static initializer sets decodeKey through initDecodeKey
 * before anything else.
 */
package com.amazonaws.waf.mobilesdk.publicmodel;

import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazonaws.waf.mobilesdk.errors.ErrorDetails;
import com.amazonaws.waf.mobilesdk.runtime.HiddenClassLoader;
import com.amazonaws.waf.mobilesdk.types.TokenDataType;
import com.guard.cipher.CipherState;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds a token together with its associated data. Instances are created
 * through {@link Builder}.
 */
public class TokenResult {

    /**
     * decodeFlowState and decodeFlowSeed are written only inside decode and kept in 0..127 by the
     * modulo 128; their parity picks which branch body runs.
     */
    public static int decodeFlowState;
    public static int decodeFlowSeed = 1;
    /**
     * Mixing key for decode's per-char values; it stays zero until initDecodeKey runs.
     */
    public static long decodeKey;
    /**
     * controlFlowSeed and controlFlowState are advanced by the accessors, builder() and toString,
     * each step adding a constant and reducing modulo 128; class loading, for instance, sets
     * controlFlowState to (1 + 25) % 128 = 26.
     */
    public static int controlFlowSeed = 1;
    public static int controlFlowState;

    /**
     * The token held by this result.
     */
    public String token;

    /**
     * A preset object from {@link WAFConfiguration}, or a map holding the
     * error message or its description.
     */
    public Object tokenData;

    static {
        // Must run before any decode call, because decode reads decodeKey on every char.
        initDecodeKey();
        // With the initial seed of 1, i is 26, which is even, so the branch below is skipped on a
        // normal load.
        int i = controlFlowSeed + 25;
        controlFlowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * The unused byte only gives build() a distinct constructor signature; construction is handed
     * on unchanged.
     */
    public TokenResult(Builder builder, byte unused) {
        this(builder);
    }

    public final String getToken() {
        // The counter updates run around the field read; the value returned is the token the
        // constructor copied from the builder.
        int i = controlFlowState = (controlFlowSeed + 25) % 128;
        String token = this.token;
        int i1 = i + 15;
        controlFlowSeed = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 62 / 0;
        }
        return token;
    }

    /**
     * Reads controlFlowSeed and writes both counters; the returned object is whatever the
     * constructor chose, a preset or a map.
     */
    public final Object getTokenData() {
        int i = controlFlowSeed + 1;
        int i1 = i % 128;
        controlFlowState = i1;
        if (i % 2 != 0) {
            throw null;
        }
        Object tokenData = this.tokenData;
        i1 += 27;
        controlFlowSeed = i1 % 128;
        return tokenData;
    }

    /**
     * Chooses tokenData by the builder's type. PRIMARY_PRESET and SECONDARY_PRESET return early
     * with the shared preset objects, so no map is made. Any other type, null included since the
     * checks use ==, falls through to the map branch.
     */
    public TokenResult(Builder builder) {
        token = Builder.token(builder);
        if (TokenDataType.PRIMARY_PRESET == Builder.tokenType(builder)) {
            tokenData = WAFConfiguration.Presets.PRIMARY;
            return;
        }
        if (TokenDataType.SECONDARY_PRESET == Builder.tokenType(builder)) {
            tokenData = WAFConfiguration.Presets.SECONDARY;
            return;
        }
        // Raw HashMap that ends up with exactly one entry; its key is decoded at construction and
        // interned, so equal keys from separate results share one String instance.
        Map map = new HashMap<>();
        if (TokenDataType.MESSAGE == Builder.tokenType(builder)) {
            // The seed comes from a platform call on a constant plus an offset; the decoded String
            // becomes the map key for the message.
            int i = AndroidCharacter.getMirror('0') + 14573;
            Object[] os = new Object[1];
            decode("", i, os);
            // decode delivers its output only through os[0], so the cast reads back the String it
            // stored there.
            map.put(((String) os[0]).intern(), Builder.message(builder));
        } else {
            // Every type other than the two presets and MESSAGE lands here. The value comes from
            // ErrorDetails.describe with the builder's type and value, and value may be null
            // because its setter keeps null.
            int i = 28901 - TextUtils.indexOf("", "", 0);
            Object[] os = new Object[1];
            decode("", i, os);
            map.put(((String) os[0]).intern(),
                    ErrorDetails.describe(Builder.tokenType(builder), Builder.value(builder)));
        }
        // Assigned last, after the map holds its single entry.
        tokenData = map;
    }

    /**
     * Returns a new {@link Builder} for creating a TokenResult.
     *
     * @return a new builder
     */
    public static Builder builder() {
        // A fresh Builder starts with tokenType MESSAGE and an empty message and value, so calling
        // build() on it alone yields a map whose value is an empty message.
        Builder builder = new Builder();
        controlFlowSeed = (controlFlowState + 101) % 128;
        return builder;
    }

    @Override
    public final String toString() {
        // Both branches format token and tokenData with a decoded format string; only the seed
        // passed to decode and the way the arguments are passed differ. tokenData.toString() is
        // called directly, so tokenData must be non-null.
        int i = controlFlowSeed + 27;
        controlFlowState = i % 128;
        String s;
        if (i % 2 != 0) {
            int i1 = 20665 - (ViewConfiguration.getMaximumFlingVelocity() - 7);
            Object[] os = new Object[1];
            decode("",
                    i1, os);
            String s1 = ((String) os[0]).intern();
            Object[] os1 = new Object[4];
            os1[0] = token;
            os1[0] = tokenData.toString();
            s = String.format(s1, os1);
        } else {
            // The shift drops the low 16 bits, so for any fling velocity below 65536 the seed
            // stays at 18661.
            int i1 = 18661 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            Object[] os = new Object[1];
            decode("",
                    i1, os);
            // The decoded format string is interned, and String.format fills its placeholders from
            // token and the text of tokenData.
            s = String.format(((String) os[0]).intern(), token, tokenData.toString());
        }
        int i1 = controlFlowState + 61;
        controlFlowSeed = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 85 / 0;
        }
        return s;
    }

    /**
     * Decodes an encoded string with the given seed and stores the result in
     * {@code result[0]}.
     */
    public static void decode(String input, int seed, Object[] result) {
        // Any throwable from the body, checked ones included, is rethrown unchanged through
        // sneakyThrow, so the method needs no throws clause.
        try {
            int i = decodeFlowSeed + 81;
            decodeFlowState = i % 128;
            Object o;
            if (i % 2 != 0) {
                int i1 = 25 / 0;
                if (input == null) {
                    o = input;
                } else {
                    o = input.toCharArray();
                }
            } else if (input == null) {
                o = input;
            } else {
                o = input.toCharArray();
            }
            // cs holds the input chars, and its length fixes the sizes of ls and of the output
            // array.
            char[] cs = (char[]) o;
            // One CipherState carries the seed and the current position for both passes. The loops
            // read their position only from state.index and never increment it themselves, so each
            // step's advance comes from the second reflected call, which receives state.
            CipherState state = new CipherState();
            state.seed = seed;
            int length = cs.length;
            long[] ls = new long[length];
            state.index = 0;
            while (true) {
                int i1 = state.index;
                if (i1 < cs.length) {
                    int i2 = decodeFlowState + 9;
                    decodeFlowSeed = i2 % 128;
                    if (i2 % 2 == 0) {
                        char c = cs[i1];
                        Map map;
                        long longValue;
                        try {
                            Object[] os1 = new Object[3];
                            os1[2] = state;
                            os1[1] = state;
                            os1[0] = (int) c;
                            // Methods are looked up in HiddenClassLoader.methodCache by a fixed
                            // integer key. On a miss the class is loaded with arguments computed
                            // from platform calls, and the method is fetched by reflection and
                            // stored, so later chars and later decode calls reuse it.
                            map = HiddenClassLoader.methodCache;
                            Object o1 = map.get(37765458);
                            if (o1 == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                o1 = ((Class) HiddenClassLoader.loadClass(packedPositionForGroup
                                        < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
                                        43 - TextUtils.indexOf("", '0', 0), (char) KeyEvent.keyCodeFromString("")))
                                        .getMethod("", int.class, Object.class, Object.class);
                                map.put(37765458, o1);
                            }
                            // The first cached method takes the char code and the state twice and
                            // returns a Long, which is unboxed into longValue.
                            longValue = (Long) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // In this branch the value is reduced modulo decodeKey plus a constant
                        // instead of being XOR-combined.
                        ls[i1] = longValue % (decodeKey + -7654406209155703047L);
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = state;
                            os1[0] = state;
                            Object o1 = map.get(-353669740);
                            if (o1 == null) {
                                o1 = ((Class) HiddenClassLoader.loadClass(170
                                        - ExpandableListView.getPackedPositionType(0L),
                                        68 - (android.os.Process.myTid() >> 22),
                                        (char) (TextUtils.indexOf("", '0') + 39425)))
                                        .getMethod("", Object.class, Object.class);
                                map.put(-353669740, o1);
                            }
                            ((Method) o1).invoke(null, os1);
                            continue;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    char c = cs[i1];
                    Map map;
                    long longValue;
                    try {
                        Object[] os1 = new Object[3];
                        os1[2] = state;
                        os1[1] = state;
                        os1[0] = (int) c;
                        map = HiddenClassLoader.methodCache;
                        Object o1 = map.get(37765458);
                        if (o1 == null) {
                            // On a miss the class is loaded here and the method is stored under
                            // the same key, 37765458, as in the other branch, so whichever branch
                            // misses first fills the cache for both.
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            o1 = ((Class) HiddenClassLoader.loadClass(complexToFraction > 0.0F ? 1
                                    : complexToFraction == 0.0F ? 0 : -1,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 43,
                                    (char) (ViewConfiguration.getEdgeSlop() >> 16)))
                                    .getMethod("", int.class, Object.class, Object.class);
                            map.put(37765458, o1);
                        }
                        longValue = (Long) ((Method) o1).invoke(null, os1);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The per-char value is XORed with decodeKey combined with a constant; only
                    // its low 16 bits survive the char cast in the second pass.
                    ls[i1] = longValue ^ (decodeKey ^ 0x95c6161b88badef9L);
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = state;
                        os1[0] = state;
                        Object o1 = map.get(-353669740);
                        if (o1 == null) {
                            int i3 = 170 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            o1 = ((Class) HiddenClassLoader.loadClass(i3,
                                    68 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                    (char) (39423 - android.os.Process.getGidForName(""))))
                                    .getMethod("", Object.class, Object.class);
                            map.put(-353669740, o1);
                        }
                        ((Method) o1).invoke(null, os1);
                        // continue goes back to the loop test; the loop ends only once state.index
                        // reaches cs.length.
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Second pass: the shared position is reset to 0 and each computed long is copied
                // into the output chars, advancing through the same cached stepping method.
                char[] cs1 = new char[length];
                state.index = 0;
                decodeFlowState = (decodeFlowSeed + 111) % 128;
                while (true) {
                    int i2 = state.index;
                    if (i2 < cs.length) {
                        int i3 = decodeFlowSeed + 27;
                        decodeFlowState = i3 % 128;
                        if (i3 % 2 != 0) {
                            // Narrowing from long to int to char keeps the low 16 bits; for
                            // example, 0x10041 becomes 0x0041.
                            cs1[i2] = (char) (int) ls[i2];
                            try {
                                Object[] os1 = new Object[2];
                                os1[1] = state;
                                os1[0] = state;
                                Map map = HiddenClassLoader.methodCache;
                                Object o1 = map.get(-353669740);
                                if (o1 == null) {
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    o1 = ((Class) HiddenClassLoader.loadClass(171
                                            - (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1),
                                            68 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                            (char) (TextUtils.getOffsetAfter("", 0) + 39424)))
                                            .getMethod("", Object.class, Object.class);
                                    map.put(-353669740, o1);
                                }
                                ((Method) o1).invoke(null, os1);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int i4 = 78 / 0;
                            continue;
                        }
                        cs1[i2] = (char) (int) ls[i2];
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = state;
                            os1[0] = state;
                            Map map = HiddenClassLoader.methodCache;
                            Object o1 = map.get(-353669740);
                            if (o1 == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int i4 = 171 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                int i5 = 68 - TextUtils.indexOf("", "");
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                o1 = ((Class) HiddenClassLoader.loadClass(i4, i5,
                                        (char) ((currentThreadTimeMillis < -1L ? -1
                                        : currentThreadTimeMillis == -1L ? 0 : 1) + 39423)))
                                        .getMethod("", Object.class, Object.class);
                                map.put(-353669740, o1);
                            }
                            ((Method) o1).invoke(null, os1);
                            continue;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // result[0] receives a new String over cs1. This is the only way the output
                    // leaves the method, so callers pass an array with at least one slot.
                    result[0] = new String(cs1);
                    return;
                }
            }
        } catch (Throwable undeclared) {
            // sneakyThrow never returns; the throw keyword here only satisfies the compiler's flow
            // analysis.
            throw sneakyThrow(undeclared);
        }
    }

    public static void initDecodeKey() {
        // Assigns a fixed value, so repeated calls leave decodeKey unchanged.
        decodeKey = 729444689502541769L;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked and adds no runtime check, so even a checked
        // exception leaves here; the RuntimeException return type lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }

    /**
     * Mutable builder whose setters return this for chaining; its static accessors take a builder
     * and return its fields for the TokenResult constructor.
     */
    public static final class Builder {
        /**
         * The token of the result.
         */
        public String token;
        /**
         * The error message; never null.
         */
        public String message = "";
        /**
         * Selects how the token data is built.
         */
        public TokenDataType tokenType = TokenDataType.MESSAGE;
        /**
         * The value passed on to the error description.
         */
        public String value = "";

        public static String value(Builder builder) {
            return builder.value;
        }

        public static String token(Builder builder) {
            return builder.token;
        }

        public static String message(Builder builder) {
            return builder.message;
        }

        public static TokenDataType tokenType(Builder builder) {
            return builder.tokenType;
        }

        public final Builder token(String str) {
            token = str;
            return this;
        }

        public final Builder message(String str) {
            // Null is replaced by an empty string, which keeps message non-null; the other setters
            // store their argument as given.
            message = str == null ? "" : str;
            return this;
        }

        public final Builder tokenType(TokenDataType type) {
            tokenType = type;
            return this;
        }

        public final Builder value(String value) {
            // Unlike message, a null value is stored as is and is passed on to
            // ErrorDetails.describe.
            this.value = value;
            return this;
        }

        public final TokenResult build() {
            // Goes through the two-argument constructor, which forwards to TokenResult(Builder).
            // The constructor only reads the builder's fields, so the builder can be built again.
            return new TokenResult(this, (byte) 0);
        }
    }
}
