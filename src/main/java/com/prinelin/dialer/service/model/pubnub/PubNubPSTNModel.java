/*
 * Holds a PSTN call event decoded by Gson, with each field bound to its JSON key through
 * @SerializedName and reached by plain getters and setters. The extension name accessors override
 * the parent's, so callers get the name from this class's own field. The Subtype enum turns the
 * event kind string into a constant.
 */
package com.prinelin.dialer.service.model.pubnub;

import com.google.gson.annotations.SerializedName;

public class PubNubPSTNModel extends PubNubMessageModel<Object> {

    @SerializedName("OriginateTime")
    private String originateTime;

    /**
     * Gson leaves this null when the JSON value is not one of the three Subtype names.
     */
    @SerializedName("Subtype")
    private Subtype subtype;

    @SerializedName("ExtensionNumber")
    private String extensionNumber;

    @SerializedName("ExtensionName")
    private String extensionName;

    /**
     * Bound to the key "ANI"; its accessors are getaNI and setaNI, with a lowercase a.
     */
    @SerializedName("ANI")
    private String aNI;

    @SerializedName("AP")
    private String AP;

    @SerializedName("CallerIDName")
    private String callerIDName;

    /**
     * This is a primitive, so it stays false when the key is missing from the JSON.
     */
    @SerializedName("SuspectedSpam")
    private boolean suspectedSpam;

    @SerializedName("CallerNameLookup")
    private String callerNameLookup;

    public String getOriginateTime() {
        return originateTime;
    }

    public void setOriginateTime(String originateTime) {
        this.originateTime = originateTime;
    }

    public Subtype getSubtype() {
        return subtype;
    }

    public void setSubtype(Subtype subtype) {
        this.subtype = subtype;
    }

    public String getExtensionNumber() {
        return extensionNumber;
    }

    public void setExtensionNumber(String extensionNumber) {
        this.extensionNumber = extensionNumber;
    }

    /**
     * Returns the value bound to "ExtensionName" in this class, not any value the parent holds.
     */
    @Override
    public String getExtensionName() {
        return extensionName;
    }

    @Override
    public void setExtensionName(String extensionName) {
        this.extensionName = extensionName;
    }

    public String getaNI() {
        return aNI;
    }

    public void setaNI(String aNI) {
        this.aNI = aNI;
    }

    public String getAP() {
        return AP;
    }

    public void setAP(String AP) {
        this.AP = AP;
    }

    public String getCallerIDName() {
        return callerIDName;
    }

    public void setCallerIDName(String callerIDName) {
        this.callerIDName = callerIDName;
    }

    public boolean isSuspectedSpam() {
        return suspectedSpam;
    }

    public void setSuspectedSpam(boolean suspectedSpam) {
        this.suspectedSpam = suspectedSpam;
    }

    public String getCallerNameLookup() {
        return callerNameLookup;
    }

    public void setCallerNameLookup(String callerNameLookup) {
        this.callerNameLookup = callerNameLookup;
    }

    /**
     * Each constant's JSON string equals its name, so "Originate", "PickedOff" and "Hangup" decode
     * directly.
     */
    public enum Subtype {
        @SerializedName("Originate")
        Originate,
        @SerializedName("PickedOff")
        PickedOff,
        @SerializedName("Hangup")
        Hangup
    }
}
