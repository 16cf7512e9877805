package com.prinelin.dialer.di;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;

import com.amazonaws.waf.mobilesdk.token.WAFConfiguration;
import com.amazonaws.waf.mobilesdk.token.WAFTokenProvider;
import com.common.dacmobile.AutoreplyAPI;
import com.common.dacmobile.BlockNumberAPI;
import com.common.dacmobile.CoreApi;
import com.common.dacmobile.CoreService;
import com.common.dacmobile.EdgeApi;
import com.common.dacmobile.EdgeService;
import com.common.dacmobile.InstantResponseService;
import com.common.dacmobile.SharedData;
import com.common.dacmobile.TextingAPI;
import com.common.dacmobile.ThirdPartyApi;
import com.common.dacmobile.ThirdPartyService;
import com.common.dacmobile.UnifiedInboxApi;
import com.common.dacmobile.UnifiedInboxService;
import com.common.dacmobile.VoiceMailAPI;
import com.google.gson.Gson;
import com.prinelin.data.authentication.AuthRepository;
import com.prinelin.data.authentication.di.AuthenticationModule;
import com.prinelin.data.authentication.di.AuthenticationModule_BindAuthenticationRepositoryFactory;
import com.prinelin.data.authentication.di.AuthenticationModule_ProvideAuthenticationApiFactory;
import com.prinelin.data.authentication.remote.AuthenticationApi;
import com.prinelin.data.network.NetworkModule;
import com.prinelin.data.network.NetworkModule_ProvideRetrofitFactory;
import com.prinelin.data.network.WAFModule;
import com.prinelin.data.network.WAFModule_ProvideWAFConfigurationFactory;
import com.prinelin.data.network.WAFModule_ProvideWAFTokenProviderFactory;
import com.prinelin.dialer.data.storage.APIInstantResponseStorage;
import com.prinelin.dialer.di.modules.ApiModule;
import com.prinelin.dialer.di.modules.AppModule;
import com.prinelin.dialer.di.modules.CacheModule;
import com.prinelin.dialer.di.modules.CachedPipeModule;
import com.prinelin.dialer.di.modules.DataModule;
import com.prinelin.dialer.di.modules.FeatureFlagModule;
import com.prinelin.dialer.di.modules.HelperModule;
import com.prinelin.dialer.di.modules.JanetModule;
import com.prinelin.dialer.di.modules.RootModule;
import com.prinelin.dialer.di.modules.ServiceModule;
import com.prinelin.dialer.repository.autoreply.APIAutoreplyStateRepository;
import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.repository.texting.APITextingRepository;
import com.prinelin.dialer.service.AutoreplySettings;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.LogoutUserAction;
import com.prinelin.dialer.service.api.RefreshTokenAction;
import com.prinelin.dialer.service.contacts.DummyContactStorageImpl;
import com.prinelin.dialer.service.contacts.NativeContactRepository;
import com.prinelin.dialer.service.database.MessageDataDao;
import com.prinelin.dialer.service.voip.VoipHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.usecase.AndroidUsecaseHandler;
import com.prinelin.dialer.usecase.contacts.InsertAndUpdateContactUsecase;
import com.prinelin.dialer.usecase.contacts.InsertContactUsecase;
import com.prinelin.dialer.usecase.contacts.PutContactUsecase;
import com.prinelin.dialer.usecase.contacts.PutContactUsecase_Factory;
import com.prinelin.dialer.usecase.contacts.RestoreContactUsecase;
import com.prinelin.dialer.usecase.contacts.SyncGrasshopperNumberContactUseCase;
import com.prinelin.dialer.usecase.contacts.UpdateContactUsecase;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.contacts.ContactMapperImpl;
import com.prinelin.dialer.util.experiencemanagement.QualtricsManager;
import com.prinelin.domain.tracking.TrackEventCase;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;
import java.util.concurrent.ExecutorService;

import retrofit2.Retrofit;

/**
 * Entry point for building the application's object graph. Only the builder creates a component,
 * and build() must be called once all caller-supplied modules are set.
 */
public final class DaggerAppComponent {
    private DaggerAppComponent() {}

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects module instances before the component is built. Each setter rejects null with
     * Preconditions.checkNotNull, so a module can be left unset but never explicitly cleared to
     * null.
     */
    public static final class Builder {
        private RootModule rootModule;

