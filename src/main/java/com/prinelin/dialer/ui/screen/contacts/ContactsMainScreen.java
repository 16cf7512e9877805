/*
 * Defines the contacts main screen as a flow Path whose layout and presenter are named by
 * annotations. Its presenter switches the area under the tabs between phone contacts, favorites
 * and local contacts. The screen object holds the current ContactMode and tab position, and the
 * inner Presenter reads and writes them through ContactsMainScreen.this. onLoad may replace the
 * mode from a shared flag. openScreen, driven by tab selection, records the tab, logs a tracking
 * event, builds the child screen's scope and hands it to the view.
 */
package com.prinelin.dialer.ui.screen.contacts;

import android.os.Bundle;

import com.common.dacmobile.SharedData;
import com.google.android.material.tabs.TabLayout;
import com.prinelin.dialer.R;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.model.PhoneContact;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.util.ScreenHelper;
import com.prinelin.dialer.ui.view.contacts.ContactsMainView;
import com.prinelin.domain.tracking.EventType;
import com.prinelin.domain.tracking.TrackEventDataCase;

import flow.path.Path;

import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.addition.flow.util.BackSupport;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

@Layout(R.layout.contacts_main_view)
@WithPresenter(ContactsMainScreen.Presenter.class)
public class ContactsMainScreen extends Path {

    public enum ContactMode {
        PHONE, CHAT, FAVORITE, LOCAL, GH, BACK_TO_FAVORITE, SELECT_FAVORITE_CONTACT_SCREEN, NONE
    }

    /**
     * Set by the constructor, by onLoad when returning to favorites, and by each openScreen
     * branch.
     */
    private ContactMode currentMode;
    /**
     * Zero-based tab index; it stays at the first tab until openScreen records another.
     */
    private int currentTabPosition = 0;

    public ContactsMainScreen(ContactMode currentMode) {
        this.currentMode = currentMode;
    }

    public class Presenter extends ScreenPresenter<ContactsMainView> implements BackSupport.HandlesBack {

        /**
         * Exposed only as an Observable through observeSelectedNumber, so subscribers can listen
         * but cannot push contacts into it.
         */
        private final PublishSubject<PhoneContact> contactSelectedSubject = PublishSubject.create();
        @Inject
        UserDataHelper userDataHelper;
        @Inject
        TrackEventDataCase trackEventData;
        @Inject
        SharedData sharedData;

        /**
         * The last tab opened. openScreen compares against it by reference and skips a repeated
         * selection of the same Tab object.
         */
        private TabLayout.Tab previousTab;

        /**
         * Presenter of the child screen most recently shown in the matching tab, taken from its
         * scope data when that tab opens.
         */
        private ContactsPageScreen.Presenter contactsPagePresenter;
        private FavoriteNumbersScreen.Presenter favoritesPresenter;
        private LocalContactsScreen.Presenter localContactsPresenter;

        public Presenter(InjectablePresenter.PresenterInjector presenterInjector) {
            super(presenterInjector);
        }

        @Override
        public void onLoad(Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);

            // The flag is cleared right after it is read, so BACK_TO_FAVORITE is applied on one
            // load only; a later load leaves currentMode unchanged.
            if (sharedData.isBackToFavorites) {
                currentMode = ContactMode.BACK_TO_FAVORITE;
                sharedData.isBackToFavorites = false;
            }
        }

        /**
         * With one extension or none the result is false; with two or more, the tabs are shown.
         */
        public boolean isTabVisible() {
            return userDataHelper.getExtensions().size() > 1;
        }

        public int getTitle() {
            return 0;
        }

        public Observable<PhoneContact> observeSelectedNumber() {
            return contactSelectedSubject.asObservable();
        }

        @Override
        public boolean onBackPressed() {
            // Returns false so the back press is not consumed, and default back handling still
            // runs after the keyboard is hidden.
            hideKeyboard();
            return false;
        }

        public void openScreen(TabLayout.Tab firstTab) {
            if (firstTab == previousTab)
                return;
            // The position is stored before the branch runs. Any position other than 0 and 1 falls
            // into the local-contacts branch.
            setCurrentTabPosition(firstTab.getPosition());

            Map<String, String> data = new HashMap<>();
            if (firstTab.getPosition() == 0) {
                //Phone Contacts
                data.put("destination", "grasshopper");
                trackEventData.invoke(EventType.CONTACT_LIST_TAB_CHANGE, data);
                // The mode must be set before the ContactsPageScreen is built, because that screen
                // is constructed with getCurrentMode(). The favorites and local screens take no
                // mode, so the order of their steps does not matter.
                setCurrentMode(ContactMode.PHONE);
                final ContactsPageScreen contactsPageScreen = new ContactsPageScreen(getCurrentMode());
                ScreenHelper.ScreenScopeData contactsScopeData = ScreenHelper.getScreenScopeData(getContext(), contactsPageScreen);
                contactsPagePresenter = (ContactsPageScreen.Presenter) contactsScopeData.getPresenter();
                getView().replaceTabScreen(contactsScopeData);
            } else if (firstTab.getPosition() == 1) {
                //Favorite Screen
                data.put("destination", "favorites");
                trackEventData.invoke(EventType.CONTACT_LIST_TAB_CHANGE, data);
                final FavoriteNumbersScreen favoriteNumbersScreen = new FavoriteNumbersScreen();
                ScreenHelper.ScreenScopeData favoritesScopeData = ScreenHelper.getScreenScopeData(getContext(), favoriteNumbersScreen);
                favoritesPresenter = (FavoriteNumbersScreen.Presenter) favoritesScopeData.getPresenter();
                getView().replaceTabScreen(favoritesScopeData);
                setCurrentMode(ContactMode.FAVORITE);
            } else {
                //Local contacts
                data.put("destination", "local");
                trackEventData.invoke(EventType.CONTACT_LIST_TAB_CHANGE, data);
                setCurrentMode(ContactMode.LOCAL);
                final LocalContactsScreen localContactsScreen = new LocalContactsScreen();
                ScreenHelper.ScreenScopeData localContactsScopeData = ScreenHelper.getScreenScopeData(getContext(), localContactsScreen);
                localContactsPresenter = (LocalContactsScreen.Presenter) localContactsScopeData.getPresenter();
                getView().replaceTabScreen(localContactsScopeData);
            }
            // Recorded only after the new tab screen has been placed, so an exception earlier
            // leaves the old tab as the one to compare against.
            previousTab = firstTab;
        }

        public void setCurrentMode(ContactMode contactMode) {
            currentMode = contactMode;
        }

        public ContactMode getCurrentMode() {
            return currentMode;
        }

        public void setCurrentTabPosition(int currentTabPosition) {
            // Qualified with ContactsMainScreen.this because the parameter shadows the outer field
            // of the same name.
            ContactsMainScreen.this.currentTabPosition = currentTabPosition;
        }

        public int getCurrentTabPosition() {
            return currentTabPosition;
        }
    }
}
