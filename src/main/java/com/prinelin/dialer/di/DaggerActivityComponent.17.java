package com.prinelin.dialer.di;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import com.common.dacmobile.SharedData;
import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.repository.conversations.ConversationsRepository;
import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.service.PubNubEDGEHelper;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.featureflag.FeatureFlag;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.screen.calls_tab.CallsTabPresenter;
import com.prinelin.dialer.ui.screen.calls_tab.CallsTabPresenter_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.contacts.LocalContactsScreen;
import com.prinelin.dialer.ui.screen.contacts.LocalContactsScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.conversations.ActiveConversationsScreen;
import com.prinelin.dialer.ui.screen.conversations.ArchivedConversationsScreen;
import com.prinelin.dialer.ui.screen.conversations.ConversationDetailsScreen;
import com.prinelin.dialer.ui.screen.conversations.ConversationDetailsScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.conversations.ConversationsScreen_MembersInjector;
import com.prinelin.dialer.ui.screen.conversations.ConversationsTabScreen;
import com.prinelin.dialer.ui.screen.conversations.ConversationsTabScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.settings.BetaFeaturesSettingsScreen;
import com.prinelin.dialer.ui.screen.settings.BetaFeaturesSettingsScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.settings.ReferralSettingsScreen;
import com.prinelin.dialer.ui.screen.settings.ReferralSettingsScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.settings.SubscriptionDetailsSettingsScreen;
import com.prinelin.dialer.ui.screen.settings.SubscriptionDetailsSettingsScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.util.ActivityResultPresenter;
import com.prinelin.dialer.ui.util.ChatAudioStateMediator;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.MakeCallHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.dialer.util.brandmanagement.SquatchManager;
import com.prinelin.dialer.util.experiencemanagement.QualtricsManager;
import com.prinelin.dialer.util.featuremanagement.UnifiedViewFlag;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;
import com.tbruyelle.rxpermissions.RxPermissions;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

/**
 * Dagger component implementation that fills presenter fields by calling the generated
 * MembersInjector helpers in a fixed order: base ScreenPresenter fields first, then the
 * screen-specific ones.
 */
public final class DaggerActivityComponent {

    /**
     * Activity-scoped component. App-wide objects come through appComponent, while activity-bound
     * ones come from the Provider fields below. A new instance per activity keeps presenters from
     * holding a previous activity.
     */
    public static final class ActivityComponentImpl implements ActivityComponent {
        /**
         * Parent component. Every value read from it is passed through
         * Preconditions.checkNotNullFromComponent, so a null from an app-level provision fails
         * here, at injection time, instead of later in the presenter.
         */
        private final AppComponent appComponent;

        /**
         * Raw Provider. Each get() is cast to ConversationsRepository at the call site, so the
         * object handed to presenters is whatever this provider yields, with no null check
         * applied.
         */
        private Provider conversationsRepositoryProvider;

        /**
         * Supplies the ActivityHelper given to every presenter through
         * ScreenPresenter_MembersInjector. Unlike appComponent values, its result is not
         * null-checked before injection.
         */
        private Provider provideActivityOwnerHelperProvider;
        /**
         * Shared by the conversation list and details presenters as their MakeCallHelper.
         */
        private Provider provideMakeCallPresenterHelperProvider;

        /**
         * Backs ActivityResultPresenter injection for the local contacts and conversation details
         * presenters.
         */
        private Provider provideActivityResultPresenterProvider;
        /**
         * Yields the Activity itself. Only the local contacts and conversation details presenters
         * receive it directly.
         */
        private Provider provideActivityProvider;
        /**
         * RxPermissions is activity-bound, so it comes from this component rather than
         * appComponent.
         */
        private Provider provideRxPermissionsProvider;

        /**
         * Supplies the ToastHelper injected into every presenter's base fields.
         */
        private Provider provideToastHelperProvider;

