/*
 * Checks the cache engine built on RxPreferences: a value is kept in a SharedPreferences file,
 * read back by new engines over that same file, read as a miss when asked for another type, and
 * removed when set to null. The second test checks that the app's persistent cache throws on a
 * read once it has been cleared.
 */
package com.prinelin.dialer.util.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import com.common.entities.AutoreplyStatus;
import com.google.gson.Gson;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.cache.engine.RxPreferencesCacheEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RxPreferencesCacheEngineTest {

    /**
     * Every call opens the same named file, so each new engine sees what earlier ones wrote.
     */
    private SharedPreferences prefs() {
        return ApplicationProvider.getApplicationContext()
                .getSharedPreferences("cache-test", Context.MODE_PRIVATE);
    }

    @Test
    public void storedValueOutlivesTheEngineAndNullDeletesIt() {
        RxPreferencesCacheEngine engine = new RxPreferencesCacheEngine(new RxPreferences(prefs(), new Gson()));
        // Before any set, the key reads as not valid.
        assertFalse(engine.isValid("calls"));
        engine.set("calls", new String[]{"a", "b"});

        // A new engine over the same file, so the value must come from the preferences and not
        // from the first engine's memory.
        RxPreferencesCacheEngine reopened = new RxPreferencesCacheEngine(new RxPreferences(prefs(), new Gson()));
        assertTrue(reopened.isValid("calls"));
        assertEquals("b", reopened.get("calls", String[].class)[1]);
        // a stored value of another shape reads as a miss
        assertNull(reopened.get("calls", Integer.class));

        // Setting null deletes the key, and a third fresh engine confirms that it is gone.
        reopened.set("calls", null);
        assertFalse(new RxPreferencesCacheEngine(new RxPreferences(prefs(), new Gson())).isValid("calls"));
    }

    @Test
    public void clearedPersistCacheNoLongerAnswers() {
        Cache cache = ((GHMApplication) ApplicationProvider.getApplicationContext()).getComponent().persistCache();
        cache.set("instant_response_last_state", new AutoreplyStatus(true, false, true));
        cache.clear();

        // After clear, a read throws InvalidCacheException rather than returning null.
        assertThrows(InvalidCacheException.class, () -> cache.get("instant_response_last_state", AutoreplyStatus.class));
    }
}
