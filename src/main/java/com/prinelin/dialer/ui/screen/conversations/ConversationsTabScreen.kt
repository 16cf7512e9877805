/*
 * Hosts the conversations area as one screen that swaps between the active and archived lists
 * inside ConversationsTabView, and fills the toolbar's access-point selector. On load it restores
 * the archive flag, sets up the SMS-disabled popup, fills the selector and then opens the matching
 * list. The chosen child presenter is kept so that later selector changes can reload it. The
 * archive flag lives in the companion object, so it is shared by every instance and outlives any
 * one presenter. A back press on the archive list returns to the active list instead of leaving.
 */
package com.prinelin.dialer.ui.screen.conversations

import android.os.Bundle
import android.view.View
import com.common.business.AppSettings
import com.prinelin.dialer.R
import com.prinelin.dialer.service.UserDataHelper
import com.prinelin.dialer.ui.ScreenPresenter
import com.prinelin.dialer.ui.util.Confirmation
import com.prinelin.dialer.ui.util.ScreenHelper
import com.prinelin.dialer.ui.util.SimpleConfirmerPopup
import com.prinelin.dialer.ui.util.SimplePopupPresenter
import com.prinelin.dialer.ui.view.conversations.ConversationsTabView
import com.prinelin.dialer.ui.view.conversations.ConversationsView
import flow.Flow
import flow.path.Path
import io.techery.presenta.addition.flow.path.Layout
import io.techery.presenta.addition.flow.util.BackSupport
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter
import io.techery.presenta.mortarscreen.presenter.WithPresenter
import javax.inject.Inject

@Layout(R.layout.conversations_tab_view)
@WithPresenter(ConversationsTabScreen.Presenter::class)
class ConversationsTabScreen : Path() {

    companion object {
        private const val STATE_IS_ARCHIVE = "STATE_IS_ARCHIVE"
        /**
         * Process-wide rather than per screen, so a new presenter starts on the last tab even
         * without a saved bundle.
         */
        private var isArchive: Boolean = false
    }

