/*
 * Sealed marker interface, so implementations must share this module and package.
 */
package com.common.unified_conversations

sealed interface UnifiedConversationEvent
