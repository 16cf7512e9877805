/*
 * Defines four conversation categories as enum constants: All, Archive, Restore, Deleted.
 */
package com.prinelin.dialer.repository.texting

enum class ConversationType {
    All,
    Archive,
    Restore,
    Deleted
}
