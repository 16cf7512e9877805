/*
 * Presents a searchable contact list whose behaviour depends on the mode given to the screen. On
 * load, the presenter reads the stored contacts once, may start a server fetch when none exist,
 * then observes the repository's LiveData so each later change passes through updateAdapter.
 * Search text from the view is debounced, reapplied as a filter on every data update, and also
 * published on the same subject that carries chosen numbers. Taps are routed by mode to a details
 * screen, the chat-selection subject or the favorites store. onExitScope must run after onLoad so
 * the forever-observer is removed.
 */
package com.prinelin.dialer.ui.screen.contacts;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.common.business.AppSettings;
import com.common.dacmobile.SharedData;
import com.f2prateek.rx.preferences.Preference;
import com.prinelin.dialer.R;
import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.ContactSyncAction;
import com.prinelin.dialer.service.command.GetContactsFromTimeAction;
import com.prinelin.dialer.service.command.cursor.ContactsCommand;
import com.prinelin.dialer.service.contacts.ContactHelper;
import com.prinelin.dialer.service.database.model.Contact;
import com.prinelin.dialer.service.model.PhoneContact;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.screen.CreateNewContactScreen;
import com.prinelin.dialer.ui.util.ActivityResultPresenter;
import com.prinelin.dialer.ui.util.Favorite;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.contacts.ContactsPageView;
import com.prinelin.dialer.usecase.contacts.PutContactUsecase;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.StringUtils;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.domain.tracking.EventType;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.RxLifecycle;

import flow.Flow;
import flow.path.Path;

import io.techery.janet.ActionPipe;
import io.techery.janet.ActionState;
import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.addition.flow.util.BackSupport;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

import timber.log.Timber;

/**
 * The presenter is a non-static inner class, so it reads the enclosing screen's currentMode
 * directly instead of receiving it through injection.
 */
@WithPresenter(ContactsPageScreen.Presenter.class)
@Layout(R.layout.contacts_page_view)
public class ContactsPageScreen extends Path {

    /**
     * Fixed for the life of the screen; it decides both how data updates are shown (chat or
     * non-chat) and what a contact tap does.
     */
    private final ContactsMainScreen.ContactMode currentMode;

    public ContactsPageScreen(ContactsMainScreen.ContactMode currentMode) {
        this.currentMode = currentMode;
    }

