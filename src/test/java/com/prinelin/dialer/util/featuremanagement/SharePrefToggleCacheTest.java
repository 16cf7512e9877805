/*
 * Writes toggles through one SharePrefToggleCache and reads them through new instances, as the
 * next start of the app would. It also checks that an unknown key reads as no toggles, and that
 * malformed JSON in the "UnleashFlags" preferences does too.
 */
package com.prinelin.dialer.util.featuremanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;

import io.getunleash.data.Payload;
import io.getunleash.data.Toggle;
import io.getunleash.data.Variant;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The flags fetched on one run answer on the next start, before the first poll. */
@RunWith(RobolectricTestRunner.class)
public class SharePrefToggleCacheTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void togglesWrittenOnOneRunAreReadOnTheNext() {
        Toggle toggle = new Toggle("unified-view-mvp", true, false,
                new Variant("beta", true, new Payload("string", "inbox-v2")));
        // The map is keyed by the toggle's name and stored under the key "toggles".
        new SharePrefToggleCache(context, new Gson()).write("toggles", Collections.singletonMap(toggle.getName(), toggle));

        Map<String, Toggle> read = new SharePrefToggleCache(context, new Gson()).read("toggles");
        // The comparison relies on Toggle, Variant and Payload being equal after the round trip
        // through Gson.
        assertEquals(Collections.singletonMap("unified-view-mvp", toggle), read);
        assertTrue(new SharePrefToggleCache(context, new Gson()).read("other").isEmpty());
    }

    @Test
    public void aCorruptStoreReadsAsNoToggles() {
        // Truncated JSON is written straight into the "UnleashFlags" preferences. commit writes it
        // before read runs.
        context.getSharedPreferences("UnleashFlags", Context.MODE_PRIVATE).edit()
                .putString("toggles", "{\"unified-view-mvp\": [").commit();

        assertTrue(new SharePrefToggleCache(context, new Gson()).read("toggles").isEmpty());
    }
}
