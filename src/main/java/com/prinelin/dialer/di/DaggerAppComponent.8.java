package com.prinelin.dialer.di;

import android.app.Application;
import android.content.Context;
import com.common.dacmobile.SharedData;
import com.google.gson.Gson;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.di.modules.ApiModule;
import com.prinelin.dialer.di.modules.ApiModule_ProvideAuthApiFactory;
import com.prinelin.dialer.di.modules.ApiModule_ProvideAuthRetrofitFactory;
import com.prinelin.dialer.di.modules.ApiModule_ProvideAutoreplyApiFactory;
import com.prinelin.dialer.di.modules.ApiModule_ProvideBlockNumberApiFactory;
import com.prinelin.dialer.di.modules.ApiModule_ProvideContactSyncRetrofitFactory;
import com.prinelin.dialer.di.modules.ApiModule_ProvideCoreApiFactory;
import com.prinelin.dialer.di.modules.ApiModule_ProvideCoreRetrofitFactory;
import com.prinelin.dialer.di.modules.ApiModule_ProvideEdgeApiFactory;
import com.prinelin.dialer.di.modules.ApiModule_ProvideEdgeRetrofitFactory;
import com.prinelin.dialer.di.modules.ApiModule_ProvideGsonFactory;
import com.prinelin.dialer.di.modules.ApiModule_ProvideOkHttpFactory;
import com.prinelin.dialer.di.modules.ApiModule_ProvideTextingApiFactory;
import com.prinelin.dialer.di.modules.ApiModule_ProvideThirdPartyApiFactory;
import com.prinelin.dialer.di.modules.ApiModule_ProvideUnifiedConversationsRetrofitFactory;
import com.prinelin.dialer.di.modules.ApiModule_ProvideUnifiedInboxApiFactory;
import com.prinelin.dialer.di.modules.ApiModule_ProvideVoiceMailGreetingApiFactory;
import com.prinelin.dialer.di.modules.AppModule;
import com.prinelin.dialer.di.modules.AppModule_ProvideApplicationFactory;
import com.prinelin.dialer.di.modules.AppModule_ProvideAudioManagerFactory;
import com.prinelin.dialer.di.modules.AppModule_ProvideContentResolverFactory;
import com.prinelin.dialer.di.modules.AppModule_ProvideContextFactory;
import com.prinelin.dialer.di.modules.AppModule_ProvideGHMApplicationFactory;
import com.prinelin.dialer.di.modules.AppModule_ProvideNotificationManagerFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideAuthenticateActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideContactSyncActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideContactsCommandFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideContactsDetailsCommandFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideCreatePSTNCallActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideDeleteBlockNumberActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideDeleteCallDestinationActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideDeleteGreetingActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideGetActiveGreetingActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideGetAutoreplyActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideGetBlockNumberListActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideGetCallForwardingActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideGetCallHistoryCommandFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideGetCallerNameCommandFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideGetContactsCommandFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideGetContactsFromTimeActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideGetEditContactUriCommandFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideGetExtensionActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideGetMessagesListForTheUnifiedViewFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideGetSmsListActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideGetUserBannersActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideGetUserDetailsActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideGetUserOnboardingProgressActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideLoadFullUserDataCommandFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideLoadFullUserDetailsCommandFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideLoadMediaCommandFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideLoadVideoThumbnailCommandFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideLogoutUserActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvidePipesFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvidePubNubAuthCommandFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideRefreshTokenActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideRestorePasswordCommandFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideSaveAutoreplyActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideSaveBlockNumberActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideSaveCallDestinationActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideSaveCallForwardingActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideSavePushSettingsActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideSaveSyncAccessPointsFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideSaveUserDetailsActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideSetDefaultCustomGreetingFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideSetUserOnboardingProgressActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideSyncUserSettingsCommandFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideUpdateUserBannerActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideUpdateUserContactSettingsActionFactory;
import com.prinelin.dialer.di.modules.CachedPipeModule_ProvideUploadGreetingActionFactory;
import com.prinelin.dialer.di.modules.DataModule;
import com.prinelin.dialer.di.modules.DataModule_ProvideCallForwardingHelperFactory;
import com.prinelin.dialer.di.modules.DataModule_ProvideExecutorServiceFactory;
import com.prinelin.dialer.di.modules.DataModule_ProvideGreetingHelperFactory;
import com.prinelin.dialer.di.modules.DataModule_ProvideNetworkHelperFactory;
import com.prinelin.dialer.di.modules.DataModule_ProvidePreferencesFactory;
import com.prinelin.dialer.di.modules.DataModule_ProvidePubNubHelperFactory;
import com.prinelin.dialer.di.modules.DataModule_ProvideSharedDataFactory;
import com.prinelin.dialer.di.modules.DataModule_ProvideUserManagerFactory;
import com.prinelin.dialer.di.modules.FeatureFlagModule;
import com.prinelin.dialer.di.modules.FeatureFlagModule_ProvideFeatureFlagFactory;
import com.prinelin.dialer.di.modules.HelperModule;
import com.prinelin.dialer.di.modules.HelperModule_ChatAudioStateMediatorFactory;
import com.prinelin.dialer.di.modules.HelperModule_ProvideContactHelperFactory;
import com.prinelin.dialer.di.modules.HelperModule_ProvidePhoneHelperFactory;
import com.prinelin.dialer.di.modules.HelperModule_ProvideVoipHelperFactory;
import com.prinelin.dialer.di.modules.HelperModule_ProvideVoipNotificationHelperFactory;
import com.prinelin.dialer.di.modules.HelperModule_ProvideVoipPubNubHeperFactory;
import com.prinelin.dialer.di.modules.JanetModule;
import com.prinelin.dialer.di.modules.JanetModule_ProvideJanetFactory;
import com.prinelin.dialer.di.modules.RootModule;
import com.prinelin.dialer.di.modules.RootModule_ProvideGsonFactory;
import com.prinelin.dialer.di.modules.ServiceModule;
import com.prinelin.dialer.di.modules.ServiceModule_ContactDaoFactory;
import com.prinelin.dialer.di.modules.ServiceModule_ProvideHistoryCallCacheFactory;
import com.prinelin.dialer.di.modules.ServiceModule_ProvideHistoryDaoFactory;
import com.prinelin.dialer.di.modules.ServiceModule_ProvideInboxMessageDaoFactory;
import com.prinelin.dialer.di.modules.ServiceModule_ProvideMassageDatabaseFactory;
import com.prinelin.dialer.di.modules.ServiceModule_ProvideMessageDataDaoFactory;
import com.prinelin.dialer.di.modules.ServiceModule_ProvidePubNubEventServiceFactory;
import com.prinelin.dialer.di.modules.ServiceModule_UnifiedConversationsDaoFactory;
import com.prinelin.dialer.repository.contacts.ContactRepositoryImpl_Factory;
import com.prinelin.dialer.repository.conversations.ConversationsRepositoryImpl;
import com.prinelin.dialer.repository.inbox.InboxRepository;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.LogoutUserAction;
import com.prinelin.dialer.service.database.AppRoomDatabase;
import com.prinelin.dialer.service.database.ContactDao;
import com.prinelin.dialer.service.database.InboxMessageDao;
import com.prinelin.dialer.service.database.UnifiedConversationsDao;
import com.prinelin.dialer.service.featureflag.FeatureFlag;
import com.prinelin.dialer.util.ConnectivityUtil;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.experiencemanagement.QualtricsManager;
import com.prinelin.dialer.util.featuremanagement.SharePrefToggleCache;
import com.prinelin.dialer.util.featuremanagement.UnifiedViewFlag;
import com.prinelin.dialer.util.featuremanagement.UnleashManager;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the application-wide object graph. All bindings are reached through AppComponentImpl and
 * its SwitchingProvider.
 */
