/*
 * The public transcode builds the output file name and emits Progress(0). It then runs the private
 * transcode, which emits further Progress values from inside its codec loop. It ends with Success
 * carrying the file path, or with Failure for any exception. The private transcode drives one
 * pipeline: extractor, decoder, copyYuv, encoder, muxer. After the video stream ends it copies the
 * audio samples into the same muxer. All codec and file work runs on the IO dispatcher.
 */
package com.prinelin.data.android.filesystem

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Re-encodes the video track as H.264 at a lower bit rate with MediaCodec (frames are copied
 * between the decoder's and the encoder's YUV 4:2:0 images), and copies the audio track as it is.
 * The result is an MP4 file in the target directory.
 */
class VideoTranscoderImpl : VideoTranscoder {

    override fun transcode(video: File, targetDir: File): Flow<VideoTranscoder.State> = flow {
        targetDir.mkdirs()
        // For example, input clip.mov gives clip_ followed by the current milliseconds and .mp4,
        // so repeated runs on the same file do not overwrite each other.
        val output = File(targetDir, "${video.nameWithoutExtension}_${System.currentTimeMillis()}.mp4")
        emit(VideoTranscoder.State.Progress(0))
        try {
            transcode(video, output)
        } catch (e: Throwable) {
            // The partial file is deleted on any failure. It is then rethrown so that catch below
            // turns it into Failure.
            output.delete()
            throw e
        }
        emit(VideoTranscoder.State.Success(output.absolutePath))
    }.catch { emit(VideoTranscoder.State.Failure(it)) }.flowOn(Dispatchers.IO)

