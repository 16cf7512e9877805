/*
 * Assigns each dependency of PubNubGCMService straight into its matching field, with one static
 * method per field for Dagger member injection. Each method sets only its own field and ignores
 * the others, so the calls can run in any order. The class keeps no state of its own. The
 * assignments reach the fields directly, so those fields in PubNubGCMService must stay visible to
 * this package; making one private would stop this class from compiling.
 */
package com.prinelin.dialer.receiver;

import android.app.NotificationManager;

import com.common.dacmobile.EdgeService;
import com.google.gson.Gson;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.service.PubNubMAPIHelper;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.RefreshTokenAction;
import com.prinelin.dialer.service.contacts.DummyContactStorageImpl;
import com.prinelin.dialer.service.featureflag.FeatureFlag;
import com.prinelin.dialer.service.voip.VoipHelper;
import com.prinelin.dialer.service.voip.VoipPubNubHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.usecase.UsecaseHandler;
import com.prinelin.dialer.usecase.contacts.InsertAndUpdateContactUsecase;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.contacts.ContactMapper;

import dagger.MembersInjector;

/**
 * Being abstract, this class cannot be created directly, so callers use only its static methods.
 */
public abstract class PubNubGCMService_MembersInjector implements MembersInjector<PubNubGCMService> {
  public static void injectGson(PubNubGCMService instance, Gson gson) {
    // There is no null check, so passing null leaves the field null. Calling the method again
    // overwrites the earlier value.
    instance.gson = gson;
  }

  public static void injectPhoneHelper(PubNubGCMService instance, PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }

  public static void injectPubnubMAPIHelper(PubNubGCMService instance,
      PubNubMAPIHelper pubnubMAPIHelper) {
    instance.pubnubMAPIHelper = pubnubMAPIHelper;
  }

  /**
   * This takes the same RxPreferences type as injectRxPreferences but fills the separate
   * preferences field. The two fields are set independently and hold different instances if they
   * are given different arguments.
   */
  public static void injectPreferences(PubNubGCMService instance, RxPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectApplication(PubNubGCMService instance, GHMApplication application) {
    instance.application = application;
  }

  public static void injectRxPreferences(PubNubGCMService instance, RxPreferences rxPreferences) {
    instance.rxPreferences = rxPreferences;
  }

  public static void injectVoipPubNubHelper(PubNubGCMService instance,
      VoipPubNubHelper voipPubNubHelper) {
    instance.voipPubNubHelper = voipPubNubHelper;
  }

  public static void injectUserDataHelper(PubNubGCMService instance, UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectVoipHelper(PubNubGCMService instance, VoipHelper voipHelper) {
    instance.voipHelper = voipHelper;
  }

  public static void injectNotificationManager(PubNubGCMService instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectDummyContactStorage(PubNubGCMService instance,
      DummyContactStorageImpl dummyContactStorage) {
    instance.dummyContactStorage = dummyContactStorage;
  }

  public static void injectUsecaseHandler(PubNubGCMService instance, UsecaseHandler usecaseHandler) {
    instance.usecaseHandler = usecaseHandler;
  }

  public static void injectInsertAndUpdateContactUsecase(PubNubGCMService instance,
      InsertAndUpdateContactUsecase insertAndUpdateContactUsecase) {
    instance.insertAndUpdateContactUsecase = insertAndUpdateContactUsecase;
  }

  public static void injectFeatureFlag(PubNubGCMService instance, FeatureFlag featureFlag) {
    instance.featureFlag = featureFlag;
  }

  public static void injectContactMapper(PubNubGCMService instance, ContactMapper contactMapper) {
    instance.contactMapper = contactMapper;
  }

  public static void injectRefreshTokenAction(PubNubGCMService instance,
      RefreshTokenAction refreshTokenAction) {
    instance.refreshTokenAction = refreshTokenAction;
  }

  public static void injectEdgeService(PubNubGCMService instance, EdgeService edgeService) {
    instance.edgeService = edgeService;
  }

  public static void injectTextingRepository(PubNubGCMService instance,
      TextingRepository textingRepository) {
    instance.textingRepository = textingRepository;
  }

  public static void injectContactRepository(PubNubGCMService instance,
      ContactRepository contactRepository) {
    // Like the other methods here, this returns nothing and does not check the instance. A null
    // instance makes the assignment throw NullPointerException before any field is set.
    instance.contactRepository = contactRepository;
  }
}
