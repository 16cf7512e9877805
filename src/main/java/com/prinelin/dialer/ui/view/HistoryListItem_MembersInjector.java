/*
 * Fills the six injectable fields of a HistoryListItem, with one provider per field. injectMembers
 * pulls a value from each provider in declaration order and passes it to a matching static setter,
 * which writes the field directly. Two of the providers supply ApiCallHelper values, one for
 * callApiHelper and one for apiCallHelper. They are separate providers, so whether the two fields
 * share an instance depends on what each one supplies.
 */
package com.prinelin.dialer.ui.view;

import com.prinelin.dialer.service.CNameLoader;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.util.ApiCallHelper;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryListItem_MembersInjector implements MembersInjector<HistoryListItem> {
  private final Provider<ApiCallHelper> callApiHelperProvider;

  private final Provider<UserDataHelper> userDataHelperProvider;

  private final Provider<PhoneHelper> phoneHelperProvider;

  private final Provider<CNameLoader> userNameLoaderProvider;

  private final Provider<ContactHelper> contactHelperProvider;

  private final Provider<ApiCallHelper> apiCallHelperProvider;

  /**
   * Stores the providers without calling them; nothing is fetched until injectMembers runs.
   */
  public HistoryListItem_MembersInjector(Provider<ApiCallHelper> callApiHelperProvider,
      Provider<UserDataHelper> userDataHelperProvider, Provider<PhoneHelper> phoneHelperProvider,
      Provider<CNameLoader> userNameLoaderProvider, Provider<ContactHelper> contactHelperProvider,
      Provider<ApiCallHelper> apiCallHelperProvider) {
    this.callApiHelperProvider = callApiHelperProvider;
    this.userDataHelperProvider = userDataHelperProvider;
    this.phoneHelperProvider = phoneHelperProvider;
    this.userNameLoaderProvider = userNameLoaderProvider;
    this.contactHelperProvider = contactHelperProvider;
    this.apiCallHelperProvider = apiCallHelperProvider;
  }

  /**
   * Takes arguments in the same order as the constructor. The two ApiCallHelper providers are told
   * apart only by position, the first for callApiHelper and the last for apiCallHelper, so
   * swapping them would still type-check.
   */
  public static MembersInjector<HistoryListItem> create(
      Provider<ApiCallHelper> callApiHelperProvider,
      Provider<UserDataHelper> userDataHelperProvider, Provider<PhoneHelper> phoneHelperProvider,
      Provider<CNameLoader> userNameLoaderProvider, Provider<ContactHelper> contactHelperProvider,
      Provider<ApiCallHelper> apiCallHelperProvider) {
    return new HistoryListItem_MembersInjector(callApiHelperProvider, userDataHelperProvider, phoneHelperProvider, userNameLoaderProvider, contactHelperProvider, apiCallHelperProvider);
  }

  /**
   * get is called on all six providers for every row injected, so two rows mean two requests to
   * each provider.
   */
  @Override
  public void injectMembers(HistoryListItem instance) {
    injectCallApiHelper(instance, callApiHelperProvider.get());
    injectUserDataHelper(instance, userDataHelperProvider.get());
    injectPhoneHelper(instance, phoneHelperProvider.get());
    injectUserNameLoader(instance, userNameLoaderProvider.get());
    injectContactHelper(instance, contactHelperProvider.get());
    injectApiCallHelper(instance, apiCallHelperProvider.get());
  }

  /**
   * The static setters can be used alone, for example to set one field with a ready value without
   * any provider.
   */
  public static void injectCallApiHelper(HistoryListItem instance, ApiCallHelper callApiHelper) {
    instance.callApiHelper = callApiHelper;
  }

  public static void injectUserDataHelper(HistoryListItem instance,
      UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectPhoneHelper(HistoryListItem instance, PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }

  public static void injectUserNameLoader(HistoryListItem instance, CNameLoader userNameLoader) {
    instance.userNameLoader = userNameLoader;
  }

  public static void injectContactHelper(HistoryListItem instance, ContactHelper contactHelper) {
    instance.contactHelper = contactHelper;
  }

  public static void injectApiCallHelper(HistoryListItem instance, ApiCallHelper apiCallHelper) {
    instance.apiCallHelper = apiCallHelper;
  }
}
