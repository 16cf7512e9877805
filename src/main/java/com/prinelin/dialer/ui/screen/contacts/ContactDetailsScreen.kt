/*
 * A Flow navigation path carries one Contact to the contact details layout. Its inner presenter
 * gives the view the contact's fields and handles calls, messages, sharing, deletion, favorites
 * and blocking. The presenter reads the contact through the outer path on every access, so a path
 * built with the no-argument constructor has a null contact. In that case makeCall,
 * blockPhoneNumber and unBlockPhoneNumber fail their non-null assertion. Deletion first checks the
 * contacts permissions and calls itself again once they are granted.
 */
package com.prinelin.dialer.ui.screen.contacts

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.common.business.AppSettings
import com.prinelin.dialer.R
import com.prinelin.dialer.repository.contacts.ContactRepository
import com.prinelin.dialer.service.UserDataHelper
import com.prinelin.dialer.service.api.DeleteBlockNumberAction
import com.prinelin.dialer.service.api.SaveBlockNumberAction
import com.prinelin.dialer.service.command.GetContactsCommand
import com.prinelin.dialer.service.contacts.ContactHelper
import com.prinelin.dialer.service.database.model.Contact
import com.prinelin.dialer.service.database.model.EmailAddress
import com.prinelin.dialer.service.database.model.PhoneNumber
import com.prinelin.dialer.service.database.model.PostalAddress
import com.prinelin.dialer.ui.ScreenPresenter
import com.prinelin.dialer.ui.screen.ChatScreen
import com.prinelin.dialer.ui.util.MakeCallHelper
import com.prinelin.dialer.ui.util.PhoneHelper
import com.prinelin.dialer.ui.view.contacts.ContactDetailsView
import com.prinelin.domain.tracking.EventType
import com.prinelin.domain.tracking.TrackEventCase
import com.tbruyelle.rxpermissions.RxPermissions
import com.trello.rxlifecycle.RxLifecycle

import flow.Flow
import flow.path.Path

import io.techery.janet.ActionPipe
import io.techery.presenta.addition.flow.path.Layout
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter
import io.techery.presenta.mortarscreen.presenter.WithPresenter

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

import com.prinelin.dialer.util.contacts.ContactShareUtil

@Layout(R.layout.v2_contacts_details_screen)
@WithPresenter(ContactDetailsScreen.Presenter::class)
class ContactDetailsScreen() : Path() {

    /**
     * Stays null unless the secondary constructor sets it. Every presenter getter falls back to
     * empty or null values when it is null.
     */
    var contact: Contact? = null

    constructor(contact: Contact) : this() {
        this.contact = contact
    }

