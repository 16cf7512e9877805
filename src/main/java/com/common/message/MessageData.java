package com.common.message;

import android.content.Context;

import com.common.business.AppSettings;
import com.common.dacmobile.SharedData;
import com.common.entities.APIUserDetails;
import com.common.entities.ISO8601;
import com.common.util.DateUtils;
import com.common.util.MessagesUtil;
import com.google.gson.annotations.SerializedName;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * A message that is sent or received through the server
 */
public class MessageData implements Comparable<MessageData> {
    @SerializedName("media")
    public List<MediaData> media;

    @SerializedName("direction")
    public String direction = "Outbound";

    @SerializedName("senderName")
    public List<String> userName; //first item is firstname, second is lastname

    @SerializedName("state")
    public State state = State.Delivered;

    @SerializedName("name")
    public String name;
    /**
     * Phone numbers comprising the group conversation
     */
    @SerializedName("groupNumbers")
    public String groupNumbers;
    /**
     * The number of the other party
     */
    @SerializedName("otherNumber")
    public String mOtherNumber;
    @SerializedName("vpsNumber")
    public String mVPSNumber;

    /**
     * The body of the message
     */
    @SerializedName("body")
    public String body;

    /**
     * A unique identifier for server
     */
    @SerializedName("id")
    public String uuid;

    @SerializedName("timestamp")
    public String timestamp;

    @SerializedName("deleted")
    public boolean deleted;

    @SerializedName("deletedConversation")
    private boolean deletedConversation;

    @SerializedName("isBodyEmpty")
    public boolean isBodyEmpty;

    @SerializedName("read")
    public boolean read;

    @SerializedName("done")
    public boolean done;

    private boolean deletedLastMessage;

    public boolean getDoneStatus() {
        return this.done;
    }

