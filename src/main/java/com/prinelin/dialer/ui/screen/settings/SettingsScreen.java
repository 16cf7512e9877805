/*
 * Presents the main settings screen as a Flow path with a presenter that gives the view user
 * account details, opens the settings sub-screens and web pages, and runs an in-screen search
 * across several settings layouts. On load, the presenter binds the user-data, greeting,
 * call-forwarding, autoreply and sync action pipes so that their start and finish drive the
 * progress bar and the view refresh. It then starts the search stream and the stream for the
 * beta-settings row. A search query is debounced, then each searchable layout is inflated
 * off-screen and its visible text views are walked recursively, grouping an icon with a title and
 * subtitle into hits. Choosing a hit sends its layout id through openTargetLayout to the matching
 * screen, and the feature-flag subscription is released in dropView.
 */
package com.prinelin.dialer.ui.screen.settings;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.business.AppSettings;
import com.common.dacmobile.SharedData;
import com.common.dacmobile.WebUtility;
import com.common.entities.APIExtension;
import com.common.entities.PhoneNumber;
import com.f2prateek.rx.preferences.Preference;
import com.prinelin.dialer.R;
import com.prinelin.dialer.data.entities.SettingsSearchItem;
import com.prinelin.dialer.receiver.OutgoingCallReceiver;
import com.prinelin.dialer.service.CallForwardingHelper;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.GetAutoreplyAction;
import com.prinelin.dialer.service.api.SaveCallForwardingAction;
import com.prinelin.dialer.service.api.SaveUserDetailsAction;
import com.prinelin.dialer.service.api.UploadGreetingAction;
import com.prinelin.dialer.service.command.LoadFullUserDetailsCommand;
import com.prinelin.dialer.service.command.SyncUserSettingsCommand;
import com.prinelin.dialer.service.featureflag.FeatureFlag;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.activity.PickerActivity;
import com.prinelin.dialer.ui.screen.AboutScreen;
import com.prinelin.dialer.ui.screen.BlockedNumbersScreen;
import com.prinelin.dialer.ui.screen.WebPageScreen;
import com.prinelin.dialer.ui.util.GreetingHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.instantresponse.welcome.WelcomeActivity;
import com.prinelin.dialer.ui.view.settings.SettingsView;
import com.prinelin.dialer.usecase.UsecaseHandler;
import com.prinelin.dialer.usecase.autoreply.GetCachedInstantResponseUsecase;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.StringUtils;
import com.prinelin.dialer.util.featuremanagement.Feature;
import com.prinelin.domain.tracking.EventType;
import com.prinelin.domain.tracking.TrackEventCase;

import flow.Flow;
import flow.path.Path;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;
import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import sdk.pendo.io.Pendo;

import timber.log.Timber;

/**
 * The layout and presenter come from the annotations, and the class declares no fields, so every
 * instance shows the same screen.
 */
@Layout(R.layout.settings_view)
@WithPresenter(SettingsScreen.Presenter.class)
public class SettingsScreen extends Path {

    public static class Presenter extends ScreenPresenter<SettingsView> {

        private static final String TAG = SettingsScreen.class.getSimpleName();

        /**
         * These are the layouts the search scans, in this order, which is also the order hits are
         * listed in; each one is inflated again for every non-empty query, so adding a large
         * layout here adds work to every search.
         */
        private static final int[] ALL_THE_SEARCHABLE_LAYOUTS = new int[] {
                R.layout.settings_view,
                R.layout.general_settings_view,
                R.layout.call_settings_view,
                R.layout.contacts_settings_view_v2,
                R.layout.about_view,
                R.layout.beta_features_view
        };

        private static final String HELP_CENTER = "https://link.example/help_mobile";

        @Inject
        UsecaseHandler usecaseHandler;
        @Inject
        TrackEventCase trackEvent;
        @Inject
        FeatureFlag featureFlag;
        @Inject
        PhoneHelper phoneHelper;
        @Inject
        UserDataHelper userDataHelper;
        @Inject
        Janet janet;

        /**
         * The action pipes below are bound in onLoad, so their start and finish events reach this
         * presenter's progress and response handlers.
         */
        @Inject
        ActionPipe<LoadFullUserDetailsCommand> loadFullUserDataPipe;

