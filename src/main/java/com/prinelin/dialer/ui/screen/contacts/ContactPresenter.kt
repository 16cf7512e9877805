/*
 * A shared base presenter for contact screens that holds injected tracking and phone helpers and
 * declares the contact actions subclasses supply. The block, unblock, share and delete defaults
 * only print a message, while saving, mode, screen name and edit flag must be provided by each
 * subclass. The two tracking methods send fixed event types, and one adds the tab text.
 */
package com.prinelin.dialer.ui.screen.contacts

import android.view.View
import com.prinelin.dialer.service.database.model.Contact
import com.prinelin.dialer.ui.ScreenPresenter
import com.prinelin.dialer.ui.util.PhoneHelper
import com.prinelin.domain.tracking.EventType
import com.prinelin.domain.tracking.TrackEventCase
import com.prinelin.domain.tracking.TrackEventDataCase
import io.techery.presenta.addition.flow.util.BackSupport
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter
import java.util.Locale
import javax.inject.Inject

abstract class ContactPresenter<V : View>(injector: InjectablePresenter.PresenterInjector) :
    ScreenPresenter<V>(injector), BackSupport.HandlesBack {

    /**
     * These lateinit fields are filled by injection and throw if read before the injector runs.
     */
    @Inject
    lateinit var trackEvent: TrackEventCase
    @Inject
    lateinit var trackEventData: TrackEventDataCase
    @Inject
    lateinit var phoneHelper: PhoneHelper

    open fun blockPhoneNumber() {
        println("Override method in the child class")
    }

    open fun unBlockPhoneNumber() {
        println("Override method in the child class")
    }

    open fun shareContact() {
        println("Override method in the child class")
    }

    abstract fun saveContact(contact: Contact)

    abstract fun saveContactLocal(contact: Contact)

    open fun deleteContact() {
        println("Override method in the child class")
    }

    // US regardless of the device locale, so callers get the same formatting everywhere.
    val currentLocale: Locale
        get() = Locale.US

    abstract val currentMode: ContactsMainScreen.ContactMode

    /**
     * The keyboard is hidden first, and returning false reports the back press as unhandled.
     */
    override fun onBackPressed(): Boolean {
        hideKeyboard()
        return false
    }

    fun onNewContactTabChangeTracking(text: String) {
        // For example, a tab text of "Phone" is sent as the map entry "destination" to "Phone".
        trackEventData.invoke(EventType.CONTACT_CARD_NEW_CONTACT_TAB_CHANGE, mapOf("destination" to text))
    }

    fun onNewContactCancel() {
        trackEvent.invoke(EventType.CONTACT_CARD_NEW_CONTACT_CANCEL)
    }

    abstract val screenName: String

    abstract var isEdit: Boolean
}
