/*
 * Keeps one local contact holding the account's access-point numbers in step with the backend
 * list. onBackground checks both contact permissions and uses the given list or the helper's
 * stored one. It swaps that list with the one cached in private preferences under the user's
 * email, then passes both to syncGrasshopperNumber. That method strips numbers of dropped access
 * points from the existing special contact. It then adds numbers that no local contact has yet,
 * either updating that contact or creating it.
 */
package com.prinelin.dialer.usecase.contacts

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager

import com.common.entities.APIAccessPoint
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.prinelin.dialer.R
import com.prinelin.dialer.repository.contacts.ContactRepository
import com.prinelin.dialer.service.UserDataHelper
import com.prinelin.dialer.service.database.model.Contact
import com.prinelin.dialer.service.database.model.PhoneNumber
import com.prinelin.dialer.usecase.Usecase

import javax.inject.Inject

import timber.log.Timber

class SyncGrasshopperNumberContactUseCase @Inject constructor(
    val context: Context,
    val userDataHelper: UserDataHelper,
    val gson: Gson,
    val contactRepository: ContactRepository
): Usecase<List<APIAccessPoint>?, Unit>
{

    /**
     * Each key is a user's email and each value is the JSON list of access points saved on that
     * user's previous run.
     */
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(
        ACCESS_POINTS_BY_USER,
        Context.MODE_PRIVATE
    )

    override fun onBackground(params: List<APIAccessPoint>?) {
        // Both permissions are required because the sync reads local contacts and may update or
        // add one; without either, nothing is cached or changed.
        if (context.checkCallingOrSelfPermission(android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
            || context.checkCallingOrSelfPermission(android.Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED ) {
            //Contact permission not granted
            return
        }
        // A null argument falls back to the stored access points, while an empty list is used as
        // given.
        val accessPoints = params ?: userDataHelper.getAccessPoints()
        var cachedAccessPoints = mutableListOf<APIAccessPoint>()
        try {
            val key = userDataHelper.getEmail()
            // The old snapshot is read before the new list overwrites it, so it survives for the
            // comparison below.
            val json = sharedPreferences.getString(key, null)

            sharedPreferences.edit().putString(key, gson.toJson(accessPoints)).apply()

            if (json != null) {
                cachedAccessPoints = mutableListOf<APIAccessPoint>().apply {
                    // The anonymous TypeToken subclass keeps the generic list type at runtime, so
                    // Gson builds APIAccessPoint elements rather than untyped maps.
                    val type = object : TypeToken<List<APIAccessPoint>>(){}.type
                    addAll(gson.fromJson(json, type))
                }
            }

        } catch (e: JsonSyntaxException) {
            // Malformed cached JSON is logged and treated as no cache, so nothing is removed this
            // run; the new list is already saved, so the next run compares against it.
            Timber.e(e)
        }
        syncGrasshopperNumber(accessPoints, cachedAccessPoints)
    }

    /**
     * Works in two passes: it first removes numbers of dropped access points from the existing
     * special contact, then collects access-point numbers missing from every local contact and
     * writes them.
     */
    fun syncGrasshopperNumber(accessPoints: List<APIAccessPoint>, cachedAccessPoints: List<APIAccessPoint>) {
        var shouldUpdate = false
        val localGHNumberContact = contactRepository.getLocalGHNumberContact()
        localGHNumberContact?.let { grasshopperNumberContact ->
            // remove any accessPoints that were deleted on backend
            val deletedAccessPoints = mutableListOf<APIAccessPoint>()
            // Membership uses APIAccessPoint equality, so cached [A, B] against new [B, C] gives
            // deleted [A].
            deletedAccessPoints.addAll(cachedAccessPoints.filter { cachedAccessPoint -> accessPoints.contains(cachedAccessPoint).not() })
            deletedAccessPoints.forEach { accessPoint ->
                if (grasshopperNumberContact.phoneNumbers.removeIf { phoneNumber -> phoneNumber.value == accessPoint.number.phoneNumber } || shouldUpdate) {
                    // The flag is only ever set to true, so one successful removal keeps it set
                    // for the rest of the loop and the method.
                    shouldUpdate = true
                }

            }
        }
        //get local contacts
        val localContacts = contactRepository.getLocalContacts()

        // A point counts as outdated only when no local contact has its number. With no local
        // contacts, all() is true on the empty list, so every point qualifies; for example, points
        // [A, B] with A already stored yield [B].
        val outdatedAccessPoints = accessPoints.filter { accesspoint ->
            localContacts.all { contact ->
                contact.phoneNumbers.none { phoneNumber ->
                    phoneNumber.value == accesspoint.number.phoneNumber
                }
            }
        }

        //numbers not present in any local contact yet
        val phoneNumbers = outdatedAccessPoints.map { PhoneNumber("Work", false, "Work",it.number.phoneNumber) }

        // Removals alone still need a write, because the shortened number list only exists in
        // memory until updateLocalContact persists it.
        if (phoneNumbers.isNotEmpty() || shouldUpdate) {
            if (localGHNumberContact != null) {
                // Existing numbers are copied into a new mutable list and the new work numbers are
                // appended after them.
                localGHNumberContact.let { contact ->
                    contact.phoneNumbers = contact.phoneNumbers.toMutableList().apply { addAll(phoneNumbers) }
                    contactRepository.updateLocalContact(contact)
                }
            } else {
                //Add new contact to local contacts
                val contact = Contact().apply {
                    givenName = context.getString(R.string.grasshopper_number_first_name)
                    familyName = context.getString(R.string.grasshopper_number_last_name)
                    this.phoneNumbers = phoneNumbers
                    this.emailAddresses = emptyList()
                    this.postalAddresses = emptyList()
                    this.note = context.getString(R.string.grasshopper_number_note)
                }

                // This path only runs when no special contact exists, so the flag is still false
                // and the new contact always carries at least one number.
                contactRepository.addLocalContact(contact)
            }
        }
    }

    companion object {
        /**
         * Name of the preferences file holding the per-user access-point snapshots.
         */
        private const val ACCESS_POINTS_BY_USER = "AccessPointsByUser"
    }

}
