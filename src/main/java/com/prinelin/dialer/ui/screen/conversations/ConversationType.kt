package com.prinelin.dialer.ui.screen.conversations

/**
 * The two conversation list kinds: active and archived.
 */
enum class ConversationType {
    ACTIVE_CONVERSATIONS, ARCHIVED_CONVERSATIONS
}