        /**
         * Fills a LocalContactsScreen presenter and returns the same instance. Steps run in order,
         * so a failing null check partway leaves earlier fields set and later ones unset.
         */
        private LocalContactsScreen.Presenter injectPresenter62(
                final LocalContactsScreen.Presenter presenter) {
            // These four base fields are set on every presenter in this class. A new
            // ScreenPresenter dependency must be added to each injectPresenter method, or that
            // screen's field stays unset.
            ScreenPresenter_MembersInjector.injectActivityHelper(
                    presenter,
                    (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(
                    presenter,
                    (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(
                    presenter, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(
                    presenter,
                    (InputMethodManager)
                            Preconditions.checkNotNullFromComponent(
                                    appComponent.inputMethodManager()));
            LocalContactsScreen_Presenter_MembersInjector.injectSharedData(
                    presenter,
                    (SharedData) Preconditions.checkNotNullFromComponent(appComponent.sharedData()));
            LocalContactsScreen_Presenter_MembersInjector.injectActivityResult(
                    presenter, (ActivityResultPresenter) provideActivityResultPresenterProvider.get());
            LocalContactsScreen_Presenter_MembersInjector.injectPhoneHelper(
                    presenter,
                    (PhoneHelper)
                            Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
            LocalContactsScreen_Presenter_MembersInjector.injectActivity(
                    presenter, (Activity) provideActivityProvider.get());
            LocalContactsScreen_Presenter_MembersInjector.injectRxPermissions(
                    presenter, (RxPermissions) provideRxPermissionsProvider.get());
            // Injected as a raw ActionPipe. The cast carries no action type, so a mismatch with
            // the presenter's expected command only shows when the pipe is used.
            LocalContactsScreen_Presenter_MembersInjector.injectContactsPipe(
                    presenter,
                    (ActionPipe)
                            Preconditions
                                    .checkNotNullFromComponent(appComponent.provideContactsCommand()));
            LocalContactsScreen_Presenter_MembersInjector.injectUserDataHelper(
                    presenter,
                    (UserDataHelper)
                            Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
            LocalContactsScreen_Presenter_MembersInjector.injectContactRepository(
                    presenter,
                    (ContactRepository)
                            Preconditions.checkNotNullFromComponent(appComponent.contactRepository()));
            // A new TrackEventDataCase is built on each injection, so each presenter gets its own
            // instance rather than a shared one.
            LocalContactsScreen_Presenter_MembersInjector.injectTrackEventData(
                    presenter, new TrackEventDataCase());
            // Also created fresh per injection, separate from any TrackEventCase held by other
            // presenters.
            LocalContactsScreen_Presenter_MembersInjector.injectTrackEventCase(
                    presenter, new TrackEventCase());
            return presenter;
        }

        /**
         * Fills a CallsTabPresenter presenter. It gets TrackEventData but no TrackEventCase,
         * unlike the local contacts presenter.
         */
        private CallsTabPresenter.Presenter injectPresenter63(final CallsTabPresenter.Presenter presenter) {
            ScreenPresenter_MembersInjector.injectActivityHelper(
                    presenter,
                    (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(
                    presenter,
                    (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(
                    presenter, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(
                    presenter,
                    (InputMethodManager)
                            Preconditions.checkNotNullFromComponent(
                                    appComponent.inputMethodManager()));
            CallsTabPresenter_Presenter_MembersInjector.injectSharedData(
                    presenter,
                    (SharedData) Preconditions.checkNotNullFromComponent(appComponent.sharedData()));
            CallsTabPresenter_Presenter_MembersInjector.injectUserDataHelper(
                    presenter,
                    (UserDataHelper)
                            Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
            CallsTabPresenter_Presenter_MembersInjector.injectTrackEventData(
                    presenter, new TrackEventDataCase());
            return presenter;
        }

        /**
         * Fills the subscription details presenter: base fields, then UserDataHelper and the
         * QualtricsManager taken from appComponent.
         */
        private SubscriptionDetailsSettingsScreen.Presenter
        injectPresenter64(
                final SubscriptionDetailsSettingsScreen.Presenter presenter) {
            ScreenPresenter_MembersInjector.injectActivityHelper(
                    presenter,
                    (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(
                    presenter,
                    (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(
                    presenter, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(
                    presenter,
                    (InputMethodManager)
                            Preconditions.checkNotNullFromComponent(
                                    appComponent.inputMethodManager()));
            SubscriptionDetailsSettingsScreen_Presenter_MembersInjector
                    .injectUserDataHelper(
                            presenter,
                            (UserDataHelper)
                                    Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
            SubscriptionDetailsSettingsScreen_Presenter_MembersInjector
                    .injectQualtricsManager(
                            presenter,
                            (QualtricsManager)
                                    Preconditions.checkNotNullFromComponent(appComponent.provideQualtricsManager()));
            return presenter;
        }

        /**
         * Fills the referral settings presenter. Beyond the base fields, its only dependency is
         * the SquatchManager from appComponent.
         */
        private ReferralSettingsScreen.Presenter injectPresenter65(
                final ReferralSettingsScreen.Presenter presenter) {
            ScreenPresenter_MembersInjector.injectActivityHelper(
                    presenter,
                    (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(
                    presenter,
                    (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(
                    presenter, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(
                    presenter,
                    (InputMethodManager)
                            Preconditions.checkNotNullFromComponent(
                                    appComponent.inputMethodManager()));
            ReferralSettingsScreen_Presenter_MembersInjector.injectSquatchManager(
                    presenter,
                    (SquatchManager)
                            Preconditions.checkNotNullFromComponent(
                                    appComponent.provideSquatchManager()));
            return presenter;
        }
        /**
         * Fills the conversations tab presenter. Unlike its neighbors, the parameter is not final,
         * but it is never reassigned, and the same instance is returned.
         */
        private ConversationsTabScreen.Presenter injectPresenter66(
                ConversationsTabScreen.Presenter presenter) {
            ScreenPresenter_MembersInjector.injectActivityHelper(
                    presenter,
                    (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(
                    presenter,
                    (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(
                    presenter, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(
                    presenter,
                    (InputMethodManager)
                            Preconditions.checkNotNullFromComponent(
                                    appComponent.inputMethodManager()));
            ConversationsTabScreen_Presenter_MembersInjector.injectUserDataHelper(
                    presenter,
                    (UserDataHelper)
                            Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
            return presenter;
        }

        /**
         * Fills the active conversations presenter through ConversationsScreen_MembersInjector,
         * the same shared injector used for archived conversations. Keep both methods in step when
         * a ConversationsScreen field changes.
         */
        private ActiveConversationsScreen.Presenter injectPresenter67(
                final ActiveConversationsScreen.Presenter presenter) {
            ScreenPresenter_MembersInjector.injectActivityHelper(
                    presenter,
                    (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(
                    presenter,
                    (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(
                    presenter, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(
                    presenter,
                    (InputMethodManager)
                            Preconditions.checkNotNullFromComponent(
                                    appComponent.inputMethodManager()));
            ConversationsScreen_MembersInjector.injectPhoneHelper(
                    presenter,
                    (PhoneHelper)
                            Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
            // Receives the Application from appComponent. ConversationDetailsScreen instead gets a
            // Context under the same injectApplication name.
            ConversationsScreen_MembersInjector.injectApplication(
                    presenter,
                    (Application) Preconditions.checkNotNullFromComponent(appComponent.application()));
            ConversationsScreen_MembersInjector.injectMakeCallHelper(
                    presenter, (MakeCallHelper) provideMakeCallPresenterHelperProvider.get());
            ConversationsScreen_MembersInjector.injectUserDataHelper(
                    presenter,
                    (UserDataHelper)
                            Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
            ConversationsScreen_MembersInjector.injectContactHelper(
                    presenter,
                    (ContactHelper) Preconditions.checkNotNullFromComponent(appComponent.contactHelper()));
            // The three block-list pipes are distinct appComponent provisions: save, delete and
            // list. Their order here only matters if the presenter's setters depend on one
            // another.
            ConversationsScreen_MembersInjector.injectSaveBlockNumberActionPipe(
                    presenter,
                    (ActionPipe)
                            Preconditions
                                    .checkNotNullFromComponent(appComponent.provideSaveBlockNumberAction()));
            ConversationsScreen_MembersInjector.injectUnblockNumberActionPipe(
                    presenter,
                    (ActionPipe)
                            Preconditions
                                    .checkNotNullFromComponent(appComponent.provideDeleteBlockNumberAction()));
            ConversationsScreen_MembersInjector.injectGetBlockedNumbersListActionPipe(
                    presenter,
                    (ActionPipe)
                            Preconditions
                                    .checkNotNullFromComponent(appComponent.provideGetBlockNumberListAction()));

            // The only ConversationsScreen dependency that comes from a local Provider without a
            // null check. A null from this provider reaches the presenter unchecked.
            ConversationsScreen_MembersInjector.injectConversationsRepository(
                    presenter, (ConversationsRepository) conversationsRepositoryProvider.get());
            ConversationsScreen_MembersInjector.injectContactRepository(
                    presenter,
                    (ContactRepository)
                            Preconditions.checkNotNullFromComponent(appComponent.contactRepository()));
            // Each injection creates a new TrackEventCase instance.
            ConversationsScreen_MembersInjector.injectTrackEvent(presenter, new TrackEventCase());
            return presenter;
        }

        /**
         * Fills the archived conversations presenter with the same steps and sources as the active
         * conversations one.
         */
        private ArchivedConversationsScreen.Presenter injectPresenter68(
                final ArchivedConversationsScreen.Presenter presenter) {
            ScreenPresenter_MembersInjector.injectActivityHelper(
                    presenter,
                    (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(
                    presenter,
                    (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(
                    presenter, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(
                    presenter,
                    (InputMethodManager)
                            Preconditions.checkNotNullFromComponent(
                                    appComponent.inputMethodManager()));
            ConversationsScreen_MembersInjector.injectPhoneHelper(
                    presenter,
                    (PhoneHelper)
                            Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
            ConversationsScreen_MembersInjector.injectApplication(
                    presenter,
                    (Application) Preconditions.checkNotNullFromComponent(appComponent.application()));
            ConversationsScreen_MembersInjector.injectMakeCallHelper(
                    presenter, (MakeCallHelper) provideMakeCallPresenterHelperProvider.get());
            ConversationsScreen_MembersInjector.injectUserDataHelper(
                    presenter,
                    (UserDataHelper)
                            Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
            ConversationsScreen_MembersInjector.injectContactHelper(
                    presenter,
                    (ContactHelper) Preconditions.checkNotNullFromComponent(appComponent.contactHelper()));
            ConversationsScreen_MembersInjector.injectSaveBlockNumberActionPipe(
                    presenter,
                    (ActionPipe)
                            Preconditions
                                    .checkNotNullFromComponent(appComponent.provideSaveBlockNumberAction()));
            ConversationsScreen_MembersInjector.injectUnblockNumberActionPipe(
                    presenter,
                    (ActionPipe)
                            Preconditions
                                    .checkNotNullFromComponent(appComponent.provideDeleteBlockNumberAction()));
            ConversationsScreen_MembersInjector.injectGetBlockedNumbersListActionPipe(
                    presenter,
                    (ActionPipe)
                            Preconditions
                                    .checkNotNullFromComponent(appComponent.provideGetBlockNumberListAction()));

            ConversationsScreen_MembersInjector.injectConversationsRepository(
                    presenter, (ConversationsRepository) conversationsRepositoryProvider.get());
            ConversationsScreen_MembersInjector.injectContactRepository(
                    presenter,
                    (ContactRepository)
                            Preconditions.checkNotNullFromComponent(appComponent.contactRepository()));
            ConversationsScreen_MembersInjector.injectTrackEvent(presenter, new TrackEventCase());
            return presenter;
        }

        /**
         * Fills the conversation details presenter, the largest set here. It mixes activity-bound
         * providers (Activity, RxPermissions, ActivityResultPresenter, MakeCallHelper) with
         * app-wide services and action pipes.
         */
        private ConversationDetailsScreen.Presenter injectPresenter69(
                final ConversationDetailsScreen.Presenter presenter) {
            ScreenPresenter_MembersInjector.injectActivityHelper(
                    presenter,
                    (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(
                    presenter,
                    (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(
                    presenter, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(
                    presenter,
                    (InputMethodManager)
                            Preconditions.checkNotNullFromComponent(
                                    appComponent.inputMethodManager()));
            // Passes appComponent.context() typed as Context, not the Application instance used by
            // the conversation list presenters.
            ConversationDetailsScreen_Presenter_MembersInjector.injectApplication(
                    presenter,
                    (Context) Preconditions.checkNotNullFromComponent(appComponent.context()));
            ConversationDetailsScreen_Presenter_MembersInjector.injectPhoneHelper(
                    presenter,
                    (PhoneHelper)
                            Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
            ConversationDetailsScreen_Presenter_MembersInjector.injectContactHelper(
                    presenter,
                    (ContactHelper) Preconditions.checkNotNullFromComponent(appComponent.contactHelper()));
            ConversationDetailsScreen_Presenter_MembersInjector.injectRxPermissions(
                    presenter, (RxPermissions) provideRxPermissionsProvider.get());
            ConversationDetailsScreen_Presenter_MembersInjector.injectUserDataHelper(
                    presenter,
                    (UserDataHelper)
                            Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
            ConversationDetailsScreen_Presenter_MembersInjector.injectMakeCallHelper(
                    presenter, (MakeCallHelper) provideMakeCallPresenterHelperProvider.get());
            ConversationDetailsScreen_Presenter_MembersInjector.injectContentResolver(
                    presenter,
                    (ContentResolver)
                            Preconditions.checkNotNullFromComponent(appComponent.provideContentResolver()));
            ConversationDetailsScreen_Presenter_MembersInjector.injectActivity(
                    presenter, (Activity) provideActivityProvider.get());
            ConversationDetailsScreen_Presenter_MembersInjector.injectActivityResult(
                    presenter, (ActivityResultPresenter) provideActivityResultPresenterProvider.get());
            ConversationDetailsScreen_Presenter_MembersInjector.injectAudioStateMediator(
                    presenter,
                    (ChatAudioStateMediator)
                            Preconditions.checkNotNullFromComponent(appComponent.chatAudioStateMediator()));
            // Created by the getCompressedVideoCase() helper, not taken from appComponent or a
            // provider field, and without a null check.
            ConversationDetailsScreen_Presenter_MembersInjector.injectGetCompressedVideo(
                    presenter, getCompressedVideoCase());
            ConversationDetailsScreen_Presenter_MembersInjector.injectPubNubEDGEHelper(
                    presenter,
                    (PubNubEDGEHelper)
                            Preconditions.checkNotNullFromComponent(appComponent.pubNubEDGEHelper()));
            ConversationDetailsScreen_Presenter_MembersInjector.injectFeatureFlag(
                    presenter,
                    (FeatureFlag)
                            Preconditions.checkNotNullFromComponent(appComponent.featureFlag()));
            ConversationDetailsScreen_Presenter_MembersInjector.injectTextingRepository(
                    presenter,
                    (TextingRepository)
                            Preconditions.checkNotNullFromComponent(appComponent.textingRepository()));
            // The load-media pipe comes from provideLoadVideoCommand; the separate thumbnail pipe
            // below comes from loadVideoThumbnailCommand.
            ConversationDetailsScreen_Presenter_MembersInjector.injectLoadMediaPipe(
                    presenter,
                    (ActionPipe)
                            Preconditions
                                    .checkNotNullFromComponent(appComponent.provideLoadVideoCommand()));
            ConversationDetailsScreen_Presenter_MembersInjector.injectMessageListPipe(
                    presenter,
                    (ActionPipe)
                            Preconditions
                                    .checkNotNullFromComponent(appComponent.provideGetUnifiedMessagesAction()));
            ConversationDetailsScreen_Presenter_MembersInjector.injectSyncUserSettingsPipe(
                    presenter,
                    (ActionPipe)
                            Preconditions
                                    .checkNotNullFromComponent(appComponent.provideSyncUserSettingsCommand()));
            ConversationDetailsScreen_Presenter_MembersInjector.injectLoadVideoThumbnailPipe(
                    presenter,
                    (ActionPipe)
                            Preconditions
                                    .checkNotNullFromComponent(appComponent.loadVideoThumbnailCommand()));
            ConversationDetailsScreen_Presenter_MembersInjector.injectContactRepository(
                    presenter,
                    (ContactRepository)
                            Preconditions.checkNotNullFromComponent(appComponent.contactRepository()));
            // Same local provider as the conversation list presenters, so the repository they get
            // comes from one source.
            ConversationDetailsScreen_Presenter_MembersInjector.injectConversationsRepository(
                    presenter, (ConversationsRepository) conversationsRepositoryProvider.get());
            // Both tracking cases are new instances for this presenter only.
            ConversationDetailsScreen_Presenter_MembersInjector.injectTrackEvent(
                    presenter, new TrackEventCase());
            ConversationDetailsScreen_Presenter_MembersInjector.injectTrackEventData(
                    presenter, new TrackEventDataCase());
            return presenter;
        }

        /**
         * Fills the beta features presenter: base fields, then UserDataHelper and the
         * UnifiedViewFlag from appComponent, both null-checked.
         */
        private BetaFeaturesSettingsScreen.Presenter injectPresenter70(
                final BetaFeaturesSettingsScreen.Presenter presenter) {
            ScreenPresenter_MembersInjector.injectActivityHelper(
                    presenter,
                    (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(
                    presenter,
                    (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(
                    presenter, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(
                    presenter,
                    (InputMethodManager)
                            Preconditions.checkNotNullFromComponent(
                                    appComponent.inputMethodManager()));
            BetaFeaturesSettingsScreen_Presenter_MembersInjector.injectUserDataHelper(
                    presenter,
                    (UserDataHelper)
                            Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
            BetaFeaturesSettingsScreen_Presenter_MembersInjector.injectUnifiedViewFlag(
                    presenter, (UnifiedViewFlag) Preconditions.checkNotNullFromComponent(appComponent.unifiedViewFlag()));
            return presenter;
        }
    }
}
