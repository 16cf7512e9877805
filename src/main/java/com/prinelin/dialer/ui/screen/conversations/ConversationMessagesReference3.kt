/*
 * Same as ConversationMessagesReference1. The receiver must be a ConversationDetailsScreen
 * presenter, or the cast in invoke fails, and each list goes to handleConversationMessages.
 */
package com.prinelin.dialer.ui.screen.conversations

import com.common.unified_conversations.UnifiedConversationsData
import kotlin.jvm.internal.FunctionReferenceImpl

class ConversationMessagesReference3(p0: Any?) : Function1<List<UnifiedConversationsData>, Unit>, FunctionReferenceImpl(1, p0, ConversationDetailsScreen.Presenter::class.java, "handleConversationMessages", "handleConversationMessages(Ljava/util/List;)V", 0) {
    override operator fun invoke(p0: List<UnifiedConversationsData>) {
        (receiver as ConversationDetailsScreen.Presenter).handleConversationMessages(p0)
    }
}
