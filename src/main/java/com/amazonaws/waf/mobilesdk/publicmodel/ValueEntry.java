package com.amazonaws.waf.mobilesdk.publicmodel;

/**
 * One measurement as ValueEntryAdapter reads and writes it: what was measured, the value and its
 * unit.
 */
public final class ValueEntry {
    public WAFConfiguration.WAFToken kind;
    public double value;
    /**
     * No defaults: fields stay null or 0 until set.
     */
    public WAFConfiguration.getValue qualifier;
}
