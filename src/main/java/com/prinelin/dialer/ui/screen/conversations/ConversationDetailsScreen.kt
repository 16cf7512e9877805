/*
 * Drives one text conversation screen, both for an existing thread and for composing a new one.
 * The path carries the recipient numbers (`targetNumber`, comma-joined for groups) and the sending
 * number (`fromNumber`). Its inner `Presenter` keeps those values and `groupChat` as shared state
 * that every other method reads. It subscribes to the repository's local stream of messages for
 * that pair, then asks `messageListPipe` to fetch from the server so the stream updates. Picked or
 * captured files are checked, re-encoded or compressed, and queued in `attachMediaDataList` until
 * `sendMessage` consumes them. Outgoing messages are stored locally first, then sent, then saved
 * again with the server reply.
 */
package com.prinelin.dialer.ui.screen.conversations

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_CONTACTS
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_AUDIO
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.util.Patterns
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.common.business.AppSettings
import com.common.dacmobile.MessageDataService
import com.common.entities.APIAccessPoint
import com.common.message.MediaData
import com.common.unified_conversations.MetaData
import com.common.unified_conversations.State
import com.common.unified_conversations.UnifiedConversationsData
import com.common.util.MessagesUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prinelin.dialer.R
import com.prinelin.dialer.repository.contacts.ContactRepository
import com.prinelin.dialer.repository.conversations.ConversationsRepository
import com.prinelin.dialer.repository.texting.TextingRepository
import com.prinelin.dialer.service.PubNubEDGEHelper
import com.prinelin.dialer.service.UserDataHelper
import com.prinelin.dialer.service.makeFreeTrialConversionURL
import com.prinelin.dialer.service.api.GetUnifiedConversationMessagesListAction
import com.prinelin.dialer.service.command.LoadMediaCommand
import com.prinelin.dialer.service.command.LoadVideoThumbnailCommand
import com.prinelin.dialer.service.command.SyncUserSettingsCommand
import com.prinelin.dialer.service.featureflag.FeatureFlag
import com.prinelin.dialer.service.model.PhoneContact
import com.prinelin.dialer.service.util.FinallyActionStateSubscriber
import com.prinelin.dialer.service.util.toRxJava1
import com.prinelin.dialer.ui.ScreenPresenter
import com.prinelin.dialer.ui.screen.CARRIER_ERROR
import com.prinelin.dialer.ui.screen.GroupMessageDetailScreen
import com.prinelin.dialer.ui.screen.INELIGIBLE_USE_CASE
import com.prinelin.dialer.ui.screen.MessageImageDetailsScreen
import com.prinelin.dialer.ui.screen.MessageVideoDetailsScreen
import com.prinelin.dialer.ui.screen.PDFViewerScreen
import com.prinelin.dialer.ui.screen.RATE_LIMITING_ERROR
import com.prinelin.dialer.ui.screen.TF_NOT_VERIFIED
import com.prinelin.dialer.ui.screen.UNREGISTERED_LOCAL_NUMBER
import com.prinelin.dialer.ui.screen.WebPageScreen
import com.prinelin.dialer.ui.screen.contacts.ContactsMainScreen
import com.prinelin.dialer.ui.screen.contacts.ContactsPageScreen
import com.prinelin.dialer.ui.util.ActivityResultPresenter
import com.prinelin.dialer.ui.util.ActivityUtils
import com.prinelin.dialer.ui.util.ChatAudioStateMediator
import com.prinelin.dialer.ui.util.Confirmation
import com.prinelin.dialer.ui.util.ContactHelper
import com.prinelin.dialer.ui.util.MakeCallHelper
import com.prinelin.dialer.ui.util.PhoneHelper
import com.prinelin.dialer.ui.util.ScreenHelper
import com.prinelin.dialer.ui.util.SimpleConfirmerPopup
import com.prinelin.dialer.ui.util.SimplePopupPresenter
import com.prinelin.dialer.ui.view.ChatItem
import com.prinelin.dialer.ui.view.contacts.ContactsPageView
import com.prinelin.dialer.ui.view.conversations.ConversationDetailsView
import com.prinelin.dialer.util.FileUtil
import com.prinelin.dialer.util.RxTimer
import com.prinelin.dialer.util.UIHelper
import com.prinelin.domain.personalfiles.GetCompressedVideoCase
import com.prinelin.domain.tracking.EventType
import com.prinelin.domain.tracking.TrackEventCase
import com.prinelin.domain.tracking.TrackEventDataCase
import com.jakewharton.rxbinding.view.RxView
import com.tbruyelle.rxpermissions.RxPermissions
import com.trello.rxlifecycle.RxLifecycle

import flow.Flow
import flow.path.Path

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.techery.janet.ActionPipe
import io.techery.janet.command.exception.CommandServiceException
import io.techery.janet.helper.JanetActionException
import io.techery.presenta.addition.flow.path.Layout
import io.techery.presenta.addition.flow.util.BackSupport
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter
import io.techery.presenta.mortarscreen.presenter.WithPresenter

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import mortar.MortarScope

import org.apache.commons.io.FileUtils
import org.apache.commons.io.FilenameUtils

import retrofit2.HttpException

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

import sdk.pendo.io.Pendo

import timber.log.Timber

/**
 * Screen path for a conversation. `targetNumber` is either one number or several joined by commas,
 * and an empty value means the screen opens as a new chat. `fromNumber` may be null, in which case
 * the presenter falls back to the number saved in `AppSettings`.
 */
