/*
 * Holds one contact web address as four Gson-mapped fields (type, isPrimary, label, value). Unlike
 * the phone and e-mail holders, it has no setters, so apart from Gson's reflection the values stay
 * as the constructor set them.
 */
package com.prinelin.dialer.service.database.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One web address of a contact. type is the name of a UrlAddressType.
 */
public class UrlAddress {

    public enum UrlAddressType {
        HomePage, Blog, Profile, Home, Work, Ftp, Other, Custom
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
     * This is the only place in code where the fields are set; the argument order is type,
     * isPrimary, label, value.
     */
    public UrlAddress(String type, boolean isPrimary, String label, String value) {
        this.type = type;
        this.isPrimary = isPrimary;
        this.label = label;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public boolean isPrimary() {
        return isPrimary;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
