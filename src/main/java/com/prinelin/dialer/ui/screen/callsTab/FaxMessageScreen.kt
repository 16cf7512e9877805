/*
 * Shows one fax message: on load it downloads the fax PDF, displays it, and lets the user share or
 * open it, call back, block the sender, add them to contacts, or move the message between the
 * Inbox and Deleted folders. The screen object holds the message, built either from an APIMessage
 * or from a unified-conversation entry, and its inner Presenter reads and changes that same
 * message. The Presenter wires its pipe handlers in onLoad before starting the download, so
 * results reach the handlers. A contact LiveData observed forever feeds the cached contact and the
 * favorite flag. onExitScope and dropView release what onLoad and observeContact set up.
 */
package com.prinelin.dialer.ui.screen.callsTab

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.common.business.AppSettings
import com.common.dacmobile.CoreService
import com.common.entities.APIMessage
import com.common.entities.APIMessageFolderType
import com.common.entities.APIMessageTypeType
import com.common.unified_conversations.UnifiedConversationsData
import com.prinelin.dialer.R
import com.prinelin.dialer.repository.contacts.ContactRepository
import com.prinelin.dialer.repository.inbox.InboxRepository
import com.prinelin.dialer.service.CNameLoader
import com.prinelin.dialer.service.UserDataHelper
import com.prinelin.dialer.service.api.SaveBlockNumberAction
import com.prinelin.dialer.service.command.LoadMediaCommand
import com.prinelin.dialer.service.command.cursor.GetEditContactUriCommand
import com.prinelin.dialer.service.database.model.Contact
import com.prinelin.dialer.ui.ScreenPresenter
import com.prinelin.dialer.ui.screen.CreateNewContactScreen
import com.prinelin.dialer.ui.screen.contacts.ContactsMainScreen
import com.prinelin.dialer.ui.screen.contacts.EditContactScreen
import com.prinelin.dialer.ui.util.ActivityResultPresenter
import com.prinelin.dialer.ui.util.ActivityUtils
import com.prinelin.dialer.ui.util.ApiCallHelper
import com.prinelin.dialer.ui.util.ContactHelper
import com.prinelin.dialer.ui.util.MakeCallHelper
import com.prinelin.dialer.ui.util.PhoneHelper
import com.prinelin.dialer.ui.view.FaxMessageView
import com.prinelin.dialer.util.DateUtils
import com.jakewharton.rxbinding.view.RxView
import com.tbruyelle.rxpermissions.RxPermissions
import com.trello.rxlifecycle.RxLifecycle

import flow.Flow
import flow.path.Path

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.techery.janet.ActionPipe
import io.techery.presenta.addition.flow.path.Layout
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter
import io.techery.presenta.mortarscreen.presenter.WithPresenter

import java.io.File
import java.util.UUID

import javax.inject.Inject

import mortar.MortarScope

import rx.Observable
import rx.subjects.BehaviorSubject

import timber.log.Timber

/**
 * A flow Path whose inflated layout is driven by the inner Presenter; the two constructors differ
 * only in how the message is built and in the unified-view flag.
 */
@SuppressLint("NonConstantResourceId")
@Layout(R.layout.faxmessage_view)
@WithPresenter(FaxMessageScreen.Presenter::class)
class FaxMessageScreen : Path {
    /**
     * Shared with the Presenter, which mutates messageFolder in place when the message is deleted
     * or restored.
     */
    private var message: APIMessage
    private var isScreenOpenedFromUnifiedView = false

    constructor(message: APIMessage) {
        this.message = message
    }

    /**
     * Builds a Fax-typed APIMessage from the unified record: a null messageId leaves id null,
     * while vpsId and extensionId are parsed with UUID.fromString, which throws
     * IllegalArgumentException on a malformed string.
     */
    constructor(message: UnifiedConversationsData) {
        val messageData = APIMessage().apply {
            id = message.messageId?.let { UUID.fromString(it) }
            destinationNumber = message.mVPSNumber
            vpsId = UUID.fromString(message.vpsId)
            extensionId = UUID.fromString(message.extensionId)
            callerId = message.otherNumber
            dateTimeReceived = message.dateTime
            messageType = APIMessageTypeType.Fax
        }
        this.message = messageData
        isScreenOpenedFromUnifiedView = true
    }

