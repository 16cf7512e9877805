/*
 * Presents the call-history list: it loads calls through a command pipe, filters them off the main
 * thread by the saved call-type choice and a lowercased search string, and hands the result to the
 * view. It also keeps the list of blocked numbers and keeps the block button in step for whichever
 * call the bottom menu is bound to, sending save or delete actions and then fetching the list
 * again. Details, chat and contact screens are opened through Flow. onLoad must run first, because
 * it wires every pipe, builds the popups and starts the first fetches; dropView releases helpers
 * and popups.
 */
package com.prinelin.dialer.ui.screen;

import android.app.Application;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.common.business.AppSettings;
import com.common.entities.APICall;
import com.common.entities.BlockNumber;
import com.f2prateek.rx.preferences.Preference;
import com.prinelin.dialer.R;
import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.service.CNameLoader;
import com.prinelin.dialer.service.HistoryCallCache;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.DeleteBlockNumberAction;
import com.prinelin.dialer.service.api.GetBlockNumberListAction;
import com.prinelin.dialer.service.api.GetUserDetailsAction;
import com.prinelin.dialer.service.api.SaveBlockNumberAction;
import com.prinelin.dialer.service.command.GetCallHistoryCommand;
import com.prinelin.dialer.service.command.GetContactsCommand;
import com.prinelin.dialer.service.database.model.Contact;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.screen.contacts.EditContactScreen;
import com.prinelin.dialer.ui.screen.conversations.ConversationDetailsScreen;
import com.prinelin.dialer.ui.util.ActivityResultPresenter;
import com.prinelin.dialer.ui.util.ApiCallHelper;
import com.prinelin.dialer.ui.util.Confirmation;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.MakeCallHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.util.SimpleConfirmerPopup;
import com.prinelin.dialer.ui.util.SimplePopupPresenter;
import com.prinelin.dialer.ui.view.HistoryTypeSelector;
import com.prinelin.dialer.ui.view.HistoryView;
import com.prinelin.dialer.util.DateUtils;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.featuremanagement.UnifiedViewFlag;
import com.prinelin.domain.tracking.EventType;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.RxLifecycle;

import flow.Flow;
import flow.path.Path;

import io.techery.janet.ActionPipe;
import io.techery.janet.CancelException;
import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * A Flow path that pairs the history_view layout with the inner Presenter; the path itself carries
 * no fields.
 */
@Layout(R.layout.history_view)
@WithPresenter(HistoryScreen.Presenter.class)
public class HistoryScreen extends Path {

    /**
     * Shared state lives here: the last raw history, the search text, the blocked list and the
     * call bound to the bottom menu, read by the pipe callbacks and the public actions below.
     */
    public class Presenter extends ScreenPresenter<HistoryView> {

        @Inject ActionPipe<GetCallHistoryCommand> refreshHistoryPipe;
        @Inject ActionPipe<SaveBlockNumberAction> saveBlockNumberActionPipe;
        @Inject ActionPipe<DeleteBlockNumberAction> unblockNumberActionPipe;
        @Inject ActionPipe<GetBlockNumberListAction> getBlockedNumbersListActionPipe;
        @Inject ActionPipe<GetContactsCommand> getContactsPipe;

        @Inject UserDataHelper userDataHelper;
        @Inject RxPreferences rxPreferences;
        @Inject Application context;
        @Inject HistoryCallCache historyCallCache;
        @Inject RxPermissions rxPermissions;

        @Inject ActivityResultPresenter activityResult;
        @Inject MakeCallHelper makeCallHelper;
        @Inject CNameLoader cnamLoader;
        @Inject ApiCallHelper callApiHelper;
        @Inject PhoneHelper phoneHelper;
        @Inject TrackEventCase trackEvent;
        @Inject TrackEventDataCase trackEventData;
        @Inject ContactHelper contactHelper;
        @Inject UnifiedViewFlag unifiedViewFlag;
        @Inject ContactRepository contactRepository;

        /**
         * The unfiltered last result of the history command; it stays null until the first
         * success, and filtering always starts from it.
         */
        List<APICall> callHistory = null;
        /**
         * Kept lowercased so it matches the lowercased text built by getSearchInfo; an empty
         * string disables the text filter.
         */
        private String searchText = "";
        /**
         * Read once per load and used only for search titles; makeCall reads the setting again on
         * each call.
         */
        private boolean cnamEnabled;
        /**
         * Replaced as a whole on each successful list fetch; it starts empty so toggleBlockList
         * can run before the first response.
         */
        private List<BlockNumber> blockedNumbers = new ArrayList<>();
        /**
         * The call the bottom menu acts on, set by bindBottomMenuCall; block, unblock, toasts and
         * editContact all read it.
         */
        private APICall bottomMenuCall;

