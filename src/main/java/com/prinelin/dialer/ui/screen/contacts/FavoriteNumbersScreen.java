/*
 * Shows the user's favorite contacts and extensions, and turns taps into calls, messages,
 * navigation and tracking events. onLoad picks one of two sources from
 * userDataHelper.getShowContactsGH(). When the flag is true, a repository LiveData is observed and
 * the search text goes to the view's own filter. When it is false, a one-second poll rebuilds
 * favorites from the "favorites" preference against local contacts, and the result is combined
 * with debounced search text before it reaches the view. Extensions load in both modes, and
 * onExitScope tears down whichever source was started.
 */
package com.prinelin.dialer.ui.screen.contacts;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.common.entities.APIExtension;
import com.common.util.Logging;
import com.f2prateek.rx.preferences.Preference;
import com.prinelin.dialer.R;
import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.contacts.ContactHelper;
import com.prinelin.dialer.service.database.model.Contact;
import com.prinelin.dialer.service.database.model.PhoneNumber;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.screen.ChatScreen;
import com.prinelin.dialer.ui.util.Favorite;
import com.prinelin.dialer.ui.util.MakeCallHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.FavoriteNumberView;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.StringUtils;
import com.prinelin.domain.tracking.EventType;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;
import com.trello.rxlifecycle.RxLifecycle;

import flow.Flow;
import flow.path.Path;

import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

import timber.log.Timber;

@Layout(R.layout.favorite_numbers_view)
@WithPresenter(FavoriteNumbersScreen.Presenter.class)
public class FavoriteNumbersScreen extends Path {

/**
 * The injected fields below are package-visible because the members injector assigns them
 * directly; making them private would break that assignment.
 */
public class Presenter extends ScreenPresenter<FavoriteNumberView> {

    @Inject PhoneHelper phoneHelper;
    @Inject UserDataHelper userDataHelper;
    @Inject ContactRepository contactRepository;
    @Inject MakeCallHelper makeCallHelper;
    @Inject TrackEventCase trackEvent;
    @Inject TrackEventDataCase trackEventData;
    @Inject RxPreferences rxPreferences;

    private Subscription combinedDisposable;
    private Subscription localFavoritesDisposable;
    /**
     * Holds the latest list from the poll, and as a BehaviorSubject replays it to combineLatest
     * whenever new search text arrives.
     */
    private final BehaviorSubject<List<Contact>> localFavoriteSubject = BehaviorSubject.create();
    /**
     * Used only in local-contacts mode. It has no initial value, so the combine step prepends an
     * empty string itself.
     */
    private final PublishSubject<String> searchTextSubject = PublishSubject.create();
    private LiveData favoriteContactsLiveData;
    // Same instance for observeForever and removeObserver
    private final Observer<List<Contact>> favoriteContactsObserver = this::updateAdapter;
    /**
     * Read once in onLoad and reused on every poll tick.
     */
    private List<Contact> localContacts;
    private Preference<List<Favorite>> favoritePref;
    /**
     * Stored for the view through the getter and setter; nothing else in this class reads it.
     */
    private Boolean hideExtensionRow = false;
    /**
     * Index of the chosen number in an open chooser. It is -1 until the first chooser is built and
     * is reset to 0 each time one opens.
     */
    private int selectedPhoneNumberPosition = -1;

    public Presenter(InjectablePresenter.PresenterInjector injector) {
        super(injector);
    }

