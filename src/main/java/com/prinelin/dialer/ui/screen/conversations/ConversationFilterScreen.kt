/*
 * Backs the conversation filter form. The view reads the stored filter strings through
 * getCurrentFilters. Applying a new list replaces them in ConversationsRepository, and resetting
 * clears them; either action then leaves the screen. Two checks from UserDataHelper are also
 * exposed: whether SMS is on for the current SMS number, and admin status.
 */
package com.prinelin.dialer.ui.screen.conversations

import android.os.Bundle
import com.prinelin.dialer.R
import com.prinelin.dialer.repository.conversations.ConversationsRepository
import com.prinelin.dialer.service.UserDataHelper
import com.prinelin.dialer.ui.ScreenPresenter
import com.prinelin.dialer.ui.view.conversations.ConversationFilterView
import flow.path.Path
import io.techery.presenta.addition.flow.path.Layout
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter
import io.techery.presenta.mortarscreen.presenter.WithPresenter
import javax.inject.Inject

@Layout(R.layout.conversation_details_filter)
@WithPresenter(ConversationFilterScreen.Presenter::class)
class ConversationFilterScreen : Path() {

    inner class Presenter constructor(injector: InjectablePresenter.PresenterInjector) :
        ScreenPresenter<ConversationFilterView>(injector) {
        @Inject
        lateinit var userDataHelper: UserDataHelper

        @Inject
        lateinit var conversationsRepository: ConversationsRepository

        override fun onLoad(savedInstanceState: Bundle?) {
            super.onLoad(savedInstanceState)
        }

        fun getCurrentFilters(): List<String> {
            // A null from the repository becomes an empty list, so callers never see null here.
            return conversationsRepository.getConversationFilters() ?: listOf()
        }

        fun applyFilters(filtersList: List<String>) {
            // Saves before navigating: goBack runs only after the repository call has returned.
            conversationsRepository.replaceConversationFilters(filtersList)
            goBack()
        }

        fun resetFilters() {
            // Clears the stored filters first, then leaves, in the same order as applyFilters.
            conversationsRepository.clearConversationFilters()
            goBack()
        }

        fun isSmsEnabled(): Boolean {
            // The result is false both when the current SMS number matches no access point and
            // when the matching access point has SMS disabled.
            val accessPoint =
                userDataHelper.getAccessPointFromNumber(userDataHelper.getCurrentSMSNumber())
            return accessPoint?.isSmsEnable ?: false
        }

        fun isAdmin(): Boolean {
            return userDataHelper.isUserAdmin
        }
    }
}
