/*
 * Records the microphone into a WAV file through AudioRecord, with one state enum guarding each
 * call: a call in the wrong state logs and moves the recorder to ERROR. prepare writes a
 * placeholder header. start launches a background thread that appends raw samples and counts them
 * in payloadSize, and stop ends that thread before rewriting the header with the final sizes.
 * reset returns to INITIALIZING for a new file; release frees AudioRecord and leaves the recorder
 * in ERROR.
 */
package com.prinelin.dialer.util;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import timber.log.Timber;

/**
 * Records the microphone into a WAV file (PCM, 16 bit, mono, 8 kHz: the form the voicemail
 * greeting upload takes), with MediaRecorder's call order: setOutputFile, prepare, start, stop,
 * reset, release. The header's sizes are written on stop.
 */
public class WavAudioRecorder {

    public enum State {INITIALIZING, READY, RECORDING, ERROR, STOPPED}

    private static final int SAMPLE_RATE = 8000;
    private static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    private static final short CHANNELS = 1;
    private static final short BITS_PER_SAMPLE = 16;
    private static final int HEADER_SIZE = 44;

    private AudioRecord audioRecord;
    private String filePath;
    private RandomAccessFile file;
    private Thread recordingThread;
    private int bufferSize;
    /**
     * Both fields are volatile because the recording thread and the caller's thread share them.
     * The loop sees a state change made by stop or reset and ends.
     */
    private volatile int payloadSize;
    private volatile State state;

    /**
     * A new recorder each time (the name is the callers').
     */
    public static WavAudioRecorder getInstanse() {
        return new WavAudioRecorder();
    }

