/*
 * Creates LDFeatureFlag from a single UserDataHelper provider. get() reads the provider and calls
 * the constructor through newInstance.
 */
package com.prinelin.dialer.service.featureflag;

import com.prinelin.dialer.service.UserDataHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LDFeatureFlag_Factory implements Factory<LDFeatureFlag> {
  public final Provider<UserDataHelper> userDataHelperProvider;

  public LDFeatureFlag_Factory(Provider<UserDataHelper> userDataHelperProvider) {
    this.userDataHelperProvider = userDataHelperProvider;
  }

  @Override
  public LDFeatureFlag get() {
    // Nothing is cached here, so each get() builds a new LDFeatureFlag. The factory itself does
    // not enforce the @Singleton annotation.
    return newInstance(userDataHelperProvider.get());
  }

  public static LDFeatureFlag_Factory create(Provider<UserDataHelper> userDataHelperProvider) {
    return new LDFeatureFlag_Factory(userDataHelperProvider);
  }

  public static LDFeatureFlag newInstance(UserDataHelper userDataHelper) {
    return new LDFeatureFlag(userDataHelper);
  }
}
