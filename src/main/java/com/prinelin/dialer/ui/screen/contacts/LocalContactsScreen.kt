/*
 * A Flow screen that lists the device's local contacts, with a presenter that asks for
 * READ_CONTACTS on load and either fills the view from the contact repository or shows a
 * permission prompt. The mode held by the path decides what a contact tap does. In
 * select-favourite mode the contact is added to favourites and the screen goes back. Otherwise the
 * contact's details screen opens. Search text from the view is debounced and passed to the view's
 * filter, except in select-favourite mode. requestPermission either asks again or sends the user
 * to the app's system settings, and the track methods report taps and searches.
 */
package com.prinelin.dialer.ui.screen.contacts

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings

import com.common.dacmobile.SharedData
import com.prinelin.dialer.R
import com.prinelin.dialer.repository.contacts.ContactRepository
import com.prinelin.dialer.service.UserDataHelper
import com.prinelin.dialer.service.command.cursor.ContactsCommand
import com.prinelin.dialer.service.contacts.ContactHelper
import com.prinelin.dialer.service.database.model.Contact
import com.prinelin.dialer.ui.ScreenPresenter
import com.prinelin.dialer.ui.screen.CreateNewContactScreen
import com.prinelin.dialer.ui.util.ActivityResultPresenter
import com.prinelin.dialer.ui.util.PhoneHelper
import com.prinelin.dialer.ui.util.SearchViewQueryTextEvent
import com.prinelin.dialer.ui.view.contacts.LocalContactsView
import com.prinelin.dialer.util.StringUtils
import com.prinelin.domain.tracking.EventType
import com.prinelin.domain.tracking.TrackEventCase
import com.prinelin.domain.tracking.TrackEventDataCase
import com.tbruyelle.rxpermissions.RxPermissions
import com.trello.rxlifecycle.RxLifecycle

import flow.Flow
import flow.path.Path

import io.techery.janet.ActionPipe
import io.techery.presenta.addition.flow.path.Layout
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter
import io.techery.presenta.mortarscreen.presenter.WithPresenter

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import rx.android.schedulers.AndroidSchedulers

import timber.log.Timber

@WithPresenter(LocalContactsScreen.Presenter::class)
@Layout(R.layout.local_contacts_view)
class LocalContactsScreen() : Path() {

    /**
     * Stays null when the no-argument constructor is used; the presenter's currentMode then falls
     * back to LOCAL.
     */
    var currentMode: ContactsMainScreen.ContactMode? = null

    constructor(mode: ContactsMainScreen.ContactMode = ContactsMainScreen.ContactMode.LOCAL) : this() {
        currentMode = mode
    }

