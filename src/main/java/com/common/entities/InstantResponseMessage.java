/*
 * Holds the Instant Response text of one texting business number, as Gson reads it from the
 * details array. Every field is final and is set by this constructor or by Gson. Each field
 * accepts a camelCase key and a capitalized one.
 */
package com.common.entities;

import com.google.gson.annotations.SerializedName;

/**
 * The Instant Response text of one texting business number.
 */
public class InstantResponseMessage {

    @SerializedName(value = "phoneNumber", alternate = "PhoneNumber")
    private final String phoneNumber;

    @SerializedName(value = "message", alternate = "Message")
    private final String message;

    @SerializedName(value = "enabled", alternate = {"isEnabled", "IsEnabled"})
    private final boolean enabled;

    @SerializedName(value = "id", alternate = "Id")
    private final String id;

    /**
     * Besides tollfree, the keys isTollFree and IsTollFree also map here. If none is present, the
     * field stays false.
     */
    @SerializedName(value = "tollfree", alternate = {"isTollFree", "IsTollFree"})
    private final boolean tollfree;

    /**
     * The two booleans are not adjacent: enabled is the third argument and tollfree the fifth. A
     * call that swaps them still compiles without error.
     */
    public InstantResponseMessage(String phoneNumber, String message, boolean enabled, String id, boolean tollfree) {
        this.phoneNumber = phoneNumber;
        this.message = message;
        this.enabled = enabled;
        this.id = id;
        this.tollfree = tollfree;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getMessage() {
        return message;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getId() {
        return id;
    }

    public boolean isTollfree() {
        return tollfree;
    }
}
