package com.prinelin.dialer.ui.screen;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.common.business.AppSettings;
import com.common.dacmobile.SharedData;
import com.f2prateek.rx.preferences.Preference;
import com.prinelin.dialer.R;
import com.prinelin.dialer.repository.conversations.ConversationsRepository;
import com.prinelin.dialer.repository.inbox.InboxRepository;
import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.UserDataHelperKt;
import com.prinelin.dialer.service.api.GetAccessPointAction;
import com.prinelin.dialer.service.api.GetUserDetailsAction;
import com.prinelin.dialer.service.util.RxBridgeKt;
import com.prinelin.dialer.service.voip.VoipHelper;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.screen.calls_tab.CallsTabPresenter;
import com.prinelin.dialer.ui.screen.contacts.ContactsMainScreen;
import com.prinelin.dialer.ui.screen.conversations.ConversationsTabScreen;
import com.prinelin.dialer.ui.screen.settings.SettingsScreen;
import com.prinelin.dialer.ui.screen.texts.TextsTabScreen;
import com.prinelin.dialer.ui.util.ActionPopupPresenter;
import com.prinelin.dialer.ui.util.Confirmation;
import com.prinelin.dialer.ui.util.ConfirmerPopup;
import com.prinelin.dialer.ui.util.ScreenHelper;
import com.prinelin.dialer.ui.util.SimpleConfirmerPopup;
import com.prinelin.dialer.ui.util.SimplePopupPresenter;
import com.prinelin.dialer.ui.view.FreeTrialDialogFragment;
import com.prinelin.dialer.ui.view.HomeView;
import com.prinelin.dialer.ui.view.instantresponse.welcome.WelcomeActivity;
import com.prinelin.dialer.usecase.UsecaseHandler;
import com.prinelin.dialer.usecase.autoreply.GetCachedInstantResponseUsecase;
import com.prinelin.dialer.usecase.autoreply.GetInstantResponseStatusUsecase;
import com.prinelin.dialer.util.Observer;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.experiencemanagement.QualtricsManager;
import com.prinelin.dialer.util.featuremanagement.UnifiedViewFlag;
import com.prinelin.domain.tracking.EventType;
import com.prinelin.domain.tracking.TrackEventCase;
import com.qualtrics.digital.TargetingResult;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.RxLifecycle;

import flow.Flow;
import flow.path.Path;

import io.reactivex.disposables.CompositeDisposable;
import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

@Layout(R.layout.home_view)
@WithPresenter(HomeScreen.Presenter.class)
public class HomeScreen extends Path {
    private static final String SHOW_MORE_RUBY_URL = "https://prinelin.com/offer/ruby3125/?utm_source=product&utm_medium=referrer&utm_campaign=android-app";
    private Tab defaultTab;
    public Path tabScreen;
    private Uri deepLink = null;

    /**
     * This no-argument form leaves defaultTab and tabScreen null; getDefaultTab fills in the tab
     * from the unified flag.
     */
    public HomeScreen() {
    }

    public HomeScreen(HomeScreen.Tab defaultTab) {
        super();
        this.defaultTab = defaultTab;
        this.tabScreen = defaultTab.getTabScreen();
    }

    /**
     * The tab screen is MESSAGES's, but onLoad lets the view pick the tab from the link before
     * the view's tabs are built.
     */
    public HomeScreen(Uri deepLink) {
        super();
        this.deepLink = deepLink;
        this.tabScreen = Tab.MESSAGES.getTabScreen();
    }

    public Path getTabScreen() {
        return tabScreen;
    }

    public void setTabScreen(CallsTabPresenter tabScreen) {
        this.tabScreen = tabScreen;
    }