    @Override public void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);
        // Registers this presenter with the call helper; dropView undoes it.
        makeCallHelper.onLoad(this);
        // The same flag picks addFavorite's target screen, so both choices must stay in step.
        if (userDataHelper.getShowContactsGH()) {
            this.startFavoriteContactListObserving();
            this.subscribeToContactSearchTextChanges();
        } else {
            // favoritePref must be assigned before startLocalContactListObserver, because the poll
            // reads it on its first tick at time zero.
            localContacts = contactRepository.getLocalContacts();
            favoritePref = rxPreferences.getList("favorites", Favorite.class);
            startLocalContactListObserver(localContacts);
        }
        // Bound to the view's lifecycle, so no subscription is kept for it. A failure is only
        // logged and leaves the extensions unset.
        userDataHelper.getAllSortedExtensions().compose(RxLifecycle.bindView(getView()))
                .subscribe(this::updateExtensions,
                        e -> Logging.logError("Failed to parse extension number for value: "
                                + Logging.getExceptionInfo(e)));
        trackEvent.invoke(EventType.CLICK_FAV);
    }

    @Override public void onExitScope() {
        super.onExitScope();
        // Both stop methods check for null, so calling both works whichever mode onLoad chose.
        this.stopFavoriteContactListObserving();
        this.stopLocalFavoriteContactListListening();
    }

    private void updateAdapter(List<Contact> contacts) {
        if (null != getView()) {
            getView().showFavoriteContacts(contacts);
        }
    }

    private void updateExtensions(List<APIExtension> extensions) {
        if (null != getView()) {
            getView().setExtensions(extensions);
        }
    }

    private void startLocalContactListObserver(List<Contact> localContacts) {
        // interval(0, 1, SECONDS) fires at once and then every second. Each tick re-reads the
        // preference and pushes a fresh list into localFavoriteSubject.
        localFavoritesDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .flatMap(id -> prepareLocalFavorites("", localContacts))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(localFavoriteSubject);

        // skip(1) drops the first search event, so the initial empty query comes from
        // startWith("") below instead. debounce waits for 400 ms without new input.
        getView().observeSearch()
                .skip(1)
                .debounce(400, TimeUnit.MILLISECONDS)
                .map(event -> StringUtils.normalize(event.queryText().toString()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchTextSubject);

        // This subscription and the poll are stored and unsubscribed on exit. distinctUntilChanged keeps
        // the once-a-second poll from re-rendering the adapter with an equal list.
        combinedDisposable =
                Observable.combineLatest(localFavoriteSubject, searchTextSubject.startWith(""),
                        this::filterFavorites)
                        .distinctUntilChanged()
                        .subscribe(this::updateAdapter,
                                e -> Timber.d(e, "startLocalContactListObserver"));
    }

    /**
     * Each subscription is checked separately because either may be null when the local mode never
     * started.
     */
    private void stopLocalFavoriteContactListListening() {
        if (null != combinedDisposable && !combinedDisposable.isUnsubscribed()) {
            combinedDisposable.unsubscribe();
        }
        if (null != localFavoritesDisposable && !localFavoritesDisposable.isUnsubscribed()) {
            localFavoritesDisposable.unsubscribe();
        }
    }

    private void startFavoriteContactListObserving() {
        favoriteContactsLiveData = contactRepository.getFavoriteContacts();
        // observeForever has no lifecycle owner, so the observer stays registered until
        // stopFavoriteContactListObserving removes it.
        favoriteContactsLiveData.observeForever(favoriteContactsObserver);
    }

    private void stopFavoriteContactListObserving() {
        if (null != favoriteContactsLiveData) {
            favoriteContactsLiveData.removeObserver(favoriteContactsObserver);
        }
    }

    /**
     * In this mode filtering is left to the view; this method only forwards the debounced query
     * after StringUtils.getLastValidSearch.
     */
    private void subscribeToContactSearchTextChanges() {
        getView().observeSearch()
                .debounce(400, TimeUnit.MILLISECONDS)
                .compose(RxLifecycle.bindView(getView()))
                .map(event -> StringUtils.getLastValidSearch(event.queryText().toString()))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bindView(getView()))
                .subscribe(this::updateSearchResults,
                        e -> Timber.d(e, "subscribeToContactSearchTextChanges"));
    }

    public void updateSearchResults(String text) {
        if (null == getView()) {
            return;
        }
        getView().filter(text);
    }

    /**
     * Example: "Ann" is lowercased to "ann" before normalizing, and a contact is kept when its
     * normalized full name or primary number contains that text. An empty query returns the input
     * list itself and sends no event. Because this runs inside combineLatest ahead of
     * distinctUntilChanged, it runs again on each poll tick while the text is non-empty, and each
     * run sends an event with the query length and match count.
     */
    private List<Contact> filterFavorites(List<Contact> contacts, String searchText) {
        if (TextUtils.isEmpty(searchText)) {
            return contacts;
        }
        List<Contact> result = new ArrayList<>();
        String text = StringUtils.normalize(searchText.toLowerCase());
        for (Contact contact : contacts) {
            String name = StringUtils.normalize(contact.getContactFullName());
            String number = StringUtils.normalize(contact.getPrimaryPhoneNumber());
            if (number.contains(text) || name.contains(text)) {
                result.add(contact);
            }
        }
        Map<String, Object> props = new HashMap<>();
        props.put("text_length", searchText.length());
        props.put("results", result.size());
        trackEventData.invoke(EventType.CONTACT_LIST_FAVORITES_SEARCH, props);
        return result;
    }

    /**
     * Takes one snapshot of the favorites list, drops entries with neither a number nor a lookup
     * key, and maps each entry to the local contact with the same Android lookup key. A favorite
     * whose lookup key is null or matches no local contact maps to null and is filtered out, so
     * favorites that have only a number never appear here. The searchText filter keeps everything
     * when called with an empty string, as the poll does.
     */
    private Observable<List<Contact>> prepareLocalFavorites(String searchText,
                                                            List<Contact> localContacts) {
        return favoritePref.asObservable()
                .take(1)
                .flatMap(Observable::from)
                .filter(item -> item.getNumber() != null || item.getAndroidLookupKey() != null)
                .map(item -> {
                    // Example: if the formatted number equals a valid extension's number, the
                    // favorite's number becomes "Ext " followed by that string. Otherwise it keeps
                    // the formatted value.
                    String cleanedNumber = phoneHelper.formatNumber(item.getNumber());
                    List<APIExtension> extensions = userDataHelper.getValidExtensions();
                    for (APIExtension extension : extensions) {
                        if (extension.getNumber().equals(cleanedNumber)) {
                            cleanedNumber = "Ext " + cleanedNumber;
                            break;
                        }
                    }
                    item.setNumber(cleanedNumber);
                    for (Contact contact : localContacts) {
                        if (contact.getAndroidLookupKey() != null
                                && contact.getAndroidLookupKey().equals(item.getAndroidLookupKey())) {
                            return contact;
                        }
                    }
                    return null;
                })
                .filter(Objects::nonNull)
                .filter(contact -> TextUtils.isEmpty(searchText))
                .toList();
    }

    private String getSmsSearchData(Favorite favorite) {
        String cleanedNumber = phoneHelper.cleanNumber(favorite.getNumber());
        return StringUtils.normalize(cleanedNumber + favorite.getName() + favorite.getNumber());
    }

    /**
     * Numbers are cleaned before dialing, and the contact's full name is passed as the display
     * name.
     */
    public void makeCall(Contact contact) {
        makeCallHelper.makeCall(phoneHelper.cleanNumber(contact.getPrimaryPhoneNumber()),
                contact.getContactFullName());
    }

    public void callPhoneNumber(String phoneNumber, Contact contact) {
        makeCallHelper.makeCall(phoneHelper.cleanNumber(phoneNumber), contact.getContactFullName());
    }

    /**
     * For extensions, the extension's own name is passed instead of a contact name.
     */
    public void callExtension(APIExtension extension) {
        makeCallHelper.makeCall(phoneHelper.cleanNumber(extension.getNumber()), extension.getName());
    }

    public void gotoContactDetails(Contact contact) {
        Flow.get(getView()).set(new ContactDetailsScreen(contact));
    }

    /**
     * The chat screen gets the number in E.164 form plus the user's current SMS number.
     */
    public void gotoMessageScreen(String phoneNumber) {
        String formattedNumber = phoneHelper.getE164Number(phoneNumber);
        Flow.get(getView()).set(new ChatScreen(formattedNumber, userDataHelper.getCurrentSMSNumber()));
    }

    /**
     * The list on screen is not touched here; it changes only when the active source emits a new
     * list.
     */
    public void unfavorite(Contact contact) {
        ContactHelper.INSTANCE.removeFavorite(contact);
    }

    /**
     * Opens the contact picker in favorite-selection mode, choosing the same source that onLoad
     * used.
     */
    public void addFavorite() {
        if (userDataHelper.getShowContactsGH()) {
            Flow.get(getView())
                    .set(new ContactsPageScreen(ContactsMainScreen.ContactMode.SELECT_FAVORITE_CONTACT_SCREEN));
        } else {
            Flow.get(getView())
                    .set(new LocalContactsScreen(ContactsMainScreen.ContactMode.SELECT_FAVORITE_CONTACT_SCREEN));
        }
    }

    @Override
    public void dropView(FavoriteNumberView view) {
        super.dropView(view);
        // Undoes the registration made in onLoad.
        makeCallHelper.dropView(this);
    }

    /**
     * A null list returns without any UI. Exactly one number goes straight to the message screen.
     * Zero or several numbers open a chooser; with zero numbers, pressing Message does nothing.
     */
    public void showPhoneNumberSelectionANDMessage(Contact contact) {
        List<PhoneNumber> phoneNumbers = contact.getPhoneNumbers();
        if (phoneNumbers == null) return;
        long count = phoneNumbers.stream().count();
        if (count == 1) {
            gotoMessageScreen(phoneNumbers.get(0).getValue());
            return;
        }
        AlertDialog.Builder alertBokBuilder =
                new AlertDialog.Builder(getContext(), R.style.AppTheme_CallPhoneNumberDialog);
        ArrayAdapter<PhoneNumber> adapter = createPhoneNumberAdapter(phoneNumbers);
        // Reset to 0 so the chooser opens with the first number checked, matching the initial item
        // passed to setSingleChoiceItems.
        selectedPhoneNumberPosition = 0;
        alertBokBuilder.setTitle(R.string.message)
                .setSingleChoiceItems(adapter, selectedPhoneNumberPosition, (dialog, which) -> {
                    selectedPhoneNumberPosition = which;
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    dialog.dismiss();
                })
                .setPositiveButton(R.string.message, (dialog, which) -> {
                    if (phoneNumbers.isEmpty()) return;
                    // Reads the shared index, which was last set either by the dialog callback or
                    // by a row click in the adapter.
                    gotoMessageScreen(phoneNumbers.get(selectedPhoneNumberPosition).getValue());
                });
        alertBokBuilder.create().show();
    }

    /**
     * Follows the same flow as the message chooser but dials through callPhoneNumber. A null list
     * returns, a single number is dialed at once, and otherwise a chooser opens whose Call button
     * does nothing when the list is empty.
     */
    public void showPhoneNumberSelectionANDCall(Contact contact) {
        List<PhoneNumber> phoneNumbers = contact.getPhoneNumbers();
        if (phoneNumbers == null) return;
        long count = phoneNumbers.stream().count();
        if (count == 1) {
            callPhoneNumber(phoneNumbers.get(0).getValue(), contact);
            return;
        }
        AlertDialog.Builder alertBokBuilder =
                new AlertDialog.Builder(getContext(), R.style.AppTheme_CallPhoneNumberDialog);
        ArrayAdapter<PhoneNumber> adapter = createPhoneNumberAdapter(phoneNumbers);
        selectedPhoneNumberPosition = 0;
        alertBokBuilder.setTitle(R.string.call)
                .setSingleChoiceItems(adapter, selectedPhoneNumberPosition, (dialog, which) -> {
                    selectedPhoneNumberPosition = which;
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    dialog.dismiss();
                })
                .setPositiveButton(R.string.call, (dialog, which) -> {
                    if (phoneNumbers.isEmpty()) return;
                    callPhoneNumber(phoneNumbers.get(
                            selectedPhoneNumberPosition).getValue(), contact);
                });
        alertBokBuilder.create().show();
    }

    /**
     * Each row shows the formatted number and a formatted label. Its radio state comes from
     * selectedPhoneNumberPosition rather than from the list's own choice state.
     */
    private ArrayAdapter<PhoneNumber> createPhoneNumberAdapter(List<PhoneNumber> phoneNumbers) {
        return new ArrayAdapter<PhoneNumber>(getContext(), R.layout.select_phone_number_item_dialog,
                R.id.phone_number, phoneNumbers) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                final PhoneNumber phoneNumber = phoneNumbers.get(position);
                TextView phoneNumberTv = view.findViewById(R.id.phone_number);
                TextView phoneNumberTypeTv = view.findViewById(R.id.phone_number_type);
                RadioButton radioButton = view.findViewById(R.id.radioButton);
                phoneNumberTv.setText(phoneHelper.formatNumber(phoneNumber.getValue()));
                phoneNumberTypeTv.setText(
                        FavoriteNumbersScreenFormatter.formatPhoneType(phoneNumber.getLabel()));
                // Row clicks and radio clicks both store the position and call
                // notifyDataSetChanged, so every row redraws and only one radio stays checked.
                view.setOnClickListener(v -> {
                    selectedPhoneNumberPosition = position;
                    notifyDataSetChanged();
                });
                radioButton.setOnClickListener(v -> {
                    selectedPhoneNumberPosition = position;
                    notifyDataSetChanged();
                });
                radioButton.setChecked(selectedPhoneNumberPosition == position);
                return view;
            }
        };
    }

    public Boolean getIsExtensionRowHidden() {
        return hideExtensionRow;
    }

    public void setIsExtensionRowHidden(Boolean hideExtensionRow) {
        this.hideExtensionRow = hideExtensionRow;
    }

    /**
     * Only records a contact tap with "favorites" as the source.
     */
    public void onContactTap() {
        Map<String, Object> props = new HashMap<>();
        props.put("source", "favorites");
        trackEventData.invoke(EventType.CONTACT_LIST_TAP_ON_CONTACT, props);
    }

    public void onFavoritesMyExtensionsClicked() {
        trackEvent.invoke(EventType.CONTACT_LIST_FAVORITES_MY_EXTENSIONS);
    }

    public void onMyExtensionsFavouriteClicked() {
        trackEvent.invoke(EventType.CONTACT_LIST_FAVORITES_MY_EXTENSION_FAVORITE);
    }

    public void onMyExtensionDialedClicked() {
        Timber.d("Favourites Extensions - Make a Call");
        trackEvent.invoke(EventType.CONTACT_LIST_FAVORITES_MY_EXTENSION_DIALED);
    }

    public void onFavoritesQuickCallClicked() {
        Timber.d("Favourites Numbers - Make a Call");
        trackEvent.invoke(EventType.CONTACT_LIST_FAVORITES_QUICK_CALL);
    }

    public void onFavoritesQuickTextClicked() {
        trackEvent.invoke(EventType.CONTACT_LIST_FAVORITES_QUICK_TEXT);
    }

    public void onFavoriteSwipeLeft() {
        trackEvent.invoke(EventType.CONTACT_LIST_FAVORITES_SWIPE_LEFT);
    }
}
}
