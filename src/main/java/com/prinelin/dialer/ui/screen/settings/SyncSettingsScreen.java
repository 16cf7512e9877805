/*
 * Presenter for the sync and notification settings screen. It lets the user pick which
 * message-enabled access points sync SMS and, per extension, whether it shows in the app and
 * notifies on missed calls or messages. refresh loads the stored values into working sets and
 * keeps copies as a baseline. Each toggle edits the working sets, redraws the view and compares
 * all four sets to their baseline to enable Save. save writes push settings, exclusions and the
 * SMS selection, then leaves the screen after a short delay.
 */
package com.prinelin.dialer.ui.screen.settings;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.common.business.AppSettings;
import com.common.entities.APIAccessPoint;
import com.common.entities.APIExtension;
import com.common.entities.APIPushItem;
import com.prinelin.data.analytics.Analytics;
import com.prinelin.dialer.R;
import com.prinelin.dialer.repository.inbox.InboxRepository;
import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.service.PubNubEDGEHelper;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.SavePushSettingsAction;
import com.prinelin.dialer.service.api.SaveSyncAccessPoints;
import com.prinelin.dialer.service.command.SyncUserSettingsCommand;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.util.Confirmation;
import com.prinelin.dialer.ui.util.HorizontalProgressSwitcher;
import com.prinelin.dialer.ui.util.SimpleConfirmerPopup;
import com.prinelin.dialer.ui.util.SimplePopupPresenter;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.ui.view.settings.SyncSettingsView;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.RxTimer;
import com.prinelin.domain.tracking.EventType;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.RxLifecycle;

import flow.path.Path;

import io.reactivex.internal.functions.Functions;
import io.techery.janet.ActionPipe;
import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import timber.log.Timber;

/**
 * Binds the screen to its presenter and to the settings_sync_view layout; the path class holds no
 * state of its own.
 */
@WithPresenter(SyncSettingsScreen.Presenter.class)
@Layout(R.layout.settings_sync_view)
public class SyncSettingsScreen extends Path {
    /**
     * Owns all editable state for the screen; SyncSettingsView reads it through the getters and
     * is-methods and reports user edits back through the set-methods.
     */
    public static class Presenter extends ScreenPresenter<SyncSettingsView> {
        @Inject ActionPipe<SaveSyncAccessPoints> saveSyncAccessPointsPipe;
        @Inject ActionPipe<SavePushSettingsAction> savePushSettingsPipe;
        @Inject ActionPipe<SyncUserSettingsCommand> syncUserSettingsPipe;
        @Inject RxPreferences rxPreferences;
        @Inject RxPermissions rxPermissions;
        @Inject Application app;
        @Inject public ActivityHelper activityHelper;
        @Inject UserDataHelper userDataHelper;
        @Inject InboxRepository inboxRepository;
        @Inject PubNubEDGEHelper pubNubEDGEHelper;
        @Inject TextingRepository textingRepository;

        /**
         * Both lists are replaced on every refresh and are null until the first refresh in onLoad,
         * so the getters and size checks must not run before the view loads.
         */
        private List<APIAccessPoint> messageEnabledAccessPoint;
        private List<APIExtension> validExtensions;

        /**
         * Working sets edited by the toggles; exclusionExtensions holds the IDs of extensions
         * hidden from the app, and the other two sets hold extension IDs with that notification
         * turned on.
         */
        private Set<APIAccessPoint> showInSms;
        private Set<UUID> exclusionExtensions;
        private Set<UUID> missedCalls;
        private Set<UUID> messagesNotif;
        /**
         * Baseline copies taken at the end of refresh; handleOptionsChanged compares each working
         * set against its copy to decide whether Save is enabled.
         */
        private HashSet<APIAccessPoint> initialShowInSms;
        private HashSet<UUID> initialExclusionExtensions;
        private HashSet<UUID> initialMessagesNotif;
        private HashSet<UUID> initialMissedCalls;
        /**
         * Push settings as loaded from AppSettings; getPushItemById reuses and overwrites these
         * objects when saving.
         */
        private List<APIPushItem> pushItems;

