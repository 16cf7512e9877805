/*
 * Declares the contact store contract: LiveData streams for all and favorite contacts, nullable
 * lookups by phone number across local and GH contacts, and suspend operations to add, update,
 * remove, block, unblock and preload contacts, which must run inside a coroutine.
 */
package com.prinelin.dialer.repository.contacts

import androidx.lifecycle.LiveData
import com.prinelin.dialer.service.database.model.Contact
import io.reactivex.Observable
import java.util.HashMap

interface ContactRepository {

    val all: LiveData<List<Contact>>

    fun getFavoriteContacts(): LiveData<List<Contact>>

    fun getLocalContacts(): List<Contact>

    fun getGHContactHashMap(): HashMap<String, Contact>

    /**
     * Unlike the other phone lookups, this one accepts a null phone.
     */
    fun getContactByPhone(phone: String?): Contact?

    fun getLocalContactFromPhoneNumber(phoneNumber: String): Contact?

    fun getGHContactByPhoneNumber(phoneNumber: String): Contact?

    fun getContactByPhoneNumber(phoneNumber: String): LiveData<Contact>

    /**
     * Takes a whole list, whereas remove handles a single contact.
     */
    suspend fun deleteSelectedContacts(contacts: List<Contact>)

    fun updateLocalContact(selectedContactIdList: Contact)

    fun addLocalContact(contact: Contact)

    fun removeLocalContact(contact: Contact)

    fun getGHContactList(): List<Contact>

    suspend fun remove(contact: Contact)

    suspend fun add(contact: Contact)

    suspend fun update(contact: Contact)

    suspend fun blockContact(contactToBlock: Contact)

    suspend fun unblockContact(contact: Contact)

    suspend fun preloadGHContacts()

    suspend fun preloadLocalContacts()

    fun getLocalGHNumberContact(): Contact?

    fun updateGrasshopperContacts(contactList: List<Contact>)

    /**
     * The only member returning an RxJava Observable, which emits an Int.
     */
    fun clearAll(): Observable<Int>
}