        private ApiModule apiModule;

        private JanetModule janetModule;

        private AppModule appModule;

        private DataModule dataModule;

        private ServiceModule serviceModule;

        private HelperModule helperModule;

        private CachedPipeModule cachedPipeModule;

        private FeatureFlagModule featureFlagModule;

        private CacheModule cacheModule;

        private AuthenticationModule authenticationModule;

        private NetworkModule networkModule;

        private WAFModule wAFModule;

        private Builder() {}

        /**
         * Passing a module here replaces the default instance build() would otherwise create. This
         * is the hook for supplying a configured or substitute RootModule.
         */
        public Builder rootModule(RootModule rootModule) {
            this.rootModule = Preconditions.checkNotNull(rootModule);
            return this;
        }

        public Builder apiModule(ApiModule apiModule) {
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }

        public Builder janetModule(JanetModule janetModule) {
            this.janetModule = Preconditions.checkNotNull(janetModule);
            return this;
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder dataModule(DataModule dataModule) {
            this.dataModule = Preconditions.checkNotNull(dataModule);
            return this;
        }

        public Builder serviceModule(ServiceModule serviceModule) {
            this.serviceModule = Preconditions.checkNotNull(serviceModule);
            return this;
        }

        public Builder helperModule(HelperModule helperModule) {
            this.helperModule = Preconditions.checkNotNull(helperModule);
            return this;
        }

        public Builder cachedPipeModule(CachedPipeModule cachedPipeModule) {
            this.cachedPipeModule = Preconditions.checkNotNull(cachedPipeModule);
            return this;
        }

        public Builder featureFlagModule(FeatureFlagModule featureFlagModule) {
            this.featureFlagModule = Preconditions.checkNotNull(featureFlagModule);
            return this;
        }

        public Builder cacheModule(CacheModule cacheModule) {
            this.cacheModule = Preconditions.checkNotNull(cacheModule);
            return this;
        }

        public Builder authenticationModule(AuthenticationModule authenticationModule) {
            this.authenticationModule = Preconditions.checkNotNull(authenticationModule);
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        public Builder wAFModule(WAFModule wAFModule) {
            this.wAFModule = Preconditions.checkNotNull(wAFModule);
            return this;
        }

        /**
         * Fills every unset module with a fresh default instance, except AppModule. AppModule has
         * no default, so calling build() without appModule(...) throws from
         * checkBuilderRequirement. Calling build() twice reuses the module instances already
         * stored on this builder.
         */
        public AppComponent build() {
            if (rootModule == null) {
                this.rootModule = new RootModule();
            }
            if (apiModule == null) {
                this.apiModule = new ApiModule();
            }
            if (janetModule == null) {
                this.janetModule = new JanetModule();
            }
            // AppModule is the one module that must come from the caller. It is checked here
            // rather than defaulted, so a missing AppModule fails at build time instead of on
            // first use.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            if (dataModule == null) {
                this.dataModule = new DataModule();
            }
            if (serviceModule == null) {
                this.serviceModule = new ServiceModule();
            }
            if (helperModule == null) {
                this.helperModule = new HelperModule();
            }
            if (cachedPipeModule == null) {
                this.cachedPipeModule = new CachedPipeModule();
            }
            if (featureFlagModule == null) {
                this.featureFlagModule = new FeatureFlagModule();
            }
            if (cacheModule == null) {
                this.cacheModule = new CacheModule();
            }
            if (authenticationModule == null) {
                this.authenticationModule = new AuthenticationModule();
            }
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (wAFModule == null) {
                this.wAFModule = new WAFModule();
            }
            // The argument order must match the AppComponentImpl constructor signature exactly.
            // Several parameters are module types that a reordering would not silently accept, but
            // keep this call in step with the constructor when adding modules.
            return new AppComponentImpl(rootModule, apiModule, janetModule, appModule, dataModule, serviceModule, helperModule, cachedPipeModule, featureFlagModule, cacheModule, authenticationModule, networkModule, wAFModule);
        }
    }