    /**
     * Inner so that it can read the enclosing path's mode.
     */
    inner class Presenter(presenterInjector: InjectablePresenter.PresenterInjector) :
        ScreenPresenter<LocalContactsView>(presenterInjector) {

        @Inject
        lateinit var activity: Activity

        @Inject
        lateinit var activityResult: ActivityResultPresenter

        @Inject
        lateinit var contactRepository: ContactRepository

        @Inject
        lateinit var rxPermissions: RxPermissions

        @Inject
        lateinit var phoneHelper: PhoneHelper

        @Inject
        lateinit var contactsPipe: ActionPipe<ContactsCommand>

        @Inject
        lateinit var sharedData: SharedData

        @Inject
        lateinit var userDataHelper: UserDataHelper

        @Inject
        lateinit var trackEventCase: TrackEventCase

        @Inject
        lateinit var trackEventData: TrackEventDataCase

        /**
         * Assigned only in showLocalContacts, so reading it before permission is granted throws.
         */
        private lateinit var contactList: List<Contact>

        val currentMode: ContactsMainScreen.ContactMode
            get() = this@LocalContactsScreen.currentMode ?: ContactsMainScreen.ContactMode.LOCAL

        override fun onLoad(savedInstanceState: Bundle?) {
            super.onLoad(savedInstanceState)

            rxPermissions.request(Manifest.permission.READ_CONTACTS)
                .subscribe({ granted ->
                    if (granted) {
                        showLocalContacts()
                    } else {
                        view.toggleRequestPermissionView(true)
                    }
                }, { throwable -> Timber.d(throwable, "LocalContactScreen::onLoad::requestPermission::error") })
        }

        /**
         * The view can be null while the presenter outlives it, so the data is silently dropped
         * then.
         */
        private fun updateAdapter(contactList: List<Contact>) {
            if (view != null) {
                view.setData(contactList)
            }
        }

        /**
         * In select-favourite mode, this records the add with selected=1, stores the favourite and
         * pops the screen. Otherwise it opens the details screen, and a null contact throws there
         * because of the non-null assertion.
         */
        fun contactSelected(contact: Contact?) {
            if (currentMode == ContactsMainScreen.ContactMode.SELECT_FAVORITE_CONTACT_SCREEN) {
                val map = HashMap<String, Any>()
                map["selected"] = 1
                trackEventData.invoke(EventType.CONTACT_LIST_FAVORITES_ADD, map)
                ContactHelper.addToFavorite(contact)
                goBack()
                return
            }
            trackEventCase.invoke(EventType.CONTACT_LIST_LOCAL_OPEN_CONTACT)
            val flow = Flow.get(view)
            flow.set(ContactDetailsScreen(contact!!))
        }

        private fun updateSearchResults(searchTextQuery: String) {
            if (view == null) {
                return
            }
            view.filter(searchTextQuery)
        }

        /**
         * Filters only after 400 ms with no new keystroke, so typing "john" quickly filters once
         * rather than four times. RxJava 1 debounce emits on the computation scheduler, hence the
         * switch back to the main thread before the view is touched. Both bindView calls end the
         * subscription when the view goes away.
         */
        private fun subscribeToContactSearchTextChanges() {
            (view as? LocalContactsView)?.observeSearch()
                ?.debounce(400, TimeUnit.MILLISECONDS)?.compose(RxLifecycle.bindView<SearchViewQueryTextEvent>(view))
                ?.map { e -> StringUtils.getLastValidSearch(e.queryText().toString()) }
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.compose(RxLifecycle.bindView<String>(view))
                ?.subscribe { searchTextQuery: String -> updateSearchResults(searchTextQuery) }
        }

        fun createContact(){
            // Always starts a blank contact in LOCAL mode, whatever mode this screen is in.
            Flow.get(view).set(CreateNewContactScreen(Contact(null), ContactsMainScreen.ContactMode.LOCAL))
        }

        /** Lists the phone's contacts, once READ_CONTACTS is granted, in place of the permission view. */
        private fun showLocalContacts() {
            // The contacts are read synchronously on the calling thread.
            contactList = contactRepository.getLocalContacts()
            updateAdapter(contactList)
            // Favourite selection shows the full list without search, so no search subscription is
            // made.
            if (currentMode != ContactsMainScreen.ContactMode.SELECT_FAVORITE_CONTACT_SCREEN) {
                subscribeToContactSearchTextChanges()
            }
            view.toggleRequestPermissionView(false)
        }

        /**
         * Does nothing if the permission is already granted. When Android says a rationale should
         * be shown, it asks again, and a second denial leaves the permission view in place. When
         * the check returns false, the system dialog would not appear after a "don't ask again"
         * denial, so the app details settings page is opened instead.
         */
        fun requestPermission() {
            if (!rxPermissions.isGranted(Manifest.permission.READ_CONTACTS)) {
                rxPermissions.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.READ_CONTACTS
                )
                .subscribe({ shouldShowRequestPermissionRationale: Boolean ->
                    if (shouldShowRequestPermissionRationale == true) rxPermissions.request(Manifest.permission.READ_CONTACTS)
                        .subscribe({ granted ->
                            if (granted) showLocalContacts()
                        }, { throwable -> Timber.d(throwable, "LocalContactScreen::requestPermission::request::error") }) else {
                        val intent = Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        )
                        // A package-scheme URI tells the settings intent to show this app's own
                        // details page.
                        val uri = Uri.fromParts("package", activity.packageName, null)
                        intent.data = uri
                        activity.startActivity(intent)
                    }
                }, { throwable -> Timber.d(throwable, "LocalContactScreen::requestPermission::error") })
            }
        }

        /**
         * Reports only the query length and the result count, never the query text.
         */
        fun trackOnSearch(queryLength: Int, resultSize: Int){
            trackEventData.invoke(EventType.CONTACT_LIST_LOCAL_SEARCH, mapOf("text_length" to queryLength, "results" to resultSize))
        }

        fun onContactTap(){
            trackEventData.invoke(EventType.CONTACT_LIST_TAP_ON_CONTACT, mapOf("source" to "local"))
        }
    }
}
