/*
 * Dagger members injector for the GIF view: it keeps the provider for the media load pipe and, on
 * each injectMembers() call, takes one pipe from it and writes it into the view's package-private
 * field.
 */
package com.prinelin.dialer.ui.widget;

import com.prinelin.dialer.service.command.LoadMediaCommand;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;

import javax.inject.Provider;

public final class GifControlView_MembersInjector implements MembersInjector<GifControlView> {
  private final Provider<ActionPipe<LoadMediaCommand>> loadMediaPipeProvider;

  public GifControlView_MembersInjector(
      Provider<ActionPipe<LoadMediaCommand>> loadMediaPipeProvider) {
    this.loadMediaPipeProvider = loadMediaPipeProvider;
  }

  public static MembersInjector<GifControlView> create(
      Provider<ActionPipe<LoadMediaCommand>> loadMediaPipeProvider) {
    // The component builds the injector through this factory.
    return new GifControlView_MembersInjector(loadMediaPipeProvider);
  }

  @Override
  public void injectMembers(GifControlView instance) {
    injectLoadMediaPipe(instance, loadMediaPipeProvider.get());
  }

  /**
   * Sets the field directly, so it can also be used without the provider.
   */
  public static void injectLoadMediaPipe(GifControlView instance,
      ActionPipe<LoadMediaCommand> loadMediaPipe) {
    instance.loadMediaPipe = loadMediaPipe;
  }
}
