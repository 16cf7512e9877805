/*
 * Sets each injected field of a CNameLoader directly from the supplied value, with one static
 * method per field and no checks. The getCallerNamePipe parameter is a raw ActionPipe, so nothing
 * here checks that it carries GetCallerNameCommand, even though the field is declared that way.
 * The fields must stay non-private and in this package for these assignments to compile.
 */
package com.prinelin.dialer.service;

import android.app.Application;

import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.ui.util.ApiCallHelper;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.util.RxPreferences;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;

public abstract class CNameLoader_MembersInjector implements MembersInjector<CNameLoader> {
  public static void injectContactHelper(CNameLoader instance, ContactHelper contactHelper) {
    instance.contactHelper = contactHelper;
  }

  public static void injectPhoneHelper(CNameLoader instance, PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }

  public static void injectApp(CNameLoader instance, Application app) {
    instance.app = app;
  }

  public static void injectPrefs(CNameLoader instance, RxPreferences prefs) {
    instance.prefs = prefs;
  }

  public static void injectUserDataHelper(CNameLoader instance, UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectGetCallerNamePipe(CNameLoader instance,
      ActionPipe getCallerNamePipe) {
    instance.getCallerNamePipe = getCallerNamePipe;
  }

  public static void injectApiCallHelper(CNameLoader instance, ApiCallHelper apiCallHelper) {
    instance.apiCallHelper = apiCallHelper;
  }

  public static void injectContactRepository(CNameLoader instance,
      ContactRepository contactRepository) {
    instance.contactRepository = contactRepository;
  }
}
