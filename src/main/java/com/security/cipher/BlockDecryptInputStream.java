/*
 * Decrypts a stream of 8-byte cipher blocks as it is read and serves the plaintext through the
 * standard InputStream read methods. Every read path calls fillBuffer. Once the current block is
 * used up, fillBuffer reads the next 8 bytes, has decryptBlock turn them into plaintext in place,
 * and peeks one byte ahead to learn whether that block is the last one. position and limit mark
 * the unread plaintext in block, and the final block is shortened by the pad count in its last
 * byte. Mode 2 adds cipher-block chaining through iv and prevBlock.
 */
package com.security.cipher;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BlockDecryptInputStream extends FilterInputStream {
    public byte[] block; // 8-byte block buffer
    public int limit;
    public int nextByte; // -1 if end of stream
    public int position;
    public int[] result;
    public final int rounds;
    public byte[] prevBlock, iv;
    public int mode;
    public KeySchedule keys;

    public BlockDecryptInputStream(InputStream input, int[] key, byte[] iv, int rounds, boolean useTable, int mode) throws IOException {
        super(new BufferedInputStream(input, 4096));
        // Integer.MAX_VALUE means no lookahead byte has been read yet, since a real read returns
        // only -1 to 255.
        this.nextByte = Integer.MAX_VALUE; // not read yet
        // Clamps rounds to 3..16, so 20 becomes 16 and 0 becomes 3.
        this.rounds = Math.min(Math.max(rounds, 3), 16);
        this.block = new byte[8];
        this.iv = new byte[8];
        this.prevBlock = new byte[8];
        this.result = new int[2];
        // A position of 8 marks the buffer as used up, so the first read fetches a block.
        this.position = 8;
        this.limit = 8;
        this.mode = mode;
        // The iv is copied only in mode 2; in other modes it stays zeroed and decryptBlock never
        // reads it.
        if (mode == 2) {
            System.arraycopy(iv, 0, this.iv, 0, 8);
        }
        this.keys = new KeySchedule(key, this.rounds, true);
    }

    @Override
    public final boolean markSupported() {
        return false;
    }

    @Override
    public final int read() {
        fillBuffer();
        if (this.position >= this.limit) {
            return -1; // end of stream
        }
        int value = this.block[this.position] & 255;
        this.position++;
        return value; // 0 to 255
    }

    @Override
    public final int read(byte[] b, int off, int len) {
        int pos = off;
        int offset = off + len;
        while (pos < offset) {
            fillBuffer();
            if (this.position >= this.limit) {
                // Returns -1 only when nothing was copied; a len of 0 returns 0 without touching
                // the stream.
                if (pos == off) {
                    return -1;
                }
                // This is pos minus off, the count copied before the end: with len 10 and 6 bytes
                // left it gives 6.
                return len - (offset - pos);
            }
            b[pos] = this.block[this.position];
            pos++;
            this.position++;
        }
        return len;
    }

    @Override
    public final long skip(long skipped) {
        long i = 0;
        // Skips by reading and decrypting byte by byte; a negative count skips nothing and returns
        // 0.
        while (i < skipped) {
            if (read() == -1) {
                break;
            }
            i++;
        }
        return i;
    }

    @Override
    public final int available() {
        // This may read and decrypt a block, and the count covers only the current block, not
        // bytes still in the underlying stream.
        fillBuffer();
        return this.limit - this.position;
    }

    public final void decryptBlock() {
        if (mode == 2) {
            // Saves the ciphertext before it is overwritten, because it becomes the chaining value
            // for the next block.
            System.arraycopy(this.block, 0, this.prevBlock, 0, this.block.length);
        }
        // Packs the bytes big-endian, and the masks stop sign extension, so bytes 01 02 03 80 give
        // 0x01020380.
        int v0 = ((((this.block[0] << 24) & -16777216) + ((this.block[1] << 16) & 16711680)) + ((this.block[2] << 8) & 65280)) + (this.block[3] & 255);
        int v1 = ((((this.block[4] << 24) & -16777216) + ((this.block[5] << 16) & 16711680)) + ((this.block[6] << 8) & 65280)) + (this.block[7] & 255);
        // With forward false the subkeys run in reverse order, which decrypts; the two output
        // words land in result.
        CipherCore.encryptBlock(v0, v1, false, this.rounds, this.keys.subkeys, this.keys.sBoxes, this.result);
        v0 = this.result[0];
        v1 = this.result[1];
        this.block[0] = (byte) (v0 >> 24);
        this.block[1] = (byte) (v0 >> 16);
        this.block[2] = (byte) (v0 >> 8);
        this.block[3] = (byte) v0;
        this.block[4] = (byte) (v1 >> 24);
        this.block[5] = (byte) (v1 >> 16);
        this.block[6] = (byte) (v1 >> 8);
        this.block[7] = (byte) v1;
        if (mode == 2) {
            // chain with the previous ciphertext block
            for (int i = 0; i < 8; i++) {
                this.block[i] ^= this.iv[i];
            }
            // The saved ciphertext replaces iv so the next block is chained to this one.
            System.arraycopy(this.prevBlock, 0, this.iv, 0, this.prevBlock.length);
        }
    }

    public final int fillBuffer() {
        try {
            if (this.nextByte == Integer.MAX_VALUE) { // if nextByte is unset
                this.nextByte = this.in.read();
            }
            // A refill happens only after all 8 bytes are consumed; a shortened final block never
            // reaches 8, so later reads just report end of stream.
            if (this.position == 8) {
                // The lookahead byte becomes the first byte of the new block, and a -1 here throws
                // because a whole block was expected.
                this.block[0] = (byte) this.nextByte;
                if (nextByte < 0) {
                    throw new IllegalStateException("unexpected block size");
                }
                int offset = 1;
                while (true) {
                    // Reads the other 7 bytes in a loop, because the stream may return fewer bytes
                    // than asked for.
                    int read = this.in.read(this.block, offset, 8 - offset);
                    if (read <= 0) {
                        break;
                    }
                    offset += read;
                    if (offset >= 8) {
                        break;
                    }
                }
                if (offset < 8) {
                    throw new IllegalStateException("unexpected block size");
                }
                decryptBlock();
                // Peeks one byte ahead. If none is left, this block is the last, and a final byte
                // of 3 cuts limit to 5.
                this.nextByte = this.in.read();
                this.position = 0;
                // the last block ends with the padding length
                this.limit = this.nextByte < 0 ? 8 - (this.block[7] & 255) : 8;
            }
            return this.limit;
        } catch (Throwable t) {
            // Rethrows any failure, including IOException, unwrapped, so the read methods can pass
            // it on without throws clauses.
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