    @SuppressLint("MissingPermission")
    public WavAudioRecorder() {
        try {
            // At least a tenth of a second of audio: 8000 samples x 2 bytes / 10 = 1600 bytes, or
            // the device's minimum if that is larger.
            bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, ENCODING),
                    SAMPLE_RATE * BITS_PER_SAMPLE / 8 / 10);
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL_CONFIG,
                    ENCODING, bufferSize);
            // A failed AudioRecord leaves the recorder in ERROR, where prepare, start and stop all
            // fail.
            state = audioRecord.getState() == AudioRecord.STATE_INITIALIZED ? State.INITIALIZING : State.ERROR;
        } catch (RuntimeException e) {
            Timber.e(e, "WavAudioRecorder: audio record not available");
            state = State.ERROR;
        }
    }

    public State getState() {
        return state;
    }

    public void setOutputFile(String path) {
        // A path given in any other state is dropped without a log.
        if (state == State.INITIALIZING) {
            filePath = path;
        }
    }

    /**
     * Opens the file and writes a header with zero sizes.
     */
    public void prepare() {
        if (state != State.INITIALIZING || filePath == null) {
            Timber.e("prepare() called in state %s", state);
            state = State.ERROR;
            return;
        }
        try {
            File out = new File(filePath);
            File dir = out.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            file = new RandomAccessFile(out, "rw");
            // Truncates an existing file so no bytes of an older recording remain past the new
            // data.
            file.setLength(0);
            writeHeader(file, 0);
            payloadSize = 0;
            state = State.READY;
        } catch (IOException e) {
            Timber.e(e, "prepare");
            state = State.ERROR;
        }
    }

    public void start() {
        if (state != State.READY) {
            Timber.e("start() called in state %s", state);
            state = State.ERROR;
            return;
        }
        // The state becomes RECORDING before the thread starts, so its loop doesn't exit at once.
        audioRecord.startRecording();
        state = State.RECORDING;
        recordingThread = new Thread(this::readAudio, "WavAudioRecorder");
        recordingThread.start();
    }

    private void readAudio() {
        byte[] buffer = new byte[bufferSize];
        while (state == State.RECORDING) {
            int read = audioRecord.read(buffer, 0, buffer.length);
            // A read of zero bytes loops again. A negative count is an error code and ends the
            // loop with the state ERROR.
            if (read > 0) {
                try {
                    file.write(buffer, 0, read);
                    payloadSize += read;
                } catch (IOException e) {
                    Timber.e(e, "readAudio");
                    state = State.ERROR;
                }
            } else if (read < 0) {
                state = State.ERROR;
            }
        }
    }

    /**
     * Stops recording and completes the file's header.
     */
    public void stop() {
        if (state != State.RECORDING) {
            Timber.e("stop() called in state %s", state);
            state = State.ERROR;
            return;
        }
        // STOPPED is set first so the loop exits. The join waits for its last write, so the header
        // gets the final count and the file is never written from two threads.
        state = State.STOPPED;
        audioRecord.stop();
        joinRecordingThread();
        try {
            writeHeader(file, payloadSize);
            file.close();
        } catch (IOException e) {
            Timber.e(e, "stop");
            state = State.ERROR;
        }
    }

    /**
     * Back to the state after construction; a file being written is closed and deleted.
     */
    public void reset() {
        if (state == State.RECORDING) {
            // A recording in progress is stopped and its partial file deleted rather than
            // finished.
            state = State.STOPPED;
            audioRecord.stop();
            joinRecordingThread();
            closeQuietly();
            if (filePath != null) {
                new File(filePath).delete();
            }
        } else if (state == State.READY) {
            closeQuietly();
            if (filePath != null) {
                new File(filePath).delete();
            }
        }
        filePath = null;
        payloadSize = 0;
        // Returns to INITIALIZING only while the AudioRecord is usable; after release it stays in
        // ERROR.
        state = audioRecord != null && audioRecord.getState() == AudioRecord.STATE_INITIALIZED
                ? State.INITIALIZING : State.ERROR;
    }

    public void release() {
        if (state == State.RECORDING) {
            stop();
        } else if (state == State.READY) {
            closeQuietly();
        }
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
        // The AudioRecord is gone, so the recorder can't be used again.
        state = State.ERROR;
    }

    private void joinRecordingThread() {
        if (recordingThread != null) {
            try {
                recordingThread.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag for the caller; the thread reference is dropped
                // either way.
                Thread.currentThread().interrupt();
            }
            recordingThread = null;
        }
    }

    private void closeQuietly() {
        try {
            if (file != null) {
                file.close();
            }
        } catch (IOException ignored) {
        }
    }

    private static void writeHeader(RandomAccessFile file, int dataSize) throws IOException {
        // WAV fields are little-endian while RandomAccessFile writes big-endian, hence the
        // reverseBytes calls. byteRate is 8000 x 1 x 16 / 8 = 16000 bytes a second and the block
        // align is 2. The RIFF size is 36 + dataSize, so one second of audio gives 16036 and a
        // 16044-byte file.
        int byteRate = SAMPLE_RATE * CHANNELS * BITS_PER_SAMPLE / 8;
        file.seek(0);
        file.writeBytes("RIFF");
        file.writeInt(Integer.reverseBytes(HEADER_SIZE - 8 + dataSize));
        file.writeBytes("WAVE");
        file.writeBytes("fmt ");
        file.writeInt(Integer.reverseBytes(16));
        file.writeShort(Short.reverseBytes((short) 1));
        file.writeShort(Short.reverseBytes(CHANNELS));
        file.writeInt(Integer.reverseBytes(SAMPLE_RATE));
        file.writeInt(Integer.reverseBytes(byteRate));
        file.writeShort(Short.reverseBytes((short) (CHANNELS * BITS_PER_SAMPLE / 8)));
        file.writeShort(Short.reverseBytes(BITS_PER_SAMPLE));
        file.writeBytes("data");
        file.writeInt(Integer.reverseBytes(dataSize));
        // Leaves the file positioned after the data, so the next samples written are appended.
        file.seek(HEADER_SIZE + (long) dataSize);
    }
}
