/*
 * Declares contact lookups that return a Cursor of contacts, a phone number for a lookup key, and
 * organization details for an E.164 number. OrganizationInfo is an immutable pair of company name
 * and title, compared by value.
 */
package com.prinelin.dialer.service.contacts;

import android.database.Cursor;

public interface ContactLoader {
    Cursor getContacts();

    String getPhoneNumberByLookupKey(String lookupKey);

    OrganizationInfo getOrganizationInfo(String e164PhoneNumber);

    class OrganizationInfo {

        /**
         * This is a shared instance. Because equals compares fields, any OrganizationInfo built
         * with the same two strings is equal to it.
         */
        public static final OrganizationInfo DEFAULT = new OrganizationInfo("","");

        public final String companyName;
        public final String title;

        public OrganizationInfo(String companyName, String title){
            this.companyName = companyName;
            this.title = title;
        }

        public String getCompanyName() {
            return companyName;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Using getClass() rather than instanceof means a subclass instance never equals a
            // plain OrganizationInfo. Objects.equals lets a null field match a null field.
            if (o == null || getClass() != o.getClass()) return false;
            OrganizationInfo that = (OrganizationInfo) o;
            return java.util.Objects.equals(companyName, that.companyName) &&
                    java.util.Objects.equals(title, that.title);
        }

        @Override
        public int hashCode() {
            // This hashes the same two fields that equals compares, so equal objects share a hash
            // code.
            return java.util.Objects.hash(companyName, title);
        }
    }
}
