/*
 * Keeps contacts consistent across three places: the database behind contactDao, a remote sync
 * sent through Janet action pipes, and in-memory maps keyed by phone number. Each change goes out
 * as a ContactSyncAction or a block action. On success, an IO coroutine writes the database,
 * patches contactsHashMap and calls preloadGHContacts to rebuild that map from the stored rows.
 * preloadLocalContacts fills a second pair of maps from the device address book, and
 * getContactByPhone checks it only after the synced map misses. Each map is replaced whole instead
 * of being edited in place, so a caller holding an old reference keeps a fixed snapshot.
 */
package com.prinelin.dialer.repository.contacts

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import com.common.dacmobile.BlockNumberAPI
import com.prinelin.dialer.R
import com.prinelin.dialer.service.UserDataHelper
import com.prinelin.dialer.service.api.ContactSyncAction
import com.prinelin.dialer.service.api.DeleteBlockNumberAction
import com.prinelin.dialer.service.api.SaveBlockNumberAction
import com.prinelin.dialer.service.contacts.ContactLoaderFactory
import com.prinelin.dialer.service.database.ContactDao
import com.prinelin.dialer.service.database.model.Contact
import com.prinelin.dialer.ui.util.PhoneHelper
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.techery.janet.ActionPipe
import io.techery.janet.helper.ActionStateSubscriber
import java.util.UUID
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rx.functions.Action1
import rx.functions.Action2