        /**
         * Each popup has its own presenter, so the error popup and the SMS popup are shown and
         * dropped independently.
         */
        private SimpleConfirmerPopup confirmer;
        private SimpleConfirmerPopup confirmer2;
        private Preference<HistoryTypeSelector.SelectorCallType> callTypePref;
        private SimplePopupPresenter errorPopupPresenter;
        private SimplePopupPresenter smsIsNotEnabledPresenter;
        /**
         * Looked up in getSearchInfo by the E.164 form of the call's number; its value becomes
         * part of the searchable text.
         */
        private final HashMap<String, String> namesMapServer = new HashMap<>();

        public Presenter(InjectablePresenter.PresenterInjector injector) {
            super(injector);
        }

        @Override
        public void onLoad(Bundle savedInstanceState) {
            cnamEnabled = AppSettings.loadCNAMEnabled(getContext());

            // Same key and default as getCallTypePref, so both read and write one stored choice.
            callTypePref = rxPreferences.getEnum("history_type", HistoryTypeSelector.SelectorCallType.class,
                    HistoryTypeSelector.SelectorCallType.AllCalls);
            // The preference emits its current value on subscribe; skip(1) drops it because onLoad
            // already ends with a refresh, so only real changes are tracked and reload the list.
            callTypePref.asObservable().skip(1)
                    .doOnNext(callType -> {
                        // Left empty for any call type not listed in the switch.
                        String filter = "";
                        switch (callType) {
                            case AllCalls:
                                filter = "all_calls";
                                break;
                            case Missed:
                                filter = "missed";
                                break;
                            case Hangup:
                                filter = "hangup";
                                break;
                            case Received:
                                filter = "received";
                                break;
                            case Dialed:
                                filter = "dialed";
                                break;
                        }
                        Map<String, Object> data = new HashMap<>();
                        data.put("filter", filter);
                        trackEventData.invoke(EventType.CALL_LIST_FILTER, data);
                    })
                    .compose(RxLifecycle.bindView((View) getView()))
                    .subscribe(action -> refreshCallHistory(true),
                            throwable -> Timber.d(throwable, "callTypePref.asObservable"));

            // Paired with the dropView call in dropView; the helper is given this presenter for as
            // long as the view lives.
            makeCallHelper.onLoad(this);

            // distinctUntilChanged drops repeated text before the 400 ms debounce, so typing "j",
            // "jo", "joh" quickly gives one refresh for "joh"; observeOn brings the result back to
            // the main thread because debounce emits on RxJava's computation scheduler.
            getView()
                    .observeSearch()
                    .skip(2) // skip the first two search events
                    .map(event -> event.queryText().toString())
                    .distinctUntilChanged()
                    .debounce(400, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycle.bindView((View) getView()))
                    .subscribe(s -> {
                        // The request runs again rather than filtering in place, so updateData
                        // applies the new text to a fresh result.
                        searchText = s.toLowerCase();
                        refreshCallHistory(true);
                    }, throwable -> Timber.d(throwable, "getView.observeSearch"));

            // Progress is shown on start and hidden on finish whatever the outcome; a successful
            // result goes to updateData.
            bindPipeCached(refreshHistoryPipe)
                    // new request in progress: lock UI
                    .onStart(action -> showHorizontalProgress())

                    // request success: do stuff with arrived data
                    .onSuccess(this::updateData)

                    // request failed: show error toast unless cancelled
                    .onFail((action, throwable) -> {
                        // Cancellation comes from refreshCallHistory superseding an older request
                        // and is expected, so it raises no toast.
                        if (!(throwable instanceof CancelException)) {
                            Toast.makeText(getContext(), R.string.something_went_wrong, Toast.LENGTH_LONG).show();
                        }
                        Timber.d(throwable, "HistoryScreen: refreshHistoryPipe");
                    })
                    // request finished: unlock UI
                    .onFinish(this::hideProgress);

            bindPipe(GetUserDetailsAction.class)
                    .onSuccess(action -> getView().updateUI())
                    .onFail((action, throwable) -> Timber.d(throwable, "HistoryScreen: GetUserDetailsAction"));

            // On success the button switches to the blocked state and the list is fetched again;
            // the toast formats the number of bottomMenuCall, so that call must still be bound
            // when the response arrives.
            bindPipe(saveBlockNumberActionPipe)
                    .onStart(action -> showHorizontalProgress())
                    .onSuccess(action -> {
                        getView().toggleBlockPhoneNumberButton(true);
                        fetchBlockedNumbersList();
                        toastHelper.showStatusToast(getContext().getString(R.string.success),
                                getContext().getString(R.string.toast_added_block_number, phoneHelper.formatNumber(callApiHelper.getNumber(bottomMenuCall))));
                    })
                    .onFail((action, throwable) -> toastHelper.showStatusToast(getContext().getString(R.string.error), throwable.getCause().getLocalizedMessage()))
                    .onFinish(this::hideHorizontalProgress);

            bindPipe(unblockNumberActionPipe)
                    .onStart(action -> showHorizontalProgress())
                    .onSuccess(action -> {
                        getView().toggleBlockPhoneNumberButton(false);
                        fetchBlockedNumbersList();
                        toastHelper.showStatusToast(getContext().getString(R.string.success),
                                getContext().getString(R.string.toast_removed_block_number, phoneHelper.formatNumber(callApiHelper.getNumber(bottomMenuCall))));
                    })
                    .onFail((action, throwable) -> Timber.d(throwable, "HistoryScreen: unblockNumberActionPipe"))
                    .onFinish(this::hideHorizontalProgress);

            // The fetched list replaces the old one, then the button is recomputed for the bound
            // call.
            bindPipe(getBlockedNumbersListActionPipe)
                    .onSuccess(action -> {
                        blockedNumbers = action.getResult();
                        toggleBlockList();
                    })
                    .onFail((action, throwable) -> Timber.d(throwable, "HistoryScreen: getBlockedNumbersListActionPipe"));

            // Fetched at load so the block button already has data when the menu first opens.
            fetchBlockedNumbersList();

            // The popups attach to the current view, so they are built here once it exists and
            // released in dropView.
            confirmer = new SimpleConfirmerPopup((View) getView());
            errorPopupPresenter = new SimplePopupPresenter();
            errorPopupPresenter.takeView(confirmer);

            confirmer2 = new SimpleConfirmerPopup((View) getView());
            smsIsNotEnabledPresenter = new SimplePopupPresenter();
            smsIsNotEnabledPresenter.takeView(confirmer2);

            // The first history load; the call-type and search streams both skip their opening
            // emissions, so this is the only initial request.
            refreshCallHistory(true);
        }

