/*
 * Same shape as ConversationErrorReference2. It wraps a receiver that must be a
 * ConversationDetailsScreen presenter and sends each Throwable to handleConversationError.
 */
package com.prinelin.dialer.ui.screen.conversations

import kotlin.jvm.internal.FunctionReferenceImpl

class ConversationErrorReference4(p0: Any?) : Function1<Throwable, Unit>, FunctionReferenceImpl(1, p0, ConversationDetailsScreen.Presenter::class.java, "handleConversationError", "handleConversationError(Ljava/lang/Throwable;)V", 0) {
    override operator fun invoke(p0: Throwable) {
        (receiver as ConversationDetailsScreen.Presenter).handleConversationError(p0)
    }
}
