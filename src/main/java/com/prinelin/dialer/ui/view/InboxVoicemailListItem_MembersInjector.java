/*
 * Assigns the row's four injected fields from four providers. injectMembers calls each provider's
 * get once per row, in declaration order, and passes the result to the matching static setter.
 * Whether rows share an instance depends on what each provider returns.
 */
package com.prinelin.dialer.ui.view;

import com.prinelin.dialer.service.CNameLoader;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.util.ApiCallHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the fields of InboxVoicemailListItem, one provider per field; the row's constructor runs it through the
 * activity component's inject.
 */
public final class InboxVoicemailListItem_MembersInjector implements MembersInjector<InboxVoicemailListItem> {
  private final Provider<UserDataHelper> userDataHelperProvider;

  private final Provider<PhoneHelper> phoneHelperProvider;

  private final Provider<CNameLoader> userNameLoaderProvider;

  private final Provider<ApiCallHelper> apiCallHelperProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until injectMembers runs.
   */
  public InboxVoicemailListItem_MembersInjector(Provider<UserDataHelper> userDataHelperProvider, Provider<PhoneHelper> phoneHelperProvider, Provider<CNameLoader> userNameLoaderProvider, Provider<ApiCallHelper> apiCallHelperProvider) {
    this.userDataHelperProvider = userDataHelperProvider;
    this.phoneHelperProvider = phoneHelperProvider;
    this.userNameLoaderProvider = userNameLoaderProvider;
    this.apiCallHelperProvider = apiCallHelperProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<InboxVoicemailListItem> create(Provider<UserDataHelper> userDataHelperProvider, Provider<PhoneHelper> phoneHelperProvider, Provider<CNameLoader> userNameLoaderProvider, Provider<ApiCallHelper> apiCallHelperProvider) {
    return new InboxVoicemailListItem_MembersInjector(userDataHelperProvider, phoneHelperProvider, userNameLoaderProvider, apiCallHelperProvider);
  }

  /**
   * A provider that throws stops the injection part-way: the fields set so far stay assigned and
   * the rest stay null.
   */
  @Override
  public void injectMembers(InboxVoicemailListItem instance) {
    injectUserDataHelper(instance, userDataHelperProvider.get());
    injectPhoneHelper(instance, phoneHelperProvider.get());
    injectUserNameLoader(instance, userNameLoaderProvider.get());
    injectApiCallHelper(instance, apiCallHelperProvider.get());
  }

  /**
   * These setters write the row's fields directly, which works only because those fields are not
   * private.
   */
  public static void injectUserDataHelper(InboxVoicemailListItem instance, UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectPhoneHelper(InboxVoicemailListItem instance, PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }

  public static void injectUserNameLoader(InboxVoicemailListItem instance, CNameLoader userNameLoader) {
    instance.userNameLoader = userNameLoader;
  }

  public static void injectApiCallHelper(InboxVoicemailListItem instance, ApiCallHelper apiCallHelper) {
    instance.apiCallHelper = apiCallHelper;
  }
}
