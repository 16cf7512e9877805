/*
 * Holds one measurement of a token refresh as Gson writes it into a token request's metrics list:
 * what was measured, its value and its unit.
 */
package com.amazonaws.waf.mobilesdk.publicmodel;

import com.google.gson.annotations.SerializedName;

/**
 * One recorded measurement, as sent with a token request.
 */
public class Metric {

    @SerializedName("name")
    Metrics.Name name;

    @SerializedName("value")
    double value;

    @SerializedName("unit")
    Metrics.Unit unit;

    public Metric(Metrics.Name name, double value, Metrics.Unit unit) {
        this.name = name;
        this.value = value;
        this.unit = unit;
    }
}
