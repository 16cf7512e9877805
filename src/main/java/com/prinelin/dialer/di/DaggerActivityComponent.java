package com.prinelin.dialer.di;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import androidx.lifecycle.ViewModel;

import com.amazonaws.waf.mobilesdk.token.WAFConfiguration;
import com.amazonaws.waf.mobilesdk.token.WAFTokenProvider;
import com.common.dacmobile.AutoreplyAPI;
import com.common.dacmobile.BlockNumberAPI;
import com.common.dacmobile.CoreApi;
import com.common.dacmobile.CoreService;
import com.common.dacmobile.EdgeApi;
import com.common.dacmobile.EdgeService;
import com.common.dacmobile.SharedData;
import com.common.dacmobile.TextingAPI;
import com.common.dacmobile.ThirdPartyApi;
import com.common.dacmobile.ThirdPartyService;
import com.common.dacmobile.VoiceMailAPI;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.prinelin.data.android.filesystem.VideoTranscoderImpl;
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
import com.prinelin.dialer.data.storage.InstantResponseStorage;
import com.prinelin.dialer.di.modules.ViewModelFactoryModule;
import com.prinelin.dialer.di.modules.ViewModelFactoryModule_GetViewModelFactoryFactory;
import com.prinelin.dialer.repository.autoreply.APIAutoreplyStateRepository;
import com.prinelin.dialer.repository.autoreply.AutoreplyStateRepository;
import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.service.AutoreplySettings;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.RefreshTokenAction;
import com.prinelin.dialer.service.contacts.ContactStorage;
import com.prinelin.dialer.service.contacts.DummyContactStorageImpl;
import com.prinelin.dialer.service.database.mapper.ContactEntityDataMapper_Factory;
import com.prinelin.dialer.service.featureflag.FeatureFlag;
import com.prinelin.dialer.service.voip.VoipHelper;
import com.prinelin.dialer.ui.util.NoInternetHelper;
import com.prinelin.dialer.ui.view.instantresponse.settings.InstantResponseMessageViewModel;
import com.prinelin.dialer.ui.view.instantresponse.welcome.WelcomeActivityViewModel;
import com.prinelin.dialer.ui.view.instantresponse.welcome.admin.WelcomeAdminViewModel;
import com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin.WelcomeNonAdminFragmentViewModel;
import com.prinelin.dialer.ui.view.texting.selectnumbers.TextingSelectNumbersViewModel;
import com.prinelin.dialer.usecase.UsecaseHandler;
import com.prinelin.dialer.usecase.autoreply.EnableInstantResponseUsecase;
import com.prinelin.dialer.usecase.autoreply.GetCachedInstantResponseUsecase;
import com.prinelin.dialer.usecase.autoreply.GetInstantResponseAndTextingState;
import com.prinelin.dialer.usecase.autoreply.GetInstantResponseMessageUsecase;
import com.prinelin.dialer.usecase.autoreply.GetInstantResponseStatusUsecase;
import com.prinelin.dialer.usecase.autoreply.SaveInstantResponseToAllItem;
import com.prinelin.dialer.usecase.autoreply.SendRequestEmailUsecase;
import com.prinelin.dialer.usecase.contacts.DeleteContactUsecase;
import com.prinelin.dialer.usecase.contacts.GetContactUsecase;
import com.prinelin.dialer.usecase.contacts.InsertAndUpdateContactUsecase;
import com.prinelin.dialer.usecase.contacts.InsertContactUsecase;
import com.prinelin.dialer.usecase.contacts.PutContactUsecase;
import com.prinelin.dialer.usecase.contacts.PutContactUsecase_Factory;
import com.prinelin.dialer.usecase.contacts.RestoreContactUsecase;
import com.prinelin.dialer.usecase.contacts.SyncGrasshopperNumberContactUseCase;
import com.prinelin.dialer.usecase.contacts.UpdateContactUsecase;
import com.prinelin.dialer.usecase.texting.EnableTextingUsecase;
import com.prinelin.dialer.usecase.texting.GetTextingNumbersUsecase;
import com.prinelin.dialer.util.ConnectivityUtil;
import com.prinelin.dialer.util.DialerSpecial;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.SoundPoolHelper;
import com.prinelin.dialer.util.SoundPoolHelper_Factory;
import com.prinelin.dialer.util.cache.Cache;
import com.prinelin.dialer.util.contacts.ContactJsonHelper;
import com.prinelin.domain.authentication.usecase.AuthorizeUseCase;
import com.prinelin.domain.authentication.usecase.RequestNewOtpUseCase;
import com.prinelin.domain.authentication.usecase.VerifyOtpUseCase;
import com.prinelin.domain.personalfiles.GetCompressedVideoCase;
import com.prinelin.domain.tracking.TrackEventCase;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import io.techery.janet.Janet;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * Dagger component for activity-level objects. Everything with no scope is rebuilt on each call,
 * while application-wide objects come from the AppComponent it depends on.
 */