    public enum Tab {
        //TODO the tab positions in the bottom bar are hardcoded if you add,
        // move or remove any , please review these lines
        MESSAGES(R.string.nav_messages, R.drawable.tab_bar_sms, R.color.bottom_bar_bg, new TextsTabScreen(), R.id.Messages),
        CONVERSATIONS(R.string.nav_unified_conversations, R.drawable.tab_bar_sms, R.color.bottom_bar_bg,new ConversationsTabScreen(), R.id.Conversations),
        /**
         * The calls tab starts with a presenter built from null; getCorrespondingTab compares only
         * its class.
         */
        CALLS(R.string.nav_calls, R.drawable.tab_bar_calls, R.color.bottom_bar_bg,new CallsTabPresenter(null),R.id.Calls),
        CONTACTS(R.string.nav_contacts, R.drawable.tab_bar_contacts, R.color.bottom_bar_bg, new ContactsMainScreen(ContactsMainScreen.ContactMode.PHONE), R.id.Contacts),
        DIALER(R.string.nav_dialer, R.drawable.tab_bar_dialer, R.color.bottom_bar_bg, new KeypadScreen(),R.id.Dialer),
        SETTINGS(R.string.nav_settings, R.drawable.tab_bar_settings, R.color.bottom_bar_bg,new SettingsScreen(), R.id.Settings),
        ;

        Tab(@StringRes int tabName, @DrawableRes int tabIcon, @ColorRes int tabColor,
            Path tabScreen, int tabId) {
            this.tabName = tabName;
            this.tabIcon = tabIcon;
            this.tabColor = tabColor;
            this.tabScreen = tabScreen;
            this.tabId = tabId;
        }

        @NonNull
        public static Tab getCorrespondingTab(Path screen, boolean unified) {
            // CONVERSATIONS replaces MESSAGES when the unified view is on; both never show at
            // once, so the fallback must follow the flag.
            Tab defaultTab = unified ? CONVERSATIONS : MESSAGES;
            if (screen == null) return defaultTab;
            // A chat screen belongs to no tab of its own, so it maps to the messaging tab chosen
            // by the unified flag.
            if (screen instanceof ChatScreen) return defaultTab;
            for (Tab tab : Tab.values()) {
                if (tab.getTabScreen().getClass() == screen.getClass()) return tab;
            }
            return defaultTab;
        }

        private final int tabName;
        private final int tabIcon;
        private final int tabColor;
        private final int tabId;
        private Path tabScreen;

        public int getTabName() {
            return tabName;
        }

        public int getTabIcon() {
            return tabIcon;
        }

        public int getTabColor() {
            return tabColor;
        }

        public Path getTabScreen() {
            return tabScreen;
        }

        public void setTabScreen(Path tabScreen) {
            this.tabScreen = tabScreen;
        }

        public int getTabId() {
            return tabId;
        }

        public static Tab getTabById(int id){
            for (Tab tab : Tab.values()) {
                if (tab.getTabId() == id) {
                    return tab;
                }
            }
            // An unknown id falls back to MESSAGES even when the unified view is on.
            return MESSAGES;
        }

    }

    public class Presenter extends ScreenPresenter<HomeView> {
        @Inject ConversationsRepository conversationsRepository;
        @Inject TextingRepository textingRepository;
        @Inject FragmentManager fragmentManager;
        @Inject RxPermissions rxPermissions;
        @Inject RxPreferences rxPreferences;
        @Inject SharedData sharedData;
        @Inject UserDataHelper userDataHelper;
        @Inject GetInstantResponseStatusUsecase getInstantResponseStatusUsecase;
        @Inject UsecaseHandler usecaseHandler;
        @Inject GetCachedInstantResponseUsecase getInstantResponseUsecase;
        @Inject Application app;
        @Inject VoipHelper voipHelper;
        private Tab previousTab;
        private SimpleConfirmerPopup confirmer;
        private SimplePopupPresenter legalDisclaimerPopup;
        private Preference<Boolean> legalDisclaimerShownPref;
        private Preference<Boolean> voipTutorialShownPref;
        @Inject InboxRepository inboxRepository;
        @Inject TrackEventCase trackEvent;
        @Inject QualtricsManager qualtricsManager;
        @Inject UnifiedViewFlag unifiedViewFlag;

