/*
 * Favorite entry identified by an Android lookup key or by a number, with loose equality for
 * matching favorites. equals treats matching lookup keys as equal and otherwise compares digits
 * only: extensions match only other extensions exactly, and full numbers match when one digit
 * string contains the other.
 */
package com.prinelin.dialer.ui.util;

public class Favorite {
    private String name;
    private String number;
    private long createTime;
    private String androidLookupKey;

    public String getAndroidLookupKey() {
        return this.androidLookupKey;
    }

    public void setAndroidLookupKey(String lookupKey) {
        this.androidLookupKey = lookupKey;
    }
    /**
     * A lookup-key favorite starts with no name or number and with a creation time of now.
     */
    public Favorite(String lookupKey) {
        this.androidLookupKey = lookupKey;
        this.createTime = generateCreateTime();
    }

    public Favorite(String name, String number, long createTime) {
        this.name = name;
        this.number = number;
        this.createTime = createTime;
    }

    public String getNumber() {
        return this.number;
    }

    public String getName() {
        return this.name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Long getCreateTime() {
        return this.createTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Favorite favorite = (Favorite) o;
        // Two null lookup keys never match here, so such favorites fall through to the number
        // comparison.
        if(androidLookupKey != null && favorite.androidLookupKey != null
                && androidLookupKey.equals(favorite.androidLookupKey)) {
            return true;
        } else if (number == null) {
            return false;
        } else if (favorite.number == null) {
            return false;
        }

        String phone1 = number.replaceAll("[^\\d]", "");
        String phone2 = favorite.number.replaceAll("[^\\d]", "");

        if(favorite.isExtension() && isExtension()) {
            return phone1.equals(phone2);
        } else if(favorite.isExtension() || isExtension()) {
            return false;
        }

        // For example, "555-0100" and "+1 555 0100" reduce to "5550100" and "15550100", and the
        // second contains the first, so they are equal.
        if(phone1.contains(phone2) || phone2.contains(phone1)) {
            return true;
        }
        return false;
    }

    /**
     * Returns a constant, since favorites that compare equal by lookup key or digit
     * containment share no field value that could be hashed consistently.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    public long generateCreateTime() {
        return System.currentTimeMillis();
    }

    @Override
    public String toString() {
        return "Favorite{" +
                ", name='" + name + '\'' +
                ", number='" + number + '\'' +
                '}';
    }

    /**
     * Numbers with at most three digits count as extensions. number must be non-null, and equals
     * checks this before calling here.
     */
    public boolean isExtension() {
        String phoneNumber = number.replaceAll("[^\\d]", "");
        return phoneNumber.length() <= 3;
    }
}
