/*
 * Holds one extension's settings as exchanged as JSON through Gson, with each field bound by
 * @SerializedName to its key; Id, VpsId and ExtensionType also accept lower-camel keys on input.
 * Most members are plain accessors. The logic sits in getNumber and getExtensionName, which return
 * trimmed, never-null text, and in toString, which builds a display label from them. Identity is
 * the Id alone: equals and hashCode use only it, and equals also accepts a bare UUID to compare
 * against.
 */
package com.common.entities;

import com.common.util.Logging;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.UUID;

public class APIExtension
{
    public UUID getId()
    {
        return Id;
    }

    public void setId(UUID id)
    {
        Id = id;
    }

    public UUID getVpsId()
    {
        return VpsId;
    }

    public void setVpsId(UUID vpsId)
    {
        VpsId = vpsId;
    }

    public APIExtensionType getExtensionType()
    {
        return extensionType;
    }

    public void setExtensionType( APIExtensionType extensionType )
    {
        this.extensionType = extensionType;
    }

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public int getPinFailCount() {
		return pinFailCount;
	}

	public void setPinFailCount(int pinFailCount) {
		this.pinFailCount = pinFailCount;
	}
	public boolean isTutorialPlayed() {
		return tutorialPlayed;
	}

	public void setTutorialPlayed(boolean tutorialPlayed) {
		this.tutorialPlayed = tutorialPlayed;
	}
    
	public int getMaxVoicemailLength() {
		return maxVoicemailLength;
	}

	public void setMaxVoicemailLength(int maxVoicemailLength) {
		this.maxVoicemailLength = maxVoicemailLength;
	}

	public String getDefaultTransferMessage() {
		return defaultTransferMessage;
	}

	public void setDefaultTransferMessage(String defaultTransferMessage) {
		this.defaultTransferMessage = defaultTransferMessage;
	}

	public String getPin() {
		return pin;
	}

	public void setPin(String pin) {
		this.pin = pin;
	}
	public String getTimeZoneId() {
		return timeZoneId;
	}
	
	public void setTimeZoneId(String timeZoneId) {
		this.timeZoneId = timeZoneId;
	}

	public boolean isRepeatDestinations() {
		return repeatDestinations;
	}

	public void setRepeatDestinations(boolean repeatDestinations) {
		this.repeatDestinations = repeatDestinations;
	}

	public boolean isCallBlastingEnabled() {
		return callBlastingEnabled;
	}

	public void setCallBlastingEnabled(boolean callBlastingEnabled) {
		this.callBlastingEnabled = callBlastingEnabled;
	}

    public boolean isInternationalCallingEnabled()
    {
        return internationalCallingEnabled;
    }

    public void setInternationalCallingEnabled( boolean internationalCallingEnabled )
    {
        this.internationalCallingEnabled = internationalCallingEnabled;
    }

    public boolean isOutboundCallingEnabled()
    {
        return outboundCallingEnabled;
    }

    public void setOutboundCallingEnabled( boolean outboundCallingEnabled )
    {
        this.outboundCallingEnabled = outboundCallingEnabled;
    }

    public boolean isFaxEnabled()
    {
        return faxEnabled;
    }

    public void setFaxEnabled( boolean faxEnabled )
    {
        this.faxEnabled = faxEnabled;
    }

    public UUID getActionAfterGreetingForwardExtensionId()
    {
        return actionAfterGreetingForwardExtensionId;
    }

    public void setActionAfterGreetingForwardExtensionId( UUID actionAfterGreetingForwardExtensionId )
    {
        this.actionAfterGreetingForwardExtensionId = actionAfterGreetingForwardExtensionId;
    }

    public UUID getActionAfterGreetingForwardAccessPointId()
    {
        return actionAfterGreetingForwardAccessPointId;
    }

    public void setActionAfterGreetingForwardAccessPointId( UUID actionAfterGreetingForwardAccessPointId )
    {
        this.actionAfterGreetingForwardAccessPointId = actionAfterGreetingForwardAccessPointId;
    }

    public String getMessagePlaybackOrder()
    {
        return messagePlaybackOrder;
    }

