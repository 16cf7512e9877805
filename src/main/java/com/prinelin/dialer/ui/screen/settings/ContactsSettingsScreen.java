/*
 * Runs the contacts settings screen. Its presenter watches the stored contact list, handles the
 * import-contacts dialog, and pushes contact-store settings changes. On load it binds a confirmer
 * popup and starts observing the repository's contacts, forwarding each list to the view; dropView
 * unbinds the popups and removes that observer. The import dialog, the store toggle and navigation
 * are driven by calls from the view. These calls log analytics events, start the picker activity,
 * open the store-location screen, or send a settings update through the injected action pipe.
 */
package com.prinelin.dialer.ui.screen.settings;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.prinelin.data.analytics.Analytics;
import com.prinelin.dialer.R;
import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.UpdateUserContactSettingsAction;
import com.prinelin.dialer.service.database.model.Contact;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.activity.PickerActivity;
import com.prinelin.dialer.ui.util.Confirmation;
import com.prinelin.dialer.ui.util.SimpleConfirmerPopup;
import com.prinelin.dialer.ui.util.SimplePopupPresenter;
import com.prinelin.dialer.ui.view.settings.ContactsSettingsView;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.domain.tracking.EventType;

import flow.Flow;
import flow.path.Path;

import io.techery.janet.ActionPipe;
import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@Layout(R.layout.contacts_settings_view_v2)
@WithPresenter(ContactsSettingsScreen.Presenter.class)
public class ContactsSettingsScreen extends Path {
    public class Presenter extends ScreenPresenter<ContactsSettingsView> {
        @Inject
        UserDataHelper userDataHelper;
        @Inject
        ContactRepository contactRepository;
        @Inject
        ActionPipe<UpdateUserContactSettingsAction> updateUserContactSettingsActionActionPipe;
        @Inject
        public RxPreferences rxPreferences;
        private SimpleConfirmerPopup confirmer;
        private SimplePopupPresenter importContactsDialog;
        /**
         * Raw type; it is set in onLoad and cleared in dropView, so a non-null value means the
         * observer is currently registered.
         */
        private LiveData contactsLiveDataList = null;
        /**
         * Unchecked: each emitted value is cast to a contact list before it is passed to the view.
         */
        private final Observer contactListObserver = contacts -> {
            updateContactsIndicator((List<Contact>) contacts);
        };

        public Presenter(InjectablePresenter.PresenterInjector injector) {
            super(injector);
        }

        /**
         * Navigates back on any answer from this popup.
         */
        private final SimplePopupPresenter loadDataErrorConfirmer = new SimplePopupPresenter(nothing -> {
            Flow.get(getView()).goBack();
        });

        @Override
        public void onLoad(Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);
            confirmer = new SimpleConfirmerPopup(getView());
            loadDataErrorConfirmer.takeView(confirmer);
            activityHelper.setMainBackground(R.drawable.radial_bg);
            contactsLiveDataList = contactRepository.getAll();
            // observeForever is not tied to a lifecycle owner, so the observer stays registered
            // until dropView removes it.
            contactsLiveDataList.observeForever(contactListObserver);
        }

        public void checkImportContacts() {
            // A fresh popup presenter is created on each call; only a confirmed answer starts the
            // picker.
            importContactsDialog = new SimplePopupPresenter(confirmed -> {
                if (confirmed) {
                    onSyncContactsPickerClick();
                }
            });

            // Binds to the confirmer built in onLoad, so this call depends on onLoad having run
            // first.
            importContactsDialog.takeView(confirmer);

            this.showImportContactsDialog();
        }

        @Override
        public void dropView(ContactsSettingsView view) {
            super.dropView(view);
            loadDataErrorConfirmer.dropView(confirmer);
            // Still null if checkImportContacts was never called for this view.
            if (importContactsDialog != null) {
                importContactsDialog.dropView(confirmer);
            }

            if(contactsLiveDataList != null) {
                contactsLiveDataList.removeObserver(contactListObserver);
            }

            // Cleared so that the next onLoad starts from a new repository query.
            contactsLiveDataList = null;
        }

        public void onSyncContactsPickerClick() {
            Analytics.logEvent(EventType.SETTINGS_CONTACTS_IMPORT);
            // Starts the picker from the view's context, passing a fixed source label to its start
            // intent.
            getView().getContext().startActivity(PickerActivity.createStartIntent(getView().getContext(), "Settings"));
        }

        public void contactsStoreLocationSelectScreen() {
            Flow.get(getView()).set(new ContactsStoreLocationScreen());
        }

        /**
         * Relies on importContactsDialog having been set by checkImportContacts; before that call
         * the field is null.
         */
        public void showImportContactsDialog() {
            importContactsDialog.show(new Confirmation.Builder(getView())
                            .setTitle(R.string.contacts_settings_import_work_contacts_dialog_title)
                            .setBody(R.string.contacts_settings_import_work_contacts_dialog_body)
                            .setPositive(R.string.contacts_settings_import_work_contacts_dialog_positive)
                            .setNegative(R.string.contacts_settings_import_work_contacts_dialog_negative)
                            .build());
        }

        public void updateGHContactsEnabled(boolean enabled) {
            // The current settings are read before the update is built, because the new default
            // depends on the old enabled flag.
            boolean oldEnabled = userDataHelper.getUserDetails().GHContactsEnabled;
            boolean oldStoreAsDefault = userDataHelper.getUserDetails().GHContactsStoreAsDefault;
            // Turning Grasshopper contacts on makes them the default store location
            boolean newStoreAsDefault = (!oldEnabled && enabled)? true : oldStoreAsDefault;
            // Example: old enabled false and new enabled true give store-as-default true. Every
            // other pair, such as old true with new false, keeps the old store-as-default value.
            UpdateUserContactSettingsAction updateAction = new UpdateUserContactSettingsAction(enabled, newStoreAsDefault);
            updateUserContactSettingsActionActionPipe.send(updateAction);
            // The label follows the computed default at once, without waiting for the sent action
            // to finish.
            getView().setDefaultStoreLocationText((newStoreAsDefault)? "Grasshopper" : "Local");
        }

        private void updateContactsIndicator(List<Contact> contacts) {
            getView().updateContactsIndicator(contacts);
        }

        public void onContactsToggleTrack(boolean isChecked) {
            // The toggle state is sent as the string true or false under the key enabled.
            Map<String, String> params = new HashMap();
            params.put("enabled", (isChecked)? "true" : "false");
            Analytics.logEvent(EventType.SETTINGS_CONTACTS_TOGGLE, params);
        }
    }
}
