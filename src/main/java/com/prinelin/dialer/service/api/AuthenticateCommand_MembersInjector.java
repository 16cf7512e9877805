/*
 * Supplies an AuthenticateCommand with its collaborators by writing each argument into the
 * matching field of the given instance. The methods share no state and can run in any order. A
 * null is stored unchecked, and a repeated call replaces the earlier value.
 */
package com.prinelin.dialer.service.api;

import android.app.Application;

import com.common.dacmobile.AuthService;
import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.repository.conversations.ConversationsRepository;
import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.service.HistoryCallCache;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.util.RxPreferences;

import dagger.MembersInjector;

/**
 * Only static setters live here, so the class is used without being instantiated.
 */
public abstract class AuthenticateCommand_MembersInjector implements MembersInjector<AuthenticateCommand> {
  public static void injectApp(AuthenticateCommand instance, Application app) {
    instance.app = app;
  }

  public static void injectRxPreferences(AuthenticateCommand instance, RxPreferences rxPreferences) {
    instance.rxPreferences = rxPreferences;
  }

  public static void injectUserDataHelper(AuthenticateCommand instance,
      UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectHistoryCallCache(AuthenticateCommand instance,
      HistoryCallCache historyCallCache) {
    instance.historyCallCache = historyCallCache;
  }

  /**
   * The AuthService is handed over as is and kept in the command's authService field.
   */
  public static void injectAuthService(AuthenticateCommand instance, AuthService authService) {
    instance.authService = authService;
  }

  public static void injectTextingRepository(AuthenticateCommand instance,
      TextingRepository textingRepository) {
    instance.textingRepository = textingRepository;
  }

  /**
   * The parameter type is ContactRepository while the field is named contactsRepository; the
   * method pairs them by this name.
   */
  public static void injectContactsRepository(AuthenticateCommand instance,
      ContactRepository contactsRepository) {
    instance.contactsRepository = contactsRepository;
  }

  /**
   * This repository is stored directly rather than through Lazy, so it must already be built when
   * this method runs.
   */
  public static void injectConversationsRepository(AuthenticateCommand instance,
      ConversationsRepository conversationsRepository) {
    instance.conversationsRepository = conversationsRepository;
  }
}