        private final CompositeDisposable compositeDisposable = new CompositeDisposable();
        private String surveyUrl;
        private ActionPopupPresenter<ConfirmerPopup.PopupResult> ratePopup;
        private ConfirmerPopup rateConfirmer;
        /**
         * Position -1 marks the tab that is hidden in this mode; MESSAGES is hidden when the
         * unified view is on. These positions must match the bottom bar layout and the order of
         * the enum.
         */
        private Map<Integer, Integer> tabPositionsUnifiedViewEnabled = new HashMap<Integer,Integer>() {{
            put(Tab.MESSAGES.getTabId(), -1);
            put(Tab.CONVERSATIONS.getTabId(), 0);
            put(Tab.CALLS.getTabId(), 1);
            put(Tab.CONTACTS.getTabId(), 2);
            put(Tab.DIALER.getTabId(), 3);
            put(Tab.SETTINGS.getTabId(), 4);
        }};
        /**
         * The mirror of the map above: CONVERSATIONS is hidden and MESSAGES takes position 0 when
         * the unified view is off.
         */
        private Map<Integer, Integer> tabPositionsUnifiedViewDisabled = new HashMap<Integer,Integer>() {{
            put(Tab.CONVERSATIONS.getTabId(), -1);
            put(Tab.MESSAGES.getTabId(), 0);
            put(Tab.CALLS.getTabId(), 1);
            put(Tab.CONTACTS.getTabId(), 2);
            put(Tab.DIALER.getTabId(), 3);
            put(Tab.SETTINGS.getTabId(), 4);
        }};


        public Presenter(InjectablePresenter.PresenterInjector injector) {
            super(injector);
        }

        /**
         * Returns -1 for the tab that is hidden under the current flag value, so callers must
         * handle a negative position.
         */
        public int getTabPositionInBottomBar(Tab tab){
            Integer result;
            if (unifiedViewFlag.isUnifiedViewEnabled()) result = tabPositionsUnifiedViewEnabled.get(tab.getTabId());
            else result = tabPositionsUnifiedViewDisabled.get(tab.getTabId());
            // A tab id missing from both maps falls back to position 4, the settings slot.
            if(result != null) return result;
            return 4;
        }

        @Override
        public void onLoad(Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);
            // The argument 3 is passed unchanged to the cached instant response usecase.
            usecaseHandler.execute(getInstantResponseUsecase, new GetCachedInstantResponseUsecase.Param(3));
            updateConfig();
            observeTextsCount();

            observeInboxCount();

            bindPipe(GetUserDetailsAction.class)
                    .onSuccess((GetUserDetailsAction action) -> getView().setupAndConfigureUIUpdates());
            bindPipe(GetAccessPointAction.class)
                    .onSuccess((GetAccessPointAction action) -> updateTextBadgeCount());

            confirmer = new SimpleConfirmerPopup(getView());
            rateConfirmer = new ConfirmerPopup(getContext());

            // This preference is fetched again below; both fetches use the same key.
            legalDisclaimerShownPref = rxPreferences.getBoolean("LEGAL_DISCLAIMER");

