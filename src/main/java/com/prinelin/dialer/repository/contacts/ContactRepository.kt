package com.prinelin.dialer.repository.contacts

import androidx.lifecycle.LiveData
import com.prinelin.dialer.service.database.model.Contact
import io.reactivex.Observable
import java.util.HashMap

interface ContactRepository {

    fun getAll(): LiveData<List<Contact>>

    fun getFavoriteContacts(): LiveData<List<Contact>>

    fun getLocalContacts(): List<Contact>

    /**
     * Keyed map of Grasshopper contacts, separate from the device contacts from getLocalContacts.
     */
    fun getGHContactHashMap(): HashMap<String, Contact>

    fun getContactByPhone(phone: String): Contact?

    fun getLocalContactFromPhoneNumber(phoneNumber: String): Contact?

    fun getGHContactByPhoneNumber(phoneNumber: String): Contact?

    fun getContactByPhoneNumber(phoneNumber: String): LiveData<PhoneAndEmail>

    /**
     * Emits the contact list that results from the deletion, like the other suspend mutators here.
     */
    suspend fun deleteSelectedContacts(selectedContactIds: List<Long>): Observable<List<Contact>>

    fun updateLocalContact(selectedContactIdList: Contact)

    fun addLocalContact(contact: Contact)

    fun removeLocalContact(contact: Contact)

    fun getGHContactList(): List<Contact>

    suspend fun remove(contact: Contact): Observable<List<Contact>>

    suspend fun add(contact: Contact): Observable<List<Contact>>

    suspend fun update(contact: Contact): Observable<List<Contact>>

    suspend fun blockContact(contactToBlock: Contact): Observable<List<Contact>>

    suspend fun unblockContact(contact: Contact): Observable<List<Contact>>

    suspend fun preloadGHContacts(): Observable<List<Contact>>

    suspend fun preloadLocalContacts(): Observable<List<Contact>>

    /**
     * Non-null, unlike the phone lookups, which return null when nothing matches.
     */
    fun getLocalGHNumberContact(): Contact

    fun updateGrasshopperContacts(contactList: List<Contact>)

    fun clearAll(): Observable<Unit>
}
