package com.prinelin.dialer.di;
import com.prinelin.data.authentication.di.AuthenticationModule;
import com.prinelin.data.network.NetworkModule;
import com.prinelin.data.network.WAFModule;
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
import com.prinelin.dialer.service.api.AuthenticateCommand;
import com.prinelin.dialer.service.api.DeleteCallDestinationAction;
import com.prinelin.dialer.service.api.GetCallForwardingAction;
import com.prinelin.dialer.service.api.GetUserDetailsAction;
import com.prinelin.dialer.service.api.GetUserOnboardingProgressAction;
import com.prinelin.dialer.service.api.SaveCallForwardingAction;
import com.prinelin.dialer.service.command.LoadFullUserDataCommand;
import com.prinelin.dialer.service.command.LoadFullUserDetailsCommand;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

// Holds the nested AppComponentImpl class, which creates and wires the dependency providers
// in its initialize methods and forwards injection requests to the matching inject methods.
public final class DaggerAppComponent {

    public static final class AppComponentImpl implements AppComponent {
        private Provider bindContactRepositoryProvider;
        private Provider bindConversationsRepositoryProvider;
        private Provider chatAudioStateMediatorProvider;
        private Provider connectivityUtilProvider;
        private Provider contactDaoProvider;
        private Provider contactRepositoryImplProvider;
        private Provider conversationsRepositoryImplProvider;
        private Provider inboxRepositoryProvider;
        private Provider provideApplicationProvider;
        private Provider provideAudioManagerProvider;
        private Provider provideAuthApiProvider;
        private Provider provideAuthRetrofitProvider;
        private Provider provideAuthenticateActionProvider;
        private Provider provideAutoreplyApiProvider;
        private Provider provideBlockNumberApiProvider;
        private Provider provideCallForwardingHelperProvider;
        private Provider provideContactHelperProvider;
        private Provider provideContactSyncActionProvider;
        private Provider provideContactSyncRetrofitProvider;
        private Provider provideContactsCommandProvider;
        private Provider provideContactsDetailsCommandProvider;
        private Provider provideContentResolverProvider;
        private Provider provideContextProvider;
        private Provider provideCoreApiProvider;
        private Provider provideCoreRetrofitProvider;
        private Provider provideCreatePSTNCallActionProvider;
        private Provider provideDeleteBlockNumberActionProvider;
        private Provider provideDeleteCallDestinationActionProvider;
        private Provider provideDeleteGreetingActionProvider;
        private Provider provideEdgeApiProvider;
        private Provider provideEdgeRetrofitProvider;
        private Provider provideExecutorServiceProvider;
        private Provider provideFeatureFlagProvider;
        private Provider provideGHMApplicationProvider;
        private Provider provideGetActiveGreetingActionProvider;
        private Provider provideGetBlockNumberListActionProvider;
        private Provider provideGetCallForwardingActionProvider;
        private Provider provideGetCallHistoryCommandProvider;
        private Provider provideGetCallerNameCommandProvider;
        private Provider provideGetContactsCommandProvider;
        private Provider provideGetContactsFromTimeActionProvider;
        private Provider provideGetEditContactUriCommandProvider;
        private Provider provideGetExtensionActionProvider;
        private Provider provideGetMessagesListForTheUnifiedViewProvider;
        private Provider provideGetSmsListActionProvider;
        private Provider provideGetUserBannersActionProvider;
        private Provider provideGetUserDetailsActionProvider;
        private Provider provideGetUserOnboardingProgressActionProvider;
        private Provider provideGreetingHelperProvider;
        private Provider provideGsonProvider;
        private Provider provideGsonProvider2;
        private Provider provideHistoryCallCacheProvider;
        private Provider provideHistoryDaoProvider;
        private Provider provideInboxMessageDaoProvider;
        private Provider provideJanetProvider;
        private Provider provideLoadFullUserDataCommandProvider;
        private Provider provideLoadFullUserDetailsCommandProvider;
        private Provider provideLoadMediaCommandProvider;
        private Provider provideLoadVideoThumbnailCommandProvider;
        private Provider provideLogoutUserActionProvider;
        private Provider provideMassageDatabaseProvider;
        private Provider provideMessageDataDaoProvider;
        private Provider provideNetworkHelperProvider;
        private Provider provideNotificationManagerProvider;
        private Provider provideOkHttpProvider;
        private Provider providePhoneHelperProvider;
        private Provider providePipesProvider;
        private Provider providePreferencesProvider;
        private Provider providePubNubAuthCommandProvider;
        private Provider providePubNubEventServiceProvider;
        private Provider providePubNubHelperProvider;
        private Provider provideRefreshTokenActionProvider;
        private Provider provideRestorePasswordCommandProvider;
        private Provider provideSaveBlockNumberActionProvider;
        private Provider provideSaveCallDestinationActionProvider;
        private Provider provideSaveCallForwardingActionProvider;
        private Provider provideSavePushSettingsActionProvider;
        private Provider provideSaveSyncAccessPointsProvider;
        private Provider provideSaveUserDetailsActionProvider;
        private Provider provideSetDefaultCustomGreetingProvider;
        private Provider provideSetUserOnboardingProgressActionProvider;
        private Provider provideSharedDataProvider;
        private Provider provideSyncUserSettingsCommandProvider;
        private Provider provideTextingApiProvider;
        private Provider provideThirdPartyApiProvider;
        private Provider provideUnifiedConversationsRetrofitProvider;
        private Provider provideUnifiedInboxApiProvider;
        private Provider provideUpdateUserBannerActionProvider;
        private Provider provideUpdateUserContactSettingsActionProvider;
        private Provider provideUploadGreetingActionProvider;
        private Provider provideUserManagerProvider;
        private Provider provideVoiceMailGreetingApiProvider;
        private Provider provideVoipHelperProvider;
        private Provider provideVoipNotificationHelperProvider;
        private Provider provideVoipPubNubHeperProvider;
        private Provider qualtricsManagerProvider;
        private Provider sharePrefToggleCacheProvider;

