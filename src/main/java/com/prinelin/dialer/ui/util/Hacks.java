package com.prinelin.dialer.ui.util;

import android.os.Build;

/** Work-arounds for particular devices. */
public final class Hacks {

    private Hacks() {
    }

    /** Galaxy S phones and Tabs, whose audio routing needs the mode set before ringing. */
    public static boolean needGalaxySAudioHack() {
        return isGalaxySOrTab();
    }

    private static boolean isGalaxySOrTab() {
        String model = Build.MODEL;
        // A build may leave the model unset; that counts as not matching.
        if (model == null) {
            return false;
        }
        // Prefixes, not exact names, so regional variants with extra letters (e.g. GT-I9000M)
        // match too.
        return model.startsWith("GT-I9000") // Galaxy S
                || model.startsWith("GT-I9003") // Galaxy S (2nd)
                || model.startsWith("SGH-I896") // Captivate
                || model.startsWith("SGH-I897") // Captivate
                || model.startsWith("SGH-T959") // Vibrant
                || model.startsWith("SCH-I500") // Fascinate
                || model.startsWith("SPH-D700") // Epic
                || model.startsWith("SC-02B") // Galaxy S (Japan)
                || model.startsWith("GT-P1000") // Galaxy Tab
                || model.startsWith("SGH-T849") // Galaxy Tab
                || model.startsWith("SCH-I800") // Galaxy Tab
                || model.startsWith("SPH-P100"); // Galaxy Tab
    }
}