    /**
     * Declared inner so that it reads the enclosing path's contact rather than holding its own
     * copy.
     */
    inner class Presenter(injector: InjectablePresenter.PresenterInjector) : ScreenPresenter<ContactDetailsView>(injector) {

        @Inject
        lateinit var makeCallPresenter: MakeCallHelper

        @Inject
        lateinit var getContactsPipe: ActionPipe<GetContactsCommand>

        @Inject
        lateinit var saveBlockNumberActionPipe: ActionPipe<SaveBlockNumberAction>

        @Inject
        lateinit var deleteBlockNumberActionPipe: ActionPipe<DeleteBlockNumberAction>

        @Inject
        lateinit var phoneHelper: PhoneHelper

        @Inject
        lateinit var makeCallHelper: MakeCallHelper

        @Inject
        lateinit var trackEvent: TrackEventCase

        @Inject
        lateinit var contactRepository: ContactRepository

        @Inject
        lateinit var rxPermissions: RxPermissions

        @Inject
        lateinit var userDataHelper: UserDataHelper

        override fun onLoad(savedInstanceState: Bundle?) {
            super.onLoad(savedInstanceState)
            // Attaches this presenter to the call helper when the view loads, before any call
            // action can use it.
            makeCallHelper.onLoad(this)
        }

        fun makeCall(number: String?) {
            // The number is recorded as last dialed before the call is placed, even when it is
            // null.
            AppSettings.saveLastDialed(context, number)
            Timber.d("Contact Details Number List - Make a Call")
            makeCallPresenter.makeCall(number, contact!!.getContactFullName())
        }

        fun messageContact(number: String? = null) {
            // Example: messageContact() with no argument on a contact that has a primary number
            // opens chat with that primary number. A blank argument on a contact without a primary
            // number passes the blank value through unchanged.
            if (number.isNullOrBlank() && contact?.primaryPhoneNumber != null) {
                Flow.get(view).set(ChatScreen(contact?.primaryPhoneNumber, null))
            } else {
                Flow.get(view).set(ChatScreen(number, null))
            }
        }

        /**
         * Re-evaluated on every read, so it follows the current user data rather than a value
         * cached at load time.
         */
        val isMessagingEnabled: Boolean
            get() = userDataHelper.showText()

        fun shareContact() {
            ContactShareUtil.shareContactAsVCF(context, contact)
        }

        /**
         * The request emits true only if every requested permission is granted. The filter drops
         * false, so a denial leads to neither the callback nor a second prompt. The subscription
         * is bound to the view's lifecycle.
         */
        private fun showPermissionRequest(callback: () -> Unit) {
            rxPermissions.request(Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS)
                .filter { o: Boolean -> o }
                .compose(RxLifecycle.bindView(view))
                .subscribe({ granted: Boolean ->
                    if (granted) {
                        callback()
                    }
                }) { e: Throwable? -> Timber.d(e, "addToContacts::rxPermissions.request") }
        }

        fun deleteContact() {
            // Only local contacts need the runtime contacts permissions. Other contacts skip
            // straight to deletion.
            if (contact?.isLocalContact() == true &&
                (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED)
            ) {
                // The retry goes through the permission check again, so the actual deletion
                // happens only after both permissions are present.
                showPermissionRequest() { deleteContact() }
                return
            }
            // Deletion is launched on the main dispatcher. The first lambda leaves the screen on
            // success, and the second shows the reported value as a status toast.
            CoroutineScope(Dispatchers.Main).launch {
                ContactHelper.deleteContact(
                    this@ContactDetailsScreen.contact,
                    { Flow.get(view as ContactDetailsView).goBack() },
                    { toastHelper.showStatusToast(null, it) }
                )
            }
        }

        fun addToFavorite() {
            ContactHelper.addToFavorite(this@ContactDetailsScreen.contact)
        }

        fun removeFavorite() {
            ContactHelper.removeFavorite(this@ContactDetailsScreen.contact)
        }

        fun blockPhoneNumber() {
            // Runs the repository write on the IO dispatcher in a new scope that is not tied to
            // the view's lifecycle.
            CoroutineScope(Dispatchers.IO).launch {
                contactRepository.blockContact(contact!!)
            }
        }

        fun unBlockPhoneNumber() {
            CoroutineScope(Dispatchers.IO).launch {
                contactRepository.unblockContact(contact!!)
            }
        }

        /**
         * Delegates to the outer path, so the presenter and the path always see the same contact.
         */
        val contact: Contact?
            get() = this@ContactDetailsScreen.contact

        val contactPhoto: String?
            get() = contact?.photo

        val contactOrganization: String
            get() = contact?.organizationName ?: ""

        val contactNote: String
            get() = contact?.note ?: ""

        /**
         * Returns a new list each time, empty when the contact or its numbers are null. Emails and
         * postal addresses below can still be null.
         */
        val contactPhoneNumbers: List<PhoneNumber>
            get() = mutableListOf<PhoneNumber>().also { item ->
                contact?.phoneNumbers?.let { item.addAll(it) }
            }

        val contactEmails: List<EmailAddress>?
            get() = contact?.emailAddresses

        val contactPostalAddresses: List<PostalAddress>?
            get() = contact?.postalAddresses

        fun goToEditScreen() {
            // Does nothing when there is no contact, since the edit screen needs one.
            contact?.let { Flow.get(view).set(EditContactScreen(it)) }
        }

        /**
         * The tracking methods only report an event type. The quick-call variant also writes a
         * debug log line.
         */
        fun onQuickCallTapTrack() {
            Timber.d("Contact Details - Make a Call")
            trackEvent(EventType.CONTACT_CARD_QUICK_CALL)
        }

        fun onQuickTextTapTrack() {
            trackEvent(EventType.CONTACT_CARD_QUICK_TEXT)
        }

        fun onShareTapTrack() {
            trackEvent(EventType.CONTACT_CARD_SHARE)
        }

        fun onContactEditTrack() {
            trackEvent(EventType.CONTACT_CARD_EDIT)
        }
    }
}
