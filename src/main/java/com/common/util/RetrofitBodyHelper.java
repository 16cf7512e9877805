/*
 * Serialises any object to JSON with a new Gson instance and wraps it as an OkHttp request body of
 * type application/json.
 */
package com.common.util;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RetrofitBodyHelper {

    public static RequestBody createJSONBody(Object bodyObj) {
        Gson gson = new Gson();
        String jsonString = gson.toJson(bodyObj);
        return RequestBody.create(MediaType.parse("application/json"), jsonString);
    }
}
