/*
 * Abstract presenter that shows unified text conversations in a ConversationsView. Subclasses
 * choose active or archived conversations through getConversationType. onLoad binds the block,
 * unblock and block-list pipes, fetches the blocked numbers and sends every search event from the
 * view to getConversations. getConversations swaps the repository subscription for a new filtered
 * one, and that subscription is the only place that calls view.setData. loadConversations and
 * loadMoreConversations start server fetches through fetchConversations, which only resets the
 * refresh indicator. compositeDisposable keeps subscriptions alive until onExitScope, and
 * blockedNumbers is a cached copy that block and unblock refresh.
 */
package com.prinelin.dialer.ui.screen.conversations

import android.annotation.SuppressLint
import android.app.Application
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.common.entities.BlockNumber
import com.common.unified_conversations.UnifiedConversationsData
import com.prinelin.dialer.R
import com.prinelin.dialer.repository.contacts.ContactRepository
import com.prinelin.dialer.repository.conversations.ConversationsRepository
import com.prinelin.dialer.repository.conversations.ConversationsType
import com.prinelin.dialer.service.UserDataHelper
import com.prinelin.dialer.service.checkAnyAccessPointHasTextingFeatureEnabled
import com.prinelin.dialer.service.api.DeleteBlockNumberAction
import com.prinelin.dialer.service.api.GetBlockNumberListAction
import com.prinelin.dialer.service.api.SaveBlockNumberAction
import com.prinelin.dialer.service.database.model.Contact
import com.prinelin.dialer.ui.ScreenPresenter
import com.prinelin.dialer.ui.screen.CreateNewContactScreen
import com.prinelin.dialer.ui.screen.contacts.ContactsMainScreen
import com.prinelin.dialer.ui.screen.contacts.EditContactScreen
import com.prinelin.dialer.ui.util.ContactHelper
import com.prinelin.dialer.ui.util.MakeCallHelper
import com.prinelin.dialer.ui.util.PhoneHelper
import com.prinelin.dialer.ui.view.conversations.ConversationsView
import com.prinelin.dialer.util.DateUtils
import com.prinelin.dialer.util.StringUtils
import com.prinelin.domain.tracking.EventType
import com.prinelin.domain.tracking.TrackEventCase
import com.trello.rxlifecycle.RxLifecycle

import flow.Flow

import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import io.techery.janet.ActionPipe
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter

import java.util.Locale

import javax.inject.Inject

import timber.log.Timber

/**
 * Concrete subclasses only supply getConversationType; every list, search, empty-state and row
 * action below depends on that choice.
 */
abstract class ConversationsScreen(injector: InjectablePresenter.PresenterInjector) : ScreenPresenter<ConversationsView>(injector) {

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var saveBlockNumberActionPipe: ActionPipe<SaveBlockNumberAction>

    @Inject
    lateinit var unblockNumberActionPipe: ActionPipe<DeleteBlockNumberAction>

    @Inject
    lateinit var getBlockedNumbersListActionPipe: ActionPipe<GetBlockNumberListAction>

    @Inject
    lateinit var conversationsRepository: ConversationsRepository

    @Inject
    lateinit var userDataHelper: UserDataHelper

    @Inject
    lateinit var contactRepository: ContactRepository

    @Inject
    lateinit var phoneHelper: PhoneHelper

    @Inject
    lateinit var contactHelper: ContactHelper

    @Inject
    lateinit var makeCallHelper: MakeCallHelper

    @Inject
    lateinit var trackEvent: TrackEventCase

    /**
     * Holds the live repository stream so that each new search or reload disposes the old one
     * before subscribing again.
     */
    private var conversationsSubscription: Disposable? = null

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Server list of blocked numbers, empty until the first GetBlockNumberListAction succeeds and
     * replaced whole on each later success; onMoreClick and unblockNumber read it.
     */
    private var blockedNumbers: List<BlockNumber> = ArrayList()

    /**
     * clear() disposes every tracked subscription but leaves the composite usable, so the
     * presenter can subscribe again if it loads once more.
     */
    override fun onExitScope() {
        compositeDisposable.clear()
        super.onExitScope()
    }

    override fun dropView(view: ConversationsView) {
        super.dropView(view)
        makeCallHelper.dropView(this)
    }

