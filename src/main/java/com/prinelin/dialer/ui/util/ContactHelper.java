/*
 * Resolves phone numbers to contact names, phone-type labels and yes/no existence answers, and
 * builds the intents for adding or editing a contact. Lookups use the app's ContactRepository, the
 * Android contacts provider through PhoneLookup, or both in that order. The observe methods wrap
 * these lookups in RxJava 1 observables, and most of them re-run the lookup on the computation
 * scheduler each time a boolean toggle emits. The repository and PhoneHelper fields are filled in
 * the constructor, and every lookup method reads them.
 */
package com.prinelin.dialer.ui.util;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.prinelin.dialer.di.AppComponent;
import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.service.database.model.Contact;
import com.prinelin.dialer.service.database.model.PhoneNumber;
import com.prinelin.dialer.util.StringUtils;

import io.techery.presenta.mortar.DaggerService;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ContactHelper {
    public static final int EDIT_CONTACT = 13412;
    private final Application application;
    private final ContentResolver contentResolver;

    @Inject
    ContactRepository contactRepository;
    @Inject
    PhoneHelper phoneHelper;

    public ContactHelper(Application application) {
        this.application = application;
        this.contentResolver = application.getContentResolver();

        // Fetched from the Dagger component that DaggerService holds for the application, and used
        // only below as the fallback source of PhoneHelper.
        AppComponent applicationComponent = DaggerService.getDaggerComponent(application);

        // The @Inject fields are still null inside the constructor, because field injection can
        // run only after the object exists, so both fallbacks run on each construction.
        if (contactRepository == null) {
            contactRepository = com.prinelin.dialer.service.contacts.ContactHelper.INSTANCE.getContactRepository();
        }
        if (phoneHelper == null) {
            phoneHelper = applicationComponent.providePhoneHelper();
        }

        // Indexes each number of each contact that has numbers, keyed by its raw value, so a
        // number shared by two contacts maps to the later one. contactHashMap is already non-null
        // here because instance field initializers run before the constructor body.
        List<Contact> contactList = contactRepository.getGHContactList();
        for(Contact contact : contactList) {
            if(contact.getHasPhoneNumbers()) {
                List<PhoneNumber> numberList = contact.getPhoneNumbers();
                for(PhoneNumber number : numberList) {
                    contactHashMap.put(number.getValue(), contact);
                }
            }
        }
    }

    private static String[] CONTACT_NAME_PROJECTION = new String[] {
        ContactsContract.PhoneLookup.DISPLAY_NAME,
        ContactsContract.CommonDataKinds.Phone._ID
    };

    private HashMap<String, Contact> contactHashMap = new HashMap<>();

    /**
     * Uses the multi-number reader when the contact photo is shown, and otherwise the single-name
     * lookup that falls back to the device contacts provider.
     */
    public Observable<String> observeName(String formattedDigits, Observable<Boolean> showContacts, boolean showContactPhoto) {
        return showContactPhoto ? observeContactNames(formattedDigits, showContacts) : observeContactName(formattedDigits, showContacts);
    }

    public Observable<String> observeContactName(String phoneNumber, Observable<Boolean> toggle) {
        if (StringUtils.isEmpty(phoneNumber)) {
            return Observable.empty();
        }

        // Each toggle emission is handled on the computation scheduler: true runs getContactName,
        // and false emits the seeded empty string, so hiding contacts clears the shown name.
        return toggle
                .observeOn(Schedulers.computation())
                .flatMap(isNeedDisplay -> Observable.just("")
                        .flatMap(name -> isNeedDisplay ? Observable.fromCallable(() -> getContactName(phoneNumber))
                                : Observable.just(name)));
    }

    /**
     * Repository-only lookup, run once per subscription on the computation scheduler, that emits
     * an empty string when no contact matches.
     */
    public Observable<String> observeGHContactName(String phoneNumber) {
        if (StringUtils.isEmpty(phoneNumber)) {
            return Observable.empty();
        }

        return Observable.fromCallable(() -> {
            Contact contact = contactRepository.getContactByPhone(phoneNumber);
            if(contact == null) {
                return "";
            }
            return contact.getContactFullName();
        }).subscribeOn(Schedulers.computation());
    }

    /**
     * Like observeContactName, but a true toggle runs readContacts, so a comma-separated list of
     * numbers yields one joined string, and a NumberParseException from it reaches subscribers as
     * onError.
     */
    public Observable<String> observeContactNames(String phoneNumber, Observable<Boolean> toggle) {
        if (StringUtils.isEmpty(phoneNumber)) {
            return Observable.empty();
        }

        return toggle
                .observeOn(Schedulers.computation())
                .flatMap(isNeedDisplay -> Observable.just("")
                        .flatMap(name -> {
                            return Observable.fromCallable(() -> isNeedDisplay ? readContacts(phoneNumber) : "");
                        }));
    }

    public Observable<String> observeGHContactNames(String phoneNumber, Observable<Boolean> toggle) {
        if (StringUtils.isEmpty(phoneNumber)) {
            return Observable.empty();
        }

        return toggle
                .observeOn(Schedulers.computation())
                .flatMap(isNeedDisplay -> Observable.just("")
                        .flatMap(name -> Observable.fromCallable(() -> isNeedDisplay ? readContacts(phoneNumber) : "")));
    }

    /**
     * Replaces each comma-separated number with its repository contact's full name or, failing
     * that, with the number parsed using US as the default region and printed in national format,
     * then joins the parts with ", ". For "a,b" where only a matches, the result is a's name, ",
     * ", then b's national form and one trailing space, since only the last comma is deleted.
     */
    public String readContacts(String phone) throws NumberParseException {
        PhoneNumberUtil pnu = PhoneNumberUtil.getInstance();

        String[] phoneNumbers = phone.split(",");
        StringBuilder sb = new StringBuilder();
        for(String phoneNumber : phoneNumbers) {
            Contact contact = contactRepository.getContactByPhone(phoneNumber);
            // Trimming makes a contact whose full name is blank fall back to the formatted number.
            if(contact == null || StringUtils.isEmpty(contact.getContactFullName().trim())) {
                Phonenumber.PhoneNumber n = pnu.parse(phoneNumber, "US");
                sb.append(pnu.format(n, PhoneNumberUtil.PhoneNumberFormat.NATIONAL));
                sb.append(", ");
            } else {
                sb.append(contact.getContactFullName());
                sb.append(", ");
            }
        }
        // Every part ends with ", ", so the last comma is always the final separator even when a
        // name itself contains commas.
        sb.deleteCharAt(sb.lastIndexOf(","));
        return sb.toString();
    }

    /**
     * Tries the repository first and the device contacts provider second, and returns the trimmed
     * display name from the first provider row, or null when neither source has a name or the
     * query throws.
     */
    @SuppressLint("Range")
    public String getContactName(String phoneNumber) {
        // The repository lookup runs on a one-shot single-thread executor while this thread waits
        // in get(). shutdown() lets that thread end after its one task, and an interrupt or a
        // lookup exception counts as no match.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<Contact> contact = executor.submit(() -> contactRepository.getContactByPhone(phoneNumber));
        executor.shutdown();
        Contact localContact = null;
        try {
            localContact = contact.get();
        } catch (InterruptedException | ExecutionException e) {
        }

        if(localContact != null && !StringUtils.isEmpty(localContact.getContactFullName())) {
            return localContact.getContactFullName();
        }

        Uri contactUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));

        Cursor cursor = null;
        try {
            cursor = contentResolver.query(contactUri, CONTACT_NAME_PROJECTION, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME)).trim();
            }
        } catch (Exception ignored) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Returns the label for the number's phone type from the first PhoneLookup row, or null when
     * nothing matches or the query throws.
     */
    @SuppressLint("Range")
    public String getPhoneTypeFromNumber(String phoneNumber) {
        String[] projection = new String[] {
                ContactsContract.PhoneLookup.TYPE,
                ContactsContract.PhoneLookup.LABEL,
                ContactsContract.PhoneLookup._ID
        };

        Cursor cursor = null;
        String typeLabel = null;
        try {
            Uri contactUri = Uri.withAppendedPath(
                    ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
            cursor = contentResolver.query(contactUri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int typeInt = cursor.getInt(cursor.getColumnIndex(ContactsContract.PhoneLookup.TYPE));
                // Type 0 is Phone.TYPE_CUSTOM, whose user-entered text lives in the LABEL column.
                if(typeInt == 0) {
                    typeLabel = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.LABEL));
                } else {
                    // For built-in types this gives the platform's localized type name; the empty
                    // string is only the label used for custom types.
                    CharSequence typeLabelChar = ContactsContract.CommonDataKinds.Phone.getTypeLabel(
                            application.getResources(),
                            typeInt,
                            "");
                    typeLabel = typeLabelChar.toString();
                }
            }
        } catch (Exception ignored) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return typeLabel;
    }

    public Intent getEditContactIntent(Uri contactUri) {
        return new Intent(Intent.ACTION_EDIT)
                .setDataAndType(contactUri, ContactsContract.Contacts.CONTENT_ITEM_TYPE);
    }

    /**
     * Opens the contact editor on a new raw contact with the number prefilled and its type set to
     * work.
     */
    public Intent getNewContactIntent(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_INSERT);
        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber)
                .putExtra(ContactsContract.Intents.Insert.PHONE_TYPE,
                        ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
        return intent;
    }

    public Intent getModifyContactIntent(Uri contactUri, String phoneNumber) {
        // A null URI means there is no existing contact, so the insert intent is used; otherwise
        // the edit intent is used.
        Intent intent = contactUri == null ? getNewContactIntent(phoneNumber) : getEditContactIntent(contactUri);
        intent.putExtra("finishActivityOnSaveCompleted", true);
        return intent;
    }

    /**
     * Lazy check run per subscription on the computation scheduler. A repository match emits true,
     * otherwise the existence of a provider PhoneLookup row decides, and any exception becomes
     * onError.
     */
    public Observable<Boolean> hasContactDeprecated(final String number) {
        return Observable.create((Subscriber<? super Boolean> subscriber) -> {
            if (subscriber.isUnsubscribed()) {
                return;
            }
            Cursor cursor = null;
            try {
                Contact contact = contactRepository.getContactByPhone(number);
                if(contact != null) {
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                    return;
                }
                Uri contactUri =
                        Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
                cursor = contentResolver.query(contactUri, null, null, null, null);
                if (cursor != null) {
                    subscriber.onNext(cursor.moveToFirst());
                    subscriber.onCompleted();
                } else {
                    subscriber.onNext(false);
                }
            } catch (Exception e) {
                subscriber.onError(e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }).subscribeOn(Schedulers.computation());
    }

    /**
     * Strips spaces, so "+1 555 0100" becomes "+15550100", and queries the repository right away
     * while the caller blocks. The observable only replays a value fixed at call time, and an
     * interrupt or a lookup failure yields false.
     */
    public Observable<Boolean> hasContact(final String numberIn) {
        String number = numberIn.replace(" ", "");
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<Contact> contact = executor.submit(() -> contactRepository.getContactByPhone(number));
        executor.shutdown();
        Contact localContact = null;
        try {
            localContact = contact.get();
        } catch (InterruptedException | ExecutionException e) {
        }
        return Observable.just(localContact != null);
    }

    /**
     * Same space stripping and repository check as hasContact, but run directly on the calling
     * thread.
     */
    public Observable<Boolean> isPhoneNumberInContactList(String phoneNumberIn) {
        String phoneNumber = phoneNumberIn.replace(" ", "");
        Contact contact = contactRepository.getContactByPhone(phoneNumber);
        return Observable.just(contact != null);
    }

    /**
     * Normalizes the number to E.164 through PhoneHelper and looks that key up in the repository's
     * contact map at call time. Emits the contact's full name, or the number as PhoneHelper
     * formats it when there is no match.
     */
    public Observable<String> observeContactNameFromPhoneNumber(String phoneNumber) {
        String e164Number = phoneHelper.getE164Number(phoneNumber);
        Contact contact = contactRepository.getGHContactHashMap().get(e164Number);
        if(contact != null) {
            return Observable.just(contact.getContactFullName());
        } else {
            return Observable.just(phoneHelper.formatNumber(phoneNumber));
        }
    }

    public Boolean doesContactExist(String phoneNumber) {
        String e164Number = phoneHelper.getE164Number(phoneNumber);
        Contact contact = contactRepository.getGHContactHashMap().get(e164Number);
        return contact != null;
    }
}