        @Override
        public void hideProgress() {
            super.hideProgress();
            if (getView() != null) getView().setRefreshing(false);
        }

        /**
         * An empty result goes to refreshCallsIfNeed. Otherwise each call must match the chosen
         * type and contain the search text; with type Missed and search "smi", only missed calls
         * whose search text holds "smi" reach setData.
         */
        private void updateData(GetCallHistoryCommand action) {
            callHistory = action.getResult();
            if (callHistory.isEmpty()) {
                refreshCallsIfNeed(action);
                return;
            }
            Observable.from(callHistory)
                    .subscribeOn(Schedulers.computation())
                    .filter(call -> {
                        // With no stored type, every call passes this filter.
                        return callTypePref.get() != null
                                ? HistoryTypeSelector.SelectorCallType.isCorrespondingCall(call, callTypePref.get())
                                : true;
                    })
                    .filter(call -> TextUtils.isEmpty(searchText) || getSearchInfo(call).contains(searchText))
                    .toList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycle.bindView((View) getView()))
                    .subscribe(list -> {
                        // The completion callback hides progress as well, once the filtered list
                        // has been delivered.
                        getView().updateUI();
                        getView().setData(list);
                        // The no-results message differs depending on whether a search is active.
                        getView().updateNoResultsText(!searchText.isEmpty());
                        if (!searchText.isEmpty()) {
                            // Only the query length and result count are tracked, never the text
                            // itself.
                            Map<String, Object> data = new HashMap<>();
                            data.put("text_length", searchText.length());
                            data.put("results", list.size());
                            trackEventData.invoke(EventType.CALL_LIST_SEARCH, data);
                        }
                    }, throwable -> Timber.d(throwable, "updateData::from"), this::hideProgress);
        }

