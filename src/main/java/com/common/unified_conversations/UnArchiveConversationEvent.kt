/*
 * Unarchive event carrying optional vpsId and legacyId strings.
 */
package com.common.unified_conversations

data class UnArchiveConversationEvent(val vpsId:String?, val legacyId: String?): UnifiedConversationEvent
