/*
 * Reads a PhoneNumber from a JSON string by parsing it with the country locale captured from the
 * context at construction, and writes one back as its PhoneNumber field. A later change to the
 * country setting needs a new adapter.
 */
package com.common.gson;

import android.content.Context;

import com.common.business.AppSettings;
import com.common.entities.PhoneNumber;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Locale;

public class PhoneNumberTypeAdapter implements JsonSerializer<PhoneNumber>, JsonDeserializer<PhoneNumber> {
    public Locale locale;

    public PhoneNumberTypeAdapter(Context context) {
        this.locale = AppSettings.getCountryLocale(context);
    }

    @Override
    public PhoneNumber deserialize(JsonElement jsonElement, Type type,
            JsonDeserializationContext jsonDeserializationContext) { return PhoneNumber.FromString(jsonElement.getAsString(), locale); }

    @Override
    public JsonElement serialize(PhoneNumber src, Type typeOfSrc, JsonSerializationContext context) {
        // Only the PhoneNumber field is written, so on the next read everything else comes from
        // FromString again.
        return context.serialize(src.PhoneNumber);
    }
}
