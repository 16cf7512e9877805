/*
 * Declares the path for the archived list, with the same layout and base presenter as the active
 * list. Here the presenter asks ConversationsScreen for the Archive category instead.
 * ConversationsTabScreen creates this path when the archive tab is opened.
 */
package com.prinelin.dialer.ui.screen.conversations

import com.prinelin.dialer.R
import com.prinelin.dialer.repository.conversations.ConversationsType
import flow.path.Path
import io.techery.presenta.addition.flow.path.Layout
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter
import io.techery.presenta.mortarscreen.presenter.WithPresenter

@Layout(R.layout.conversations_view)
@WithPresenter(ArchivedConversationsScreen.Presenter::class)
class ArchivedConversationsScreen : Path() {

    class Presenter(injector: InjectablePresenter.PresenterInjector) : ConversationsScreen(injector) {
        override fun getConversationType(): ConversationsType = ConversationsType.Archive
    }
}
