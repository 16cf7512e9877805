/*
 * Throwable subclass with no message, cause or fields of its own.
 */
package com.common.unified_conversations

class UndefinedConversationEventError : Throwable()
