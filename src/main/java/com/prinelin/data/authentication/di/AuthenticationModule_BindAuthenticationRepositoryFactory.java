/*
 * Dagger factory that builds the AuthRepository by handing the API, context, shared data and WAF
 * token provider to AuthenticationModule.bindAuthenticationRepository.
 */
package com.prinelin.data.authentication.di;

import android.content.Context;

import com.amazonaws.waf.mobilesdk.token.WAFTokenProvider;
import com.common.dacmobile.SharedData;
import com.prinelin.data.authentication.AuthRepository;
import com.prinelin.data.authentication.remote.AuthenticationApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class AuthenticationModule_BindAuthenticationRepositoryFactory implements Provider {
  public static AuthRepository bindAuthenticationRepository(AuthenticationModule instance,
      AuthenticationApi api, Context context, SharedData sharedData, WAFTokenProvider wafTokenProvider) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.bindAuthenticationRepository(api, context, sharedData, wafTokenProvider));
  }
}
