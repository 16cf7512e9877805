package com.prinelin.dialer;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * FCM's side of a new registration token, as the FCM client does it before it calls the app's
 * FirebaseMessagingService.onNewToken: the token is saved in FCM's token store (Store.saveToken, for the default
 * app under its sender id, with the app version), where FirebaseMessaging.getToken reads it back. The store is
 * the one FirebaseMessaging holds (one per process), reached by reflection as it is not public.
 */
public final class FcmHost {
    private FcmHost() {
    }

    public static void issueToken(Context context, String token) throws Exception {
        // getInstance creates the store as a side effect; the field is static, so it is read with
        // null.
        FirebaseMessaging.getInstance(); // makes the store
        Field storeField = FirebaseMessaging.class.getDeclaredField("store");
        storeField.setAccessible(true);
        Object store = storeField.get(null);
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        // The sender id is read by resource name from the app's google-services strings.
        String sender = context.getString(context.getResources().getIdentifier("gcm_defaultSenderId", "string", context.getPackageName()));
        // getDeclaredMethod finds only methods declared on the store's own class, hence
        // setAccessible.
        Method saveToken = store.getClass().getDeclaredMethod("saveToken", String.class, String.class, String.class, String.class);
        saveToken.setAccessible(true);
        // The token is saved with the installed app's version code, as FCM saves it.
        saveToken.invoke(store, "", sender, token, Integer.toString(info.versionCode));
    }
}
