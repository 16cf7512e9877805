/*
 * Writes app contact models into the Android contacts provider through one ContentResolver,
 * creating, updating and deleting device-local contacts. Creation builds a list of operations: the
 * first inserts the raw contact, and every later data row points back to it by batch index 0. The
 * whole list is then applied in one applyBatch call. Updating takes a raw contact id found from
 * contact.id. For phones, emails, addresses and notes it deletes every row of that kind and
 * reinserts from the model; organization is updated in place or inserted, and the structured name
 * is updated by contact id. Deletion finds the contact through its lookup key.
 */
package com.prinelin.dialer.service.contacts

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.provider.ContactsContract
import com.prinelin.dialer.service.database.model.Contact
import com.prinelin.dialer.service.database.model.EmailAddress
import com.prinelin.dialer.service.database.model.PhoneNumber
import com.prinelin.dialer.service.database.model.PostalAddress
import java.util.UUID

/**
 * Holds only the resolver and keeps no cache, so every method reads or writes the contacts
 * provider at the moment it is called.
 */
class ContactPickerDataModifier(
	val contentResolver: ContentResolver,
) {

	/**
	 * Nothing reaches the provider until applyBatch, so a failure while building the list leaves
	 * it untouched; contact.id is not used, and a fresh UUID goes into SYNC1 of the new raw
	 * contact.
	 */
	fun addLocalContact(contact: Contact) {
		val operationList = mutableListOf<ContentProviderOperation>()
		val uuid = UUID.randomUUID().toString()

		// Inserts the raw contact with no account, which makes it a device-local contact.
		addGeneralInformation(operationList, uuid)
		// The 0 here and in the calls below is a batch index, not a contact id, so reordering or
		// inserting operations before the raw contact would point the rows at the wrong result.
		// For example, "Ann" and "Lee" give "Ann Lee", which is written as the display name of
		// the same structured-name row.
		val fullName = (contact.givenName + " " + contact.familyName)
		// This changes the caller's object too, matching the null middle name that addNameData
		// writes.
		contact.middleName = ""
		addNameData(operationList, 0, contact.givenName, contact.familyName, fullName)
		addContactPhoneData(operationList, 0, contact.phoneNumbers)
		addEmailData(operationList, 0, contact.emailAddresses)
		addPostalAddress(operationList, 0, contact.postalAddresses)
		addNote(operationList, 0, contact.note)
		addOrganization(operationList, 0, contact.organizationName)

		// applyBatch takes an ArrayList, so the operations are copied into one; its per-operation
		// results are discarded, and provider errors come out of this call as exceptions.
		contentResolver.applyBatch(
			ContactsContract.AUTHORITY,
			arrayListOf(*operationList.toTypedArray())
		)
	}

	/**
	 * contact.id is used as the provider's contact id, not a raw id; if no raw contact matches,
	 * the per-kind updates are skipped but the name update below still runs.
	 */
	fun updateLocalContact(contact: Contact) {
		// Only the first raw contact found is changed; other raw contacts under the same contact
		// keep their rows.
		getRawContactId(contact)?.let { rawContactId ->
			updateOrganization(contact, rawContactId)
			updatePhoneNumbers(contact, rawContactId)
			updateEmails(contact, rawContactId)
			updateAddresses(contact, rawContactId)
			updateNotes(contact, rawContactId)
		}

		// The middle name is forced to empty, as in the add path.
		val contentValues = ContentValues().apply {
			put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, contact.givenName)
			put(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME, contact.familyName)
			put(ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME, "")
		}

		val selectionArgs = arrayOf(
			contact.id.toString(),
			ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
		)

		// Name rows are matched by CONTACT_ID, so every raw contact under the contact gets the new
		// name; when no name row exists nothing is inserted.
		contentResolver.update(
			ContactsContract.Data.CONTENT_URI,
			contentValues,
			"${ContactsContract.Data.CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ?",
			selectionArgs
		)
	}

	/**
	 * Resolves the stored lookup key to the current contact id, returning null when lookupContact
	 * finds nothing, the query returns no row, or the id column is null.
	 */
	fun getContactIdByLookupKey(contact: Contact): Long? {
		val lookupUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, contact.androidLookupKey)
		val contactUri = ContactsContract.Contacts.lookupContact(contentResolver, lookupUri)

		var localContactId: Long? = null

		contactUri?.let {
			contentResolver.query(it, arrayOf(ContactsContract.Contacts._ID), null, null, null)?.use { cursor ->
				if (cursor.moveToFirst()) {
					val idIndex = cursor.getColumnIndex(ContactsContract.Contacts._ID)
					if (!cursor.isNull(idIndex)) {
						localContactId = cursor.getLong(idIndex)
					}
				}
			}
		}

		return localContactId
	}

	/**
	 * Returns the _ID of the first raw contact whose CONTACT_ID equals contact.id, or null when
	 * none exists; no sort order is given, so with several matches the provider's order decides
	 * which one is returned.
	 */
	fun getRawContactId(contact: Contact): Long? {
		val projection = arrayOf(ContactsContract.RawContacts._ID)
		val selection = "${ContactsContract.RawContacts.CONTACT_ID}=?"
		val selectionArgs = arrayOf(contact.id.toString())

		var rawContactId: Long? = null

		contentResolver.query(ContactsContract.RawContacts.CONTENT_URI, projection, selection, selectionArgs, null)?.use { cursor ->
			if (cursor.moveToFirst()) {
				val columnIndex = cursor.getColumnIndex(ContactsContract.RawContacts._ID)
				if (!cursor.isNull(columnIndex)) {
					rawContactId = cursor.getLong(columnIndex)
				}
			}
		}
		return rawContactId
	}

	/**
	 * Returns without doing anything when the lookup key no longer resolves; it throws only when a
	 * resolved contact cannot be removed through either URI.
	 */
	fun deleteContact(contact: Contact) {
		val contactId = getContactIdByLookupKey(contact)

		contactId?.let {
			// The id from the lookup is applied to the Contacts URI first, and the lookup URI
			// is tried only if that delete removes nothing.
			val uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, it)
			val deletedFirst = contentResolver.delete(uri, null, null)

			if (deletedFirst == 0) {
				val lookupUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, contact.androidLookupKey)
				val deletedSecond = contentResolver.delete(lookupUri, null, null)
				if (deletedSecond == 0) {
					// This is a plain Exception, so callers have to catch Exception to handle it.
					throw Exception("Was not able to delete local contact!")
				}
			}
		}
	}

	/**
	 * An upsert: the values carry RAW_CONTACT_ID and MIMETYPE, so the same set works for the
	 * update and for the fallback insert. Example: a raw contact with no organization row gets an
	 * update count of 0, so one row is inserted, and a second call then updates that row. A null
	 * organizationName is written as a null company, and the row stays.
	 */
	fun updateOrganization(contact: Contact, rawContactId: Long) {
		val values = ContentValues().apply {
			put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
			put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
			put(ContactsContract.CommonDataKinds.Organization.TYPE, ContactsContract.CommonDataKinds.Organization.TYPE_WORK)
			put(ContactsContract.CommonDataKinds.Organization.COMPANY, contact.organizationName)
		}

		val uri = ContactsContract.Data.CONTENT_URI
		val where = "${ContactsContract.Data.RAW_CONTACT_ID}=? AND ${ContactsContract.Data.MIMETYPE}=?"
		val selectionArgs = arrayOf(rawContactId.toString(), ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)

		if (contentResolver.update(uri, values, where, selectionArgs) == 0) {
			contentResolver.insert(uri, values)
		}
	}

	/**
	 * Delete, then insert: after deleteData this raw contact has no phone rows, so the loop
	 * rebuilds them from the model; a null list leaves the contact with no numbers.
	 */
	fun updatePhoneNumbers(contact: Contact, rawContactId: Long) {
		deleteData(rawContactId, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
		// The existence query below filters on the number within this raw contact, so a number
		// repeated in the model list is inserted once.
		contact.phoneNumbers?.forEach { phoneNumber ->
			contentResolver.query(
				ContactsContract.Data.CONTENT_URI,
				arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
				"${ContactsContract.CommonDataKinds.Phone.NUMBER} = ? AND ${ContactsContract.Data.RAW_CONTACT_ID} = ?",
				arrayOf(phoneNumber.value, rawContactId.toString()),
				null
			)?.use { phoneCursor ->
				// Only insert numbers that are not stored yet
				if (phoneCursor.count == 0) {
					// Only the name Work maps to TYPE_WORK. Any other enum name gives null, and a
					// name that is not an enum constant throws and also gives null; both fall back
					// to TYPE_CUSTOM with the model's label. Example: Work gives TYPE_WORK, and
					// xyz gives TYPE_CUSTOM.
					val type = try {
						when (PhoneNumber.PhoneNumberType.Work) {
							PhoneNumber.PhoneNumberType.valueOf(phoneNumber.type) -> ContactsContract.CommonDataKinds.Phone.TYPE_WORK
							else -> null
						}
					} catch (e: IllegalArgumentException) {
						null
					} ?: ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM

					val values = ContentValues().apply {
						put(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneNumber.value)
						put(ContactsContract.CommonDataKinds.Phone.LABEL, phoneNumber.label)
						put(ContactsContract.CommonDataKinds.Phone.TYPE, type)
						put(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, rawContactId)
						put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
					}
					contentResolver.insert(ContactsContract.Data.CONTENT_URI, values)
				}
			}
		}
	}

	/**
	 * Unlike phones, nothing checks for duplicates, so each model entry becomes one row. Example:
	 * an empty label gives TYPE_WORK, while the label Private gives TYPE_CUSTOM with Private as
	 * its label.
	 */
	fun updateEmails(contact: Contact, rawContactId: Long) {
		deleteData(rawContactId, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)

		contact.emailAddresses?.forEach { emailAddress ->
			val values = ContentValues().apply {
				put(ContactsContract.CommonDataKinds.Email.ADDRESS, emailAddress.value)
				put(ContactsContract.CommonDataKinds.Email.LABEL, emailAddress.label)
				put(ContactsContract.CommonDataKinds.Email.RAW_CONTACT_ID, rawContactId)
				put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)

				if (emailAddress.label.isNullOrEmpty()) {
					put(ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK)
				} else {
					put(ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_CUSTOM)
				}
			}
			contentResolver.insert(ContactsContract.Data.CONTENT_URI, values)
		}
	}

	/**
	 * address.type is written as the label, not as a type code: an empty or null type gives
	 * TYPE_HOME, and any other text gives TYPE_CUSTOM with that text as the label.
	 */
	fun updateAddresses(contact: Contact, rawContactId: Long) {
		deleteData(rawContactId, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)

		contact.postalAddresses?.forEach { address ->
			val values = ContentValues().apply {
				put(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS, address.fullAddress)
				put(ContactsContract.CommonDataKinds.StructuredPostal.LABEL, address.type)
				put(ContactsContract.CommonDataKinds.StructuredPostal.RAW_CONTACT_ID, rawContactId)
				put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)

				if (address.type.isNullOrEmpty()) {
					put(ContactsContract.CommonDataKinds.StructuredPostal.TYPE, ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME)
				} else {
					put(ContactsContract.CommonDataKinds.StructuredPostal.TYPE, ContactsContract.CommonDataKinds.StructuredPostal.TYPE_CUSTOM)
				}
			}
			contentResolver.insert(ContactsContract.Data.CONTENT_URI, values)
		}
	}

	/**
	 * A null or empty note leaves the raw contact with no note row, so clearing the note in the
	 * model clears it in the provider.
	 */
	fun updateNotes(contact: Contact, rawContactId: Long) {
		deleteData(rawContactId, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE)
		if (!contact.note.isNullOrEmpty()) {
			val values = ContentValues().apply {
				put(ContactsContract.CommonDataKinds.Note.NOTE, contact.note)
				put(ContactsContract.CommonDataKinds.Note.RAW_CONTACT_ID, rawContactId)
				put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE)
			}
			contentResolver.insert(ContactsContract.Data.CONTENT_URI, values)
		}
	}

	/**
	 * Removes every row of one mime type for one raw contact; the update methods rely on this to
	 * replace a whole kind, and deleting zero rows is not treated as an error.
	 */
	fun deleteData(rawContactId: Long, mimeType: String) {
		val selection = "${ContactsContract.Data.RAW_CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ?"
		val selectionArgs = arrayOf(rawContactId.toString(), mimeType)
		contentResolver.delete(ContactsContract.Data.CONTENT_URI, selection, selectionArgs)
	}

	/**
	 * Null account type and name make the raw contact device-local, and AGGREGATION_MODE_DISABLED
	 * stops the provider from merging it into another contact, so it gets its own contact id.
	 */
	fun addGeneralInformation(operationList: MutableList<ContentProviderOperation>, uuid: String) {
		operationList.add(
			ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
				.withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
				.withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
				.withValue(ContactsContract.RawContacts.SYNC1, uuid)
				.withValue(ContactsContract.RawContacts.AGGREGATION_MODE, ContactsContract.RawContacts.AGGREGATION_MODE_DISABLED)
				.build()
		)
	}

	/**
	 * rawContactId here and in the other add methods is the batch index of the raw contact insert,
	 * which withValueBackReference resolves when the batch runs; the Int is never a provider id.
	 */
	fun addNameData(
		operationList: MutableList<ContentProviderOperation>,
		rawContactId: Int,
		givenName: String?,
		familyName: String?,
		fullName: String?,
	) {
		operationList.add(
			ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
				.withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
				.withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
				.withValue(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, givenName)
				.withValue(ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME, null)
				.withValue(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME, familyName)
				.withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, fullName)
				.build()
		)
	}

	/**
	 * Uses the same Work mapping as updatePhoneNumbers, but falls back to TYPE_MOBILE and writes
	 * no label; a null list adds no operations.
	 */
	fun addContactPhoneData(
		operationList: MutableList<ContentProviderOperation>,
		rawContactId: Int,
		phoneNumbers: List<PhoneNumber>?,
	) {
		if (phoneNumbers != null) {
			for (phone in phoneNumbers) {
				val type = try {
					when (PhoneNumber.PhoneNumberType.Work) {
						PhoneNumber.PhoneNumberType.valueOf(phone.type) -> ContactsContract.CommonDataKinds.Phone.TYPE_WORK
						else -> null
					}
				} catch (e: IllegalArgumentException) {
					null
				} ?: ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE

				operationList.add(
					ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
						.withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
						.withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
						.withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phone.value)
						.withValue(ContactsContract.CommonDataKinds.Phone.TYPE, type)
						.build()
				)
			}
		}
	}

	/**
	 * Every email gets TYPE_WORK and its label is ignored, unlike in updateEmails; Email.DATA is
	 * the address column.
	 */
	fun addEmailData(
		operationList: MutableList<ContentProviderOperation>,
		rawContactId: Int,
		emailAddress: List<EmailAddress>?,
	) {
		if (emailAddress != null) {
			for (email in emailAddress) {
				operationList.add(
					ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
						.withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
						.withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
						.withValue(ContactsContract.CommonDataKinds.Email.DATA, email.value)
						.withValue(ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK)
						.build()
				)
			}
		}
	}

	/**
	 * Every address is stored as TYPE_WORK with only the formatted address; the model's type text
	 * is not written, unlike in updateAddresses.
	 */
	fun addPostalAddress(
		operationList: MutableList<ContentProviderOperation>,
		rawContactId: Int,
		postalAddresses: List<PostalAddress>?,
	) {
		if (postalAddresses != null) {
			for (address in postalAddresses) {
				operationList.add(
					ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
						.withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
						.withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)
						.withValue(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS, address.fullAddress)
						.withValue(ContactsContract.CommonDataKinds.StructuredPostal.TYPE, ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK)
						.build()
				)
			}
		}
	}

	fun addNote(
		operationList: MutableList<ContentProviderOperation>,
		rawContactId: Int,
		note: String?,
	) {
		// Only null is skipped, so an empty note still gets a row here, whereas updateNotes skips
		// empty notes as well.
		if (note != null) {
			operationList.add(
				ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
					.withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
					.withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE)
					.withValue(ContactsContract.CommonDataKinds.Note.NOTE, note)
					.build()
			)
		}
	}

	fun addOrganization(
		operationList: MutableList<ContentProviderOperation>,
		rawContactId: Int,
		organization: String?,
	) {
		// A null organization adds no row; otherwise this creates the work-typed organization row
		// that updateOrganization later updates in place.
		if (organization != null) {
			operationList.add(
				ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
					.withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
					.withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
					.withValue(ContactsContract.CommonDataKinds.Organization.COMPANY, organization)
					.withValue(
						ContactsContract.CommonDataKinds.Organization.TYPE,
						ContactsContract.CommonDataKinds.Organization.TYPE_WORK
					).build()
			)
		}
	}

}
