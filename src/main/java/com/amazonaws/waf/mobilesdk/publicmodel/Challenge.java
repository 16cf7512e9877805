package com.amazonaws.waf.mobilesdk.publicmodel;

import com.google.gson.annotations.SerializedName;

/**
 * A challenge from the token service: its type, the signed challenge and its difficulty. The
 * input that goes with the solution is set after it is fetched.
 */
public class Challenge {

    @SerializedName("challenge_type")
    String challengeType;

    @SerializedName("challenge")
    SignalValue signal;

    /**
     * A missing "difficulty" reads as 0.
     */
    @SerializedName("difficulty")
    int difficulty;

    /**
     * transient, so Gson neither reads nor writes it; it is only set through setInput.
     */
    transient String input;

    public final String getChallengeType() {
        return challengeType;
    }

    public final SignalValue getSignal() {
        return signal;
    }

    public final int getDifficulty() {
        return difficulty;
    }

    public final String getInput() {
        return input;
    }

    public final void setInput(String input) {
        this.input = input;
    }
}