    /**
     * Declared on FlowCollector so the codec loop can emit Progress directly into the outer flow.
     */
    private suspend fun FlowCollector<VideoTranscoder.State>.transcode(input: File, output: File) {
        val videoExtractor = MediaExtractor().apply { setDataSource(input.absolutePath) }
        // A second extractor over the same file keeps a separate read position for audio. Audio
        // samples are read only after the video loop has finished.
        val audioExtractor = MediaExtractor().apply { setDataSource(input.absolutePath) }
        val muxer = MediaMuxer(output.absolutePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        var decoder: MediaCodec? = null
        var encoder: MediaCodec? = null
        try {
            val videoTrack = findTrack(videoExtractor, "video/")
                ?: throw IllegalArgumentException("No video track in ${input.name}")
            // The audio track is optional. With null, the output holds video only.
            val audioTrack = findTrack(audioExtractor, "audio/")
            val inputFormat = videoExtractor.getTrackFormat(videoTrack)
            videoExtractor.selectTrack(videoTrack)
            val width = inputFormat.getInteger(MediaFormat.KEY_WIDTH)
            val height = inputFormat.getInteger(MediaFormat.KEY_HEIGHT)
            val durationUs = if (inputFormat.containsKey(MediaFormat.KEY_DURATION)) {
                inputFormat.getLong(MediaFormat.KEY_DURATION)
            } else {
                // When the duration is unknown it is 0, and the percent step below is skipped. The
                // caller then sees only Progress(0) followed by the end state.
                0L
            }
            if (inputFormat.containsKey(MediaFormat.KEY_ROTATION)) {
                // The rotation is carried over as the muxer's orientation hint, which MediaMuxer
                // accepts only before start().
                muxer.setOrientationHint(inputFormat.getInteger(MediaFormat.KEY_ROTATION))
            }

            // The output keeps the input's width and height. Only the codec and bit rate change:
            // 1,000,000 bit/s H.264, 30 fps declared, and a key frame every 2 seconds.
            val outputFormat = MediaFormat.createVideoFormat(MIME_AVC, width, height).apply {
                setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE)
                setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE)
                setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, I_FRAME_INTERVAL)
                setInteger(
                    MediaFormat.KEY_COLOR_FORMAT,
                    MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible
                )
            }
            encoder = MediaCodec.createEncoderByType(MIME_AVC).apply {
                configure(outputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
                start()
            }
            // The decoder is configured without a Surface, and flexible YUV 4:2:0 is requested.
            // Its output can then be read as an Image by getOutputImage for copyYuv.
            decoder = MediaCodec.createDecoderByType(inputFormat.getString(MediaFormat.KEY_MIME)!!).apply {
                inputFormat.setInteger(
                    MediaFormat.KEY_COLOR_FORMAT,
                    MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible
                )
                configure(inputFormat, null, null, 0)
                start()
            }

            var audioOutTrack = -1
            if (audioTrack != null) {
                audioExtractor.selectTrack(audioTrack)
                // The audio track must be added before muxer.start(). The video track is added
                // later, when the encoder reports its output format.
                audioOutTrack = muxer.addTrack(audioExtractor.getTrackFormat(audioTrack))
            }

            val info = MediaCodec.BufferInfo()
            var videoOutTrack = -1
            var muxerStarted = false
            var extractorDone = false
            var decoderDone = false
            var encoderDone = false
            var lastPercent = 0
            val pendingAudio = audioTrack != null

            // Each pass feeds the decoder, forwards one decoded frame and drains one encoded
            // buffer. The 10 ms timeouts keep any one stage from stalling the others. The loop
            // ends only when the encoder emits end of stream.
            while (!encoderDone) {
                if (!extractorDone) {
                    val inIndex = decoder.dequeueInputBuffer(TIMEOUT_US)
                    if (inIndex >= 0) {
                        val buffer = decoder.getInputBuffer(inIndex)!!
                        val size = videoExtractor.readSampleData(buffer, 0)
                        if (size < 0) {
                            // At the end of the input an empty buffer with the end-of-stream flag
                            // tells the decoder to flush its remaining frames.
                            decoder.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                            extractorDone = true
                        } else {
                            decoder.queueInputBuffer(inIndex, 0, size, videoExtractor.sampleTime, 0)
                            videoExtractor.advance()
                        }
                    }
                }

                if (!decoderDone) {
                    val outIndex = decoder.dequeueOutputBuffer(info, TIMEOUT_US)
                    if (outIndex >= 0) {
                        val endOfStream = info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0
                        // Waits without a timeout for an encoder input, so every decoded buffer is
                        // handed on before the decoder is polled again.
                        val encIndex = encoder.dequeueInputBuffer(-1)
                        if (info.size > 0) {
                            val frame = decoder.getOutputImage(outIndex)!!
                            val target = encoder.getInputImage(encIndex)!!
                            copyYuv(frame, target)
                            // The declared size is the byte count of a 4:2:0 frame. For example,
                            // 1280×720 gives 1280*720*3/2 = 1,382,400 bytes. The end-of-stream
                            // flag passes on with the last frame.
                            encoder.queueInputBuffer(
                                encIndex, 0, width * height * 3 / 2, info.presentationTimeUs,
                                if (endOfStream) MediaCodec.BUFFER_FLAG_END_OF_STREAM else 0
                            )
                        } else {
                            // An empty decoder buffer, such as a bare end-of-stream marker, is
                            // still forwarded so the encoder learns the stream has ended.
                            encoder.queueInputBuffer(
                                encIndex, 0, 0, info.presentationTimeUs,
                                if (endOfStream) MediaCodec.BUFFER_FLAG_END_OF_STREAM else 0
                            )
                        }
                        // The buffer is released without rendering because the decoder has no
                        // Surface.
                        decoder.releaseOutputBuffer(outIndex, false)
                        decoderDone = endOfStream
                        if (durationUs > 0) {
                            // Example: at 5 s of a 20 s video, 5,000,000*100/20,000,000 = 25. The
                            // value is capped at 99, leaving completion to Success. It is emitted
                            // only when it rises, so repeats are suppressed.
                            val percent = (info.presentationTimeUs * 100 / durationUs).toInt().coerceIn(0, 99)
                            if (percent > lastPercent) {
                                lastPercent = percent
                                emit(VideoTranscoder.State.Progress(percent))
                            }
                        }
                    }
                }

                val encOutIndex = encoder.dequeueOutputBuffer(info, TIMEOUT_US)
                if (encOutIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // The encoder reports its output format once, before its first data buffer.
                    // The video track can be added only then, and the muxer started.
                    videoOutTrack = muxer.addTrack(encoder.outputFormat)
                    muxer.start()
                    muxerStarted = true
                } else if (encOutIndex >= 0) {
                    val data = encoder.getOutputBuffer(encOutIndex)!!
                    if (info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) {
                        // Codec config data is dropped here because the format passed to addTrack
                        // already carries it.
                        info.size = 0
                    }
                    // Data that arrives before the muxer has started is dropped rather than
                    // written.
                    if (info.size > 0 && muxerStarted) {
                        muxer.writeSampleData(videoOutTrack, data, info)
                    }
                    encoder.releaseOutputBuffer(encOutIndex, false)
                    encoderDone = info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0
                }
            }

            // The audio is copied only after all video has been written. If the muxer never
            // started, no audio is written and stop() is skipped.
            if (pendingAudio && muxerStarted) {
                copyAudio(audioExtractor, muxer, audioOutTrack)
            }
            if (muxerStarted) {
                muxer.stop()
            }
        } finally {
            // Runs on success and failure alike, so both codecs, both extractors and the muxer are
            // always released.
            decoder?.let { it.stop(); it.release() }
            encoder?.let { it.stop(); it.release() }
            videoExtractor.release()
            audioExtractor.release()
            muxer.release()
        }
    }

    private fun findTrack(extractor: MediaExtractor, mimePrefix: String): Int? =
        (0 until extractor.trackCount).firstOrNull {
            // Returns the first track whose MIME starts with the prefix, for example "video/avc"
            // for "video/", or null when none matches.
            extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith(mimePrefix) == true
        }

    private fun copyAudio(extractor: MediaExtractor, muxer: MediaMuxer, track: Int) {
        // One 1 MiB buffer is reused for every audio sample, so each sample must fit in it.
        val buffer = java.nio.ByteBuffer.allocate(AUDIO_BUFFER_SIZE)
        val info = MediaCodec.BufferInfo()
        while (true) {
            val size = extractor.readSampleData(buffer, 0)
            if (size < 0) break
            // The extractor's sample flags are passed through so the muxer keeps key-frame marks.
            info.set(0, size, extractor.sampleTime, extractor.sampleFlags)
            muxer.writeSampleData(track, buffer, info)
            extractor.advance()
        }
    }

    /** Copies a YUV 4:2:0 frame plane by plane, honouring each side's row and pixel strides. */
    private fun copyYuv(source: android.media.Image, target: android.media.Image) {
        for (plane in 0 until 3) {
            val from = source.planes[plane]
            val to = target.planes[plane]
            val planeWidth = if (plane == 0) source.width else (source.width + 1) / 2
            // Plane 0 is full-size luma. Planes 1 and 2 are chroma at half size, rounded up, so a
            // width of 1281 gives 641 chroma columns.
            val planeHeight = if (plane == 0) source.height else (source.height + 1) / 2
            val fromBuffer = from.buffer
            val toBuffer = to.buffer
            for (row in 0 until planeHeight) {
                for (column in 0 until planeWidth) {
                    // Absolute get and put leave both buffers' positions untouched. Each side's
                    // strides allow for padded rows and for interleaved chroma with a pixel stride
                    // of 2.
                    toBuffer.put(
                        row * to.rowStride + column * to.pixelStride,
                        fromBuffer.get(row * from.rowStride + column * from.pixelStride)
                    )
                }
            }
        }
    }

    companion object {
        private const val MIME_AVC = MediaFormat.MIMETYPE_VIDEO_AVC
        private const val BIT_RATE = 1_000_000
        private const val FRAME_RATE = 30
        private const val I_FRAME_INTERVAL = 2
        /**
         * In microseconds, so each codec dequeue waits at most 10 ms.
         */
        private const val TIMEOUT_US = 10_000L
        private const val AUDIO_BUFFER_SIZE = 1024 * 1024
    }
}
