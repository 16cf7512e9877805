/*
 * Declares the navigation path for the active conversations list, bound to the shared
 * conversations layout. Its presenter reuses all loading logic from ConversationsScreen and only
 * chooses the Active repository category.
 */
package com.prinelin.dialer.ui.screen.conversations

import android.annotation.SuppressLint
import android.os.Bundle
import com.prinelin.dialer.R
import com.prinelin.dialer.repository.conversations.ConversationsType
import flow.path.Path
import io.techery.presenta.addition.flow.path.Layout
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter
import io.techery.presenta.mortarscreen.presenter.WithPresenter

@Layout(R.layout.conversations_view)
@WithPresenter(ActiveConversationsScreen.Presenter::class)
@SuppressLint("NonConstantResourceId")
class ActiveConversationsScreen : Path() {

    class Presenter(injector: InjectablePresenter.PresenterInjector) : ConversationsScreen(injector) {
        /**
         * Selects the repository category that the base presenter loads for this tab.
         */
        override fun getConversationType(): ConversationsType = ConversationsType.Active

        override fun onLoad(savedInstanceState: Bundle?) {
            super.onLoad(savedInstanceState)
        }
    }
}