    /**
     * Holds the built graph. Provider fields are assigned in initialize and initialize2; the
     * private factory methods below build a new instance on every call, pulling shared
     * dependencies from those providers.
     */
    public static final class AppComponentImpl implements AppComponent {
        /**
         * Self-reference kept so provider wiring can point back at this component instance.
         */
        private final AppComponentImpl appComponentImpl = this;

        /**
         * Providers are untyped, so every get() result below is cast to the expected type. A
         * binding that yields a different type surfaces as a ClassCastException at the call site,
         * not at build time.
         */
        private Provider provideApplicationProvider;

        private Provider provideSharedDataProvider;

        private Provider provideContextProvider;

        private Provider provideGsonProvider;

        private Provider providePreferencesProvider;

        private Provider provideUserManagerProvider;

        private Provider provideJanetProvider;

        private Provider provideTextingApiProvider;

        private Provider provideEdgeApiProvider;

        private Provider provideEdgeRetrofitProvider;

        private Provider provideContentResolverProvider;

        private Provider provideMessageDataDaoProvider;

        private Provider provideHistoryDaoProvider;

        private Provider providePhoneHelperProvider;

        private Provider provideLogoutUserActionProvider;

        private Provider qualtricsManagerProvider;

        private Provider provideExecutorServiceProvider;

        private Provider provideVoipHelperProvider;

        private Provider provideRestorePasswordCommandProvider;

        private Provider provideAuthApiProvider;

        private Provider provideAuthRetrofitProvider;

        private Provider provideAuthenticateActionProvider;

        private Provider providePipesProvider;

        private Provider provideGsonProvider2;

        private Provider provideOkHttpProvider;

        private Provider provideRefreshTokenActionProvider;

        private Provider provideGetUserOnboardingProgressActionProvider;

        private Provider provideSetUserOnboardingProgressActionProvider;

        private Provider provideSaveUserDetailsActionProvider;

        private Provider provideUpdateUserBannerActionProvider;

        private Provider provideGetUserBannersActionProvider;

        private Provider provideGetUserDetailsActionProvider;

        private Provider provideUpdateUserContactSettingsActionProvider;

        private Provider provideSaveAutoreplyActionProvider;

        private Provider provideGetAutoreplyActionProvider;

        private Provider provideDeleteBlockNumberActionProvider;

        private Provider provideGetBlockNumberListActionProvider;

        private Provider provideSaveBlockNumberActionProvider;

        private Provider provideBlockNumberApiProvider;

        private Provider provideCoreApiProvider;

        private Provider provideCoreRetrofitProvider;

        private Provider provideGetExtensionActionProvider;

        private Provider provideDeleteGreetingActionProvider;

        private Provider provideUploadGreetingActionProvider;

        private Provider provideGetActiveGreetingActionProvider;

        private Provider provideVoiceMailGreetingApiProvider;

        private Provider provideGetCallForwardingActionProvider;

        private Provider provideThirdPartyApiProvider;

        private Provider provideAutoreplyApiProvider;

        private Provider provideInstantResponseServiceProvider;

        private Provider provideDeleteCallDestinationActionProvider;

        private Provider provideGetSmsListActionProvider;

        private Provider provideVoipPubNubHeperProvider;

        private Provider provideSaveCallDestinationActionProvider;

        private Provider provideSavePushSettingsActionProvider;

        private Provider provideCreatePSTNCallActionProvider;

        private Provider provideGetContactsFromTimeActionProvider;

        private Provider provideContactSyncActionProvider;

        private Provider provideInboxMessageDaoProvider;

        private Provider provideGetMessagesListForTheUnifiedViewProvider;

        private Provider provideSaveSyncAccessPointsProvider;

        private Provider provideHistoryCallCacheProvider;

        private Provider providePersistCacheProvider;

        private Provider provideGetCallHistoryCommandProvider;

        private Provider provideGetContactsCommandProvider;

        private Provider provideContactsCommandProvider;

        private Provider provideInMemoryCacheProvider;

        private Provider provideGetCallerNameCommandProvider;

        private Provider provideLoadMediaCommandProvider;

        private Provider provideSyncUserSettingsCommandProvider;

        private Provider provideLoadFullUserDataCommandProvider;

        private Provider provideGetEditContactUriCommandProvider;

        private Provider provideEnableAutoreplyCommandProvider;

