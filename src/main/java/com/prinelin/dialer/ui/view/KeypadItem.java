package com.prinelin.dialer.ui.view;

import com.prinelin.dialer.R;

/**
 * The twelve keys of the dial pad, in the grid's order (three columns, row by row): the character
 * a tap types, the letters shown under it, the character a long press types instead, and the
 * DTMF tone played on a tap.
 */
public enum KeypadItem {
    /**
     * Constant order is the grid order, three columns row by row. Reordering constants moves keys
     * on the pad.
     */
    ONE("1", "", "", R.raw.dtmf_1),
    TWO("2", "ABC", "", R.raw.dtmf_2),
    THREE("3", "DEF", "", R.raw.dtmf_3),
    FOUR("4", "GHI", "", R.raw.dtmf_4),
    FIVE("5", "JKL", "", R.raw.dtmf_5),
    SIX("6", "MNO", "", R.raw.dtmf_6),
    SEVEN("7", "PQRS", "", R.raw.dtmf_7),
    EIGHT("8", "TUV", "", R.raw.dtmf_8),
    NINE("9", "WXYZ", "", R.raw.dtmf_9),
    STAR("*", "", ",", R.raw.dtmf_star),
    /**
     * Zero both shows "+" under its digit and types "+" on a long press.
     */
    ZERO("0", "+", "+", R.raw.dtmf_0),
    HASH("#", "", ";", R.raw.dtmf_pound);

    private final String value;
    private final String description;
    private final String longPressValue;
    private final int sound;

    KeypadItem(String value, String description, String longPressValue, int sound) {
        this.value = value;
        this.description = description;
        this.longPressValue = longPressValue;
        this.sound = sound;
    }

    public String getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }

    /** What a long press types: "+" on zero, a pause "," on star, a wait ";" on hash. */
    public String getLongPressValue() {
        return longPressValue;
    }

    /** The raw resource of the key's DTMF tone. */
    public int getSound() {
        return sound;
    }
}
