/*
 * Carries the account's three Instant Response flags as Gson reads them. Each flag accepts its
 * camelCase key or the is- and Is-prefixed variants.
 */
package com.common.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Instant Response state of the account, from GET /AutoReply/GetAutoReplyRequestEmailStatus.
 */
public class AutoreplyStatus {

    /**
     * If none of a flag's keys is present in the JSON, the field keeps its default of false.
     */
    @SerializedName(value = "enabled", alternate = {"isEnabled", "IsEnabled"})
    private boolean enabled;

    @SerializedName(value = "emailSent", alternate = {"isEmailSent", "IsEmailSent"})
    private boolean emailSent;

    @SerializedName(value = "activated", alternate = {"isActivated", "IsActivated"})
    private boolean activated;

    public AutoreplyStatus(boolean enabled, boolean emailSent, boolean activated) {
        this.enabled = enabled;
        this.emailSent = emailSent;
        this.activated = activated;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isEmailSent() {
        return emailSent;
    }

    public boolean isActivated() {
        return activated;
    }
}
