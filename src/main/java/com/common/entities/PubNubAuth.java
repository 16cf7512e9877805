/*
 * Holds the keys and channel lists Gson reads from JSON for a PubNub connection. Each field
 * accepts either a capitalized or a camel-case JSON key, and carries @Expose so it is kept when
 * Gson is set to exclude fields without that annotation. There are getters and no setters, so
 * values get in only through deserialization.
 */
package com.common.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PubNubAuth {
    @SerializedName(value = "PublishKey", alternate = "publishKey")
    @Expose
    private String publishKey;
    @SerializedName(value = "SubscribeKey", alternate = "subscribeKey")
    @Expose
    private String subscribeKey;
    @SerializedName(value = "AuthKey", alternate = "authKey")
    @Expose
    private String authKey;
    /**
     * Both lists start empty, so a JSON body that leaves out either key yields an empty list
     * rather than null.
     */
    @SerializedName(value = "GrantedChannels", alternate = "grantedChannels")
    @Expose
    private List<String> grantedChannels = new ArrayList<>();
    @SerializedName(value = "PushChannels", alternate = "pushChannels")
    @Expose
    private List<String> pushChannels = new ArrayList<>();

    /**
     * Having a no-arg constructor lets Gson build the object through it, so the list initializers
     * above run before the fields are filled.
     */
    public PubNubAuth() {}

    public String getPublishKey() {
        return publishKey;
    }

    public String getSubscribeKey() {
        return subscribeKey;
    }

    public String getAuthKey() {
        return authKey;
    }

    /**
     * Returns the held list itself, so a caller's changes to it change this object too.
     */
    public List<String> getGrantedChannels() {
        return grantedChannels;
    }

    public List<String> getPushChannels() {
        return pushChannels;
    }

    @Override
    public String toString() {
        return "PubNubAuth{" +
               "publishKey='" + publishKey + '\'' +
               ", subscribeKey='" + subscribeKey + '\'' +
               ", authKey='" + authKey + '\'' +
               ", grantedChannels=" + grantedChannels +
               '}';
    }

}