        private Provider provideNotificationManagerProvider;

        private Provider provideLoadVideoThumbnailCommandProvider;

        private Provider provideCommandServiceProvider;

        private Provider provideGetTextingEnabledCommandProvider;

        private Provider provideMassageDatabaseProvider;

        private Provider provideCallForwardingHelperProvider;

        private Provider provideSaveCallForwardingActionProvider;

        private Provider provideCallApiHelperProvider;

        private Provider providePubNubAuthCommandProvider;

        private Provider provideContactsDetailsCommandProvider;

        private Provider provideLoadFullUserDetailsCommandProvider;

        private Provider provideUnifiedInboxApiProvider;

        private Provider provideUnifiedConversationsRetrofitProvider;

        private Provider unifiedConversationsDaoProvider;

        private Provider inboxRepositoryProvider;

        private Provider contactDaoProvider;

        private Provider contactRepositoryImplProvider;

        private Provider bindContactRepositoryProvider;

        private Provider conversationsRepositoryImplProvider;

        private Provider bindConversationsRepositoryProvider;

        private Provider chatAudioStateMediatorProvider;

        private Provider provideVibratorProvider;

        private Provider provideAudioManagerProvider;

        private Provider connectivityUtilProvider;

        private Provider provideInputMethodManagerProvider;

        private Provider provideDownloadManagerProvider;

        private Provider provideRxSensorManagerProvider;

        private Provider provideSensorManagerProvider;

        private Provider provideSetDefaultCustomGreetingProvider;

        private Provider provideFeatureFlagProvider;

        private Provider providePubNubHelperProvider;

        private Provider provideGreetingHelperProvider;

        private Provider provideNetworkHelperProvider;

        private Provider provideVoipNotificationHelperProvider;

        private Provider providePubNubEventServiceProvider;

        private Provider provideContactSyncRetrofitProvider;

        private Provider provideGHMApplicationProvider;

        private Provider providePubNubEDGEHelperProvider;

        private Provider squatchManagerProvider;

        private Provider sharePrefToggleCacheProvider;

        private Provider unleashManagerProvider;

        private Provider provideContactHelperProvider;

        private Provider unifiedViewFlagProvider;

        /**
         * Module references are kept after construction because the factory methods below call
         * into them (networkModule, authenticationModule, wAFModule) each time they run.
         */
        private final AppModule appModule;

        private final DataModule dataModule;

        private final ServiceModule serviceModule;

        private final RootModule rootModule;

        private final ApiModule apiModule;

        private final HelperModule helperModule;

        private final JanetModule janetModule;

        private final CachedPipeModule cachedPipeModule;

        private final FeatureFlagModule featureFlagModule;

        private final CacheModule cacheModule;

        private final NetworkModule networkModule;

        private final AuthenticationModule authenticationModule;

        private final WAFModule wAFModule;

        /**
         * Module fields are assigned before initialize and initialize2 run. Wiring done in those
         * methods may read these fields, so the assignments must stay first. initialize2 may
         * depend on providers set up in initialize, so keep the two calls in this order.
         */
        private AppComponentImpl(RootModule rootModuleParam, ApiModule apiModuleParam,
                JanetModule janetModuleParam, AppModule appModuleParam, DataModule dataModuleParam,
                ServiceModule serviceModuleParam, HelperModule helperModuleParam,
                CachedPipeModule cachedPipeModuleParam, FeatureFlagModule featureFlagModuleParam,
                CacheModule cacheModuleParam, AuthenticationModule authenticationModuleParam,
                NetworkModule networkModuleParam, WAFModule wAFModuleParam) {
            this.appModule = appModuleParam;
            this.dataModule = dataModuleParam;
            this.rootModule = rootModuleParam;
            this.serviceModule = serviceModuleParam;
            this.apiModule = apiModuleParam;
            this.helperModule = helperModuleParam;
            this.janetModule = janetModuleParam;
            this.networkModule = networkModuleParam;
            this.authenticationModule = authenticationModuleParam;
            this.wAFModule = wAFModuleParam;
            this.cachedPipeModule = cachedPipeModuleParam;
            this.featureFlagModule = featureFlagModuleParam;
            this.cacheModule = cacheModuleParam;
            initialize(rootModuleParam, apiModuleParam, janetModuleParam, appModuleParam, dataModuleParam, serviceModuleParam, helperModuleParam, cachedPipeModuleParam, featureFlagModuleParam, cacheModuleParam, authenticationModuleParam, networkModuleParam, wAFModuleParam);
            initialize2(rootModuleParam, apiModuleParam, janetModuleParam, appModuleParam, dataModuleParam, serviceModuleParam, helperModuleParam, cachedPipeModuleParam, featureFlagModuleParam, cacheModuleParam, authenticationModuleParam, networkModuleParam, wAFModuleParam);
        }