        private SimpleConfirmerPopup confirmer;
        private SimplePopupPresenter limitPopupPresenter;

        private SimplePopupPresenter notificationsPermissionsDialog;
        /**
         * Phone numbers that checkSmsAP found newly selected; reloadEnabledConversations fetches
         * conversations for them.
         */
        private List<String> conversationAPToRefresh;

        public Presenter(InjectablePresenter.PresenterInjector injector) {
            super(injector);
        }

        /**
         * The popups must exist before refresh and before the permission check, because both can
         * show a dialog through confirmer.
         */
        @Override public void onLoad(Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);
            confirmer = new SimpleConfirmerPopup((View) getView());
            // Whatever boolean the limit popup reports, its callback reloads the stored settings,
            // discarding the unsaved edits.
            limitPopupPresenter = new SimplePopupPresenter(b -> refresh());
            limitPopupPresenter.takeView(confirmer);

            // missedCalls and messagesNotif must exist before refresh, which clears them instead
            // of creating them; showInSms is replaced there anyway.
            showInSms = new HashSet<>();
            missedCalls = new HashSet<>();
            messagesNotif = new HashSet<>();

            refresh();

            // Cached binding toggles the horizontal progress indicator around each
            // SaveSyncAccessPoints action.
            bindPipeCached(saveSyncAccessPointsPipe)
                    .afterEach(new HorizontalProgressSwitcher<>(this));

            // When a user-settings sync finishes, the screen reloads from storage, which also
            // resets the baseline and so the Save button state.
            bindPipeCached(syncUserSettingsPipe)
                    .onSuccess((Action1<SyncUserSettingsCommand>) command -> refresh());

            checkNotificationPermissions();
        }

