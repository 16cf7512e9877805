/*
 * A Gson-mapped contact address built either from separate parts or from one typed string. It
 * renders itself as a one-line display text or as a vCard address line, and both renderings prefer
 * the typed string over the parts. The private helpers do the vCard escaping (orEmpty) and the
 * skipping of blank parts (join).
 */
package com.prinelin.dialer.service.database.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One postal address of a contact, either in parts (from the device contacts) or as one typed
 * text (from the edit screen). type is the name of a PostalAddressType or the label chosen.
 */
public class PostalAddress {

    public enum PostalAddressType {
        Home, Work, Other, Custom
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
    @SerializedName("street")
    private String street;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("state")
    private String state;

    @Expose
    @SerializedName("postalCode")
    private String postalCode;

    @Expose
    @SerializedName("country")
    private String country;

    /**
     * isoCountryCode, subAdministrativeArea and subLocality are stored and serialized, but neither
     * rendering method reads them.
     */
    @Expose
    @SerializedName("isoCountryCode")
    private String isoCountryCode;

    @Expose
    @SerializedName("subAdministrativeArea")
    private String subAdministrativeArea;

    @Expose
    @SerializedName("subLocality")
    private String subLocality;

    /**
     * When non-empty, it overrides the parts in both getFullAddress and addressVcfString.
     */
    @Expose
    @SerializedName("fullAddress")
    private String fullAddress;

    /**
     * Parts constructor: fullAddress stays null, so both renderings are built from the parts.
     */
    public PostalAddress(String type, boolean isPrimary, String label, String street, String city,
                         String state, String postalCode, String country, String isoCountryCode,
                         String subAdministrativeArea, String subLocality) {
        this.type = type;
        this.isPrimary = isPrimary;
        this.label = label;
        this.street = street;
        this.city = city;
        this.state = state;
        this.postalCode = postalCode;
        this.country = country;
        this.isoCountryCode = isoCountryCode;
        this.subAdministrativeArea = subAdministrativeArea;
        this.subLocality = subLocality;
    }

    /**
     * Typed constructor: the parts stay null, so both renderings use fullAddress alone.
     */
    public PostalAddress(String fullAddress, String type, String label, boolean isPrimary) {
        this.fullAddress = fullAddress;
        this.type = type;
        this.label = label;
        this.isPrimary = isPrimary;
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

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCountry() {
        return country;
    }

    /**
     * The typed text when there is one, otherwise the parts joined as "street, city, state
     * postalCode, country", leaving out empty parts.
     */
    public String getFullAddress() {
        if (fullAddress != null && !fullAddress.isEmpty()) {
            return fullAddress;
        }
        // Example: street "12 Elm St", city null, state "TX", postalCode "75001", country null
        // gives "TX 75001", then "12 Elm St, TX 75001"; if every part is blank the result is "".
        String statePostal = join(" ", state, postalCode);
        return join(", ", street, city, statePostal, country);
    }

    /**
     * The vCard 3.0 ADR line: ADR;TYPE=label:;;street;city;state;postalCode;country. A typed
     * address goes whole into the street part.
     */
    public String addressVcfString() {
        // A non-empty label wins, then type, then "HOME"; an empty but non-null type is used as it
        // is, which gives "ADR;TYPE=:".
        String vcfType = label != null && !label.isEmpty() ? label : (type != null ? type : "HOME");
        boolean typed = fullAddress != null && !fullAddress.isEmpty();
        // Example: a typed "1 Elm St, Town" with no label or type gives "ADR;TYPE=HOME:;;1 Elm
        // St\, Town;;;;".
        return "ADR;TYPE=" + vcfType + ":;;"
                + orEmpty(typed ? fullAddress : street) + ";"
                + orEmpty(typed ? null : city) + ";"
                + orEmpty(typed ? null : state) + ";"
                + orEmpty(typed ? null : postalCode) + ";"
                + orEmpty(typed ? null : country);
    }

    private static String orEmpty(String value) {
        // The backslash is escaped first so that the backslashes added for ; , and line breaks are
        // not doubled; CRLF is replaced before lone CR and LF so it becomes a single \n.
        return value == null ? "" : value.replace("\\", "\\\\").replace(";", "\\;")
                .replace(",", "\\,").replace("\r\n", "\\n").replace("\r", "\\n")
                .replace("\n", "\\n");
    }

    private static String join(String separator, String... parts) {
        List<String> present = new ArrayList<>();
        for (String part : parts) {
            // Parts are trimmed and blank ones dropped, so no doubled separators appear.
            if (part != null && !part.trim().isEmpty()) {
                present.add(part.trim());
            }
        }
        return String.join(separator, present);
    }
}
