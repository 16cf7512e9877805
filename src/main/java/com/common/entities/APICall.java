/*
 * Holds one call-log entry read from JSON by Gson, plus display fields that are set afterwards.
 * The leg type decides which side holds the service number: it is the caller on Dialed legs and
 * the callee on every other type. getGHNumber, setOtherUserCNAM, getCallerNum and getCalledNum all
 * pivot on that choice. Equality and hashing use the Id alone.
 */
package com.common.entities;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.UUID;

public class APICall
{
    /**
     * SerializedName maps each annotated field to its capitalized JSON key.
     */
    @SerializedName("CalledNumber")
    private String calledNumber;
    @SerializedName("CallerId")
    private String callerNumber;

    /**
     * These fields have no annotation, so Gson matches them by field name if they appear in JSON
     * at all.
     */
    private String callerNumberPretty;
    private String calledNumberPretty;

    @SerializedName("Date")
    private Date date;
    @SerializedName("DisplayLegType")
    private APIDisplayLegType type = APIDisplayLegType.Received;
    @SerializedName("DurationInSeconds")
    private long durationInSeconds;
    
    private String callerCNAM;
    private String calledCNAM;
    @SerializedName("ExtensionId")
    private UUID extensionId;
    @SerializedName("ExtensionName")
    private String extensionName;
    @SerializedName("ExtensionNumber")
    private String extensionNumber;
    
    @SerializedName("GrasshopperNumber")
    private String grasshopperNumber;

    @SerializedName("Id")
    private UUID id;

    @SerializedName("IsAutoReplySent")
    private boolean autoreplySent;

    private String callerName;
    private String calledName;

    @SerializedName("VpsId")
    private UUID vpsId;


	public UUID getId() 
	{
        return id;
    }

	public void setId(UUID id)
	{
        this.id = id;
    }

    public UUID getExtensionId()
    {
        return extensionId;
    }

    public void setExtensionId(UUID extensionId)
    {
        this.extensionId = extensionId;
    }

    public UUID getVpsId()
    {
        return vpsId;
    }

	public void setVpsId(UUID vpsId)
	{
        this.vpsId = vpsId;
    }
    
    public String getCallerNumber()
    {
        return callerNumber;
    }

	public void setCallerNumber(String callerNumber)
	{
        this.callerNumber = callerNumber;
    }

    public Date getDate()
    {
        return date;
    }

    public void setDate(Date date)
    {
        this.date = date;
    }

    public String getExtensionName()
    {
        return extensionName;
    }

    public void setExtensionName(String extensionName)
    {
        this.extensionName = extensionName;
    }

    public String getExtensionNumber()
    {
        return extensionNumber;
    }

    public void setExtensionNumber(String extensionNumber)
    {
        this.extensionNumber = extensionNumber;
    }

	public APIDisplayLegType getType()
	{
        return type;
    }

	public void setType(APIDisplayLegType type)
	{
        this.type = type;
    }
    
    public String getCalledNumber() 
	{
        return calledNumber;
    }

    public void setCalledNumber(String calledNumber)
    {
        this.calledNumber = calledNumber;
    }

	public long getDurationInSeconds() 
	{
        return durationInSeconds;
    }

	public void setDurationInSeconds(long durationInSeconds) 
	{
        this.durationInSeconds = durationInSeconds;
    }

	public String getGrasshopperNumber() 
	{
        return grasshopperNumber;
    }

	public void setGrasshopperNumber(String grasshopperNumber)
	{
        this.grasshopperNumber = grasshopperNumber;
    }

    public String getCallerNumberPretty()
    {
        return callerNumberPretty;
    }

    public void setCallerNumberPretty(String callerNumberPretty)
    {
        this.callerNumberPretty = callerNumberPretty;
    }
    
    public String getCalledNumberPretty()
    {
        return calledNumberPretty;
    }

    public void setCalledNumberPretty(String calledNumberPretty)
    {
        this.calledNumberPretty = calledNumberPretty;
    }

    public String getCallerName()
    {
        return callerName;
    }

    public void setCallerName(String callerName)
    {
        this.callerName = callerName;
    }

    public String getCalledName()
    {
        return calledName;
    }

    public void setCalledName(String calledName)
    {
        this.calledName = calledName;
    }

    public String getCalledCNAM()
    {
        return calledCNAM;
    }

    public void setCalledCNAM(String calledCNAM)
    {
        this.calledCNAM = calledCNAM;
    }

    public String getCallerCNAM()
    {
        return callerCNAM;
    }

    public void setCallerCNAM(String callerCNAM)
    {
        this.callerCNAM = callerCNAM;
    }

    /**
     * When the service number is empty, it falls back to a pretty-printed side: the caller's for
     * Dialed legs and the callee's for every other type. For example, a Missed call with an empty
     * service number returns calledNumberPretty, which is null unless something set it.
     */
    public String getGHNumber()
    {
        if (TextUtils.isEmpty(this.grasshopperNumber))
        {
            if (this.type == APIDisplayLegType.Dialed)
            {
                return this.callerNumberPretty;
            }

            return this.calledNumberPretty;
        }

        return this.grasshopperNumber;
    }

    /**
     * The other party is the callee on a Dialed leg and the caller otherwise, so the CNAM goes to
     * the field for that side.
     */
    public void setOtherUserCNAM(String cnam)
    {
        if (this.type == APIDisplayLegType.Dialed)
        {
            this.calledCNAM = cnam;
        }
        else
        {
            this.callerCNAM = cnam;
        }
    }

    public boolean isAutoreplySent()
    {
        return autoreplySent;
    }

	public void setAutoreplySent(boolean autoreplySent) 
	{
        this.autoreplySent = autoreplySent;
    }


    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        APICall apiCall = (APICall) o;

        // Only ids are compared: two calls are equal when their ids match or both are null, which
        // agrees with hashCode.
        if (id != null) return id.equals(apiCall.id);
        return apiCall.id == null;
    }

    @Override
    public int hashCode()
    {
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Only the two name fields are printed, under labels that differ from the field names.
        return "APICall{" +
                "CallerIdNamePretty='" + callerName + '\'' +
                ", CalledNumberNamePretty='" + calledName + '\'' +
                '}';
    }


	/**
	 * For Dialed legs the caller is the service number, and if that is empty, callerNumber is
	 * used. Every other type returns callerNumber directly. For example, a Dialed call with a
	 * blank service number gives callerNumber.
	 */
	public String getCallerNum()
	{
		String num = type == APIDisplayLegType.Dialed ? grasshopperNumber : callerNumber;
		return TextUtils.isEmpty(num) ? callerNumber : num;
	}
	
	/**
	 * This mirrors getCallerNum. Non-Dialed legs return the service number, falling back to
	 * calledNumber when it is empty. Dialed legs always end up with calledNumber.
	 */
	public String getCalledNum()
	{
		String num = type == APIDisplayLegType.Dialed ? calledNumber : grasshopperNumber;
		return TextUtils.isEmpty(num) ? calledNumber : num;
	}
}
