/*
 * Static setters that assign each injected dependency to the matching package-private field of a
 * GetAccessPointAction. All eight fields are read during run and success: the core service for the
 * request, the use case handler and sync use case, the user data helper, the context for stored
 * settings, the phone helper, the texting repository and the save-sync pipe. They must all be set
 * before run.
 */
package com.prinelin.dialer.service.api;

import android.content.Context;

import com.common.dacmobile.CoreService;
import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.usecase.UsecaseHandler;
import com.prinelin.dialer.usecase.contacts.SyncGrasshopperNumberContactUseCase;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;

public abstract class GetAccessPointAction_MembersInjector implements MembersInjector<GetAccessPointAction> {
  public static void injectContext(GetAccessPointAction instance, Context context) {
    instance.context = context;
  }

  public static void injectUserDataHelper(GetAccessPointAction instance,
      UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectPhoneHelper(GetAccessPointAction instance, PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }

  /**
   * Sets the pipe that success uses to send SaveSyncAccessPoints when texting-enabled access
   * points changed.
   */
  public static void injectSaveSyncAccessPipe(GetAccessPointAction instance,
      ActionPipe<SaveSyncAccessPoints> saveSyncAccessPipe) {
    instance.saveSyncAccessPipe = saveSyncAccessPipe;
  }

  /**
   * Sets the repository that checkAccessPointChanges clears on first load or asks to fetch
   * conversations.
   */
  public static void injectTextingRepository(GetAccessPointAction instance,
      TextingRepository textingRepository) {
    instance.textingRepository = textingRepository;
  }

  public static void injectCoreService(GetAccessPointAction instance, CoreService coreService) {
    instance.coreService = coreService;
  }

  public static void injectUsecaseHandler(GetAccessPointAction instance,
      UsecaseHandler usecaseHandler) {
    instance.usecaseHandler = usecaseHandler;
  }

  /**
   * Sets the use case that run hands every fetched access point list to.
   */
  public static void injectSyncGrasshopperNumberContactUseCase(GetAccessPointAction instance,
      SyncGrasshopperNumberContactUseCase syncGrasshopperNumberContactUseCase) {
    instance.syncGrasshopperNumberContactUseCase = syncGrasshopperNumberContactUseCase;
  }
}
