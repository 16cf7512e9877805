/*
 * Event for an unrecognized or missing type, keeping the raw name.
 */
package com.common.unified_conversations

data class UndefinedConversationEvent(val eventType:String?) : UnifiedConversationEvent