        /**
         * The result arrives in the getBlockedNumbersListActionPipe handler bound in onLoad.
         */
        public void fetchBlockedNumbersList() {
            getBlockedNumbersListActionPipe.send(new GetBlockNumberListAction());
        }

        /**
         * An empty result that came from cache sends one more request built with false; an empty
         * result not from cache ends loading instead.
         */
        private void refreshCallsIfNeed(GetCallHistoryCommand action) {
            if (action.fromCache()) {
                refreshHistoryPipe.send(new GetCallHistoryCommand(false));
            } else {
                hideProgress();
            }
        }

        @Override
        public void dropView(HistoryView view) {
            if (makeCallHelper != null) makeCallHelper.dropView(this);
            if (errorPopupPresenter != null) errorPopupPresenter.dropView(confirmer);
            if (smsIsNotEnabledPresenter != null) smsIsNotEnabledPresenter.dropView(confirmer2);
            super.dropView(view);
        }

        /**
         * Cancelling first means only the newest request reaches updateData; the older one fails
         * with CancelException and shows nothing.
         */
        public void refreshCallHistory(boolean refresh) {
            refreshHistoryPipe.cancelLatest();
            refreshHistoryPipe.send(new GetCallHistoryCommand(refresh));
        }

        /**
         * Returns silently, with no popup, when the call is not connected or has no number to
         * dial; the title uses the current CNAM setting.
         */
        public void makeCall(APICall call) {
            if (!callApiHelper.isCallConnected(call)) return;

            String number = phoneHelper.getPhoneToDial(call);
            if (TextUtils.isEmpty(number)) return;
            String title = callApiHelper.title(call, AppSettings.loadCNAMEnabled(context));
            makeCallHelper.makeCall(number, call.getGHNumber(), title);
        }

        /**
         * An empty number shows the error popup and a source number without SMS access shows the
         * SMS popup; otherwise the feature flag picks the conversation or chat screen.
         */
        public void startChat(APICall call) {
            String otherUserNumber = phoneHelper.getPhoneToDial(call);
            String fromNumber = phoneHelper.cleanNumber(call.getGHNumber());

            if (isNumberEmpty(otherUserNumber)) return;

            if (!isSmsEnabled(fromNumber)) {
                showSmsDisabledPopup(fromNumber);
                return;
            }

            if (unifiedViewFlag.isUnifiedViewEnabled()) {
                Flow.get((View) getView()).set(new ConversationDetailsScreen(otherUserNumber, fromNumber));
            } else {
                Flow.get((View) getView()).set(new ChatScreen(otherUserNumber, fromNumber));
            }
        }

        /**
         * Builds one lowercase string from date, names, title, numbers and extension label with no
         * separators, so a query can span two fields: caller "123" and called "456" join as
         * "123456" and match "34".
         */
        private String getSearchInfo(APICall call) {
            String CNAMName = call.getCalledCNAM();
            String serverCNAMName = namesMapServer.get(phoneHelper.getE164Number(callApiHelper.getNumber(call)));
            String extension = "";
            // The selected extension gets the main_number label; other extensions are labelled
            // with number and name only when the user has more than one valid extension, otherwise
            // nothing is added.
            if (userDataHelper.getSelectedExtension().getId().equals(call.getExtensionId())) {
                extension = getString(R.string.main_number);
            } else if (userDataHelper.getValidExtensions().size() > 1) {
                extension = getResources().getString(R.string.extension_number_and_name,
                        call.getExtensionNumber(), call.getExtensionName()
                );
            }
            return (DateUtils.getFormattedDate(getContext(), call.getDate())
                    + serverCNAMName
                    + CNAMName
                    + callApiHelper.title(call, cnamEnabled)
                    + call.getCallerNumber()
                    + call.getCalledNumber()
                    + extension
            ).toLowerCase();
        }

        public void openDetails(APICall call) {
            Flow.get((View) getView()).set(new HistoryDetailsScreen(call));
        }

        public boolean showText() {
            return userDataHelper.showText();
        }

        /**
         * Returns an empty string before the first update time is stored; a time from today uses
         * the update_at text, any other day the update text.
         */
        public String getMessagesUpdateTime() {
            Preference<Long> update = rxPreferences.getLong("history_update_time");
            if (!update.isSet()) {
                return "";
            }
            Long time = update.get();
            return android.text.format.DateUtils.isToday(time)
                    ? getString(R.string.update_at, DateUtils.getFormattedDate(context, time))
                    : getString(R.string.update, DateUtils.getFormattedDate(context, time));
        }

