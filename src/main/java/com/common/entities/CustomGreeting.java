/*
 * Holds one voicemail greeting as Gson reads it, with each field accepting several key spellings.
 * The getters return the values exactly as received, so callers must interpret type and
 * dateChanged, which are kept as strings.
 */
package com.common.entities;

import com.google.gson.annotations.SerializedName;

/**
 * A voicemail greeting of an extension, from the greetings list and upload calls. dateChanged is
 * "yyyy-MM-dd'T'HH:mm:ss"; type "0" is a custom greeting.
 */
public class CustomGreeting {

    @SerializedName(value = "Id", alternate = "id")
    private String id;

    @SerializedName(value = "ExtensionId", alternate = "extensionId")
    private String extensionId;

    /**
     * Four spellings map to this field. If one JSON object holds more than one of them, Gson keeps
     * the value it reads last.
     */
    @SerializedName(value = "GreetingType", alternate = {"greetingType", "Type", "type"})
    private String type;

    @SerializedName(value = "DateChanged", alternate = "dateChanged")
    private String dateChanged;

    /**
     * This field matches four key spellings; if none is present, it stays false.
     */
    @SerializedName(value = "Active", alternate = {"active", "IsActive", "isActive"})
    private boolean active;

    public CustomGreeting(String id, String extensionId, String type, String dateChanged, boolean active) {
        this.id = id;
        this.extensionId = extensionId;
        this.type = type;
        this.dateChanged = dateChanged;
        this.active = active;
    }

    public String getId() {
        return id;
    }

    public String getExtensionId() {
        return extensionId;
    }

    public String getType() {
        return type;
    }

    public String getDateChanged() {
        return dateChanged;
    }

    public boolean isActive() {
        return active;
    }
}
