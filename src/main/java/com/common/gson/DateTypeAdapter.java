package com.common.gson;

import com.common.entities.ISO8601;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.Date;

/**
 * Dates travel as ISO 8601 strings (written in UTC); a JSON number is read as epoch milliseconds.
 */
public class DateTypeAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        // Gson passes null Dates through without calling this serializer, so src is not null here.
        return new JsonPrimitive(ISO8601.getIsoDate(src));
    }

    /**
     * An empty string reads as null; text that is not ISO 8601 fails the parse.
     */
    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // getAsJsonPrimitive throws IllegalStateException for an object or array, so only strings,
        // numbers and booleans get past this line.
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        // getAsLong truncates a fraction, so 1500.9 reads as 1500 ms after the epoch.
        if (primitive.isNumber()) {
            return new Date(primitive.getAsLong());
        }
        String text = primitive.getAsString();
        if (text.isEmpty()) {
            return null;
        }
        try {
            return ISO8601.parse(text);
        } catch (ParseException e) {
            // Wrapped so Gson callers see its unchecked JsonParseException, with the
            // ParseException as cause.
            throw new JsonParseException(e);
        }
    }
}
