package com.prinelin.dialer.di;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import com.common.dacmobile.SharedData;
import com.common.dacmobile.UserService;
import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.repository.inbox.InboxRepository;
import com.prinelin.dialer.service.CNameLoader;
import com.prinelin.dialer.service.CNameLoader_MembersInjector;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.LogoutUserAction;
import com.prinelin.dialer.service.api.RefreshTokenAction;
import com.prinelin.dialer.service.database.InboxMessageDao;
import com.prinelin.dialer.service.voip.VoipHelper;
import com.prinelin.dialer.ui.activity.OutgoingCallAskActivity;
import com.prinelin.dialer.ui.activity.OutgoingCallAskActivity_MembersInjector;
import com.prinelin.dialer.ui.adapter.ChatMessageAdapter;
import com.prinelin.dialer.ui.adapter.ContactsChipAdapter;
import com.prinelin.dialer.ui.adapter.ContactsChipAdapter_MembersInjector;
import com.prinelin.dialer.ui.util.ActionBarSpinnerAdapter;
import com.prinelin.dialer.ui.util.ActivityResultPresenter;
import com.prinelin.dialer.ui.util.ApiCallHelper;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.MakeCallHelper;
import com.prinelin.dialer.ui.util.MakeCallHelper_MembersInjector;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.BlockedNumberListItem;
import com.prinelin.dialer.ui.view.BlockedNumberListItem_MembersInjector;
import com.prinelin.dialer.ui.view.ChatItem;
import com.prinelin.dialer.ui.view.ChatItem_MembersInjector;
import com.prinelin.dialer.ui.view.FavoriteExtensionsView;
import com.prinelin.dialer.ui.view.FavoriteListItem;
import com.prinelin.dialer.ui.view.FavoriteListItem_MembersInjector;
import com.prinelin.dialer.ui.view.InboxFaxListItem;
import com.prinelin.dialer.ui.view.InboxFaxListItem_MembersInjector;
import com.prinelin.dialer.ui.view.ReceptionistPopup;
import com.prinelin.dialer.ui.view.ReceptionistPopup_MembersInjector;
import com.prinelin.dialer.ui.view.WebPageOnboardingActivity;
import com.prinelin.dialer.ui.view.WebPageOnboardingActivity_MembersInjector;
import com.prinelin.dialer.ui.view.conversations.UnifiedConversationChatItem;
import com.prinelin.dialer.ui.view.conversations.UnifiedConversationChatItem_MembersInjector;
import com.prinelin.dialer.ui.view.instantresponse.banner.InstantResponseBannerFragment;
import com.prinelin.dialer.ui.view.instantresponse.settings.InstantResponseMessageFragment;
import com.prinelin.dialer.ui.view.instantresponse.settings.InstantResponseMessageFragment_MembersInjector;
import com.prinelin.dialer.ui.view.instantresponse.settings.card2.InstantResponseMessageCardFragment;
import com.prinelin.dialer.ui.view.instantresponse.settings.card2.InstantResponseMessageCardFragment_MembersInjector;
import com.prinelin.dialer.ui.view.instantresponse.welcome.WelcomeActivity;
import com.prinelin.dialer.ui.view.instantresponse.welcome.WelcomeActivity_MembersInjector;
import com.prinelin.dialer.ui.view.instantresponse.welcome.admin.WelcomeAdminFragment;
import com.prinelin.dialer.ui.view.instantresponse.welcome.admin.WelcomeAdminFragment_MembersInjector;
import com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin.WelcomeNonAdminFragment;
import com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin.WelcomeNonAdminFragment_MembersInjector;
import com.prinelin.dialer.ui.view.texting.selectnumbers.MonthlyBillDialogFragment;
import com.prinelin.dialer.ui.view.texting.selectnumbers.TextingSelectNumbersFragment;
import com.prinelin.dialer.ui.view.texting.selectnumbers.TextingSelectNumbersFragment_MembersInjector;
import com.prinelin.dialer.ui.widget.GifControlView;
import com.prinelin.dialer.ui.widget.GifControlView_MembersInjector;
import com.prinelin.dialer.util.ConnectivityUtil;
import com.prinelin.dialer.util.KeypadSoundPoolHelper;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.domain.tracking.TrackEventCase;
import com.tbruyelle.rxpermissions.RxPermissions;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.techery.janet.ActionPipe;

public final class DaggerActivityComponent {

