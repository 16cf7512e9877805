/*
 * Keeps at most one PubNub client for the app. Credentials from a PubNubAuth are stored in
 * preferences. About a second later a client is built from whatever those preferences hold at that
 * moment, the stored listener is attached and the granted channels are subscribed. Every rebuild
 * first tears down the previous client through destroy, and the listener field carries callbacks
 * across rebuilds. logout deletes the subscribe and auth keys, so isAlive turns false and any
 * registration still waiting on its delay finds empty keys and stops.
 */
package com.prinelin.dialer.service;

import android.app.Application;
import android.text.TextUtils;

import com.common.dacmobile.SharedData;
import com.common.entities.PubNubAuth;
import com.f2prateek.rx.preferences.Preference;
import com.prinelin.dialer.service.model.pubnub.PubNubAuthData;
import com.prinelin.dialer.util.RxTimer;
import com.pubnub.api.PNConfiguration;
import com.pubnub.api.PubNub;
import com.pubnub.api.PubNubException;
import com.pubnub.api.UserId;
import com.pubnub.api.callbacks.SubscribeCallback;
import com.pubnub.api.enums.PNStatusCategory;

import io.techery.janet.ActionState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class PubNubWrapper {
    public static final String TAG = PubNubWrapper.class.getName();
    /**
     * Groups the timeout, network, disconnect and access-denied categories so a received status
     * category can be tested with a single contains call.
     */
    public static final List<PNStatusCategory> ERROR_CATEGORIES = Arrays.asList(
            PNStatusCategory.PNTimeoutCategory,
            PNStatusCategory.PNNetworkIssuesCategory,
            PNStatusCategory.PNDisconnectedCategory,
            PNStatusCategory.PNUnexpectedDisconnectCategory,
            PNStatusCategory.PNAccessDeniedCategory
    );
    public final Application application;
    public final Preference<String> subscribeKeyPref;
    public final Preference<String> authKeyPref;
    public final Preference<List<String>> pushChannelsPref;
    public final Preference<String> publishKeyPref;
    /**
     * Null whenever no client exists: before the first registration, after destroy or logout, or
     * when a registration bailed out.
     */
    public PubNub pubNub;
    /**
     * May be set before any client exists; registerInPubNub attaches whatever this holds when it
     * builds a client.
     */
    public SubscribeCallback listener;

    public PubNubWrapper(Application application, PubNubAuthData pubNubAuthData) {
        subscribeKeyPref = pubNubAuthData.getSubscribeKeyPref();
        authKeyPref = pubNubAuthData.getAuthKeyPref();
        pushChannelsPref = pubNubAuthData.getPushChannelsPref();
        publishKeyPref = pubNubAuthData.getPublishKeyPref();
        this.application = application;
    }

    /**
     * The current client is destroyed before the preferences change, so it never runs alongside
     * the new keys. The channels subscribed are the ones carried by pubNubAuth.
     */
    public void init(PubNubAuth pubNubAuth, List<String> grantedChannels) {
        destroy();
        pushChannelsPref.set(pubNubAuth.getPushChannels());
        subscribeKeyPref.set(pubNubAuth.getSubscribeKey());
        publishKeyPref.set(pubNubAuth.getPublishKey());
        authKeyPref.set(pubNubAuth.getAuthKey());
        registerInPubNub(pubNubAuth.getGrantedChannels());
    }

    /**
     * Rebuilds the client with the keys already stored in preferences and a new channel list.
     */
    public void resubscribe(List<String> grantedChannels) {
        destroy();
        registerInPubNub(grantedChannels);
    }

    /**
     * Clearing the field makes repeated calls no-ops and makes isAlive return false.
     */
    public void destroy() {
        if (pubNub != null) {
            pubNub.removeListener(listener);
            pubNub.destroy();
            pubNub = null;
        }
    }

    /**
     * The body runs on the RxTimer emission one second after the call, not inside it. Keys are
     * read from preferences at that later moment, so an init or logout during the delay decides
     * which keys are used. Any empty key or channel list ends the run without building a client.
     * The device's Android ID becomes the PubNub UserId.
     */
    public final void registerInPubNub(final List<String> grantedChannels) {
        RxTimer.delay(1, TimeUnit.SECONDS)
                .filter(unused -> !grantedChannels.isEmpty())
                .subscribe(unused -> {
                    String subscribeKey = subscribeKeyPref.get();
                    String authKey = authKeyPref.get();
                    String publishKey = publishKeyPref.get();
                    String deviceId = SharedData
                            .singleton()
                            .getAndroidID(application);

                    if (grantedChannels == null || grantedChannels.isEmpty() ||
                            TextUtils.isEmpty(subscribeKey) ||
                            TextUtils.isEmpty(authKey) ||
                            TextUtils.isEmpty(publishKey)) {
                        return;
                    }

                    Timber.i(TAG, "subscribeKey = " + subscribeKey);
                    Timber.i(TAG, "authKey = " + authKey);
                    Timber.i(TAG, "publishKey = " + publishKey);
                    Timber.i(TAG, "grantedChannels = " + grantedChannels);
                    Timber.i(TAG, "device id = " + deviceId);
                    try {
                        PNConfiguration pnConfiguration = new PNConfiguration(new UserId(deviceId))
                                .setSubscribeKey(subscribeKey)
                                .setAuthKey(authKey)
                                .setPublishKey(publishKey);

                        // Destroying again here covers another registration that finished during
                        // the delay, keeping a single live client.
                        destroy();
                        pubNub = new PubNub(pnConfiguration);
                        // Reattaches the stored listener so callbacks survive each rebuild.
                        pubNub.addListener(listener);

                        subscribeChannels(grantedChannels);

                    } catch (PubNubException e) {
                        // The exception is only logged. If it came from building the
                        // configuration, the previous client is still in place; destroy has not
                        // run yet.
                        Timber.d(e, "registerInPubNub");
                    }
                }, e -> Timber.d(e, "registerInPubNub"));
    }

    /**
     * Requires a client plus non-empty subscribe and auth keys; the publish key is not checked.
     */
    public boolean isAlive() {
        return pubNub != null
                && !TextUtils.isEmpty(subscribeKeyPref.get())
                && !TextUtils.isEmpty(authKeyPref.get());
    }

    /**
     * Needs a live client; it is called only right after pubNub is assigned.
     */
    public final void subscribeChannels(List<String> grantedChannels) {
        pubNub.subscribe()
                .channels(grantedChannels)
                .execute();
    }

    /**
     * The callback is stored even when there is no client, so the next registration attaches it. A
     * listener added earlier is not removed from the current client.
     */
    public void addListener(SubscribeCallback callback) {
        this.listener = callback;
        if (pubNub != null) {
            pubNub.addListener(callback);
        }
    }

    /**
     * Only the auth and subscribe keys are deleted; the publish key and push channels stay in
     * preferences. The client teardown matches destroy but skips removeListener when no listener
     * was set.
     */
    public void logout() {
        Timber.i(":: logout ::" + this);
        authKeyPref.delete();
        subscribeKeyPref.delete();
        if (pubNub == null) {
            return;
        }
        if (listener != null) {
            pubNub.removeListener(listener);
        }
        pubNub.destroy();
        pubNub = null;
    }

    /**
     * Compares the lists as order-independent collections by sorting both in place, so the
     * caller's lists are reordered and must be mutable. For example, [b, a] and [a, b] both sort
     * to [a, b] and give false. [a] against [a, b] returns true on the size check. One null list
     * gives true, and two nulls give false.
     */
    public boolean needToSubscribe(List<String> first, List<String> second) {
        if (first == null && second == null) {
            return false;
        }
        if (first == null && second != null) {
            return true;
        }
        if (first != null && second == null) {
            return true;
        }
        if (first.size() != second.size()) {
            return true;
        }
        Collections.sort(first);
        Collections.sort(second);
        return !first.equals(second);
    }

    public void logAuthStatus(ActionState.Status status) {
    }
}
