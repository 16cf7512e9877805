/*
 * Gson serializer and deserializer for java.util.UUID. serialize writes the UUID's toString text,
 * and deserialize reads the element's string value back through UUID.fromString, so any UUID
 * written here reads back equal.
 */
package com.common.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.UUID;

/**
 * UUIDs travel as their string form; an empty string reads as null.
 */
public class UUIDTypeAdapter implements JsonSerializer<UUID>, JsonDeserializer<UUID> {

    @Override
    public JsonElement serialize(UUID src, Type typeOfSrc, JsonSerializationContext context) {
        // toString gives the hyphenated 36-character form, 8-4-4-4-12 hex digits, which
        // UUID.fromString accepts on the way back.
        return new JsonPrimitive(src.toString());
    }

    @Override
    public UUID deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // getAsString also accepts a JSON number, so 42 arrives as the text "42" and then fails in
        // fromString.
        String text = json.getAsString();
        if (text.isEmpty()) {
            return null;
        }
        try {
            return UUID.fromString(text);
        } catch (IllegalArgumentException e) {
            // The IllegalArgumentException is wrapped as its cause, so Gson callers see one
            // JsonParseException type for bad input.
            throw new JsonParseException(e);
        }
    }
}