    public class Presenter extends ScreenPresenter<ContactsPageView> implements
            BackSupport.HandlesBack {
        @Inject
        ActionPipe<ContactSyncAction> contactSyncActionActionPipe;
        @Inject
        Activity activity;
        @Inject
        ActivityResultPresenter activityResult;
        @Inject
        RxPermissions rxPermissions;

        @Inject
        UserDataHelper userDataHelper;
        @Inject
        RxPreferences rxPreference;
        @Inject
        ToastHelper toastHelper;
        @Inject
        ActionPipe<GetContactsFromTimeAction> getContactsFromTimeAction;
        @Inject
        ActionPipe<ContactsCommand> contactsPipe;
        @Inject
        ContactRepository contactRepository;

        @Inject
        TrackEventCase trackEventCase;

        @Inject
        TrackEventDataCase trackEventData;
        @Inject
        PutContactUsecase putContactUsecase;

        @Inject
        PhoneHelper phoneHelper;

        @Inject
        SharedData sharedData;

        /**
         * Raw LiveData kept only so the same source can be unsubscribed later; it stays null until
         * onLoad runs.
         */
        LiveData contactsLiveDataList = null;

        // Kept as a single instance so the same observer can be removed later
        private final Observer<Object> contactsObserver = o -> updateAdapter((List<Contact>) o);

        /**
         * Carries two kinds of values to observeSelectedNumber subscribers: picked chat numbers
         * and every debounced search text wrapped as a PhoneContact. A PublishSubject replays
         * nothing, so only current subscribers see each value.
         */
        private final PublishSubject<PhoneContact> contactSelectedSubject = PublishSubject.create();

        /**
         * Device contacts shown beside the stored list in chat mode; refreshed only when
         * READ_CONTACTS is granted, otherwise the previous list (initially empty) is reused.
         */
        List<Contact> localContacts = new ArrayList<>();
        /**
         * Reapplied on each data update so freshly delivered contacts appear already filtered by
         * what the user typed.
         */
        String lastSearchText = "";

        public Presenter(InjectablePresenter.PresenterInjector scope) {
            super(scope);
        }

        @SuppressLint("NotifyDataSetChanged")
        private void updateAdapter(List<Contact> contacts) {
            hideProgress();

            if (getView() != null) {
                if (getCurrentMode() == ContactsMainScreen.ContactMode.CHAT) {
                    handleChatMode(contacts);
                } else {
                    handleNonChatMode(contacts);
                }
            }
        }

        /**
         * The view receives both lists together, so stored and device contacts are searched as one
         * set.
         */
        private void handleChatMode(List<Contact> contacts) {
            if (rxPermissions.isGranted(Manifest.permission.READ_CONTACTS)) {
                localContacts = contactRepository.getLocalContacts();
            }
            getView().setContactSearchData(contacts, localContacts);
            updateViewWithFilteredData();
        }

        /**
         * When the setting hides these contacts or the list is empty, the view gets an empty list
         * and no filter is reapplied. Otherwise data is replaced only when it differs, but the
         * filter and refresh still run every time.
         */
        private void handleNonChatMode(List<Contact> contacts) {
            if (userDataHelper.getShowContactsGH() && !contacts.isEmpty()) {
                if (hasDataChanged(contacts)) {
                    getView().setData(contacts);
                }
                updateViewWithFilteredData();
            } else {
                getView().setData(new ArrayList<>());
            }
        }

        /**
         * Reports a change when sizes differ or the current size is zero, otherwise compares by
         * index. Example: the view holds 3 filtered contacts and 3 arrive; if the second differs
         * by equals, the loop returns true at i = 1. The size comes from the filtered list while
         * the elements compared come from getPhoneContacts.
         */
        private boolean hasDataChanged(List<Contact> newContacts) {
            int currentDataSize = getCurrentDataSize();
            boolean dataChanged = currentDataSize != newContacts.size() || currentDataSize == 0;

            if (!dataChanged) {
                for (int i = 0; i < currentDataSize; i++) {
                    if (!getView().getAdapter().getPhoneContacts().get(i).equals(newContacts.get(i))) {
                        return true;
                    }
                }
            }

            return dataChanged;
        }

        /**
         * A missing adapter counts as size 0, which makes hasDataChanged treat the incoming list
         * as new.
         */
        private int getCurrentDataSize() {
            return getView().getAdapter() != null ? getView().getAdapter().getFilteredContacts().size() : 0;
        }

        /**
         * Filtering must happen before the notify so the adapter redraws the filtered rows.
         */
        private void updateViewWithFilteredData() {
            getView().filter(lastSearchText);
            getView().getAdapter().notifyDataSetChanged();
        }

        /**
         * observeForever is not tied to any lifecycle owner, so the observer stays registered
         * until stopContactListObserving removes it.
         */
        private void startContactListObserving() {
            contactsLiveDataList = contactRepository.getAll();
            contactsLiveDataList.observeForever(contactsObserver);
        }

        /**
         * The null check covers a scope exit that happens before onLoad assigned the LiveData.
         */
        private void stopContactListObserving() {
            if (contactsLiveDataList != null) {
                contactsLiveDataList.removeObserver(contactsObserver);
            }
        }

        /**
         * The list shown first comes from a direct repository read; a fetch is sent only when that
         * list is empty, the user is logged in and the contacts setting is on. Example: 0 stored
         * contacts, logged in, setting on → horizontal progress shows and the fetch starts.
         */
        private void loadContacts() {
            List<Contact> contacts = contactRepository.getGHContactList();
            updateAdapter(contacts);
            if (contacts.size() == 0 && userDataHelper.isLoggedIn() && userDataHelper.getShowContactsGH()) {
                showHorizontalProgress();
                getContactsFromTimeAction.send(new GetContactsFromTimeAction(putContactUsecase, userDataHelper.getLastFetchDate()));
            }
        }

        /**
         * Initial data is shown before the LiveData observer is added. In
         * SELECT_FAVORITE_CONTACT_SCREEN mode no search subscription exists, so lastSearchText
         * stays empty and nothing is published from search.
         */
        @Override
        public void onLoad(Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);
            loadContacts();
            if (getCurrentMode() != ContactsMainScreen.ContactMode.SELECT_FAVORITE_CONTACT_SCREEN)
                subscribeToContactSearchTextChanges();

            startContactListObserving();
        }

        @Override
        public void onExitScope() {
            super.onExitScope();
            stopContactListObserving();
        }

        /**
         * asObservable hides the subject, so callers can listen but cannot push values into it.
         */
        public Observable<PhoneContact> observeSelectedNumber() {
            return contactSelectedSubject.asObservable();
        }

