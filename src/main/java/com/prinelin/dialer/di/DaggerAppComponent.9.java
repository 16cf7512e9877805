package com.prinelin.dialer.di;

import android.app.Application;
import android.content.Context;
import android.hardware.SensorManager;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.di.modules.AppModule_ProvideDownloadManagerFactory;
import com.prinelin.dialer.di.modules.AppModule_ProvideInputMethodManagerFactory;
import com.prinelin.dialer.di.modules.CacheModule_ProvideInMemoryCacheFactory;
import com.prinelin.dialer.di.modules.CacheModule_ProvidePersistCacheFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideEnableAutoreplyCommandFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideGetTextingEnabledCommandFactory;
import com.prinelin.dialer.di.modules.DataModule_ProvideCallApiHelperFactory;
import com.prinelin.dialer.di.modules.DataModule_ProvidePubNubEDGEHelperFactory;
import com.prinelin.dialer.di.modules.HelperModule_ProvideRxSensorManagerFactory;
import com.prinelin.dialer.di.modules.HelperModule_ProvideSensorManagerFactory;
import com.prinelin.dialer.di.modules.HelperModule_ProvideVibratorFactory;
import com.prinelin.dialer.di.modules.JanetModule_ProvideCommandServiceFactory;
import com.prinelin.dialer.di.modules.ServiceModule_ProvideInstantResponseServiceFactory;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.brandmanagement.SquatchManager;
import dagger.internal.Provider;
import io.techery.janet.Janet;

import retrofit2.Retrofit;

public final class DaggerAppComponent {
  public static final class AppComponentImpl implements AppComponent {
    /**
     * This self-reference is passed to each SwitchingProvider so it can reach the component's
     * modules and providers.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Hands out dependencies by numeric id; ids are grouped by hundreds into get0, get1, ...
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      /**
       * The id is fixed at construction, so each instance always resolves the same binding.
       */
      private final int id;

      /**
       * The component reference is kept so bindings can read module fields and other providers
       * when get() is called.
       */
      SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.id = id;
      }

      /**
       * The (T) casts are erased at runtime, so a caller that asks for the wrong type for an id
       * gets a ClassCastException where it uses the result, not inside this class.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The integer division picks the bucket, e.g. id 105 gives 105 / 100 = 1 and goes to get1.
        // Java truncates toward zero, so every id from -99 to 99 lands in case 0.
        switch (id / 100) {
          case 0:
          return get0();
          case 1:
          return get1();
          default:
          // Ids of 200 or more have no bucket here. Adding such an id needs a new case and a
          // matching getN method, or get() fails with this error.
          throw new AssertionError(id);
        }
      }

      /**
       * Only ids 100 to 113 are mapped. Any other id in the 100s reaches the default branch and
       * fails.
       */
      private T get1() {
        switch (id) {
          case 100: // com.prinelin.dialer.di.modules.CachedPipeModule_ProvideGetTextingEnabledCommandFactory
          // Dependencies are fetched through the component's providers each time get() runs, so
          // those provider fields must be set before this provider is first used.
          return (T) CachedPipeModule_ProvideGetTextingEnabledCommandFactory.provideGetTextingEnabledCommand(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 101: // com.prinelin.dialer.di.modules.CachedPipeModule_ProvideEnableAutoreplyCommandFactory
          return (T) CachedPipeModule_ProvideEnableAutoreplyCommandFactory.provideEnableAutoreplyCommand(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 102: // com.prinelin.dialer.util.brandmanagement.SquatchManager
          // This needs nothing from the component and builds a new instance on every call to
          // get().
          return (T) new SquatchManager();

          case 103: // com.prinelin.dialer.di.modules.DataModule_ProvideCallApiHelperFactory
          return (T) DataModule_ProvideCallApiHelperFactory.provideCallApiHelper(appComponentImpl.dataModule, (Application) appComponentImpl.provideApplicationProvider.get(), (UserDataHelper) appComponentImpl.provideUserManagerProvider.get(), (PhoneHelper) appComponentImpl.providePhoneHelperProvider.get());

          case 104: // com.prinelin.dialer.di.modules.JanetModule_ProvideCommandServiceFactory
          return (T) JanetModule_ProvideCommandServiceFactory.provideCommandService(appComponentImpl.janetModule, (Context) appComponentImpl.provideContextProvider.get());

          case 105: // com.prinelin.dialer.di.modules.HelperModule_ProvideRxSensorManagerFactory
          // Id 105 depends on id 106 through provideSensorManagerProvider. The numeric order of
          // ids does not follow dependency order.
          return (T) HelperModule_ProvideRxSensorManagerFactory.provideRxSensorManager(appComponentImpl.helperModule, (SensorManager) appComponentImpl.provideSensorManagerProvider.get());

          case 106: // com.prinelin.dialer.di.modules.HelperModule_ProvideSensorManagerFactory
          return (T) HelperModule_ProvideSensorManagerFactory.provideSensorManager(appComponentImpl.helperModule, (GHMApplication) appComponentImpl.provideGHMApplicationProvider.get());

          case 107: // com.prinelin.dialer.di.modules.HelperModule_ProvideVibratorFactory
          return (T) HelperModule_ProvideVibratorFactory.provideVibrator(appComponentImpl.helperModule, (GHMApplication) appComponentImpl.provideGHMApplicationProvider.get());

          case 108: // com.prinelin.dialer.di.modules.AppModule_ProvideInputMethodManagerFactory
          return (T) AppModule_ProvideInputMethodManagerFactory.provideInputMethodManager(appComponentImpl.appModule, (Context) appComponentImpl.provideContextProvider.get());

          case 109: // com.prinelin.dialer.di.modules.AppModule_ProvideDownloadManagerFactory
          return (T) AppModule_ProvideDownloadManagerFactory.provideDownloadManager(appComponentImpl.appModule, (Context) appComponentImpl.provideContextProvider.get());

          case 110: // com.prinelin.dialer.di.modules.DataModule_ProvidePubNubEDGEHelperFactory
          return (T) DataModule_ProvidePubNubEDGEHelperFactory.providePubNubEDGEHelper(appComponentImpl.dataModule, (Application) appComponentImpl.provideApplicationProvider.get());

          case 111: // com.prinelin.dialer.di.modules.ServiceModule_ProvideInstantResponseServiceFactory
          return (T) ServiceModule_ProvideInstantResponseServiceFactory.provideInstantResponseService(appComponentImpl.serviceModule, (Retrofit) appComponentImpl.provideCoreRetrofitProvider.get());

          case 112: // com.prinelin.dialer.di.modules.CacheModule_ProvideInMemoryCacheFactory
          // Only the module is passed in, so this entry does not depend on any other provider.
          return (T) CacheModule_ProvideInMemoryCacheFactory.provideInMemoryCache(appComponentImpl.cacheModule);

          case 113: // com.prinelin.dialer.di.modules.CacheModule_ProvidePersistCacheFactory
          return (T) CacheModule_ProvidePersistCacheFactory.providePersistCache(appComponentImpl.cacheModule, (RxPreferences) appComponentImpl.providePreferencesProvider.get());

          default:
          throw new AssertionError(id);
        }
      }
    }
  }
}
