/*
 * Defines a navigation screen that carries an optional Contact, and a presenter that prefills the
 * edit form from it and saves, blocks, unblocks, deletes or shares that contact. The presenter's
 * onLoad fills the view first, then binds toast handlers to the block and unblock action pipes.
 * Remote and local saves run on a Main-dispatcher scope whose pending coroutines are cancelled
 * when the view is dropped. Local saves and deletes of local contacts go through RxPermissions
 * first. Block, unblock and delete launch on separate scopes that outlive the view.
 */
package com.prinelin.dialer.ui.screen.contacts

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.prinelin.dialer.R
import com.prinelin.dialer.repository.contacts.ContactRepository
import com.prinelin.dialer.service.api.DeleteBlockNumberAction
import com.prinelin.dialer.service.api.SaveBlockNumberAction
import com.prinelin.dialer.service.contacts.ContactHelper
import com.prinelin.dialer.service.database.model.Contact
import com.prinelin.dialer.ui.util.ActivityResultPresenter
import com.prinelin.dialer.ui.view.contacts.ContactAddEditView
import com.prinelin.domain.tracking.EventType
import com.tbruyelle.rxpermissions.RxPermissions
import com.trello.rxlifecycle.RxLifecycle

import flow.Flow
import flow.path.Path

import io.techery.janet.ActionPipe
import io.techery.presenta.addition.flow.path.Layout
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

import com.prinelin.dialer.util.contacts.ContactShareUtil

@Layout(R.layout.v2_contacts_create_new_contact)
@WithPresenter(EditContactScreen.Presenter::class)
class EditContactScreen() : Path() {
    /**
     * Stays null when the screen is built with the no-arg constructor; onLoad then skips
     * prefilling the inputs.
     */
    var contact: Contact? = null

    constructor(contact: Contact) : this() {
        this.contact = contact
    }