        /**
         * Debouncing by 400 ms means typing "abc" quickly yields a single value once input pauses.
         * Each normalized query is also published as a PhoneContact before the UI update. Binding
         * to the view ends the stream when the view detaches, and an error is only logged, after
         * which the stream has terminated and search updates stop.
         */
        private void subscribeToContactSearchTextChanges() {
            //noinspection ConstantConditions
            getView().observeSearch()
                    .debounce(400, TimeUnit.MILLISECONDS)
                    .compose(RxLifecycle.bindView(getView()))
                    .map(queryTextEvent -> StringUtils.getLastValidSearch(queryTextEvent.queryText().toString()))
                    .doOnNext(search -> contactSelectedSubject.onNext(new PhoneContact(search)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycle.bindView(getView()))
                    .subscribe(this::updateSearchResults, e -> Timber.d(e, "ContactsPageScreen::subscribeToContactSearchTextChanges"));
        }

        /**
         * Tracking is skipped for empty text. Example: "ann" matching 2 contacts records
         * text_length 3 and results 2.
         */
        public void updateSearchResults(String lastSearchText) {
            if (getView() == null) return;
            this.lastSearchText = lastSearchText;
            int filterResults = getView().filter(this.lastSearchText);
            if (!lastSearchText.isEmpty()) {
                Map<String, Object> data = new HashMap<>();
                data.put("text_length", lastSearchText.length());
                data.put("results", filterResults);
                trackEventData.invoke(EventType.CONTACT_LIST_SEARCH, data);
            }
        }

        /**
         * Returning false leaves back navigation to the rest of the chain; this presenter only
         * hides the keyboard.
         */
        @Override
        public boolean onBackPressed() {
            hideKeyboard();
            return false;
        }

        /**
         * Also stops the pull-to-refresh indicator, so every path that hides progress ends a
         * refresh gesture too.
         */
        @Override
        public void hideProgress() {
            super.hideProgress();
            if (getView() != null) {
                getView().setRefreshing(false);
            }
        }

        /**
         * The latest fetch action on the pipe is cancelled before a new one is sent with the
         * stored last fetch date.
         */
        public void refreshContacts() {
            getContactsFromTimeAction.cancelLatest();
            getContactsFromTimeAction.send(new GetContactsFromTimeAction(putContactUsecase, userDataHelper.getLastFetchDate()));
        }

        /**
         * The new contact starts from a Contact built with null and is opened in GH mode whatever
         * mode this screen has.
         */
        public void createContact() {
            Flow.get(getView()).set(new CreateNewContactScreen(new Contact(null), ContactsMainScreen.ContactMode.GH));
        }

        /**
         * An invalid number only shows an error toast. When group messaging is available the
         * number is just published; otherwise loadChat publishes it and may also hide the search.
         */
        public void selectPhoneNumberToChat(String number) {
            number = phoneHelper.cleanNumber(number);

            if (!phoneHelper.isPhoneValid(number)) {
                toastHelper.showStatusToast(R.string.error, R.string.phone_number_is_not_valid);
            } else {
                if (!checkIfGroupAvailable()) {
                    loadChat(phoneHelper.cleanNumber(number));
                } else {
                    contactSelectedSubject.onNext(new PhoneContact(phoneHelper.cleanNumber(number)));
                }
            }
        }

        /**
         * Chat mode sends the primary number in E.164 form, adding the contact's name only when
         * group messaging is available. Modes not listed here, such as GH, do nothing on tap.
         */
        public void contactSelected(Contact contact) {
            switch (currentMode) {
                case LOCAL:
                case PHONE:
                case FAVORITE:
                    gotoPhoneDetailsScreen(contact);
                    break;
                case CHAT:
                    if (!phoneHelper.isPhoneValid(contact.getPrimaryPhoneNumber())) {
                        toastHelper.showStatusToast(R.string.error, R.string.phone_number_is_not_valid);
                        hideKeyboard();
                    } else {
                        if (!checkIfGroupAvailable()) {
                            loadChat(phoneHelper.getE164Number(contact.getPrimaryPhoneNumber()));
                        } else {
                            contactSelectedSubject.onNext(new PhoneContact(phoneHelper.getE164Number(contact.getPrimaryPhoneNumber()), contact.getName()));
                        }
                    }
                    break;
                case SELECT_FAVORITE_CONTACT_SCREEN:
                    markFavorite(contact);
                    break;
            }
        }

        public void gotoPhoneDetailsScreen(Contact contact) {
            Flow.get(getView()).set(new ContactDetailsScreen(contact));
        }

        /**
         * The number is published before the validity check, so subscribers receive it even when
         * the search stays visible.
         */
        public void loadChat(String number) {
            contactSelectedSubject.onNext(new PhoneContact(number));
            if (phoneHelper.isPhoneValid(number, false))
                getView().hideSearch();
        }

        /**
         * Availability is looked up against the SMS number currently stored in app settings.
         */
        private boolean checkIfGroupAvailable() {
            return userDataHelper.checkAccessPointMMSEnable(AppSettings.getCurrentSMSNumber(getContext()));
        }

        /**
         * The delete is started first, then the progress bar waits for the first sync action state
         * that is past START, handled on the main thread.
         */
        public void deleteSelectedContacts(List<Contact> contactList) {
            showHorizontalProgress();
            ContactHelper.INSTANCE.deleteBatchContacts(contactList);
            // first() takes a single qualifying state and unsubscribes; if the stream ends without
            // one, first() errors, which leads to the failure toast.
            contactSyncActionActionPipe
                    .observe()
                    .filter(state -> state.action instanceof ContactSyncAction && state.status != ActionState.Status.START)
                    .first()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ActionState<ContactSyncAction>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            hideHorizontalProgress();
                            toastHelper.showStatusToast(R.string.fail, R.string.error_deleting_contact);
                        }

                        @Override
                        public void onNext(ActionState<ContactSyncAction> contactSyncActionActionState) {
                            hideHorizontalProgress();
                            switch (contactSyncActionActionState.status) {
                                case SUCCESS:
                                    Toast.makeText(getContext(), R.string.contact_deleted_successfully, Toast.LENGTH_SHORT).show();
                                    break;
                                case FAIL:
                                    toastHelper.showStatusToast(R.string.fail, R.string.error_deleting_contact);
                                    break;
                            }
                        }
                    });
        }

        /**
         * The tracked "selected" count is always 1. With the contacts setting on, ContactHelper
         * stores the favorite; otherwise it is stored in the "favorites" preference list. Both
         * paths set isBackToFavorites and then go back.
         */
        public void markFavorite(Contact contact) {
            Map<String, Object> data = new HashMap<>();
            data.put("selected", 1);
            trackEventData.invoke(EventType.CONTACT_LIST_FAVORITES_ADD, data);
            if (userDataHelper.getShowContactsGH()) {
                ContactHelper.INSTANCE.addToFavorite(contact);
                sharedData.isBackToFavorites = true;
                goBack();
            } else {
                Favorite favorite = new Favorite(contact.getName(), contact.getPhoneNumber(), System.currentTimeMillis());
                // The stored list is read once via take(1), extended only if an equal Favorite is
                // not already present, and written back whole, so existing entries stay in place.
                Preference<List<Favorite>> favoritesPreference = rxPreference.getList("favorites", Favorite.class);
                favoritesPreference
                        .asObservable()
                        .take(1)
                        .doOnNext(favoriteList -> {
                            if (!favoriteList.contains(favorite)) {
                                favoriteList.add(favorite);
                            }
                        })
                        .compose(RxLifecycle.bindView(getView()))
                        .subscribe(favoriteList -> {
                            favoritesPreference.set(favoriteList);
                            sharedData.isBackToFavorites = true;
                            goBack();
                        }, e -> Timber.d(e, "markFavorite"));
            }
        }

        public ContactsMainScreen.ContactMode getCurrentMode() {
            return currentMode;
        }

        public void onEditSelected() {
            trackEventCase.invoke(EventType.CONTACT_LIST_EDIT_SELECTED);
        }

        /**
         * Records how many contacts were selected when editing was cancelled.
         */
        public void onEditSelectCancel(int selected) {
            Map<String, Object> data = new HashMap<>();
            data.put("selected", selected);
            trackEventData.invoke(EventType.CONTACT_LIST_EDIT_SELECTED_CANCELED, data);
        }

        /**
         * Records the number of contacts removed from the edit selection.
         */
        public void onEditSelectDelete(int selected) {
            Map<String, Object> data = new HashMap<>();
            data.put("deleted", selected);
            trackEventData.invoke(EventType.CONTACT_LIST_EDIT_SELECTED_DELETED, data);
        }

        public void onContactTap(String source) {
            Map<String, Object> data = new HashMap<>();
            data.put("source", source);
            trackEventData.invoke(EventType.CONTACT_LIST_TAP_ON_CONTACT, data);
        }

        /**
         * Returns 0 for every mode instead of a string resource id.
         */
        public int getTitle() {
            return 0;
        }
    }
}
