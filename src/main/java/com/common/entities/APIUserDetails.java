/*
 * Holds an account user's profile and plan data. The public fields are named exactly like their
 * JSON keys, so Gson can fill them without @SerializedName. AccountId and IsOnboardingCompleted
 * are private and reached through accessors. The rest may be read directly or through getters that
 * add small conversions.
 */
package com.common.entities;

import java.util.List;
import java.util.UUID;

public class APIUserDetails
{
    public UUID    Id;
    public UUID    UserTrackingId;
    public String  UserName;
    /**
     * This boxed Long and the Integer limits below stay null when absent, whereas the primitive
     * booleans fall to false.
     */
    public Long ExternalCustomerId;
    public String  LastName;
    public String  FirstName;
    public String  FreeTrialBannerLink;
    public UUID CustomerId;
    public boolean IsAdministrator;
    public boolean IsMultipleExtensionDisabled;
    public boolean IsMultiplePhoneNumbersDisabled;
    public Integer MaximumExtensions;
    public Integer MaximumUsers;
    private UUID    AccountId;
    public String MasterPin;
    public UUID ExtensionId;
    public UUID VpsId;
    public List<UUID> ExtensionIds;
    public Integer MaximumCallDestinationsPerExt;
    public String ProductGuid;
    public String OfferSuiteID;
    public String Email;
    public boolean ShowReceptionistPopup;
    public String TimeZoneId;
    public String PlanName;
    public String FreeTrialExpiry;
    public String AccountStatus;
    public String OnboardingCurrentStep;
    public boolean GHContactsStoreAsDefault;
    public boolean GHContactsEnabled;
    public String ActivationDate;
    public String PlanTerm;
    public boolean IsAccountInDunning;

    public boolean IsReadYourVoicemailEnabled;

    private boolean IsOnboardingCompleted;

    public boolean IsTransferNeeded;

	public boolean isOnboardingCompleted() {
        return IsOnboardingCompleted;
    }

	public String getFirstName() {
		return FirstName;
	}
	
	public String getLastName() {
		return LastName;
	}
	
    public boolean isAdmin()
    {
        return IsAdministrator;
    }

    /**
     * Concatenates account id, user name, last name, first name and email with no separators; a
     * null string part appears as "null". When AccountId is null a new random UUID is used, so the
     * result then differs on every call.
     */
    public String getUserUniqueId()
    {
        StringBuilder builder = new StringBuilder();

        builder.append(AccountId != null ? AccountId.toString() : UUID.randomUUID());
        builder.append(UserName);
        builder.append(LastName);
        builder.append(FirstName);
        builder.append(Email);

        return builder.toString();
    }

    public UUID getAccountId() {
        return AccountId;
    }

    public void setAccountId(UUID accountId) {
        AccountId = accountId;
    }

    public boolean isAccountInDunning() {
        return IsAccountInDunning;
    }

    public String getFreeTrialExpiry() {
        return FreeTrialExpiry;
    }

    /**
     * True only for a case-insensitive match of "Cancelled", so "CANCELLED" counts, while null,
     * empty or "Canceled" do not.
     */
    public boolean isUserAccountStatusCanceled() {
        return AccountStatus != null && !AccountStatus.isEmpty() && AccountStatus.equalsIgnoreCase("Cancelled");
    }

    public String getFreeTrialBannerLink() {
        return FreeTrialBannerLink;
    }

    public String getOnboardingCurrentStep(){return OnboardingCurrentStep;}

    /**
     * Calls toString directly, so UserTrackingId must be set before this is used.
     */
    public String getUserTrackingId() {
        return UserTrackingId.toString();
    }

    public String getActivationDate() {
        return ActivationDate;
    }

    public String getPlanTerm() {
        return PlanTerm;
    }

    public String getPlanName() {
        return PlanName;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Boolean getGHContactsStoreAsDefault() {
        return GHContactsStoreAsDefault;
    }

    /**
     * Returns the id as decimal text, so 12345 becomes "12345", or null when the id is absent.
     */
    public String getExternalCustomerId() {
        if(ExternalCustomerId!=null){
            return ExternalCustomerId.toString();
        }
        return null;
    }

    public String getMasterPin() {
        if(MasterPin!=null){
            return MasterPin;
        }
        return null;
    }

    public String getOfferSuiteID() {
        return OfferSuiteID;
    }
}
