/*
 * Dagger members injector for the audio widget. It holds a provider for the load pipe, the state
 * mediator and the AudioManager. injectMembers() takes one value from each provider on every call
 * and writes it into the view's package-private fields. The static inject methods let callers set
 * a single field on their own.
 */
package com.prinelin.dialer.ui.widget;

import android.media.AudioManager;

import com.prinelin.dialer.service.command.LoadMediaCommand;
import com.prinelin.dialer.ui.util.ChatAudioStateMediator;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;

import javax.inject.Provider;

public final class AudioControlView_MembersInjector implements MembersInjector<AudioControlView> {
  private final Provider<ActionPipe<LoadMediaCommand>> loadAudioPipeProvider;

  private final Provider<ChatAudioStateMediator> audioStateMediatorProvider;

  private final Provider<AudioManager> audioManagerProvider;

  public AudioControlView_MembersInjector(
      Provider<ActionPipe<LoadMediaCommand>> loadAudioPipeProvider,
      Provider<ChatAudioStateMediator> audioStateMediatorProvider,
      Provider<AudioManager> audioManagerProvider) {
    this.loadAudioPipeProvider = loadAudioPipeProvider;
    this.audioStateMediatorProvider = audioStateMediatorProvider;
    this.audioManagerProvider = audioManagerProvider;
  }

  /**
   * Factory used by the component to build the injector from its three providers.
   */
  public static MembersInjector<AudioControlView> create(
      Provider<ActionPipe<LoadMediaCommand>> loadAudioPipeProvider,
      Provider<ChatAudioStateMediator> audioStateMediatorProvider,
      Provider<AudioManager> audioManagerProvider) {
    return new AudioControlView_MembersInjector(loadAudioPipeProvider, audioStateMediatorProvider,
        audioManagerProvider);
  }

  @Override
  public void injectMembers(AudioControlView instance) {
    // A provider is asked again for each view, so whether views share an instance depends on how
    // that provider is scoped.
    injectLoadAudioPipe(instance, loadAudioPipeProvider.get());
    injectAudioStateMediator(instance, audioStateMediatorProvider.get());
    injectAudioManager(instance, audioManagerProvider.get());
  }

  public static void injectLoadAudioPipe(AudioControlView instance,
      ActionPipe<LoadMediaCommand> loadAudioPipe) {
    instance.loadAudioPipe = loadAudioPipe;
  }

  public static void injectAudioStateMediator(AudioControlView instance,
      ChatAudioStateMediator audioStateMediator) {
    instance.audioStateMediator = audioStateMediator;
  }

  public static void injectAudioManager(AudioControlView instance, AudioManager audioManager) {
    instance.audioManager = audioManager;
  }
}
