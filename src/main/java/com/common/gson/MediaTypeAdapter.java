/*
 * Converts MediaData.MediaType to and from JSON using its lowercase name string instead of the
 * enum constant name.
 */
package com.common.gson;

import com.common.message.MediaData;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class MediaTypeAdapter implements JsonSerializer<MediaData.MediaType>, JsonDeserializer<MediaData.MediaType> {
    @Override
    public JsonElement serialize(MediaData.MediaType src, Type typeOfSrc, JsonSerializationContext context) {
        // DOC is written as "document", not "DOC".
        return context.serialize(src.getName());
    }

    @Override
    public MediaData.MediaType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        String s = json.getAsString();
        s = s.toLowerCase();
        // Matching is a case-insensitive substring test in enum order, so "image/gif" maps to GIF
        // before IMAGE is tried, and an unmatched value such as "text/plain" falls back to DOC.
        for (MediaData.MediaType type : MediaData.MediaType.values()) {
            if (s.contains(type.getName().toLowerCase())) return type;
        }
        return MediaData.MediaType.DOC;
    }
}
