package com.security.cipher;

/**
 * Subkeys and S-boxes of BlockDecryptInputStream's block cipher. Deriving them from a key is the
 * working part of a decoder for the SDK's hidden resources, which is not written here (owner's
 * rule): the constructor always throws, and no shared schedule is ever set.
 */
public final class KeySchedule {

    /** The schedule TableLookup reads; never set. */
    public static KeySchedule shared;

    public int[] subkeys;
    public int[][] sBoxes;

    public KeySchedule(int[] key, int rounds, boolean decrypt) {
        // Every construction fails, so no schedule object can exist and shared, never assigned
        // here, stays null.
        throw new UnsupportedOperationException("The key schedule of the SDK's hidden resources is not derived");
    }
}
