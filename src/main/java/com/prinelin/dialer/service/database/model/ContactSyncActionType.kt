/*
 * Enumerates the five contact sync action kinds as fixed enum constants.
 */
package com.prinelin.dialer.service.database.model

enum class ContactSyncActionType {
    UPDATE,
    DELETE,
    SYNC_FROM_BEGINNING,
    NO_ACTION,
    CONTACT_DELETION_COMPLETED
}
