package com.prinelin.dialer.repository.conversations

/**
 * The two lists of the unified conversations tab: active conversations and archived ones.
 */
enum class ConversationsType {
    Active,
    Archive,
}
