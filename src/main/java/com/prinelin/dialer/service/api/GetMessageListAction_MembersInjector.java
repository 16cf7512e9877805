/*
 * Static setters that write each of GetMessageListAction's seven dependencies into its
 * package-visible fields. run() relies on edgeService to fetch messages, on textingRepository to
 * store them and on application to look up the fallback SMS number, so these three must be
 * injected before the command executes. Of the rest, janet, sharedData, phoneHelper and
 * userDataHelper are set here but are not read in run().
 */
package com.prinelin.dialer.service.api;

import android.app.Application;

import com.common.dacmobile.EdgeService;
import com.common.dacmobile.SharedData;
import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;

import dagger.MembersInjector;

import io.techery.janet.Janet;

public abstract class GetMessageListAction_MembersInjector implements MembersInjector<GetMessageListAction> {
  public static void injectJanet(GetMessageListAction instance, Janet janet) {
    instance.janet = janet;
  }

  public static void injectSharedData(GetMessageListAction instance, SharedData sharedData) {
    instance.sharedData = sharedData;
  }

  public static void injectPhoneHelper(GetMessageListAction instance, PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }

  public static void injectApplication(GetMessageListAction instance, Application application) {
    instance.application = application;
  }

  public static void injectUserDataHelper(GetMessageListAction instance, UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectEdgeService(GetMessageListAction instance, EdgeService edgeService) {
    instance.edgeService = edgeService;
  }

  public static void injectTextingRepository(GetMessageListAction instance, TextingRepository textingRepository) {
    instance.textingRepository = textingRepository;
  }

}