    public String getNumber() {
        return mOtherNumber;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setDeletedConversation(boolean deletedConversation) {
        this.deletedConversation = deletedConversation;
    }

    public List<MediaData> getMediaData() {
        if (media == null || media.isEmpty())
            return new ArrayList<>();
        return media;
    }

    public void setMediaData(List<MediaData> mediaData) {
        media = mediaData;
    }

    /**
     * Returns the UUID of this message
     *
     * @return UUID of message
     */
    public String getUUID() {
        // Lazily assigns a random id, so equals and hashCode change after the first call on an
        // id-less message.
        if (uuid == null) uuid = java.util.UUID.randomUUID().toString();
        return uuid;
    }

    public MessageData setUUID(String uuid) {
        this.uuid = uuid;
        return this;
    }

    public MessageData build() {
        // Stamps the current time in ISO 8601, which getDateTime and compareTo parse.
        timestamp = ISO8601.getIsoDate(new Date());
        return this;
    }

    public MessageData() {
    }

    /**
     * Creates a message data object from the phone number, gh number and message body
     *
     * @param other    number of person receiving the message
     * @param myNumber gh number of the person sending the message
     * @param messageBody body of the message
     */
    public MessageData(String other, String myNumber, String messageBody) {
        // A new outgoing message always gets a fresh random id.
        uuid = java.util.UUID.randomUUID().toString();
        mOtherNumber = other;
        mVPSNumber = myNumber;
        body = messageBody;
        APIUserDetails details = SharedData.singleton().userDetails;
        // Sender name is set only when user details are already loaded.
        if (details != null) setGHSenderName(details.UserName);
    }

    /**
     * Returns if this message is outbound
     *
     * @return true if this message was outbound
     */
    public boolean isOutboundMessage() {
        // A null direction throws here; only the exact string "Outbound" counts.
        return direction.equals("Outbound");
    }

    /**
     * Get the national part of the other number
     */
    public String getTargetNumber(Locale locale) {
        String number;
        try {
            // Returns only national digits, for example "+1 555 0100" gives "5550100"; on any
            // parse failure the raw number is returned.
            number = String.valueOf(PhoneNumberUtil.getInstance().parse(mOtherNumber, locale.getCountry()).getNationalNumber());
        } catch (Exception e) {
            number = mOtherNumber;
        }
        return number;
    }

    /**
     * Gets the target number in national format
     *
     * @param mContext Context used to read the country locale
     */
    public String getFormatedTargetNumber(Context mContext) {
        Phonenumber.PhoneNumber pn;
        String localeStr = AppSettings.getCountryLocaleString(mContext);
        String retStr = mOtherNumber;
        try {
            // On a parse failure the unformatted number is returned.
            pn = PhoneNumberUtil.getInstance().parse(mOtherNumber, localeStr);
            retStr = PhoneNumberUtil.getInstance().format(pn, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
        } catch (NumberParseException e) {
            // ignore
        }
        return retStr;
    }

    /**
     * Gets the gh number in national format
     *
     * @param mContext Context used to read the country locale
     */
    public String getFormatedGHNumber(Context mContext) {
        Phonenumber.PhoneNumber pn;
        String localeStr = AppSettings.getCountryLocaleString(mContext);
        String retStr = mVPSNumber;
        try {
            pn = PhoneNumberUtil.getInstance().parse(mVPSNumber, localeStr);
            retStr = PhoneNumberUtil.getInstance().format(pn, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
        } catch (NumberParseException e) {
            // ignore
        }
        return retStr;
    }

    /**
     * Sets the direction of this message
     *
     * @param outbound outbound value
     */
    public MessageData setDirection(boolean outbound) {
        if (outbound) direction = "Outbound";
        else direction = "Inbound";
        return this;
    }

    /**
     * Sets the name of this message
     *
     * @param name name value
     */
    public MessageData setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Sets the state of this message
     *
     * @param state new state value
     */
    public MessageData setState(State state) {
        this.state = state;
        return this;
    }

    /**
     * Returns the state of this message
     *
     * @return the state of the message
     */
    public State getState() {
        return state;
    }

    /**
     * Returns the push title for the given sender, falling back to the
     * get name method when no sender is given.
     *
     * @return pretty sms title message
     */
    public String getPrettyPushMessageTitle(String sender) {
        if (sender == null || sender.isEmpty())
            return "SMS From " + getName();
        else
            return "SMS From " + sender;
    }

    public String getPrettyPushMessage() {
        // Truncates to 40 characters plus an ellipsis; a null body throws.
        if (body.length() > 40)
            return body.substring(0, 40) + "...";
        else
            return body;
    }

    /**
     * Returns true if this message has a name on it
     *
     * @return true if there is a contact name
     */
    public boolean hasContactName() {
        return name != null && name.length() > 0;
    }

    /**
     * Returns the name of the other sender, or the number if no name is available
     *
     * @return name of sender
     */
    public String getName() {
        if (name != null && name.length() > 0) {
            return name;
        } else if (mOtherNumber != null && mOtherNumber.length() > 0) {
            return MessagesUtil.getFormattedPhoneNumber(mOtherNumber);
        }
        return "";
    }

    public String getTargetPhoneNumber() {
        if (mOtherNumber != null && mOtherNumber.length() > 0) {
            return mOtherNumber;
        }
        return "";
    }

    /**
     * Replaces the sender name list with a single entry
     *
     * @param userName Sender name to set
     */
    public void setGHSenderName(String userName) {
        this.userName = new ArrayList<>();
        this.userName.add(userName);
    }

    public String getGHSenderName() {
        StringBuilder builder = new StringBuilder();
        // A first name is followed by a space even when the last name is absent, so the result can
        // end in a space.
        if (userName != null && userName.size() > 0) {
            if (userName.get(0) != null)
                builder.append(userName.get(0));
            builder.append(" ");
        }
        if (userName != null && userName.size() > 1 && userName.get(1) != null) {
            builder.append(userName.get(1));
        }
        return builder.toString();
    }

    /**
     * Returns the gh number in e164 format
     *
     * @return Returns gh number in e164 format
     */
    public String getE164VpsNumber() {
        return MessagesUtil.getFormattedPhoneNumber(mVPSNumber);
    }

    /**
     * Removes all non numeric characters from a string
     *
     * @param number Number to remove non numeric characters from
     */
    public String getPlainNumber(String number) {
        // Strips every non-digit, for example "+1 (555) 0100" gives "15550100"; a null number
        // throws.
        return number.replaceAll("\\D+", "");
    }

    /**
     * Return the gh number
     */
    public String getGHNumber() {
        // Throws rather than returning an empty or null number.
        if (mVPSNumber == null || mVPSNumber.length() <= 0) {
            throw new IllegalArgumentException();
        } else
            return mVPSNumber;
    }

    public Date getDateTime() {
        return DateUtils.INSTANCE.parseDate(timestamp);
    }

    public void setDateTime(Date dateTime) {
        // Date.toString is not ISO 8601, so getDateTime may not parse this value back.
        this.timestamp = dateTime.toString();
    }

    /**
     * Copies only body, direction, timestamp and state into this object and returns this, not a
     * new object.
     */
    public Object clone(MessageData message) {
        body = message.body;
        direction = message.direction;
        timestamp = message.timestamp;
        state = message.state;
        return this;
    }

    public enum State {
        /**
         * Declaration order differs from the stored ints, so ordinal() must not be used in their
         * place.
         */
        Pending, Delivered, Draft, Failed, Delete;

        private boolean deleted;

        /**
         * Unknown values map to Delivered; 2 is Failed and 3 is Draft, which must stay in step
         * with toInt.
         */
        public static State fromInt(int value) {
            switch (value) {
                case 0:
                    return Pending;
                case 1:
                    return Delivered;
                case 2:
                    return Failed;
                case 3:
                    return Draft;
                case 4:
                    return Delete;
            }
            return Delivered;
        }

        public static int toInt(State state) {
            int id;
            switch (state) {
                case Pending:
                    id = 0;
                    break;
                case Failed:
                    id = 2;
                    break;
                case Draft:
                    id = 3;
                    break;
                case Delete:
                    id = 4;
                    break;
                default:
                    id = 1;
                    break;
            }
            return id;
        }
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public Boolean isAutoreply() {
        // Autoreplies are recognised only by an exact sender name, which includes the trailing
        // space getGHSenderName adds when there is no last name.
        return getGHSenderName().equals("Instant Response");
    }

    /**
     * Returns true if the deletedConversation flag is set
     *
     */
    public boolean getDeletedConversation() {
        return deletedConversation;
    }

    public boolean getdeletedLastMessage() {
        return deletedLastMessage;
    }

    /**
     * Orders messages by timestamp; an unparseable timestamp can make this throw.
     */
    public int compareTo(MessageData other) {
        return this.getDateTime().compareTo(other.getDateTime());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MessageData that = (MessageData) o;

        // Equality uses only the server id, so two messages without ids are equal.
        return uuid != null ? uuid.equals(that.uuid) : that.uuid == null;

    }

    @Override
    public int hashCode() {
        return uuid != null ? uuid.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "MessageData{" +
                "mVPSNumber='" + mVPSNumber + '\'' +
                ", mOtherNumber='" + mOtherNumber + '\'' +
                ", body='" + body + '\'' +
                ", uuid='" + uuid + '\'' +
                ", direction='" + direction + '\'' +
                ", name='" + name + '\'' +
                ", groupNumbers='" + groupNumbers + '\'' +
                ", deleted=" + deleted +
                ", media=" + media +
                '}';
    }
}