  /**
   * Per-activity component: app-wide objects are read from appComponent on each injection, while
   * activity-scoped ones (toast helper, call helper, permissions, user-name loader) come from
   * provider fields built with this component's activity module.
   */
  public static final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Self-reference passed to SwitchingProvider instances so they can reach both appComponent and
     * the activity module from a static nested class.
     */
    private final ActivityComponentImpl activityComponentImpl = this;

    private final AppComponent appComponent;

    private Provider provideToastHelperProvider;

    private Provider provideMakeCallPresenterHelperProvider;

    private Provider provideRxPermissionsProvider;

    private Provider provideUserNameLoaderProvider;

    /**
     * Fills the injectable members of an already constructed view; the caller owns the instance
     * and gets the same object back, so this can be used inline after construction.
     */
    private FavoriteListItem injectFavoriteListItem(FavoriteListItem instance) {
      // Every app-level dependency is null-checked as it is read, so a null binding in the parent
      // component fails on this line, naming the component, rather than later inside the view.
      FavoriteListItem_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      FavoriteListItem_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      return instance;
    }

    private BlockedNumberListItem injectBlockedNumberListItem(BlockedNumberListItem instance) {
      BlockedNumberListItem_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      return instance;
    }

    /**
     * Injection order follows the member list only; none of these setters reads another injected
     * field, so reordering them does not change the result.
     */
    private MakeCallHelper injectMakeCallHelper(MakeCallHelper instance) {
      MakeCallHelper_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      MakeCallHelper_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      MakeCallHelper_MembersInjector.injectVoipHelper(instance, (VoipHelper) Preconditions.checkNotNullFromComponent(appComponent.provideVoipHelper()));
      MakeCallHelper_MembersInjector.injectRxPermissions(instance, (RxPermissions) provideRxPermissionsProvider.get());
      MakeCallHelper_MembersInjector.injectRxPreferences(instance, (RxPreferences) Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      MakeCallHelper_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      MakeCallHelper_MembersInjector.injectCreatePSTNCallPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideCreatePSTNCallAction()));
      MakeCallHelper_MembersInjector.injectConnectivityUtil(instance, (ConnectivityUtil) Preconditions.checkNotNullFromComponent(appComponent.provideConnectivityUtil()));
      // A new TrackEventCase is created per injected instance; it is not shared across helpers or
      // fragments.
      MakeCallHelper_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      return instance;
    }

    private OutgoingCallAskActivity injectOutgoingCallAskActivity(OutgoingCallAskActivity instance) {
      // The call helper comes from the activity-scoped provider, not from injectMakeCallHelper, so
      // the activity receives the helper produced by the module's factory.
      OutgoingCallAskActivity_MembersInjector.injectCallHelper(instance, (MakeCallHelper) provideMakeCallPresenterHelperProvider.get());
      OutgoingCallAskActivity_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      OutgoingCallAskActivity_MembersInjector.injectRxPermissions(instance, (RxPermissions) provideRxPermissionsProvider.get());
      OutgoingCallAskActivity_MembersInjector.injectGetContactsPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideGetContactsCommand()));
      return instance;
    }

    private CNameLoader injectCNameLoader(CNameLoader instance) {
      CNameLoader_MembersInjector.injectContactHelper(instance, (ContactHelper) Preconditions.checkNotNullFromComponent(appComponent.contactHelper()));
      CNameLoader_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      CNameLoader_MembersInjector.injectApp(instance, (Application) Preconditions.checkNotNullFromComponent(appComponent.application()));
      CNameLoader_MembersInjector.injectPrefs(instance, (RxPreferences) Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      CNameLoader_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      CNameLoader_MembersInjector.injectGetCallerNamePipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideGGetCallerNameCommand()));
      CNameLoader_MembersInjector.injectApiCallHelper(instance, (ApiCallHelper) Preconditions.checkNotNullFromComponent(appComponent.callApiHelper()));
      CNameLoader_MembersInjector.injectContactRepository(instance, (ContactRepository) Preconditions.checkNotNullFromComponent(appComponent.contactRepository()));
      return instance;
    }

    private InboxFaxListItem injectInboxFaxListItem(InboxFaxListItem instance) {
      InboxFaxListItem_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      InboxFaxListItem_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      InboxFaxListItem_MembersInjector.injectApiCallHelper(instance, (ApiCallHelper) Preconditions.checkNotNullFromComponent(appComponent.callApiHelper()));
      // The user-name loader is resolved through the activity module's provider (id 11), separate
      // from injectCNameLoader, which only fills members of a CNameLoader handed to it.
      InboxFaxListItem_MembersInjector.injectUserNameLoader(instance, (CNameLoader) provideUserNameLoaderProvider.get());
      InboxFaxListItem_MembersInjector.injectContactHelper(instance, (ContactHelper) Preconditions.checkNotNullFromComponent(appComponent.contactHelper()));
      InboxFaxListItem_MembersInjector.injectRxPermissions(instance, (RxPermissions) provideRxPermissionsProvider.get());
      return instance;
    }

    private GifControlView injectGifControlView(GifControlView instance) {
      GifControlView_MembersInjector.injectLoadMediaPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideLoadVideoCommand()));
      return instance;
    }

    private ChatItem injectChatItem(ChatItem instance) {
      ChatItem_MembersInjector.injectContactHelper(instance, (ContactHelper) Preconditions.checkNotNullFromComponent(appComponent.contactHelper()));
      ChatItem_MembersInjector.injectRxPermissions(instance, (RxPermissions) provideRxPermissionsProvider.get());
      ChatItem_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      ChatItem_MembersInjector.injectVideoThumbnailPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.loadVideoThumbnailCommand()));
      return instance;
    }

    private UnifiedConversationChatItem injectUnifiedConversationChatItem(
        UnifiedConversationChatItem instance) {
      UnifiedConversationChatItem_MembersInjector.injectContactHelper(instance, (ContactHelper) Preconditions.checkNotNullFromComponent(appComponent.contactHelper()));
      UnifiedConversationChatItem_MembersInjector.injectRxPermissions(instance, (RxPermissions) provideRxPermissionsProvider.get());
      UnifiedConversationChatItem_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      UnifiedConversationChatItem_MembersInjector.injectVideoThumbnailPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.loadVideoThumbnailCommand()));
      UnifiedConversationChatItem_MembersInjector.injectSharedData(instance, (SharedData) Preconditions.checkNotNullFromComponent(appComponent.sharedData()));
      return instance;
    }

    private ContactsChipAdapter injectContactsChipAdapter(ContactsChipAdapter instance) {
      ContactsChipAdapter_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      return instance;
    }

    private ReceptionistPopup injectReceptionistPopup(ReceptionistPopup instance) {
      ReceptionistPopup_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      ReceptionistPopup_MembersInjector.injectUserService(instance, (UserService) Preconditions.checkNotNullFromComponent(appComponent.provideUserService()));
      return instance;
    }

    private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
      // A new view-model factory is obtained on every injection; activities and fragments each
      // receive their own factory instance.
      WelcomeActivity_MembersInjector.injectFactory(instance, viewModelFactory());
      WelcomeActivity_MembersInjector.injectConnectivityUtil(instance, (ConnectivityUtil) Preconditions.checkNotNullFromComponent(appComponent.provideConnectivityUtil()));
      return instance;
    }

    private WelcomeNonAdminFragment injectWelcomeNonAdminFragment(WelcomeNonAdminFragment instance) {
      WelcomeNonAdminFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }

    private WelcomeAdminFragment injectWelcomeAdminFragment(WelcomeAdminFragment instance) {
      WelcomeAdminFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }

    private TextingSelectNumbersFragment injectTextingSelectNumbersFragment(
        TextingSelectNumbersFragment instance) {
      TextingSelectNumbersFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      TextingSelectNumbersFragment_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      return instance;
    }

    private InstantResponseMessageFragment injectInstantResponseMessageFragment(
        InstantResponseMessageFragment instance) {
      InstantResponseMessageFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      InstantResponseMessageFragment_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      return instance;
    }

    private InstantResponseMessageCardFragment injectInstantResponseMessageCardFragment(
        InstantResponseMessageCardFragment instance) {
      // This fragment uses a dedicated factory instead of the shared viewModelFactory, so it can
      // construct its card view model with different dependencies.
      InstantResponseMessageCardFragment_MembersInjector.injectFactory(instance, instantResponseMessageCardViewModelFactory());
      InstantResponseMessageCardFragment_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      return instance;
    }

    private WebPageOnboardingActivity injectWebPageOnboardingActivity(
        WebPageOnboardingActivity instance) {
      WebPageOnboardingActivity_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      // The presenter is produced freshly for each injected activity rather than taken from a
      // provider field.
      WebPageOnboardingActivity_MembersInjector.injectPresenter(instance, webPageOnboardingPresenter());
      return instance;
    }

    /**
     * No members need filling for this type, so injection is a deliberate no-op; the method must
     * still exist because ActivityComponent declares it.
     */
    @Override
    public void inject(LogoutUserAction logoutUserAction) {
    }

    @Override
    public void inject(RefreshTokenAction refreshTokenAction) {
    }

    @Override
    public void inject(ChatMessageAdapter chatMessageAdapter) {
    }

    @Override
    public void inject(ActionBarSpinnerAdapter actionBarSpinnerAdapter) {
    }

    @Override
    public void inject(PhoneHelper phoneHelper) {
    }

    @Override
    public void inject(FavoriteExtensionsView favoriteExtensionsView) {
    }

    @Override
    public void inject(InstantResponseBannerFragment instantResponseBannerFragment) {
    }

    @Override
    public void inject(MonthlyBillDialogFragment monthlyBillDialogFragment) {
    }

    // Resolves the binding registered under the given id.
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final ActivityComponentImpl activityComponentImpl;

      private final int id;

      public SwitchingProvider(ActivityComponentImpl activityComponentImpl, int id) {
        this.activityComponentImpl = activityComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The id chooses which binding is built; each provider field in the component is given one
        // fixed id, so renumbering a case without changing the id the field was created with hands
        // out the wrong type under an unchecked cast, failing only later as a ClassCastException
        // where the value is used.
        switch (id) {
          case 0:
          return (T) Preconditions.checkNotNullFromComponent(activityComponentImpl.appComponent.conversationsRepository());

          case 1:
          // A new InboxRepository is constructed on every call through this case; whether callers
          // share one depends on how the provider field holding id 1 is wrapped, not on this
          // switch.
          return (T) new InboxRepository((UserDataHelper) Preconditions.checkNotNullFromComponent(activityComponentImpl.appComponent.userDataHelper()), (Application) Preconditions.checkNotNullFromComponent(activityComponentImpl.appComponent.application()), activityComponentImpl.coreService(), (InboxMessageDao) Preconditions.checkNotNullFromComponent(activityComponentImpl.appComponent.inboxDao()), (RxPreferences) Preconditions.checkNotNullFromComponent(activityComponentImpl.appComponent.sharedPreferences()));

          case 2:
          return (T) Preconditions.checkNotNullFromComponent(activityComponentImpl.appComponent.providePipes());

          case 3:
          return (T) ActivityModule_ProvideActivityOwnerHelperFactory.provideActivityOwnerHelper(activityComponentImpl.activityModule);

          case 4:
          return (T) ActivityModule_ProvideToastHelperFactory.provideToastHelper(activityComponentImpl.activityModule, (Context) Preconditions.checkNotNullFromComponent(activityComponentImpl.appComponent.context()));

          case 5:
          return (T) ActivityModule_ProvideActivityFactory.provideActivity(activityComponentImpl.activityModule);

          case 6:
          // The MakeCallHelper is built from the ActivityResultPresenter taken from its own
          // provider (id 7), so the helper and any other consumer of that provider receive
          // whatever instance that provider hands out rather than a separately constructed
          // presenter.
          return (T) ActivityModule_ProvideMakeCallPresenterHelperFactory.provideMakeCallPresenterHelper(activityComponentImpl.activityModule, (ActivityResultPresenter) activityComponentImpl.provideActivityResultPresenterProvider.get());

          case 7:
          return (T) ActivityModule_ProvideActivityResultPresenterFactory.provideActivityResultPresenter(activityComponentImpl.activityModule);

          case 8:
          return (T) ActivityModule_ProvideRxPermissionsFactory.provideRxPermissions(activityComponentImpl.activityModule);

          case 9:
          return (T) ActivityModule_ProvideSupportFragmentManagerFactory.provideSupportFragmentManager(activityComponentImpl.activityModule);

          case 10:
          // Likewise a fresh KeypadSoundPoolHelper is built on each call here, combining app-level
          // Application and AudioManager with this component's own sound pool helper.
          return (T) new KeypadSoundPoolHelper((Application) Preconditions.checkNotNullFromComponent(activityComponentImpl.appComponent.application()), (AudioManager) Preconditions.checkNotNullFromComponent(activityComponentImpl.appComponent.provideAudioManager()), activityComponentImpl.soundPoolHelper());

          case 11:
          return (T) ActivityModule_ProvideUserNameLoaderFactory.provideUserNameLoader(activityComponentImpl.activityModule);

          case 12:
          return (T) ActivityModule_ProvideScreenLockerFactory.provideScreenLocker(activityComponentImpl.activityModule);

          // An id with no case is a wiring error, not a runtime condition, so it fails loudly with
          // the offending id instead of returning null.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
