package com.prinelin.dialer.service.database.model;

import java.util.ArrayList;

/**
 * The contacts of a contact-sync fetch (a JSON array of contacts).
 */
public class ContactList extends ArrayList<Contact> {
}