@Layout(R.layout.conversation_details_view)
@WithPresenter(ConversationDetailsScreen.Presenter::class)
class ConversationDetailsScreen @JvmOverloads constructor(
    var targetNumber: String? = null,
    var fromNumber: String? = null
) : Path() {

    /**
     * Server-side conversation key, passed into every `UnifiedConversationsData` built by
     * `sendMessage`. Only the `UnifiedConversationsData` constructor sets it, so screens built
     * from numbers alone send it as null.
     */
    private var conversationId: String? = null
    /**
     * Path of a file to attach as soon as the presenter loads. `attachFile` consumes it once and
     * then resets it to null, so a reload does not attach the same file twice.
     */
    var attachFilePath: String? = null
    /**
     * Forces group behaviour in `isGroupChat` even when `targetNumber` has no comma. The presenter
     * also changes it when contacts are added to or removed from a new group.
     */
    var groupChat: Boolean = false

    /**
     * `ANY_TYPE_ANY_EXTENSION` is paired with `EXTRA_MIME_TYPES` in the picker intents, so the
     * real filter comes from that extra. The three request codes let the single activity-result
     * callback tell the picker, camera and document flows apart.
     */
    companion object {
        const val ANY_TYPE_ANY_EXTENSION = "*/*"
        const val MAX_VIDEO_DURATION_SECONDS = 60L
        /**
         * 1024 × 1024 = 1,048,576 bytes. `isFileSizeAcceptable` accepts only files strictly
         * smaller than this, so a file of exactly 1,048,576 bytes is rejected.
         */
        const val MAX_FILE_LENGTH = (1024 * 1024).toLong()
        const val REQUEST_PICK_IMAGE = 7425
        const val REQUEST_PHOTO_CAPTURE = 8253
        const val REQUEST_PICK_DOCUMENT = 3453
        /**
         * Subfolder of the app cache dir that holds re-encoded images and video thumbnails. The
         * presenter deletes the whole folder when its view detaches, so files written here do not
         * outlive the screen.
         */
        const val GH_TEMP_FOLDER = "/GHtemp"

        /**
         * Writes `bitmap` as a JPEG at quality 90 into `filePath` and names it from the current
         * millisecond time plus "temp". It returns null when the bitmap is null or when writing
         * throws an `IOException`. `mkdir` creates only the last directory level, so the parent
         * folders must already exist.
         */
        fun bitmapToFile(filePath: String?, bitmap: Bitmap?): File? {
            var file: File? = null
            if (bitmap == null) {
                return null
            }
            // A null `filePath` skips the directory step. `File(null, name)` then resolves the
            // name on its own, as a relative path.
            val directory = filePath?.let { File(it) }
            if (directory != null && !directory.exists()) {
                directory.mkdir()
            }
            // Names built from the current time in milliseconds. Two calls within the same
            // millisecond would produce the same name, and the later write would replace the
            // earlier file.
            val notesImg = File(
                filePath,
                (System.currentTimeMillis().toString() + "temp") + ".jpeg"
            )
            // If `compress` or `flush` throws, the stream is not closed and `file` stays null, so
            // the caller receives null instead of a partial file.
            try {
                val fos: OutputStream = FileOutputStream(notesImg)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
                fos.flush()
                fos.close()
                file = notesImg
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return file
        }
    }

    /**
     * Builds the path from a stored conversation. For a group, the numbers are joined with commas,
     * so ["a","b"] becomes "a,b". Otherwise the single `otherNumber` is used, and `mvpsNumber`
     * becomes the sending number.
     */
    constructor(messageData: UnifiedConversationsData) :
            this(
                if (messageData.isGroupMessage) messageData.groupNumbers?.joinToString(",") else messageData.otherNumber,
                messageData.mvpsNumber
            ) {
        // Keeps only the text before the first colon of `legacyId`, so "abc:12" gives "abc". An id
        // without a colon is kept whole.
        conversationId = messageData.legacyId.substringBefore(":")
        if (messageData.isGroupMessage) {
            groupChat = true
        }
    }

    /**
     * Presenter for the conversation view. It also handles the back key through
     * `BackSupport.HandlesBack`, which lets it cancel a running video compression. Injected fields
     * are available once `onLoad` runs. All view access is null-checked because async callbacks
     * can arrive after the view is dropped.
     */
    inner class Presenter(presenterInjector: InjectablePresenter.PresenterInjector) :
        ScreenPresenter<ConversationDetailsView>(presenterInjector), BackSupport.HandlesBack {

        @Inject
        lateinit var userDataHelper: UserDataHelper

        @Inject
        lateinit var application: Context

        @Inject
        lateinit var activity: Activity

        @Inject
        lateinit var activityResult: ActivityResultPresenter

        @Inject
        lateinit var textingRepository: TextingRepository

        @Inject
        lateinit var contactRepository: ContactRepository

        @Inject
        lateinit var loadMediaPipe: ActionPipe<LoadMediaCommand>

        @Inject
        lateinit var phoneHelper: PhoneHelper

        @Inject
        lateinit var pubNubEDGEHelper: PubNubEDGEHelper

        @Inject
        lateinit var messageListPipe: ActionPipe<GetUnifiedConversationMessagesListAction>

        @Inject
        lateinit var syncUserSettingsPipe: ActionPipe<SyncUserSettingsCommand>

        @Inject
        lateinit var contactHelper: ContactHelper

        @Inject
        lateinit var rxPermissions: RxPermissions

        @Inject
        lateinit var featureFlag: FeatureFlag

        @Inject
        lateinit var makeCallHelper: MakeCallHelper

        @Inject
        lateinit var getCompressedVideo: GetCompressedVideoCase

        @Inject
        lateinit var contentResolver: ContentResolver

        @Inject
        lateinit var audioStateMediator: ChatAudioStateMediator

        @Inject
        lateinit var conversationsRepository: ConversationsRepository

        @Inject
        lateinit var loadVideoThumbnailPipe: ActionPipe<LoadVideoThumbnailCommand>

        @Inject
        lateinit var trackEvent: TrackEventCase

        @Inject
        lateinit var trackEventData: TrackEventDataCase

        /**
         * Subscription to the local message stream from `observeConversationMessages`. `refresh`
         * starts a new one only when this is null or already disposed, so repeated refreshes do
         * not stack subscriptions.
         */
        private var messageDisposable: Disposable? = null
        /**
         * Worked out once in `onLoad`, before `fromNumber` is filled from settings, so it records
         * whether the sending number was actually known. The view reads it through
         * `hasFromNumber()`.
         */
        private var hasFromNumber: Boolean = false
        /**
         * RxJava 1 subscription of the current video compression. `onBackPressed` uses it to
         * cancel the compression and to consume the back press while it is running.
         */
        private var subscription: Subscription? = null
        /**
         * Set by `startGroupChat` so that a new group is turned into a recipient string only once.
         */
        private var groupChatStarted: Boolean = false
        /**
         * The message most recently built by `sendMessage`. It must be assigned before
         * `updateNewMessageState` runs, because it is `lateinit` and that method reads it.
         */
        private lateinit var newMessage: UnifiedConversationsData
        private var clipboard: ClipboardManager? = null
        private var confirmer: SimpleConfirmerPopup? = null
        private var invalidPopupPresenter: SimplePopupPresenter? = null
        private var freeTrialOverLimitErrorPopup: SimpleConfirmerPopup? = null
        private var freeTrialOverLimitErrorPopupPresenter: SimplePopupPresenter? = null
        private var tfNotVerifiedErrorPopup: SimpleConfirmerPopup? = null
        private var tfNotVerifiedErrorPopupPresenter: SimplePopupPresenter? = null
        /**
         * Scope of the embedded contacts page. It is created only in the new-chat branch of
         * `onLoad`, so `getContactsView` must not be called for an existing conversation.
         */
        private lateinit var contactsScope: ScreenHelper.ScreenScopeData<ContactsPageView, ContactsPageScreen.Presenter>

        /**
         * URI of the MediaStore row that the camera writes into. It is kept between `takePicture`
         * and the activity result.
         */
        private var capturedImageURI: Uri? = null

        /**
         * Attachments queued for the next outgoing message. `sendMessage` copies and clears them,
         * and `removeAttachedMedia` removes entries by their position in this list.
         */
        private val attachMediaDataList = ArrayList<MediaData>()

        private var permissionPopup: SimpleConfirmerPopup? = null
        private var permissionAlwaysDenied: SimplePopupPresenter? = null

        /**
         * Messages shown in the list, keyed by their local identifier in display order. A later
         * entry with the same identifier replaces the earlier value but keeps its position.
         */
        private var messages = linkedMapOf<Int?, UnifiedConversationsData>()
        /**
         * Recipients chosen for a new group chat. Entries hold numbers formatted by `phoneHelper`,
         * and `prepareTargetNumbers` later turns them into API numbers.
         */
        private val phoneContactList = arrayListOf<PhoneContact>()
        /**
         * Holds repository calls that should stop when the presenter's scope exits. `onExitScope`
         * clears it.
         */
        private val compositeDisposable = CompositeDisposable()

        /**
         * Valid only when the recipient text is not empty and every comma-separated piece matches
         * Android's `Patterns.PHONE`. Trailing empty pieces are dropped first, so "a," is checked
         * as just "a". An empty piece in the middle, as in "a,,b", fails the match.
         */
        private fun isTargetNumberValid(): Boolean {
            return when {
                TextUtils.isEmpty(targetNumber) -> false
                else -> {
                    // `split` with a regex keeps trailing empty strings, which is why they are
                    // removed here.
                    val targetNumbers = targetNumber!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                    targetNumbers.all { Patterns.PHONE.matcher(it).matches() }
                }
            }
        }

        /**
         * Sorts the recipients and drops repeats, so the same group always gives the same
         * `targetNumber` and therefore the same conversation lookup. For example, "b,a,b" becomes
         * "a,b".
         */
        private fun sortTargetNumbers() {
            val stringBuilder = StringBuilder()
            val stringArray: Array<String> =
                targetNumber!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // Plain string sort, so the order follows character codes rather than numeric value.
            Arrays.sort(stringArray)
            for (phoneNumber in stringArray) {
                // Skips a number if its text already appears anywhere in the built string.
                if (stringBuilder.indexOf(phoneNumber) != -1) {
                    continue
                }
                stringBuilder.append(phoneNumber).append(",")
            }
            // Removes the trailing comma left by the loop.
            stringBuilder.deleteCharAt(stringBuilder.length - 1)
            targetNumber = stringBuilder.toString()
        }

        /**
         * Builds the participant list from `targetNumber` the first time it is needed. A group
         * created on this screen already has `phoneContactList` filled, so it is reused instead.
         */
        fun navigateToGroupDetails() {
            if (phoneContactList.isEmpty()) {
                targetNumber!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.forEach {
                    phoneContactList.add(
                        PhoneContact(
                            phoneHelper.formatNumber(it), contactHelper.getContactName(it)
                        )
                    )
                }
            }
            hideKeyboard()
            Flow.get(view).set(GroupMessageDetailScreen(phoneContactList, fromNumber))
        }

        /**
         * Sets up the screen in this order: helpers and clipboard, the sending number, the pipe
         * listeners, recipient selection for new chats, cleanup on detach, result handling, a
         * pending attachment, the popups, and finally the first `refresh`. `refresh` returns at
         * once while no recipient is set.
         */
        override fun onLoad(savedState: Bundle?) {
            super.onLoad(savedState)
            makeCallHelper.onLoad(this)
            clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            // True when the user has exactly one message access point or the path supplied a
            // sending number. It is computed before the fallback below fills `fromNumber`.
            hasFromNumber = userDataHelper.useMessageAccessPoints.size == 1 || !TextUtils.isEmpty(fromNumber)

            // Falls back to the number saved in settings, so later calls that need `fromNumber!!`
            // have a value.
            if (TextUtils.isEmpty(fromNumber)) {
                fromNumber = getFromNumber()
            }

            view?.setSendEnabled(false)
            messageListPipe.observeSuccess()
                .subscribe({ view?.setRefreshing(false) }) { Timber.e(it) }
            bindPipeCached(syncUserSettingsPipe).onSuccess {
                view?.updateUI()
            }
            // A new chat shows the contacts page so a recipient can be chosen. If the sending
            // number allows MMS, the screen collects several recipients into a group. Otherwise
            // the first valid selection becomes the only recipient.
            if (isNewChat()) {
                contactsScope =
                    ScreenHelper.getScreenScopeData(context, ContactsPageScreen(ContactsMainScreen.ContactMode.CHAT))
                val contactsUpdater: ContactsPageScreen.Presenter =
                    contactsScope.presenter as ContactsPageScreen.Presenter
                // `checkIfGroupAvailable` asks whether the sending number's access point has MMS
                // enabled.
                if (!checkIfGroupAvailable()) {
                    contactsUpdater.observeSelectedNumber()
                        .filter { phoneHelper.isPhoneValid(it.number, false) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxLifecycle.bindView(view!!))
                        .subscribe(
                            {
                                // A single selection fills `targetNumber` directly. `refresh` then
                                // starts observing and fetching that conversation, because
                                // `targetNumber` is now non-empty.
                                targetNumber = it.number
                                refresh()
                                view?.hideSearch()
                                view?.updateUI()
                            }, { Timber.e(it) }
                        )
                } else {
                    view?.editText?.hint = resources.getString(R.string.start_group_hint)
                    // Group mode: each valid selection is added as a bubble, and `startGroupChat`
                    // later turns the bubbles into recipients.
                    contactsUpdater.observeSelectedNumber()
                        .filter { phoneHelper.isPhoneValid(it.number, false) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxLifecycle.bindView(view!!))
                        .subscribe(
                            {
                                view?.updateSearchText("")
                                // With nine contacts already in the list, further selections are
                                // rejected and an error dialog is shown. Through this path the
                                // list never grows beyond nine entries.
                                if (phoneContactList.size >= 9) {
                                    trackEvent(EventType.GROUP_MORE_THAN_10)
                                    invalidPopupPresenter!!.show(
                                        Confirmation
                                            .Builder(view)
                                            .setTitle(R.string.error_max_group_target_title)
                                            .setBody(getString(R.string.error_max_group_target_message))
                                            .setPositive(R.string.okay)
                                            .build()
                                    )
                                    return@subscribe
                                }
                                // Relies on `PhoneContact` equality. A contact already in the list
                                // triggers an "already in list" dialog instead of a duplicate
                                // bubble.
                                if (!phoneContactList.contains(it)) {
                                    val contact = PhoneContact(
                                        phoneHelper.formatNumber(it.number),
                                        contactHelper.getContactName(it.number)
                                    )
                                    phoneContactList.add(contact)
                                    view?.addContactBubble(contact)
                                } else {
                                    invalidPopupPresenter?.show(
                                        Confirmation
                                            .Builder(view)
                                            .setTitle(R.string.error_max_group_target_title)
                                            .setBody(getString(R.string.error_already_in_list_message))
                                            .setPositive(R.string.okay)
                                            .build()
                                    )
                                }
                                view?.updateUI()
                            }, { Timber.e(it) }
                        )
                }
            } else {
                view?.showMMSHint()
            }

            // When the view detaches, audio playback state is cleared and the temp folder of
            // re-encoded images and thumbnails is deleted. A failed delete is only logged.
            RxView.detaches(view)
                .subscribe(
                    {
                        audioStateMediator.clearAll()
                        try {
                            FileUtils.deleteDirectory(File(application.cacheDir.toString() + GH_TEMP_FOLDER))
                        } catch (ex: IOException) {
                            Timber.e(ex)
                        }
                    },
                    {
                        Timber.e(it)
                    }
                )
            // Registered before `attachFile` and the first refresh, so results from pickers
            // started later in the screen's life reach this presenter.
            registerActivityResult()
            view?.updateUI();
            attachFile()
            initPopUpPresenters()
            refresh()
        }

        /**
         * Clears the repository calls in `compositeDisposable` before the scope goes away.
         * `messageDisposable` is disposed separately in `onBackPressed` and
         * `saveCurrentSMSNumber`.
         */
        override fun onExitScope() {
            compositeDisposable.clear()
            super.onExitScope()
        }

        /**
         * Creates the popup views and the presenters that act on the user's choice.
         * `tfNotVerifiedErrorPopupPresenter` is left out because its callback needs the help URL
         * from the error, so `initTFNotVerifiedErrorPopupPresenter` creates it when that error
         * arrives.
         */
        private fun initPopUpPresenters() {
            confirmer = SimpleConfirmerPopup(view)
            invalidPopupPresenter = SimplePopupPresenter { }
            invalidPopupPresenter?.takeView(confirmer)
            permissionPopup = SimpleConfirmerPopup(activity)
            // A positive answer opens the system app-details settings page, where permissions that
            // are always denied can be granted.
            permissionAlwaysDenied = SimplePopupPresenter { goToSettings ->
                if (goToSettings) {
                    activityResult.startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:com.prinelin.dialer")
                        )
                    )
                }
            }
            permissionAlwaysDenied?.takeView(permissionPopup)
            freeTrialOverLimitErrorPopup = SimpleConfirmerPopup(activity)
            // A positive answer builds the free-trial conversion URL. If one is returned, it opens
            // in a web page screen with a Done button.
            freeTrialOverLimitErrorPopupPresenter = SimplePopupPresenter { goToPaymentSettings ->
                if (goToPaymentSettings) {
                    userDataHelper
                        .makeFreeTrialConversionURL("referrer", "app-android-text-limit")
                        ?.also { website ->
                            val webPaymentScreen = WebPageScreen(
                                resources.getString(R.string.user_update_payment),
                                website.toString()
                            ).also { it.setIsDoneBtnShown(true) }

                            // Navigates through the first child of the view's parent rather than
                            // through this view. The cast fails if the view has already been
                            // detached.
                            val parent = view?.parent as ViewGroup
                            parent.getChildAt(0)?.also { child -> Flow.get(child).set(webPaymentScreen) }
                        }
                }
            }
            freeTrialOverLimitErrorPopupPresenter!!.takeView(freeTrialOverLimitErrorPopup)
            // Only the popup view is created here. Its presenter is attached in
            // `initTFNotVerifiedErrorPopupPresenter`.
            tfNotVerifiedErrorPopup = SimpleConfirmerPopup(activity)
        }

        /**
         * Rebuilt for each toll-free error so the callback captures that error's `learnMoreUrl`.
         * When the server sends none, a fixed help URL is used instead.
         */
        private fun initTFNotVerifiedErrorPopupPresenter(learnMoreUrl: String?) {
            tfNotVerifiedErrorPopupPresenter = SimplePopupPresenter { goToLearnMore ->
                if (goToLearnMore) {
                    // `Uri.parse` never returns null here because the input is never null, so the
                    // `?.also` block always runs.
                    Uri.parse(
                        learnMoreUrl
                            ?: "https://support.example/help/how-do-i-verify-my-toll-free-number-for-messaging"
                    )
                        ?.also { website ->
                            val webPaymentScreen = WebPageScreen(
                                resources.getString(R.string.tf_not_verified_learn_more),
                                website.toString()
                            ).also { it.setIsDoneBtnShown(true) }

                            val parent = view?.parent as ViewGroup
                            parent.getChildAt(0)?.also { child -> Flow.get(child).set(webPaymentScreen) }
                        }
                }
            }
            tfNotVerifiedErrorPopupPresenter!!.takeView(tfNotVerifiedErrorPopup)
        }

        /**
         * Attaches the file passed in through the path. Photo extensions go through JPEG
         * re-encoding, and everything else goes through the size and video-length checks in
         * `checkAndAttachMedia`.
         */
        private fun attachFile() {
            if (attachFilePath == null) {
                return
            }
            val fileExtension = FilenameUtils.getExtension(attachFilePath)
            // `getExtension` is case-sensitive, so "PNG" only matches if the set also contains
            // upper-case entries.
            if (ChatItem.SUPPORTED_PHOTO_EXTENSIONS.contains(fileExtension)) {
                attachPhotoByURI(attachFilePath!!)
            } else {
                checkAndAttachMedia(attachFilePath!!)
            }
            // Cleared so the same file is not attached again the next time the presenter loads.
            attachFilePath = null
        }

        /**
         * Group chats require an MMS-enabled access point for the sending number. `isMMSEnable`
         * performs the same check.
         */
        private fun checkIfGroupAvailable(): Boolean {
            return userDataHelper.checkAccessPointMMSEnable(getFromNumber())
        }

        /**
         * Turns the chosen contacts into the group recipient string and switches the screen from
         * contact search to conversation. It runs once: it returns when no contacts are chosen,
         * when a recipient is already set, or when it has already run.
         */
        fun startGroupChat() {
            // The `targetNumber != null` guard matters because `prepareTargetNumbers` appends to
            // `targetNumber` and expects it to start out empty.
            if (phoneContactList.isEmpty() || targetNumber != null || groupChatStarted) {
                return
            }
            // A single chosen contact still goes through this path, but `groupChat` stays false,
            // so it is treated as a one-to-one chat.
            groupChat = phoneContactList.size > 1
            groupChatStarted = true
            // Build first, then sort. `sortTargetNumbers` needs the complete comma-separated
            // string that `prepareTargetNumbers` produces.
            prepareTargetNumbers()
            sortTargetNumbers()
            trackEventData(
                EventType.GROUP_PARTICIPANTS,
                mapOf(Pair("Target Number", phoneContactList.size.toString()))
            )
            view?.editText?.hint = resources.getString(R.string.type_message_hint)
            refresh()
            view?.hideSearch()
            view?.updateUI()
            view?.hideToGroupContacts()
            view?.setSendEnabled(hasAttachedMediaData() || !TextUtils.isEmpty(view?.editText?.text))
        }

        /**
         * Builds `targetNumber` from the chosen contacts. Each number has its whitespace removed,
         * is formatted for the API, and gets "+1" in front and a comma after. Two contacts
         * formatted as X and Y give "+1X,+1Y,", and the final line cuts off the trailing comma.
         */
        private fun prepareTargetNumbers() {
            phoneContactList.forEach {
                // Removes every whitespace run, so "555 0100" becomes "5550100" before API
                // formatting.
                val number: String = it.number.replace("\\s+".toRegex(), "")
                val optimizedNumber =
                    "${phoneHelper.formatPhoneNumberForApi(number)},"
                // The first contact starts the string and later contacts are appended. Both
                // branches add the same "+1" prefix.
                if (TextUtils.isEmpty(targetNumber)) {
                    targetNumber = "+1$optimizedNumber"
                } else {
                    targetNumber += "+1${optimizedNumber}"
                }
            }
            // Needs at least one contact. `startGroupChat` checks that `phoneContactList` is not
            // empty before calling this.
            targetNumber = targetNumber!!.substring(0, targetNumber!!.length - 1)
        }

        /**
         * Removes a group contact and its bubble. When the last one is removed, group mode is
         * switched off so `isGroupChat` falls back to the comma check on `targetNumber`.
         */
        fun removeContact(contact: PhoneContact) {
            phoneContactList.remove(contact)
            view?.removeContactBubble(contact)
            view?.updateUI()
            if (phoneContactList.isEmpty()) {
                groupChat = false
            }
        }

        /**
         * Sends a message in three stages. First it is stored locally to get an identifier and is
         * shown as Pending. Then it is sent on an IO thread and marked Delivered. Finally the
         * local row is updated with the server's reply. On any failure the message is marked
         * Failed, re-dated to now, stored, and explained in a dialog.
         */
        @SuppressLint("CheckResult")
        fun sendMessage(message: String?) {
            // A group message gets the list of cleaned recipient numbers plus the current SMS
            // number. A one-to-one message gets the single cleaned number. Both carry
            // `conversationId`, which is null unless the screen was built from stored data.
            newMessage = if (isGroupChat()) {
                UnifiedConversationsData(
                    targetNumber?.split(",")?.filter { it.isNotBlank() }?.map { phoneHelper.cleanNumber(it) }
                        ?: emptyList(),
                    userDataHelper.currentSMSNumber,
                    getFromNumber(),
                    message,
                    conversationId
                )
            } else {
                UnifiedConversationsData(
                    phoneHelper.cleanNumber(targetNumber),
                    getFromNumber(),
                    message,
                    conversationId
                )
            }
            newMessage.vpsId = userDataHelper.vpsId.toString()
            newMessage.direction = "Outbound"
            newMessage.state = State.Pending
            newMessage.itemType = "SMS"
            newMessage.senderName = userDataHelper.name
            newMessage.isRead = true
            // Dated 15 seconds ahead of now. On failure the timestamp is reset to the current
            // time.
            newMessage.timestamp = com.common.util.DateUtils.getCurrentTimestampWithAdditionalSeconds(15)
            newMessage.metaData = MetaData(null, emptyList())
            // Queued attachments turn the message into MMS. The list is copied before it is
            // cleared, so the message keeps its own snapshot and later picks start a new queue.
            if (attachMediaDataList.isNotEmpty()) {
                newMessage.itemType = "MMS"
                newMessage.metaData = MetaData(null, attachMediaDataList.toList())
                attachMediaDataList.clear()
                view?.removeAllMedia()
            }

            // Captured in a local value because `newMessage` can be replaced by another send
            // before this chain finishes. The callbacks below all work on this instance.
            val sentMessage = newMessage

            // The observer thread switches back and forth: UI updates run on the main thread, and
            // repository and network calls run on IO.
            conversationsRepository
                .addLocalMessage(sentMessage)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSuccess {
                    // The local insert returns a numeric row id. It becomes the identifier that
                    // keys this message in `messages` and in the adapter.
                    sentMessage.identifier = it.toInt()
                    messages[sentMessage.identifier] = sentMessage
                    setMessages(messages)
                    view?.getAdapter()?.addItem(sentMessage)
                }
                .observeOn(Schedulers.io())
                .flatMap { conversationsRepository.sendMessage(sentMessage) }
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSuccess {
                    // Marks the shown item Delivered as soon as the send call succeeds, before the
                    // local row is updated.
                    sentMessage.state = State.Delivered
                    messages[sentMessage.identifier] = sentMessage
                    view?.getAdapter()?.updateItem(sentMessage)
                }
                .observeOn(Schedulers.io())
                .flatMapCompletable {
                    // Copies the local identifier and the Delivered state onto the server's
                    // response object, so the update writes to the same local row.
                    it.identifier = sentMessage.identifier
                    it.state = State.Delivered
                    conversationsRepository.updateLocalMessageWithAPIResponse(it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Reports the result to analytics, both on success and on failure.
                        Pendo.track(
                            "gh_sent_text", mutableMapOf<String, Any>(
                                "status" to "True"
                            )
                        )
                        Timber.e("Conversation sendMessage: success")
                    },
                    {
                        Pendo.track(
                            "gh_sent_text", mutableMapOf<String, Any>(
                                "status" to "False"
                            )
                        )
                        Timber.e("Conversation sendMessage: unsuccessful")
                        // Points `newMessage` back at this message, so `updateNewMessageState`
                        // marks this one Failed even if a later send has replaced `newMessage`
                        // meanwhile.
                        newMessage = sentMessage
                        updateNewMessageState(State.Failed)
                        sentMessage.state = State.Failed
                        sentMessage.timestamp =
                            com.common.util.DateUtils.getCurrentTimestampWithAdditionalSeconds(0)
                        // Shows a dialog only when the error wraps an HTTP response. Other
                        // failures are only marked Failed.
                        handleGeneralTextError(it)
                        // The update is fire-and-forget, and its own errors are not handled here.
                        conversationsRepository.updateLocalMessageWithAPIResponse(sentMessage).subscribe()
                    }
                )

            trackEvent(EventType.OUTBOUND_TEXT)
        }

        /**
         * Turns an HTTP error from a failed send into a dialog. The server body can supply
         * `error_text` and `learn_more_link`. Two status codes get their own popups, and the rest
         * get an `AlertDialog` whose title and buttons depend on the code and on which texts are
         * present.
         */
        private fun handleGeneralTextError(throwable: Throwable) {
            // Accepts an `HttpException` wrapped as `CommandServiceException` →
            // `JanetActionException` → `HttpException`, or an `HttpException` thrown directly. Any
            // other throwable returns here and no dialog is shown.
            val errorResponse =
                ((throwable as? CommandServiceException)?.cause as? JanetActionException)?.cause.let { it as? HttpException }?.response()
                    ?: (throwable as? HttpException)?.response() ?: return
            var messageText: String? = null
            var learnMore: String? = null

            // A missing or malformed body, or a non-string `learn_more_link`, throws and is caught
            // here. Both texts then stay null, and the dialog falls back to string resources.
            try {
                val errorBodyMap = decodeErrorBody(errorResponse.errorBody()?.string())

                messageText = errorBodyMap["error_text"] as? String
                learnMore = errorBodyMap["learn_more_link"] as String?
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Chooses the fallback title resource by status code. A code not listed gets the
            // general send-failure text.
            @StringRes val errorMessageTitle = when (errorResponse.code()) {
                RATE_LIMITING_ERROR -> R.string.rate_limit_text_send_failure
                // Status 453 and `TF_NOT_VERIFIED` return early because they use their own popups
                // instead of the dialog below.
                453 -> return handleFreeTrialUserOverLimitError(messageText)
                CARRIER_ERROR -> R.string.carrier_text_send_failure
                500 -> R.string.internal_text_send_failure
                401 -> R.string.auth_text_send_failure
                TF_NOT_VERIFIED -> return handleTfNotVerified(messageText, learnMore)
                INELIGIBLE_USE_CASE -> R.string.ineligible_use_case
                UNREGISTERED_LOCAL_NUMBER -> R.string.error
                else -> R.string.general_text_send_failure
            }

            // Branch order decides the buttons. `UNREGISTERED_LOCAL_NUMBER` always gets a
            // learn-more button. Otherwise a server text plus link gives learn-more and OK, a
            // server text alone gives OK, and with no text the resource title is used.
            var alertDialogBuilder = AlertDialog.Builder(activity, R.style.ConfirmDialogStyle)
                .run {
                    // The `setPositiveButton(...).setNegativeButton` chains return the same
                    // builder, so the `run` block still returns this builder at the end.
                    if (errorResponse.code() == UNREGISTERED_LOCAL_NUMBER) {
                        setTitle(errorMessageTitle)
                        setMessage(messageText)
                        setPositiveButton(R.string.tf_not_verified_learn_more) { _, _ ->
                            context?.applicationContext
                                ?.also {
                                    UIHelper.startURL(it, learnMore)
                                }
                        }
                            .setNegativeButton(R.string.ok, null)
                    } else if (messageText != null && learnMore != null) {
                        // With both a server text and a link, the server text becomes the title
                        // and there is no body.
                        setTitle(messageText)
                        setPositiveButton(R.string.tf_not_verified_learn_more) { _, _ ->
                            context?.applicationContext
                                ?.also {
                                    UIHelper.startURL(it, learnMore)
                                }
                        }
                            .setNegativeButton(R.string.ok, null)
                    } else if (messageText != null) {
                        // The server text alone becomes the title with only an OK button, whatever
                        // the status code.
                        setTitle(messageText)
                        setPositiveButton(R.string.ok, null)
                    } else {
                        // Reached only when the body gave no `error_text`. An ineligible use case
                        // still gets a learn-more button, falling back to a fixed help page when
                        // no link was sent.
                        when (errorResponse.code()) {
                            INELIGIBLE_USE_CASE -> {
                                setTitle(errorMessageTitle)
                                setPositiveButton(R.string.tf_not_verified_learn_more) { _, _ ->
                                    context?.applicationContext
                                        ?.also {
                                            UIHelper.startURL(
                                                it,
                                                if (learnMore.isNullOrEmpty()) "https://support.example/help/ineligible-use-cases-for-toll-free-and-local-phone-number-sms-campaigns"
                                                else learnMore
                                            )
                                        }
                                }
                                setNeutralButton(R.string.ok, null)
                            }
                            else -> {
                                setTitle(errorMessageTitle)
                                setPositiveButton(R.string.ok, null)
                            }
                        }
                    }
                    this
                }

            // The button is looked up after `show()`, because an `AlertDialog` creates its buttons
            // only then. Every branch above sets a positive button, so `getButton` finds one.
            alertDialogBuilder.create().apply {
                show()
                val button = getButton(DialogInterface.BUTTON_POSITIVE)
                button.setTextColor(ContextCompat.getColor(button.context, R.color.gh_green))
            }
        }

        /**
         * Shows the over-limit popup for a free-trial account. Admins also get a positive button,
         * which leads to the conversion web page in `initPopUpPresenters`. Other users can only
         * dismiss it. The server's text is preferred as the title.
         */
        private fun handleFreeTrialUserOverLimitError(errorText: String?) {
            val errorMessage = errorText
                ?: context.getString(R.string.free_trial_user_over_texting_limit_dialog_title)

            Confirmation.Builder(activity)
                .setTitle(errorMessage)
                .setNegative(R.string.dismiss)
                .also { builder ->
                    if (userDataHelper.isUserAdmin) {
                        builder.setBody(R.string.free_trial_user_over_texting_limit_dialog_message_admin)
                            .setPositive(R.string.free_trial_user_over_texting_limit_dialog_positive_button)
                    } else
                        builder.setBody(R.string.free_trial_user_over_texting_limit_dialog_message_non_admin)
                }
                .build()
                .run {
                    freeTrialOverLimitErrorPopup?.show(this, false, freeTrialOverLimitErrorPopupPresenter)
                }
        }

        /**
         * Shows the toll-free-not-verified popup. The server text is the body, and the learn-more
         * button opens the server's link or the fixed fallback.
         */
        private fun handleTfNotVerified(errorText: String?, learnMoreUrl: String?) {
            val errorMessage = errorText ?: context.getString(R.string.tf_not_verified)

            Confirmation.Builder(activity)
                .setTitle(R.string.error)
                .setBody(errorMessage)
                .setPositive(R.string.tf_not_verified_learn_more)
                .setNegative(R.string.tf_not_verified_dismiss)
                .build()
                .also {
                    // The presenter must be rebuilt before `show`, so the popup uses this error's
                    // link rather than one captured for an earlier error.
                    initTFNotVerifiedErrorPopupPresenter(learnMoreUrl)
                    tfNotVerifiedErrorPopup?.show(it, false, tfNotVerifiedErrorPopupPresenter)
                }
        }

        /**
         * Parses the error body as a JSON object into a `String`-to-`Any` map. Gson gives numbers
         * as `Double` and nested objects as maps, so callers cast only the entries they expect to
         * be strings.
         */
        private fun decodeErrorBody(errorBodyString: String?): Map<String, @JvmSuppressWildcards Any> {
            val mapType = object : TypeToken<Map<String, @JvmSuppressWildcards Any>>() {}.type
            return Gson().fromJson<Map<String, Any>>(
                errorBodyString,
                mapType
            )
        }

        /**
         * `position` is the index in `attachMediaDataList`, which matches the order the
         * attachments were added in. When the list becomes empty, the attachment area is cleared.
         */
        fun removeAttachedMedia(position: Int) {
            attachMediaDataList.removeAt(position)
            Timber.d(attachMediaDataList.toString())
            if (attachMediaDataList.isEmpty()) {
                view?.removeAllMedia()
            }
        }

        /**
         * Writes the new state into `messages` under the message's identifier and re-renders the
         * list. Only Delivered triggers a server re-fetch. `sendMessage`'s error path passes
         * Failed, so nothing is fetched there.
         */
        private fun updateNewMessageState(state: State) {
            newMessage.state = state
            messages[newMessage.identifier] = newMessage
            setMessages(messages)
            // A re-fetch pulls the newest page, with a null timestamp, for the current recipient
            // and sender.
            if (state == State.Delivered) {
                refreshAfterMessageSent()
            }
        }

        fun hasFromNumber(): Boolean {
            return hasFromNumber
        }

        /**
         * The settings number is used only while `fromNumber` is null. `onLoad` and `refresh` also
         * store it into `fromNumber` itself.
         */
        private fun getFromNumber(): String {
            return fromNumber ?: AppSettings.getCurrentSMSNumber(application)
        }

        /**
         * A chat counts as a group when `groupChat` is set or the recipient text contains a comma.
         * "a,b" is a group, and "a" alone is not unless the flag is set.
         */
        fun isGroupChat(): Boolean {
            return when {
                groupChat -> true
                TextUtils.isEmpty(targetNumber) -> false
                targetNumber!!.contains(",") -> true
                else -> false
            }
        }

        /**
         * Pages back through history. The request asks for messages from one second before the
         * oldest shown message. With no messages, it starts from the time that
         * `dateStringToTimeInterval(null)` returns.
         */
        fun loadMore() {
            if (messages.isEmpty()) {
                // The 1000 is subtracted from the interval that `dateStringToTimeInterval`
                // returns, one second if that value is in milliseconds.
                val timestamp = com.prinelin.dialer.util.DateUtils.dateStringToTimeInterval(null) - 1000
                messageListPipe.send(
                    GetUnifiedConversationMessagesListAction(
                        timestamp.toString(), targetNumber, fromNumber
                    )
                )
            } else {
                // `getLastMessage` returns the oldest message here. A null result passes a null
                // timestamp to `dateStringToTimeInterval`, the same as the empty case.
                val message = getLastMessage(messages)
                val timestamp = com.prinelin.dialer.util.DateUtils.dateStringToTimeInterval(message?.timestamp) - 1000
                messageListPipe.send(
                    GetUnifiedConversationMessagesListAction(
                        timestamp.toString(), targetNumber, fromNumber
                    )
                )
            }
        }

        /**
         * Returns the recipient text formatted by `phoneHelper` for display.
         */
        fun getTargetNumber(): String {
            return phoneHelper.formatNumber(targetNumber)
        }

        /**
         * Picks the message with the earliest timestamp, which `loadMore` uses to page backwards.
         * Timestamps are parsed as "yyyy-MM-dd'T'HH:mm:ss". Messages without a timestamp are
         * skipped, and a timestamp that does not parse throws a `ParseException`.
         */
        private fun getLastMessage(lhm: LinkedHashMap<Int?, UnifiedConversationsData>): UnifiedConversationsData? {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            // `minByOrNull` returns null when no message has a timestamp.
            return lhm.values
                .filterNotNull()
                .filter { it.timestamp != null }
                .minByOrNull { sdf.parse(it.timestamp!!) }
        }

        /**
         * Starts or keeps the local message subscription, clears the cached conversation for this
         * recipient, and asks the server for the newest page. The success callback in `onLoad`
         * stops the refresh spinner. Without a recipient, nothing happens.
         */
        fun refresh() {
            if (TextUtils.isEmpty(targetNumber)) {
                return
            }
            if (fromNumber == null) {
                fromNumber = getFromNumber().also { Timber.i("Chat Screen, From Number is Null, using from the settings") }
            }
            // A disposed subscription, left by `onBackPressed` or `saveCurrentSMSNumber`, is
            // replaced. A live one is kept, so messages are not delivered twice.
            if (messageDisposable != null) {
                if (messageDisposable!!.isDisposed) {
                    observeConversationMessages()
                }
            } else {
                observeConversationMessages()
            }

            // The local conversation is cleared before the fetch, so the stream then holds only
            // what the server returns.
            trackEvent(EventType.UNIFIED_VIEW_REFETCH_MESSAGES)
            // refresh message list
            targetNumber?.also { conversationsRepository.clearConversation(it) }
            // A null timestamp asks for the most recent page, not a page before a given time.
            messageListPipe.send(
                GetUnifiedConversationMessagesListAction(
                    null,
                    targetNumber,
                    fromNumber
                )
            )
        }

        /**
         * Subscribes to the local store and delivers each new list on the main thread. Groups are
         * matched by the sender plus each recipient converted to E.164. One-to-one chats also pass
         * the saved conversation filters. `fromNumber` must be non-null, which `refresh` makes
         * sure of.
         */
        private fun observeConversationMessages() {
            if (isGroupChat()) {
                messageDisposable = conversationsRepository
                    .observeGroupConversationMessages(
                        fromNumber!!,
                        targetNumber?.split(",")?.filter { it.isNotBlank() }
                            ?.map { MessagesUtil.getE164Number(it) }
                            ?: emptyList()
                    )
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(::handleConversationMessages, ::handleConversationError)
            } else {
                messageDisposable = conversationsRepository
                    .observeConversationMessages(
                        fromNumber!!,
                        MessagesUtil.getE164Number(targetNumber),
                        conversationsRepository.getConversationFilters()
                    )
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(::handleConversationMessages, ::handleConversationError)
            }
        }

        /**
         * Rebuilds `messages` from each emission of the local store. SMS items are removed when
         * the sending number's access point has SMS disabled. Items are keyed by identifier, so
         * duplicates collapse to the last one. An empty result shows the empty view, and otherwise
         * the final item may be marked read.
         */
        private fun handleConversationMessages(messages: List<UnifiedConversationsData>?) {
            if (messages == null) return
            val detailsView = view ?: return
            detailsView.setRefreshing(false)
            hideHorizontalProgress()
            var conversationItems = messages.toMutableList()
            // `isSmsEnabled` is false when the access point cannot be found, which hides every SMS
            // item.
            if (!isSmsEnabled()) {
                conversationItems = conversationItems.filter { !it.isSMS }.toMutableList()
            }
            // When two items share an identifier, the later item replaces the value but keeps the
            // position of the first.
            val lhm = linkedMapOf<Int?, UnifiedConversationsData>()
            conversationItems.toList().forEach {
                lhm[it.identifier] = it
            }
            // A fresh copy is assigned to `messages`, so `setMessages` then merges it into itself.
            this.messages = linkedMapOf(*lhm.toList().toTypedArray())
            setMessages(this.messages)
            // The view itself is null-checked once above, so both branches run against the same
            // non-null view.
            if (conversationItems.isEmpty()) {
                detailsView.enableEmptyView()
            } else {
                val lastItem = conversationItems.last()
                handleLastConversation(lastItem)
            }
        }

        private fun handleConversationError(throwable: Throwable) {
            view?.setRefreshing(false);
            hideHorizontalProgress();
            Timber.e(throwable)
        }

        /**
         * Marks only the last message of the list read, and only if it is unread. The call is kept
         * in `compositeDisposable`, so it is cancelled when the scope exits.
         */
        private fun handleLastConversation(conversation: UnifiedConversationsData?) {
            if (conversation == null) return
            if (!conversation.isRead) {
                compositeDisposable.add(
                    conversationsRepository
                        .setConversationReadStatus(conversation, true)
                        .subscribe({}, Timber::e)
                )
            }
        }

        /**
         * Fetches the newest page after a successful send. Unlike `refresh`, it neither clears the
         * local conversation nor restarts the subscription.
         */
        private fun refreshAfterMessageSent() {
            if (TextUtils.isEmpty(targetNumber)) {
                return
            }
            if (TextUtils.isEmpty(fromNumber)) {
                Timber.i("Chat Screen, From Number is Null, using from the settings")
                fromNumber = getFromNumber()
            }
            messageListPipe.send(
                GetUnifiedConversationMessagesListAction(
                    null,
                    targetNumber,
                    fromNumber
                )
            )
        }

        /**
         * Inflates the contacts page created in `onLoad`. That only happens for a new chat, and
         * `contactsScope` is `lateinit`, so calling this for an existing conversation throws.
         */
        fun getContactsView(container: ViewGroup): ContactsPageView {
            return contactsScope.inflateView(container)
        }

        /**
         * Looks up the contact name first, then starts the call with the current recipient and
         * sender. The name may be null when no contact matches.
         */
        fun makeCall() {
            observeUserName().subscribe({ makeCallHelper.makeCall(targetNumber, fromNumber, it) }, { Timber.e(it) })
        }

        /**
         * Group chats get a combined name for all recipients, and one-to-one chats get the single
         * contact name.
         */
        fun observeName(): Observable<String> {
            return when {
                isGroupChat() -> observeUserNames()
                else -> observeUserName()
            }
        }

        /**
         * Turns an empty contact name into null, so the caller can show the number instead. The
         * stream is tied to the view's lifecycle.
         */
        private fun observeUserName(): Observable<String> {
            return contactHelper
                .observeGHContactName(targetNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // RxJava 1 allows the mapped value to be null.
                    when {
                        TextUtils.isEmpty(it) -> null
                        else -> it
                    }
                }
                .compose(RxLifecycle.bindView(view!!))
        }

        /**
         * Asks for the contacts permission and looks up names for all recipients. Each result is
         * zipped with one display string of the group numbers, so the title prefers contact names,
         * then display numbers, then the raw recipient text.
         */
        private fun observeUserNames(): Observable<String> {
            val observeUserNames = contactHelper
                .observeGHContactNames(
                    targetNumber,
                    rxPermissions.request(READ_CONTACTS)
                )
            // The zipped `Observable.just` emits once, so only the first names result is ever
            // combined and delivered.
            return observeUserNames
                .observeOn(AndroidSchedulers.mainThread())
                .zipWith(
                    Observable.just(phoneHelper.getDisplayGroupNumbers(targetNumber))
                ) { mySQLValue: String?, retroValue: String? ->
                    when {
                        // Example: no contact names and an empty display string give
                        // `targetNumber` itself, such as "a,b".
                        TextUtils.isEmpty(mySQLValue) -> when {
                            TextUtils.isEmpty(retroValue) -> targetNumber
                            else -> retroValue
                        }
                        else -> mySQLValue
                    }
                }
                .compose(RxLifecycle.bindView(view!!))
        }

        /**
         * A new chat is one whose recipient text is missing or has an invalid number and which is
         * not a group. A group of valid numbers is therefore never treated as new.
         */
        fun isNewChat(): Boolean {
            return !isTargetNumberValid() && !isGroupChat()
        }

        /**
         * Copies only the message body as plain text and confirms with a toast.
         */
        fun copy(data: UnifiedConversationsData) {
            val clip = ClipData.newPlainText(context.getString(R.string.copy), data.body)
            clipboard?.setPrimaryClip(clip)
            toastHelper.showStatusToast(0, R.string.copy_to_clipboard)
        }

        /**
         * Deletes the selected timelines. On success the view returns to its text view, and on
         * failure an error toast is shown. The call is cancelled if the scope exits first.
         */
        fun deleteMessages(messagesForDelete: List<UnifiedConversationsData>) {
            Timber.d("deleteMessages: $messagesForDelete")
            compositeDisposable.add(
                conversationsRepository.deleteTimelines(messagesForDelete)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            view?.goBackToTextView()
                        },
                        {
                            toastHelper.showStatusToast(R.string.error, R.string.error_delete_messages)
                        }
                    )
            )
        }

        /**
         * Deletes the whole conversation by uuid and legacy id. On success it navigates back, and
         * on failure it hides the progress bar and shows an error toast.
         */
        fun deleteConversation(conversationItem: UnifiedConversationsData) {
            compositeDisposable.add(
                conversationsRepository
                    .deleteConversation(conversationItem.uuid, conversationItem.legacyId)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            Flow.get(context).goBack()
                        },
                        {
                            hideHorizontalProgress()
                            toastHelper.showStatusToast(R.string.error, R.string.error_delete_conversation)
                        }
                    )
            )
        }

        /**
         * Merges `data` into `messages` and hands the values to the view. `saveState` on the audio
         * mediator is turned on for the rebind, then turned off and cleared 50 ms later, tied to
         * the view's lifecycle.
         */
        private fun setMessages(data: LinkedHashMap<Int?, UnifiedConversationsData>) {
            // Most callers pass `messages` itself, which makes this merge a no-op.
            // `saveCurrentSMSNumber` passes it after clearing it, which empties the list.
            messages.putAll(data)

            audioStateMediator.setSaveState(true)
            view?.setMessagesInView(data.values.toMutableList())

            RxTimer
                .delay(view, 50, TimeUnit.MILLISECONDS)
                .take(1)
                .subscribe(
                    {
                        audioStateMediator.setSaveState(false)
                        audioStateMediator.clearAll()
                    },
                    { Timber.e(it) }
                )
        }

        /**
         * Back first closes the bottom bar if it is shown. Otherwise it stops the message
         * subscription and, if a video compression is still running, cancels it, hides the
         * spinner, and consumes the press. In every other case the press passes on, so navigation
         * goes back.
         */
        override fun onBackPressed(): Boolean {
            view?.apply {
                if (isBottomBarShown) {
                    hideBottom()
                    return true
                }
            }
            // Disposed even when back then leaves the screen, so no stream updates arrive after
            // leaving. A later `refresh` starts a new subscription.
            messageDisposable?.also {
                if (!it.isDisposed) {
                    it.dispose()
                }
            }
            // Only a live compression consumes the press. A finished or cancelled one lets
            // navigation continue.
            subscription?.also {
                if (!it.isUnsubscribed) {
                    hideCircleProgress()
                    it.unsubscribe()
                    return true
                }
            }
            return false
        }

        /**
         * The view uses these to list the numbers the user can send from.
         */
        fun getUseSmsAccessPoints(): List<APIAccessPoint> = userDataHelper.useMessageAccessPoints

        fun getCurrentSMSNumber(): String = AppSettings.getCurrentSMSNumber(context)

        /**
         * Switches the sending number. It saves the choice, empties the list, and disposes the
         * subscription so `refresh` subscribes again for the new number pair.
         */
        fun saveCurrentSMSNumber(number: String) {
            AppSettings.saveCurrentSMSNumber(context, number)
            fromNumber = number
            // Clearing first makes the following `setMessages` empty the view before new data
            // arrives.
            messages.clear()
            setMessages(messages)
            messageDisposable?.dispose()
            refresh()
            view?.scrollToBottom(false)
        }

        /**
         * After the permissions are granted, opens a chooser for images and allows several to be
         * picked. A denial is handled in `requestAndCheckPermission`, which never lets the picker
         * open.
         */
        fun attachPhoto() {
            requestAndCheckPermission().subscribe(
                {
                    val photoPickerIntent = Intent()
                    photoPickerIntent.type = ANY_TYPE_ANY_EXTENSION
                    photoPickerIntent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*"))
                    photoPickerIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    photoPickerIntent.action = Intent.ACTION_GET_CONTENT
                    activityResult.startActivityForResult(
                        Intent.createChooser(photoPickerIntent, getString(R.string.pick_photo)),
                        REQUEST_PICK_IMAGE
                    )
                }
            ) {
                Timber.d(it, "ConversationDetailsScreen::attachPhoto")
            }
        }

        /**
         * Creates an empty image row in the external MediaStore and asks the camera to write into
         * it. The row's URI is kept for the result handler.
         */
        fun takePicture() {
            requestAndCheckPermission().subscribe({
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                val values = ContentValues()
                values.put(MediaStore.Images.Media.TITLE, "temp image")
                // The insert can return null. The result handler then returns without attaching
                // anything.
                capturedImageURI = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageURI)
                try {
                    activityResult.startActivityForResult(intent, REQUEST_PHOTO_CAPTURE)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, "No camera app found on device", Toast.LENGTH_SHORT).show()
                }
            }) { e: Throwable? ->
                Timber.d(
                    e,
                    "requestAndCheckPermission"
                )
            }
        }

        /**
         * Opens a video chooser but uses the document request code. Its result therefore goes
         * through the document branch, which attaches only the first picked item and checks the
         * outbound extension list.
         */
        fun attachVideo() {
            requestAndCheckPermission()
                .subscribe(
                    {
                        val videoPickerIntent = Intent()
                        videoPickerIntent.type = ANY_TYPE_ANY_EXTENSION
                        videoPickerIntent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("video/*"))
                        videoPickerIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                        videoPickerIntent.action = Intent.ACTION_GET_CONTENT
                        // The chooser title uses the pick-document string.
                        activityResult.startActivityForResult(
                            Intent.createChooser(videoPickerIntent, getString(R.string.pick_document)),
                            REQUEST_PICK_DOCUMENT
                        )
                    },
                    { Timber.d(it, "ConversationDetailsScreen::attachVideo") }
                )
        }

        /**
         * Requests the media and camera permissions, with the set depending on the Android
         * version. RxPermissions emits a single true only when all of them are granted. A denial
         * shows a rationale toast or the go-to-settings popup, and is then filtered out, so
         * subscribers run only when permission is granted.
         */
        private fun requestAndCheckPermission(): Observable<Boolean> {
            // From Android 13 (TIRAMISU) the granular media permissions are requested. Older
            // versions use the external-storage pair.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                rxPermissions
                    .request(
                        READ_MEDIA_VIDEO,
                        READ_MEDIA_AUDIO,
                        READ_MEDIA_IMAGES,
                        CAMERA
                    )
                    .compose(RxLifecycle.bindView(view!!))
                    .doOnNext {
                        // Both branches show a toast when `shouldShowRequestPermissionRationale`
                        // returns true for `READ_EXTERNAL_STORAGE`. Otherwise they show the popup
                        // that offers app settings.
                        if (!it) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(
                                    activity,
                                    READ_EXTERNAL_STORAGE
                                )
                            ) {
                                toastHelper.showStatusToast(0, R.string.should_have_read_permission)
                            } else {
                                permissionPopup!!.show(
                                    Confirmation.Builder(activity)
                                        .setTitle(R.string.permission_denied_title)
                                        .setBody(R.string.permission_pick_photo_always_denied_message)
                                        .setPositive(R.string.title_settings)
                                        .setNegative(R.string.cancel)
                                        .build(),
                                    false,
                                    permissionAlwaysDenied
                                )
                            }
                        }
                    }
                    .filter { it }
            } else {
                rxPermissions
                    .request(
                        READ_EXTERNAL_STORAGE,
                        WRITE_EXTERNAL_STORAGE,
                        CAMERA
                    )
                    .compose(RxLifecycle.bindView(view!!))
                    .doOnNext {
                        if (!it) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(
                                    activity,
                                    READ_EXTERNAL_STORAGE
                                )
                            ) {
                                toastHelper.showStatusToast(0, R.string.should_have_read_permission)
                            } else {
                                permissionPopup?.show(
                                    Confirmation.Builder(activity)
                                        .setTitle(R.string.permission_denied_title)
                                        .setBody(R.string.permission_pick_photo_always_denied_message)
                                        .setPositive(R.string.title_settings)
                                        .setNegative(R.string.cancel)
                                        .build(),
                                    false,
                                    permissionAlwaysDenied
                                )
                            }
                        }
                    }
                    .filter { it }
            }
        }

        /**
         * Handles results from the three pickers and ignores any non-OK result. Each path is
         * resolved to a file path through `FileUtil.getPath` before it is attached.
         */
        private fun registerActivityResult() {
            activityResult.register(MortarScope.getScope(context)) { requestCode, resultCode, data ->
                if (Activity.RESULT_OK != resultCode) return@register
                // Request codes not listed here fall through and are ignored.
                when (requestCode) {
                    REQUEST_PICK_IMAGE -> {
                        if (data != null) {
                            // Picking several images returns `clipData`, and each item is attached
                            // in turn. A single pick returns only `data`.
                            if (data.clipData != null) {
                                val mClipData = data.clipData!!
                                val count = mClipData.itemCount
                                var i = 0
                                while (i < count) {
                                    val imageUri = data.clipData!!.getItemAt(i).uri
                                    val filePath = FileUtil.getPath(context, imageUri)
                                    attachPhotoByURI(filePath)
                                    i++
                                }
                            } else if (data.data != null) {
                                val imageUri = data.data
                                val filePath = FileUtil.getPath(context, imageUri)
                                attachPhotoByURI(filePath)
                            }
                        }
                    }
                    // The camera returns no data, so the image is read back from the URI inserted
                    // in `takePicture`.
                    REQUEST_PHOTO_CAPTURE -> {
                        if (capturedImageURI == null) return@register
                        val filePath = FileUtil.getPath(context, capturedImageURI)
                        attachPhotoByURI(filePath)
                    }
                    // Takes `data.data`, or the first `clipData` item when that is null. Only one
                    // document is attached per pick even when several were selected. Unsupported
                    // or unresolved paths show a toast.
                    REQUEST_PICK_DOCUMENT -> {
                        if (data == null) return@register
                        var imageUri = data.data
                        if (imageUri == null) {
                            if (data.clipData!!.itemCount > 0) {
                                imageUri = data.clipData!!.getItemAt(0).uri
                            }
                        }
                        val filePath = FileUtil.getPath(context, imageUri)
                        if (!TextUtils.isEmpty(filePath) && ChatItem.OUTBOUND_SUPPORTED_EXTENSIONS.contains(
                                FilenameUtils.getExtension(filePath)
                            )
                        ) {
                            checkAndAttachMedia(filePath!!)
                        } else {
                            toastHelper.showStatusToast(0, R.string.file_type_not_supported)
                        }
                    }
                }
            }
        }

        /**
         * Files under the size limit are attached as they are. Larger files are accepted only as
         * videos of at most 60 seconds, which are compressed off the main thread and then
         * attached. Any other large file shows a size error.
         */
        private fun checkAndAttachMedia(filePath: String) {
            val file = File(filePath)
            // A large video first increments the file-exceeding event through
            // `isFileSizeAcceptable`, even when it is then compressed successfully.
            if (isFileSizeAcceptable(file)) {
                attachMediaByURI(filePath)
            } else {
                val fileExtension = FilenameUtils.getExtension(filePath)
                if (ChatItem.SUPPORTED_VIDEO_EXTENSIONS.contains(fileExtension)) {
                    val mp = MediaPlayer.create(context, Uri.parse(filePath))
                    // `MediaPlayer.create` returns null when the file cannot be prepared, which is
                    // reported as a size error.
                    if (mp == null) {
                        toastHelper.showStatusToast(0, R.string.file_size_error)
                        return
                    }
                    val duration: Int = mp.getDuration()
                    mp.release()
                    // Example: a duration of 75,000 ms is 75 s, which is more than 60, so the
                    // video is rejected. Exactly 60,000 ms passes.
                    if (TimeUnit.MILLISECONDS.toSeconds(duration.toLong()) > MAX_VIDEO_DURATION_SECONDS) {
                        toastHelper.showStatusToast(0, R.string.video_length_error)
                        return
                    }
                    showCircleProgress()
                    // Stored so that the back key can cancel it. The spinner is hidden on error or
                    // on completion, and `attachMediaByURI` checks the compressed file's size
                    // again.
                    subscription = getCompressedVideo(file, MessageDataService.getGrasshopperDirectory(activity))
                        .toRxJava1()
                        .subscribeOn(rx.schedulers.Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxLifecycle.bindView(view!!))
                        .subscribe(
                            {
                                attachMediaByURI(it!!)
                            },
                            {
                                Timber.tag("throwable").d(it.toString())
                                toastHelper.showStatusToast(0, R.string.failed_to_compress)
                                hideCircleProgress()
                            },
                            {
                                hideCircleProgress()
                            }
                        )
                } else {
                    toastHelper.showStatusToast(0, R.string.file_size_error)
                }
            }
        }

        /**
         * Attaches an image. A GIF is queued as it is. Any other image is decoded, scaled and
         * rotated, then re-encoded as a JPEG in the temp folder, and only that JPEG has to be
         * under the size limit. Unsupported or empty paths show a toast.
         */
        private fun attachPhotoByURI(filePath: String?) {
            if (TextUtils.isEmpty(filePath) || !ChatItem.OUTBOUND_SUPPORTED_EXTENSIONS.contains(
                    FilenameUtils.getExtension(filePath)
                )
            ) {
                toastHelper.showStatusToast(0, R.string.file_type_not_supported)
                return
            }
            // GIFs skip re-encoding, which keeps their animation, but they also skip the size
            // check.
            if (FilenameUtils.getExtension(filePath) == "gif") {
                val mediaData = MediaData.create(filePath, MediaData.MediaType.GIF)
                attachMediaDataList.add(mediaData)
                view?.setSendEnabled(isTargetNumberValid())
                RxTimer
                    .delay(100, TimeUnit.MILLISECONDS)
                    .compose(RxLifecycle.bindView(view!!))
                    .subscribe(
                        {
                            val file = File(filePath)
                            view?.addAttachImage(file)
                        },
                        { Timber.e(it) }
                    )
            } else {
                // Only an `IOException` is caught. A decode failure returns null from
                // `prepareBitmap` and ends here without a toast.
                try {
                    val bitmap: Bitmap = prepareBitmap(filePath) ?: return
                    val file1 = File(application.cacheDir.toString() + GH_TEMP_FOLDER)
                    if (!file1.exists()) {
                        file1.mkdir()
                    }

                    val notesImg = File(
                        application.cacheDir.toString() + GH_TEMP_FOLDER,
                        (System.currentTimeMillis().toString() + "temp") + ".jpeg"
                    )
                    val fos: OutputStream = FileOutputStream(notesImg)
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)

                    fos.flush()
                    fos.close()

                    // Checked after compression. A large original can pass once it has been scaled
                    // and saved at quality 90.
                    if (!isFileSizeAcceptable(notesImg)) {
                        toastHelper.showStatusToast(0, R.string.file_size_error)
                        return
                    }
                    val mediaData = MediaData.create(notesImg.absolutePath, MediaData.MediaType.IMAGE)
                    attachMediaDataList.add(mediaData)
                    view?.setSendEnabled(isTargetNumberValid())
                    RxTimer
                        .delay(100, TimeUnit.MILLISECONDS)
                        .compose(RxLifecycle.bindView(view!!))
                        .subscribe(
                            {
                                view?.addAttachImage(notesImg)
                            },
                            { Timber.e(it) }
                        )
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Decodes the image, downsampled 2× by `inSampleSize` when the file is larger than
         * 1,048,576 bytes. It then scales by 0.7 if either side is over 1200 px, and rotates by
         * the orientation from `FileUtil.getOrientation`. It returns null when the file cannot be
         * decoded.
         */
        @Throws(IOException::class)
        private fun prepareBitmap(filePath: String?): Bitmap? {
            val fileSizeInBytes = File(filePath).length()
            val fileSizeInKB = fileSizeInBytes / Math.pow(1.0, 2.0)
            // `Math.pow(1.0, 2.0)` is 1.0, so the compared value equals the byte count.
            val scale = if (fileSizeInKB > 1024 * 1024) {
                2
            } else 1

            val options = BitmapFactory.Options()
            // decode at half resolution for files over 1 MB
            options.inSampleSize = scale
            val b = BitmapFactory.decodeFile(filePath, options) ?: return null
            val originalBitmap: Bitmap = b
            val matrix = Matrix()
            // Example: a 2000×1500 image becomes 1400×1050. A 1200×900 image is not scaled.
            if (originalBitmap.height > 1200 || originalBitmap.width > 1200) {
                matrix.postScale(0.7f, 0.7f)
            }
            // Rotation is applied after scaling, so the image keeps its proportions and only turns
            // upright.
            val rotationAngle: Int = FileUtil.getOrientation(filePath)
            matrix.postRotate(rotationAngle.toFloat())
            val scaledBitmap = Bitmap.createBitmap(
                originalBitmap, 0, 0, originalBitmap.width, originalBitmap.height, matrix, true
            )
            // `createBitmap` can return the same instance when the matrix changes nothing. The
            // original is recycled only when a new bitmap was made.
            if (scaledBitmap != originalBitmap) {
                originalBitmap.recycle()
            }
            return scaledBitmap
        }

        /**
         * Queues a non-image attachment after a size check. The type comes from the extension:
         * video, audio, or else document. Videos also get a thumbnail frame saved to the temp
         * folder, and the view shows a matching placeholder icon.
         */
        private fun attachMediaByURI(filePath: String) {
            if (view == null) {
                return
            }
            if (TextUtils.isEmpty(filePath)) {
                toastHelper.showStatusToast(0, R.string.file_type_not_supported)
                return
            }
            // Checked again here because compressed videos come straight to this method.
            if (isFileSizeAcceptable(File(filePath))) {
                var mediaType = MediaData.MediaType.DOC
                val resId: Int = when {
                    ChatItem.SUPPORTED_VIDEO_EXTENSIONS.contains(FilenameUtils.getExtension(filePath)) -> {
                        mediaType = MediaData.MediaType.VIDEO
                        // `frameAtTime` with no argument returns a representative frame, or null.
                        // A null frame gives no file, and no thumbnail is added.
                        val mmr = MediaMetadataRetriever()
                        mmr.setDataSource(filePath)
                        val bmFrame = mmr.frameAtTime
                        val file = bitmapToFile(application.cacheDir.toString() + GH_TEMP_FOLDER, bmFrame)
                        RxTimer
                            .delay(100, TimeUnit.MILLISECONDS)
                            .compose(RxLifecycle.bindView(view!!))
                            .subscribe(
                                {
                                    if (file != null) {
                                        view?.addAttachImage(file)
                                    }
                                },
                                { Timber.e(it) }
                            )
                        R.drawable.ic_attach_video
                    }
                    ChatItem.SUPPORTED_AUDIO_EXTENSIONS.contains(FilenameUtils.getExtension(filePath)) -> {
                        mediaType = MediaData.MediaType.AUDIO
                        R.drawable.icon_unknown_audio
                    }
                    else -> R.drawable.ic_attach_doc
                }
                val mediaData = MediaData.create(filePath, mediaType)
                attachMediaDataList.add(mediaData!!)
                view?.setAttachPlaceholder(resId)
                view?.setSendEnabled(isTargetNumberValid())
            } else {
                toastHelper.showStatusToast(0, R.string.file_size_error)
            }
        }

        /**
         * Strictly under 1,048,576 bytes. A missing file has length 0 and passes. Every rejection
         * sends a tracking event.
         */
        private fun isFileSizeAcceptable(file: File): Boolean {
            val fileSize = file.length()
            val isAcceptable = fileSize < MAX_FILE_LENGTH
            if (!isAcceptable) {
                trackEvent(EventType.FILE_EXCEEDING_ONE_MB)
            }
            return isAcceptable
        }

        /**
         * Opens a tapped attachment by type. Images open the image screen. Videos open the video
         * screen only if a thumbnail can be loaded, and are otherwise opened externally. Audio
         * files with unsupported extensions are opened externally. Documents open in the PDF
         * viewer when the extension is "pdf", and are otherwise downloaded.
         */
        @SuppressLint("TimberArgCount")
        fun mediaItemClicked(messageData: UnifiedConversationsData?, mediaData: MediaData) {
            hideKeyboard()
            when {
                mediaData.type === MediaData.MediaType.IMAGE -> {
                    Flow.get(view).set(MessageImageDetailsScreen(messageData, mediaData))
                }
                // A thumbnail that loads is taken as a sign that the video view can play the file.
                mediaData.type === MediaData.MediaType.VIDEO -> {
                    // check If video format is supported by videoView
                    canPlayWithVideoView(mediaData.url)
                        .subscribe(
                            {
                                if (it) {
                                    Flow.get(view).set(MessageVideoDetailsScreen(messageData, mediaData))
                                } else {
                                    openFile(mediaData)
                                }
                            },
                            {
                                toastHelper.showStatusToast(0, R.string.something_went_wrong)
                                Timber.e(it)
                            }
                        )
                }
                // Audio with a supported extension does nothing here.
                mediaData.type === MediaData.MediaType.AUDIO -> {
                    if (!ChatItem.SUPPORTED_AUDIO_EXTENSIONS.contains(
                            FilenameUtils.getExtension(mediaData.url)
                        )
                    ) {
                        openFile(mediaData)
                    }
                }
                else -> {
                    // The PDF check compares the extension case-sensitively.
                    if (FilenameUtils.getExtension(mediaData.url) == "pdf") {
                        openPdfFile(mediaData)
                    } else downloadFile(mediaData)
                }
            }
        }

        /**
         * Loads the file through the media pipe, with a progress bar while it loads, and saves a
         * copy into Downloads. Before Android 10 it copies into the app's own Downloads dir. From
         * Android 10 it inserts a row into `MediaStore.Downloads` and writes the bytes there. A
         * toast names the file.
         */
        private fun downloadFile(mediaData: MediaData) {
            bind(loadMediaPipe.createObservable(LoadMediaCommand(mediaData.url)))
                .subscribe(
                    FinallyActionStateSubscriber<LoadMediaCommand>()
                        .onStart { showHorizontalProgress() }
                        .onFinish { hideHorizontalProgress() }
                        .onSuccess { action: LoadMediaCommand ->
                            try {
                                val file = action.result
                                val fileName = FilenameUtils.getName(mediaData.url)
                                trackEvent(EventType.MMS_ATTACHMENT_DOC_LOADED)
                                // Android 10 (Q) added `MediaStore.Downloads` and `RELATIVE_PATH`,
                                // so older versions use a plain file copy.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                    val newFile = File(
                                        application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                                        fileName
                                    )
                                    FileUtils.copyFile(file, newFile)
                                    successfulToastMessage(fileName)
                                } else {
                                    // If the insert returns null, nothing is written, but the
                                    // success toast is still shown.
                                    val values = ContentValues()
                                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                                    values.put(MediaStore.MediaColumns.MIME_TYPE, file.extension)
                                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                                    val uri = application.contentResolver
                                        .insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)

                                    uri?.let {
                                        application.contentResolver.openOutputStream(uri).use { output ->
                                            output?.write(file.readBytes())
                                        }
                                    }
                                    successfulToastMessage(fileName)
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                )
        }

        private fun successfulToastMessage(fileName: String) {
            toastHelper.showStatusToast(null, getString(R.string.file_downloaded_message, fileName))
        }

        /**
         * Loads the file, then offers it to an external app with read permission on the URI. If no
         * app can handle the intent, it falls back to `downloadFile`, which loads the file again.
         */
        @SuppressLint("QueryPermissionsNeeded")
        private fun openFile(mediaData: MediaData) {
            bind(loadMediaPipe.createObservable(LoadMediaCommand(mediaData.url)))
                .subscribe(
                    FinallyActionStateSubscriber<LoadMediaCommand>()
                        .onStart { showHorizontalProgress() }
                        .onFinish { hideHorizontalProgress() }
                        .onSuccess { command: LoadMediaCommand ->
                            val openFileIntent = Intent().apply {
                                action = Intent.ACTION_VIEW
                                setDataAndType(ActivityUtils.getUriFromFile(context, command.result), getTypeFromMediaData(mediaData))
                                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            }
                            // `resolveActivity` only sees apps visible to this package. With no
                            // match, the fallback saves the file instead of throwing
                            // `ActivityNotFoundException`.
                            if (openFileIntent.resolveActivity(context.packageManager) == null) {
                                downloadFile(mediaData)
                            } else {
                                activityResult.startActivity(openFileIntent)
                            }
                        }
                )
        }

        /**
         * Loads the PDF through the media pipe and opens the loaded file in the in-app PDF viewer.
         */
        private fun openPdfFile(mediaData: MediaData) {
            bind(loadMediaPipe.createObservable(LoadMediaCommand(mediaData.url)))
                .subscribe(
                    FinallyActionStateSubscriber<LoadMediaCommand>()
                        .onStart { showHorizontalProgress() }
                        .onFinish { hideHorizontalProgress() }
                        .onSuccess { action: LoadMediaCommand ->
                            Flow.get(view).set(PDFViewerScreen(action.result))
                        }
                )
        }

        private fun getTypeFromMediaData(mediaData: MediaData): String {
            return if (FilenameUtils.getExtension(mediaData.url) == "pdf") {
                "application/pdf"
            } else {
                val prefix = mediaData.type.getName()
                if (mediaData.type === MediaData.MediaType.DOC) "application/*" else "$prefix/*"
            }
        }

        /**
         * Runs the thumbnail command and maps a non-null result to true. A failed command reaches
         * the caller's error handler instead of emitting false.
         */
        private fun canPlayWithVideoView(url: String): Observable<Boolean> {
            return loadVideoThumbnailPipe.createObservableResult(LoadVideoThumbnailCommand(url))
                .map { it.result }
                .map { it != null }
                .compose(RxLifecycle.bindView(view!!))
                .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * Detaches the call helper and the popup presenters from their views. `onLoad` creates new
         * ones when the view is taken again.
         */
        override fun dropView(view: ConversationDetailsView) {
            super.dropView(view)
            makeCallHelper.dropView(this)
            invalidPopupPresenter?.dropView(confirmer)
            freeTrialOverLimitErrorPopupPresenter?.dropView(freeTrialOverLimitErrorPopup)
            tfNotVerifiedErrorPopupPresenter?.dropView(tfNotVerifiedErrorPopup)
        }

        /**
         * True once at least one recipient has been chosen for a new group.
         */
        fun hasGroupNumbers(): Boolean {
            return phoneContactList.isNotEmpty()
        }

        fun isMMSEnable(): Boolean {
            return userDataHelper.checkAccessPointMMSEnable(getFromNumber())
        }

        /**
         * Also used by `startGroupChat` to decide whether the send button should be enabled.
         */
        fun hasAttachedMediaData(): Boolean {
            return attachMediaDataList.size > 0
        }

        fun navigateToFilters() {
            Flow.get(context).set(ConversationFilterScreen())
        }

        /**
         * Any saved conversation filter counts. A null or empty filter list means the conversation
         * is unfiltered.
         */
        fun isConversationFiltered() = !conversationsRepository.getConversationFilters().isNullOrEmpty()

        /**
         * Looks up the access point for the current sending number. It returns false when none is
         * found.
         */
        fun isSmsEnabled(): Boolean = userDataHelper.getAccessPointFromNumber(getFromNumber())?.isSmsEnable ?: false

        fun isAdmin(): Boolean = userDataHelper.isUserAdmin
    }
}
