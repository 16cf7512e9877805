/*
 * Injects an RxPermissions instance into a ContactAddEditView for Dagger. create only wraps the
 * provider. Each injectMembers call takes one value from the provider and passes it to the static
 * injectRxPermission, which writes the field directly.
 */
package com.prinelin.dialer.ui.view.contacts;

import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ContactAddEditView_MembersInjector implements MembersInjector<ContactAddEditView> {
  private final Provider<RxPermissions> rxPermissionProvider;

  public ContactAddEditView_MembersInjector(Provider<RxPermissions> rxPermissionProvider) {
    this.rxPermissionProvider = rxPermissionProvider;
  }

  public static MembersInjector<ContactAddEditView> create(
      Provider<RxPermissions> rxPermissionProvider) {
    return new ContactAddEditView_MembersInjector(rxPermissionProvider);
  }

  @Override
  public void injectMembers(ContactAddEditView instance) {
    // A new get() runs on every injection; the provider's binding decides whether the same
    // instance comes back each time.
    injectRxPermission(instance, rxPermissionProvider.get());
  }

  public static void injectRxPermission(ContactAddEditView instance, RxPermissions rxPermission) {
    instance.rxPermission = rxPermission;
  }
}
