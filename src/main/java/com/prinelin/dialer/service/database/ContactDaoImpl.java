/*
 * Stores each contact as a Gson JSON blob, next to the name and favourite columns that the SQL
 * sorts and filters on, and keeps a second table of (uuid, number) rows so that a contact can be
 * found by number. Every write runs in one Room transaction and rebuilds the contact's number rows
 * through writeNumbers, so the two tables change together. Every read goes through query, which
 * parses the JSON back and drops contacts flagged as removed. LiveData readers are built on Room's
 * invalidation tracker and re-run their query on each change.
 */
package com.prinelin.dialer.service.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.common.util.MessagesUtil;
import com.google.gson.Gson;
import com.prinelin.dialer.service.database.model.Contact;
import com.prinelin.dialer.service.database.model.PhoneNumber;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * ContactDao over two tables of AppRoomDatabase: each contact as JSON keyed by its uuid (with the
 * columns the queries filter and sort on), and its phone numbers for the look-up by number. The
 * LiveData results follow writes to either table.
 */
public final class ContactDaoImpl implements ContactDao {

  static final String CONTACTS_TABLE = "contacts_table";

  static final String CONTACT_NUMBERS_TABLE = "contact_numbers_table";

  static final String CREATE_CONTACTS_TABLE = "CREATE TABLE IF NOT EXISTS `contacts_table` (`uuid` TEXT NOT NULL, `givenName` TEXT, `familyName` TEXT, `isFavorite` INTEGER NOT NULL, `contact` TEXT NOT NULL, PRIMARY KEY(`uuid`))";

  /**
   * The composite key stores a number once per contact, while the same number can still belong to
   * several contacts.
   */
  static final String CREATE_CONTACT_NUMBERS_TABLE = "CREATE TABLE IF NOT EXISTS `contact_numbers_table` (`uuid` TEXT NOT NULL, `number` TEXT NOT NULL, PRIMARY KEY(`uuid`, `number`))";

  /**
   * The tables the invalidation tracker watches for every LiveData, so a change to number rows
   * alone also refreshes the lists.
   */
  private static final String[] TABLES = {CONTACTS_TABLE, CONTACT_NUMBERS_TABLE};

  /**
   * Case-insensitive order by given name, then family name; rows with null names sort first, as
   * SQLite orders NULL lowest.
   */
  private static final String SELECT_ALL = "SELECT `contact` FROM `contacts_table` ORDER BY `givenName` COLLATE NOCASE, `familyName` COLLATE NOCASE";

  /**
   * isFavorite is stored as 0 or 1, so getFavoriteContacts binds 1.
   */
  private static final String SELECT_FAVORITES = "SELECT `contact` FROM `contacts_table` WHERE `isFavorite` = ? ORDER BY `givenName` COLLATE NOCASE, `familyName` COLLATE NOCASE";

  /**
   * When several contacts share a number, getContactByPhoneNumber takes whichever row comes first;
   * there is no ORDER BY to decide which.
   */
  private static final String SELECT_BY_NUMBER = "SELECT c.`contact` FROM `contacts_table` c JOIN `contact_numbers_table` n ON n.`uuid` = c.`uuid` WHERE n.`number` = ?";

  /**
   * REPLACE removes any row with the same uuid before inserting, so put overwrites every column,
   * including the JSON.
   */
  private static final String INSERT_CONTACT = "INSERT OR REPLACE INTO `contacts_table` (`uuid`,`givenName`,`familyName`,`isFavorite`,`contact`) VALUES (?,?,?,?,?)";

  private static final String UPDATE_CONTACT = "UPDATE `contacts_table` SET `givenName` = ?,`familyName` = ?,`isFavorite` = ?,`contact` = ? WHERE `uuid` = ?";

  /**
   * IGNORE skips a (uuid, number) pair that is already stored instead of failing the transaction.
   */
  private static final String INSERT_NUMBER = "INSERT OR IGNORE INTO `contact_numbers_table` (`uuid`,`number`) VALUES (?,?)";

  private static final String DELETE_NUMBERS = "DELETE FROM `contact_numbers_table` WHERE `uuid` = ?";

  private static final String DELETE_CONTACT = "DELETE FROM `contacts_table` WHERE `uuid` = ?";

  /**
   * Every statement and query of this DAO runs on this database.
   */
  private final RoomDatabase __db;

  /**
   * The same instance writes the contact column and reads it back in query, so both directions use
   * the same field mapping.
   */
  private final Gson gson = new Gson();

  public ContactDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public LiveData<List<Contact>> getAllContacts() {
    // false means the query runs outside a transaction; Room re-runs the lambda after every write
    // to either table.
    return __db.getInvalidationTracker().createLiveData(TABLES, false, () -> query(SELECT_ALL));
  }

  @Override
  public List<Contact> getAllContactsList() {
    // Runs the query synchronously on the calling thread and returns the already filtered list.
    __db.assertNotSuspendingTransaction();
    return query(SELECT_ALL);
  }

  /**
   * Numbers are compared in E.164 (MessagesUtil.getE164Number on both sides), so "5550101234"
   * finds a contact stored with "+15550101234"; null while no contact has the number.
   */
  @Override
  public LiveData<Contact> getContactByPhoneNumber(String number) {
    return __db.getInvalidationTracker().createLiveData(TABLES, false, () -> {
      List<Contact> contacts = query(SELECT_BY_NUMBER, MessagesUtil.getE164Number(number));
      // When nothing matches, null is posted rather than an empty result, so observers must handle
      // null.
      return contacts.isEmpty() ? null : contacts.get(0);
    });
  }

