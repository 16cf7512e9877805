/*
 * A function object bound to a ConversationDetailsScreen presenter, for use wherever a Throwable
 * callback is expected. Each call forwards the error to that presenter's handleConversationError.
 */
package com.prinelin.dialer.ui.screen.conversations

import kotlin.jvm.internal.FunctionReferenceImpl

class ConversationErrorReference2(p0: Any?) : Function1<Throwable, Unit>, FunctionReferenceImpl(1, p0, ConversationDetailsScreen.Presenter::class.java, "handleConversationError", "handleConversationError(Ljava/lang/Throwable;)V", 0) {
    override operator fun invoke(p0: Throwable) {
        (receiver as ConversationDetailsScreen.Presenter).handleConversationError(p0)
    }
}
