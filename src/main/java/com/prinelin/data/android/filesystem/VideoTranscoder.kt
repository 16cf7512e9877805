package com.prinelin.data.android.filesystem

import java.io.File
import kotlinx.coroutines.flow.Flow

/**
 * Makes a smaller copy of a video, e.g. before it is attached to a text.
 */
interface VideoTranscoder {

    /**
     * Writes the copy into targetDir. Emits Progress while it works and ends with Success (the
     * path of the copy) or Failure.
     */
    fun transcode(video: File, targetDir: File): Flow<State>

    sealed class State {
        // Percents only rise and stop at 99; Success, not 100, marks the end.
        data class Progress(val percent: Int) : State()
        data class Success(val path: String) : State()
        data class Failure(val throwable: Throwable) : State()
    }
}
