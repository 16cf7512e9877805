/*
 * This static setter assigns the Janet instance that run uses to create its three pipes.
 */
package com.prinelin.dialer.service.command;

import dagger.MembersInjector;

import io.techery.janet.Janet;

public abstract class LoadFullUserDetailsCommand_MembersInjector implements MembersInjector<LoadFullUserDetailsCommand> {
  public static void injectJanet(LoadFullUserDetailsCommand instance, Janet janet) {
    instance.janet = janet;
  }
}