    /**
     * Inner class, so every method reads the enclosing screen's message and unified-view flag
     * directly.
     */
    inner class Presenter(injector: InjectablePresenter.PresenterInjector) : ScreenPresenter<FaxMessageView>(injector) {

        @Inject
        lateinit var callApiHelper: ApiCallHelper

        @Inject
        lateinit var saveBlockNumberActionPipe: ActionPipe<SaveBlockNumberAction>

        @Inject
        lateinit var makeCallHelper: MakeCallHelper

        @Inject
        lateinit var phoneHelper: PhoneHelper

        @Inject
        lateinit var rxPermissions: RxPermissions

        @Inject
        lateinit var contactHelper: ContactHelper

        @Inject
        lateinit var contactRepository: ContactRepository

        @Inject
        lateinit var app: Application

        @Inject
        lateinit var inboxRepository: InboxRepository

        @Inject
        lateinit var downloadMessagePipe: ActionPipe<LoadMediaCommand>

        @Inject
        lateinit var activityResult: ActivityResultPresenter

        @Inject
        lateinit var editContactUriPipe: ActionPipe<GetEditContactUriCommand>

        @Inject
        lateinit var coreService: CoreService

        @Inject
        lateinit var userDataHelper: UserDataHelper

        @Inject
        lateinit var userNameLoader: CNameLoader

        /**
         * Holds the folder-update subscription from updateMessage so onExitScope can clear it if
         * the screen goes away mid-request.
         */
        private val compositeDisposable = CompositeDisposable()

        /**
         * A BehaviorSubject replays the latest favorite flag to later subscribers; it is fed only
         * by contactObserver, so it stays empty when no contact is found.
         */
        private val isContactFavoriteSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
        /**
         * Evaluated once when the Presenter is created, from whether the message has a caller
         * number.
         */
        private val isUnknownNumber = message.callerId == null

        private var folderChanged = false

        /**
         * Stays null until the LiveData delivers a match, and is never set at all when callerId is
         * null; addToContacts and observeContactName both fall back when it is null.
         */
        private var contact: Contact? = null
        private var contactLiveData: LiveData<Contact>? = null
        /**
         * Caches every emission, including null, so a deleted or unmatched contact clears the
         * cached contact; the favorite flag is only pushed for non-null contacts.
         */
        private val contactObserver = Observer<Contact?> { contact ->
            this.contact = contact
            contact?.apply {
                isContactFavoriteSubject.onNext(isContactFavorite)
            }
        }

        /**
         * Set only by the download success handler; share, view and existsMediaFile all treat a
         * null or missing file as nothing to show.
         */
        private var messageFile: File? = null
        private var cnamEnabled = false

        override fun onLoad(savedInstanceState: Bundle?) {
            super.onLoad(savedInstanceState)

            // Registers this presenter with the call helper; dropView unregisters it.
            makeCallHelper.onLoad(this)

            // The handlers are bound before download() is called below, so progress, the stored
            // file and the PDF view all react to the first send.
            bindPipe(downloadMessagePipe).apply {
                onStart { showHorizontalProgress() }
                onSuccess {
                    messageFile = it.result
                    // Share is enabled only if the downloaded file actually exists on disk.
                    view?.enableShare(existsMediaFile())
                    view?.showPDFView(messageFile)
                }
                onFinish { hideProgress() }
            }

            bindPipe(saveBlockNumberActionPipe).apply {
                onSuccess {
                    toastHelper.showStatusToast(
                        getString(R.string.success),
                        getString(
                            R.string.toast_added_block_number,
                            phoneHelper.formatNumber(message.callerId),
                        ),
                    )
                }
            }

            download()

            // view!! requires the view to be attached at load; when it detaches, the in-flight
            // download is cancelled.
            RxView.detaches(view!!)
                .subscribe {
                    downloadMessagePipe.cancelLatest()
                }

            bindPipe(editContactUriPipe)
                .apply {
                    onSuccess { action ->
                        val modifyContactIntent = contactHelper.getModifyContactIntent(
                            action.result,
                            action.phoneNumber,
                        )
                        // Request code of the edit-contact activity, checked in the result callback below
                        activityResult.startActivityForResult(
                            modifyContactIntent,
                            ContactHelper.EDIT_CONTACT,
                        )
                    }
                }

            // Sharing begins disabled; only a successful download's handler turns it back on via
            // existsMediaFile().
            view?.enableShare(false)

            // Read here because observeContactName passes it to getInboundNumber, so that method
            // relies on onLoad having run first.
            cnamEnabled = AppSettings.loadCNAMEnabled(context)
            // When the edit-contact activity returns, the name is reloaded so edits made there
            // appear, whatever the result code.
            activityResult.register(MortarScope.getScope(context)) { requestCode, _, _ ->
                if (requestCode == ContactHelper.EDIT_CONTACT) {
                    view?.fillContactName()
                }
            }

            observeContact()
        }

        /**
         * Clearing the disposables drops the folder-update subscription; the observer must be
         * removed by hand because observeForever is not tied to any lifecycle and would otherwise
         * keep this presenter alive.
         */
        override fun onExitScope() {
            compositeDisposable.clear()

            contactLiveData?.removeObserver(contactObserver)
            super.onExitScope()
        }

        /**
         * On Android 11 (R) and later the download is sent without a permission prompt; below that
         * it is sent only if WRITE_EXTERNAL_STORAGE is granted.
         */
        private fun download() {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                downloadMessagePipe.send(
                    LoadMediaCommand(inboxRepository.getURLForMessage(message))
                )
            } else {
                rxPermissions
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .compose(RxLifecycle.bindView<Boolean>(view!!))
                    .subscribe({ granted ->
                        if (granted) {
                            downloadMessagePipe.send(
                                LoadMediaCommand(inboxRepository.getURLForMessage(message))
                            )
                        }
                    }) {
                        Timber.d(it, "download")
                    }
            }
        }

