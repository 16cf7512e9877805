/*
 * Carries one voicemail or fax message as read from JSON by Gson, with annotated fields bound to
 * capitalized keys. Four more fields (pretty caller name, CNAM, the pending-transcription flag and
 * its start time) carry no @SerializedName and have their own setters. getInfo joins the text
 * fields into one string. equals and hashCode treat two messages as the same when id, extensionId,
 * vpsId and callerId all match, ignoring status, folder and content.
 */
package com.common.entities;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.UUID;

public class APIMessage {

    @SerializedName("Id")
    private UUID id;
    
    @SerializedName("ExtensionId")
    private UUID extensionId;
    
    @SerializedName("VpsId")
    private UUID vpsId;
    
    /**
     * Null when the JSON lacks the key or holds text that matches no constant's serialized name.
     */
    @SerializedName("MessageStatus")
    private APIMessageStatusType messageStatus;
    
    @SerializedName("MessageFolder")
    private APIMessageFolderType messageFolder;
    
    @SerializedName("DateTimeReceived")
    private Date dateTimeReceived;
    
    @SerializedName("ExtensionNumber")
    private String extensionNumber;

    @SerializedName("ExtensionName")
    private String extensionName;
    
    @SerializedName("CallerId")
    private String callerId;    
    
    @SerializedName("MessageType")
    private APIMessageTypeType messageType;
    
    @SerializedName("Note")
    private String note;
    
    @SerializedName("IsConfidential")
    private boolean isConfidential;
    
    @SerializedName("IsUrgent")
    private boolean isUrgent;
    
    @SerializedName("DestinationNumber")
    private String destinationNumber;
    
    /**
     * Primitive fields such as this one stay 0 or false when the JSON omits their key.
     */
    @SerializedName("LengthInPages")
    private int lengthInPages;
    
    @SerializedName("LengthInSeconds")
    private int lengthInSeconds;

    @SerializedName("MachineTranscription")
    private String machineTranscription;
    
    @SerializedName("HumanTranscription")
    private String humanTranscription;
    
    private String callerIdNamePretty;
    private String callerIdCNAM;
    /**
     * The flag and the start time are stored independently; nothing here updates one when the
     * other changes.
     */
    private boolean pendingTranscription;
    private long startPendingTime;    
    
    public UUID getId()
    {
        return id;
    }
    
    public void setId( UUID id )
    {
        this.id = id;
    }

    public UUID getExtensionId()
    {
        return extensionId;
    }
    
    public void setExtensionId( UUID extensionId )
    {
        this.extensionId = extensionId;
    }
    
    public UUID getVpsId()
    {
        return vpsId;
    }

    public void setVpsId( UUID vpsId )
    {
        this.vpsId = vpsId;
    }
        
    public APIMessageStatusType getMessageStatus()
    {
        return messageStatus;
    }

    public void setMessageStatus( APIMessageStatusType messageStatus )
    {
        this.messageStatus = messageStatus;
    }

    public void setMessageType( APIMessageTypeType messageType )
    {
        this.messageType = messageType;
    }
    
    public APIMessageFolderType getMessageFolder() {
        return messageFolder;
    }

    public void setMessageFolder( APIMessageFolderType messageFolder ) {
        this.messageFolder = messageFolder;
    }    
            
    public Date getDateTimeReceived() {
        return dateTimeReceived;
    }

    public void setDateTimeReceived(Date dateTimeReceived) {
        this.dateTimeReceived = dateTimeReceived;
    }

    public String getExtensionNumber()
    {
        return extensionNumber;
    }

    public void setExtensionNumber( String extensionNumber )
    {
        this.extensionNumber = extensionNumber;
    }

    public String getExtensionName() {
        return extensionName;
    }

    public void setExtensionName( String extensionName ) {
        this.extensionName = extensionName;
    }

    public String getCallerId()
    {
        return callerId;
    }
    
    public void setCallerId( String callerId )
    {
        this.callerId = callerId;
    }

    public String getNote()
    {
        return note;
    }

    public void setNote( String note )
    {
        this.note = note;
    }
    
    public boolean isConfidential()
    {
        return isConfidential;
    }

    public void setConfidential( boolean confidential )
    {
        isConfidential = confidential;
    }

    public boolean isUrgent()
    {
        return isUrgent;
    }

    public void setUrgent( boolean urgent )
    {
        isUrgent = urgent;
    }
        
