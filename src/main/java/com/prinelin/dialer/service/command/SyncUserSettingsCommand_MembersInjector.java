/*
 * Assigns each injected field of SyncUserSettingsCommand (app, phoneHelper, userDataHelper and
 * janet) through one static method apiece; run reads all four, so they must be set first.
 */
package com.prinelin.dialer.service.command;

import android.app.Application;

import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;

import dagger.MembersInjector;

import io.techery.janet.Janet;

/**
 * Each method only assigns its field, so calling it again replaces the earlier dependency.
 */
public abstract class SyncUserSettingsCommand_MembersInjector implements MembersInjector<SyncUserSettingsCommand> {
  public static void injectApp(SyncUserSettingsCommand instance, Application app) {
    instance.app = app;
  }

  public static void injectPhoneHelper(SyncUserSettingsCommand instance, PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }

  public static void injectUserDataHelper(SyncUserSettingsCommand instance,
      UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectJanet(SyncUserSettingsCommand instance, Janet janet) {
    instance.janet = janet;
  }
}
