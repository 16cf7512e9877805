package com.amazonaws.waf.mobilesdk.model;

import com.amazonaws.waf.mobilesdk.publicmodel.SignalValue;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of a token request: the signed challenge, its solution and checksum, the client name, the
 * domain, the collected signals, the current token and the refresh metrics.
 */
public class TokenApiRequest {

    /**
     * JSON keys are fixed by these annotations; renaming a field changes nothing on the wire. Gson
     * leaves null fields out by default, so a null existingToken sends no "existing_token" key.
     */
    @SerializedName("challenge")
    SignalValue challenge;

    @SerializedName("solution")
    String solution;

    @SerializedName("checksum")
    String checksum;

    @SerializedName("client")
    String client;

    @SerializedName("domain")
    String domain;

    @SerializedName("signals")
    List signals;

    @SerializedName("existing_token")
    String existingToken;

    @SerializedName("metrics")
    List metrics;

    public TokenApiRequest(SignalValue challenge, String solution, String checksum, String client,
            String domain, List signals, String existingToken, List metrics) {
        this.challenge = challenge;
        this.solution = solution;
        this.checksum = checksum;
        this.client = client;
        this.domain = domain;
        this.signals = signals;
        this.existingToken = existingToken;
        this.metrics = metrics;
    }
}
