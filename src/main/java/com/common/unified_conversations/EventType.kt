package com.common.unified_conversations

/**
 * The conversation events a push can carry (alert type "DeleteConversation",
 * "ArchiveConversation", "UnArchiveConversation").
 */
enum class EventType {
    /**
     * Declaration order fixes ordinal(), so reordering changes any ordinal-based value.
     */
    DELETE_CONVERSATION,
    ARCHIVE_CONVERSATION,
    UN_ARCHIVE_CONVERSATION
}
