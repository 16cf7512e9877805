package com.prinelin.dialer.service.util;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Keys may be any type; toString() makes them JSON object keys.
 */
public class BundleUtils {

    // Serializes the map to JSON after converting every key to its string form.
    public static String bundleToJson(Map map, Gson gson) {
        // Two keys with the same toString() collide here, and the later one in iteration order
        // wins.
        Map out = new HashMap(map.size());
        for (Object key : map.keySet()) {
            out.put(key.toString(), map.get(key));
        }
        return gson.toJson(out);
    }
}