public final class DaggerAppComponent {

  public static final class AppComponentImpl implements AppComponent {
    /**
     * A self-reference handed to each SwitchingProvider, so every case resolves its dependencies
     * against this one component instance.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * The non-final Provider fields start out null. SwitchingProvider reads them at call time, so
     * any case that dereferences one before it is assigned throws NullPointerException.
     */
    private Provider qualtricsManagerProvider;

    private Provider provideUserManagerProvider;

    /**
     * Module instances are final and passed to the static factory methods, which call the module's
     * own provide method for each binding.
     */
    private final RootModule rootModule;

    private Provider provideApplicationProvider;

    private Provider provideContextProvider;

    /**
     * Yields a Gson built by RootModule (case 3). It is distinct from provideGsonProvider2, which
     * comes from ApiModule.
     */
    private Provider provideGsonProvider;

    private Provider provideSharedDataProvider;

    private Provider providePreferencesProvider;

    private Provider provideJanetProvider;

    private final AppModule appModule;

    private final CachedPipeModule cachedPipeModule;

    private final DataModule dataModule;

    private final JanetModule janetModule;

    private Provider provideGHMApplicationProvider;

    private Provider provideLogoutUserActionProvider;

    private Provider provideRefreshTokenActionProvider;

    private Provider unleashManagerProvider;

