/*
 * Encrypts and decrypts short strings with a Crypto instance whose key chain is backed by shared
 * preferences, wrapping the results in Base64. init must run before encryptPSW or decryptPSW,
 * because both use the static mCrypto and mEntity it creates.
 */
package com.common.util;

import android.content.Context;
import android.util.Base64;

import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain;
import com.facebook.crypto.Crypto;
import com.facebook.crypto.Entity;
import com.facebook.crypto.exception.CryptoInitializationException;
import com.facebook.crypto.exception.KeyChainException;
import com.facebook.crypto.util.SystemNativeCryptoLibrary;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class PSWHelper {
    public static SharedPrefsBackedKeyChain msp;
    public static Crypto mCrypto;
    public static Entity mEntity;

    public static void init(Context context) {
        // Later calls are ignored once mCrypto exists, so the first Context supplied backs the key
        // chain.
        if (mCrypto == null) {
            msp = new SharedPrefsBackedKeyChain(context);
            SystemNativeCryptoLibrary mNativeLib = new SystemNativeCryptoLibrary();
            mCrypto = new Crypto(msp, mNativeLib);
            mEntity = new Entity("vip197@1st@02492");
        }
    }

    /**
     * Returns Base64 text, of ciphertext when native crypto is available and of the plain UTF-8
     * bytes otherwise, including on a crypto error.
     */
    public static String encryptPSW(String value) {
        byte[] valueByte = value.getBytes(StandardCharsets.UTF_8);
        try {
            if (mCrypto.isAvailable()) {
                valueByte = mCrypto.encrypt(valueByte, mEntity);
            }

            return Base64.encodeToString(valueByte, Base64.NO_WRAP);
        } catch (KeyChainException e) {
            e.printStackTrace();
        } catch (CryptoInitializationException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decryptPSW(String value) {
        // Base64.decode runs before the try, so malformed Base64 input throws to the caller
        // instead of reaching the fallback.
        byte[] valueByte = Base64.decode(value, Base64.NO_WRAP);
        try {
            // On any failure the decoded bytes are returned as text, which reverses encryptPSW's
            // plain Base64 fallback; Base64 of 'abc' decodes back to 'abc'.
            value = new String(mCrypto.decrypt(valueByte, mEntity));
        } catch (Exception e) {
            e.printStackTrace();
            value = new String(valueByte);
        }
        return value;

    }
}
