/*
 * Holds three boolean autoreply preferences that default to false when never stored; reads and
 * writes go straight through to RxPreferences under their string keys.
 */
package com.prinelin.dialer.service;

import com.f2prateek.rx.preferences.Preference;
import com.prinelin.dialer.util.RxPreferences;

import javax.inject.Inject;

public class AutoreplySettings {

    public Preference<Boolean> emailSent;
    public Preference<Boolean> enabled;
    public Preference<Boolean> textingEnabled;

    @Inject
    public AutoreplySettings(RxPreferences preferences) {
        emailSent = preferences.getBoolean("ar_email_sent", false);
        enabled = preferences.getBoolean("ar_enabled", false);
        textingEnabled = preferences.getBoolean("ar_texting_enabled", false);
    }

    /**
     * The parameter shadows the enabled field, so this writes only textingEnabled and never
     * enabled.
     */
    public void setTextingEnabled(boolean enabled) {
        textingEnabled.set(enabled);
    }

}
