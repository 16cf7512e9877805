/*
 * Persists cache entries as JSON strings in string preferences, one preference per key. Writes
 * serialize with Gson and reads deserialize into the requested class, and a null write deletes the
 * stored string. Preference handles are created on first use and kept in preferenceCache. clear
 * walks that same map, so it only clears keys this instance has touched since it was created or
 * last cleared.
 */
package com.prinelin.dialer.util.cache.engine;

import com.f2prateek.rx.preferences.Preference;
import com.google.gson.Gson;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.cache.CacheEngine;

import java.util.HashMap;
import java.util.Map;

public class RxPreferencesCacheEngine implements CacheEngine {
    public final RxPreferences rxPreferences;
    public Map<String, Preference<String>> preferenceCache = new HashMap<>();
    public final Gson gson;

    public RxPreferencesCacheEngine(RxPreferences rxPreferences) {
        this.rxPreferences = rxPreferences;
        gson = new Gson();
    }

    @Override
    public boolean isValid(String key) {
        // The preference defaults to null, so a key never written reads as invalid.
        return getPreference(key).get() != null;
    }

    @Override
    public <T> T get(String key, Class<T> clazz) {
        String json = getPreference(key).get();
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            // Any parse failure, such as malformed JSON or JSON that does not fit clazz, is
            // reported as a miss instead of being thrown.
            return null;
        }
    }

    @Override
    public void set(String key, Object data) {
        if (data == null) {
            getPreference(key).delete();
        } else {
            getPreference(key).set(gson.toJson(data));
        }
    }

    // Deletes the stored value of every key this engine has handled, then drops the handles.
    @Override
    public void clear() {
        for (Preference<String> preference : preferenceCache.values()) {
            preference.delete();
        }
        preferenceCache.clear();
    }

    public final Preference<String> getPreference(String key) {
        if (preferenceCache.containsKey(key)) {
            return preferenceCache.get(key);
        } else {
            final Preference<String> preference = rxPreferences.getString(key, null);
            preferenceCache.put(key, preference);
            return preference;
        }
    }
}
