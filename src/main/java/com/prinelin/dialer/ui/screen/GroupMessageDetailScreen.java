/*
 * Shows the members of a group message thread and lets the user call, message or edit each one.
 * The screen object carries the member list and the sending number. Its inner presenter is a
 * non-static inner class, so it reads and writes those outer fields directly. On entering its
 * scope the presenter fills in names from the GH contact map before it hands the list to the view.
 * Edit, message and call actions arrive from the view with a PhoneContact and end in a Flow
 * navigation or a call through MakeCallHelper.
 */
package com.prinelin.dialer.ui.screen;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import com.prinelin.dialer.R;
import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.command.cursor.GetEditContactUriCommand;
import com.prinelin.dialer.service.database.model.Contact;
import com.prinelin.dialer.service.model.PhoneContact;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.screen.contacts.ContactsMainScreen;
import com.prinelin.dialer.ui.screen.contacts.EditContactScreen;
import com.prinelin.dialer.ui.util.ActivityResultPresenter;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.MakeCallHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.GroupMessageDetailView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.RxLifecycle;

import flow.Flow;
import flow.path.Path;

import io.techery.janet.ActionPipe;
import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import mortar.MortarScope;

import timber.log.Timber;

@Layout(R.layout.group_message_detail_view)
@WithPresenter(GroupMessageDetailScreen.Presenter.class)
public class GroupMessageDetailScreen extends Path {

    /**
     * Members as passed in; updateContacts may overwrite their names in place, so the stored
     * objects change for anyone else holding them.
     */
    public List<PhoneContact> contacts;
    /**
     * Filled only by updateContacts, keyed by each member's raw number, with the matching GH
     * contact or null; stays null until that method runs.
     */
    public HashMap<String, Contact> contactsHashMap;
    /**
     * The number the thread was sent from; onMessage passes it unchanged to ChatScreen.
     */
    public String fromNumber;

    public GroupMessageDetailScreen(List<PhoneContact> contacts, String fromNumber) {
        this.contacts = contacts;
        this.fromNumber = fromNumber;
    }

    public class Presenter extends ScreenPresenter<GroupMessageDetailView> {

        /**
         * Injected fields are package-private so the members injector in this package can assign
         * them.
         */
        @Inject ActivityResultPresenter activityResult;
        @Inject ContactHelper contactHelper;
        @Inject RxPermissions rxPermissions;
        @Inject PhoneHelper phoneHelper;
        @Inject MakeCallHelper makeCallHelper;

        public Presenter(InjectablePresenter.PresenterInjector parentInjector) {
            super(parentInjector);
        }

        /**
         * Registers this presenter with MakeCallHelper; dropView unregisters it, so the two calls
         * must stay paired.
         */
        @Override
        public void onLoad(Bundle savedInstanceState) {
            makeCallHelper.onLoad(this);
        }

        @Override
        public void dropView(GroupMessageDetailView view) {
            super.dropView(view);
            makeCallHelper.dropView(this);
        }

        /**
         * updateContacts must run before the view receives the list, or the view would show the
         * names as they were before the GH lookup.
         */
        @Override
        public void onEnterScope(MortarScope scope) {
            super.onEnterScope(scope);
            updateContacts();
            getView().updateContacts(contacts);
        }

        @Inject ContactRepository contactRepository;
        @Inject UserDataHelper userDataHelper;
        @Inject ActionPipe<GetEditContactUriCommand> editContactUriPipe;

        /**
         * Looks up each member in the GH map by its E.164 form, not its raw number. A member with
         * a match gets the GH full name. One without a match keeps its name and still gets a map
         * entry with a null value. Two members with the same raw number share one key, so the
         * later one overwrites the earlier.
         */
        public void updateContacts() {
            HashMap<String, Contact> ghContactHashMap = contactRepository.getGHContactHashMap();
            contactsHashMap = new HashMap<>();
            for (PhoneContact contact : contacts) {
                contactsHashMap.put(contact.getNumber(), ghContactHashMap.get(phoneHelper.getE164Number(contact.getNumber())));
                Contact ghContact = ghContactHashMap.get(phoneHelper.getE164Number(contact.getNumber()));
                if (ghContact != null ) {
                    contact.setName(ghContact.getContactFullName());
                }
            }
        }

        public List<PhoneContact> getGroupNumbers() {
            return contacts;
        }

        /**
         * The GH address book is used only when GH contacts are shown and GH is the default store;
         * otherwise the local path runs after contact permissions are requested.
         */
        public void onEditContact(PhoneContact phoneContact) {
            final String number = phoneHelper.getE164Number(phoneContact.getNumber());

            if (userDataHelper.getShowContactsGH() && userDataHelper.getUserDetails().GHContactsStoreAsDefault) {
                Contact ghContact = contactRepository.getGHContactByPhoneNumber(number);

                // If there is no GH contact for this number, a create screen opens prefilled with
                // the E.164 number; an existing contact opens the editor.
                if (ghContact == null) {
                    Contact contact = new Contact(number);
                    Flow.get(getView()).set(new CreateNewContactScreen(contact, ContactsMainScreen.ContactMode.GH));
                } else {
                    Flow.get(getView()).set(new EditContactScreen(ghContact));
                }

            } else {
                // Check for Contact screen permissions granted
                rxPermissions
                    .request(
                        Manifest.permission.WRITE_CONTACTS,
                        Manifest.permission.READ_CONTACTS
                    )
                    .filter(granted -> granted)
                    .compose(RxLifecycle.bindView(getView()))
                    .subscribe(granted -> {
                        // Reached only when both permissions are granted, because the filter drops
                        // a denial; a denial leads nowhere and is not reported.
                        Contact contact = contactRepository.getLocalContactFromPhoneNumber(number);
                        if (contact == null) {
                            // No local contact for this number: start a new one
                            contact = new Contact(number);
                        }

                        // Unlike the GH branch, an existing local contact also goes to the create
                        // screen, in LOCAL mode.
                        Flow.get(getView()).set(new CreateNewContactScreen(contact, ContactsMainScreen.ContactMode.LOCAL));
                    }, Timber::e);
            }

        }

        /**
         * The recipient is converted to E.164, while the sender number is passed as given.
         */
        public void onMessage(PhoneContact phoneContact) {
            final String toNumber = phoneHelper.getE164Number(phoneContact.getNumber());

            Flow.get(getView()).set(new ChatScreen(toNumber, fromNumber));
        }

        /**
         * Calls the raw stored number, not its E.164 form, labelled with the member's name, which
         * updateContacts may have replaced.
         */
        public void onCallBack(PhoneContact phoneContact) {
            makeCallHelper.makeCall(phoneContact.getNumber(), phoneContact.getName());
        }

    }
}