        /**
         * Emits true on each change of the stored time; subscribers read the text again through
         * getMessagesUpdateTime.
         */
        public Observable<Boolean> observeTimeUpdated() {
            return rxPreferences.getLong("history_update_time").asObservable().map(aLong -> true);
        }

        /**
         * When texting is hidden only the call hint flag counts; otherwise zip pairs each emission
         * of both flags and yields true only when both are true.
         */
        public Observable<Boolean> observeHintShown() {
            if (!showText()) {
                return rxPreferences.getBoolean("hint_keycall_hint").asObservable();
            }
            return Observable.zip(rxPreferences.getBoolean("hint_keycall_hint").asObservable(),
                    rxPreferences.getBoolean("hint_keytexts_hint").asObservable(),
                    (showKeyCallHint, showKeyTextsHint) -> showKeyCallHint && showKeyTextsHint);
        }

        /**
         * Returns a Preference on the same key and default as callTypePref, so changes made
         * through it reach the stream in onLoad.
         */
        public Preference getCallTypePref() {
            return rxPreferences.getEnum("history_type", HistoryTypeSelector.SelectorCallType.class,
                    HistoryTypeSelector.SelectorCallType.AllCalls);
        }

        /**
         * Compares stored entries with the E.164 form of the bound call's number; does nothing
         * when no call is bound.
         */
        private void toggleBlockList() {
            if (bottomMenuCall != null) {
                String numberE164 = phoneHelper.getE164Number(callApiHelper.getNumber(bottomMenuCall));
                Optional<BlockNumber> blockedNumber = blockedNumbers.stream().filter(number -> number.phoneNumber.equals(numberE164)).findAny();
                getView().toggleBlockPhoneNumberButton(blockedNumber.isPresent());
            }
        }

        /**
         * Binding recomputes the button at once from the blocked list already held.
         */
        public void bindBottomMenuCall(APICall call) {
            bottomMenuCall = call;
            toggleBlockList();
        }

