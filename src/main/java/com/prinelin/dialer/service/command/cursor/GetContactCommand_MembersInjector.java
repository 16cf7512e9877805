/*
 * Sets the injected janet field of GetContactCommand, which run uses to create the ContactsCommand
 * pipe.
 */
package com.prinelin.dialer.service.command.cursor;

import dagger.MembersInjector;

import io.techery.janet.Janet;

public abstract class GetContactCommand_MembersInjector implements MembersInjector<GetContactCommand> {
  public static void injectJanet(GetContactCommand instance, Janet janet) {
    instance.janet = janet;
  }
}