            // The popup's button asks for storage permission and only then moves on. last() waits
            // for the final result, so the next step runs once whether the permission is granted
            // or denied.
            legalDisclaimerPopup = new SimplePopupPresenter(b -> rxPermissions.
                                    requestEach(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .last()
                                    .compose(RxLifecycle.bindView(getView()))
                                    .subscribe(permission -> stepAfterLegalDisclaimer(),
                                            e -> Timber.d(e, "global rxpermission request"))
            );
            legalDisclaimerPopup.takeView(confirmer);


            voipTutorialShownPref = rxPreferences.getVoipTutorialShown(userDataHelper.getUserUniqueId());
            legalDisclaimerShownPref = rxPreferences.getBoolean("LEGAL_DISCLAIMER");
            // The tutorial flag is forced to true before it is read. Because of this,
            // stepAfterLegalDisclaimer shows the hint instead of opening EnableWiFiCallingScreen,
            // and the filtered subscription below fires.
            voipTutorialShownPref.set(true);

            // take(1) reacts only to the stored value at load. Setting the flag later from
            // stepAfterLegalDisclaimer does not show the disclaimer again.
            legalDisclaimerShownPref.asObservable().take(1)
                    .compose(RxLifecycle.bindView(getView()))
                    .subscribe((Boolean b) -> {
                                if (b)
                                    stepAfterLegalDisclaimer();
                                else
                                    legalDisclaimerPopup.show(new Confirmation.Builder(getView())
                                            .setTitle(getString(R.string.legal_disclaimer_title))
                                            .setBody(getString(R.string.legal_disclaimer_message, getEmergencyNumber()))
                                            .setPositive(R.string.ok)
                                            .build());
                            }
                            ,
                            e -> Timber.d(e, "legal Disclaimer Popup")
                    );

            // The subscriptions below need an attached view, since bindView ties them to its
            // lifetime.
            if (getView() == null)
                return;
            // The debounce lets quick successive writes settle, and take(1) shows the hint at most
            // once per load.
            voipTutorialShownPref.asObservable()
                    .debounce(200, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycle.bindView(getView()))
                    .filter(b -> b)
                    .take(1)
                    .subscribe(b ->
                                    getView().showHint()
                            ,
                            e -> Timber.d(e, "voip Tutorial Shown Prefrence")
                    );

            if(deepLink != null && getView() != null) {
                getView().setTabBasedOnDynamicLink(deepLink);
            }

            // POST_NOTIFICATIONS exists only from Android 13 onward. The request's result does not
            // drive the step after the legal disclaimer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                rxPermissions.requestEach(android.Manifest.permission.POST_NOTIFICATIONS)
                        .last()
                        .compose(RxLifecycle.bindView(getView()))
                        .subscribe(permission -> { },
                                   e -> Timber.d(e, "global rxpermission request"));
            }

            // Only a positive answer opens the store. Both "no" and neutral go to the survey,
            // which uses the surveyUrl set in evaluateQualtricsSurvey.
            ratePopup = new ActionPopupPresenter<>(result -> {
                switch (result) {
                    case POSITIVE:
                        openStore();
                        break;

                    case NEGATIVE:
                    case NEUTRAL:
                        openSurvey();
                        break;
                }
            });

            ratePopup.takeView(rateConfirmer);

        }

        @Override
        public void onExitScope() {
            // The RxJava 2 inbox subscription is not bound to the view lifecycle, so it is cleared
            // here when the scope exits.
            compositeDisposable.clear();
            super.onExitScope();
        }