        /**
         * Builds a new Retrofit on every call rather than caching one. Each authenticationApi()
         * call, and therefore each authRepository() call, gets its own instance.
         */
        private Retrofit namedRetrofit() {
            // provideApplicationProvider must already be initialized, so this method is only valid
            // after the constructor has finished.
            return NetworkModule_ProvideRetrofitFactory.provideRetrofit(networkModule, ((Application) (provideApplicationProvider.get())));
        }

        private AuthenticationApi authenticationApi() {
            return AuthenticationModule_ProvideAuthenticationApiFactory.provideAuthenticationApi(authenticationModule, namedRetrofit());
        }

        /**
         * Like the other factory methods here, this creates a new configuration per call.
         * wAFTokenProvider() therefore gets a fresh configuration each time it is built.
         */
        private WAFConfiguration wAFConfiguration() {
            return WAFModule_ProvideWAFConfigurationFactory.provideWAFConfiguration(wAFModule, ((Application) (provideApplicationProvider.get())));
        }

        private WAFTokenProvider wAFTokenProvider() {
            return WAFModule_ProvideWAFTokenProviderFactory.provideWAFTokenProvider(wAFModule, wAFConfiguration(), ((Application) (provideApplicationProvider.get())));
        }

        /**
         * Every call assembles a full new chain: Retrofit, authentication API, WAF configuration
         * and token provider. Callers that need one shared AuthRepository must hold onto the
         * result rather than calling this again.
         */
        private AuthRepository authRepository() {
            return AuthenticationModule_BindAuthenticationRepositoryFactory.bindAuthenticationRepository(authenticationModule, authenticationApi(), ((Context) (provideContextProvider.get())), ((SharedData) (provideSharedDataProvider.get())), wAFTokenProvider());
        }

        /**
         * Takes a fresh AuthRepository and a new TrackEventCase per instance. User, VoIP and Janet
         * dependencies come from providers, so whether those are shared depends on their scoping.
         */
        private RefreshTokenAction refreshTokenAction() {
            return new RefreshTokenAction(((UserDataHelper) (provideUserManagerProvider.get())), ((VoipHelper) (provideVoipHelperProvider.get())), ((Janet) (provideJanetProvider.get())), authRepository(), new TrackEventCase());
        }

        private TextingAPI textingAPI() {
            return new TextingAPI(((TextingAPI.ITextingAPI) (provideTextingApiProvider.get())));
        }

        private EdgeService edgeService() {
            return new EdgeService(((Context) (provideContextProvider.get())), ((EdgeApi) (provideEdgeApiProvider.get())));
        }

        private NativeContactRepository nativeContactRepository() {
            return new NativeContactRepository(((ContentResolver) (provideContentResolverProvider.get())), ((Application) (provideApplicationProvider.get())));
        }

        /**
         * Assembles the texting repository from freshly built helpers (TextingAPI, EdgeService,
         * NativeContactRepository, AuthRepository). It also takes both the logout ActionPipe from
         * its provider and a new LogoutUserAction instance; the two are separate arguments.
         */
        private APITextingRepository aPITextingRepository() {
            return new APITextingRepository(textingAPI(), ((UserDataHelper) (provideUserManagerProvider.get())), edgeService(), ((MessageDataDao) (provideMessageDataDaoProvider.get())), nativeContactRepository(), ((PhoneHelper) (providePhoneHelperProvider.get())), ((QualtricsManager) (qualtricsManagerProvider.get())), authRepository(), ((ActionPipe) (provideLogoutUserActionProvider.get())), new LogoutUserAction(), new TrackEventCase());
        }

