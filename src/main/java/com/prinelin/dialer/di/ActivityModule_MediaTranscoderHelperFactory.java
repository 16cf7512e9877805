/*
 * Dagger factory that exposes the MediaTranscoderHelper provided by an ActivityModule. get()
 * delegates to the static MediaTranscoderHelper method, which calls the module's provides method
 * and passes the result through checkNotNullFromProvides.
 */
package com.prinelin.dialer.di;

import com.prinelin.dialer.ui.util.MediaTranscoderHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_MediaTranscoderHelperFactory implements Factory<MediaTranscoderHelper> {
  private final ActivityModule module;

  public ActivityModule_MediaTranscoderHelperFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public MediaTranscoderHelper get() {
    return MediaTranscoderHelper(module);
  }

  public static ActivityModule_MediaTranscoderHelperFactory create(ActivityModule module) {
    return new ActivityModule_MediaTranscoderHelperFactory(module);
  }

  public static MediaTranscoderHelper MediaTranscoderHelper(ActivityModule instance) {
    // If the module returns null, checkNotNullFromProvides throws instead of handing null to the
    // object graph.
    return Preconditions.checkNotNullFromProvides(instance.MediaTranscoderHelper());
  }
}