    override fun onLoad(savedInstanceState: Bundle?) {
        super.onLoad(savedInstanceState)
        makeCallHelper.onLoad(this)
        // After a block succeeds, the list is fetched again so blockedNumbers includes the new
        // entry; a failure shows a toast with the cause's message, which may be null.
        bindPipe(saveBlockNumberActionPipe)
                .onStart { showHorizontalProgress() }
                .onSuccess { fetchBlockedNumbersList() }
                .onFail { _, throwable ->
                    toastHelper.showStatusToast(context.getString(R.string.error), throwable.cause?.localizedMessage)
                }
                .onFinish { hideHorizontalProgress() }

        // Unblocking follows the same progress, refetch and error flow as blocking.
        bindPipe(unblockNumberActionPipe)
                .onStart { showHorizontalProgress() }
                .onSuccess { fetchBlockedNumbersList() }
                .onFail { _, throwable ->
                    toastHelper.showStatusToast(context.getString(R.string.error), throwable.cause?.localizedMessage)
                }
                .onFinish { hideHorizontalProgress() }

        // Only success is handled, so a failed list fetch keeps the previous blockedNumbers.
        bindPipe(getBlockedNumbersListActionPipe)
                .onSuccess { c -> blockedNumbers = c.result }

        fetchBlockedNumbersList()
        // bindView ends the search stream when the view detaches; each query event re-runs
        // getConversations with the new text.
        view.observeSearch()
                .compose(RxLifecycle.bindView(view))
                .subscribe({ searchViewQueryTextEvent -> getConversations(searchViewQueryTextEvent?.queryText().toString()) }, { error -> Timber.e(error) })
    }