        @Inject
        ActionPipe<GetAutoreplyAction> getAutoreplyActionPipe;

        @Inject
        ActionPipe<SaveUserDetailsAction> saveUserDetailsPipe;

        @Inject
        ActionPipe<SyncUserSettingsCommand> syncUserSettingsPipe;

        @Inject
        ActionPipe<SaveCallForwardingAction> saveCallForwardingPipe;

        @Inject
        ActionPipe<UploadGreetingAction> uploadGreetingPipe;

        @Inject
        GreetingHelper greetingHelper;
        @Inject
        CallForwardingHelper callForwardingHelper;
        @Inject
        RxPreferences rxPreferences;
        @Inject
        GetCachedInstantResponseUsecase getInstantResponseStatusUsecase;

        @Inject
        SharedData sharedData;

        @Inject
        Application app;

        /**
         * Read in onLoad from the "making_call_key" preference, with DISABLED as the value when
         * nothing is stored.
         */
        private Preference interceptCallPreference;

        /**
         * Kept so that dropView can cancel the feature-flag stream; it is null when no stream is
         * active.
         */
        private Subscription unifiedViewSubscription;

        public Presenter(InjectablePresenter.PresenterInjector injector) {
            super(injector);
        }

        @Override
        public void onLoad(Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);

            bindPipe(LoadFullUserDetailsCommand.class)
                    .onStart(command -> hideHorizontalProgress());

            // Actions on these cached pipes show the horizontal progress when they start and call
            // response when they finish; response hides progress, ends the pull-to-refresh and
            // redraws the view.
            bindPipesCached(saveCallForwardingPipe,
                    uploadGreetingPipe,
                    loadFullUserDataPipe,
                    saveUserDetailsPipe,
                    getAutoreplyActionPipe)
                    .onStart(command -> showHorizontalProgress())
                    .onFinish(this::response);

            // The sync command finishes through response like the others, but it never shows the
            // progress bar when it starts.
            bindPipesCached(syncUserSettingsPipe)
                    .onFinish(this::response);

            interceptCallPreference = rxPreferences.getEnum("making_call_key",
                    OutgoingCallReceiver.InterceptCallType.class,
                    OutgoingCallReceiver.InterceptCallType.DISABLED);

            subscribeToSettingsSearchTextChanges();

            observeFeaturesFlag();
        }