    public String getDestinationNumber() {
        return destinationNumber;
    }

    public void setDestinationNumber(String destinationNumber) {
        this.destinationNumber = destinationNumber;
    }

    public int getLengthInPages() {
        return lengthInPages;
    }

    public void setLengthInPages(int lengthInPages) {
        this.lengthInPages = lengthInPages;
    }

    public int getLengthInSeconds() {
        return lengthInSeconds;
    }

    public void setLengthInSeconds(int lengthInSeconds) {
        this.lengthInSeconds = lengthInSeconds;
    }
                
    public String getMachineTranscription()
    {
        return machineTranscription;
    }

    public void setMachineTranscription( String machineTranscription )
    {
        this.machineTranscription = machineTranscription;
    }

    public String getHumanTranscription()
    {
        return humanTranscription;
    }

    public void setHumanTranscription( String humanTranscription )
    {
        this.humanTranscription = humanTranscription;
    }

    public String getCallerIdNamePretty()
    {
        return callerIdNamePretty;
    }

    public void setCallerIdNamePretty( String callerIdNamePretty )
    {
        this.callerIdNamePretty = callerIdNamePretty;
    }

	public APIMessageTypeType getMessageType() {
		return messageType;
	}
	
	/**
	 * Writes the same field as setCallerIdCNAM, so either setter changes what getCallerIdCNAM
	 * returns.
	 */
	public void setCallerCNAM(String value) {
		callerIdCNAM = value;
	}

	public String getCallerIdCNAM()
    {
        return callerIdCNAM;
    }
	
	public void setCallerIdCNAM(String value) {
		callerIdCNAM = value;
	}
	
	public void setPendingTranscription(boolean p)
	{
	    pendingTranscription = p;
	}
	
	public boolean isPendingTranscription()
	{
	    return pendingTranscription;
	}
	
	public void setStartPendingTime(long t)
	{
	    startPendingTime = t;
	}
	
	public long getStartPendingTime()
	{
	    return startPendingTime;
	}
	
	/**
	 * Appends the non-null fields in a fixed order, with no separators: extension name, number,
	 * pretty caller name, caller id, destination, machine transcription, human transcription,
	 * CNAM. For example, name "Sales", number "101" and caller id "200" with all else null give
	 * "Sales101200". With every field null the result is "".
	 */
	public String getInfo()
	{
	    StringBuilder builder = new StringBuilder();
	    if (extensionName != null)
	    {
	        builder.append(extensionName);
	    }
	    if (extensionNumber != null)
	    {
	        builder.append(extensionNumber);
	    }
	    if (callerIdNamePretty != null)
	    {
	        builder.append(callerIdNamePretty);
	    }
	    if (callerId != null)
	    {
	        builder.append(callerId);
	    }
	    if (destinationNumber != null)
	    {
	        builder.append(destinationNumber);
	    }
	    if (machineTranscription != null)
	    {
	        builder.append(machineTranscription);
	    }
	    if (humanTranscription != null)
	    {
	        builder.append(humanTranscription);
	    }
	    if (callerIdCNAM != null)
	    {
	        builder.append(callerIdCNAM);
	    }	  
	    return builder.toString();
	}

	/**
	 * Two copies of a message that differ only in status, folder or transcription compare equal.
	 * Each of the four fields is compared null-safely, and two nulls match.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		APIMessage that = (APIMessage) o;

		if (id != null ? !id.equals(that.id) : that.id != null) return false;
		if (extensionId != null ? !extensionId.equals(that.extensionId) : that.extensionId != null) return false;
		if (vpsId != null ? !vpsId.equals(that.vpsId) : that.vpsId != null) return false;
		return callerId != null ? callerId.equals(that.callerId) : that.callerId == null;

	}

	/**
	 * Folds the same four fields as equals using multiplier 31, with null counting as 0 and
	 * overflow wrapping, so equal messages hash alike. With only id set, for example, the result
	 * is 31*31*31*id.hashCode().
	 */
	@Override
	public int hashCode() {
		int result = id != null ? id.hashCode() : 0;
		result = 31 * result + (extensionId != null ? extensionId.hashCode() : 0);
		result = 31 * result + (vpsId != null ? vpsId.hashCode() : 0);
		result = 31 * result + (callerId != null ? callerId.hashCode() : 0);
		return result;
	}

}
