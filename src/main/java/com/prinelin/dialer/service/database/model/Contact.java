package com.prinelin.dialer.service.database.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A contact: a business contact kept in the contacts table and synced with the contact-sync
 * service (the @Expose fields travel), or a device contact read from the contacts provider
 * (isLocalContact). name, phoneNumber and label are the single-number form that the call-screen
 * and search lists use.
 */
public class Contact {

    @Expose
    @SerializedName("uuid")
    private String uuid;

    @Expose
    @SerializedName("givenName")
    private String givenName;

    @Expose
    @SerializedName("familyName")
    private String familyName;

    @Expose
    @SerializedName("middleName")
    private String middleName;

    @Expose
    @SerializedName("namePrefix")
    private String namePrefix;

    @Expose
    @SerializedName("nameSuffix")
    private String nameSuffix;

    @Expose
    @SerializedName("nickname")
    private String nickname;

    @Expose
    @SerializedName("organizationName")
    private String organizationName;

    @Expose
    @SerializedName("departmentName")
    private String departmentName;

    @Expose
    @SerializedName("jobTitle")
    private String jobTitle;

    @Expose
    @SerializedName("note")
    private String note;

    @Expose
    @SerializedName("phoneNumbers")
    private List<PhoneNumber> phoneNumbers;

    @Expose
    @SerializedName("emailAddresses")
    private List<EmailAddress> emailAddresses;

    @Expose
    @SerializedName("postalAddresses")
    private List<PostalAddress> postalAddresses;

    @Expose
    @SerializedName("urlAddresses")
    private List<UrlAddress> urlAddresses;

    @Expose
    @SerializedName("isFavorite")
    private boolean isFavorite;

    @Expose
    @SerializedName("isBlocked")
    private boolean isBlocked;

    @Expose
    @SerializedName("isRemoved")
    private boolean isRemoved;

    @Expose
    @SerializedName("contactType")
    private String contactType;

    @Expose
    @SerializedName("lastModified")
    private String lastModified;

    @Expose
    @SerializedName("photoUri")
    private String photoUri;

    @Expose
    @SerializedName("androidLookupKey")
    private String androidLookupKey;

    /** The device contact id (CONTACT_ID) of a device contact. */
    private int id;

    /**
     * The single-number form is not exposed. When null, getName falls back to getContactFullName.
     */
    private String name;

    private String phoneNumber;

    private String label;

    private boolean isLocalContact;

    public Contact() {
    }

