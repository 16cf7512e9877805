/*
 * Keeps contact favorites and deletions in step between a ContactRepository and a favorites list
 * stored in RxPreferences under the key "favorites". The three init methods fill lateinit fields
 * and must run before other calls, and initUserDataHelper must come before initContactRepository,
 * which reads showContactsGH. Favorite changes and deletions run on one shared main-dispatcher
 * scope. They write to the repository only when showContactsGH is set. The local favorites list is
 * read fresh from the preference on each call, edited, and written back whole.
 */
package com.prinelin.dialer.service.contacts

import com.f2prateek.rx.preferences.Preference
import com.prinelin.dialer.repository.contacts.ContactRepository
import com.prinelin.dialer.service.UserDataHelper
import com.prinelin.dialer.service.database.model.Contact
import com.prinelin.dialer.ui.util.Favorite
import com.prinelin.dialer.util.RxPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ContactHelper {

    private val job = Job()
    /**
     * Every scope.launch here starts on the main dispatcher, and cancelling job would stop all of
     * those coroutines together.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    private lateinit var userDataHelper: UserDataHelper
    lateinit var contactRepository: ContactRepository

    private lateinit var rxPreferences: RxPreferences
    private var favoritePref: Preference<MutableList<Favorite>>? = null
    /**
     * Holds the last list read by getLocalFavoritesList and is overwritten on every read, so it
     * becomes null whenever the preference returns null.
     */
    private var favoritesList : MutableList<Favorite>? = mutableListOf()

    @JvmStatic
    fun initRxPreferences(preferences: RxPreferences) {
        rxPreferences = preferences
        favoritePref = preferences.getList("favorites", Favorite::class.java)
    }

    @JvmStatic
    fun initUserDataHelper(userDataHelper: UserDataHelper) {
        this.userDataHelper = userDataHelper
    }

    @JvmStatic
    fun initContactRepository(contactRepository: ContactRepository) {
        this.contactRepository = contactRepository
        // When GH contacts are hidden, stored repository contacts are cleared on an IO coroutine
        // outside the shared scope; reading userDataHelper here throws if initUserDataHelper has
        // not run yet.
        if (!userDataHelper.showContactsGH) {
            CoroutineScope(Dispatchers.IO).launch {
                contactRepository.clearAll()
            }
        }
    }


    fun deleteBatchContacts(contacts: List<Contact>) {
        scope.launch {
            contactRepository.deleteSelectedContacts(contacts)
        }
    }

    fun addToFavorite(contact: Contact?, ) {
        if (contact == null) return
        // Saved so the flag can be restored if the local write or the repository update throws;
        // the local favorites list itself is not reverted.
        val shouldFavouriteContact = contact.isFavorite
        scope.launch {
            try {
                contact.isFavorite = true
                addLocalFavorite(contact)
                if (userDataHelper.showContactsGH) {
                    contactRepository.update(contact)
                }
            } catch (exception: Exception) {
                contact.isFavorite = shouldFavouriteContact
            }
        }
    }

    fun removeFavorite(contact: Contact?, ) {
        if (contact == null) return
        val shouldUnFavouriteContact = contact.isFavorite
        scope.launch {
            try {
                contact.isFavorite = false
                if (userDataHelper.showContactsGH) {
                    contactRepository.update(contact)
                }
                // The repository update runs before the local list change, the reverse of
                // addToFavorite, so a failed update leaves the local list untouched.
                removeLocalFavorite(contact)
            } catch (exception: Exception) {
                contact.isFavorite = shouldUnFavouriteContact
            }
        }
    }

    /**
     * Returns as soon as the work is launched; outcomes arrive only through the callbacks, which
     * always run on the main dispatcher.
     */
    suspend fun deleteContact(
        currentContact: Contact?,
        onDeletionComplete: () -> Unit,
        onError: (String?) -> Unit
    ) {
        scope.launch {
            try {
                var deleteStatus = 0 // 0 means failed, 1 means local contact deletion successful, 2 means gh contact deletion successful
                var errorMessage: String? = null

                // Delete from GH database if showContactsGH is true
                if (userDataHelper.showContactsGH) {
                    val ghDeletionResult = deleteGHContact(currentContact)
                    if (ghDeletionResult.first) {
                        deleteStatus = 2
                    } else {
                        // Handle GH deletion failure
                        errorMessage = ghDeletionResult.second
                    }
                }

                // Delete local contact if it's local
                if (currentContact?.isLocalContact == true) {
                    val localDeletionResult = deleteLocalContact(currentContact)
                    if (localDeletionResult.first) {
                        // A local success overwrites status 2 with 1, and either counts as success
                        // below. For example, GH fails and local succeeds: status is 1,
                        // onDeletionComplete runs, and the GH error message is dropped.
                        deleteStatus = 1
                    } else {
                        // Handle local deletion failure
                        errorMessage = localDeletionResult.second
                    }
                }

                // Switch back to main thread to call callback
                withContext(Dispatchers.Main) {
                    if (deleteStatus >= 1) {
                        onDeletionComplete()
                    } else {
                        // Report failure through callback with error message
                        onError(errorMessage ?: "Error deleting contact")
                    }
                }

            } catch (exception: Exception) {
                // If an exception occurs, switch back to main thread to call callback
                withContext(Dispatchers.Main) {
                    onError(exception.message)
                }
            }
        }
    }

    /**
     * A null contact skips the repository call and still reports success, as deleteLocalContact
     * does too.
     */
    suspend fun deleteGHContact(currentContact: Contact?): Pair<Boolean, String?> {
        return try {
            currentContact?.let {
                contactRepository.remove(it)
            }
            Pair(true, null) // Deletion succeeded
        } catch (e: Exception) {
            Pair(false, e.message) // Deletion failed, return error message
        }
    }

    fun deleteLocalContact(currentContact: Contact?): Pair<Boolean, String?> {
        return try {
            currentContact?.let {
                contactRepository.removeLocalContact(it)
            }
            Pair(true, null) // Deletion succeeded
        } catch (e: Exception) {
            Pair(false, e.message) // Deletion failed, return error message
        }
    }



    fun addLocalFavorite(contact : Contact?) {
        val favoriteContact = Favorite(contact?.androidLookupKey)
        // The cast needs the preference to return a non-null list that is an ArrayList; otherwise
        // it throws, which addToFavorite's catch turns into a flag rollback.
        val favorites = getLocalFavoritesList() as ArrayList<Favorite>
        // Entries match on androidLookupKey alone, so a key already present is not added twice; a
        // null contact yields a Favorite with a null key.
        val contactInFavoriteList = favorites.find { it.androidLookupKey == contact?.androidLookupKey }
        if (contactInFavoriteList == null) {
            favorites.add(favoriteContact)
        }
        // The whole list is written back even when nothing was added.
        favoritePref?.set(favorites)
    }

    fun removeLocalFavorite(contact : Contact?) {
        val favorites = getLocalFavoritesList() as ArrayList
        val contactInFavoriteList = favorites.find { it.androidLookupKey == contact?.androidLookupKey }
        // Only the first entry with a matching key is removed.
        if (contactInFavoriteList != null) {
            favorites.remove(contactInFavoriteList)
        }
        favoritePref?.set(favorites)
    }

    fun getLocalFavoritesList(): MutableList<Favorite>? {
        val favoritesPreference : MutableList<Favorite>? = favoritePref?.get()
        favoritesList = favoritesPreference
        return favoritesList
    }

    fun isLocalFavorite(lookupKey: String?): Boolean {
        // A null lookup key returns false without reading the preference.
        return lookupKey?.let {
            (getLocalFavoritesList() as ArrayList).any {
                it.androidLookupKey == lookupKey
            }
        }?:  false
    }
}
