/*
 * Dagger module that provides a new VideoTranscoderImpl on every VideoTranscoder injection.
 */
package com.prinelin.data.android.filesystem

import dagger.Module
import dagger.Provides

@Module
class AndroidFileSystemModule {

    @Provides
    fun provideVideoTranscoder(): VideoTranscoder = VideoTranscoderImpl()
}
