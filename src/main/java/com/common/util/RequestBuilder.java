/*
 * Collects key-value parameters in a map and serialises them with Gson into an OkHttp request body
 * of the given MIME type.
 */
package com.common.util;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestBuilder {

    public final String mime;
    public final Map data;

    /**
     * The given map is stored, not copied, so later addParam calls change the caller's map;
     * repeating a key replaces its value.
     */
    public RequestBuilder(String mime, Map data) {
        this.mime = mime;
        this.data = data;
    }

    public RequestBuilder(String mime) {
        this(mime, new HashMap());
    }

    public void addParam(String key, Object value) {
        data.put(key, value);
    }

    public RequestBody buildAsRequestBody() {
        return this.buildAsRequestBody(new Gson());
    }

    public RequestBody buildAsRequestBody(Gson gson) {
        return RequestBody.create(MediaType.parse(mime), gson.toJson(data));
    }
}