        /**
         * Creates each binding's provider without calling get on it, so no object is built during
         * this method. Each id handed to SwitchingProvider picks which binding that instance
         * produces, so ids must stay unique and match the dispatch that builds them. The
         * assignment order does not follow the ids, for example 2 and 3 before 1, so renumbering
         * or reordering one line can point a field at the wrong binding.
         */
        private void initialize(RootModule module, ApiModule module1, JanetModule module2, AppModule module3,
                DataModule module4, ServiceModule module5, HelperModule module6, CachedPipeModule module7,
                FeatureFlagModule module8, CacheModule module9, AuthenticationModule module10, NetworkModule module11,
                WAFModule module12) {
            // DoubleCheck.provider caches the first value it produces and returns that same
            // instance on every later get, so each field wrapped this way yields one object per
            // component.
            provideApplicationProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 0));
            provideContextProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 2));
            provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 3));
            providePreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 1));
            provideUserManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 4));
            provideHistoryCallCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 5));
            provideGHMApplicationProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 10));
            provideVoipHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 9));
            provideJanetProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 11));
            provideSharedDataProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 12));
            provideRefreshTokenActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 13));
            provideOkHttpProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 8));
            provideGsonProvider2 = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 14));
            provideCoreRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 7));
            provideTextingApiProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 6));
            provideEdgeRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 16));
            provideEdgeApiProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 15));
            provideMassageDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 18));
            provideMessageDataDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 17));
            provideContentResolverProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 19));
            providePhoneHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 20));
            qualtricsManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 21));
            provideLogoutUserActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 22));
            contactDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 24));
            provideContactSyncActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 25));
            provideDeleteBlockNumberActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 26));
            provideSaveBlockNumberActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 27));
            provideBlockNumberApiProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 28));
            // Two fields are set in one statement. contactRepositoryImplProvider keeps the
            // uncached SwitchingProvider for id 23, while bindContactRepositoryProvider wraps that
            // same provider and caches it. Only gets through the bind field share a single
            // instance; each get on the raw field is not cached here.
            bindContactRepositoryProvider = DoubleCheck.provider(contactRepositoryImplProvider = new SwitchingProvider<>(appComponentImpl,
                    23));
            provideUnifiedConversationsRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl,
                    31));
            provideUnifiedInboxApiProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 30));
            unifiedConversationsDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 32));
            // Follows the same pattern as id 23. conversationsRepositoryImplProvider holds the
            // uncached provider for id 29, and bindConversationsRepositoryProvider is its cached
            // wrapper.
            bindConversationsRepositoryProvider = DoubleCheck.provider(conversationsRepositoryImplProvider = new SwitchingProvider<>(appComponentImpl,
                    29));
            provideCallForwardingHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 33));
            provideCoreApiProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 34));
            provideGetCallHistoryCommandProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 35));
            provideInboxMessageDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 37));
            // This is the only assignment here not wrapped in DoubleCheck.provider, so nothing at
            // this level caches the result of id 36. Adding the wrapper would change how many
            // repository instances exist.
            inboxRepositoryProvider = new SwitchingProvider<>(appComponentImpl, 36);
            // Ids 41, 40, 39 and 38 are assigned in descending order. Each id still selects its
            // own binding, so the order of these lines does not change which binding a field gets.
            sharePrefToggleCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 41));
            unleashManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 40));
            provideFeatureFlagProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 39));
            unifiedViewFlagProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 38));
            provideSaveSyncAccessPointsProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 42));
            provideExecutorServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 43));
            provideContactHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 44));
            provideGreetingHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 45));
            provideVoiceMailGreetingApiProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 46));
            provideThirdPartyApiProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 47));
            provideLoadMediaCommandProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 48));
            provideAutoreplyApiProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 49));
            providePubNubEventServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 50));
            provideNotificationManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 51));
            providePipesProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 52));
            provideVoipNotificationHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 53));
            connectivityUtilProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 54));
            provideCreatePSTNCallActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 55));
            providePubNubHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 56));
            provideHistoryDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 57));
            chatAudioStateMediatorProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 58));
            provideAudioManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 59));
            provideNetworkHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 60));
            provideSyncUserSettingsCommandProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 61));
            providePubNubAuthCommandProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 62));
            provideSavePushSettingsActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 63));
            provideGetContactsFromTimeActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl,
                    64));
            provideGetUserOnboardingProgressActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl,
                    65));
            provideVoipPubNubHeperProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 66));
            provideLoadFullUserDetailsCommandProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl,
                    67));
            provideContactSyncRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 68));
            provideAuthRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 70));
            provideAuthApiProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 69));
            provideSaveCallForwardingActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 71));
            provideGetCallForwardingActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 72));
            provideGetSmsListActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 73));
            provideGetMessagesListForTheUnifiedViewProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl,
                    74));
            provideUploadGreetingActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 75));
            provideDeleteGreetingActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 76));
            provideSaveUserDetailsActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 77));
            provideSaveCallDestinationActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl,
                    78));
            provideDeleteCallDestinationActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl,
                    79));
            provideSetDefaultCustomGreetingProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 80));
            provideGetActiveGreetingActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 81));
            provideGetBlockNumberListActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 82));
            provideLoadFullUserDataCommandProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 83));
            provideGetUserDetailsActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 84));
            provideSetUserOnboardingProgressActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl,
                    85));
            provideGetUserBannersActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 86));
            provideUpdateUserBannerActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 87));
            provideUpdateUserContactSettingsActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl,
                    88));
            provideContactsCommandProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 89));
            provideContactsDetailsCommandProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 90));
            provideAuthenticateActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 91));
            provideLoadVideoThumbnailCommandProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl,
                    92));
            provideGetEditContactUriCommandProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 93));
            provideGetCallerNameCommandProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 94));
            provideGetExtensionActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 95));
            provideRestorePasswordCommandProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 96));
            provideGetContactsCommandProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 97));
        }

        /**
         * Continues the wiring from id 98 up to 113, picking up where initialize stops at 97. Both
         * methods have to run before any of these providers is used, since a field they leave
         * unset stays null.
         */
        private void initialize2(RootModule module, ApiModule module1, JanetModule module2, AppModule module3,
                DataModule module4, ServiceModule module5, HelperModule module6, CachedPipeModule module7,
                FeatureFlagModule module8, CacheModule module9, AuthenticationModule module10, NetworkModule module11,
                WAFModule module12) {
            provideGetAutoreplyActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 98));
            provideSaveAutoreplyActionProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 99));
            provideGetTextingEnabledCommandProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl,
                    100));
            provideEnableAutoreplyCommandProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 101));
            squatchManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 102));
            provideCallApiHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 103));
            provideCommandServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 104));
            // The sensor manager takes id 106 and is assigned before the Rx sensor manager at 105.
            // This follows the same out-of-order pattern as the first method, and each field is
            // still tied to its own id.
            provideSensorManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 106));
            provideRxSensorManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 105));
            provideVibratorProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 107));
            provideInputMethodManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 108));
            provideDownloadManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 109));
            providePubNubEDGEHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 110));
            provideInstantResponseServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 111));
            provideInMemoryCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 112));
            providePersistCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 113));
        }

        /**
         * Hands the command to the matching member-injection method. The local copy does nothing
         * beyond forwarding the same reference.
         */
        @Override
        public void inject(LoadFullUserDetailsCommand command) {
            LoadFullUserDetailsCommand loadFullUserDetailsCommand = command;
            injectLoadFullUserDetailsCommand(loadFullUserDetailsCommand);
        }

        @Override
        public void inject(LoadFullUserDataCommand command) {
            LoadFullUserDataCommand loadFullUserDataCommand = command;
            injectLoadFullUserDataCommand(loadFullUserDataCommand);
        }

        /**
         * Uses the same forwarding as the other inject overloads. The compile-time type of the
         * argument picks the overload, so a subclass passed as its parent type goes to the
         * parent's method.
         */
        @Override
        public void inject(AuthenticateCommand command) {
            AuthenticateCommand authenticateCommand = command;
            injectAuthenticateCommand(authenticateCommand);
        }

        @Override
        public void inject(DeleteCallDestinationAction action) {
            DeleteCallDestinationAction deleteCallDestinationAction = action;
            injectDeleteCallDestinationAction(deleteCallDestinationAction);
        }

        @Override
        public void inject(GetCallForwardingAction action) {
            GetCallForwardingAction getCallForwardingAction = action;
            injectGetCallForwardingAction(getCallForwardingAction);
        }

        @Override
        public void inject(SaveCallForwardingAction action) {
            SaveCallForwardingAction saveCallForwardingAction = action;
            injectSaveCallForwardingAction(saveCallForwardingAction);
        }

        @Override
        public void inject(GetUserOnboardingProgressAction action) {
            GetUserOnboardingProgressAction getUserOnboardingProgressAction = action;
            injectGetUserOnboardingProgressAction(getUserOnboardingProgressAction);
        }

        @Override
        public void inject(GetUserDetailsAction action) {
            GetUserDetailsAction getUserDetailsAction = action;
            injectGetUserDetailsAction(getUserDetailsAction);
        }
    }
}