        private void subscribeToSettingsSearchTextChanges() {
            // The debounce waits until 400 ms pass with no new query event, so a burst of
            // keystrokes gives one search. In RxJava 1, debounce emits on the computation
            // scheduler, so the observeOn switch back to the main thread is what lets the later
            // layout inflation and view updates run on the UI thread. An error is logged and ends
            // this subscription.
            getView().observeSearch()
                    .debounce(400L, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(event -> StringUtils.getLastValidSearch(event.queryText().toString()))
                    .map(this::collectSearchHits)
                    .subscribe(this::updateSearchResults,
                            throwable -> Timber.d(throwable, "SettingsScreen::subscribeToSettingsSearchTextChanges"));
        }

        /**
         * Returns null, not an empty list, for an empty query, so that updateSearchResults hides
         * the results panel. A non-empty query that matches nothing gives an empty list, which is
         * still shown.
         */
        private ArrayList<SettingsSearchItem> collectSearchHits(String searchQuery) {
            if (!TextUtils.isEmpty(searchQuery)) {
                ArrayList<SettingsSearchItem> mSearchResults = new ArrayList<>();
                // Each layout is inflated with no parent and is never attached; it serves only as
                // a source of text and icons.
                LayoutInflater inflater = (LayoutInflater) activityHelper.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                for (int layoutId : ALL_THE_SEARCHABLE_LAYOUTS) {
                    // the beta features layout is only searchable while its feature flag is on
                    if (layoutId != R.layout.beta_features_view || featureFlag.feature(Feature.UNIFIED_CUSTOMER_VIEW_FLAG)) {
                        collectItemsFromViewGroup(layoutId, searchQuery, (ViewGroup) inflater.inflate(layoutId, null), mSearchResults);
                    }
                }

                return mSearchResults;
            } else {
                return null;
            }
        }

        private void updateSearchResults(ArrayList<SettingsSearchItem> results) {
            SettingsView view = getView();

            // A debounced result can arrive after the view has been dropped, so a null view just
            // ends the update.
            if (view == null) {
                return;
            }

            if (results != null) {
                view.showSearchResults(results);
            } else {
                view.hideSearchResults();
            }
        }

        /**
         * Recursive method to go through all the child views in a view group (layout)
         */
        private void collectItemsFromViewGroup(int layoutId,
                                               String searchQuery,
                                               ViewGroup viewGroup,
                                               ArrayList<SettingsSearchItem> accumulator) {
            List<Integer> collectableTextViewColors = Arrays.asList(
                    getResources().getColor(R.color.settings_text_color, null),
                    getResources().getColor(R.color.settings_subtext_color, null),
                    getResources().getColor(R.color.settings_subtext_color_with_alpha, null));

            // These two values are the grouping state for this level only. An ImageView stores an
            // icon, the next qualifying TextView becomes a new item's title with that icon, and
            // each later qualifying TextView becomes its subtitle, until another kind of child
            // resets both. Example: ImageView, "Call forwarding", "Forward to your mobile" with
            // the query "mobile". The first text creates the item without adding it; the second
            // sets the subtitle, matches, and adds the item.
            Drawable firstDrawable = null;
            SettingsSearchItem currItem = null;

            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);

                boolean resetValues = false;
                if (child.getVisibility() == View.VISIBLE) {
                    if (child instanceof ViewGroup) {
                        // A nested group is searched with its own fresh state, and this level
                        // resets afterwards, so an icon or title never pairs with text across a
                        // container boundary.
                        collectItemsFromViewGroup(layoutId, searchQuery, (ViewGroup) child, accumulator);
                        resetValues = true;
                    } else if (child instanceof ImageView) {
                        firstDrawable = ((ImageView) child).getDrawable();
                        // Clearing the item here makes the text after a new icon start a new item,
                        // not a subtitle of the previous item.
                        currItem = null;
                    } else if (child instanceof TextView){
                        TextView childView = (TextView) child;
                        String title = null;
                        String subtitle = null;

                        // Only non-empty text in a typeface lighter than weight 500 and not bold
                        // is taken. Medium or bold text is skipped, and it also breaks the current
                        // grouping.
                        if (!TextUtils.isEmpty(childView.getText())
                                && childView.getTypeface().getWeight() < 500 && !childView.getTypeface().isBold()) {

                            title = childView.getText().toString();

                            if (currItem == null) {
                                currItem = new SettingsSearchItem(layoutId, title, firstDrawable);
                            } else {
                                // Each further qualifying text overwrites the subtitle, so an item
                                // keeps the last text seen before a reset. The query is still
                                // tested against each text as it passes.
                                subtitle = title;
                                currItem.setSubtitle(subtitle);
                            }

                            // The query and the text are both lower-cased, so matching ignores
                            // case. A subtitle match adds the item that owns it, and the
                            // contains check keeps an item from being added twice when both its
                            // title and subtitle match.
                            boolean queryContainedByTitle = title.toLowerCase().contains(searchQuery.toLowerCase());
                            if (queryContainedByTitle && !accumulator.contains(currItem)) {
                                accumulator.add(currItem);
                            }

                            firstDrawable = null;
                        } else {
                            resetValues = true;
                        }
                    } else {
                        resetValues = true;
                    }
                } else {
                    resetValues = true;
                }

                if (resetValues) {
                    firstDrawable = null;
                    currItem = null;
                }
            }
        }

        /**
         * Maps a layout id, such as the one stored in a search hit, to the action that opens it.
         * Hits in the main settings layout only collapse the search, because their rows are
         * already on this screen; ids not listed here do nothing.
         */
        public void openTargetLayout(int layoutId) {
            switch (layoutId) {
                case R.layout.settings_view: {
                    getView().collapseSearch();
                    break;
                }
                case R.layout.general_settings_view: {
                    userInfo();
                    break;
                }
                case R.layout.settings_sync_view: {
                    syncSettings();
                    break;
                }
                case R.layout.call_settings_view: {
                    onCallSettingsClick();
                    break;
                }
                case R.layout.contacts_settings_view_v2: {
                    contactsSettingsScreen();
                    break;
                }
                case R.layout.about_view: {
                    onAboutClick();
                    break;
                }
                case R.layout.beta_features_view: {
                    onBetaFeaturesClick();
                }
            }
        }

        /**
         * Finish handler for the bound pipes: it hides all progress and redraws the view from the
         * current user data.
         */
        public void response() {
            hideProgress();
            getView().updateUI();
        }

        @Override
        public void hideProgress() {
            super.hideProgress();
            // Stopping the swipe-refresh spinner here means that every path which ends progress
            // also ends a pull-to-refresh.
            getView().setRefreshing(false);
        }

        public void userInfo() {
            trackEvent.invoke(EventType.SETTINGS_GENERAL_OPEN);
            Flow.get(getView()).set(new GeneralSettingsScreen());
        }

        public void syncSettings() {
            trackEvent.invoke(EventType.SETTINGS_NOTIFICATIONS_OPEN);
            Flow.get(getView()).set(new SyncSettingsScreen());
        }

        public String getInitials() {
            return userDataHelper.getInitials();
        }

        public String getPhoneNumber() {
            // The selected access point is dereferenced directly, so it must be non-null when this
            // is called.
            PhoneNumber number = userDataHelper.getSelectedAccessPoint().getNumber();
            return phoneHelper.formatNumber(number.PhoneNumber);
        }

        public String getName() {
            return userDataHelper.getName();
        }

        public String getEmail() {
            return userDataHelper.getEmail();
        }

        /**
         * The "%s" in the string resource is replaced with TextUtils.replace rather than
         * String.format, so any styling spans in the resource text are kept. getMyMobileNumber and
         * getMyExtensionName use the same approach.
         */
        public CharSequence getOutGoingNumber() {
            CharSequence pattern = getText(R.string.gh_number);
            CharSequence replace = phoneHelper.formatNumber(AppSettings.loadOutGoingNumber(getContext()));
            return TextUtils.replace(pattern, new String[]{"%s"}, new CharSequence[]{replace});
        }

        public CharSequence getMyMobileNumber() {
            CharSequence pattern = getText(R.string.mobile_number);
            CharSequence replace = phoneHelper.formatNumber(userDataHelper.getMyCellNumber());
            return TextUtils.replace(pattern, new String[]{"%s"}, new CharSequence[]{replace});
        }

        public CharSequence getMyExtensionName() {

            // With no selected extension, the result is empty text. Otherwise, the
            // extension_prefix string is built from the extension number. When the name is not
            // null or empty, " - " and the trimmed name passed through firstUpperCase are
            // appended. The result replaces "%s" in extension_number; for number 101 with an empty
            // name, only the prefix text for 101 is used.
            APIExtension mMySelectedExtension = userDataHelper.getSelectedExtension();

            if (mMySelectedExtension == null) {
                return SpannableString.valueOf("");
            }

            String extensionName = !TextUtils.isEmpty(mMySelectedExtension.getExtensionName())
                    ? " - " + StringUtils.firstUpperCase(mMySelectedExtension.getExtensionName().trim())
                    : "";

            StringBuilder extension = new StringBuilder()
                    .append(getString(R.string.extension_prefix, mMySelectedExtension.getNumber()))
                    .append(extensionName);

            CharSequence pattern = getText(R.string.extension_number);
            CharSequence replace = extension.toString();
            return TextUtils.replace(pattern, new String[]{"%s"}, new CharSequence[]{replace});
        }

        public void onBlockedNumbersClick() {
            Flow.get(getView()).set(new BlockedNumbersScreen());
        }

        public void onBetaFeaturesClick() {
            Flow.get(getView()).set(new BetaFeaturesSettingsScreen());
        }

        /**
         * Instant-response settings open in a separate activity started from the presenter's
         * context, not as a Flow path.
         */
        public void onInstantResponseClick() {
            trackEvent.invoke(EventType.IR_SETTINGS_MENU_ITEM_TAPPED);
            Intent intent = WelcomeActivity.createStartIntent(getContext());
            getContext().startActivity(intent);
        }

        /**
         * Starts a full reload of user data; the load pipe's finish goes to response, which clears
         * the refresh indicator and redraws the view.
         */
        public void refresh() {
            loadFullUserDataPipe.send(new LoadFullUserDetailsCommand());
        }

        /**
         * Returns true unconditionally.
         */
        public boolean isFaqEnabled() {
            return true;
        }

        public void onSyncContactsPickerClick() {
            trackEvent.invoke(EventType.CONTACTS_OPENED_PICKER);

            // "Settings" is passed as the picker's source argument.
            Intent intent = PickerActivity.createStartIntent(getView().getContext(), "Settings");
            getView().getContext().startActivity(intent);
        }

        public void contactsSettingsScreen() {
            trackEvent.invoke(EventType.SETTINGS_CONTACTS_OPEN);
            Flow.get(getView()).set(new ContactsSettingsScreen());
        }

        /**
         * Runs the cached instant-response usecase with parameter 2; completion and results do
         * nothing here, and errors are only logged.
         */
        public void updateInstantResponse() {
            Observable<GetCachedInstantResponseUsecase.Result> observable = usecaseHandler
                    .execute(getInstantResponseStatusUsecase, new GetCachedInstantResponseUsecase.Param(2));
            observable.subscribe(new Observer<GetCachedInstantResponseUsecase.Result>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Timber.e("error while fetch instant response state");
                }

                @Override
                public void onNext(GetCachedInstantResponseUsecase.Result result) {

                }
            });
        }

        public void onCallSettingsClick() {
            trackEvent.invoke(EventType.SETTINGS_CALL_OPEN);
            Flow.get(getView()).set(new CallSettingsScreen());
        }

        public void onHelpCenterClick() {
            trackEvent.invoke(EventType.SETTINGS_HELP_CENTER_OPEN);
            // Opens the help-center page inside the app through WebPageScreen, titled with a
            // localized string.
            Flow.get(getView())
                    .set(new WebPageScreen(getString(R.string.settings_help_center_title), HELP_CENTER));
        }

        public void onAboutClick() {
            trackEvent.invoke(EventType.SETTINGS_ABOUT_OPEN);
            Flow.get(getView()).set(new AboutScreen());
        }

        public void observeFeaturesFlag() {
            // combineLatest emits only after both flags have emitted once, then again on every
            // change of either flag. The beta row shows only when the unified customer view flag
            // is on and the net-new customers flag is off: on/off shows it, while on/on and
            // off/anything hide it. getView() is read again at each emission.
            unifiedViewSubscription = Observable.combineLatest(
                    featureFlag.featureChanges(Feature.UNIFIED_CUSTOMER_VIEW_FLAG),
                    featureFlag.featureChanges(Feature.UNIFIED_VIEW_NET_NEW_CUSTOMERS),
                    (uni, net) -> uni && !net)
                    .subscribe(unifiedCustomerViewFlagEnabled ->
                                    getView().toggleBettaSettingsRowVisibility(unifiedCustomerViewFlagEnabled),
                            throwable -> Timber.d(throwable, "SettingsScreen::observeBetaFeaturesFlag"));
        }

        @Override
        public void dropView(SettingsView view) {
            // The feature-flag stream is cancelled along with the view and the field is cleared,
            // so a later onLoad can start a fresh stream.
            super.dropView(view);
            if (unifiedViewSubscription != null) {
                unifiedViewSubscription.unsubscribe();
                unifiedViewSubscription = null;
            }
        }

        public void onReferralClick() {
            // Records a Pendo event before moving to the referral screen.
            Pendo.track("gh_referral_dashboard_visit", null);
            Flow.get(getView()).set(new ReferralSettingsScreen());
        }

        public void onSetupAssistantClick(){
            Flow.get(getView())
                    .set(new WebPageScreen(getString(R.string.setup_assistant), getSetupAssistantLink()));
        }

        public boolean showSetupAssistantLink(){
            return sharedData.showSetupAssistantLink();
        }

        private String getSetupAssistantLink() {
            // The address is the web client base URL followed by an authToken query parameter that
            // holds the current access token. "?" is appended directly, so the base URL is
            // expected to have no query string of its own.
            return WebUtility.getWebClientURL(getContext()) +
                    "?authToken=" +
                    userDataHelper.getToken().getAccessToken();
        }
    }

}