  @Override
  public LiveData<List<Contact>> getFavoriteContacts() {
    return __db.getInvalidationTracker().createLiveData(TABLES, false, () -> query(SELECT_FAVORITES, 1));
  }

  /**
   * Inserts the contacts, replacing those already stored with the same uuid.
   */
  @Override
  public void put(List<Contact> contactDataList) {
    // The whole list is one transaction: an exception on any contact rolls back every row written
    // before it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One statement is compiled for the batch and rebound for each contact; all five indexes are
      // rebound, so no value carries over from the previous contact.
      final SupportSQLiteStatement insert = __db.compileStatement(INSERT_CONTACT);
      for (Contact contact : contactDataList) {
        bindNullable(insert, 1, contact.getUuid());
        bindNullable(insert, 2, contact.getGivenName());
        bindNullable(insert, 3, contact.getFamilyName());
        // Written as 0 or 1 to match the filter in SELECT_FAVORITES.
        insert.bindLong(4, contact.isFavorite() ? 1 : 0);
        insert.bindString(5, gson.toJson(contact));
        insert.executeInsert();
        // The number rows are rewritten inside the same transaction, right after the contact row.
        writeNumbers(contact);
      }
      // Without this call, endTransaction rolls back everything written above.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites a stored contact; a contact that is not stored is left out.
   */
  @Override
  public void updateContact(Contact contact) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final SupportSQLiteStatement update = __db.compileStatement(UPDATE_CONTACT);
      bindNullable(update, 1, contact.getGivenName());
      bindNullable(update, 2, contact.getFamilyName());
      update.bindLong(3, contact.isFavorite() ? 1 : 0);
      update.bindString(4, gson.toJson(contact));
      bindNullable(update, 5, contact.getUuid());
      // executeUpdateDelete returns the number of rows changed; 0 means no stored uuid matched,
      // and then the number rows are left alone as well.
      if (update.executeUpdateDelete() > 0) {
        writeNumbers(contact);
      }
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Contact contact) {
    // Goes through the batch delete so that the contact's number rows are removed with it.
    List<String> uuids = new ArrayList<>();
    uuids.add(contact.getUuid());
    deleteContactsByUuid(uuids);
  }

  /**
   * Returns the number of contacts removed.
   */
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int deleted = __db.compileStatement("DELETE FROM `contacts_table`").executeUpdateDelete();
      // Number rows are cleared in the same transaction but are not counted in the returned value.
      __db.compileStatement("DELETE FROM `contact_numbers_table`").executeUpdateDelete();
      __db.setTransactionSuccessful();
      return deleted;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteContactsByUuid(List<String> uuid) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final SupportSQLiteStatement deleteContact = __db.compileStatement(DELETE_CONTACT);
      final SupportSQLiteStatement deleteNumbers = __db.compileStatement(DELETE_NUMBERS);
      // Each id removes its contact row and its number rows; an id with no stored row changes
      // nothing.
      for (String id : uuid) {
        bindNullable(deleteContact, 1, id);
        deleteContact.executeUpdateDelete();
        bindNullable(deleteNumbers, 1, id);
        deleteNumbers.executeUpdateDelete();
      }
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The numbers of phoneNumbers and the single number, each once, in E.164.
   */
  private void writeNumbers(Contact contact) {
    // The old rows are deleted first, so a number taken off the contact no longer finds it.
    final SupportSQLiteStatement deleteNumbers = __db.compileStatement(DELETE_NUMBERS);
    bindNullable(deleteNumbers, 1, contact.getUuid());
    deleteNumbers.executeUpdateDelete();
    // A LinkedHashSet keeps first-seen order and drops duplicates, so a number that appears in
    // phoneNumbers and again as phoneNumber is inserted once.
    Set<String> numbers = new LinkedHashSet<>();
    if (contact.getPhoneNumbers() != null) {
      for (PhoneNumber phoneNumber : contact.getPhoneNumbers()) {
        if (phoneNumber.getValue() != null) {
          numbers.add(MessagesUtil.getE164Number(phoneNumber.getValue()));
        }
      }
    }
    if (contact.getPhoneNumber() != null) {
      numbers.add(MessagesUtil.getE164Number(contact.getPhoneNumber()));
    }
    final SupportSQLiteStatement insertNumber = __db.compileStatement(INSERT_NUMBER);
    for (String number : numbers) {
      bindNullable(insertNumber, 1, contact.getUuid());
      insertNumber.bindString(2, number);
      insertNumber.executeInsert();
    }
  }

  private List<Contact> query(String sql, Object... args) {
    // args are bound in order to the ? placeholders, and rows come back in the SQL's order.
    final Cursor cursor = DBUtil.query(__db, new SimpleSQLiteQuery(sql, args), false, null);
    try {
      // getCount sizes the list for every row, but removed contacts are dropped below, so the list
      // can end up shorter.
      final List<Contact> contacts = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        Contact contact = gson.fromJson(cursor.getString(0), Contact.class);
        // Contacts flagged as removed stay in the table but are hidden from every read, including
        // the look-up by number.
        if (!contact.isRemoved()) contacts.add(contact);
      }
      return contacts;
    } finally {
      cursor.close();
    }
  }

  /**
   * SupportSQLiteStatement.bindString does not accept null, so a null value is bound as SQL NULL
   * instead.
   */
  private static void bindNullable(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }
}