    private Provider sharePrefToggleCacheProvider;

    private final HelperModule helperModule;

    private final FeatureFlagModule featureFlagModule;

    private Provider provideFeatureFlagProvider;

    private Provider provideAuthRetrofitProvider;

    /**
     * Cast to GsonConverterFactory wherever a Retrofit is built (cases 7, 16, 31, 68, 70), even
     * though its factory is named provideGson. It is not interchangeable with provideGsonProvider,
     * which is cast to Gson.
     */
    private Provider provideGsonProvider2;

    /**
     * Consumed only through DoubleCheck.lazy in the Retrofit cases, so the OkHttp client is not
     * built when a Retrofit is built. It is built only when that Retrofit first asks for it.
     */
    private Provider provideOkHttpProvider;

    private final ApiModule apiModule;

    private Provider provideCoreRetrofitProvider;

    private Provider provideMassageDatabaseProvider;

    private Provider unifiedConversationsDaoProvider;

    private Provider provideUnifiedConversationsRetrofitProvider;

    private Provider provideEdgeRetrofitProvider;

    private Provider provideInboxMessageDaoProvider;

    private Provider contactDaoProvider;

    private final ServiceModule serviceModule;

    // Builds the binding that belongs to the given index.
    public static final class SwitchingProvider<T> implements Provider {
      private final AppComponentImpl appComponentImpl;

      /**
       * Selects the case in get0. Two providers with the same id build the same kind of object.
       */
      private final int id;

