/*
 * Holds three int fields and offers static array reversal and an S-box mixing step.
 */
package com.security.cipher;

public final class TableLookup {
    public int seed, length;
    public int offset;

    /**
     * Swaps pairs from both ends toward the middle, so {1,2,3} becomes {3,2,1}.
     */
    public static void reverse(int[] array) {
        for (int i = 0; i < array.length / 2; i++) {
            int temp = array[i];
            array[i] = array[(array.length - i) - 1];
            array[(array.length - i) - 1] = temp;
        }
    }

    // round function over the shared S-boxes
    public static int substitute(int value) {
        // KeySchedule.shared must be set before the first call. The result is
        // ((S0[a]+S1[b])^S2[c])+S3[d], where a to d are the value's bytes from high to low.
        int mixed = (KeySchedule.shared.sBoxes[0][(value >>> 24) & 255]
                + KeySchedule.shared.sBoxes[1][(value >>> 16) & 255])
                ^ KeySchedule.shared.sBoxes[2][(value >>> 8) & 255];
        return (KeySchedule.shared.sBoxes[3][value & 255] + mixed);
    }
}
