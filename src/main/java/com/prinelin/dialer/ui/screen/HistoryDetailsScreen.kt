/*
 * Shows the call history between the two numbers of one call record and the actions on the other
 * party: call back, text, add or edit a contact, mark a favorite, and block or unblock. In onLoad
 * the presenter binds its Janet action pipes first, then sends the block-list request and the
 * history command. Each history result flows through prepareResult, which keeps only calls between
 * the same two numbers in either direction. It then goes through addContactName, which fills in
 * names when contact permission is granted, and finally reaches view.setData. toNumber and
 * fromNumber pick the other party and the user's own number from the call's direction, and most
 * actions read them. The contact for the favorite and contact actions is found by a synchronous
 * lookup, or else by a LiveData observer that onExitScope removes.
 */
package com.prinelin.dialer.ui.screen

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.common.dacmobile.SharedData
import com.common.entities.APICall
import com.common.entities.APIDisplayLegType
import com.common.entities.BlockNumber
import com.common.util.MessagesUtil
import com.prinelin.dialer.R
import com.prinelin.dialer.repository.contacts.ContactRepository
import com.prinelin.dialer.service.UserDataHelper
import com.prinelin.dialer.service.api.DeleteBlockNumberAction
import com.prinelin.dialer.service.api.GetBlockNumberListAction
import com.prinelin.dialer.service.api.GetUserDetailsAction
import com.prinelin.dialer.service.api.SaveBlockNumberAction
import com.prinelin.dialer.service.command.GetCallHistoryCommand
import com.prinelin.dialer.service.command.GetContactsCommand
import com.prinelin.dialer.service.command.cursor.GetEditContactUriCommand
import com.prinelin.dialer.service.database.model.Contact
import com.prinelin.dialer.ui.ScreenPresenter
import com.prinelin.dialer.ui.screen.contacts.EditContactScreen
import com.prinelin.dialer.ui.screen.conversations.ConversationDetailsScreen
import com.prinelin.dialer.ui.util.ActivityResultPresenter
import com.prinelin.dialer.ui.util.ApiCallHelper
import com.prinelin.dialer.ui.util.ContactHelper
import com.prinelin.dialer.ui.util.MakeCallHelper
import com.prinelin.dialer.ui.util.PhoneHelper
import com.prinelin.dialer.ui.view.HistoryDetailsView
import com.prinelin.dialer.util.CallDurationFormat
import com.prinelin.dialer.util.DateUtils
import com.prinelin.dialer.util.RxPreferences
import com.prinelin.dialer.util.featuremanagement.UnifiedViewFlag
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

import java.util.concurrent.atomic.AtomicReference

import javax.inject.Inject

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

/**
 * The screen carries the single APICall that the inner Presenter reads through
 * this@HistoryDetailsScreen, both for filtering the history and for every number it shows or acts
 * on.
 */
@WithPresenter(HistoryDetailsScreen.Presenter::class)
@Layout(R.layout.history_details_view)
@SuppressLint("NonConstantResourceId")
class HistoryDetailsScreen(private val apiCall: APICall) : Path() {