    public Contact(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Contact(String name, String phoneNumber, String label, String photoUri) {
        this.name = name;
        // Copied into givenName so getContactFullName and getComputedGivenName find the name
        // without a separate fallback.
        this.givenName = name;
        this.phoneNumber = phoneNumber;
        this.label = label;
        this.photoUri = photoUri;
    }

    /**
     * A device contact as the contact lists show it: its CONTACT_ID, display name and one number.
     */
    public Contact(String contactId, String name, String phoneNumber, String label, String photoUri) {
        // The contact id is kept in androidLookupKey as given, and marks this contact as a device
        // contact.
        this(name, phoneNumber, label, photoUri);
        this.androidLookupKey = contactId;
        this.isLocalContact = true;
        // A null or non-numeric id leaves id at 0.
        if (contactId != null && contactId.matches("\\d+")) {
            this.id = Integer.parseInt(contactId);
        }
    }

    /**
     * Given, middle and family name joined with spaces; when all are empty, the single name, then
     * the organization. Never null.
     */
    public String getContactFullName() {
        StringBuilder fullName = new StringBuilder();
        // The order is given, middle, family; blank parts are skipped and the rest trimmed. For
        // example, given " Ann ", middle null and family "Lee" give "Ann Lee".
        for (String part : new String[]{givenName, middleName, familyName}) {
            if (part != null && !part.trim().isEmpty()) {
                if (fullName.length() > 0) {
                    fullName.append(' ');
                }
                fullName.append(part.trim());
            }
        }
        if (fullName.length() == 0 && name != null && !name.trim().isEmpty()) {
            return name.trim();
        }
        // An organization name of only spaces returns "", so the result can be empty but not null.
        if (fullName.length() == 0 && organizationName != null) {
            return organizationName.trim();
        }
        return fullName.toString();
    }

    /**
     * The given name, or the single name when there is none; never null.
     */
    public String getComputedGivenName() {
        // Unlike getContactFullName, nothing is trimmed here: a givenName of only spaces is
        // returned as is.
        if (givenName != null && !givenName.isEmpty()) {
            return givenName;
        }
        return name != null ? name : "";
    }

    /**
     * The number to call or text: the single number when set, else the primary entry of
     * phoneNumbers, else the first one; null when the contact has none.
     */
    public String getPrimaryPhoneNumber() {
        // The single number wins even when phoneNumbers has an entry marked primary.
        if (phoneNumber != null && !phoneNumber.isEmpty()) {
            return phoneNumber;
        }
        if (phoneNumbers == null || phoneNumbers.isEmpty()) {
            return null;
        }
        // When several entries are marked primary, the first in list order wins.
        for (PhoneNumber number : phoneNumbers) {
            if (number.isPrimary()) {
                return number.getValue();
            }
        }
        return phoneNumbers.get(0).getValue();
    }

    /**
     * This looks only at the list, so a contact built with just a single number gives false.
     */
    public boolean getHasPhoneNumbers() {
        return phoneNumbers != null && !phoneNumbers.isEmpty();
    }

    /**
     * This is the same field as getPhotoUri.
     */
    public String getPhoto() {
        return photoUri;
    }

    /**
     * This reads the same flag as isFavorite and setFavorite.
     */
    public boolean getIsContactFavorite() {
        return isFavorite;
    }

    public void setIsContactFavorite(boolean isContactFavorite) {
        this.isFavorite = isContactFavorite;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getNamePrefix() {
        return namePrefix;
    }

    public void setNamePrefix(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    public String getNameSuffix() {
        return nameSuffix;
    }

    public void setNameSuffix(String nameSuffix) {
        this.nameSuffix = nameSuffix;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public List<PhoneNumber> getPhoneNumbers() {
        return phoneNumbers;
    }

    public void setPhoneNumbers(List<PhoneNumber> phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    public List<EmailAddress> getEmailAddresses() {
        return emailAddresses;
    }

    public void setEmailAddresses(List<EmailAddress> emailAddresses) {
        this.emailAddresses = emailAddresses;
    }

    public List<PostalAddress> getPostalAddresses() {
        return postalAddresses;
    }

    public void setPostalAddresses(List<PostalAddress> postalAddresses) {
        this.postalAddresses = postalAddresses;
    }

    public List<UrlAddress> getUrlAddresses() {
        return urlAddresses;
    }

    public void setUrlAddresses(List<UrlAddress> urlAddresses) {
        this.urlAddresses = urlAddresses;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public boolean isBlocked() {
        return isBlocked;
    }

    public void setBlocked(boolean blocked) {
        isBlocked = blocked;
    }

    public boolean isRemoved() {
        return isRemoved;
    }

    public void setRemoved(boolean removed) {
        isRemoved = removed;
    }

    public String getContactType() {
        return contactType;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public String getPhotoUri() {
        return photoUri;
    }

    public void setPhotoUri(String photoUri) {
        this.photoUri = photoUri;
    }

    public String getAndroidLookupKey() {
        return androidLookupKey;
    }

    public void setAndroidLookupKey(String androidLookupKey) {
        this.androidLookupKey = androidLookupKey;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        // An empty name is returned as is; only null falls back to the computed full name. The
        // result is therefore never null.
        return name != null ? name : getContactFullName();
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isLocalContact() {
        return isLocalContact;
    }

    public void setLocalContact(boolean localContact) {
        isLocalContact = localContact;
    }
}
