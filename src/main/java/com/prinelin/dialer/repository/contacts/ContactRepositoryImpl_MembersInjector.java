/*
 * Assigns each dependency of a ContactRepositoryImpl directly to its field, with one static method
 * per field and no checks, so each field must stay non-private and in this package. Three of the
 * methods take a raw ActionPipe, so the compiler does not check which action type the supplied
 * pipe carries, and a mismatched pipe is not rejected here.
 */
package com.prinelin.dialer.repository.contacts;

import android.content.Context;

import com.common.dacmobile.BlockNumberAPI;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;

public abstract class ContactRepositoryImpl_MembersInjector implements MembersInjector<ContactRepositoryImpl> {
  public static void injectContactSyncActionActionPipe(ContactRepositoryImpl instance,
      ActionPipe contactSyncActionActionPipe) {
    instance.contactSyncActionActionPipe = contactSyncActionActionPipe;
  }

  public static void injectContactUnblockNumberAction(ContactRepositoryImpl instance,
      ActionPipe contactUnblockNumberAction) {
    instance.contactUnblockNumberAction = contactUnblockNumberAction;
  }

  public static void injectContactBlockNumberAction(ContactRepositoryImpl instance,
      ActionPipe contactBlockNumberAction) {
    instance.contactBlockNumberAction = contactBlockNumberAction;
  }

  public static void injectBlockNumberAPI(ContactRepositoryImpl instance,
      BlockNumberAPI blockNumberAPI) {
    instance.blockNumberAPI = blockNumberAPI;
  }

  /**
   * The Context is stored as given; whether it is an application or an activity context is decided
   * by the caller.
   */
  public static void injectContext(ContactRepositoryImpl instance, Context context) {
    instance.context = context;
  }

  public static void injectUserDataHelper(ContactRepositoryImpl instance,
      UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectPhoneHelper(ContactRepositoryImpl instance, PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }
}
