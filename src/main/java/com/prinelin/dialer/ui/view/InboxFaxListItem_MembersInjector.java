/*
 * Holds a provider for each of InboxFaxListItem's six injected fields. On injectMembers it takes a
 * value from each provider and writes it into the matching field. The create method and the public
 * constructor build identical injectors, and each static setter fills one field and can be used
 * alone. userNameLoaderProvider supplies a CNameLoader for the userNameLoader field.
 */
package com.prinelin.dialer.ui.view;

import com.prinelin.dialer.service.CNameLoader;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.util.ApiCallHelper;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the fields of InboxFaxListItem, one provider per field; the row's constructor runs it through the
 * activity component's inject.
 */
public final class InboxFaxListItem_MembersInjector implements MembersInjector<InboxFaxListItem> {
  /**
   * The provider fields follow the constructor's argument order, which is also the order in which
   * injectMembers fills them.
   */
  private final Provider<CNameLoader> userNameLoaderProvider;

  private final Provider<ApiCallHelper> apiCallHelperProvider;

  private final Provider<UserDataHelper> userDataHelperProvider;

  private final Provider<PhoneHelper> phoneHelperProvider;

  private final Provider<ContactHelper> contactHelperProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  /**
   * Stores the providers only; none is asked for a value until injectMembers runs.
   */
  public InboxFaxListItem_MembersInjector(Provider<CNameLoader> userNameLoaderProvider, Provider<ApiCallHelper> apiCallHelperProvider, Provider<UserDataHelper> userDataHelperProvider, Provider<PhoneHelper> phoneHelperProvider, Provider<ContactHelper> contactHelperProvider, Provider<RxPermissions> rxPermissionsProvider) {
    this.userNameLoaderProvider = userNameLoaderProvider;
    this.apiCallHelperProvider = apiCallHelperProvider;
    this.userDataHelperProvider = userDataHelperProvider;
    this.phoneHelperProvider = phoneHelperProvider;
    this.contactHelperProvider = contactHelperProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  /**
   * Static factory with the same arguments as the constructor, returning the injector typed as a
   * MembersInjector.
   */
  public static MembersInjector<InboxFaxListItem> create(Provider<CNameLoader> userNameLoaderProvider, Provider<ApiCallHelper> apiCallHelperProvider, Provider<UserDataHelper> userDataHelperProvider, Provider<PhoneHelper> phoneHelperProvider, Provider<ContactHelper> contactHelperProvider, Provider<RxPermissions> rxPermissionsProvider) {
    return new InboxFaxListItem_MembersInjector(userNameLoaderProvider, apiCallHelperProvider, userDataHelperProvider, phoneHelperProvider, contactHelperProvider, rxPermissionsProvider);
  }

  /**
   * A null instance fails at the first setter, before any other field is written.
   */
  @Override
  public void injectMembers(InboxFaxListItem instance) {
    // get is called once per provider on each call, filling all six fields in declaration order.
    // Whether rows share a value follows how each type is bound.
    injectUserNameLoader(instance, userNameLoaderProvider.get());
    injectApiCallHelper(instance, apiCallHelperProvider.get());
    injectUserDataHelper(instance, userDataHelperProvider.get());
    injectPhoneHelper(instance, phoneHelperProvider.get());
    injectContactHelper(instance, contactHelperProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
  }

  /**
   * Each setter writes a package-visible field of the row directly and does not check for null.
   */
  public static void injectUserNameLoader(InboxFaxListItem instance, CNameLoader userNameLoader) {
    instance.userNameLoader = userNameLoader;
  }

  public static void injectApiCallHelper(InboxFaxListItem instance, ApiCallHelper apiCallHelper) {
    instance.apiCallHelper = apiCallHelper;
  }

  public static void injectUserDataHelper(InboxFaxListItem instance, UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectPhoneHelper(InboxFaxListItem instance, PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }

  public static void injectContactHelper(InboxFaxListItem instance, ContactHelper contactHelper) {
    instance.contactHelper = contactHelper;
  }

  public static void injectRxPermissions(InboxFaxListItem instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
