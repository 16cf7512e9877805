/*
 * Routes a contact update set by its sync action type when run in the background. The update,
 * deletion-completed and sync-from-beginning types pass the set's contacts to the repository. The
 * delete type ignores those contacts and sends a fetch action through the injected pipe. No-action
 * does nothing.
 */
package com.prinelin.dialer.usecase.contacts

import com.prinelin.dialer.repository.contacts.ContactRepository
import com.prinelin.dialer.service.command.GetContactsFromTimeAction
import com.prinelin.dialer.service.database.model.ContactSyncActionType
import com.prinelin.dialer.service.database.model.ContactUpdateSet
import com.prinelin.dialer.usecase.Usecase
import com.prinelin.dialer.util.RxPreferences

import io.techery.janet.ActionPipe

import javax.inject.Inject

class PutContactUsecase
/**
 * The repository comes through the constructor, but the pipe below is field-injected and lateinit,
 * so onBackground must not run before injection finishes or reading the pipe throws.
 */
@Inject constructor(val contactRepository: ContactRepository): Usecase<ContactUpdateSet, Void?> {

    @Inject
    lateinit var getContactsFromTimeAction: ActionPipe<GetContactsFromTimeAction>

    @Inject
    lateinit var rxPreferences: RxPreferences

    override fun onBackground(params: ContactUpdateSet): Void? {
        when (params.action) {
            ContactSyncActionType.NO_ACTION -> {

            }
            ContactSyncActionType.SYNC_FROM_BEGINNING -> {
                contactRepository.updateGrasshopperContacts(params.contacts)
            }

            ContactSyncActionType.DELETE -> {
                // re-fetch all contacts from the earliest possible time
                val syncFromTime = "1971-01-01T00:00:00Z"
                // This use case is passed as the action's first argument and false as its last;
                // any contacts that come back from the fetch are not handled here.
                getContactsFromTimeAction.send(GetContactsFromTimeAction(this,syncFromTime,false))
            }
            ContactSyncActionType.CONTACT_DELETION_COMPLETED -> {
                contactRepository.updateGrasshopperContacts(params.contacts)
            }
            ContactSyncActionType.UPDATE -> {
                contactRepository.updateGrasshopperContacts(params.contacts)
            }
        }
        // Void? has no instances, so null is the only value this can return, whatever the action
        // type.
        return null
    }


}