    /**
     * Declared inner so the presenter reads the enclosing screen's contact field directly instead
     * of keeping its own copy.
     */
    inner class Presenter(injector: InjectablePresenter.PresenterInjector) :
        ContactPresenter<ContactAddEditView>(injector) {
        @Inject
        lateinit var activityResult: ActivityResultPresenter

        @Inject
        lateinit var application: Application

        @Inject
        lateinit var rxPermissions: RxPermissions

        @Inject
        lateinit var contactRepository: ContactRepository

        @Inject
        lateinit var saveBlockNumberActionPipe: ActionPipe<SaveBlockNumberAction>

        @Inject
        lateinit var deleteBlockNumberActionPipe: ActionPipe<DeleteBlockNumberAction>

        override var isEdit: Boolean = true

        private val job: CompletableJob = Job()
        /**
         * Main dispatcher plus job: any save launched here resumes on the main thread and is
         * cancelled by job.cancelChildren in dropView.
         */
        private val scope = CoroutineScope(Dispatchers.Main + job)

        override val screenName = "Edit Contact"

        /**
         * Fixed to GH, whatever contact this screen holds.
         */
        override val currentMode: ContactsMainScreen.ContactMode
            get(){
                return ContactsMainScreen.ContactMode.GH
            }

        /**
         * super.onLoad runs first so the view is ready before prefilling; the pipe listeners are
         * then bound on every load.
         */
        override fun onLoad(savedInstanceState: Bundle?) {
            super.onLoad(savedInstanceState)
            getContactModel()?.let {
                view.prefillTextInputs(it)
            }
            setupBlockUnblockNumberListeners()
        }

        override fun saveContact(contact: Contact) {
            scope.launch {
                contactRepository.update(contact)
            }
        }

        /**
         * WRITE_CONTACTS is requested on each save. A grant launches the local update on scope. A
         * denial shows a short toast through the application context, so it needs no attached
         * view. Errors from the permission stream go to onFail only while a view is attached.
         */
        override fun saveContactLocal(contact: Contact) {
            rxPermissions
                .request(Manifest.permission.WRITE_CONTACTS)
                .subscribe({ granted ->
                    if (granted) {
                        scope.launch {
                            contactRepository.updateLocalContact(contact)
                        }
                    } else {
                        Toast.makeText(application, R.string.permission_denied_message, Toast.LENGTH_SHORT).show()
                    }
                }, { view?.onFail(it) })
        }

        /**
         * Returns false so this presenter does not consume the back press; the cancel event is
         * tracked and the keyboard hidden beforehand.
         */
        override fun onBackPressed(): Boolean {
            trackEvent(EventType.CONTACT_CARD_EDIT_CANCEL)
            hideKeyboard()
            return false
        }

        override fun dropView(view: ContactAddEditView?) {
            super.dropView(view)
            // Cancels coroutines started through scope (saveContact, saveContactLocal). The job
            // itself stays active, so later launches on scope still run.
            job.cancelChildren()
        }

        private fun getContactModel(): Contact? {
            return contact
        }

        override fun blockPhoneNumber() {
            // Runs on Dispatchers.IO in a new scope that is not tied to job, so dropping the view
            // does not stop the block.
            CoroutineScope(Dispatchers.IO).launch {
                contactRepository.blockContact(contact!!)
            }
        }

        override fun unBlockPhoneNumber() {
            CoroutineScope(Dispatchers.IO).launch {
                contactRepository.unblockContact(contact!!)
            }
        }

        override fun deleteContact() {
            // Only local contacts need the check. If either READ_CONTACTS or WRITE_CONTACTS is
            // missing, for example READ granted and WRITE denied, both are requested and
            // deleteContact runs again after the grant. The return stops the delete from running
            // before that.
            if(contact?.isLocalContact() == true && ((ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED)) ){
                showPermissionRequest {
                    deleteContact()
                }
                return
            }

            // This scope is not tied to job, so dropping the view does not cancel the delete; the
            // goBack calls then run only while a view is attached.
            CoroutineScope(Dispatchers.Main).launch {
                // Pops two screens off the back stack once the contact is gone
                ContactHelper.deleteContact(contact, { view?.let { Flow.get(it).goBack();Flow.get(it).goBack(); } }, {
                        errorMessage-> toastHelper.showStatusToast(null, errorMessage)
                })
            }
        }

        override fun shareContact() {
            // Passes the contact as held, which may be null.
            ContactShareUtil.shareContactAsVCF(context, contact)
        }

        /**
         * filter lets only granted results through, so a denial ends silently and the it == true
         * check always passes. bindView ties the subscription to the view's lifetime, and the cast
         * needs an attached View.
         */
        private fun showPermissionRequest(callback: () -> Unit) {
            rxPermissions
                .request(Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS)
                .filter { it }
                .compose(RxLifecycle.bindView(view as View))
                .subscribe({
                    if (it == true) {
                        callback()
                    }
                }, { Timber.d(it, "addToContacts::rxPermissions.request") })
        }

        /**
         * The toast text reads contact?.phoneNumber when each result arrives, not when the pipe is
         * bound. Failures show R.string.fail as both title and message.
         */
        private fun setupBlockUnblockNumberListeners() {
            bindPipe(saveBlockNumberActionPipe)
                .onSuccess { toastHelper.showStatusToast(
                        getString(R.string.success),
                        getString(R.string.toast_added_block_number,contact?.phoneNumber))}
                .onFail { _, _ ->
                    toastHelper.showStatusToast(
                        getString(R.string.fail),
                        getString(R.string.fail, contact?.phoneNumber))
                }

            // Mirrors the block listener with the removed-number message; both pipes are bound
            // through bindPipe on each onLoad.
            bindPipe(deleteBlockNumberActionPipe)
                .onSuccess { toastHelper.showStatusToast(
                        getString(R.string.success),
                        getString(R.string.toast_removed_block_number,contact?.phoneNumber))}
                .onFail { _, _ ->
                    toastHelper.showStatusToast(
                        getString(R.string.fail),
                        getString(R.string.fail, contact?.phoneNumber))
                }
        }

    }

}
