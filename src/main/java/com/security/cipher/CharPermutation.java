/*
 * Reorders a char array by a bit mask into a same-length permutation.
 */
package com.security.cipher;

public final class CharPermutation {
    public int keyA;
    public int keyB;

    /**
     * Up to four chars whose mask bit equals bit fill slots 0..3, the rest fill slots from 4, and
     * overflow goes to the front; for example, abcdef with mask 0b101 and bit 1 gives acefbd.
     */
    public static char[] permute(long mask, char[] chars, int bit) {
        char[] result = new char[chars.length];
        int index = 0;
        int tail = 4;
        for (int index2 = 0; index2 < chars.length; index2++) {
            if (((mask >>> index2) & 1) == ((long) bit) && index < 4) {
                result[index] = chars[index2];
            } else if (tail < result.length) {
                result[tail] = chars[index2];
                tail++;
                continue;
            } else {
                result[index] = chars[index2];
            }
            index++;
        }
        return result;
    }
}
