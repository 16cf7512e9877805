/*
 * Turns a transcoding progress stream into a single result: the compressed file's path, or the
 * failure thrown to the collector.
 */
package com.prinelin.domain.personalfiles

import com.prinelin.data.android.filesystem.VideoTranscoder
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

class GetCompressedVideoCase @Inject constructor(
    private val videoTranscoder: VideoTranscoder
) {

    operator fun invoke(video: File, targetDir: File): Flow<String> {
        return videoTranscoder
            .transcode(video, targetDir)
            .filter { it is VideoTranscoder.State.Success || it is VideoTranscoder.State.Failure }
            .map { state ->
                when (state) {
                    is VideoTranscoder.State.Success -> state.path
                    is VideoTranscoder.State.Failure -> throw state.throwable
                    else -> throw IllegalStateException()
                }
            }
            .take(1)
    }
}
