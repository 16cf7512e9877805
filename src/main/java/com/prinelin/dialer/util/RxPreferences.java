package com.prinelin.dialer.util;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.gson.Gson;
import com.prinelin.dialer.ui.util.Favorite;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RxPreferences {
	public RxSharedPreferences rxSharedPreferences;
	public Gson gson;

	public RxPreferences(SharedPreferences sharedPreferences, Gson gson) {
		rxSharedPreferences = RxSharedPreferences.create(sharedPreferences);
		this.gson = gson;
	}

	/**
	 * Get shared preference
	 *
	 * @param key shared preference key
	 * @return shared preference
	 */
	public com.f2prateek.rx.preferences.Preference<Boolean> getBoolean(String key) {
		return rxSharedPreferences.getBoolean(key);
	}

	public com.f2prateek.rx.preferences.Preference<Boolean> getVoipTutorialShown(String key) {
		// Per-account flags: the key argument is appended to a fixed prefix, so "" gives the
		// shared global key.
		return rxSharedPreferences.getBoolean("show_voip_tutorial" + key);
	}

	public com.f2prateek.rx.preferences.Preference<Boolean> getSetupPhoneNumberShown(String key) {
		return rxSharedPreferences.getBoolean("setup_phone_number_shown" + key);
	}

	public com.f2prateek.rx.preferences.Preference<Boolean> getSetupExtensionsShown(String key) {
		return rxSharedPreferences.getBoolean("setup_extensions_shown" + key);
	}

	public com.f2prateek.rx.preferences.Preference<Boolean> getFirstLastSelected(String key) {
		return rxSharedPreferences.getBoolean("first_last_selected" + key);
	}

	public com.f2prateek.rx.preferences.Preference<Boolean> getSetupCallExperienceShown(String key) {
		return rxSharedPreferences.getBoolean("setup_welcome_callexp_shown" + key);
	}

	public com.f2prateek.rx.preferences.Preference<Boolean> getWebviewOnboardingComplete(String key) {
		return rxSharedPreferences.getBoolean("webview_onboarding_complete" + key);
	}

	public void setSetupPhoneNumberShown(String key, boolean value) {
		rxSharedPreferences.getBoolean("setup_phone_number_shown" + key).set(value);
	}

	public void setSetupExtensionsShown(String key, boolean value) {
		rxSharedPreferences.getBoolean("setup_extensions_shown" + key).set(value);
	}

	public void setSetupBusinessContactsShown(String key, boolean value) {
		// Setter-only flags: no matching getter exists in this class for these keys.
		rxSharedPreferences.getBoolean("setup_welcome_contacts_shown" + key).set(value);
	}

	public void setFirstLastSelected(String key, boolean value) {
		rxSharedPreferences.getBoolean("first_last_selected" + key).set(value);
	}

	public void setSetupBusinessContactsShownOnce(String key, boolean value) {
		rxSharedPreferences.getBoolean("setup_welcome_contacts_shown_once" + key).set(value);
	}

	public void setSetupCallExperienceShown(String key, boolean value) {
		rxSharedPreferences.getBoolean("setup_welcome_callexp_shown" + key).set(value);
	}

	public void setWebviewOnboardingComplete(String key, boolean value) {
		rxSharedPreferences.getBoolean("webview_onboarding_complete" + key).set(value);
	}

	/**
	 * Get shared preference
	 *
	 * @param key          shared preference key
	 * @param defaultValue default value for preference
	 * @return shared preference
	 */
	public com.f2prateek.rx.preferences.Preference<Boolean> getBoolean(String key, Boolean defaultValue) {
		return rxSharedPreferences.getBoolean(key, defaultValue);
	}

	/**
	 * Get shared preference
	 *
	 * @param key          shared preference key
	 * @param clazz        class of enum
	 * @param defaultValue default value for preference
	 * @return shared preference
	 */
	public <T extends Enum<T>> com.f2prateek.rx.preferences.Preference<T> getEnum(String key, Class<T> clazz,
	                                                                              T defaultValue) {
		return rxSharedPreferences.getEnum(key, defaultValue, clazz);
	}

	/**
	 * Get shared preference
	 *
	 * @param key shared preference key
	 * @return shared preference
	 */
	public com.f2prateek.rx.preferences.Preference<Integer> getInteger(String key) {
		return rxSharedPreferences.getInteger(key);
	}

	/**
	 * Get shared preference
	 *
	 * @param key          shared preference key
	 * @param defaultValue default value for preference
	 * @return shared preference
	 */
	public com.f2prateek.rx.preferences.Preference<Integer> getInteger(String key, Integer defaultValue) {
		return rxSharedPreferences.getInteger(key, defaultValue);
	}

	/**
	 * Get shared preference
	 *
	 * @param key shared preference key
	 * @return shared preference
	 */
	public com.f2prateek.rx.preferences.Preference<Long> getLong(String key) {
		return rxSharedPreferences.getLong(key);
	}

	/**
	 * Get shared preference
	 *
	 * @param key          shared preference key
	 * @param defaultValue default value for preference
	 * @return shared preference
	 */
	public com.f2prateek.rx.preferences.Preference<Long> getLong(String key, Long defaultValue) {
		return rxSharedPreferences.getLong(key, defaultValue);
	}

	/**
	 * Get shared preference
	 *
	 * @param key     shared preference key
	 * @param getType type for object deserialization
	 * @return shared preference
	 */
	public <T> com.f2prateek.rx.preferences.Preference<T> getObject(String key, Type getType) {
		//noinspection unchecked
		return rxSharedPreferences.getObject(key, new GsonPreferenceAdapter(gson, getType));
	}

	/**
	 * Get shared preference
	 *
	 * @param key shared preference key
	 * @return shared preference
	 */
	public com.f2prateek.rx.preferences.Preference<String> getString(String key) {
		return rxSharedPreferences.getString(key);
	}

	/**
	 * Get shared preference
	 *
	 * @param key          shared preference key
	 * @param defaultValue default value for preference
	 * @return shared preference
	 */
	public com.f2prateek.rx.preferences.Preference<String> getString(String key, String defaultValue) {
		return rxSharedPreferences.getString(key, defaultValue);
	}

	/**
	 * Returns stored list serializible object
	 *
	 * @param key   shared preference key
	 * @param clazz items class
	 * @return stored list of serializable objects
	 */
	public <T> Preference<List<T>> getList(String key, Class<T> clazz) {
		//noinspection unchecked
		return rxSharedPreferences.getObject(key, new ArrayList<T>(), new ListAdapter<>(gson, clazz));
	}

	/**
	 * Returns stored map of serializable objects
	 *
	 * @param key  key for preference
	 * @param type target map type
	 * @return stored map of serialized objects
	 */
	public <K, V> Preference<Map<K, V>> getMap(String key, Type type) {
		//noinspection unchecked
		return rxSharedPreferences.getObject(key, new HashMap<K, V>(), new MapAdapter<>(gson, type));
	}

	public class GsonPreferenceAdapter<T> implements Preference.Adapter<T> {

		public Gson gson;
		public Type clazz;

		public GsonPreferenceAdapter(Gson gson, Type clazz) {
			this.gson = gson;
			this.clazz = clazz;
		}

		@Override
		public T get(@NonNull String key, @NonNull SharedPreferences preferences) {
			//noinspection unchecked
			return (T) gson.fromJson(preferences.getString(key, ""), clazz);
		}

		@Override
		public void set(@NonNull String key, @NonNull T value, @NonNull SharedPreferences.Editor editor) {
			editor.putString(key, gson.toJson(value));
		}
	}

	public class ListAdapter<T> implements Preference.Adapter<List<T>> {
		public Gson gson;
		public Class<T> clazz;

		public ListAdapter(Gson gson, Class<T> clazz) {
			this.clazz = clazz;
			this.gson = gson;
		}

		@Override
		public List<T> get(@NonNull String key, @NonNull SharedPreferences preferences) {
			// Items are stored as JSON joined by a two-character separator, so an item whose JSON
			// contains that sequence would split wrongly on reading.
			String[] items = TextUtils.split(preferences.getString(key, ""), "\u201a\u201a");
			// An empty stored string splits into no items, giving an empty list.
			List<T> objects = new ArrayList<>(items.length);
			for (String item : items) {
				objects.add(gson.fromJson(item, clazz));
			}

			return objects;
		}

		@Override
		public void set(@NonNull String key, @NonNull List<T> value, @NonNull SharedPreferences.Editor editor) {
			List<String> values = new ArrayList<>();
			for (T object : value) {
				values.add(gson.toJson(object));
			}

			// apply() is called here on the editor the library passes in, in addition to any
			// commit the library itself makes.
			editor.putString(key, TextUtils.join("\u201a\u201a", values.toArray(new String[values.size()]))).apply();
		}
	}

	public class MapAdapter<K, V> implements Preference.Adapter<Map<K, V>> {
		public Gson gson;
		public Type type;

		public MapAdapter(Gson gson, Type type) {
			this.gson = gson;
			this.type = type;
		}

		@Override
		public Map<K, V> get(@NonNull String key, @NonNull SharedPreferences preferences) {
			// A missing key is parsed from an empty string and falls back to the default map given
			// in getMap.
			return gson.fromJson(preferences.getString(key, ""), type);
		}

		@Override
		public void set(@NonNull String key, @NonNull Map<K, V> value, @NonNull SharedPreferences.Editor editor) {
			// Serialises using the declared map type, so generic key and value types are kept for
			// reading back.
			editor.putString(key, gson.toJson(value, type)).apply();
		}
	}

	public com.f2prateek.rx.preferences.Preference<Boolean> getFreeTrialDaySixPopupShown(String key) {
		return rxSharedPreferences.getBoolean("show_free_trial_popup" + key);
	}

	/**
	 * Removes account-scoped keys on sign-out. Per-account flags built with a key suffix are not
	 * deleted here; a new key that holds account data must be added to this list.
	 */
	public void logout() {
		getList("favorites", Favorite.class).delete();
		getString("userDefaultExtensionID", "").delete();
		getList("pub_nub_push_edge_channels", String.class).delete();
		getString("pub_nub_subscribe_edge_key").delete();
		getString("publish_key_edge").delete();
		getString("pub_nub_auth_edge_key").delete();
		getList("pub_nub_push_mapi_channels", String.class).delete();
		getString("pub_nub_subscribe_mapi_key").delete();
		getString("publish_key_mapi").delete();
		getString("pub_nub_auth_mapi_key").delete();
		getString("last_fetch_date").delete();
		getBoolean("auto_reply_enabled").delete();
		getBoolean("auto_reply_closed").delete();
		getString("ir_last_state").delete();
		getBoolean("LEGAL_DISCLAIMER").delete();
	}
}
