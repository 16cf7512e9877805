/*
 * Defines the navigation screen for entering a new contact, optionally prefilled from a given
 * Contact, together with its presenter. The presenter prefills the view on load, resolves the
 * contact mode, and saves through ContactRepository in coroutines on the main dispatcher. Device
 * saves first request permission to read and write contacts. After a successful save the view is
 * notified and the screen goes back; failures go to the view's onFail.
 */
package com.prinelin.dialer.ui.screen

import android.Manifest
import android.os.Bundle
import com.prinelin.dialer.R
import com.prinelin.dialer.di.AppComponent
import com.prinelin.dialer.repository.contacts.ContactRepository
import com.prinelin.dialer.service.UserDataHelper
import com.prinelin.dialer.service.database.model.Contact
import com.prinelin.dialer.service.database.model.PhoneNumber
import com.prinelin.dialer.ui.screen.contacts.ContactPresenter
import com.prinelin.dialer.ui.screen.contacts.ContactsMainScreen
import com.prinelin.dialer.ui.util.ActivityResultPresenter
import com.prinelin.dialer.ui.view.contacts.ContactAddEditView
import com.tbruyelle.rxpermissions.RxPermissions
import com.trello.rxlifecycle.RxLifecycle
import flow.path.Path
import io.techery.presenta.addition.flow.path.Layout
import io.techery.presenta.mortar.DaggerService
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter
import io.techery.presenta.mortarscreen.presenter.WithPresenter
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import timber.log.Timber

@Layout(R.layout.v2_contacts_create_new_contact)
@WithPresenter(CreateNewContactScreen.Presenter::class)
class CreateNewContactScreen : Path {
    /**
     * Optional prefill source; the presenter replaces its phoneNumbers list when loading.
     */
    var contact: Contact? = null
    /**
     * Null lets the presenter derive the mode from user settings.
     */
    var currentMode: ContactsMainScreen.ContactMode? = null
    /**
     * Set by the presenter each time it reads currentMode.
     */
    private var userDataHelper: UserDataHelper? = null

    constructor() {

    }

    constructor(contact: Contact) {
        this.contact = contact
    }

    /**
     * Kotlin prefers the one-argument constructor above for calls like
     * CreateNewContactScreen(contact), so this one runs only when a mode is passed and its GH
     * default does not come into play.
     */
    constructor(
        contact: Contact,
        contactMode: ContactsMainScreen.ContactMode = ContactsMainScreen.ContactMode.GH
    ) : this(contact) {
        this.currentMode = contactMode
    }

    inner class Presenter(injector: InjectablePresenter.PresenterInjector)
        : ContactPresenter<ContactAddEditView>(injector) {
        /**
         * Parent of every save coroutine; the Main dispatcher keeps view callbacks on the UI
         * thread.
         */
        private val job: CompletableJob = Job()
        private val scope = CoroutineScope(Dispatchers.Main + job)

        @Inject
        lateinit var contactRepository: ContactRepository

        @Inject
        lateinit var rxPermissions: RxPermissions

        @Inject
        lateinit var activityResult: ActivityResultPresenter

        override var isEdit: Boolean = false

        override val screenName: String
            get() = "New Contact"

        override val currentMode: ContactsMainScreen.ContactMode
            get() {
                // Needs an attached view, since the component is looked up from view.context; this
                // is evaluated afresh on every read.
                this@CreateNewContactScreen.userDataHelper = DaggerService.getDaggerComponent<AppComponent>(view.context).userDataHelper()
                val usingGH = this@CreateNewContactScreen.userDataHelper?.showContactsGH ?: false
                val ghDefaultAccount = this@CreateNewContactScreen.userDataHelper?.userDetails?.GHContactsStoreAsDefault == true
                // An explicit screen mode wins; otherwise GH needs both settings. Example:
                // showContactsGH true with GHContactsStoreAsDefault false gives LOCAL, and so does
                // a missing userDetails.
                return this@CreateNewContactScreen.currentMode ?: if (usingGH && ghDefaultAccount) ContactsMainScreen.ContactMode.GH else ContactsMainScreen.ContactMode.LOCAL
            }

        override fun onLoad(savedInstanceState: Bundle?) {
            super.onLoad(savedInstanceState)
            // Nothing is prefilled when the screen carries no contact.
            getContactModel()?.let {
                view.prefillTextInputs(it)
            }
        }

        private fun getContactModel(): Contact? {
            val phoneNumbers = arrayListOf<PhoneNumber>()
            // Any existing phone numbers are replaced by one entry holding contact.phoneNumber;
            // with no contact the list is built and dropped.
            phoneNumbers.add(
                    PhoneNumber("", false, "", contact?.phoneNumber)
            )
            contact?.phoneNumbers = phoneNumbers

            return contact
        }

        override fun saveContact(contact: Contact) {
            // Runs the suspending save on the main dispatcher; its results reach the view inside
            // saveNewContact.
            scope.launch {
                saveNewContact(contact)
            }
        }

        override fun saveContactLocal(contact: Contact) {
            // Both permissions are requested together; only a granted result passes the filter,
            // and the subscription is bound to the view's lifecycle.
            rxPermissions.request(Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS)
                .filter { it }
                .compose(RxLifecycle.bindView(view))
                .subscribe({ granted ->
                    if (granted) {
                        scope.launch {
                            saveLocalContact(contact)
                        }
                    } else {
                        view?.onFail(Exception("Permission denied"))
                    }
                }, { e -> Timber.d(e, "addToContacts") })
        }

        /**
         * Cancelling here also cancels saves still in flight when the view leaves; the job itself
         * stays active, so a later view can launch new saves.
         */
        /**
         * Stores a new business contact (Room and contact sync); the screen closes once it is
         * saved, and a failure is shown on the view.
         */
        private suspend fun saveNewContact(contact: Contact) {
            try {
                // onSaveSuccess runs before goBack; any exception from add skips both and is
                // reported instead.
                contactRepository.add(contact)
                view?.onSaveSuccess()
                goBack()
            } catch (e: Exception) {
                view?.onFail(e)
            }
        }

        /** Stores a new contact on the device; as saveNewContact for the outcome. */
        private fun saveLocalContact(contact: Contact) {
            // Called from inside a coroutine launched on the main dispatcher, although this
            // function does not suspend.
            try {
                contactRepository.addLocalContact(contact)
                view?.onSaveSuccess()
                goBack()
            } catch (e: Exception) {
                view?.onFail(e)
            }
        }

        override fun dropView(view: ContactAddEditView) {
            super.dropView(view)
            job.cancelChildren()
        }
    }
}
