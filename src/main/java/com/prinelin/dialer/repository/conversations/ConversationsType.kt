package com.prinelin.dialer.repository.conversations

/**
 * Which list of the unified conversations view a screen shows: the active or the archived
 * conversations.
 */
enum class ConversationsType {
    Active,
    Archive
}