        /**
         * If either permission is denied the filter drops the value and nothing is emitted;
         * otherwise the label is edit_contact when a contact already has the cleaned number, else
         * add_contacts.
         */
        public Observable<String> observeContactTitle(APICall bottomMenuCall) {
            return rxPermissions.request("android.permission.WRITE_CONTACTS", "android.permission.READ_CONTACTS").filter(granted -> granted)
                    .flatMap(granted -> {
                        String phone = callApiHelper.getNumber(bottomMenuCall);
                        return contactHelper.hasContact(phoneHelper.cleanNumber(phone));
                    })
                    .map(hasContact -> hasContact ? R.string.edit_contact : R.string.add_contacts)
                    .map(this::getString)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycle.bindView((View) getView()));
        }

        /**
         * An empty number shows the error popup and sends nothing.
         */
        public void requestBlockNumber() {
            String number = callApiHelper.getNumber(bottomMenuCall);
            if (isNumberEmpty(number)) return;
            saveBlockNumberActionPipe.send(new SaveBlockNumberAction(number));
        }

        /**
         * Sends a delete for every entry matching the raw or E.164 number, so two matching entries
         * give two deletes, then asks for the list again.
         */
        public void deleteFromBlockedNumbers() {
            String number = callApiHelper.getNumber(bottomMenuCall);
            for (BlockNumber block : blockedNumbers) {
                if (block.phoneNumber.equals(number) || block.phoneNumber.equals(phoneHelper.getE164Number(number))) {
                    unblockNumberActionPipe.send(new DeleteBlockNumberAction(block.id));
                }
            }
            fetchBlockedNumbersList();
        }

        /**
         * Spaces are stripped before lookup. The LiveData is observed forever and the observer
         * removes itself after its first callback; the AtomicReference lets the lambda reach
         * itself. Without a contact from either lookup, a new contact holding the number is opened
         * instead.
         */
        public void editContact() {
            String number = callApiHelper.getOtherUserNumber(bottomMenuCall).replace(" ", "").trim();
            final LiveData<Contact> contactByPhoneNumber = contactRepository.getContactByPhoneNumber(number);
            final AtomicReference<Observer<Contact>> onContactChangeObserver = new AtomicReference<>();
            final Observer<Contact> onContactChange = (contact) -> {
                Contact updatedContact = contact != null ? contact : contactRepository.getLocalContactFromPhoneNumber(number);
                if (updatedContact != null) {
                    Flow.get((View) getView()).set(new EditContactScreen(updatedContact));
                } else {
                    Flow.get((View) getView()).set(new CreateNewContactScreen(new Contact(number)));
                }
                contactByPhoneNumber.removeObserver(onContactChangeObserver.get());
            };

            onContactChangeObserver.set(onContactChange);
            contactByPhoneNumber.observeForever(onContactChange);
        }

        /**
         * Shows the error popup as a side effect when the number is empty, so callers only need to
         * return.
         */
        private boolean isNumberEmpty(String number) {
            boolean isEmpty = TextUtils.isEmpty(number);
            if (isEmpty) showErrorPopup();
            return isEmpty;
        }

        public void showErrorPopup() {
            errorPopupPresenter.show(new Confirmation.Builder((View) getView())
                    .setBody(R.string.error_make_call_phone_invalid)
                    .setTitle(R.string.error)
                    .setPositive(R.string.ok)
                    .build());
        }

        /**
         * The number is compared in formatNumber's form, so the stored set has to hold numbers in
         * that same form.
         */
        public boolean isSmsEnabled(String number) {
            Set<String> numbers = userDataHelper.getUseSmsAccessPointNumbers();
            return numbers.contains(phoneHelper.formatNumber(number));
        }

        /**
         * The formatted number is placed in the message text, then its first occurrence is made
         * bold.
         */
        public void showSmsDisabledPopup(String number) {
            String formattedNumber = phoneHelper.formatNumber(number);
            String result = getString(R.string.calls_screen_sms_disabled_text, formattedNumber);
            SpannableString spannable = new SpannableString(result);
            int index = TextUtils.indexOf(spannable, formattedNumber);
            int endIndex = index + formattedNumber.length();
            spannable.setSpan(new StyleSpan(Typeface.BOLD), index, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            smsIsNotEnabledPresenter.show(new Confirmation.Builder((View) getView())
                    .setTitle(R.string.sms_disabled_title)
                    .setBody(spannable)
                    .setPositive(R.string.dialog_positive_button_got_it)
                    .build());
        }

        /**
         * Passes straight through to the view and returns its answer.
         */
        public Boolean triggerHideEditView() {
            return getView().triggerHideEditView();
        }

        public void trackOnRecentItemClicked() {
            Timber.d("Calls History Screen:  Make a Call");
            trackEvent.invoke(EventType.CALL_LIST_SHOW_CALL_ON_SELECTION);
        }

        public void trackOnInfoButtonClicked() {
            trackEvent.invoke(EventType.CALL_LIST_SHOW_INFO_ON_SELECTION);
        }

        /**
         * The swipe actions share one event type and differ only in the cta value: call, text or
         * more.
         */
        public void trackOnSwipeCall() {
            Timber.d("Calls History Screen: Swipe - Make a Call");
            Map<String, Object> data = new HashMap<>();
            data.put("cta", "call");
            trackEventData.invoke(EventType.CALL_LIST_SWIPE_LEFT, data);
        }

        public void trackOnSwipeChat() {
            Map<String, Object> data = new HashMap<>();
            data.put("cta", "text");
            trackEventData.invoke(EventType.CALL_LIST_SWIPE_LEFT, data);
        }

        public void trackOnSwipeMore() {
            Map<String, Object> data = new HashMap<>();
            data.put("cta", "more");
            trackEventData.invoke(EventType.CALL_LIST_SWIPE_LEFT, data);
        }

        /**
         * Entries of the more menu share one event type and differ only in the more value.
         */
        public void trackOnMoreBlockPhoneNumber() {
            Map<String, Object> data = new HashMap<>();
            data.put("more", "add_to_blocked");
            trackEventData.invoke(EventType.CALL_LIST_SWIPE_LEFT_MORE, data);
        }

        public void trackOnMoreUnblockPhoneNumber() {
            Map<String, Object> data = new HashMap<>();
            data.put("more", "remove_from_blocked");
            trackEventData.invoke(EventType.CALL_LIST_SWIPE_LEFT_MORE, data);
        }

        public void trackOnMoreContact(boolean isAdd) {
            Map<String, Object> data = new HashMap<>();
            data.put("more", isAdd ? "add_contact" : "edit_contact");
            trackEventData.invoke(EventType.CALL_LIST_SWIPE_LEFT_MORE, data);
        }
    }
}
