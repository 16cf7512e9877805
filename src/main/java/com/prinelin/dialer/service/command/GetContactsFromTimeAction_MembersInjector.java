/*
 * Assigns the four field-injected dependencies of a GetContactsFromTimeAction, one static setter
 * each. The PutContactUsecase and the time string come through the constructor instead. run reads
 * contactSyncAPI and usecaseHandler, so their setters must be called before the action runs.
 */
package com.prinelin.dialer.service.command;

import android.app.Application;

import com.common.dacmobile.ContactSyncAPI;
import com.prinelin.dialer.usecase.UsecaseHandler;
import com.prinelin.dialer.util.RxPreferences;

import dagger.MembersInjector;

public abstract class GetContactsFromTimeAction_MembersInjector implements MembersInjector<GetContactsFromTimeAction> {
  public static void injectContactSyncAPI(GetContactsFromTimeAction instance,
      ContactSyncAPI contactSyncAPI) {
    instance.contactSyncAPI = contactSyncAPI;
  }

  public static void injectApplication(GetContactsFromTimeAction instance,
      Application application) {
    instance.application = application;
  }

  public static void injectRxPreferences(GetContactsFromTimeAction instance,
      RxPreferences rxPreferences) {
    instance.rxPreferences = rxPreferences;
  }

  public static void injectUsecaseHandler(GetContactsFromTimeAction instance,
      UsecaseHandler usecaseHandler) {
    instance.usecaseHandler = usecaseHandler;
  }
}
