/*
 * Groups four rx preferences that keep what is needed to reach PubNub: push channels, subscribe
 * key, auth key and publish key. The class only holds references set from outside. Each getter
 * returns the Preference last stored, or null if its setter was never called. Reading or writing
 * the actual values goes through the Preference objects themselves.
 */
package com.prinelin.dialer.service.model.pubnub;

import com.f2prateek.rx.preferences.Preference;

/**
 * PubNub authorization data preferences class
 */
public class PubNubAuthData {
    //push channels
    private Preference pushChannelsPref;
    //subscribe key
    private Preference subscribeKeyPref;
    //authorization key
    private Preference authKeyPref;
    //publish key
    private Preference publishKeyPref;

    public Preference getPushChannelsPref() {
        return pushChannelsPref;
    }

    public void setPushChannelsPref(Preference pushChannelsPref) {
        this.pushChannelsPref = pushChannelsPref;
    }

    public Preference getSubscribeKeyPref() {
        return subscribeKeyPref;
    }

    public void setSubscribeKeyPref(Preference subscribeKeyPref) {
        this.subscribeKeyPref = subscribeKeyPref;
    }

    public Preference getAuthKeyPref() {
        return authKeyPref;
    }

    public void setAuthKeyPref(Preference authKeyPref) {
        this.authKeyPref = authKeyPref;
    }

    public Preference getPublishKeyPref() {
        return publishKeyPref;
    }

    public void setPublishKeyPref(Preference publishKeyPref) {
        this.publishKeyPref = publishKeyPref;
    }
}
