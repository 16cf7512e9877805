/*
 * Base class for PubNub message payloads, filled by Gson from shared keys: operation and type
 * codes, version, a timestamp in seconds, extension id and message id. Subclasses add their own
 * fields and override convert to build an app entity. They read ids through getMessageUUID and
 * getExtensionUUID, and the time through getDate. channelId and extensionName carry no Gson
 * annotations and are filled through their setters. Equality compares the parsed fields plus
 * extensionName.
 */
package com.prinelin.dialer.service.model.pubnub;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class PubNubMessageModel<T> {
    @Expose
    @SerializedName("operationType")
    private PubNubMessageType operationType;
    @Expose
    @SerializedName("Version")
    private int version;
    /**
        * Possible values
        * 100 - message flag (read/unread)
        * 101 - tag (system flag)
        * 102 - deletion
        * 103 - message status
         * 105 - missed call
        */
    @Expose
    @SerializedName("Type")
    private PubNubMessageType type;
    /**
     * Seconds, not milliseconds; getTimeMs scales it.
     */
    @Expose
    @SerializedName("Time")
    private long time;
    /**
     * Public, so it can be read directly as well as through getExtensionID.
     */
    @Expose
    @SerializedName("ExtensionID")
    public String extensionID;
    @Expose
    @SerializedName("MessageID")
    private String messageID;

    private String channelId;
    private String extensionName;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public PubNubMessageType getType() {
        return type;
    }

    public void setType(PubNubMessageType type) {
        this.type = type;
    }

    public long getTimeMs() {
        // Example: a time of 90 seconds becomes 90000 ms, which getDate then wraps in a Date.
        return TimeUnit.SECONDS.toMillis(time);
    }

    public Date getDate() {
        return new Date(getTimeMs());
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getExtensionID() {
        return extensionID;
    }

    public UUID getExtensionUUID() {
        // A null or empty id gives null instead of throwing. A non-empty but malformed id still
        // throws IllegalArgumentException from UUID.fromString.
        return TextUtils.isEmpty(extensionID) ? null : UUID.fromString(extensionID);
    }

    public void setExtensionID(String extensionID) {
        this.extensionID = extensionID;
    }

    public String getMessageID() {
        return messageID;
    }

    public UUID getMessageUUID() {
        // There is no empty check here, unlike getExtensionUUID, so every converting subclass
        // needs a well-formed message id.
        return UUID.fromString(messageID);
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    public String getExtensionName() {
        return extensionName;
    }

    public void setExtensionName(String name) {
        this.extensionName = name;
    }

    //channel handling to identify what channel request received
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }

    public T convert() {
        // The base returns null; a subclass that builds an entity overrides this.
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a fax and a status notice with identical fields are still
        // unequal.
        if (o == null || getClass() != o.getClass()) return false;

        PubNubMessageModel<?> that = (PubNubMessageModel<?>) o;

        if (version != that.version) return false;
        if (time != that.time) return false;
        // Enum constants compare by identity, so != is enough.
        if (type != that.type) return false;
        if (extensionID != null ? !extensionID.equals(that.extensionID) : that.extensionID != null)
            return false;
        if (messageID != null ? !messageID.equals(that.messageID) : that.messageID != null)
            return false;
        // channelId is left out, so the same message delivered on two channels compares equal.
        return extensionName != null ? extensionName.equals(that.extensionName) : that.extensionName == null;

    }

    @Override
    public String toString() {
        return "PubNubMessageModel{" +
                "version=" + version +
                ", type=" + type +
                ", time=" + time +
                ", extensionID='" + extensionID + '\'' +
                ", messageID='" + messageID + '\'' +
                ", channelId='" + channelId + '\'' +
                ", extensionName='" + extensionName + '\'' +
                '}';
    }
}
