/*
 * Builds a map from normalized phone number to display name from the phone table and delivers it
 * as an Observable. The READ_CONTACTS check happens when the method is called. The query itself
 * runs each time the Observable is subscribed to. Rows missing a name or number are skipped, and
 * when a number repeats, the later row's name wins.
 */
package com.prinelin.dialer.service.contacts

import android.Manifest
import android.app.Application
import android.content.ContentResolver
import android.content.pm.PackageManager
import android.database.Cursor
import android.provider.ContactsContract
import com.prinelin.dialer.service.command.GetContactsCommand
import io.reactivex.Observable
import javax.inject.Inject

class NativeContactRepository @Inject constructor(
    private val contentResolver: ContentResolver,
    private val application: Application
) {
    fun getContactsByPhoneNumberMap(): Observable<Map<String, String>> {
        // Checked once at call time; with the permission denied, subscribers get one empty map and
        // completion.
        if (application.checkCallingOrSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_DENIED) {
            return Observable.just(emptyMap())
        } else {
            // The body runs on every subscription, on the subscribing thread, so each subscriber
            // triggers a fresh query.
            return Observable.create { emitter ->
                val numbers: MutableMap<String, String> = HashMap()
                var cursor: Cursor? = null
                try {
                    cursor = contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        GetContactsCommand.CONTACT_NAME_NUMBER_PROJECTION, null, null, null
                    )
                    // A null cursor emits the empty map and completes the stream.
                    if (cursor == null) {
                        emitter.onNext(numbers)
                        emitter.onComplete()
                        return@create
                    }

                    // Break out of the loop when there is no more information
                    cursor.moveToFirst()
                    // On an empty cursor isAfterLast is already true, so the loop body never runs
                    // and the empty map is emitted.
                    while (!cursor.isAfterLast) {
                        if (cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)) == null
                            || cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER)) == null
                        ) {
                            // Advancing before `continue` is required, because this while loop has
                            // no built-in step and would otherwise stay on the same row forever.
                            cursor.moveToNext()
                            continue
                        }


                        val phoneNo: String =
                            cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER))
                        val name: String =
                            cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                        // Both values are trimmed of spaces and control characters; the same
                        // number seen again overwrites the earlier name.
                        numbers[phoneNo.trim { it <= ' ' }] = name.trim { it <= ' ' }
                        cursor.moveToNext()
                    }
                } catch (ex: Exception) {
                    // Any failure while querying or reading is passed to the subscriber as an
                    // error.
                    emitter.onError(ex)
                } finally {
                    // The finally block closes the cursor whether the loop finished or threw.
                    cursor?.close()
                }
                // This also runs after onError has been sent, when the emitter drops both
                // signals; otherwise the map is emitted and the stream completes.
                emitter.onNext(numbers)
                emitter.onComplete()
            }
        }

    }

}