        private BlockNumberAPI blockNumberAPI() {
            return new BlockNumberAPI(((Context) (provideContextProvider.get())), ((BlockNumberAPI.IBlockNumberAPI) (provideBlockNumberApiProvider.get())));
        }

        /**
         * Needs both the unified inbox API and the edge API. Both providers must be initialized
         * before this runs.
         */
        private UnifiedInboxService unifiedInboxService() {
            return new UnifiedInboxService(((Context) (provideContextProvider.get())), ((UnifiedInboxApi) (provideUnifiedInboxApiProvider.get())), ((EdgeApi) (provideEdgeApiProvider.get())));
        }

        private CoreService coreService() {
            return new CoreService(((CoreApi) (provideCoreApiProvider.get())));
        }

        private AndroidUsecaseHandler androidUsecaseHandler() {
            return new AndroidUsecaseHandler(((ExecutorService) (provideExecutorServiceProvider.get())));
        }

        /**
         * bindContactRepositoryProvider is read through the provider, so the contact repository it
         * returns follows that binding's scoping rather than being built here.
         */
        private SyncGrasshopperNumberContactUseCase syncGrasshopperNumberContactUseCase() {
            return new SyncGrasshopperNumberContactUseCase(((Context) (provideContextProvider.get())), ((UserDataHelper) (provideUserManagerProvider.get())), ((Gson) (provideGsonProvider.get())), ((ContactRepository) (bindContactRepositoryProvider.get())));
        }

        private VoiceMailAPI voiceMailAPI() {
            return new VoiceMailAPI(((VoiceMailAPI.IVoiceMailGreetingAPI) (provideVoiceMailGreetingApiProvider.get())));
        }

        private ThirdPartyService thirdPartyService() {
            return new ThirdPartyService(((ThirdPartyApi) (provideThirdPartyApiProvider.get())));
        }

        private AutoreplyAPI autoreplyAPI() {
            return new AutoreplyAPI(((AutoreplyAPI.IAutoreplyAPI) (provideAutoreplyApiProvider.get())));
        }

        private AutoreplySettings autoreplySettings() {
            return new AutoreplySettings(((RxPreferences) (providePreferencesProvider.get())));
        }

        /**
         * Built anew for each contact usecase. Restore, insert and update each receive their own
         * instance over the same ContentResolver.
         */
        private DummyContactStorageImpl dummyContactStorageImpl() {
            return new DummyContactStorageImpl(((ContentResolver) (provideContentResolverProvider.get())));
        }

        private RestoreContactUsecase restoreContactUsecase() {
            return new RestoreContactUsecase(dummyContactStorageImpl());
        }

        /**
         * PutContactUsecase is created through its factory and then given member injection.
         * Constructing it directly would skip the injected fields.
         */
        private PutContactUsecase putContactUsecase() {
            return injectPutContactUsecase(PutContactUsecase_Factory.newInstance(((ContactRepository) (bindContactRepositoryProvider.get()))));
        }

        private InsertContactUsecase insertContactUsecase() {
            return new InsertContactUsecase(dummyContactStorageImpl());
        }

        private UpdateContactUsecase updateContactUsecase() {
            return new UpdateContactUsecase(dummyContactStorageImpl());
        }

        /**
         * Composes separate insert and update usecases, each with its own DummyContactStorageImpl
         * instance.
         */
        private InsertAndUpdateContactUsecase insertAndUpdateContactUsecase() {
            return new InsertAndUpdateContactUsecase(insertContactUsecase(), updateContactUsecase());
        }

        private ContactMapperImpl contactMapperImpl() {
            return new ContactMapperImpl(((PhoneHelper) (providePhoneHelperProvider.get())));
        }

        private APIInstantResponseStorage aPIInstantResponseStorage() {
            return new APIInstantResponseStorage(((InstantResponseService) (provideInstantResponseServiceProvider.get())));
        }

        /**
         * The autoreply repository goes through APIInstantResponseStorage, which wraps the
         * instant-response service provider. A new storage object is made per repository.
         */
        private APIAutoreplyStateRepository aPIAutoreplyStateRepository() {
            return new APIAutoreplyStateRepository(aPIInstantResponseStorage());
        }
    }
}
