/*
 * Decodes a VoIP call event, such as an originate, pick-off or hangup, into Gson-bound fields. The
 * Timestamp value is in microseconds and both time getters convert it to milliseconds. buildTarget
 * joins the public leg, call group and address fields with the parent's channel ID into a SIP
 * pickup URI. equals and hashCode cover all sixteen fields, and equals also requires the parent's
 * equality.
 */
package com.prinelin.dialer.service.model.pubnub;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class PubNubVoipModel extends PubNubMessageModel<Object> {

    /**
     * Holds microseconds, as the getters show. For example, 1500000 becomes 1500 ms and 1999
     * becomes 1 ms, because the conversion truncates.
     */
    @SerializedName("Timestamp")
    @Expose
    private long time;

    @SerializedName("VpsID")
    @Expose
    private String vpsID;

    @SerializedName("Subtype")
    @Expose
    private Subtype subtype;

    @SerializedName("ExtensionNumber")
    @Expose
    private String extensionNumber;

    @SerializedName("ExtensionName")
    @Expose
    private String extensionName;

    @SerializedName("ANI")
    @Expose
    private String aNI;

    @SerializedName("DNIS")
    @Expose
    private String dNIS;

    @SerializedName("Hostname")
    @Expose
    private String hostname;

    /**
     * The leg ID, call group ID and address are public and feed buildTarget directly.
     */
    @SerializedName("LegID")
    @Expose
    public String legID;

    @SerializedName("CallGroupID")
    @Expose
    public String callGroupID;

    @SerializedName("Addr")
    @Expose
    public String addr;

    @SerializedName("OriginateTime")
    @Expose
    private String originateTime;

    @SerializedName("AP")
    @Expose
    private String AP;

    @SerializedName("PstnLegID")
    @Expose
    public String pstnLegID;

    @SerializedName("CallerIDName")
    private String callerIDName;

    @SerializedName("SuspectedSpam")
    private boolean suspectedSpam;

    public String getAP() {
        return AP;
    }

    public String getDnis() {
        return dNIS;
    }

    public String buildTarget() {
        return String.format("sip:pickup-%s_%s_%s@%s", getChannelId(), callGroupID, legID, addr);
    }

    public String getVpsID() {
        return vpsID;
    }

    public String getCallerIDName() {
        return callerIDName;
    }

    public boolean isSuspectedSpam() {
        return suspectedSpam;
    }

    @Override
    public long getTimeMs() {
        // Truncates microseconds to whole milliseconds; getUnixTimeMillis returns the same value.
        return TimeUnit.MICROSECONDS.toMillis(time);
    }

    public long getUnixTimeMillis() {
        return TimeUnit.MICROSECONDS.toMillis(time);
    }

    public void setSubtype(Subtype subtype) {
        this.subtype = subtype;
    }

    /**
     * Stores the raw value unchanged, so callers must pass microseconds or the getters will be off
     * by a factor of 1000.
     */
    @Override
    public void setTime(long time) {
        this.time = time;
    }

    public PubNubVoipModel.Subtype getSubtype() {
        return this.subtype;
    }

    @Override
    public String getExtensionName() {
        return extensionName;
    }

    @Override
    public void setExtensionName(String extensionName) {
        this.extensionName = extensionName;
    }

    public String getANI() {
        return aNI;
    }

    public String getHostname() {
        return hostname;
    }

    /**
     * Hashes the same sixteen fields that equals compares, so two equal models always have the
     * same hash.
     */
    @Override public int hashCode() {
        return Objects.hash(
                time, subtype, vpsID, extensionNumber, extensionName, aNI, hostname, addr, dNIS, legID,
                callGroupID, originateTime, AP, pstnLegID, callerIDName, suspectedSpam);
    }

    /**
     * Needs the exact same runtime class and equality in the parent before comparing fields. The
     * primitive fields are compared with ==, and the enum is compared by identity.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        PubNubVoipModel model = (PubNubVoipModel) o;
        return time == model.time && suspectedSpam == model.suspectedSpam && subtype == model.subtype
               && Objects.equals(vpsID, model.vpsID) && Objects.equals(extensionNumber, model.extensionNumber)
                       && Objects.equals(extensionName, model.extensionName) && Objects.equals(aNI, model.aNI)
               && Objects.equals(hostname, model.hostname) && Objects.equals(addr, model.addr)
               && Objects.equals(dNIS, model.dNIS) && Objects.equals(legID, model.legID)
               && Objects.equals(callGroupID, model.callGroupID) && Objects.equals(originateTime, model.originateTime)
               && Objects.equals(AP, model.AP) && Objects.equals(pstnLegID, model.pstnLegID)
               && Objects.equals(callerIDName, model.callerIDName);
    }

    /**
     * Each JSON string equals its constant name; an unknown value decodes to null.
     */
    public static enum Subtype {
        @SerializedName("Originate")
        Originate,
        @SerializedName("PickedOff")
        PickedOff,
        @SerializedName("Hangup")
        Hangup;

        private Subtype() {
        }
    }
}