    inner class Presenter(injector: InjectablePresenter.PresenterInjector) :
        ScreenPresenter<ConversationsTabView>(injector), BackSupport.HandlesBack {

        /**
         * Stays null until initConfirmationPopup runs in onLoad; before that, onChatClick's safe
         * call shows nothing.
         */
        private var smsIsNotEnabledPresenter: SimplePopupPresenter? = null

        /**
         * Holds the presenter of the list currently shown. It is set only when a tab switch finds
         * a ConversationsTabView, and stays null until then.
         */
        private var selectedTabScreen: ConversationsScreen? = null

        @Inject
        lateinit var userDataHelper: UserDataHelper

        override fun onLoad(savedInstanceState: Bundle?) {
            super.onLoad(savedInstanceState)
            // Without a bundle the static flag keeps its earlier value; for example, it is still
            // true if the archive was open when the previous presenter went away.
            if (savedInstanceState != null) {
                isArchive = savedInstanceState.getBoolean(STATE_IS_ARCHIVE)
            }
            initConfirmationPopup()
            initAccessPointSelector()
            // Runs after the selector is filled. Both branches set isArchive again.
            if (isArchive) onArchiveClick() else onBackButtonClick()
        }

        override fun onSave(outState: Bundle?) {
            super.onSave(outState)
            outState?.putBoolean(STATE_IS_ARCHIVE, isArchive)
        }

        private fun initConfirmationPopup() {
            // The popup attaches to this presenter's view, so the view must already be set when
            // onLoad calls this.
            val popup = SimpleConfirmerPopup(view as View)
            // The callback ignores its boolean and always navigates back, whichever button closed
            // the popup.
            smsIsNotEnabledPresenter = SimplePopupPresenter { b: Boolean ->
                Flow.get(view as View).goBack()
            }.also { it.takeView(popup) }
        }

        private fun initAccessPointSelector() {
            // An admin's access point is dropped only when showInSms is false and it is both
            // SMS-enabled and has texting access. A null showInSms counts as shown.
            val accessPoints = if (userDataHelper.isUserAdmin) {
                userDataHelper.getAccessPoints().filter { accessPoint ->
                    (accessPoint.showInSms != false) || !(accessPoint.isSmsEnable && accessPoint.hasTextingAccess)
                }
            } else {
                userDataHelper.useMessageAccessPoints
            }
            val accessPointNumbers = accessPoints.map { accessPoint ->
                accessPoint.number!!.PhoneNumber
            }
            // Keeps the stored SMS number only if it is in the list; otherwise the first listed
            // number is used. For example, if the stored number is absent and the list is [A, B],
            // the result is A. An empty list gives null, and the toolbar then falls back to
            // defaultSMSNumber.
            val selectedAccessPointNumber =
                AppSettings.getCurrentSMSNumber(context).run {
                    if (accessPointNumbers.contains(this)) this else null
                } ?: accessPointNumbers.firstOrNull()

            (view as? ConversationsTabView)
                ?.updateToolbarAccessPoints(
                    currentNumber = selectedAccessPointNumber ?: userDataHelper.defaultSMSNumber,
                    accessPoints = accessPoints
                )
        }

        fun onBackButtonClick() {
            // The flag is reset first; the view updates below run only when the view is a
            // ConversationsTabView.
            isArchive = false
            (view as? ConversationsTabView)?.run {
                // Builds a scope and presenter for a fresh ActiveConversationsScreen, then keeps
                // that presenter for reloads triggered by access-point changes.
                val screenData = ScreenHelper.getScreenScopeData<ConversationsView, ConversationsScreen>(
                    context,
                    ActiveConversationsScreen()
                )
                selectedTabScreen = screenData.presenter as ConversationsScreen
                // The toolbar flags here are the opposite of onArchiveClick's: archived button
                // true, back button false.
                updateArchivedButton(true)
                updateToolbarBackButton(false)
                updateSectionTitle(getString(R.string.nav_unified_conversations))
                updateContent(screenData)
            }
        }

        fun onArchiveClick() {
            // Setting true makes onBackPressed consume back and makes onSave store true.
            isArchive = true
            (view as? ConversationsTabView)?.run {
                val screenData = ScreenHelper.getScreenScopeData<ConversationsView, ConversationsScreen>(
                    context,
                    ArchivedConversationsScreen()
                )
                selectedTabScreen = screenData.presenter as ConversationsScreen
                updateArchivedButton(false)
                updateToolbarBackButton(true)
                updateSectionTitle(getString(R.string.archived_conversations))
                updateContent(screenData)
            }
        }

        /**
         * Refreshes the toolbar for the newly chosen access point and reloads the visible list.
         * withSearchQuery defaults to an empty string.
         */
        fun onAccessPointSelection(withSearchQuery: String = "") {
            (view as? ConversationsTabView)?.run {
                updateToolbarBanner()
                // New chat is offered unless UserDataHelper reports no enabled sync access points.
                updateToolbarNewChat(!userDataHelper.hasNoEnabledSyncAps())
            }

            // Skipped if no list has been shown yet. Otherwise the list is loaded, then queried
            // with the search text, then its empty text is updated, in that order.
            selectedTabScreen?.also { screen ->
                screen.loadConversations(false)
                screen.getConversations(withSearchQuery)
                screen.updateEmptyTextView()
            }
        }

        fun onChatClick() {
            // Opens a new ConversationDetailsScreen only when the current SMS number maps to an
            // access point with SMS enabled. An unknown number or disabled SMS shows the popup
            // instead, and dismissing it goes back.
            userDataHelper.getAccessPointFromNumber(userDataHelper.getCurrentSMSNumber())
                ?.takeIf { it.isSmsEnable }
                ?.also { Flow.get(context).set(ConversationDetailsScreen()) }
                ?: smsIsNotEnabledPresenter?.show(
                    Confirmation.Builder(view as View)
                        .setTitle(R.string.sms_disabled_title)
                        .setBody(R.string.sms_disabled_text)
                        .setPositive(R.string.dialog_positive_button_got_it)
                        .build()
                )
        }

        override fun onBackPressed(): Boolean {
            // Returns true only on the archive list, after switching to the active list; false
            // leaves the back press to the caller.
            return if (isArchive) {
                onBackButtonClick()
                true
            } else {
                false
            }
        }
    }
}
