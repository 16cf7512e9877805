/*
 * Hands out contact picker data providers and modifiers, each built over the given
 * ContentResolver; every call returns a new instance rather than sharing one.
 */
package com.prinelin.dialer.service.contacts;

import android.content.ContentResolver;

public class ContactLoaderFactory {

    public static ContactPickerDataProvider getContactPickerDataProviderInstance(ContentResolver contentResolver)
    {
        return new ContactPickerDataProvider(contentResolver);
    }

    public static ContactPickerDataModifier getContactPickerDataModifierInstance(ContentResolver contentResolver)
    {
        return new ContactPickerDataModifier(contentResolver);
    }

}
