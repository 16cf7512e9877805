/*
 * Writes dependencies into the fields of a PubNubFCMService instance, with one static method per
 * field. Each method is a single assignment with no checks, so a null argument simply leaves that
 * field null. The class is abstract and has only static members, so it is used through its methods
 * and never instantiated. These methods assign the service's fields directly, so those fields
 * cannot be private and the service must stay in this package. Renaming a field, or making one
 * private, breaks the matching method here.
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
import com.prinelin.domain.tracking.TrackEventDataCase;

import dagger.MembersInjector;

public abstract class PubNubFCMService_MembersInjector implements MembersInjector<PubNubFCMService> {
  /**
   * Each inject method touches only its own field, so the order in which they are called does not
   * matter and calling one twice just overwrites the earlier value.
   */
  public static void injectGson(PubNubFCMService instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectPubnubMAPIHelper(PubNubFCMService instance,
      PubNubMAPIHelper pubnubMAPIHelper) {
    instance.pubnubMAPIHelper = pubnubMAPIHelper;
  }

  public static void injectPhoneHelper(PubNubFCMService instance, PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }

  /**
   * Sets the field named preferences. injectRxPreferences below fills a separate rxPreferences
   * field of the same RxPreferences type, so the service holds two references that are the same
   * object only if the caller passes the same one.
   */
  public static void injectPreferences(PubNubFCMService instance, RxPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectApplication(PubNubFCMService instance, GHMApplication application) {
    instance.application = application;
  }

  public static void injectRxPreferences(PubNubFCMService instance, RxPreferences rxPreferences) {
    instance.rxPreferences = rxPreferences;
  }

  public static void injectVoipPubNubHelper(PubNubFCMService instance,
      VoipPubNubHelper voipPubNubHelper) {
    instance.voipPubNubHelper = voipPubNubHelper;
  }

  public static void injectUserDataHelper(PubNubFCMService instance, UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectVoipHelper(PubNubFCMService instance, VoipHelper voipHelper) {
    instance.voipHelper = voipHelper;
  }

  /**
   * The caller chooses which NotificationManager instance is supplied; this method only stores it.
   */
  public static void injectNotificationManager(PubNubFCMService instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectDummyContactStorage(PubNubFCMService instance,
      DummyContactStorageImpl dummyContactStorage) {
    instance.dummyContactStorage = dummyContactStorage;
  }

  public static void injectUsecaseHandler(PubNubFCMService instance,
      UsecaseHandler usecaseHandler) {
    instance.usecaseHandler = usecaseHandler;
  }

  public static void injectInsertAndUpdateContactUsecase(PubNubFCMService instance,
      InsertAndUpdateContactUsecase insertAndUpdateContactUsecase) {
    instance.insertAndUpdateContactUsecase = insertAndUpdateContactUsecase;
  }

  public static void injectFeatureFlag(PubNubFCMService instance, FeatureFlag featureFlag) {
    instance.featureFlag = featureFlag;
  }

  public static void injectContactMapper(PubNubFCMService instance, ContactMapper contactMapper) {
    instance.contactMapper = contactMapper;
  }

  public static void injectRefreshTokenAction(PubNubFCMService instance,
      RefreshTokenAction refreshTokenAction) {
    instance.refreshTokenAction = refreshTokenAction;
  }

  public static void injectEdgeService(PubNubFCMService instance, EdgeService edgeService) {
    instance.edgeService = edgeService;
  }

  public static void injectTextingRepository(PubNubFCMService instance,
      TextingRepository textingRepository) {
    instance.textingRepository = textingRepository;
  }

  public static void injectContactRepository(PubNubFCMService instance,
      ContactRepository contactRepository) {
    instance.contactRepository = contactRepository;
  }

  /**
   * The parameter trackEventData is stored in the field of the same name, whose type is
   * TrackEventDataCase.
   */
  public static void injectTrackEventData(PubNubFCMService instance,
      TrackEventDataCase trackEventData) {
    instance.trackEventData = trackEventData;
  }
}
