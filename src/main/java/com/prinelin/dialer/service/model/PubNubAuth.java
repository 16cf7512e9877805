package com.prinelin.dialer.service.model;

import com.google.gson.a.a_2;
import com.google.gson.a.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model: each field is read from either its capitalised or camel-case JSON name, and the
 * lists start empty so a missing array yields an empty list, not null.
 */
public class PubNubAuth {
    @c_2(a = "PublishKey", b = "publishKey")
    @a_2
    private String publishKey;
    @c_2(a = "SubscribeKey", b = "subscribeKey")
    @a_2
    private String subscribeKey;
    @c_2(a = "AuthKey", b = "authKey")
    @a_2
    private String authKey;
    @c_2(a = "GrantedChannels", b = "grantedChannels")
    @a_2
    private List<String> grantedChannels = new ArrayList<>();
    @c_2(a = "PushChannels", b = "pushChannels")
    @a_2
    private List<String> pushChannels = new ArrayList<>();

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

    public List<String> getGrantedChannels() {
        return grantedChannels;
    }

    public List<String> getPushChannels() {
        return pushChannels;
    }

    /**
     * pushChannels is left out of the string form; authKey is included, so take care where this is
     * logged.
     */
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
