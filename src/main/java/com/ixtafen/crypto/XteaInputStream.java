/*
 * Reads through a 4096-byte buffer and hands out plaintext by decrypting one 8-byte block at a
 * time as reads demand it. fillBlock reads a full block, decrypts it, then reads one byte ahead to
 * learn whether that block was the last; if so, the value of its final byte is taken off the
 * block's usable length. The four round keys come from a 64-bit value built from key[0] and
 * key[1], mixed one of two ways depending on whether iv is zero.
 */
package com.ixtafen.crypto;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decrypts a stream of 8-byte XTEA-style blocks. Mode 3 chains each block with the previous ciphertext.
 */
public final class XteaInputStream extends FilterInputStream {

    /**
     * The double cast goes through int: (√5 − 1)·2¹⁵ truncates to 40503, which narrowed to short
     * is 40503 − 65536 = -25033.
     */
    public static final short DELTA = (short)(((Math.sqrt(5.0) - 1) * Math.pow(2, 15)));

    public int rounds;
    public int k0, k1, k2, k3;
    public int mode;

    public byte[] block = new byte[8];
    public byte[] chain = new byte[8];
    public byte[] previousCipher = new byte[8];

    public int lookahead = Integer.MAX_VALUE;
    public int blockPos = 8;
    public int blockLen = 8;

    public XteaInputStream(final InputStream in, final int[] key, final int iv, final byte[] chainingIV, final int rounds, final int mode) {
        super(new BufferedInputStream(in, 4096));
        // Rounds are clamped into 5 to 16, e.g. 32 becomes 16 and 0 becomes 5.
        this.rounds = Math.min(Math.max(rounds, 5), 16);
        this.mode = mode;
        // The chaining IV is read only in mode 3 and must then hold at least 8 bytes.
        if (mode == 3) System.arraycopy(chainingIV, 0, chain, 0, 8);

        // key[0] fills the high 32 bits and key[1] the low; masking stops sign extension of the
        // low word. key needs at least two elements.
        final long k = (((long)key[0]) & 0xFFFFFFFFL) << 32 | (((long)key[1]) & 0xFFFFFFFFL);
        if (iv == 0) {
            k0 = (int) k;
            // k >> 3 is an arithmetic shift; the product is taken as a long and its upper 32 bits
            // kept.
            k1 = (int) ((DELTA * (k >> 3)) >> 32);
            k2 = (int) (k >> 32);
            k3 = (int) ((k >> 3) + DELTA);
        } else {
            k0 = (int) k;
            // Plain int multiply, wrapping on overflow.
            k1 = k0 * iv;
            k2 = k0 ^ iv;
            k3 = (int) (k >> 32);
        }
    }

    @Override
    public int read() throws IOException {
        fillBlock();
        if (blockPos >= blockLen) return -1;
        return (int) block[blockPos++] & 0xFF;
    }

    @Override
    public int read(final byte[] bytes, final int offset, final int length) throws IOException {
        for (int i = offset, imax = offset + length; i < imax; i++) {
            fillBlock();
            // Returns how many bytes were copied, or -1 if none: offset 0, length 10 and 3 bytes
            // left returns 10 − (10 − 3) = 3.
            if (blockPos >= blockLen) return i == offset ? -1 : length - (imax - i);
            bytes[i] = block[blockPos++];
        }
        return length;
    }

    @Override
    public long skip(long n) throws IOException {
        long result = 0;
        while (result < n) {
            if (read() == -1) break;
            result++;
        }
        return result;
    }

    @Override
    public int available() throws IOException {
        // Counts only bytes left in the current decrypted block, not what the wrapped stream
        // holds.
        fillBlock();
        return blockLen - blockPos;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    public void decryptBlock() {
        if (mode == 3) {
            // The ciphertext is saved before decryption overwrites it, since it becomes the chain
            // value for the next block.
            System.arraycopy(block, 0, previousCipher, 0, block.length);
        }

        // Both halves are read big-endian; masking each shifted byte undoes sign extension.
        int y = ((int)block[0] << 24) & 0xFF000000
                | ((int)block[1] << 16) & 0x00FF0000
                | ((int)block[2] << 8)  & 0x0000FF00
                | (int)block[3] & 0x000000FF;
        int z = ((int)block[4] << 24) & 0xFF000000
                | ((int)block[5] << 16) & 0x00FF0000
                | ((int)block[6] << 8)  & 0x0000FF00
                | (int)block[7] & 0x000000FF;
        for (int i = 0; i < rounds; i++) {
            // The round constant runs from DELTA·rounds down to DELTA·1, and z is updated before y
            // in each round.
            z -= (((y << 4) + k2) ^ (y + DELTA * (rounds - i)) ^ ((y >>> 5) + k3));
            y -= (((z << 4) + k0) ^ (z + DELTA * (rounds - i)) ^ ((z >>> 5) + k1));
        }

        block[0] = (byte)(y >> 24);
        block[1] = (byte)(y >> 16);
        block[2] = (byte)(y >> 8);
        block[3] = (byte)y;
        block[4] = (byte)(z >> 24);
        block[5] = (byte)(z >> 16);
        block[6] = (byte)(z >> 8);
        block[7] = (byte)z;
        
        if (mode == 3) {
            // Plaintext is XORed with the previous ciphertext, or with the IV on the first block.
            for (int i = 0; i < 8; i++) block[i] ^= chain[i];
            System.arraycopy(previousCipher, 0, chain, 0, previousCipher.length);
        }
    }

    public int fillBlock() throws IOException {
        // Integer.MAX_VALUE marks that no lookahead byte has been read yet; the first call primes
        // it.
        if (lookahead == Integer.MAX_VALUE) lookahead = in.read();
        // A short final block leaves blockPos stopping at blockLen below 8, so later calls never
        // read past it and reads return -1.
        if (blockPos == 8) { // buffer is empty
            block[0] = (byte)lookahead;
            // An input that ends exactly where a block should start throws here, an empty input
            // included.
            if (lookahead < 0) {
                throw new IllegalStateException("unexpected block size");
            }

            int read = 1;
            // Reads until 8 bytes are in hand or the wrapped stream returns 0 or -1.
            for (int r = 0; (r = in.read(block, read, 8 - read)) > 0; ) {
                read += r;

                if (read >= 8) {
                    break;
                }
            }
            if (read < 8) {
                throw new IllegalStateException("unexpected block size");
            }

            decryptBlock();
            lookahead = in.read();
            // the last block carries the padding length in its final byte
            blockLen = lookahead >= 0 ? 8 : 8 - ((int) block[7] & 0xFF);
            blockPos = 0;
        }

        return blockLen;
    }
}
