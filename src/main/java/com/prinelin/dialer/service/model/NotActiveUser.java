/*
 * Holds a Gson-mapped server reply that says whether an account can be used, and reads its error
 * strings to tell why not. Each check needs success to be false and then looks in the errors list,
 * mostly at its first entry only, for a fixed phrase. getTokenForCanceledAccount pulls the text
 * after a "Token:" marker out of that same first entry. The two text getters put in default
 * wording the first time they find a missing or empty value.
 */
package com.prinelin.dialer.service.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotActiveUser {
    @SerializedName("Success")
    public boolean success;
    @SerializedName("Errors")
    List<String> errors;

    @SerializedName("CancelledAccountInfo")
    String CancelledAccountInfo;
    @SerializedName("CancelledAccountOptions")
    String CancelledAccountOptions;
    @SerializedName("CancelledAccountOptionsLink")
    String CancelledAccountOptionsLink;


    public boolean isNotActiveAccount() {
        // Unlike the checks below, this looks for an exact entry anywhere in the list, not a
        // substring of the first entry.
        return !success && errors.contains("Account cancelled");
    }

    public boolean isFreeTrialCanceledAccount() {
        // The size and null guards keep get(0) from failing on an empty list or on a null first
        // entry.
        return !success && errors.size() != 0 && errors.get(0) != null && errors.get(0).contains("FreeTrial Account is Canceled");
    }

    public static final String CONNECT_PRODUCT_ID = "e5d4053c-59a7-4b98-a963-3867b3114892";

    public boolean isConnectProductGuid() {
        return !success && errors.size() != 0 && errors.get(0) != null && errors.get(0).contains(CONNECT_PRODUCT_ID);
    }

    public boolean isInvalidProduct() {
        return !success && errors.size() != 0 && errors.get(0) != null && errors.get(0).contains("Invalid Product");
    }

    public String getTokenForCanceledAccount() {
        if (!success && errors.size() != 0 && errors.get(0) != null) {
            // Example: "Canceled Token:abc" splits into ["Canceled ", "abc"] and returns "abc". No
            // marker, or two markers, gives a length other than 2, so the method falls through to
            // null.
            String[] content = errors.get(0).split("Token:");
            if (content.length == 2) {
                return content[1];
            }
        }
        return null;
    }

    public String getCancelledAccountInfo() {
        if (CancelledAccountInfo == null || CancelledAccountInfo.isEmpty()) {
            // The default is stored back into the field, so later calls return it without testing
            // again.
            CancelledAccountInfo = "Your free trial has ended.";
        }
        return CancelledAccountInfo;
    }

    public String getCancelledAccountOptions() {
        if (CancelledAccountOptions == null || CancelledAccountOptions.isEmpty()) {
            CancelledAccountOptions = "Upgrade Now";
        }
        return CancelledAccountOptions;
    }

    public String getCancelledAccountOptionsLink() {
        return CancelledAccountOptionsLink;
    }
}