        /**
         * Creates the dialog presenter on every call, then asks for POST_NOTIFICATIONS on Android
         * 13 and later only; older versions need no runtime permission for notifications.
         */
        public void checkNotificationPermissions(){
            notificationsPermissionsDialog = new SimplePopupPresenter(isPositive -> {
                if (isPositive && app != null) {
                    final String packageName = app.getPackageName();
                    final Intent intent = new Intent();
                    // The activity is started from the Application context, which Android requires
                    // to carry FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", packageName, null));
                    app.startActivity(intent);
                }
            });
            notificationsPermissionsDialog.takeView(confirmer);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestAndCheckPermission()
                        .subscribe(isYetGranted -> {});
            }
        }

        /**
         * Emits only when the permission is granted; a denial shows the prompt as a side effect
         * and is then filtered out, and the subscription ends with the view.
         */
        private Observable<Boolean> requestAndCheckPermission() {
            return rxPermissions.request(Manifest.permission.POST_NOTIFICATIONS)
                    .compose(RxLifecycle.bindView((View)getView()))
                    .doOnNext(granted -> {
                        if (!granted) showNotificationsPrompt();
                    })
                    .filter(granted -> granted);
        }


        /**
         * Its positive answer is handled by the callback set in checkNotificationPermissions,
         * which opens this app's system details page.
         */
        public void showNotificationsPrompt() {
            Confirmation confirmation = new Confirmation.Builder((View) getView())
                    .setTitle(R.string.notification_settings_id_dialog_title)
                    .setBody(R.string.notification_settings_id_dialog_body)
                    .setPositive(R.string.notification_settings_id_dialog_positive)
                    .setNegative(R.string.notification_settings_id_dialog_negative)
                    .build();
            notificationsPermissionsDialog.show(confirmation);
        }

        /**
         * Rebuilds every working set and its baseline from storage, so any unsaved toggle is lost;
         * calling it also re-renders the view.
         */
        private void refresh() {
            messageEnabledAccessPoint = userDataHelper.getMessageAccessPoints();
            showInSms = new HashSet<>(userDataHelper.getUseMessageAccessPoints());

            validExtensions = userDataHelper.getValidExtensions();

            //Load notification settings
            pushItems = AppSettings.loadPushSettings(getContext());

            //Load exclusion extensions from the settings
            exclusionExtensions = new HashSet<>(userDataHelper.loadCoreExclusionExtensionList());
            // Push items for extensions not in this list are skipped, so settings for removed
            // extensions never enter the working sets.
            List<UUID> validExtensionUUIDList = userDataHelper.getValidExtensionUUIDList();
            missedCalls.clear();
            messagesNotif.clear();
            for (APIPushItem apiPushItem : pushItems) {
                if (!validExtensionUUIDList.contains(apiPushItem.extensionID)) {
                    continue;
                }
                // missedCalls and messagesNotif are cleared before this loop and then rebuilt
                // from the stored settings, so a switched-off extension does not linger.
                if (apiPushItem.missed) {
                    missedCalls.add(apiPushItem.extensionID);
                }
                if (apiPushItem.messages) {
                    messagesNotif.add(apiPushItem.extensionID);
                }
            }
            // Baselines are copied after all sets are rebuilt; comparing against them right after
            // refresh gives all-equal, leaving Save disabled.
            initialShowInSms = new HashSet<>(showInSms);
            initialMissedCalls = new HashSet<>(missedCalls);
            initialMessagesNotif = new HashSet<>(messagesNotif);
            initialExclusionExtensions = new HashSet<>(exclusionExtensions);
            getView().update();
        }

        /**
         * Detaches both popup presenters from the shared confirmer so neither keeps the dropped
         * view.
         */
        @Override public void dropView(SyncSettingsView view) {
            super.dropView(view);
            limitPopupPresenter.dropView(confirmer);
            notificationsPermissionsDialog.dropView(confirmer);
        }

        public boolean hasValidExtensions() {
            return validExtensions.size() > 0;
        }

        /**
         * False when the user data helper reports text as hidden, even if numbers exist.
         */
        public boolean hasSmsEnabledAP() {
            return messageEnabledAccessPoint.size() > 0 && userDataHelper.showText();
        }

        public List<APIAccessPoint> getSMSSyncList() {
            return messageEnabledAccessPoint;
        }

        public List<APIExtension> getExtensions() {
            return validExtensions;
        }

        /**
         * More than 50 selected numbers blocks the whole save: with 53 selected, the popup body
         * gets 50 and 53 and nothing is written.
         */
        public void save() {
            int size = showInSms.size();
            if (size > 50) {
                limitPopupPresenter.show(new Confirmation.Builder((View) getView())
                        .setBody(getString(R.string.sync_ap_limit_error, 50, size))
                        .setPositive(R.string.ok)
                        .setTitle(R.string.fail)
                        .build());
                return;
            }

            // SMS settings are stored after saveSMSSyncData has run checkSmsAP, because checkSmsAP
            // diffs the selection against the previously saved numbers.
            saveExtensionsSyncData();

            // Schedules goBack and the access-point send 100 ms later, so saveSMSSyncSettings
            // below still runs first and stores the selection before SaveSyncAccessPoints is sent.
            saveSMSSyncData();

            saveSMSSyncSettings();
        }

        /**
         * Writes push settings locally and to the server, stores the exclusion list, then
         * refetches inbox messages; fetch errors are only logged.
         */
        private void saveExtensionsSyncData() {
            AppSettings.clearCache(app);
            List<APIPushItem> pushItems = getPushItems();
            AppSettings.savePushSettings(app, pushItems);
            savePushSettingsPipe.send(new SavePushSettingsAction(pushItems, true));

            ArrayList<UUID> uuids = new ArrayList<>(exclusionExtensions);
            userDataHelper.saveCoreExclusionExtensionList(uuids);

            inboxRepository.fetchMessages().subscribe(() -> {}, Timber::e);
        }

        /**
         * Builds one push item per valid extension; a hidden extension gets both flags false
         * because showExtInApp is false for it.
         */
        private List<APIPushItem> getPushItems() {
            List<APIExtension> validExtensions = this.validExtensions;
            List<APIPushItem> pushItems = new ArrayList<>();
            for (APIExtension extension : validExtensions) {
                // Returns the loaded item when one exists, so its other fields are kept and only
                // missed and messages are overwritten.
                APIPushItem apiPushItem = getPushItemById(extension.getId());
                apiPushItem.missed = isMissedCall(extension) && showExtInApp(extension);
                apiPushItem.messages = isMessagesNotif(extension) && showExtInApp(extension);
                pushItems.add(apiPushItem);
            }
            return pushItems;
        }

        /**
         * A null ID never matches, so it falls through to a new item; a new item has only
         * extensionID set.
         */
        private APIPushItem getPushItemById(UUID extensionID) {
            for (APIPushItem pushItem : pushItems) {
                if (extensionID != null && extensionID.equals(pushItem.extensionID)) {
                    return pushItem;
                }
            }

            APIPushItem apiPushItem = new APIPushItem();
            apiPushItem.extensionID = extensionID;
            return apiPushItem;
        }

        /**
         * With no message access points the stored SMS selection is left unchanged.
         */
        private void saveSMSSyncSettings() {
            if (!userDataHelper.getMessageAccessPoints().isEmpty()){
                userDataHelper.saveSmsEnabledAccessPoints(new ArrayList<>(showInSms));
            }
        }

        /**
         * With no message access points the screen closes at once; otherwise newly enabled numbers
         * are collected first and the rest waits 100 ms.
         */
        private void saveSMSSyncData() {
            int ms = 100;
            if (userDataHelper.getMessageAccessPoints().isEmpty()) {
                goBack();
            } else {
                checkSmsAP();

                // The timer is bound to the view and take(1) makes the block run once; if the view
                // goes away first, the reload, send and goBack do not happen.
                RxTimer.delay((View) getView(), ms, TimeUnit.MILLISECONDS).take(1)
                        .subscribe(l -> {
                            reloadEnabledConversations();
                            saveSyncAccessPointsPipe.send(new SaveSyncAccessPoints());
                            goBack();
                        });
            }
        }

        /**
         * Skips the fetch while the PubNub helper reports itself alive; otherwise fetches
         * conversations for the numbers found by checkSmsAP and only logs errors.
         */
        private void reloadEnabledConversations() {

            if (pubNubEDGEHelper.isAlive()) {
                return;
            }
            textingRepository.fetchConversations(conversationAPToRefresh, null)
                    .subscribe(Functions.emptyConsumer(), Timber::e);
        }

        private void checkSmsAP() {
            // Collects the numbers that are selected now but absent from the stored SMS numbers.
            // It runs before saveSMSSyncSettings stores the selection, so newly enabled numbers
            // are listed.
            Observable.from(showInSms)
                    .map(ap -> ap.getNumber().PhoneNumber)
                    .filter(phone -> {
                        // The stored numbers are read again for each selected access point.
                        Set<String> strings = userDataHelper.getUseSmsAccessPointNumbers();
                        return !strings.contains(phone);
                    })
                    .toList()
                    .compose(RxLifecycle.bindView((View) getView()))
                    .subscribe(list -> conversationAPToRefresh = list,
                            e -> Timber.d(e, "checkSmsAP"));
        }

        /**
         * Set membership uses APIAccessPoint equality, so it depends on how that class compares
         * instances.
         */
        public boolean isUseSms(APIAccessPoint ap) {
            return showInSms.contains(ap);
        }

        /**
         * Logs the toggle, edits the selection, redraws the view and recomputes the Save button
         * state.
         */
        public void setUseSms(APIAccessPoint ap, boolean use) {
            HashMap<String, Object> attribute = new HashMap<>();
            attribute.put("enabled", use);
            Analytics.logEvent(EventType.SETTINGS_NOTIFICATIONS_PHONE_NO, attribute);

            if (use) {
                // The added item is a copy with true in the eighth and last constructor arguments;
                // the other fields are taken from the original.
                ap = new APIAccessPoint(ap.getNumber(), ap.getExtensionId(), ap.getGreetingId(), ap.getDateCreated(), ap.getAccessPointType(), ap.getId(), ap.getVpsId(), true, ap.isMMSEnable(), ap.getHasTextingAccess(), true);
                showInSms.add(ap);
            } else {
                showInSms.remove(ap);
            }
            getView().update();
            handleOptionsChanged();
        }

        /**
         * Save is enabled when any one of the four sets differs from its baseline; with initial
         * missedCalls {A}, turning A off compares size 1 with 0, gives false, and enables Save,
         * while turning it back on disables it again if the other sets match.
         */
        private void handleOptionsChanged() {
            Observable.zip(observeComparableSets(initialMissedCalls, missedCalls),
                    observeComparableSets(initialExclusionExtensions, exclusionExtensions),
                    observeComparableSets(initialMessagesNotif, messagesNotif),
                    observeComparableSets(initialShowInSms, showInSms),
                    (b, b1, b2, b3) -> !b || !b1 || !b2 || !b3)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycle.bindView((View) getView()))
                    .subscribe(b -> getView().setSaveButtonEnabled(b),
                            e -> Timber.d(e, "handleOptionsChanged"));
        }

        /**
         * Just wraps both sets; they are compared on the main thread when the change is made, so the
         * results reach Save in the order of the changes.
         */
        private Observable<Boolean> observeComparableSets(Set list1, Set list2) {
            // Equal size plus containsAll means equal sets: {A,B} against {A} fails on size, and
            // {A,B} against {A,C} fails containsAll.
            return Observable.just(list1)
                    .zipWith(Observable.just(list2), (l1, l2) -> l1.size() == l2.size() && l1.containsAll(l2));
        }

        /**
         * Compares counts only, so it reads true whenever the selection has as many items as there
         * are message-enabled access points.
         */
        public boolean isAllUseSms() {
            return showInSms.size() == messageEnabledAccessPoint.size();
        }

        /**
         * Selecting all adds a copy of every message-enabled access point; unlike setUseSms, the
         * tenth argument is always true here, not copied.
         */
        public void setAllUseSms(boolean use) {
            HashMap<String, Object> attribute = new HashMap<>();
            attribute.put("enabled", use);
            Analytics.logEvent(EventType.SETTINGS_NOTIFICATIONS_PHONE_NO, attribute);

            if (use) {
                for (APIAccessPoint ap : messageEnabledAccessPoint) {
                    ap = new APIAccessPoint(ap.getNumber(), ap.getExtensionId(), ap.getGreetingId(), ap.getDateCreated(), ap.getAccessPointType(), ap.getId(), ap.getVpsId(), true, ap.isMMSEnable(), true, true);
                    showInSms.add(ap);
                }
            } else {
                showInSms.clear();
            }
            getView().update();
            handleOptionsChanged();
        }

        /**
         * Visible means not excluded; every valid extension starts visible unless its ID was
         * stored in the exclusion list.
         */
        public boolean showExtInApp(APIExtension ext) {
            return !exclusionExtensions.contains(ext.getId());
        }

        /**
         * Hiding an extension also clears its missed-call and message flags; showing it again does
         * not restore them.
         */
        public void setShowExtInApp(APIExtension ext, boolean show) {
            HashMap<String, Object> attribute = new HashMap<>();
            attribute.put("enabled", show);
            Analytics.logEvent(EventType.SETTINGS_NOTIFICATIONS_SHOW_IN_APP, attribute);

            if (show) {
                exclusionExtensions.remove(ext.getId());
            } else {
                missedCalls.remove(ext.getId());
                messagesNotif.remove(ext.getId());
                exclusionExtensions.add(ext.getId());
            }
            getView().update();
            handleOptionsChanged();
        }

        /**
         * Reports false for a hidden extension even if its ID is in missedCalls.
         */
        public boolean isMissedCall(APIExtension ext) {
            return missedCalls.contains(ext.getId()) && showExtInApp(ext);
        }

        /**
         * Turning the flag on first unhides the extension through setShowExtInApp, which logs its
         * own event and redraws once more.
         */
        public void setMissedCall(APIExtension ext, boolean show) {
            HashMap<String, Object> attribute = new HashMap<>();
            attribute.put("enabled", show);
            Analytics.logEvent(EventType.SETTINGS_NOTIFICATIONS_MISSED_CALLS, attribute);

            if (show){
                setShowExtInApp(ext, true);
            }

            if (show) {
                missedCalls.add(ext.getId());
            } else {
                missedCalls.remove(ext.getId());
            }
            getView().update();
            handleOptionsChanged();
        }

        /**
         * Reports false for a hidden extension even if its ID is in messagesNotif.
         */
        public boolean isMessagesNotif(APIExtension ext) {
            return messagesNotif.contains(ext.getId()) && showExtInApp(ext);
        }

        /**
         * Same order as setMissedCall: unhide first, then add, so a hidden extension never ends up
         * with messages on.
         */
        public void setMessagesNotif(APIExtension ext, boolean show) {
            HashMap<String, Object> attribute = new HashMap<>();
            attribute.put("enabled", show);
            Analytics.logEvent(EventType.SETTINGS_NOTIFICATIONS_MESSAGES, attribute);

            if (show){
                setShowExtInApp(ext, true);
            }

            if (show) {
                messagesNotif.add(ext.getId());
            } else {
                messagesNotif.remove(ext.getId());
            }
            getView().update();
            handleOptionsChanged();
        }

        /**
         * True when no extension is hidden, including stored IDs that are not among the valid
         * extensions.
         */
        public boolean hasAllExtInApp() {
            return exclusionExtensions.isEmpty();
        }

        /**
         * Count comparison only; it reads true when the exclusion set has as many IDs as there are
         * valid extensions.
         */
        public boolean isEmptyAllExtInApp() {
            return exclusionExtensions.size() == validExtensions.size();
        }

        /**
         * Count comparison; with three valid extensions and three IDs in missedCalls the group
         * switch shows as all on.
         */
        public boolean isAllMissedCall() {
            return missedCalls.size() == validExtensions.size();
        }

        public boolean isAllMessagesNotif() {
            return messagesNotif.size() == validExtensions.size();
        }

        /**
         * Only valid extensions are changed; excluded IDs of other extensions stay in the set.
         */
        public void setAllShowExtInApp(boolean show) {
            HashMap<String, Object> attribute = new HashMap<>();
            attribute.put("enabled", show);
            Analytics.logEvent(EventType.SETTINGS_NOTIFICATIONS_SHOW_IN_APP, attribute);

            for (APIExtension ext : validExtensions) {
                if (show) {
                    exclusionExtensions.remove(ext.getId());
                } else {
                    missedCalls.remove(ext.getId());
                    messagesNotif.remove(ext.getId());
                    exclusionExtensions.add(ext.getId());
                }
            }
            getView().update();
            handleOptionsChanged();
        }

        /**
         * Turning all on first unhides every valid extension, which logs a show-in-app event and
         * redraws before this method does.
         */
        public void setAllMissedCall(boolean show) {
            HashMap<String, Object> attribute = new HashMap<>();
            attribute.put("enabled", show);
            Analytics.logEvent(EventType.SETTINGS_NOTIFICATIONS_MISSED_CALLS, attribute);

            if (show){
                setAllShowExtInApp(true);
            }

            if (show) {
                for (APIExtension ext : validExtensions) {
                    missedCalls.add(ext.getId());
                }
            } else {
                // Turning all off clears the whole set, including IDs of extensions not in the
                // valid list.
                missedCalls.clear();
            }
            getView().update();
            handleOptionsChanged();
        }

        /**
         * Mirrors setAllMissedCall for the messages flag: unhide all, then add every valid
         * extension ID, or clear the set.
         */
        public void setAllMessagesNotif(boolean show) {
            HashMap<String, Object> attribute = new HashMap<>();
            attribute.put("enabled", show);
            Analytics.logEvent(EventType.SETTINGS_NOTIFICATIONS_MESSAGES, attribute);

            if (show){
                setAllShowExtInApp(true);
            }

            if (show) {
                for (APIExtension ext : validExtensions) {
                    messagesNotif.add(ext.getId());
                }
            } else {
                messagesNotif.clear();
            }
            getView().update();
            handleOptionsChanged();
        }
    }
}
