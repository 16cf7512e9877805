/*
 * Represents a phone number with an optional name, id, type and photo, built by one of three
 * constructors depending on how much is known. Identity is the name and number pair. equals
 * compares those two fields, hashCode hashes "name number", and compareTo orders by that same
 * string ignoring case. As a result, id, type and photo never affect equality or sorting. Only the
 * name can change after construction.
 */
package com.prinelin.dialer.service.model;

public class PhoneContact implements Comparable {
    private String id;
    private String name;
    private String number;
    private final String photo;
    private final String numberType;

    public PhoneContact(String number) {
        this.number = number;
        this.photo = null;
        this.numberType = null;
    }

    public PhoneContact(String number, String name) {
        this.number = number;
        this.name = name;
        this.photo = null;
        this.numberType = null;
    }

    public PhoneContact(String id, String name, String number, String type, String photo) {
        this.id = id;
        this.name = name;
        this.number = number;
        this.numberType = type;
        this.photo = photo;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameNumber() {
        // A null name becomes the text "null", e.g. "null 555". hashCode and compareTo rely on
        // this string.
        return getName() + " " + getNumber();
    }

    public String getPhoto() {
        return photo;
    }

    public String getNumberType() {
        return numberType;
    }

    @Override
    public String toString() {
        return getId() + ": " + getName() + ", " + getNumber();
    }

    @Override
    public int hashCode() {
        // Equal contacts share name and number, so they build the same string and get the same
        // hash.
        return getNameNumber().hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PhoneContact that = (PhoneContact) o;

        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        return number != null ? number.equals(that.number) : that.number == null;
    }

    @Override
    public int compareTo(Object another) {
        // The argument must be a PhoneContact, or the cast throws ClassCastException. Example:
        // "alice 1" sorts before "Bob 2" because case is ignored.
        return this.getNameNumber().compareToIgnoreCase(((PhoneContact)another).getNameNumber());
    }
}
