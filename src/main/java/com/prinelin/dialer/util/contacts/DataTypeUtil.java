/*
 * Translates the integer type codes stored with Android contact data rows into the app's own enum
 * types for phone numbers, email addresses, postal addresses and websites. Each static method
 * switches over the constants of one ContactsContract.CommonDataKinds kind and returns the
 * matching enum value. Any code not listed, including that kind's TYPE_CUSTOM, falls through to
 * Custom. The methods hold no state and may be called in any order.
 */
package com.prinelin.dialer.util.contacts;

import android.provider.ContactsContract;

import com.prinelin.dialer.service.database.model.EmailAddress;
import com.prinelin.dialer.service.database.model.PhoneNumber;
import com.prinelin.dialer.service.database.model.PostalAddress;
import com.prinelin.dialer.service.database.model.UrlAddress;

@SuppressWarnings({"WeakerAccess", "unused", "SameParameterValue"})
public class DataTypeUtil {
    // Phone kinds without their own case here, such as Phone.TYPE_CAR or Phone.TYPE_ASSISTANT,
    // fall to the default branch and come back as Custom, the same as a custom entry.
    public static PhoneNumber.PhoneNumberType getPhoneNumberType(int phoneAddressIntType) {
        switch (phoneAddressIntType) {
            case ContactsContract.CommonDataKinds.Phone.TYPE_MAIN:
                return PhoneNumber.PhoneNumberType.Main;
            case ContactsContract.CommonDataKinds.Phone.TYPE_OTHER_FAX:
                return PhoneNumber.PhoneNumberType.OtherFax;
            case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                return PhoneNumber.PhoneNumberType.Home;
            case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                return PhoneNumber.PhoneNumberType.Mobile;
            case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                return PhoneNumber.PhoneNumberType.Work;
            case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK:
                return PhoneNumber.PhoneNumberType.WorkFax;
            case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME:
                return PhoneNumber.PhoneNumberType.HomeFax;
            case ContactsContract.CommonDataKinds.Phone.TYPE_PAGER:
                return PhoneNumber.PhoneNumberType.Pager;
            case ContactsContract.CommonDataKinds.Phone.TYPE_OTHER:
                return PhoneNumber.PhoneNumberType.Other;
            // TYPE_CUSTOM shares the default branch, so Custom also covers unknown or out-of-range
            // codes; for example getPhoneNumberType(-1) returns Custom rather than throwing.
            case ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM:
            default:
                return PhoneNumber.PhoneNumberType.Custom;
        }
    }

    // The code must come from an Email row: the data kinds reuse the same small integers for
    // different meanings, so Phone.TYPE_MOBILE passed here matches Email.TYPE_WORK and yields
    // Work.
    public static EmailAddress.EmailAddressType getEmailAddressType(int emailAddressIntType) {
        switch (emailAddressIntType) {
            case ContactsContract.CommonDataKinds.Email.TYPE_HOME:
                return EmailAddress.EmailAddressType.Home;
            case ContactsContract.CommonDataKinds.Email.TYPE_WORK:
                return EmailAddress.EmailAddressType.Work;
            case ContactsContract.CommonDataKinds.Email.TYPE_OTHER:
                return EmailAddress.EmailAddressType.Other;
            case ContactsContract.CommonDataKinds.Email.TYPE_MOBILE:
                return EmailAddress.EmailAddressType.Mobile;
            case ContactsContract.CommonDataKinds.Email.TYPE_CUSTOM:
            default:
                return EmailAddress.EmailAddressType.Custom;
        }
    }

    // Only Other, Home and Work have their own cases; any other code, custom or not, becomes
    // Custom.
    public static PostalAddress.PostalAddressType getPostalAddressType(int postalAddressIntType) {
        //noinspection SwitchIntDef
        switch (postalAddressIntType) {
            case ContactsContract.CommonDataKinds.StructuredPostal.TYPE_OTHER:
                return PostalAddress.PostalAddressType.Other;
            case ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME:
                return PostalAddress.PostalAddressType.Home;
            case ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK:
                return PostalAddress.PostalAddressType.Work;
            case ContactsContract.CommonDataKinds.StructuredPostal.TYPE_CUSTOM:
            default:
                return PostalAddress.PostalAddressType.Custom;
        }
    }

    // The seven named Website kinds each map to their own value, e.g. Website.TYPE_HOMEPAGE yields
    // HomePage and Website.TYPE_FTP yields Ftp; every other code becomes Custom.
    public static UrlAddress.UrlAddressType getUrlAddressType(int urlAddressIntType) {
        //noinspection SwitchIntDef
        switch (urlAddressIntType) {
            case ContactsContract.CommonDataKinds.Website.TYPE_WORK:
                return UrlAddress.UrlAddressType.Work;
            case ContactsContract.CommonDataKinds.Website.TYPE_HOME:
                return UrlAddress.UrlAddressType.Home;
            case ContactsContract.CommonDataKinds.Website.TYPE_OTHER:
                return UrlAddress.UrlAddressType.Other;
            case ContactsContract.CommonDataKinds.Website.TYPE_BLOG:
                return UrlAddress.UrlAddressType.Blog;
            case ContactsContract.CommonDataKinds.Website.TYPE_FTP:
                return UrlAddress.UrlAddressType.Ftp;
            case ContactsContract.CommonDataKinds.Website.TYPE_PROFILE:
                return UrlAddress.UrlAddressType.Profile;
            case ContactsContract.CommonDataKinds.Website.TYPE_HOMEPAGE:
                return UrlAddress.UrlAddressType.HomePage;
            case ContactsContract.CommonDataKinds.Website.TYPE_CUSTOM:
            default:
                return UrlAddress.UrlAddressType.Custom;
        }
    }
}