        /**
         * Called only through updateMessageType, which picks the opposite folder of the current
         * one.
         */
        private fun updateMessage(updateToFolder: APIMessageFolderType) {
            folderChanged = true
            val previousFolder = message.messageFolder
            message.messageFolder = updateToFolder
            showHorizontalProgress()
            // The folder is changed locally before the server call, so isDeleted() and the UI
            // reflect the new folder at once, and moved back if the call fails; the screen is left
            // only when the update emits.
            compositeDisposable.add(
                coreService
                    .updateMessage(message, updateToFolder)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { hideHorizontalProgress() }
                    .subscribe({
                        if (folderChanged) {
                            Flow.get(view).goBack()
                        }
                    }, {
                        message.messageFolder = previousFolder
                        Timber.e(it, "updateMessage")
                        toastHelper.showStatusToast(R.string.error, R.string.something_went_wrong)
                    })
            )
        }

        /**
         * Exposes the same message instance the presenter mutates, so the view sees folder changes
         * immediately.
         */
        fun getMessage(): APIMessage {
            return message
        }

        /**
         * Falls back to a toast with no title when the file was never downloaded or has since been
         * removed.
         */
        fun sharePDF() {
            messageFile?.takeIf { it.exists() }?.let {
                val share = ActivityUtils.getShareFileIntent(context, it)
                    .setType("application/pdf")
                context.startActivity(Intent.createChooser(share, "Share Fax"))
            } ?: toastHelper.showStatusToast(0, R.string.nothing_to_share)
        }

