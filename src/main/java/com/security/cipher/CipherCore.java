package com.security.cipher;

public abstract class CipherCore {

    // Runs the Feistel rounds on one 64-bit block; when forward is false the subkeys are used in reverse order.
    public static void encryptBlock(int left, int right, boolean forward, int rounds, int[] subkeys, int[][] sBoxes, int[] out) {
        if (!forward) {
            // Reverses the caller's subkeys array in place, so callers sharing that array must not
            // overlap.
            reverse(subkeys);
        }
        int round = 0;
        while (round < rounds) {
            int mixed = left ^ subkeys[round];
            // The unsigned shift keeps the top-byte index within 0..255.
            int sum = sBoxes[0][mixed >>> 24] + sBoxes[1][mixed >>> 16 & 0xff];
            left = right ^ ((sBoxes[2][mixed >>> 8 & 0xff] ^ sum) + sBoxes[3][mixed & 0xff]);
            round++;
            right = mixed;
        }
        // The halves are swapped on output. After a reversal, these last two entries are the
        // original first two.
        int outRight = left ^ subkeys[subkeys.length - 2];
        int outLeft = right ^ subkeys[subkeys.length - 1];
        if (!forward) {
            // restore the original subkey order
            reverse(subkeys);
        }
        out[0] = outLeft;
        out[1] = outRight;
    }

    public static void reverse(int[] array) {
        for (int i = 0; i < array.length / 2; i++) {
            int temp = array[i];
            array[i] = array[(array.length - i) - 1];
            array[(array.length - i) - 1] = temp;
        }
    }
}
