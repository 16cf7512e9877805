package com.amazonaws.waf.mobilesdk.publicmodel;

import com.google.gson.annotations.SerializedName;

/**
 * One device signal collected for a token request.
 */
public class Signal {

    @SerializedName("name")
    String name;

    /**
     * Declared Object, so Gson writes it by runtime type: a String as text, a Map as a JSON
     * object.
     */
    @SerializedName("value")
    Object value;

    public Signal(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
