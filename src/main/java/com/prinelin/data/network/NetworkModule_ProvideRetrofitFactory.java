/*
 * Dagger factory that returns NetworkModule's Retrofit for the given Application; a null from the
 * module raises a NullPointerException rather than being passed on.
 */
package com.prinelin.data.network;

import android.app.Application;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public abstract class NetworkModule_ProvideRetrofitFactory implements Provider {
  public static Retrofit provideRetrofit(NetworkModule instance,
      Application context) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(context));
  }
}