public final class DaggerActivityComponent {
  private DaggerActivityComponent() {
  }

  /**
   * Entry point. A fresh builder holds no modules, so `activityModule` and `appComponent` must be
   * set before `build()`.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private AuthenticationModule authenticationModule;

    private NetworkModule networkModule;

    private ViewModelFactoryModule viewModelFactoryModule;

    private WAFModule wAFModule;

    private Builder() {
    }

    /**
     * The setters reject null straight away, so a missing module fails at the call site rather
     * than inside `build()`.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder viewModelFactoryModule(ViewModelFactoryModule viewModelFactoryModule) {
      this.viewModelFactoryModule = Preconditions.checkNotNull(viewModelFactoryModule);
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

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Only `activityModule` and `appComponent` are required, and `build()` throws if either was
     * never set. The four other modules fall back to default instances. Supply a custom one only
     * when its default constructor is not the behaviour wanted.
     */
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      if (viewModelFactoryModule == null) {
        this.viewModelFactoryModule = new ViewModelFactoryModule();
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
      // This is checked after the defaults are filled in. A missing AppComponent therefore still
      // fails, even if every optional module was supplied.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ActivityComponentImpl(activityModule, viewModelFactoryModule, authenticationModule, networkModule, wAFModule, appComponent);
    }
  }

  /**
   * Holds the modules for its whole lifetime. Each private factory method below returns a new
   * object per call, so two callers never share an instance unless the AppComponent hands out a
   * shared one.
   */
  public static final class ActivityComponentImpl implements ActivityComponent {
    private final AppComponent appComponent;

    private final AuthenticationModule authenticationModule;

    private final NetworkModule networkModule;

    private final WAFModule wAFModule;

    private final ActivityModule activityModule;

    private final ViewModelFactoryModule viewModelFactoryModule;

    /**
     * Self-reference, so providers created in `initialize` can refer back to this component.
     */
    private final ActivityComponentImpl activityComponentImpl = this;

    private Provider provideMakeCallPresenterHelperProvider;

    private Provider provideScreenLockerProvider;

    private Provider providePipesProvider;

    private Provider provideActivityProvider;

    private Provider provideUserNameLoaderProvider;

    private Provider provideSupportFragmentManagerProvider;

    private Provider inboxRepositoryProvider;

    private Provider conversationsRepositoryProvider;

    private Provider provideActivityOwnerHelperProvider;

    private Provider provideActivityResultPresenterProvider;

    private Provider provideRxPermissionsProvider;

    private Provider keypadSoundPoolHelperProvider;

    private Provider provideToastHelperProvider;

    /**
     * The fields are assigned before `initialize` runs, so anything `initialize` builds already
     * sees the modules and the AppComponent.
     */
    private ActivityComponentImpl(ActivityModule activityModuleParam,
        ViewModelFactoryModule viewModelFactoryModuleParam,
        AuthenticationModule authenticationModuleParam, NetworkModule networkModuleParam,
        WAFModule wAFModuleParam, AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.authenticationModule = authenticationModuleParam;
      this.networkModule = networkModuleParam;
      this.wAFModule = wAFModuleParam;
      this.activityModule = activityModuleParam;
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      initialize(activityModuleParam, viewModelFactoryModuleParam, authenticationModuleParam, networkModuleParam, wAFModuleParam, appComponentParam);
    }

    /**
     * Every `checkNotNullFromComponent` call throws at construction time if the AppComponent
     * returns null for that dependency. A null binding upstream therefore surfaces here, not later
     * when the object is used.
     */
    private CoreService coreService() {
      return new CoreService(Preconditions.checkNotNullFromComponent(appComponent.provideCoreApi()));
    }

    private SyncGrasshopperNumberContactUseCase syncGrasshopperNumberContactUseCase() {
      return new SyncGrasshopperNumberContactUseCase(Preconditions.checkNotNullFromComponent(appComponent.context()), Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()), Preconditions.checkNotNullFromComponent(appComponent.gson()), Preconditions.checkNotNullFromComponent(appComponent.contactRepository()));
    }

    private EdgeService edgeService() {
      return new EdgeService(Preconditions.checkNotNullFromComponent(appComponent.context()), Preconditions.checkNotNullFromComponent(appComponent.provideEdgeApi()));
    }

    private VoiceMailAPI voiceMailAPI() {
      return new VoiceMailAPI(Preconditions.checkNotNullFromComponent(appComponent.provideVoicemailApi()));
    }

    private ThirdPartyService thirdPartyService() {
      return new ThirdPartyService(Preconditions.checkNotNullFromComponent(appComponent.provideFileDownloadApi()));
    }

    private BlockNumberAPI blockNumberAPI() {
      return new BlockNumberAPI(Preconditions.checkNotNullFromComponent(appComponent.context()), Preconditions.checkNotNullFromComponent(appComponent.provideBlockNumberApi()));
    }

    private AutoreplyAPI autoreplyAPI() {
      return new AutoreplyAPI(Preconditions.checkNotNullFromComponent(appComponent.provideAutoReplayApi()));
    }

    private AutoreplySettings autoreplySettings() {
      return new AutoreplySettings(Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
    }

    private TextingAPI textingAPI() {
      return new TextingAPI(Preconditions.checkNotNullFromComponent(appComponent.provideTextingApi()));
    }

    private RestoreContactUsecase restoreContactUsecase() {
      return new RestoreContactUsecase(Preconditions.checkNotNullFromComponent(appComponent.contactStorage()));
    }

    private PutContactUsecase putContactUsecase() {
      // `PutContactUsecase` gets member injection after construction, so it depends on both its
      // constructor argument and the injected fields.
      return injectPutContactUsecase(PutContactUsecase_Factory.newInstance(Preconditions.checkNotNullFromComponent(appComponent.contactRepository())));
    }

    private DummyContactStorageImpl dummyContactStorageImpl() {
      return new DummyContactStorageImpl(Preconditions.checkNotNullFromComponent(appComponent.provideContentResolver()));
    }

    private InsertContactUsecase insertContactUsecase() {
      return new InsertContactUsecase(Preconditions.checkNotNullFromComponent(appComponent.contactStorage()));
    }

    private UpdateContactUsecase updateContactUsecase() {
      return new UpdateContactUsecase(Preconditions.checkNotNullFromComponent(appComponent.contactStorage()));
    }

    /**
     * The insert and update use cases are two separate instances. They share whatever
     * `contactStorage()` returns from the AppComponent.
     */
    private InsertAndUpdateContactUsecase insertAndUpdateContactUsecase() {
      return new InsertAndUpdateContactUsecase(insertContactUsecase(), updateContactUsecase());
    }

    /**
     * A new Retrofit is built from `networkModule` on each call. `authenticationApi()` therefore
     * gets its own Retrofit every time it is invoked.
     */
    private Retrofit namedRetrofit() {
      return NetworkModule_ProvideRetrofitFactory.provideRetrofit(networkModule, Preconditions.checkNotNullFromComponent(appComponent.application()));
    }

    private AuthenticationApi authenticationApi() {
      return AuthenticationModule_ProvideAuthenticationApiFactory.provideAuthenticationApi(authenticationModule, namedRetrofit());
    }

    private WAFConfiguration wAFConfiguration() {
      return WAFModule_ProvideWAFConfigurationFactory.provideWAFConfiguration(wAFModule, Preconditions.checkNotNullFromComponent(appComponent.application()));
    }

    /**
     * The WAF configuration is rebuilt for each token provider, so the provider and its
     * configuration always come from the same `wAFModule` and application.
     */
    private WAFTokenProvider wAFTokenProvider() {
      return WAFModule_ProvideWAFTokenProviderFactory.provideWAFTokenProvider(wAFModule, wAFConfiguration(), Preconditions.checkNotNullFromComponent(appComponent.application()));
    }

    /**
     * Each call assembles a full chain: a Retrofit, an AuthenticationApi, a WAF configuration and
     * a WAF token provider. `authorizeUseCase`, `verifyOtpUseCase`, `requestNewOtpUseCase` and
     * `refreshTokenAction` each get a separate `AuthRepository`. Any in-memory state in one
     * repository is not seen by the others.
     */
    private AuthRepository authRepository() {
      return AuthenticationModule_BindAuthenticationRepositoryFactory.bindAuthenticationRepository(authenticationModule, authenticationApi(), Preconditions.checkNotNullFromComponent(appComponent.context()), Preconditions.checkNotNullFromComponent(appComponent.sharedData()), wAFTokenProvider());
    }

    private RefreshTokenAction refreshTokenAction() {
      // A new `TrackEventCase` is created directly rather than taken from the graph, so every
      // `RefreshTokenAction` has its own instance.
      return new RefreshTokenAction(Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()), Preconditions.checkNotNullFromComponent(appComponent.provideVoipHelper()), Preconditions.checkNotNullFromComponent(appComponent.janet()), authRepository(), new TrackEventCase());
    }

    /**
     * Built from `instantResponseStorage`, separately from the AppComponent's
     * `autoreplyStateRepository`. Only `getCachedInstantResponseUsecase` reads through this one.
     */
    private APIAutoreplyStateRepository aPIAutoreplyStateRepository(
        ) {
      return new APIAutoreplyStateRepository(Preconditions.checkNotNullFromComponent(appComponent.instantResponseStorage()));
    }

    private GetCachedInstantResponseUsecase getCachedInstantResponseUsecase() {
      // Uses the local `APIAutoreplyStateRepository`, while the other instant-response use cases
      // use `appComponent.autoreplyStateRepository()`. Changing one source does not change the
      // other.
      return new GetCachedInstantResponseUsecase(aPIAutoreplyStateRepository(), Preconditions.checkNotNullFromComponent(appComponent.persistCache()), Preconditions.checkNotNullFromComponent(appComponent.featureFlag()));
    }

    private GetInstantResponseStatusUsecase getInstantResponseStatusUsecase() {
      return new GetInstantResponseStatusUsecase(Preconditions.checkNotNullFromComponent(appComponent.autoreplyStateRepository()), Preconditions.checkNotNullFromComponent(appComponent.featureFlag()));
    }

    private SoundPoolHelper soundPoolHelper() {
      return SoundPoolHelper_Factory.newInstance(Preconditions.checkNotNullFromComponent(appComponent.application()));
    }

    private DialerSpecial dialerSpecial() {
      return new DialerSpecial(Preconditions.checkNotNullFromComponent(appComponent.application()), Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
    }

    private GetCompressedVideoCase getCompressedVideoCase() {
      // Each call creates its own `VideoTranscoderImpl`, so transcoders are never shared between
      // use cases.
      return new GetCompressedVideoCase(new VideoTranscoderImpl());
    }

    private AuthorizeUseCase authorizeUseCase() {
      return new AuthorizeUseCase(authRepository());
    }

    private DeleteContactUsecase deleteContactUsecase() {
      return new DeleteContactUsecase(Preconditions.checkNotNullFromComponent(appComponent.contactStorage()));
    }

    private VerifyOtpUseCase verifyOtpUseCase() {
      return new VerifyOtpUseCase(authRepository());
    }

    private RequestNewOtpUseCase requestNewOtpUseCase() {
      return new RequestNewOtpUseCase(authRepository());
    }

    private GetContactUsecase getContactUsecase() {
      return new GetContactUsecase(Preconditions.checkNotNullFromComponent(appComponent.contactStorage()));
    }

    private ContactJsonHelper contactJsonHelper() {
      // The contact storage passed here is the dummy implementation over the content resolver, not
      // `appComponent.contactStorage()`.
      return new ContactJsonHelper(Preconditions.checkNotNullFromComponent(appComponent.gson()), dummyContactStorageImpl(), ContactEntityDataMapper_Factory.newInstance());
    }

    private NoInternetHelper noInternetHelper() {
      return new NoInternetHelper(Preconditions.checkNotNullFromComponent(appComponent.provideConnectivityUtil()));
    }

    /**
     * `welcomeActivityViewModel` and `welcomeAdminViewModel` each receive their own instance of
     * this use case.
     */
    private GetInstantResponseAndTextingState getInstantResponseAndTextingState(
        ) {
      return new GetInstantResponseAndTextingState(Preconditions.checkNotNullFromComponent(appComponent.autoreplyStateRepository()), Preconditions.checkNotNullFromComponent(appComponent.textingRepository()));
    }

    private WelcomeActivityViewModel welcomeActivityViewModel() {
      return new WelcomeActivityViewModel(Preconditions.checkNotNullFromComponent(appComponent.usecaseHandler()), Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()), getInstantResponseAndTextingState());
    }

    private SaveInstantResponseToAllItem saveInstantResponseToAllItem() {
      return new SaveInstantResponseToAllItem(Preconditions.checkNotNullFromComponent(appComponent.autoreplyStateRepository()));
    }

    private GetInstantResponseMessageUsecase getInstantResponseMessageUsecase() {
      return new GetInstantResponseMessageUsecase(Preconditions.checkNotNullFromComponent(appComponent.autoreplyStateRepository()));
    }

    private InstantResponseMessageViewModel instantResponseMessageViewModel(
        ) {
      return new InstantResponseMessageViewModel(Preconditions.checkNotNullFromComponent(appComponent.application()), saveInstantResponseToAllItem(), getInstantResponseMessageUsecase(), Preconditions.checkNotNullFromComponent(appComponent.usecaseHandler()), Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
    }

    private EnableTextingUsecase enableTextingUsecase() {
      return new EnableTextingUsecase(Preconditions.checkNotNullFromComponent(appComponent.textingRepository()));
    }

    private GetTextingNumbersUsecase getTextingNumbersUsecase() {
      return new GetTextingNumbersUsecase(Preconditions.checkNotNullFromComponent(appComponent.textingRepository()));
    }

    private TextingSelectNumbersViewModel textingSelectNumbersViewModel() {
      return new TextingSelectNumbersViewModel(Preconditions.checkNotNullFromComponent(appComponent.application()), Preconditions.checkNotNullFromComponent(appComponent.usecaseHandler()), enableTextingUsecase(), getTextingNumbersUsecase());
    }

    private EnableInstantResponseUsecase enableInstantResponseUsecase(
        ) {
      return new EnableInstantResponseUsecase(Preconditions.checkNotNullFromComponent(appComponent.autoreplyStateRepository()));
    }

    private WelcomeAdminViewModel welcomeAdminViewModel() {
      return new WelcomeAdminViewModel(Preconditions.checkNotNullFromComponent(appComponent.usecaseHandler()), getInstantResponseAndTextingState(), enableInstantResponseUsecase());
    }

    private SendRequestEmailUsecase sendRequestEmailUsecase() {
      return new SendRequestEmailUsecase(Preconditions.checkNotNullFromComponent(appComponent.autoreplyStateRepository()));
    }

    private WelcomeNonAdminFragmentViewModel welcomeNonAdminFragmentViewModel(
        ) {
      return new WelcomeNonAdminFragmentViewModel(Preconditions.checkNotNullFromComponent(appComponent.usecaseHandler()), getInstantResponseStatusUsecase(), sendRequestEmailUsecase());
    }

    /**
     * All five view models are constructed eagerly on each call, even if only one is requested.
     * They are built in the order listed, and any failing dependency stops the whole map.
     * `ImmutableMap.of` throws on duplicate keys or null values. Adding a view model means adding
     * both its class key and its instance here, with no key repeated.
     */
    private Map<Class<? extends ViewModel>, ViewModel> mapOfClassOfAndViewModel(
        ) {
      // The keys are the concrete view-model classes. A lookup by a superclass or interface will
      // not match any entry.
      return ImmutableMap.<Class<? extends ViewModel>, ViewModel>of(WelcomeActivityViewModel.class, (ViewModel) welcomeActivityViewModel(), InstantResponseMessageViewModel.class, (ViewModel) instantResponseMessageViewModel(), TextingSelectNumbersViewModel.class, (ViewModel) textingSelectNumbersViewModel(), WelcomeAdminViewModel.class, (ViewModel) welcomeAdminViewModel(), WelcomeNonAdminFragmentViewModel.class, (ViewModel) welcomeNonAdminFragmentViewModel());
    }

    /**
     * The factory receives finished instances, not providers. A factory obtained from one call
     * keeps handing out the same five objects, and a later call builds a new set.
     */
    private ViewModelFactoryModule.ViewModelFactory viewModelFactory() {
      return ViewModelFactoryModule_GetViewModelFactoryFactory.getViewModelFactory(viewModelFactoryModule, mapOfClassOfAndViewModel());
    }

  }
}
