/*
 * Pairs one ContactSyncActionType with the Contact list it acts on.
 */
package com.prinelin.dialer.service.database.model

class ContactUpdateSet(val action: ContactSyncActionType, val contacts: List<Contact>)
