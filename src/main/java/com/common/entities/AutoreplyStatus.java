package com.common.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Instant Response state of the account, from GET /AutoReply/GetAutoReplyRequestEmailStatus.
 */
public class AutoreplyStatus {

    @SerializedName(value = "IsEnabled", alternate = "isEnabled")
    private boolean enabled;

    @SerializedName(value = "IsEmailSent", alternate = "isEmailSent")
    private boolean emailSent;

    @SerializedName(value = "IsActivated", alternate = "isActivated")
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