class ContactRepositoryImpl @Inject constructor(
    private val contactDao: ContactDao,
) : ContactRepository, CoroutineScope {
    /**
     * The getter reads job on each call, so declaring job further down is harmless. Children
     * launched by blockContact and unblockContact run on IO. Under the SupervisorJob, one failing
     * child does not cancel the others.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job
    @Inject
    lateinit var contactSyncActionActionPipe: ActionPipe<ContactSyncAction>
    @Inject
    lateinit var contactBlockNumberAction: ActionPipe<SaveBlockNumberAction>
    @Inject
    lateinit var  contactUnblockNumberAction: ActionPipe<DeleteBlockNumberAction>

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var userDataHelper: UserDataHelper

    @Inject
    lateinit var phoneHelper: PhoneHelper
    @Inject
    lateinit var blockNumberAPI : BlockNumberAPI

    private val job = SupervisorJob()

    /**
     * Read once at construction from the constructor-supplied DAO, so every caller shares this one
     * LiveData.
     */
    private val favoriteContacts: LiveData<List<Contact>> = contactDao.favoriteContacts

    override val all: LiveData<List<Contact>>
        get() = contactDao.allContacts

    /**
     * Maps a phone number string to a synced contact. It is written by preloadGHContacts and
     * updateContactHashmap and read by getGHContactByPhoneNumber.
     */
    @Volatile
    private var contactsHashMap = HashMap<String, Contact>();
    /**
     * Maps the contact id, as a string, to the device contact. It is reached through the
     * number-to-id map below, so a lookup takes two steps.
     */
    private var ghLocalContactList =  HashMap<String, Contact>()
    private var localContactsHashMap = HashMap<String, String> ()

    /**
     * Main-thread scope used only to launch local-contact refreshes, each of which switches to
     * Dispatchers.IO.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    private var ghContactList = listOf<Contact>();

    override suspend fun preloadGHContacts() {
        try{
            ghContactList = contactDao.allContactsList
            // Contacts without numbers give empty lists. toMap keeps the last pair for a repeated
            // key, so if A and B both list 555, then 555 maps to B.
            val map = ghContactList.flatMap { contact ->
                contact.takeIf { it.hasPhoneNumbers }?.phoneNumbers?.map { phoneNumber ->
                    phoneNumber.value to contact
                } ?: listOf()
            }.toMap()
            // Uses the same monitor as the @Synchronized update and remove methods, so a full
            // rebuild cannot interleave with a copy-modify-assign.
            synchronized(this) { contactsHashMap = HashMap(map) }
        } catch (e: Exception) {
            // Errors are printed and swallowed, and contactsHashMap keeps its previous contents.
            e.printStackTrace()
        }
    }

    override suspend fun preloadLocalContacts() {
        // Launches and returns at once, so a suspending caller does not wait for the maps to be
        // rebuilt.
        coroutineScope.launch(Dispatchers.IO) {
            try {
                val contactList = getLocalContacts()
                val idKeyMap = HashMap<String, String>()
                val idContactMap = HashMap<String, Contact>()
                contactList.forEach { contact ->
                    val key = contact.id.toString()
                    idContactMap [key] = contact;
                    // Numbers are normalized with getE164Number, matching the lookup in
                    // getLocalContactFromPhoneNumber. A number shared by two contacts ends up
                    // pointing at the later one.
                    contact.takeIf { it.hasPhoneNumbers }?.phoneNumbers?.forEach { phoneNumber ->
                        idKeyMap[phoneHelper.getE164Number(phoneNumber.value)] = key
                    }
                }
                // Both maps are built fully before being assigned, so a reader sees either the old
                // pair or the new pair.
                ghLocalContactList = idContactMap
                localContactsHashMap = idKeyMap
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Returns the current snapshot. Later updates assign a new map rather than mutate this one, so
     * the returned map does not reflect them.
     */
    override fun getGHContactHashMap(): java.util.HashMap<String, Contact> {
        return contactsHashMap
    }

    override fun getGHContactList(): List<Contact> {
        return ghContactList
    }

    /**
     * Exact key match; the number is not normalized here.
     */
    override fun getGHContactByPhoneNumber(phoneNumber: String): Contact? {
        return contactsHashMap.get(phoneNumber);
    }

    override suspend fun deleteSelectedContacts(contacts:List<Contact>) {
        withContext(Dispatchers.IO) {
            // The flag is set on the caller's objects before they go into the action.
            contacts.forEach { contact ->
                contact.isRemoved = true
            }
            val toDelete = ContactSyncAction(contacts)

            contactSyncActionActionPipe.createObservable(toDelete)
                .subscribe(ActionStateSubscriber<ContactSyncAction>()
                    .onSuccess {
                        // In the coroutine, the rows are deleted before preloadGHContacts runs.
                        // Otherwise the rebuild would read the deleted contacts back into the map.
                        removeFromContactHashmapWithList(contacts);
                        CoroutineScope(Dispatchers.IO).launch {
                            contactDao.deleteContactsByUuid(contacts.map { it.uuid })
                            contacts.forEach {
                                removeFromContactHashmap(it);
                            }
                            preloadGHContacts()
                        }

                    }
                    .onFail(onContactActionPipeFail(null)))
        }
    }

    override suspend fun add(contact: Contact) {
        withContext(Dispatchers.IO) {
            val contacts = arrayListOf<Contact>()
            // The UUID is assigned before the row is written, so the database row and the sync
            // action carry the same id.
            contact.uuid = this@ContactRepositoryImpl.generateUUID();
            contacts.add(contact);
            // The row and the map entry exist before the sync. If the sync fails, the fail handler
            // drops the contact's numbers from the map.
            contactDao.put(contacts)
            updateContactHashmap(contact)
            val add = ContactSyncAction(contacts)

            contactSyncActionActionPipe.createObservable(add)
                .subscribe(ActionStateSubscriber<ContactSyncAction>()
                    .onSuccess(onContactActionPipeSuccess(contact))
                    .onFail(onContactActionPipeFail(contact)));
        }
    }

    /**
     * Nothing local changes until the sync succeeds. The success handler then rewrites the row
     * with isRemoved set instead of deleting it.
     */
    override suspend fun remove(contact: Contact) {
        withContext(Dispatchers.IO) {
            val contacts = arrayListOf<Contact>()
            contacts.add(contact);
            // Marked before the sync, so the server drops the contact instead of storing it again.
            contact.isRemoved = true

            val delete = ContactSyncAction(contacts)

            contactSyncActionActionPipe.createObservable(delete)
                .subscribe(ActionStateSubscriber<ContactSyncAction>()
                    .onSuccess(onContactDeleteActionPipeSuccess(contact))
                    .onFail(onContactActionPipeFail(null)))
        }
    }

    override suspend fun update(contact: Contact) {
        withContext(Dispatchers.IO){
            val contacts = ArrayList<Contact>();
            contacts.add(contact);

            // The map is patched before the sync; the database row is only written in the success
            // handler.
            updateContactHashmap(contact)
            val update = ContactSyncAction(contacts)

            contactSyncActionActionPipe.createObservable(update)
                .subscribe(ActionStateSubscriber<ContactSyncAction>()
                    .onSuccess(onContactUpdateActionPipeSuccess(contact))
                    .onFail(onContactActionPipeFail(contact)))
        }
    }

    override fun clearAll(): Observable<Int> {
        // deleteAll starts at once on the IO scheduler, as callers do not subscribe; a subscriber
        // gets the same count.
        return Observable.fromCallable { contactDao.deleteAll() }
            .subscribeOn(Schedulers.io())
            .cache()
            .also { it.subscribe({ }, { e -> e.printStackTrace() }) }
    }

    override fun getFavoriteContacts(): LiveData<List<Contact>> = favoriteContacts

    override fun getLocalContacts(): List<Contact>{
        // Without READ_CONTACTS this returns an empty list, and preloadLocalContacts then assigns
        // empty local maps.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return emptyList()
        }

        val mDetails = ContactLoaderFactory.getContactPickerDataProviderInstance(context.contentResolver)
        val contacts = mDetails.getFilteredContactDetails(null);

        // Marks every returned contact as coming from the device, not from the synced store.
        contacts.forEach { contact ->
            contact.isLocalContact = true;
        }

        return contacts
    }
    /**
     * Reloads the whole address book on each call. It returns the first contact whose given and
     * family names equal the two string resources, or null.
     */
    override fun getLocalGHNumberContact():Contact?{
        val contacts = getLocalContacts()

        contacts.forEach { contact ->
            if(contact.givenName.equals(  context.getString(R.string.grasshopper_number_first_name))
                && contact.familyName.equals(  context.getString(R.string.grasshopper_number_last_name))){
                return contact;
            }
        }
        return null;
    }

    override fun getContactByPhoneNumber(phoneNumber: String): LiveData<Contact> {
        return contactDao.getContactByPhoneNumber(phoneNumber)
    }

    /**
     * Checks the synced map first, then the device maps. A null phone gives null.
     */
    override fun getContactByPhone(phone: String?) : Contact? {
        phone?.let {
            val contact = getGHContactByPhoneNumber(phone);

            contact?.let {
                return contact;
            }

            return getLocalContactFromPhoneNumber(phone)
        }

        return null;
    }

    override fun getLocalContactFromPhoneNumber(phoneNumber: String): Contact? {
        // The input is normalized to E.164 so it matches the keys written by preloadLocalContacts.
        // The id found there then selects the contact.
        val lookup = localContactsHashMap[phoneHelper.getE164Number(phoneNumber)]

        return lookup?.let { key ->
            ghLocalContactList[key]
        }
    }

    override fun removeLocalContact(contact: Contact) {
        val mDetails = ContactLoaderFactory.getContactPickerDataModifierInstance(context.contentResolver)
        coroutineScope.launch(Dispatchers.IO) {
            preloadLocalContacts()
        }
        mDetails.deleteContact(contact)
    }

    override fun addLocalContact(contact: Contact) {
        // The address book is changed first, then a refresh of the local maps is launched.
        val mDetails = ContactLoaderFactory.getContactPickerDataModifierInstance(context.contentResolver)
        mDetails.addLocalContact(contact);
        coroutineScope.launch(Dispatchers.IO) {
            preloadLocalContacts()
        }
    }
    override fun updateLocalContact(contact: Contact) {
        val mDetails = ContactLoaderFactory.getContactPickerDataModifierInstance(context.contentResolver)
        mDetails.updateLocalContact(contact);
        coroutineScope.launch(Dispatchers.IO) {
            preloadLocalContacts()
        }
    }

    /**
     * Runs on the caller's thread. Existing rows are read before put, so any stored contact
     * missing from the incoming list is deleted. For example, stored a,b with incoming a,c inserts
     * c and deletes b, also removing b's numbers from the map. An empty incoming list also
     * triggers deleteAll.
     */
    override fun updateGrasshopperContacts(contacts: List<Contact>) {
        val removed = contactDao.allContactsList
        val gsc = contacts.map{contact -> contact.uuid};

        contactDao.put(contacts)
        updateContactHashmapWithList(contacts)

        if(gsc.isEmpty()){
            contactDao.deleteAll()
        }

        removed?.forEach { contact ->
            if(gsc.contains(contact.uuid).not()){
                contactDao.delete(contact)
                removeFromContactHashmap(contact)
            }
        }



    }

    /**
     * Launches one child per number in this repository's scope; null values are skipped. A failed
     * send is only printed. After joinAll the contact is marked blocked and synced, whatever the
     * individual results.
     */
    override suspend fun blockContact(contact: Contact) {
        val blockedNumbers = ArrayList<Job>()
        contact.phoneNumbers.forEach { phoneNumber ->
            val phoneString  = phoneNumber.value ?: return@forEach
            blockedNumbers.add(launch {
                try {
                    contactBlockNumberAction.send(
                        SaveBlockNumberAction(
                            phoneString
                        )
                    )
                } catch (e : Exception){
                    e.printStackTrace();
                }
            })
        }
        blockedNumbers.joinAll()
        contact.isBlocked = true;
        this.update(contact)

    }

    override suspend fun unblockContact(contact: Contact) {
        // Fetches the server block list synchronously with execute(). A null call, response or
        // body returns without changing the contact.
        val call = blockNumberAPI.getBlockNumberList(userDataHelper.vpsId) ?: return
        val blockedResponse = call.execute() ?: return
        val blockedNumbers = blockedResponse.body() ?: return
        val blockedNumbersFiltered = ArrayList<Job>()
        contact.phoneNumbers.forEach { phoneNumber ->
            val blocked = blockedNumbers.firstOrNull { b -> b.phoneNumber == phoneNumber.value }
                ?: return@forEach
            val id = blocked.id
            blockedNumbersFiltered.add(launch {
                try {
                    contactUnblockNumberAction.send(
                        DeleteBlockNumberAction(
                            id
                        )
                    )
                } catch (e : Exception) {
                    e.printStackTrace()
                }

            })
        }
        blockedNumbersFiltered.joinAll()
        contact.isBlocked = false
        this.update(contact)
    }


    /**
     * Returns a handler whose coroutine starts when the action succeeds, not while the subscriber
     * is being built.
     */
    fun onContactDeleteActionPipeSuccess(contact: Contact): Action1<ContactSyncAction>? {
        return Action1<ContactSyncAction> {
            CoroutineScope(Dispatchers.IO).launch {
                contact.isRemoved = true
                // The row is kept with isRemoved set rather than deleted, and the map entry is
                // dropped before the rebuild.
                this@ContactRepositoryImpl.contactDao.updateContact(contact)
                removeFromContactHashmap(contact);
                this@ContactRepositoryImpl.preloadGHContacts()
            }
        }
    }

    /**
     * Same as above: the work runs when the action succeeds. With a null contact null is
     * returned.
     */
    fun onContactActionPipeSuccess(contact: Contact?): Action1<ContactSyncAction>? {

        contact?.let {
            return Action1<ContactSyncAction> {
                CoroutineScope(Dispatchers.IO).launch {
                    this@ContactRepositoryImpl.preloadGHContacts()
                    updateContactHashmap(contact)
                }
            }
        }

        return null;
    }

    /**
     * Returns a handler that removes the contact's numbers from the map when the action fails.
     */
    fun onContactActionPipeFail(contact: Contact?): Action2<ContactSyncAction, Throwable>? {

        contact?.let {
            return Action2<ContactSyncAction, Throwable> { _, _ -> this.removeFromContactHashmap(contact) }
        }

        return null;

    }

    /**
     * Work starts when the action succeeds. The row is written first, then the map entry, and then
     * preloadGHContacts rebuilds the map from the database.
     */
    fun onContactUpdateActionPipeSuccess(contact: Contact): Action1<ContactSyncAction>? {
        return Action1<ContactSyncAction> {
            CoroutineScope(Dispatchers.IO).launch {
                this@ContactRepositoryImpl.contactDao.updateContact(contact);
                updateContactHashmap(contact)
                this@ContactRepositoryImpl.preloadGHContacts()
            }
        }
    }



    /**
     * Each element takes the lock and copies the map separately, so n contacts cost n copies.
     */
    fun updateContactHashmapWithList(contactList: List<Contact> ){
        contactList.forEach { contact ->
            updateContactHashmap(contact)
        }
    }

    @Synchronized
    fun updateContactHashmap(contact: Contact){
        // Copy, change, then assign, so readers of the old reference never see a partial update. A
        // number already held by another contact is overwritten with this one.
        val map = HashMap(contactsHashMap)
        contact.takeIf { it.hasPhoneNumbers }?.phoneNumbers?.forEach { phoneNumber ->
            map.put(phoneHelper.getE164Number(phoneNumber.value), contact);
        }
        contactsHashMap = map
    }

    fun removeFromContactHashmapWithList(contactList: List<Contact> ){
        contactList.forEach { contact ->
            this.removeFromContactHashmap(contact)
        }
    }

    @Synchronized
    fun removeFromContactHashmap(contact: Contact){
        // Removes each normalized number regardless of which contact the key currently points to.
        // If another contact shares a number, its entry goes too.
        val map = HashMap(contactsHashMap)
        contact.takeIf { it.hasPhoneNumbers }?.phoneNumbers?.forEach { phoneNumber ->
            map.remove(phoneHelper.getE164Number(phoneNumber.value));
        }
        contactsHashMap = map
    }


    /**
     * Random UUID in its standard 36-character string form, used as the contact's uuid in add.
     */
    fun generateUUID(): String{
        val uuid = UUID.randomUUID();
        return uuid.toString()
    }

}