        /**
         * Does nothing when there is no file; the viewer receives a content URI plus a read grant
         * instead of a file path.
         */
        fun viewPDF() {
            messageFile?.takeIf { it.exists() }?.let { file ->
                val messageFileUri: Uri = FileProvider.getUriForFile(
                    context,
                    context.packageName + ".provider",
                    file,
                )
                val viewIntent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(messageFileUri, "application/pdf")
                    addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                            or Intent.FLAG_GRANT_READ_URI_PERMISSION,
                    )
                }
                context.startActivity(Intent.createChooser(viewIntent, "View Fax"))
            }
        }

        fun existsMediaFile(): Boolean {
            return messageFile?.exists() == true
        }

        fun isDeleted(): Boolean {
            return message.messageFolder == APIMessageFolderType.Deleted
        }

        fun getReceivedDate(): String {
            return DateUtils.getFormattedDate(context, message.dateTimeReceived)
        }

        /**
         * Asks for confirmation and runs onDeleteAction only on the positive button; nothing
         * happens on cancel.
         */
        fun onDeleteInboxItemPress(
            onDeleteAction: Runnable,
            type: APIMessageTypeType,
        ) {
            val context = (view as FaxMessageView).context
            val builder = AlertDialog.Builder(
                context,
                R.style.AppTheme_ConfirmConversationDeletePopup,
            )
            builder
                .setTitle(
                    if (type == APIMessageTypeType.Voicemail) {
                        R.string.delete_voicemail_message_title
                    } else {
                        null
                    } ?: R.string.delete_fax_message_title,
                )
                .setMessage(
                    if (type == APIMessageTypeType.Voicemail) {
                        R.string.this_permanently_deletes_the_voicemail_for_all_users
                    } else {
                        null
                    } ?: R.string.this_permanently_deletes_the_fax_for_all_users,
                )
                .setPositiveButton(R.string.delete) { dialog, _ ->
                    onDeleteAction.run()
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .create()
                .show()
        }

        /**
         * Toggles the folder: a message in Deleted goes back to Inbox, and one in any other
         * folder, Inbox or not, goes to Deleted.
         */
        fun updateMessageType() {
            updateMessage(
                if (isDeleted()) {
                    APIMessageFolderType.Inbox
                } else {
                    null
                } ?: APIMessageFolderType.Deleted,
            )
        }

        /**
         * Without a caller number no lookup happens, contactLiveData stays null, and onExitScope
         * has nothing to remove.
         */
        private fun observeContact() {
            message.callerId?.let {
                contactRepository.getContactByPhoneNumber(it).also { liveData ->
                    contactLiveData = liveData
                    liveData.observeForever(contactObserver)
                }
            }
        }

        /**
         * The cached contact name is captured when this is called, not when the name emits, so it
         * prefers the contact known at subscription time and otherwise uses the name resolved from
         * the inbound number; the stream ends when the view detaches.
         */
        fun observeContactName(): Observable<String> =
            Observable.zip(
                contactHelper.observeContactNameFromPhoneNumber(
                    callApiHelper.getInboundNumber(context, message, cnamEnabled),
                ),
                Observable.just(contact?.contactFullName),
            ) { nameFromNumber, contactFullName ->
                contactFullName ?: nameFromNumber
            }.compose(RxLifecycle.bindView<String>(view!!))

        fun getFromNumber(): String =
            phoneHelper.formatNumber(message.callerId)

        fun isUnknownNumber() = isUnknownNumber

        /**
         * Picks one of three paths: an already matched contact is edited; when the GH store is the
         * default, the GH contact for the E.164 number is edited or a new GH contact is created;
         * otherwise the local path below runs.
         */
        fun addToContacts() {
            val number = phoneHelper.getE164Number(message.callerId)

            contact?.let {
                Flow.get(view).set(EditContactScreen(it))
            }
                ?: if (userDataHelper.showContactsGH
                    && userDataHelper.userDetails.GHContactsStoreAsDefault
                ) {
                    Flow.get(view).set(
                        contactRepository.getGHContactByPhoneNumber(number!!)
                            ?.let {
                                EditContactScreen(it)
                            }
                            ?: CreateNewContactScreen(
                                Contact(message.callerId),
                                ContactsMainScreen.ContactMode.GH,
                            ),
                    )
                } else {
                    // Both contact permissions must be granted, since filter drops a denial,
                    // before the create screen opens, prefilled with the local contact for the
                    // number or a new Contact built from the raw caller number.
                    rxPermissions
                        .request(
                            Manifest.permission.WRITE_CONTACTS,
                            Manifest.permission.READ_CONTACTS,
                        )
                        .filter { it }
                        .compose(RxLifecycle.bindView<Boolean>(view!!))
                        .subscribe {
                            Flow.get(view).set(
                                CreateNewContactScreen(
                                    contactRepository.getLocalContactFromPhoneNumber(number!!)
                                        ?: Contact(message.callerId),
                                    ContactsMainScreen.ContactMode.LOCAL,
                                ),
                            )
                        }
                }
        }

        fun requestBlockNumber() {
            // Blocks the formatted caller number, and the success toast shows the same formatted
            // caller number.
            saveBlockNumberActionPipe.send(SaveBlockNumberAction(getFromNumber()))
        }

        /**
         * The caller number is cleaned before dialing, and the message's destination number is
         * passed alongside it.
         */
        fun callback() {
            makeCallHelper.makeCall(
                phoneHelper.cleanNumber(message.callerId),
                message.destinationNumber,
            )
        }

        /**
         * True only when the screen was built from a UnifiedConversationsData.
         */
        fun getIsScreenOpenedFromUnifiedView(): Boolean = isScreenOpenedFromUnifiedView

        /**
         * Pairs with makeCallHelper.onLoad in onLoad, so the call helper holds no reference to
         * this presenter once the view is dropped.
         */
        override fun dropView(view: FaxMessageView?) {
            super.dropView(view)
            makeCallHelper.dropView(this)
        }
    }
}
