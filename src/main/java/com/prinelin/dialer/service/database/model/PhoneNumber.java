/*
 * A plain data holder for one contact phone number whose four fields map to the JSON keys type,
 * isPrimary, label and value through Gson. Values are taken as given by the constructor and
 * setters, and DummyContactFactory builds these with Work as both type and label, marking only the
 * first number primary.
 */
package com.prinelin.dialer.service.database.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One phone number of a contact. type is the name of a PhoneNumberType; label is what the user
 * sees.
 */
public class PhoneNumber {

    /**
     * DummyContactFactory stores Work.name() as both type and label, so renaming a constant
     * changes the strings written for that contact.
     */
    public enum PhoneNumberType {
        Main, Mobile, Home, Work, Pager, Other, HomeFax, WorkFax, OtherFax, Custom
    }

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("isPrimary")
    private boolean isPrimary;

    @Expose
    @SerializedName("label")
    private String label;

    @Expose
    @SerializedName("value")
    private String value;

    /**
     * The argument order is type, isPrimary, label, value. Type and label are both strings, so
     * swapping them still compiles.
     */
    public PhoneNumber(String type, boolean isPrimary, String label, String value) {
        this.type = type;
        this.isPrimary = isPrimary;
        this.label = label;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isPrimary() {
        return isPrimary;
    }

    public void setPrimary(boolean primary) {
        isPrimary = primary;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
