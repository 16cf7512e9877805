/*
 * Bundles a contact list with a server time string; both fields carry Gson's Expose annotation.
 */
package com.common.entities

import com.google.gson.annotations.Expose
import com.prinelin.dialer.service.database.model.Contact

data class ContactSyncRequest (@Expose val contacts: List<Contact>, @Expose val fromServerTime: String)