    inner class Presenter(injector: InjectablePresenter.PresenterInjector) : ScreenPresenter<HistoryDetailsView>(injector) {
        @Inject
        lateinit var sharedData: SharedData

        @Inject
        lateinit var application: Application

        @Inject
        lateinit var editContactUriPipe: ActionPipe<GetEditContactUriCommand>

        @Inject
        lateinit var getContactsPipe: ActionPipe<GetContactsCommand>

        @Inject
        lateinit var refreshHistoryActionPipe: ActionPipe<GetCallHistoryCommand>

        @Inject
        lateinit var activityResult: ActivityResultPresenter

        @Inject
        lateinit var rxPermissions: RxPermissions

        @Inject
        lateinit var rxPreferences: RxPreferences

        @Inject
        lateinit var contactRepository: ContactRepository
        @Inject
        lateinit var apiCallHelper: ApiCallHelper

        @Inject
        lateinit var phoneHelper: PhoneHelper

        @Inject
        lateinit var userDataHelper: UserDataHelper

        @Inject
        lateinit var makeCallHelper: MakeCallHelper

        @Inject
        lateinit var contactHelper: ContactHelper

        @Inject
        lateinit var unifiedViewFlag: UnifiedViewFlag

        @Inject
        lateinit var trackEvent: TrackEventCase

        @Inject
        lateinit var saveBlockNumberActionPipe: ActionPipe<SaveBlockNumberAction>

        @Inject
        lateinit var getBlockedNumbersListActionPipe: ActionPipe<GetBlockNumberListAction>

        @Inject
        lateinit var unblockNumberActionPipe: ActionPipe<DeleteBlockNumberAction>

        /**
         * Set in onLoad from the screen's call; when empty, refreshHistory shows an empty list and
         * prepareResult drops every call.
         */
        private var phoneToDial: String? = null
        /**
         * Filled by loadFavoriteContact or its LiveData observer; null means no matching contact,
         * which makes markFavorite refuse and makeCall fall back to the looked-up name.
         */
        var contact: Contact? = null
        /**
         * Kept with contactObserver because observeForever is not tied to a lifecycle; onExitScope
         * needs both to remove the observer.
         */
        private var contactLiveData: LiveData<Contact>? = null
        private var contactObserver: Observer<Contact?>? = null
        /**
         * The last list returned by GetBlockNumberListAction; deleteFromBlockedNumbers takes entry
         * ids from it, so unblocking does nothing until a fetch has succeeded.
         */
        private var blockedNumbers: List<BlockNumber> = java.util.ArrayList()

        override fun onLoad(savedInstanceState: Bundle?) {
            makeCallHelper.onLoad(this)
            phoneToDial = phoneHelper.getPhoneToDial(apiCall)
            // The pipes are bound before fetchBlockedNumbersList and refreshHistory send anything,
            // so their results are received; each progress emission redraws the list through
            // updateData.
            bindPipeCached(refreshHistoryActionPipe)
                .onStart { showHorizontalProgress() }
                .onProgress { command, _ -> updateData(command.getData()) }
                .onFail { _, e ->
                    hideHorizontalProgress()
                    // On failure the user gets a short toast, and the error is logged; onFinish
                    // still clears the swipe-refresh spinner.
                    Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                    Timber.e(e, "HistoryDetailsScreen: refreshHistoryActionPipe Failed")
                }
                .onFinish { view?.setRefreshing(false); hideHorizontalProgress() }

            bindPipe(saveBlockNumberActionPipe)
                .onStart { showHorizontalProgress() }
                .onSuccess {
                    // The button shows blocked at once, and the list is fetched again so
                    // blockedNumbers holds the new entry's id for a later unblock.
                    view?.toggleBlockPhoneNumberButton(true)
                    fetchBlockedNumbersList()
                    toastHelper.showStatusToast(
                        context.getString(R.string.success),
                        context.getString(R.string.toast_added_block_number, phoneHelper.formatNumber(toNumber))
                    )
                }.onFail { _, _ ->
                    toastHelper.showStatusToast(
                        context.getString(R.string.error),
                        context.getString(R.string.something_went_wrong)
                    )
                }.onFinish {
                    hideHorizontalProgress()
                }

            bindPipe(unblockNumberActionPipe)
                .onStart { showHorizontalProgress() }
                .onSuccess {
                    // Only the button state changes here; blockedNumbers is not fetched again
                    // after an unblock.
                    view?.toggleBlockPhoneNumberButton(false)
                    toastHelper.showStatusToast(
                        context.getString(R.string.success),
                        context.getString(R.string.toast_removed_block_number, phoneHelper.formatNumber(toNumber))
                    )
                }.onFail { _, _ ->
                    toastHelper.showStatusToast(
                        context.getString(R.string.error),
                        context.getString(R.string.something_went_wrong)
                    )
                }.onFinish {
                    hideHorizontalProgress()
                }

            bindPipe(getBlockedNumbersListActionPipe)
                .onSuccess {
                    // The match is exact string equality between the stored phoneNumber and
                    // toNumber, so a differently formatted copy of the same number leaves the
                    // button in the unblocked state.
                    blockedNumbers = it.result
                    val number = blockedNumbers.firstOrNull { number ->
                        number.phoneNumber == toNumber
                    }
                    view?.toggleBlockPhoneNumberButton(number != null)
                }.onFail { _, e ->
                    Timber.d(e, "HistoryDetailsScreen: refreshHistoryActionPipe Failed")
                    // A failed fetch is treated as not blocked.
                    view?.toggleBlockPhoneNumberButton(false)
                }

            fetchBlockedNumbersList()
            // Reads the cache first on load; the swipe-refresh listener below passes false.
            refreshHistory(true)
            view?.setOnRefreshListener { refreshHistory(false) }

            // refresh the view once user details are loaded
            bindPipe(GetUserDetailsAction::class.java)
                .onSuccess { view?.updateUI() }
                .onFail { _, e -> Timber.d(e, "HistoryDetailsScreen: GetUserDetailsAction Failed") }
        }

        /**
         * Removes the forever observer so it does not outlive the screen's scope.
         */
        override fun onExitScope() {
            super.onExitScope()
            unsubscribeFromContactLiveData()
        }

        /**
         * With no phoneToDial, no command is sent and the view gets an empty list.
         */
        fun refreshHistory(fromCache: Boolean) {
            if (TextUtils.isEmpty(phoneToDial)) {
                updateData(listOf<APICall>())
            } else {
                refreshHistoryActionPipe.send(GetCallHistoryCommand(fromCache))
            }
        }

        /**
         * view!! assumes the view is attached; bindView ends the chain when the view detaches, so
         * a late result is dropped and not drawn.
         */
        private fun updateData(result: List<APICall>) {
            hideHorizontalProgress()

            prepareResult(result)
                .flatMap { addContactName(it) }
                .compose(RxLifecycle.bindView<List<APICall>>(view!!))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ calls ->
                    view?.setData(calls)
                }, { e ->
                    Timber.d(e, "updateData::prepareResult")
                })
        }

        /**
         * With READ_CONTACTS granted, the E.164 form of each call's dial number is gathered into
         * one GetContactsCommand. The resulting map is keyed by that form, and each call is then
         * renamed in place. When permission is denied, the calls pass through unchanged.
         */
        private fun addContactName(calls: List<APICall>): Observable<List<APICall>> {
            return rxPermissions.request(Manifest.permission.READ_CONTACTS).flatMap { granted ->
                if (granted) {
                    Observable.from<APICall>(calls)
                        .map { apiCall -> phoneHelper.getE164Number(phoneHelper.getPhoneToDial(apiCall)) }
                        .toList()
                        .flatMap { numbers -> getContactsPipe.createObservableResult(GetContactsCommand(numbers)) }
                        .map { command -> command.result }
                        .flatMap { contacts ->
                            Observable.from<APICall>(calls).doOnNext { call ->
                                val name = contacts[phoneHelper.getE164Number(phoneHelper.getPhoneToDial(call))]
                                updateName(call, name)
                            }.toList()
                        }
                } else {
                    Observable.just(calls)
                }
            }
        }

        /**
         * The name goes to the counterpart field for the direction. For a Dialed call with map
         * name "A" whose calledNum matches a repository contact named "B", calledName becomes "B".
         * If there is no map name and no contact, the field is set to null.
         */
        private fun updateName(call: APICall?, name: String?) {
            var number: String? = null
            val outgoing = call?.type === APIDisplayLegType.Dialed
            if (outgoing) {
                number = call?.calledNum
            } else {
                number = call?.callerNum
            }
            var callName = name
            // This lookup uses the raw calledNum or callerNum, not the E.164 form used for the
            // map.
            contactRepository.getContactByPhone(number)?.let {
                it.getContactFullName()?.let {
                    callName = it
                }
            }

            if (outgoing) {
                call?.calledName = callName
            } else {
                call?.callerName = callName
            }
        }

        /**
         * Runs on the computation scheduler and delivers the collected list on the main thread.
         * Calls missing either number are dropped.
         */
        private fun prepareResult(result: List<APICall>): Observable<List<APICall>> {
            return Observable.from(result)
                .filter { apiCall -> hasPhoneToDial() }
                .subscribeOn(Schedulers.computation())
                .filter { apiCall -> !TextUtils.isEmpty(apiCall?.calledNum) && !TextUtils.isEmpty(apiCall?.callerNum) }
                .filter filter@{ apiCall: APICall? ->
                    val screen = this@HistoryDetailsScreen
                    val compareCalledNum = screen.apiCall.calledNum
                    val compareCallerNum = screen.apiCall.callerNum
                    // && binds tighter than ||, so a call matches either pair order. For a screen
                    // call from X to Y, calls X→Y and Y→X are kept and X→Z is dropped.
                    return@filter (apiCall?.calledNum == compareCalledNum
                            && apiCall?.callerNum == compareCallerNum)
                            || apiCall?.calledNum == compareCallerNum
                            && apiCall?.callerNum == compareCalledNum
                }.toList()
                .observeOn(AndroidSchedulers.mainThread())
        }

        fun makeCall() {
            Timber.d("Calls History Screen: Details - Make a Call")
            trackEvent.invoke(EventType.HISTORY_DETAIL_CALL_BACK)

            // The name of the loaded contact wins; the name from observeLocalContactName is used
            // only when no contact is loaded.
            val screen = this@HistoryDetailsScreen
            val contactDisplayName = contact?.getContactFullName() ?: null
            observeLocalContactName().subscribe({
                makeCallHelper.makeCall(
                    phoneToDial,
                    screen.apiCall.getGHNumber(),
                    contactDisplayName ?: it
                )
            }, { Timber.e(it) })
        }

        /**
         * Texting is offered only when the user setting allows it and the formatted own number is
         * among the SMS access point numbers.
         */
        fun showText(): Boolean {
            return userDataHelper.showText() && userDataHelper.getUseSmsAccessPointNumbers()
                .contains(formatNumber(fromNumber))
        }

        fun isInstantResponseSent(): Boolean {
            return apiCall.isAutoreplySent
        }

        fun onInstantResponseClick() {
            // Always opens ChatScreen, unlike startChat, which checks the unified-view flag.
            val path = ChatScreen(phoneToDial, MessagesUtil.getE164Number(fromNumber))
            Flow.get(view).set(path)
        }

        fun startChat() {
            // The flag picks the conversation screen or the older chat screen; both get the same
            // number pair.
            if (unifiedViewFlag.isUnifiedViewEnabled()) {
                Flow.get(view).set(
                    ConversationDetailsScreen(
                        phoneToDial,
                        MessagesUtil.getE164Number(fromNumber)
                    )
                )
            } else {
                Flow.get(view).set(ChatScreen(phoneToDial, MessagesUtil.getE164Number(fromNumber)))
            }
        }

        fun markFavorite() {
            val contact = contact
            if (contact == null) {
                toastHelper.showStatusToast(
                    "Error",
                    "Please create a contact with phone number before marking it as favorite"
                )
                return
            }
            val isContactFavoriteState = contact.isContactFavorite

            if (isContactFavoriteState) {
                // Fully qualified because the simple name ContactHelper here refers to the
                // imported UI helper.
                com.prinelin.dialer.service.contacts.ContactHelper.removeFavorite(contact)
            } else {
                com.prinelin.dialer.service.contacts.ContactHelper.addToFavorite(contact)
            }
            // The button is set to the opposite of the state read before the toggle call.
            view?.toggleFavoriteUIButton(!isContactFavoriteState)
        }

        fun loadFavoriteContact() {
            val phoneNumber = apiCallHelper.getNumber(apiCall)
            val e164Number = phoneHelper.getE164Number(phoneNumber)
            // A contact found synchronously by E.164 number ends the lookup (the view, drawn
            // before it, shows it now); the LiveData observer is set up only when that misses.
            contact = contactRepository.getContactByPhone(e164Number)
            if (contact != null) {
                view?.updateUI()
                return
            }

            // The fallback LiveData is queried by the raw number, not the E.164 form; each
            // emission goes to observableSubscriberForContactFromCall.
            contactLiveData = phoneNumber?.let { contactRepository.getContactByPhoneNumber(it) }
            contactLiveData?.let { liveData ->
                val observer = Observer<Contact?> {
                    observableSubscriberForContactFromCall(it)
                }
                contactObserver = observer
                liveData.observeForever(observer)
            }
        }

        /**
         * Does nothing when loadFavoriteContact ended on the synchronous path and no observer was
         * registered.
         */
        private fun unsubscribeFromContactLiveData() {
            contactObserver?.let {
                contactLiveData?.removeObserver(it)
            }
        }

        private fun observableSubscriberForContactFromCall(
            contactObj: Contact?
        ) {
            // A null emission triggers one more synchronous E.164 lookup; the view is refreshed
            // either way.
            contact = if (contactObj == null) {
                val number = apiCallHelper.getNumber(apiCall)
                contactRepository.getContactByPhone(phoneHelper.getE164Number(number))
            } else {
                contactObj
            }
            view?.updateUI()
        }

        /**
         * number!! throws if the call yields no number. The AtomicReference lets the observer
         * remove itself after its first emission, so it navigates only once.
         */
        fun addToContacts() {
            val number = apiCallHelper.getNumber(apiCall)
            val liveData = contactRepository.getContactByPhoneNumber(number!!)
            val reference = AtomicReference<Observer<Contact?>>()

            val observer = Observer<Contact?> {
                var contact1: Contact? = it
                if (contact1 == null) {
                    // When the LiveData holds no contact, a local contact found by number opens
                    // the edit screen; otherwise a new contact holding the number is created.
                    contact1 = contactRepository.getLocalContactFromPhoneNumber(number)
                }
                if (contact1 != null) {
                    Flow.get(view).set(EditContactScreen(contact1))
                } else {
                    Flow.get(view).set(CreateNewContactScreen(Contact(number)))
                }
                liveData.removeObserver(reference.get())
            }

            reference.set(observer)
            liveData.observeForever(reference.get())
        }

        fun getTime(): String {
            // The date is formatted with the presenter's context.
            return DateUtils.getFormattedDate(context, apiCall.date)
        }

        fun getDuration(): String? {
            return CallDurationFormat.format(apiCall.durationInSeconds)
        }

        /**
         * When permission is denied this emits an empty string, and defaultIfEmpty's list display
         * name is used only when nothing is emitted. A number absent from the result map emits
         * null.
         */
        private fun observeLocalContactName(): Observable<String?> {
            return rxPermissions.request(Manifest.permission.READ_CONTACTS)
                .flatMap { granted ->
                    var result = Observable.just("")

                    if (granted) {
                        // The lookup key is the cleaned toNumber, and the same key reads the
                        // result map.
                        val listNumber = phoneHelper.cleanNumber(toNumber)
                        result = getContactsPipe.createObservableResult(GetContactsCommand(listNumber))
                            .map { command -> command.result[listNumber] }
                    }
                    result
                }
                .defaultIfEmpty(apiCallHelper.getListDisplayName(apiCall))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bindView<String>(view!!))
        }

        fun fetchBlockedNumbersList() {
            val getBlockNumberListAction = GetBlockNumberListAction()
            getBlockedNumbersListActionPipe.send(getBlockNumberListAction)
        }

        fun addToBlockNumber() {
            // The formatted number is used only for the check; the raw toNumber is what
            // SaveBlockNumberAction gets.
            val formatPhoneNumberForApi = phoneHelper.formatPhoneNumberForApi(toNumber)
            val accessPointNumbers = userDataHelper.getAccessPointNumbers()
            // Numbers that isGHNumber reports against the user's access point numbers are refused
            // with an error toast and never sent.
            if (phoneHelper.isGHNumber(formatPhoneNumberForApi, accessPointNumbers)) {
                toastHelper.showStatusToast(
                    context.getString(R.string.error),
                    context.getString(R.string.failed_to_block_grasshopper_number))
            } else {
                val blockNumberAction = SaveBlockNumberAction(toNumber)
                saveBlockNumberActionPipe.send(blockNumberAction)
            }
        }


        /**
         * Sends one delete per entry in blockedNumbers whose phoneNumber equals toNumber, so none
         * are sent without a match or before the list loads.
         */
        fun deleteFromBlockedNumbers() {
            val number = toNumber
            blockedNumbers.forEach {
                if (it.phoneNumber == number) {
                    val deleteBlockNumberAction = DeleteBlockNumberAction(it.id)
                    unblockNumberActionPipe.send(deleteBlockNumberAction)
                }
            }
        }

        /**
         * Pairs with makeCallHelper.onLoad in onLoad, detaching the helper along with the view.
         */
        override fun dropView(view: HistoryDetailsView?) {
            super.dropView(view)
            makeCallHelper.dropView(this)
        }

        fun isOutgoingCall(): Boolean {
            return (apiCall.type === APIDisplayLegType.Dialed)
        }

        /**
         * The other party. For a Dialed call from 100 to 200, toNumber is 200 and fromNumber is
         * 100; for a received call from 300 to 100, toNumber is 300 and fromNumber is 100.
         */
        val toNumber: String?
            get() {
                return if (isOutgoingCall()) {
                    apiCall.calledNum
                } else {
                    apiCall.callerNum
                }
            }

        val fromNumber: String?
            get() {
                return if (isOutgoingCall()) {
                    apiCall.callerNum
                } else {
                    apiCall.calledNum
                }
            }

        fun formatNumber(phoneNumber: String?): String? {
            return phoneHelper.formatNumber(phoneNumber)
        }

        /**
         * true yields the formatted other party, the same as toNumber, and false yields the
         * formatted own number, whatever the call's direction.
         */
        fun getContactInfo(isCalledField: Boolean): String? {
            val number = if (isOutgoingCall()) {
                if (isCalledField)
                    apiCall.calledNum
                else
                    apiCall.callerNum
            } else {
                if (isCalledField)
                    apiCall.callerNum
                else
                    apiCall.calledNum
            }
            return phoneHelper.formatNumber(number)
        }

        /**
         * A non-empty input replaces only the other party's number and is returned unformatted;
         * otherwise the number from the call record is used.
         */
        fun getContactInfo(input: String?, isCalledField: Boolean): String? {
            return if (TextUtils.isEmpty(input)) {
                getContactInfo(isCalledField)
            } else {
                if (isCalledField) {
                    input
                } else {
                    getContactInfo(isCalledField)
                }
            }
        }

        fun hasPhoneToDial(): Boolean {
            return !TextUtils.isEmpty(phoneToDial)
        }
    }
}
