/*
 * Static field injectors for PutContactUsecase. Each method writes one dependency, an ActionPipe
 * or RxPreferences, straight into the matching field of the instance. The two methods are
 * independent of each other, and the fields must be accessible from this package.
 */
package com.prinelin.dialer.usecase.contacts;

import com.prinelin.dialer.util.RxPreferences;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;

public abstract class PutContactUsecase_MembersInjector implements MembersInjector<PutContactUsecase> {
  public static void injectGetContactsFromTimeAction(PutContactUsecase instance,
      ActionPipe getContactsFromTimeAction) {
    instance.getContactsFromTimeAction = getContactsFromTimeAction;
  }

  public static void injectRxPreferences(PutContactUsecase instance, RxPreferences rxPreferences) {
    instance.rxPreferences = rxPreferences;
  }
}
