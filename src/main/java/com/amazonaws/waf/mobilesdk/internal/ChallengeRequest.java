/*
 * Holds the fields of one challenge submission for Gson, with each field mapped to a fixed JSON
 * key by its @SerializedName annotation. An instance is either created empty and filled through
 * its package-visible fields, or filled at once through the all-argument constructor.
 */
package com.amazonaws.waf.mobilesdk.internal;

import com.amazonaws.waf.mobilesdk.publicmodel.Challenge;
import com.amazonaws.waf.mobilesdk.publicmodel.Metric;
import com.amazonaws.waf.mobilesdk.publicmodel.Signal;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChallengeRequest {

    @SerializedName(value = "challenge")
    Challenge challenge;

    @SerializedName(value = "solution")
    String solution;

    @SerializedName(value = "checksum")
    String checksum;

    @SerializedName(value = "client")
    String client;

    @SerializedName(value = "domain")
    String domain;

    @SerializedName(value = "signals")
    List<Signal> signals;

    @SerializedName(value = "existing_token")
    String existingToken;

    @SerializedName(value = "metrics")
    List<Metric> metrics;


    /**
     * Leaves every field null; Gson by default omits null fields when serializing, so unset parts
     * are simply absent from the JSON.
     */
    public ChallengeRequest() {

    }

    /**
     * The raw List parameters are assigned to the typed fields without any element check, and both
     * list references are stored as passed rather than copied.
     */
    public ChallengeRequest(
            Challenge challenge,
            String solution,
            String checksum,
            String client,
            String domain,
            List signals,
            String existingToken,
            List metrics) {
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
