/*
 * Seven static setters, each writing one package-private field of PubNubAuthCommand directly. Each
 * one replaces whatever the field held before, and none checks for null. Because the fields are
 * written by name, the command must keep these field names and stay in the same package. Every
 * field should be set before the command runs, since the setters are the only place these values
 * are assigned.
 */
package com.prinelin.dialer.service.command;

import android.app.Application;

import com.common.dacmobile.CoreService;
import com.common.dacmobile.SharedData;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.featureflag.FeatureFlag;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.util.RxPreferences;

import dagger.MembersInjector;

public abstract class PubNubAuthCommand_MembersInjector implements MembersInjector<PubNubAuthCommand> {
  public static void injectApp(PubNubAuthCommand instance, Application app) {
    instance.app = app;
  }

  public static void injectPreferences(PubNubAuthCommand instance, RxPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectSharedData(PubNubAuthCommand instance, SharedData sharedData) {
    instance.sharedData = sharedData;
  }

  public static void injectUserDataHelper(PubNubAuthCommand instance, UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectPhoneHelper(PubNubAuthCommand instance, PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }

  public static void injectFeatureFlag(PubNubAuthCommand instance, FeatureFlag featureFlag) {
    instance.featureFlag = featureFlag;
  }

  public static void injectCoreService(PubNubAuthCommand instance, CoreService coreService) {
    instance.coreService = coreService;
  }
}