      /**
       * Builds a fresh value on every call. Whether a binding is shared depends on how the
       * provider field that wraps this instance is set up, not on anything in this method. The (T)
       * casts are unchecked, so a provider whose id does not match the type its caller expects
       * fails only at the caller's use site, with ClassCastException.
       */
      private T get0() {
        switch (id) {
          case 0:
          return (T) AppModule_ProvideApplicationFactory.provideApplication(appComponentImpl.appModule);

          case 1:
          // Preferences need both the Context (case 2) and the root Gson (case 3). Both are
          // resolved through their provider fields, so those fields must be assigned before this
          // case runs.
          return (T) DataModule_ProvidePreferencesFactory.providePreferences(appComponentImpl.dataModule, (Context) appComponentImpl.provideContextProvider.get(), (Gson) appComponentImpl.provideGsonProvider.get());

          case 2:
          return (T) AppModule_ProvideContextFactory.provideContext(appComponentImpl.appModule);

          case 3:
          // The root Gson depends on Context, so Context must be resolvable before Gson.
          return (T) RootModule_ProvideGsonFactory.provideGson(appComponentImpl.rootModule, (Context) appComponentImpl.provideContextProvider.get());

          case 4:
          return (T) DataModule_ProvideUserManagerFactory.provideUserManager(appComponentImpl.dataModule, (Application) appComponentImpl.provideApplicationProvider.get());

          case 5:
          return (T) ServiceModule_ProvideHistoryCallCacheFactory.provideHistoryCallCache(appComponentImpl.serviceModule, (Application) appComponentImpl.provideApplicationProvider.get());

          case 6:
          return (T) ApiModule_ProvideTextingApiFactory.provideTextingApi(appComponentImpl.apiModule, (Retrofit) appComponentImpl.provideCoreRetrofitProvider.get());

          case 7:
          // The OkHttp client is wrapped in a lazy handle. Building the core Retrofit therefore
          // does not immediately run case 8, which pulls in the refresh-token pipe, Janet and its
          // services.
          return (T) ApiModule_ProvideCoreRetrofitFactory.provideCoreRetrofit(appComponentImpl.apiModule, (Application) appComponentImpl.provideApplicationProvider.get(), DoubleCheck.lazy(appComponentImpl.provideOkHttpProvider), (GsonConverterFactory) appComponentImpl.provideGsonProvider2.get());

          case 8:
          // The client receives both refreshTokenAction() and the refresh-token ActionPipe from
          // case 13. Case 13 needs Janet (case 11), so resolving this case builds Janet and its
          // services first.
          return (T) ApiModule_ProvideOkHttpFactory.provideOkHttp(appComponentImpl.apiModule, appComponentImpl.refreshTokenAction(), (ActionPipe) appComponentImpl.provideRefreshTokenActionProvider.get(), (Gson) appComponentImpl.provideGsonProvider.get(), (Context) appComponentImpl.provideContextProvider.get(), (SharedData) appComponentImpl.provideSharedDataProvider.get());

          case 9:
          return (T) HelperModule_ProvideVoipHelperFactory.provideVoipHelper(appComponentImpl.helperModule, (GHMApplication) appComponentImpl.provideGHMApplicationProvider.get());

          case 10:
          return (T) AppModule_ProvideGHMApplicationFactory.provideGHMApplication(appComponentImpl.appModule);

          case 11:
          // Janet is built from the service set returned by provideServices(). Every
          // CachedPipeModule case below that takes Janet depends on this binding.
          return (T) JanetModule_ProvideJanetFactory.provideJanet(appComponentImpl.janetModule, appComponentImpl.provideServices());

          case 12:
          return (T) DataModule_ProvideSharedDataFactory.provideSharedData(appComponentImpl.dataModule, (Application) appComponentImpl.provideApplicationProvider.get());

          case 13:
          // The pipe comes from Janet, so it exists only after case 11 has produced a Janet.
          return (T) CachedPipeModule_ProvideRefreshTokenActionFactory.provideRefreshTokenAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 14:
          // The ApiModule Gson binding. Its result is read through provideGsonProvider2 as a
          // GsonConverterFactory.
          return (T) ApiModule_ProvideGsonFactory.provideGson(appComponentImpl.apiModule, (Application) appComponentImpl.provideApplicationProvider.get());

          case 15:
          return (T) ApiModule_ProvideEdgeApiFactory.provideEdgeApi(appComponentImpl.apiModule, (Retrofit) appComponentImpl.provideEdgeRetrofitProvider.get());

          case 16:
          // Same lazy OkHttp handle and converter as the core Retrofit, but produced by the edge
          // factory. Each Retrofit case keeps its own lazy handle over the shared OkHttp provider.
          return (T) ApiModule_ProvideEdgeRetrofitFactory.provideEdgeRetrofit(appComponentImpl.apiModule, (Application) appComponentImpl.provideApplicationProvider.get(), DoubleCheck.lazy(appComponentImpl.provideOkHttpProvider), (GsonConverterFactory) appComponentImpl.provideGsonProvider2.get());

          case 17:
          return (T) ServiceModule_ProvideMessageDataDaoFactory.provideMessageDataDao(appComponentImpl.serviceModule, (AppRoomDatabase) appComponentImpl.provideMassageDatabaseProvider.get());

          case 18:
          // The single database binding. The DAO cases (17, 24, 32, 37, 57) each read it through
          // provideMassageDatabaseProvider.
          return (T) ServiceModule_ProvideMassageDatabaseFactory.provideMassageDatabase(appComponentImpl.serviceModule, (Application) appComponentImpl.provideApplicationProvider.get());

          case 19:
          return (T) AppModule_ProvideContentResolverFactory.provideContentResolver(appComponentImpl.appModule, (Context) appComponentImpl.provideContextProvider.get());

          case 20:
          return (T) HelperModule_ProvidePhoneHelperFactory.providePhoneHelper(appComponentImpl.helperModule, (Application) appComponentImpl.provideApplicationProvider.get());

          case 21:
          // Built directly with its constructor rather than through a module, taking preferences
          // and Context.
          return (T) new QualtricsManager((RxPreferences) appComponentImpl.providePreferencesProvider.get(), (Context) appComponentImpl.provideContextProvider.get());

          case 22:
          return (T) CachedPipeModule_ProvideLogoutUserActionFactory.provideLogoutUserAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 23:
          // The repository is created by its factory and then passed through
          // injectContactRepositoryImpl. Any members set there are filled after construction, not
          // inside the constructor.
          return (T) appComponentImpl.injectContactRepositoryImpl(ContactRepositoryImpl_Factory.newInstance((ContactDao) appComponentImpl.contactDaoProvider.get()));

          case 24:
          return (T) ServiceModule_ContactDaoFactory.contactDao(appComponentImpl.serviceModule, (AppRoomDatabase) appComponentImpl.provideMassageDatabaseProvider.get());

          case 25:
          return (T) CachedPipeModule_ProvideContactSyncActionFactory.provideContactSyncAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 26:
          return (T) CachedPipeModule_ProvideDeleteBlockNumberActionFactory.provideDeleteBlockNumberAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 27:
          return (T) CachedPipeModule_ProvideSaveBlockNumberActionFactory.provideSaveBlockNumberAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 28:
          return (T) ApiModule_ProvideBlockNumberApiFactory.provideBlockNumberApi(appComponentImpl.apiModule, (Retrofit) appComponentImpl.provideCoreRetrofitProvider.get());

          case 29:
          // Nine arguments in constructor order. TrackEventDataCase, LogoutUserAction and
          // TrackEventCase are created new on every call, so each repository gets its own
          // instances. The logout ActionPipe (case 22), by contrast, comes from its provider.
          return (T) new ConversationsRepositoryImpl((UserDataHelper) appComponentImpl.provideUserManagerProvider.get(), appComponentImpl.unifiedInboxService(), (UnifiedConversationsDao) appComponentImpl.unifiedConversationsDaoProvider.get(), (QualtricsManager) appComponentImpl.qualtricsManagerProvider.get(), new TrackEventDataCase(), appComponentImpl.authRepository(), (ActionPipe) appComponentImpl.provideLogoutUserActionProvider.get(), new LogoutUserAction(), new TrackEventCase());

          case 30:
          return (T) ApiModule_ProvideUnifiedInboxApiFactory.provideUnifiedInboxApi(appComponentImpl.apiModule, (Retrofit) appComponentImpl.provideUnifiedConversationsRetrofitProvider.get());

          case 31:
          // Uses the unified-conversations Retrofit factory but the same lazy OkHttp and converter
          // as the other Retrofit cases.
          return (T) ApiModule_ProvideUnifiedConversationsRetrofitFactory.provideUnifiedConversationsRetrofit(appComponentImpl.apiModule, (Application) appComponentImpl.provideApplicationProvider.get(), DoubleCheck.lazy(appComponentImpl.provideOkHttpProvider), (GsonConverterFactory) appComponentImpl.provideGsonProvider2.get());

          case 32:
          return (T) ServiceModule_UnifiedConversationsDaoFactory.unifiedConversationsDao(appComponentImpl.serviceModule, (AppRoomDatabase) appComponentImpl.provideMassageDatabaseProvider.get());

          case 33:
          return (T) DataModule_ProvideCallForwardingHelperFactory.provideCallForwardingHelper(appComponentImpl.dataModule, (UserDataHelper) appComponentImpl.provideUserManagerProvider.get(), (RxPreferences) appComponentImpl.providePreferencesProvider.get());

          case 34:
          return (T) ApiModule_ProvideCoreApiFactory.provideCoreApi(appComponentImpl.apiModule, (Retrofit) appComponentImpl.provideCoreRetrofitProvider.get());

          case 35:
          return (T) CachedPipeModule_ProvideGetCallHistoryCommandFactory.provideGetCallHistoryCommand(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 36:
          // coreService() is called here rather than read from a provider field. Whatever it
          // returns is obtained afresh for each repository built.
          return (T) new InboxRepository((UserDataHelper) appComponentImpl.provideUserManagerProvider.get(), (Application) appComponentImpl.provideApplicationProvider.get(), appComponentImpl.coreService(), (InboxMessageDao) appComponentImpl.provideInboxMessageDaoProvider.get(), (RxPreferences) appComponentImpl.providePreferencesProvider.get());

          case 37:
          return (T) ServiceModule_ProvideInboxMessageDaoFactory.provideInboxMessageDao(appComponentImpl.serviceModule, (AppRoomDatabase) appComponentImpl.provideMassageDatabaseProvider.get());

          case 38:
          // Needs the FeatureFlag from case 39, which needs UnleashManager (case 40), which needs
          // SharePrefToggleCache (case 41). Building this resolves that whole chain.
          return (T) new UnifiedViewFlag((UserDataHelper) appComponentImpl.provideUserManagerProvider.get(), (FeatureFlag) appComponentImpl.provideFeatureFlagProvider.get());

          case 39:
          return (T) FeatureFlagModule_ProvideFeatureFlagFactory.provideFeatureFlag(appComponentImpl.featureFlagModule, (UnleashManager) appComponentImpl.unleashManagerProvider.get());

          case 40:
          // A new TrackEventDataCase is created for each UnleashManager built, separate from the
          // ones passed to ConversationsRepositoryImpl.
          return (T) new UnleashManager((Context) appComponentImpl.provideContextProvider.get(), (SharePrefToggleCache) appComponentImpl.sharePrefToggleCacheProvider.get(), new TrackEventDataCase(), (RxPreferences) appComponentImpl.providePreferencesProvider.get());

          case 41:
          // The toggle cache uses the root Gson (case 3), not the ApiModule converter.
          return (T) new SharePrefToggleCache((Context) appComponentImpl.provideContextProvider.get(), (Gson) appComponentImpl.provideGsonProvider.get());

          case 42:
          return (T) CachedPipeModule_ProvideSaveSyncAccessPointsFactory.provideSaveSyncAccessPoints(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 43:
          return (T) DataModule_ProvideExecutorServiceFactory.provideExecutorService(appComponentImpl.dataModule);

          case 44:
          return (T) HelperModule_ProvideContactHelperFactory.provideContactHelper(appComponentImpl.helperModule, (Application) appComponentImpl.provideApplicationProvider.get());

          case 45:
          return (T) DataModule_ProvideGreetingHelperFactory.provideGreetingHelper(appComponentImpl.dataModule, (Application) appComponentImpl.provideApplicationProvider.get());

          case 46:
          return (T) ApiModule_ProvideVoiceMailGreetingApiFactory.provideVoiceMailGreetingApi(appComponentImpl.apiModule, (Retrofit) appComponentImpl.provideCoreRetrofitProvider.get());

          case 47:
          // Takes only the module, with no Retrofit argument.
          return (T) ApiModule_ProvideThirdPartyApiFactory.provideThirdPartyApi(appComponentImpl.apiModule);

          case 48:
          return (T) CachedPipeModule_ProvideLoadMediaCommandFactory.provideLoadMediaCommand(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 49:
          return (T) ApiModule_ProvideAutoreplyApiFactory.provideAutoreplyApi(appComponentImpl.apiModule, (Retrofit) appComponentImpl.provideCoreRetrofitProvider.get());

          case 50:
          return (T) ServiceModule_ProvidePubNubEventServiceFactory.providePubNubEventService(appComponentImpl.serviceModule, (Application) appComponentImpl.provideApplicationProvider.get());

          case 51:
          return (T) AppModule_ProvideNotificationManagerFactory.provideNotificationManager(appComponentImpl.appModule, (Context) appComponentImpl.provideContextProvider.get());

          case 52:
          // Takes only the module and no Janet, unlike the other CachedPipeModule cases.
          return (T) CachedPipeModule_ProvidePipesFactory.providePipes(appComponentImpl.cachedPipeModule);

          case 53:
          return (T) HelperModule_ProvideVoipNotificationHelperFactory.provideVoipNotificationHelper(appComponentImpl.helperModule, (GHMApplication) appComponentImpl.provideGHMApplicationProvider.get());

          case 54:
          // Depends on FeatureFlag, so it also triggers the UnleashManager chain from cases 39 to
          // 41.
          return (T) new ConnectivityUtil((Application) appComponentImpl.provideApplicationProvider.get(), (FeatureFlag) appComponentImpl.provideFeatureFlagProvider.get());

          case 55:
          return (T) CachedPipeModule_ProvideCreatePSTNCallActionFactory.provideCreatePSTNCallAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 56:
          return (T) DataModule_ProvidePubNubHelperFactory.providePubNubHelper(appComponentImpl.dataModule, (Application) appComponentImpl.provideApplicationProvider.get());

          case 57:
          return (T) ServiceModule_ProvideHistoryDaoFactory.provideHistoryDao(appComponentImpl.serviceModule, (AppRoomDatabase) appComponentImpl.provideMassageDatabaseProvider.get());

          case 58:
          return (T) HelperModule_ChatAudioStateMediatorFactory.chatAudioStateMediator(appComponentImpl.helperModule);

          case 59:
          return (T) AppModule_ProvideAudioManagerFactory.provideAudioManager(appComponentImpl.appModule, (Context) appComponentImpl.provideContextProvider.get());

          case 60:
          return (T) DataModule_ProvideNetworkHelperFactory.provideNetworkHelper(appComponentImpl.dataModule);

          case 61:
          return (T) CachedPipeModule_ProvideSyncUserSettingsCommandFactory.provideSyncUserSettingsCommand(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 62:
          return (T) CachedPipeModule_ProvidePubNubAuthCommandFactory.providePubNubAuthCommand(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 63:
          return (T) CachedPipeModule_ProvideSavePushSettingsActionFactory.provideSavePushSettingsAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 64:
          return (T) CachedPipeModule_ProvideGetContactsFromTimeActionFactory.provideGetContactsFromTimeAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 65:
          return (T) CachedPipeModule_ProvideGetUserOnboardingProgressActionFactory.provideGetUserOnboardingProgressAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 66:
          return (T) HelperModule_ProvideVoipPubNubHeperFactory.provideVoipPubNubHeper(appComponentImpl.helperModule, (GHMApplication) appComponentImpl.provideGHMApplicationProvider.get());

          case 67:
          return (T) CachedPipeModule_ProvideLoadFullUserDetailsCommandFactory.provideLoadFullUserDetailsCommand(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 68:
          // The contact-sync Retrofit follows the same pattern as the other Retrofit cases: lazy
          // OkHttp plus the ApiModule converter.
          return (T) ApiModule_ProvideContactSyncRetrofitFactory.provideContactSyncRetrofit(appComponentImpl.apiModule, (Application) appComponentImpl.provideApplicationProvider.get(), DoubleCheck.lazy(appComponentImpl.provideOkHttpProvider), (GsonConverterFactory) appComponentImpl.provideGsonProvider2.get());

          case 69:
          return (T) ApiModule_ProvideAuthApiFactory.provideAuthApi(appComponentImpl.apiModule, (Retrofit) appComponentImpl.provideAuthRetrofitProvider.get());

          case 70:
          // The auth Retrofit also shares the lazy OkHttp provider. Case 69 builds the auth API
          // from it.
          return (T) ApiModule_ProvideAuthRetrofitFactory.provideAuthRetrofit(appComponentImpl.apiModule, (Application) appComponentImpl.provideApplicationProvider.get(), DoubleCheck.lazy(appComponentImpl.provideOkHttpProvider), (GsonConverterFactory) appComponentImpl.provideGsonProvider2.get());

          case 71:
          // Cases from here on each obtain a pipe from Janet through CachedPipeModule. Adding a
          // new pipe means adding a case with a fresh id and a provider created with that same id.
          return (T) CachedPipeModule_ProvideSaveCallForwardingActionFactory.provideSaveCallForwardingAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 72:
          return (T) CachedPipeModule_ProvideGetCallForwardingActionFactory.provideGetCallForwardingAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 73:
          return (T) CachedPipeModule_ProvideGetSmsListActionFactory.provideGetSmsListAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 74:
          return (T) CachedPipeModule_ProvideGetMessagesListForTheUnifiedViewFactory.provideGetMessagesListForTheUnifiedView(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 75:
          return (T) CachedPipeModule_ProvideUploadGreetingActionFactory.provideUploadGreetingAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 76:
          return (T) CachedPipeModule_ProvideDeleteGreetingActionFactory.provideDeleteGreetingAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 77:
          return (T) CachedPipeModule_ProvideSaveUserDetailsActionFactory.provideSaveUserDetailsAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 78:
          return (T) CachedPipeModule_ProvideSaveCallDestinationActionFactory.provideSaveCallDestinationAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 79:
          return (T) CachedPipeModule_ProvideDeleteCallDestinationActionFactory.provideDeleteCallDestinationAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 80:
          return (T) CachedPipeModule_ProvideSetDefaultCustomGreetingFactory.provideSetDefaultCustomGreeting(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 81:
          return (T) CachedPipeModule_ProvideGetActiveGreetingActionFactory.provideGetActiveGreetingAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 82:
          return (T) CachedPipeModule_ProvideGetBlockNumberListActionFactory.provideGetBlockNumberListAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 83:
          return (T) CachedPipeModule_ProvideLoadFullUserDataCommandFactory.provideLoadFullUserDataCommand(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 84:
          return (T) CachedPipeModule_ProvideGetUserDetailsActionFactory.provideGetUserDetailsAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 85:
          return (T) CachedPipeModule_ProvideSetUserOnboardingProgressActionFactory.provideSetUserOnboardingProgressAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 86:
          return (T) CachedPipeModule_ProvideGetUserBannersActionFactory.provideGetUserBannersAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 87:
          return (T) CachedPipeModule_ProvideUpdateUserBannerActionFactory.provideUpdateUserBannerAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 88:
          return (T) CachedPipeModule_ProvideUpdateUserContactSettingsActionFactory.provideUpdateUserContactSettingsAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 89:
          return (T) CachedPipeModule_ProvideContactsCommandFactory.provideContactsCommand(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 90:
          return (T) CachedPipeModule_ProvideContactsDetailsCommandFactory.provideContactsDetailsCommand(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 91:
          return (T) CachedPipeModule_ProvideAuthenticateActionFactory.provideAuthenticateAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 92:
          return (T) CachedPipeModule_ProvideLoadVideoThumbnailCommandFactory.provideLoadVideoThumbnailCommand(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 93:
          return (T) CachedPipeModule_ProvideGetEditContactUriCommandFactory.provideGetEditContactUriCommand(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 94:
          return (T) CachedPipeModule_ProvideGetCallerNameCommandFactory.provideGetCallerNameCommand(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 95:
          return (T) CachedPipeModule_ProvideGetExtensionActionFactory.provideGetExtensionAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 96:
          return (T) CachedPipeModule_ProvideRestorePasswordCommandFactory.provideRestorePasswordCommand(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 97:
          return (T) CachedPipeModule_ProvideGetContactsCommandFactory.provideGetContactsCommand(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 98:
          return (T) CachedPipeModule_ProvideGetAutoreplyActionFactory.provideGetAutoreplyAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          case 99:
          return (T) CachedPipeModule_ProvideSaveAutoreplyActionFactory.provideSaveAutoreplyAction(appComponentImpl.cachedPipeModule, (Janet) appComponentImpl.provideJanetProvider.get());

          // Reached only for an id with no case. The binding table has no fallback, so the failure
          // surfaces at the first get().
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
