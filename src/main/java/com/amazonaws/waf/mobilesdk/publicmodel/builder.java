/*
 * Converts recorded measurements to and from JSON through ValueEntry, so the JSON field names live
 * in ValueEntryAdapter alone and this adapter only copies fields between the two types.
 */
package com.amazonaws.waf.mobilesdk.publicmodel;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson adapter of a recorded measurement (isTokenNullOrEmpty); the JSON form is ValueEntryAdapter's.
 */
public final class builder extends TypeAdapter {

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // Reading parses a whole ValueEntry first, then passes its kind, value and qualifier to
        // the constructor in that order.
        ValueEntry entry = ValueEntryAdapter.readToken(reader);
        return new isTokenNullOrEmpty(entry.kind, entry.value, entry.qualifier);
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // Any value that is not an isTokenNullOrEmpty makes this cast throw ClassCastException.
        isTokenNullOrEmpty metric = (isTokenNullOrEmpty) value;
        ValueEntry entry = new ValueEntry();
        entry.kind = metric.SDKError;
        entry.value = metric.valueOf;
        entry.qualifier = metric.WAFToken;
        ValueEntryAdapter.writeToken(writer, entry);
    }
}