        /**
         * The disclaimer is marked as shown only when the tutorial flag is true. On the other
         * branch the user is sent to the Wi‑Fi calling setup instead.
         */
        private void stepAfterLegalDisclaimer() {
            if (Boolean.TRUE.equals(voipTutorialShownPref.get())) {
                legalDisclaimerShownPref.set(true);
                getView().showHint();
            }
            else
                Flow.get(getView()).set(new EnableWiFiCallingScreen());

            // The emitted value is compared as text, so only a true value passes.
            userDataHelper.observeUserFreeTrialPopupValidity()
                    .filter(aBoolean -> aBoolean.toString().equals("true"))
                    .compose(RxLifecycle.bindView(getView()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(userFreeTrialPopupValidity -> {
                         getFreeTrialPopup();
                    }, Timber::e);
            showInstantResponseBanner();
            showReceptionistPopup();
        }

        private void updateTextBadgeCount() {
            // The badge is only cleared here, when no message access points remain. A non-empty
            // list leaves it unchanged.
            if (isMessageAccessPointsEmpty())
                getView().setTextsBadgeCount("");
        }

        private void observeInboxCount() {
            compositeDisposable.add(inboxRepository.getUnreadCount()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        count -> getView().setCallsTabBadeCount(count),
                        error -> {
                            Timber.e(error);
                        }
                )
            );

        }

        private void observeTextsCount() {

            // switchMap drops the previous unread source whenever the flag flips, so only one
            // repository feeds the badge at a time.
            unifiedViewFlag.observeIsUnifiedViewEnabled().asObservable()
                    .switchMap(isOn -> {
                        if (Boolean.TRUE.equals(isOn))
                            return RxBridgeKt.toRxJava1(conversationsRepository.observeUnreadConversationsCount())
                                    .map(this::getCountString);
                        else
                            return RxBridgeKt.toRxJava1(textingRepository.observeUnreadCount())
                                    .map(this::getCountString);
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycle.bindView(getView()))
                    .subscribe(
                            value -> {
                                // The flag is read again here, so a value that arrives near a flip
                                // may go to the badge of the new mode.
                                if(unifiedViewFlag.isUnifiedViewEnabled())
                                    getView().setConversationsBadgeCount(value);
                                else
                                    getView().setTextsBadgeCount(value);
                            }, Timber::e);
        }

        private void showInstantResponseBanner() {
            usecaseHandler.execute(getInstantResponseStatusUsecase, new GetInstantResponseStatusUsecase.Params(true))
                    .subscribe(new Observer<>(
                            (GetInstantResponseStatusUsecase.Result result, Throwable error) -> {

                                if (result != null && getView() != null) {
                                    Boolean closed = rxPreferences.getBoolean("auto_reply_closed", false).get();

                                    // The banner shows only while instant response is off and the
                                    // user has not closed it before. Both close and activate set
                                    // the same key.
                                    if (!result.isEnabled() && !Boolean.TRUE.equals(closed)) {
                                        getView().showInstantResponseBanner();
                                    }
                                } else if (error != null) {
                                    Timber.e(error, "ARBN: Error when loading state for instant response banner");
                                } else {
                                    // This branch is reached when the result is null with no
                                    // error, or when the view has been dropped.
                                    Timber.e("ARBN: View not attached, banner not able to shown");
                                }
                            }
                    ));
        }

        private void showReceptionistPopup() {
            if (UserDataHelperKt.showReceptionistPopup(userDataHelper)){
                getView().showReceptionistPopup();
            }
        }

        private String getCountString(Integer count) {
            // An empty string hides the badge. Counts of 0 or less, or an empty access point list,
            // show nothing; for example 5 with access points gives "5".
            return (count > 0 && !userDataHelper.getUseMessageAccessPoints().isEmpty()) ? Integer.toString(count) : "";
        }

        @Override
        public void dropView(HomeView view) {
            super.dropView(view);
            // Both popups took views in onLoad, so they must be released here along with the view.
            legalDisclaimerPopup.dropView(confirmer);
            ratePopup.dropView(rateConfirmer);
        }

        /**
         * The config, keyboard and progress reset run even when the same tab is picked again, but
         * the screen is only swapped when the tab changes.
         */
        public void openScreen(Tab previousTab) {
            updateConfig();
            hideKeyboard();
            hideProgress();
            if (previousTab == this.previousTab) return;
            this.previousTab = previousTab;
            Path path = getTabScreen(previousTab);
            getView().replaceTabScreen(ScreenHelper.getScreenScopeData(getContext(), path));
        }

        @NonNull
        private Path getTabScreen(Tab initTab) {
            return initTab.getTabScreen();
        }

        private void updateConfig() {
            activityHelper.setTranslucentStatus(false);
            activityHelper.setMainBackground(R.drawable.radial_bg);
        }

        /**
         * This keeps defaultTab consistent with the unified flag and writes the choice back. For
         * example, a stored MESSAGES becomes CONVERSATIONS once the flag is on, and back again
         * when it is off.
         */
        public Tab getDefaultTab() {
            if (unifiedViewFlag.isUnifiedViewEnabled()
                    && defaultTab == Tab.MESSAGES) {
                defaultTab = Tab.CONVERSATIONS;
            } else {
                if (!unifiedViewFlag.isUnifiedViewEnabled()
                        && defaultTab == Tab.CONVERSATIONS)
                    defaultTab = Tab.MESSAGES;
                else if (defaultTab == null)
                    defaultTab = unifiedViewFlag.isUnifiedViewEnabled() ? Tab.CONVERSATIONS : Tab.MESSAGES;
            }
            return defaultTab;
        }

        private String getEmergencyNumber(){
            // The emergency number is chosen by region: 911 for the US system, 999 otherwise.
            return AppSettings.isUSSystem(app) ? "911" : "999";
        }

        public boolean showText() {
            return userDataHelper.showText();
        }

        public boolean isMMSEnable() {
            return userDataHelper.showText() && userDataHelper.isMMSEnable();
        }

        public boolean isMessageAccessPointsEmpty() {
            return userDataHelper.getUseMessageAccessPoints().isEmpty();
        }

        public FragmentManager getFragmentManager() {
            return fragmentManager;
        }

        private FreeTrialDialogFragment getFreeTrialPopup() {
            // Checking the tag first keeps repeated trial signals from stacking several dialogs.
            // The dialog uses the activity's framework fragment manager, not the injected one.
            if (activityHelper.getActivity().getFragmentManager().findFragmentByTag("FreeTrialDialogFragment") == null) {
                FreeTrialDialogFragment freeTrialDialogFragment = FreeTrialDialogFragment.newInstance();
                freeTrialDialogFragment.show(activityHelper.getActivity().getFragmentManager(), "FreeTrialDialogFragment");
                return freeTrialDialogFragment;
            }
            return null;
        }

        public void handleInstantResponseDialogClose() {
            rxPreferences.getBoolean("auto_reply_closed").set(true);
        }

        public void handleInstantResponseDialogActivateClick() {
            trackEvent.invoke(EventType.INSTANT_RESPONSE_BANNER_OPEN_CLICK );
            rxPreferences.getBoolean("auto_reply_closed").set(true);
            getContext().startActivity(WelcomeActivity.createStartIntent(getContext()));
        }

        public void handleReceptionistPopupTellMeMoreClick() {
            Uri uri = Uri.parse(SHOW_MORE_RUBY_URL);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK is needed because getContext() may not be an activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }

        public void evaluateQualtricsSurvey() {
            qualtricsManager.updateProperties();
            // The app review survey takes priority. The resolution survey is only considered when
            // the review targeting does not pass, so at most one survey is shown per evaluation.
            qualtricsManager.evaluateProject(targetingResultMap -> {
                TargetingResult appReviewTargeting = targetingResultMap.get(qualtricsManager.getAppReviewId());
                TargetingResult osResolutionTargeting = targetingResultMap.get(qualtricsManager.getOsatId());

                if (appReviewTargeting != null && appReviewTargeting.passed()) {
                    surveyUrl = qualtricsManager.getSurveyUrlWithMetaData(appReviewTargeting.getSurveyUrl());
                    openRateDialog();
                    // Properties are reset after showing, so the same targeting does not pass
                    // again right away.
                    qualtricsManager.resetAppReviewProperties();

                } else if(osResolutionTargeting != null && osResolutionTargeting.passed()) {
                    surveyUrl = qualtricsManager.getSurveyUrlWithMetaData(osResolutionTargeting.getSurveyUrl());
                    openSurvey();
                    qualtricsManager.resetFeedbackProperties();
                }
            });
        }

        private void openStore(){
            // The market scheme opens the store app. If no app handles it, the web page is opened
            // instead.
            try {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getContext().getPackageName())));
            } catch (ActivityNotFoundException anfe) {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getContext().getPackageName())));
            }
        }

        /**
         * This expects surveyUrl to have been set by evaluateQualtricsSurvey first.
         */
        private void openSurvey() {
            new CustomTabsIntent.Builder()
                    .setDefaultColorSchemeParams(
                            new CustomTabColorSchemeParams.Builder()
                                    .setToolbarColor(ContextCompat.getColor(getContext(), R.color.colorActionBarMain))
                                    .build()
                    ).build().launchUrl(getContext(), Uri.parse(surveyUrl));
        }

        private void openRateDialog() {
            ratePopup.show(new Confirmation.Builder(getContext())
                    .setTitle(R.string.qualtrics_rate_dialog_title)
                    .setBody(R.string.qualtrics_rate_dialog_body)
                    .setPositive(R.string.yes)
                    .setNegative(R.string.no)
                    .build());
        }

        public Observable<Boolean> observeIsUnifiedViewEnabled(){
            return unifiedViewFlag.observeIsUnifiedViewEnabled();
        }

    }

}
