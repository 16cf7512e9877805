/*
 * Builds RefreshTokenAction from five dependencies: the user data helper, VoipHelper, a Janet
 * instance, AuthRepository and TrackEventCase. Each is reached through a Provider stored at
 * construction. get() reads every provider once per call and passes the values to newInstance,
 * which calls the RefreshTokenAction constructor, so each call returns a new action object.
 */
package com.prinelin.dialer.service.api;

import com.prinelin.data.authentication.AuthRepository;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.voip.VoipHelper;
import com.prinelin.domain.tracking.TrackEventCase;

import dagger.internal.Factory;

import io.techery.janet.Janet;

import javax.inject.Provider;

public final class RefreshTokenAction_Factory implements Factory<RefreshTokenAction> {
  public final Provider<UserDataHelper> userDataHelperProvider;

  public final Provider<VoipHelper> voipHelperProvider;

  public final Provider<Janet> janetProvider;

  public final Provider<AuthRepository> authRepositoryProvider;

  public final Provider<TrackEventCase> trackEventCaseProvider;

  /**
   * This only stores the providers and calls none of them. Any failure in building a dependency
   * therefore surfaces later, inside get().
   */
  public RefreshTokenAction_Factory(Provider<UserDataHelper> userDataHelperProvider,
      Provider<VoipHelper> voipHelperProvider, Provider<Janet> janetProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<TrackEventCase> trackEventCaseProvider) {
    this.userDataHelperProvider = userDataHelperProvider;
    this.voipHelperProvider = voipHelperProvider;
    this.janetProvider = janetProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.trackEventCaseProvider = trackEventCaseProvider;
  }

  @Override
  public RefreshTokenAction get() {
    // Values are requested in parameter order, and an exception from one provider skips the rest.
    return newInstance(userDataHelperProvider.get(), voipHelperProvider.get(), janetProvider.get(), authRepositoryProvider.get(), trackEventCaseProvider.get());
  }

  public static RefreshTokenAction_Factory create(Provider<UserDataHelper> userDataHelperProvider,
      Provider<VoipHelper> voipHelperProvider, Provider<Janet> janetProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<TrackEventCase> trackEventCaseProvider) {
    return new RefreshTokenAction_Factory(userDataHelperProvider, voipHelperProvider, janetProvider, authRepositoryProvider, trackEventCaseProvider);
  }

  public static RefreshTokenAction newInstance(UserDataHelper userDataHelper, VoipHelper voipHelper,
      Janet janet, AuthRepository authRepository, TrackEventCase trackEventCase) {
    // No argument is checked, so nulls reach the RefreshTokenAction constructor unchanged.
    return new RefreshTokenAction(userDataHelper, voipHelper, janet, authRepository, trackEventCase);
  }
}
