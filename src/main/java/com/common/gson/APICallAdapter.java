/*
 * Deserializes an APICall with an inner Gson that has its own UUID and Date adapters, then fills
 * in pretty caller and called numbers using the country locale read once at construction.
 * deserialize stores its result in the shared apiCall field before the two parse methods read it,
 * so they only work after that assignment and one instance should not serve concurrent calls.
 */
package com.common.gson;

import android.content.Context;
import android.text.TextUtils;

import com.common.business.AppSettings;
import com.common.entities.APICall;
import com.common.entities.PhoneNumber;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class APICallAdapter implements JsonDeserializer<APICall> {

	public Gson gson = new Gson();

	public APICall apiCall;

	public Locale currentLocale;

	public APICallAdapter(Context context) {
		currentLocale = AppSettings.getCountryLocale(context);
		gson = new GsonBuilder().serializeNulls()
								.registerTypeAdapter(UUID.class, new UUIDTypeAdapter())
								.registerTypeAdapter(Date.class, new DateTypeAdapter())
								.disableHtmlEscaping().create();
	}

	@Override
	public APICall deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		// The inner Gson is used rather than the context, so this adapter is not invoked again for
		// the same APICall.
		apiCall = gson.fromJson(json, APICall.class);
		parseCallerNumber();
		parseCalledNumber();
		return apiCall;
    }

	public void parseCallerNumber() {
		// Empty numbers, and any number containing RESTRICTED in any letter case such as
		// "Restricted", get a null pretty number instead of being parsed.
		if (!TextUtils.isEmpty(apiCall.getCallerNumber()) && !apiCall.getCallerNumber().toUpperCase().contains("RESTRICTED")) {
			apiCall.setCallerNumberPretty(PhoneNumber.FromString(apiCall.getCallerNumber(), currentLocale).getPrettyString());
		} else {
			apiCall.setCallerNumberPretty(null);
		}
	}

	public void parseCalledNumber() {
		// Unlike the caller number, the called number is formatted without any empty or restricted
		// check.
		apiCall.setCalledNumberPretty(PhoneNumber.FromString(apiCall.getCalledNumber(), currentLocale).
				getPrettyString());
	}
}
