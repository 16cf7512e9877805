/*
 * Maps a PubNub call-record payload with Gson. The top level carries an inbox entry and a call
 * group, each held in an inner class. convert returns null, so the record is used through
 * getUnifiedInboxMessage, whose getUnifiedDataMessage turns it into a UnifiedConversationsData
 * item. The call group lists the calls it contains, each with an id and an extension UUID. Two
 * enums give Gson names for the numeric leg-type codes and the call-type strings.
 */
package com.prinelin.dialer.service.model.pubnub;

import com.common.unified_conversations.UnifiedConversationsData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The PubNub CDR class extention
 * <p>
 * Used to convert json payload into the objects
 */

public class PubNubCDR extends PubNubMessageModel<Object> {
    /**
     * Filled from the "UnifiedInboxMessage" key; it stays null if the payload leaves that key out.
     */
    @Expose
    @SerializedName("UnifiedInboxMessage")
    private UnifiedInboxMessage unifiedInboxMessage;
    /**
     * Read only through getCallGroup; the annotation silences the unused-field warning.
     */
    @SuppressWarnings("unused")
    @Expose
    @SerializedName("CallGroupModel")
    private CallGroup callGroup;

    public UnifiedInboxMessage getUnifiedInboxMessage() {
        return unifiedInboxMessage;
    }

    public CallGroup getCallGroup() {
        return callGroup;
    }

    public void setCallGroup(CallGroup callGroup) {
        this.callGroup = callGroup;
    }

    @Override
    public Object convert() {
        // Gives no converted object; the record's data is reached through the getters instead.
        return null;
    }
    /**
     * Defines a single call within a call group.
     */
    public class Call {

        @Expose
        @SerializedName("ID")
        private String id;
        /**
         * Typed as UUID, so Gson must parse the JSON string into a UUID rather than keep it as
         * text.
         */
        @Expose
        @SerializedName("ExtensionID")
        private UUID extensionID;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public UUID getExtensionID() {
            return extensionID;
        }

        public void setExtensionID(UUID extensionID) {
            this.extensionID = extensionID;
        }

    }

    /**
     * Defines a call group with a list of it's inner calls
     */
    public class CallGroup {
        @Expose
        @SerializedName("ID")
        private String id;
        @Expose
        @SerializedName("Calls")
        private List<Call> calls;

        /**
         * A group built with this constructor starts with an empty list of calls, not null.
         */
        public CallGroup() {
            this.calls = new ArrayList<>();
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<Call> getCalls() {
            return calls;
        }

        public void setCalls(List<Call> calls) {
            this.calls = calls;
        }

    }

    /**
     * Defines an object that contains information about a call for the unified inbox.
     */
    public class UnifiedInboxMessage {
        @SuppressWarnings("unused")
        @Expose
        @SerializedName("messagetype")
        private String messageType;
        @Expose
        @SerializedName("callgroupid")
        private String callGroupId;
        @Expose
        @SerializedName("legType")
        private String legType;
        @Expose
        @SerializedName("othernumbers")
        private String otherNumber;
        @Expose
        @SerializedName("direction")
        private String direction;
        @Expose
        @SerializedName("vpsnumber")
        private String vpsnumber;
        @SuppressWarnings("unused")
        @Expose
        @SerializedName("timelineid")
        private String timelineId;
        @Expose
        @SerializedName("durationinseconds")
        private int durationInSeconds;
        @SuppressWarnings("unused")
        @Expose
        @SerializedName("vpsid")
        private String vpsId;

        /**
         * Copies the inbox fields into a new UnifiedConversationsData and fixes its item type as
         * "Call".
         */
        public UnifiedConversationsData getUnifiedDataMessage() {
            final UnifiedConversationsData message = new UnifiedConversationsData();
            // The legacy id joins timeline id and message type with a colon, e.g. "t1" and "call"
            // give "t1:call". A missing part shows as "null".
            message.setLegacyId(timelineId + ":" + messageType);
            message.setCallGroupId(callGroupId);
            message.setLegType(legType);
            message.setOtherNumber(otherNumber);
            message.setItemType("Call");
            message.setDirection(direction);
            message.setMVPSNumber(vpsnumber);
            // A duration absent from the payload stays 0, the int default.
            message.setCallDuration(durationInSeconds);
            message.setVpsId(vpsId);
            return message;
        }
    }

    /**
     * Gson maps each numeric code string to its constant, so "2" reads as CompletedCall. A code
     * not listed here reads as null.
     */
    public enum LegTypes {
        @SerializedName("0")
        ReceivedFaxSuccessfully,
        @SerializedName("1")
        ReceivedFaxUnsuccessfully,
        @SerializedName("2")
        CompletedCall,
        @SerializedName("3")
        Hangup,
        @SerializedName("4")
        SubscriberMode,
        @SerializedName("5")
        InboundLegOfFollowMe,
        @SerializedName("6")
        Conference,
        @SerializedName("7")
        OutboundFollowMeConnected,
        @SerializedName("8")
        OutboundFollowMeConnectedThenTransferred,
        @SerializedName("9")
        OutboundSupervisedTransfer,
        @SerializedName("10")
        VirtualCallingCardSuccessful,
        @SerializedName("11")
        RejectedBlast,
        @SerializedName("12")
        SuccessfulBlast,
        @SerializedName("13")
        SentFaxSuccessfully,
        @SerializedName("14")
        SentFaxUnsuccessfully,
        @SerializedName("15")
        OutboundConference,
        @SerializedName("16")
        PhoneNotification,
        @SerializedName("17")
        OutboundFollowMeNotConnected,
        @SerializedName("18")
        ClickToCallSubscriber,
        @SerializedName("19")
        ClickToCallExternal,
        @SerializedName("20")
        MobileInbound,
        @SerializedName("21")
        MobileOutboundConnected,
        @SerializedName("22")
        MobileOutboundNotConnected
    }

    /**
     * Each JSON name is the same as its constant name.
     */
    public enum CallType {
        @SerializedName("Inbound")
        Inbound,
        @SerializedName("OutboundCallForwarding")
        OutboundCallForwarding,
        @SerializedName("OutboundExternal")
        OutboundExternal,
        @SerializedName("OutboundNotification")
        OutboundNotification,
        @SerializedName("OutboundFax")
        OutboundFax,
        @SerializedName("OutboundClickToCall")
        OutboundClickToCall,
    }
}