    public void setMessagePlaybackOrder( String messagePlaybackOrder )
    {
        this.messagePlaybackOrder = messagePlaybackOrder;
    }

    public String getActionWhileForwarding()
    {
        return actionWhileForwarding;
    }

    public void setActionWhileForwarding( String actionWhileForwarding )
    {
        this.actionWhileForwarding = actionWhileForwarding;
    }

    public String getActionAfterGreeting()
    {
        return actionAfterGreeting;
    }

    public void setActionAfterGreeting( String actionAfterGreeting )
    {
        this.actionAfterGreeting = actionAfterGreeting;
    }

	public String getForwardingConfig()
	{
		return forwardingConfig;
	}

	public void setForwardingConfig( String forwardingConfig )
	{
		this.forwardingConfig = forwardingConfig;
	}

	public String getNotificationConfig()
	{
		return notificationConfig;
	}

	public void setNotificationConfig( String notificationConfig )
	{
		this.notificationConfig = notificationConfig;
	}

    public String getName()
    {
        return name;
    }

    public void setName( String name )
    {
        this.name = name;
    }

    public void setNumber( String number )
    {
        this.number = number;
    }

    /**
     * Null becomes "" and other values lose leading and trailing whitespace, so callers can test
     * length() without a null check; for example " 101 " gives "101".
     */
    public String getNumber()
    {
        return number == null ? "" : number.trim();
    }

    /**
     * Reads the name field, not first or last name, and applies the same null-to-empty and
     * trimming rule as getNumber. A name of only spaces yields "" and so counts as absent in
     * toString.
     */
    public String getExtensionName()
    {
        return name == null ? "" : name.trim();
    }

    /**
     * Picks the first label that applies: "number - name" when bIncludeNumber is set and both are
     * non-empty, then the name alone, then the number alone when bIncludeNumber is set, and
     * otherwise a per-type fallback from the switch. For example, number " 101 " and name "Sales"
     * give "101 - Sales" with bIncludeNumber true and "Sales" with it false.
     */
    public String toString( boolean bIncludeNumber, String defaultText )
    {
        final String extensionName = getExtensionName();
        final String extensionNumber = getNumber();

        if ( bIncludeNumber )
        {
            // Both strings come from the trimming getters, so whitespace-only values fail the
            // length checks here.
            if ( extensionName != null && extensionNumber != null && extensionName.length() > 0 && extensionNumber.length() > 0 )
            {
                return extensionNumber + " - " + extensionName;
            }
        }
        
        // Reached both when bIncludeNumber is false and when it is true but the number is empty,
        // so a named extension never falls through to the type text.
        if ( extensionName != null && extensionName.length() > 0 )
        {
                return extensionName;
        }
        
        // With bIncludeNumber false the number is ignored even when present, so an unnamed
        // extension with a number still ends in the switch.
        if ( bIncludeNumber )
        {
            if ( extensionNumber != null && extensionNumber.length() > 0 )
            {
                return extensionNumber;
            }            
        }

        // Every type except Main overwrites the caller's defaultText. An unnamed Employee, for
        // example, returns "Employee" whatever text was passed.
        switch ( extensionType )
        {
            case CallRouting:
                defaultText = "Call Route";
                break;
            case DedicatedFax:
                defaultText = "Dedicated Fax";
                break;
            case NameDirectory:
                defaultText = "Name Directory";
                break;
            case FaxOnDemand:
                defaultText = "Fax On Demand";
                break;
            case Informational:
                defaultText = "Informational";
                break;
            // Main keeps the defaultText argument as given, null included.
            case Main:
                break;
            case Message:
                defaultText = "Message";
                break;
            case Degradation:
                defaultText = "Degradation";
                break;
            case Employee:
                defaultText = "Employee";
                break;
            case Department:
                defaultText = "Department";
                break;
            // Logs through Logging.logError and still returns the label "Unknown".
            default:
            {
                Logging.logError( "Unknown extension type when trying to get a display name for it!" );
                defaultText =  "Unknown";
                break;
            }
        }

        return defaultText;
    }

