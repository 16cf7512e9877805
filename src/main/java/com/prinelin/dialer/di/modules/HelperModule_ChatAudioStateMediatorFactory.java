/*
 * Supplies a ChatAudioStateMediator by calling HelperModule.chatAudioStateMediator, which takes no
 * dependencies, so this factory holds only the module. The result passes a non-null check. get()
 * does no caching of its own and calls the module each time.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.ui.util.ChatAudioStateMediator;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HelperModule_ChatAudioStateMediatorFactory implements Provider<ChatAudioStateMediator> {
  private final HelperModule module;

  public HelperModule_ChatAudioStateMediatorFactory(HelperModule module) {
    this.module = module;
  }

  @Override
  public ChatAudioStateMediator get() {
    return chatAudioStateMediator(module);
  }

  public static HelperModule_ChatAudioStateMediatorFactory create(HelperModule module) {
    return new HelperModule_ChatAudioStateMediatorFactory(module);
  }

  public static ChatAudioStateMediator chatAudioStateMediator(HelperModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.chatAudioStateMediator());
  }
}