    /**
     * Lowercases the query so it matches getSmsSearchData, which is lowercased too; null becomes
     * an empty query, which shows the list without filtering.
     */
    fun getConversations(searchString: String?) {
        val searchStr = (searchString ?: "").lowercase(Locale.getDefault())
        conversationsSubscription?.dispose()
        // In this case the empty-state view is shown. The old subscription is already disposed, so
        // the list stops receiving updates.
        if(userDataHelper.hasNoEnabledSyncAps() && userDataHelper.getAccessPointFromNumber(userDataHelper.getCurrentSMSNumber())?.isSmsEnable == true){
            updateEmptyTextView()
            return
        }

        // The when needs no else branch because ConversationsType has exactly the Active and
        // Archive cases handled here.
        val apiCall = when (getConversationType()) {
            ConversationsType.Active -> {
                conversationsRepository.observeActiveConversations()
            }
            ConversationsType.Archive -> {
                conversationsRepository.observeArchivedConversations()
            }
        }
        // LATEST keeps only the newest list when downstream is slow, and distinctUntilChanged
        // skips equal consecutive lists. For example, the query "ann" keeps a conversation only if
        // its normalized search data contains "ann".
        conversationsSubscription = apiCall.toFlowable(BackpressureStrategy.LATEST).distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .map { messageList -> if(searchStr.isNotEmpty()) messageList.filter { conversation ->  StringUtils.normalize(getSmsSearchData(conversation)).contains(searchStr) } else messageList }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ v -> view.setData(v) }, { error -> Timber.d(error, "conversations list error") })
        // Tracking it here lets onExitScope dispose it along with everything else.
        conversationsSubscription?.let { compositeDisposable.add(it) }
    }

    abstract fun getConversationType(): ConversationsType


    private fun fetchBlockedNumbersList() {
        getBlockedNumbersListActionPipe.send(GetBlockNumberListAction())
    }

    /**
     * With no view attached, true is returned and no navigation happens.
     */
    override fun goBack(): Boolean {
        return view?.let { Flow.get(it).goBack() } ?: true
    }

    @SuppressLint("CheckResult")
    fun toggleReadSelected() {
        // One new read state is applied to every selected item, taken from the action item. If the
        // action item is read, all selected conversations are marked unread. The selection is
        // copied first, and the subscription is not added to compositeDisposable.
        view?.actionItem?.let { messageData ->
            view?.let { conversationsView ->
                val selectedItemList = ArrayList(conversationsView.getSelectedItemList())
                conversationsRepository.setConversationsRead(selectedItemList, !messageData.isRead)
                    .subscribe({

                    }, {
                        Timber.e(it)
                    })
            }
        }
    }

    private fun setReadMessage(message: UnifiedConversationsData, isRead: Boolean) {
        Timber.d("setReadMessage: $message $isRead")
        compositeDisposable.add(
            conversationsRepository.setConversationReadStatus(message, isRead).subscribe({}, {
                Timber.e(it)
            })
        )
    }

    /**
     * Each access builds a new listener. The size check ignores positions that point past a list
     * that has since shrunk.
     */
    val startCallAction: rx.functions.Action1<Int>
        get() = rx.functions.Action1<Int> { position ->
            if (view.data.size > position) {
                val data = view.data.get(position) as UnifiedConversationsData
                makeCallHelper.makeCall(data.otherNumber, data.mvpsNumber, data.name)
            }
        }

    val readCallAction: rx.functions.Action1<Int>
        get() = rx.functions.Action1<Int> { position ->
            if (view.data.size > position) {
                val data = view.data.get(position) as UnifiedConversationsData
                // Flips the stored read flag of the tapped row.
                setReadMessage(data, !data.isRead)
            }
        }
    /**
     * Toggles isArchived, so using this on an archived row restores it. Progress is shown and
     * hidden again by either result callback.
     */
    val archiveAction: rx.functions.Action1<Int>
        get() = rx.functions.Action1<Int>{ position ->
            showHorizontalProgress()
            if (view.data.size > position) {
                trackEvent(EventType.MARK_DONE)
                val data = view.data.get(position) as UnifiedConversationsData
                compositeDisposable.add(
                    conversationsRepository.setConversationArchiveStatus(
                        data,
                        !data.isArchived
                    )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Action {
                            hideHorizontalProgress()
                            toastHelper.showStatusToast(R.string.success, R.string.success)
                        }, {
                            hideHorizontalProgress()
                            Timber.e(it)
                            toastHelper.showStatusToast(R.string.error, R.string.something_went_wrong)
                    })
                )
            }
        }

    /**
     * Deletion is not immediate; it goes through the confirmation dialog first.
     */
    @get:SuppressLint("CheckResult")
    val deleteAction: rx.functions.Action1<Int>
        get() = rx.functions.Action1<Int>{ position ->
            if (view.data.size > position) {
                val data = view.data.get(position) as UnifiedConversationsData
                    onDeleteConversationPopup(data.uuid, data.legacyId)
            }
        }

    /**
     * A null row is ignored and opens no dialog.
     */
    fun onMoreClick(unifiedConversationsData: UnifiedConversationsData?) {
        if(unifiedConversationsData == null) return

        // showBlock is true exactly when the number is absent from blockedNumbers, and showUnblock
        // when it is present. Both compare the E.164 form of otherNumber against stored phoneNumber values.
        val number = phoneHelper.getE164Number(unifiedConversationsData.otherNumber)
        val showBlock = blockedNumbers.any { it.phoneNumber == number }.not()
        val showUnblock = blockedNumbers.any { it.phoneNumber == number }

        view?.showMoreDialog(unifiedConversationsData, showBlock, showUnblock)
    }

    /**
     * The repository delete runs only from the positive button. The dialog closes right away
     * without waiting for the result, which is reported later by toast.
     */
    @SuppressLint("CheckResult")
    fun onDeleteConversationPopup(conversationUUID: String, legacyId: String) {

        AlertDialog
            .Builder(context, R.style.AppTheme_ConfirmConversationDeletePopup)
            .setTitle(getString(R.string.delete_conversation_title))
            .setMessage(getString(R.string.this_permanently_deletes_the_conversational_for_all_users))
            .setPositiveButton(R.string.delete) { dialog, _ ->
                conversationsRepository.deleteConversation(conversationUUID, legacyId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Action {
                        toastHelper.showStatusToast(R.string.success, R.string.conversation_deleted_successfully)
                    }, { error ->
                        toastHelper.showStatusToast(R.string.error, R.string.something_went_wrong)
                        Timber.e(error)
                    })
                dialog.dismiss()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    val detailsAction: rx.functions.Action1<Int>
        get() = rx.functions.Action1<Int> { position ->
            view.data.size
        }


    /**
     * The lookup uses the E.164 form. An existing contact opens the editor; otherwise a new
     * contact prefilled with that number is created, in GH mode when showContactsGH is set and in
     * local mode when it is not.
     */
    fun onAddContactAction(messageData: UnifiedConversationsData) {
        val item = messageData
        val phoneNumber = phoneHelper.getE164Number(item.otherNumber)
        val contact = contactRepository.getContactByPhone(phoneNumber)

        if (contact != null) {
            Flow.get(view).set(EditContactScreen(contact))
        } else {
            val newContact = Contact(phoneNumber)
            val contactMode: ContactsMainScreen.ContactMode
            if (userDataHelper.showContactsGH) {
                contactMode = ContactsMainScreen.ContactMode.GH
            } else {
                contactMode = ContactsMainScreen.ContactMode.LOCAL
            }
            Flow.get(view).set(CreateNewContactScreen(newContact, contactMode))
        }
    }

    /**
     * isRefreshing is nullable, and only an explicit true counts as a refresh for tracking and for
     * choosing the refresh call.
     */
    fun loadConversations(isRefreshing: Boolean? = false) {
        if (isRefreshing == true){
            trackEvent(EventType.UNIFIED_VIEW_REFETCH_CONVERSATIONS)
        }
        // Without an access point for the current SMS number there is nothing to fetch, including
        // when this is a refresh. In that case the refresh indicator is reset here.
        if(userDataHelper.getAccessPointFromNumber(userDataHelper.getCurrentSMSNumber()) == null) {
            view?.setRefreshing(false)
            return
        }
        // The same access point is looked up again. Only when it has texting access are filters
        // cleared and a fetch started, and only for the current SMS number.
        val accessPointHasNoTextingFeatures = userDataHelper.getAccessPointFromNumber(userDataHelper.getCurrentSMSNumber())
        if (accessPointHasNoTextingFeatures?.hasTextingAccess == true) {
            conversationsRepository.clearConversationFilters()
            Timber.i("UnifiedViewAPICALL::ConversationsScreen::loadConversations")
            fetchConversations(listOf(userDataHelper.getCurrentSMSNumber()), null, isRefreshing == true)
        } else {
            view?.setRefreshing(false)
        }
    }

    /**
     * A refresh passes null in place of filterTimeStamp, so only paging uses the timestamp. Both
     * outcomes reset the refresh indicator, and a failure also toasts its message.
     */
    private fun fetchConversations(numbers: List<String>, filterTimeStamp: String?, shouldRefresh: Boolean){
          val api = if (shouldRefresh)
              conversationsRepository.refreshUnifiedConversations(numbers, null)
          else
              conversationsRepository.fetchUnifiedConversations(numbers, null, filterTimeStamp)
          compositeDisposable.add(
                  api.observeOn(AndroidSchedulers.mainThread())
                  .subscribe({
                      view?.setRefreshing(false)
                  }, {  throwable ->
                      Toast.makeText(context, throwable?.message, Toast.LENGTH_SHORT).show()
                      view?.setRefreshing(false)
                  })
          )
      }

    /**
     * An empty list triggers a full load. With more than THRESHOLD items, the next page starts at
     * the last item's timestamp: 6 items fetch older data, while 1 to 5 items fetch nothing.
     */
    fun loadMoreConversations(){
        val items = view.data

        if(items.isEmpty()) loadConversations()
        else if(items.size>(THRESHOLD)){
            val lastItem = items.lastOrNull()
            // The timestamp comes from the last item, which is taken as the oldest shown.
            val lastTimestamp = DateUtils.dateStringToTimeInterval(lastItem?.timestamp)
            Timber.i("UnifiedViewAPICALL::ConversationsScreen::loadMoreConversations")
            fetchConversations(listOf(userDataHelper.getCurrentSMSNumber() ), lastTimestamp.toString(), false)
        }
    }

    /**
     * Builds the searchable text from the name, the "to" prefix with the cleaned other number, the
     * cleaned mvps number and the body. Outbound bodies get the "you" prefix. The result is
     * lowercased to match the query.
     */
    private fun getSmsSearchData(sms: UnifiedConversationsData): String {
        val name = sms.name?:""
        val youText = if (sms.isOutbound) getString(R.string.prefix_you, sms.body) else null
        return "$name${getString(R.string.prefix_to, phoneHelper.cleanNumber(sms.otherNumber))}${phoneHelper.cleanNumber(sms.mvpsNumber)}${youText ?: sms.body}".lowercase(Locale.getDefault())
    }

    /**
     * Marks the conversation read before navigating, so the list shows it as read on return.
     */
    fun openChat(messageData : UnifiedConversationsData) {
        setReadMessage(messageData, true)
        Flow.get(view).set(ConversationDetailsScreen(messageData))
    }


    /**
     * Checks run in order: a non-admin with no useMessageAccessPoints gets an empty title. An
     * access point without texting access also gets an empty title. One hidden from SMS gets the
     * no-access-points title. After that, the sync check picks between the two titles.
     */
    fun getEmptyViewTitle():String{
        if(!userDataHelper.isUserAdmin() && userDataHelper.useMessageAccessPoints.isEmpty()){
            return ""
        }
        val apId = userDataHelper.getAccessPointFromNumber(userDataHelper.getCurrentSMSNumber())
        if (apId != null) {
            if (!apId.hasTextingAccess) {
                return ""
            }
            else if(!apId.showInSms){
               return getString(R.string.texts_empty_title_no_aps)
            }
        }
        return if (userDataHelper.hasNoEnabledSyncAps()) getString(R.string.texts_empty_title_no_aps)
        else getString(R.string.conversations_empty_title)
    }

   /**
    * Follows the same order as the title, but checks messageAccessPoints. For the current access
    * point, SMS disabled is checked before texting access, which comes before showInSms. Admins
    * and other users get different strings.
    */
   fun getEmptyViewText(): String{
        if(!userDataHelper.isUserAdmin() && userDataHelper.messageAccessPoints.isEmpty()){
            return if(userDataHelper.checkAnyAccessPointHasTextingFeatureEnabled()) getString(R.string.no_texting_access_user) else getString(R.string.no_text_user)
        }
        val apId = userDataHelper.getAccessPointFromNumber(userDataHelper.getCurrentSMSNumber())
        if (apId != null) {
            if (!apId.isSmsEnable) {
                return if (userDataHelper.isUserAdmin()) getString(R.string.no_text_admin) else getString(
                    R.string.no_text_user
                )
            } else if (!apId.hasTextingAccess) {
                return if (userDataHelper.isUserAdmin()) getString(R.string.no_texting_access_admin) else getString(
                    R.string.no_texting_access_user
                )
            }else if(!apId.showInSms){
                return getString(R.string.texts_empty_body_no_aps)
            }
        }
        return if(userDataHelper.hasNoEnabledSyncAps()) getString(R.string.texts_empty_body_no_aps)
        else
        return if (getConversationType() == ConversationsType.Archive) getString(R.string.no_archive_texts) else getString(R.string.how_to_start_sms)
    }

    /**
     * The success toast appears as soon as the request is sent, before the result. A failure later
     * shows its own toast through the pipe's onFail.
     */
    fun blockNumber(message : UnifiedConversationsData) {
        saveBlockNumberActionPipe.send(SaveBlockNumberAction(phoneHelper.getE164Number(message.otherNumber)))
        toastHelper.showStatusToast(context.getString(R.string.success), context.getString(R.string.toast_added_block_number, phoneHelper.formatNumber(message.otherNumber)))
    }

    fun unblockNumber(message: UnifiedConversationsData) {
        val number = phoneHelper.getE164Number(message.otherNumber)
        // Every cached entry with a matching E.164 number gets a delete request, so duplicates are
        // all removed. If nothing matches, nothing is sent, but the toast below still appears.
        blockedNumbers.forEach { block ->
            if (block.phoneNumber == number) {
                unblockNumberActionPipe.send(DeleteBlockNumberAction(block.id))
            }
        }
        toastHelper.showStatusToast(context.getString(R.string.unblock_dialog_confirm), context.getString(R.string.success))
    }

    fun updateEmptyTextView() {
        view?.updateEmptyTextView()
    }

    companion object {
        /**
         * Paging starts only once more than this many conversations are shown.
         */
        const val THRESHOLD = 5
    }
}