    /**
     * Compares by Id only. A UUID argument matches when it equals this Id, and a null Id never
     * matches a UUID. Two APIExtension objects are equal when their Ids are equal or both null,
     * whatever their other fields hold.
     */
    @Override
    public boolean equals( Object o )
    {
        if ( this == o ) return true;

        // Placed before the class test, which would otherwise reject every UUID.
        if ( o instanceof UUID )
        {
            UUID anotherId = (UUID)o;

            if ( Id != null && Id.equals( anotherId ) )
            {
                return true;
            }

            return false;
        }

        if ( o == null || getClass() != o.getClass() ) return false;

        APIExtension extension = (APIExtension)o;

        // Null-safe Id comparison in which two null Ids count as equal.
        if ( Id != null ? !Id.equals( extension.Id ) : extension.Id != null ) return false;

        return true;
    }

    /**
     * Agrees with equals for APIExtension arguments: equal Ids give equal hashes, and a null Id
     * hashes to 0.
     */
    @Override
    public int hashCode()
    {
        return Id != null ? Id.hashCode() : 0;
    }

    @Expose
    @SerializedName( value = "Id", alternate = "id" )
    private UUID Id;

    @Expose
    @SerializedName( value = "VpsId", alternate = "vpsId" )
    private UUID VpsId;

    /**
     * Starts as Main, so an object built in code, or read from JSON without this key, takes the
     * Main branch of toString.
     */
    @Expose
    @SerializedName( value = "ExtensionType", alternate = "extensionType" )
    private APIExtensionType extensionType = APIExtensionType.Main;

	@Expose
	@SerializedName( "FirstName" )
	private String firstName;

	@Expose
	@SerializedName( "LastName" )
	private String lastName;

	@Expose
	@SerializedName( "Language" )
	private String language;
	
	/**
	 * Primitive fields such as this one stay 0 or false when the JSON omits their key.
	 */
	@Expose
	@SerializedName( "PinFailCount" )
	private int pinFailCount;
	
	@Expose
	@SerializedName( "TutorialPlayed" )
	private boolean tutorialPlayed;
    
    @Expose
    @SerializedName( "Name" )
    private String name;

    /**
     * Stored untrimmed. Only getNumber's result is trimmed; the field keeps any whitespace.
     */
    @Expose
    @SerializedName( "Number" )
    private String number;

    @Expose
    @SerializedName( "MaxVoicemailLength" )
    private int maxVoicemailLength;

    @Expose
    @SerializedName( "DefaultTransferMessage" )
    private String defaultTransferMessage;
    
    @Expose
    @SerializedName( "Pin" )
    private String pin;
    
	@Expose
	@SerializedName( "ForwardingConfig" )
	private String forwardingConfig;
	
	@Expose
	@SerializedName( "NotificationConfig" )
	private String notificationConfig;

    @Expose
    @SerializedName( "ActionAfterGreeting" )
    private String actionAfterGreeting;

    @Expose
    @SerializedName( "ActionWhileForwarding" )
    private String actionWhileForwarding;

    @Expose
    @SerializedName( "MessagePlaybackOrder" )
    private String messagePlaybackOrder;

    @Expose
    @SerializedName( "ActionAfterGreetingForwardAccessPointId" )
    private UUID actionAfterGreetingForwardAccessPointId;

    @Expose
    @SerializedName( "ActionAfterGreetingForwardExtensionId" )
    private UUID actionAfterGreetingForwardExtensionId;

    @Expose
    @SerializedName( "FaxEnabled" )
    private boolean faxEnabled;

    @Expose
    @SerializedName( "OutboundCallingEnabled" )
    private boolean outboundCallingEnabled;

    @Expose
    @SerializedName( "InternationalCallingEnabled" )
    private boolean internationalCallingEnabled;

    @Expose
    @SerializedName( "CallBlastingEnabled" )
    private boolean callBlastingEnabled;

    @Expose
    @SerializedName( "RepeatDestinations" )
    private boolean repeatDestinations;
    
    @Expose
    @SerializedName( "TimeZoneId" )
    private String timeZoneId;
    
    @Expose
    @SerializedName( "UserExtensionType" )
    private APIExtensionType userExtensionType;
}
