/*
 * Stores and reads APIMessage records in the SQLite table inbox_table through Room, mapping 22
 * message properties to 22 columns. The constructor builds four reusable statement holders: an
 * insertion adapter and an update adapter that bind an APIMessage field by field, and two shared
 * DELETE statements. Write methods return Completables whose work runs only when subscribed, each
 * inside its own transaction that commits only if the statement finishes without throwing. Read
 * methods return Observables that run a query on subscription and run it again whenever Room
 * records a change to inbox_table, turning each cursor row back into an APIMessage through
 * RoomConverter.
 */
package com.prinelin.dialer.service.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.common.entities.APIMessage;
import com.common.entities.APIMessageFolderType;
import com.common.entities.APIMessageStatusType;
import com.common.entities.APIMessageTypeType;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Implements InboxMessageDao on top of one RoomDatabase. Every statement holder in the fields
 * below is created once in the constructor and reused by each call, so the instance keeps no
 * per-call state beyond what those holders manage.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InboxMessageDao_Impl implements InboxMessageDao {
  // Database that every statement and query in this class runs against; its beginTransaction and
  // endTransaction pairs bracket each write.
  public final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and the logic that binds an APIMessage into it; add()
  // and addAll() both use it.
  public final EntityInsertionAdapter __insertionAdapterOfAPIMessage;

  // Holds the UPDATE OR REPLACE statement and its binding; update() is its only user.
  public final EntityDeletionOrUpdateAdapter __updateAdapterOfAPIMessage;

  // DELETE for a single id, reused across delete() calls through acquire and release instead of
  // being prepared again each time.
  public final SharedSQLiteStatement __preparedStmtOfDelete;

  // DELETE for the whole table, reused across clear() calls the same way.
  public final SharedSQLiteStatement __preparedStmtOfClear;

  // Only builds the statement holders; no SQL runs here, because each holder supplies its text
  // through createQuery and is prepared when it is first used.
  public InboxMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion holder: each insert takes the shared statement, calls bind() below for one message
    // and executes it.
    this.__insertionAdapterOfAPIMessage = new EntityInsertionAdapter<APIMessage>(__db) {
      @Override
      public String createQuery() {
        // Twenty-two columns and twenty-two placeholders, in the same order as the bind positions
        // below. OR REPLACE means that on a primary-key or unique-constraint conflict SQLite
        // deletes the existing row and inserts this one instead of failing.
        return "INSERT OR REPLACE INTO `inbox_table` (`id`,`extensionId`,`vpsId`,`messageStatus`,`messageType`,`messageFolder`,`dateTimeReceived`,`extensionNumber`,`extensionName`,`callerId`,`note`,`isConfidential`,`isUrgent`,`destinationNumber`,`lengthInPages`,`lengthInSeconds`,`machineTranscription`,`humanTranscription`,`callerIdNamePretty`,`callerIdCNAM`,`pendingTranscription`,`startPendingTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, APIMessage value) {
        // Column 1: the UUID is turned into text by RoomConverter. Whenever the converter yields
        // null, the column is written as SQL NULL rather than passed to bindString.
        final String _tmp = RoomConverter.fromUUIDToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1 = RoomConverter.fromUUIDToString(value.getExtensionId());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        final String _tmp_2 = RoomConverter.fromUUIDToString(value.getVpsId());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
        // The three enum columns are stored as integers obtained from RoomConverter; the
        // converter's value is bound as it comes, with no null branch here.
        stmt.bindLong(4, RoomConverter.fromAPIMessageStatusTypeToInt(value.getMessageStatus()));
        stmt.bindLong(5, RoomConverter.fromAPIMessageTypeTypeToInt(value.getMessageType()));
        stmt.bindLong(6, RoomConverter.fromAPIMessageFolderTypeToInt(value.getMessageFolder()));
        // dateTimeReceived is stored as a long: the converter's result goes through bindLong, and
        // the read methods turn that long back into a Date through fromStringToDate.
        stmt.bindLong(7, RoomConverter.fromDateToString(value.getDateTimeReceived()));
        // Each nullable String column follows the same rule: a null property is written as SQL
        // NULL, any other value as text. The read methods mirror this with isNull checks.
        if (value.getExtensionNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getExtensionNumber());
        }
        if (value.getExtensionName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExtensionName());
        }
        if (value.getCallerId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCallerId());
        }
        if (value.getNote() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNote());
        }
        final int _tmp_3;
        // Flags are written as integers, 1 for true and 0 for false; the read methods treat any
        // non-zero value as true.
        _tmp_3 = value.isConfidential() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isUrgent() ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        if (value.getDestinationNumber() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDestinationNumber());
        }
        // Page and second counts are primitive ints, bound directly as longs with no null case;
        // for example, 45 seconds is stored as 45.
        stmt.bindLong(15, value.getLengthInPages());
        stmt.bindLong(16, value.getLengthInSeconds());
        if (value.getMachineTranscription() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMachineTranscription());
        }
        if (value.getHumanTranscription() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getHumanTranscription());
        }
        if (value.getCallerIdNamePretty() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCallerIdNamePretty());
        }
        if (value.getCallerIdCNAM() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCallerIdCNAM());
        }
        final int _tmp_5;
        // pendingTranscription uses the same 1 and 0 encoding, and startPendingTime, a primitive
        // long, is bound unchanged in position 22, the last one.
        _tmp_5 = value.isPendingTranscription() ? 1 : 0;
        stmt.bindLong(21, _tmp_5);
        stmt.bindLong(22, value.getStartPendingTime());
      }
    };
    // Update holder: handle() binds one message and runs the UPDATE, matching the row by that
    // message's own id.
    this.__updateAdapterOfAPIMessage = new EntityDeletionOrUpdateAdapter<APIMessage>(__db) {
      @Override
      public String createQuery() {
        // Twenty-three placeholders: 22 SET values in the same column order as the insert, plus
        // the id in the WHERE clause. With OR REPLACE, if the new values collide with a unique
        // constraint held by another row, SQLite deletes that row so the update can go ahead. If
        // no row has the given id, nothing changes and no error is raised.
        return "UPDATE OR REPLACE `inbox_table` SET `id` = ?,`extensionId` = ?,`vpsId` = ?,`messageStatus` = ?,`messageType` = ?,`messageFolder` = ?,`dateTimeReceived` = ?,`extensionNumber` = ?,`extensionName` = ?,`callerId` = ?,`note` = ?,`isConfidential` = ?,`isUrgent` = ?,`destinationNumber` = ?,`lengthInPages` = ?,`lengthInSeconds` = ?,`machineTranscription` = ?,`humanTranscription` = ?,`callerIdNamePretty` = ?,`callerIdCNAM` = ?,`pendingTranscription` = ?,`startPendingTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, APIMessage value) {
        // Positions 1 to 22 are bound exactly as in the insertion adapter, so a change to the
        // column list has to be made in both bind methods and both SQL strings together.
        final String _tmp = RoomConverter.fromUUIDToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1 = RoomConverter.fromUUIDToString(value.getExtensionId());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        final String _tmp_2 = RoomConverter.fromUUIDToString(value.getVpsId());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
        stmt.bindLong(4, RoomConverter.fromAPIMessageStatusTypeToInt(value.getMessageStatus()));
        stmt.bindLong(5, RoomConverter.fromAPIMessageTypeTypeToInt(value.getMessageType()));
        stmt.bindLong(6, RoomConverter.fromAPIMessageFolderTypeToInt(value.getMessageFolder()));
        stmt.bindLong(7, RoomConverter.fromDateToString(value.getDateTimeReceived()));
        if (value.getExtensionNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getExtensionNumber());
        }
        if (value.getExtensionName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExtensionName());
        }
        if (value.getCallerId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCallerId());
        }
        if (value.getNote() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNote());
        }
        final int _tmp_3;
        _tmp_3 = value.isConfidential() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isUrgent() ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        if (value.getDestinationNumber() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDestinationNumber());
        }
        stmt.bindLong(15, value.getLengthInPages());
        stmt.bindLong(16, value.getLengthInSeconds());
        if (value.getMachineTranscription() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMachineTranscription());
        }
        if (value.getHumanTranscription() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getHumanTranscription());
        }
        if (value.getCallerIdNamePretty() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCallerIdNamePretty());
        }
        if (value.getCallerIdCNAM() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCallerIdCNAM());
        }
        final int _tmp_5;
        _tmp_5 = value.isPendingTranscription() ? 1 : 0;
        stmt.bindLong(21, _tmp_5);
        stmt.bindLong(22, value.getStartPendingTime());
        // Position 23 feeds the WHERE clause from the same getId() as position 1, so an update
        // never moves a row to a new id. If the id converts to null, the clause becomes id = NULL,
        // which SQL never treats as true, so no row is updated.
        final String _tmp_6 = RoomConverter.fromUUIDToString(value.getId());
        if (_tmp_6 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_6);
        }
      }
    };
    // Shared DELETE-by-id statement; it is acquired, bound and released around each delete() call.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM inbox_table WHERE id == ?";
        return _query;
      }
    };
    // Shared statement that removes every row of inbox_table; it has no parameters to bind.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM inbox_table";
        return _query;
      }
    };
  }

  // Inserts one message. Nothing touches the database until the returned Completable is
  // subscribed, and each subscription runs the insert again, with any conflict resolved by the OR
  // REPLACE rule of the insert SQL.
  @Override
  public Completable add(final APIMessage messageData) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction is opened inside the callable, so it runs on whatever thread subscribes
        // and not on the thread that called add().
        __db.beginTransaction();
        try {
          // Binds the message into the 22 placeholders and executes the INSERT. If this throws,
          // setTransactionSuccessful is skipped and the finally block ends the transaction without
          // committing.
          __insertionAdapterOfAPIMessage.insert(messageData);
          // Marks the work for commit. It must come after the insert and before endTransaction,
          // otherwise the insert is rolled back.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // Runs on every path: it commits if the transaction was marked successful and rolls back
          // otherwise, so a failed insert leaves the table unchanged and the Completable reports
          // the error.
          __db.endTransaction();
        }
      }
    });
  }

  // Inserts a whole list in one transaction, so either every element is written or, if any bind or
  // insert throws, none is. An empty list commits without changing anything.
  @Override
  public Completable addAll(final List list) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter walks the list, binding and executing the same INSERT OR REPLACE once per
          // element; an element that conflicts with an earlier one replaces it under the OR
          // REPLACE rule.
          __insertionAdapterOfAPIMessage.insert(list);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Rewrites a stored row from all of the message's fields. Like the other writes, it waits until
  // subscription and runs in its own transaction.
  @Override
  public Completable update(final APIMessage message) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the UPDATE for this one message. The affected-row count it returns is not used,
          // so updating a message that is not stored still completes normally.
          __updateAdapterOfAPIMessage.handle(message);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Removes the row whose id matches, converting the UUID with the same RoomConverter method the
  // writes use, so the bound text compares equal to what was stored.
  @Override
  public Completable delete(final UUID id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Takes the shared statement for this call; it must be handed back in the finally block
        // below, or the holder cannot reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        // A null UUID, or one the converter maps to null, is bound as NULL. Since id == NULL is
        // never true in SQL, the delete then removes nothing and still completes.
        final String _tmp = RoomConverter.fromUUIDToString(id);
        if (_tmp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, _tmp);
        }
        // Binding happens before the transaction starts; only the execution of the DELETE needs to
        // be inside it.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Released after the transaction ends, on success or failure, so the next delete() can
          // take the same prepared statement.
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    });
  }

  // Empties inbox_table in one transaction, deferred until subscription. Open observe streams on
  // the table then query again and see empty results.
  @Override
  public Completable clear() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          // With no WHERE clause every row is deleted; on an already empty table this affects zero
          // rows and still succeeds.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClear.release(_stmt);
        }
      }
    });
  }

  // Streams all messages whose messageFolder column is 0, as a fresh List each time inbox_table
  // changes.
  @Override
  public Observable observeAll() {
    // Only the messageFolder filter applies. There is no ORDER BY, so the order of the list is
    // whatever SQLite returns.
    final String _sql = "SELECT * FROM inbox_table WHERE messageFolder = 0";
    // The query object is taken from Room's pool once, when the Observable is built, and reused
    // for every run of the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable runs on subscription and again after each write Room records against
    // inbox_table, including writes made through this class. The false argument means the read is
    // not wrapped in a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"inbox_table"}, new Callable<List<APIMessage>>() {
      @Override
      public List<APIMessage> call() throws Exception {
        // Runs the SELECT and returns a cursor over the matching rows; the finally block below
        // closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run rather than assumed from SELECT *,
          // so the column order in the table does not matter. A missing column makes
          // getColumnIndexOrThrow throw, and that error fails the stream.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extensionId");
          final int _cursorIndexOfVpsId = CursorUtil.getColumnIndexOrThrow(_cursor, "vpsId");
          final int _cursorIndexOfMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "messageStatus");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfMessageFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "messageFolder");
          final int _cursorIndexOfDateTimeReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeReceived");
          final int _cursorIndexOfExtensionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "extensionNumber");
          final int _cursorIndexOfExtensionName = CursorUtil.getColumnIndexOrThrow(_cursor, "extensionName");
          final int _cursorIndexOfCallerId = CursorUtil.getColumnIndexOrThrow(_cursor, "callerId");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfIsConfidential = CursorUtil.getColumnIndexOrThrow(_cursor, "isConfidential");
          final int _cursorIndexOfIsUrgent = CursorUtil.getColumnIndexOrThrow(_cursor, "isUrgent");
          final int _cursorIndexOfDestinationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationNumber");
          final int _cursorIndexOfLengthInPages = CursorUtil.getColumnIndexOrThrow(_cursor, "lengthInPages");
          final int _cursorIndexOfLengthInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "lengthInSeconds");
          final int _cursorIndexOfMachineTranscription = CursorUtil.getColumnIndexOrThrow(_cursor, "machineTranscription");
          final int _cursorIndexOfHumanTranscription = CursorUtil.getColumnIndexOrThrow(_cursor, "humanTranscription");
          final int _cursorIndexOfCallerIdNamePretty = CursorUtil.getColumnIndexOrThrow(_cursor, "callerIdNamePretty");
          final int _cursorIndexOfCallerIdCNAM = CursorUtil.getColumnIndexOrThrow(_cursor, "callerIdCNAM");
          final int _cursorIndexOfIsPendingTranscription = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingTranscription");
          final int _cursorIndexOfStartPendingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startPendingTime");
          // The list is sized from the row count so it does not need to grow while filling. With
          // no matching rows the result is an empty list, not null.
          final List<APIMessage> _result = new ArrayList<APIMessage>(_cursor.getCount());
          // Each pass builds one new APIMessage from the current row and sets all 22 properties
          // through their setters.
          while(_cursor.moveToNext()) {
            final APIMessage _item;
            _item = new APIMessage();
            final UUID _tmpId;
            final String _tmp;
            // id is read as text, or as null for SQL NULL, and only then converted to a UUID, so
            // the converter receives null for a missing id.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfId);
            }
            _tmpId = RoomConverter.fromStringToUUID(_tmp);
            _item.setId(_tmpId);
            final UUID _tmpExtensionId;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfExtensionId)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfExtensionId);
            }
            _tmpExtensionId = RoomConverter.fromStringToUUID(_tmp_1);
            _item.setExtensionId(_tmpExtensionId);
            final UUID _tmpVpsId;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfVpsId)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfVpsId);
            }
            _tmpVpsId = RoomConverter.fromStringToUUID(_tmp_2);
            _item.setVpsId(_tmpVpsId);
            final APIMessageStatusType _tmpMessageStatus;
            final int _tmp_3;
            // Enum columns are read as ints and mapped back by the RoomConverter methods that
            // mirror the ones used in bind.
            _tmp_3 = _cursor.getInt(_cursorIndexOfMessageStatus);
            _tmpMessageStatus = RoomConverter.fromIntToAPIMessageStatusType(_tmp_3);
            _item.setMessageStatus(_tmpMessageStatus);
            final APIMessageTypeType _tmpMessageType;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfMessageType);
            _tmpMessageType = RoomConverter.fromIntToAPIMessageTypeType(_tmp_4);
            _item.setMessageType(_tmpMessageType);
            final APIMessageFolderType _tmpMessageFolder;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfMessageFolder);
            _tmpMessageFolder = RoomConverter.fromIntToAPIMessageFolderType(_tmp_5);
            _item.setMessageFolder(_tmpMessageFolder);
            final Date _tmpDateTimeReceived;
            final long _tmp_6;
            // The stored long comes back through fromStringToDate. There is no isNull check, so
            // the converter gets whatever long the cursor reports for this column.
            _tmp_6 = _cursor.getLong(_cursorIndexOfDateTimeReceived);
            _tmpDateTimeReceived = RoomConverter.fromStringToDate(_tmp_6);
            _item.setDateTimeReceived(_tmpDateTimeReceived);
            final String _tmpExtensionNumber;
            if (_cursor.isNull(_cursorIndexOfExtensionNumber)) {
              _tmpExtensionNumber = null;
            } else {
              _tmpExtensionNumber = _cursor.getString(_cursorIndexOfExtensionNumber);
            }
            _item.setExtensionNumber(_tmpExtensionNumber);
            final String _tmpExtensionName;
            if (_cursor.isNull(_cursorIndexOfExtensionName)) {
              _tmpExtensionName = null;
            } else {
              _tmpExtensionName = _cursor.getString(_cursorIndexOfExtensionName);
            }
            _item.setExtensionName(_tmpExtensionName);
            final String _tmpCallerId;
            if (_cursor.isNull(_cursorIndexOfCallerId)) {
              _tmpCallerId = null;
            } else {
              _tmpCallerId = _cursor.getString(_cursorIndexOfCallerId);
            }
            _item.setCallerId(_tmpCallerId);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            _item.setNote(_tmpNote);
            final boolean _tmpIsConfidential;
            final int _tmp_7;
            // Any non-zero integer counts as true: a stored 1 gives true, and 0 gives false.
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsConfidential);
            _tmpIsConfidential = _tmp_7 != 0;
            _item.setConfidential(_tmpIsConfidential);
            final boolean _tmpIsUrgent;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsUrgent);
            _tmpIsUrgent = _tmp_8 != 0;
            _item.setUrgent(_tmpIsUrgent);
            final String _tmpDestinationNumber;
            if (_cursor.isNull(_cursorIndexOfDestinationNumber)) {
              _tmpDestinationNumber = null;
            } else {
              _tmpDestinationNumber = _cursor.getString(_cursorIndexOfDestinationNumber);
            }
            _item.setDestinationNumber(_tmpDestinationNumber);
            final int _tmpLengthInPages;
            // Lengths are read as plain ints to match the primitive setters and the bindLong calls
            // on write.
            _tmpLengthInPages = _cursor.getInt(_cursorIndexOfLengthInPages);
            _item.setLengthInPages(_tmpLengthInPages);
            final int _tmpLengthInSeconds;
            _tmpLengthInSeconds = _cursor.getInt(_cursorIndexOfLengthInSeconds);
            _item.setLengthInSeconds(_tmpLengthInSeconds);
            final String _tmpMachineTranscription;
            if (_cursor.isNull(_cursorIndexOfMachineTranscription)) {
              _tmpMachineTranscription = null;
            } else {
              _tmpMachineTranscription = _cursor.getString(_cursorIndexOfMachineTranscription);
            }
            _item.setMachineTranscription(_tmpMachineTranscription);
            final String _tmpHumanTranscription;
            if (_cursor.isNull(_cursorIndexOfHumanTranscription)) {
              _tmpHumanTranscription = null;
            } else {
              _tmpHumanTranscription = _cursor.getString(_cursorIndexOfHumanTranscription);
            }
            _item.setHumanTranscription(_tmpHumanTranscription);
            final String _tmpCallerIdNamePretty;
            if (_cursor.isNull(_cursorIndexOfCallerIdNamePretty)) {
              _tmpCallerIdNamePretty = null;
            } else {
              _tmpCallerIdNamePretty = _cursor.getString(_cursorIndexOfCallerIdNamePretty);
            }
            _item.setCallerIdNamePretty(_tmpCallerIdNamePretty);
            final String _tmpCallerIdCNAM;
            if (_cursor.isNull(_cursorIndexOfCallerIdCNAM)) {
              _tmpCallerIdCNAM = null;
            } else {
              _tmpCallerIdCNAM = _cursor.getString(_cursorIndexOfCallerIdCNAM);
            }
            _item.setCallerIdCNAM(_tmpCallerIdCNAM);
            final boolean _tmpIsPendingTranscription;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsPendingTranscription);
            _tmpIsPendingTranscription = _tmp_9 != 0;
            _item.setPendingTranscription(_tmpIsPendingTranscription);
            final long _tmpStartPendingTime;
            // startPendingTime is read with getLong, matching bindLong on write, so values beyond
            // the int range survive the round trip.
            _tmpStartPendingTime = _cursor.getLong(_cursorIndexOfStartPendingTime);
            _item.setStartPendingTime(_tmpStartPendingTime);
            _result.add(_item);
          }
          // The returned list is built fresh on every run, so a subscriber can keep an earlier
          // emission while later ones arrive.
          return _result;
        } finally {
          // Closed whether mapping succeeds or throws, so a row that fails to map does not leave
          // the cursor open.
          _cursor.close();
        }
      }

      // The pooled query is released only when this Callable is garbage collected, because every
      // run of the stream reuses the same statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Same as observeAll but limited to one message type. The type is converted to its integer with
  // the same RoomConverter method that bind uses, so the comparison matches stored values.
  @Override
  public Observable observeWithType(final APIMessageTypeType messageType) {
    // Both conditions must hold: messageType equals the bound value and messageFolder is 0.
    final String _sql = "SELECT * FROM inbox_table WHERE messageType = ? AND messageFolder = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once here, before the Observable exists, so every later query for this stream uses
    // this type; a different type needs a new call.
    _statement.bindLong(_argIndex, RoomConverter.fromAPIMessageTypeTypeToInt(messageType));
    // Emits the filtered list again whenever inbox_table changes, even when the change touched
    // only rows of other types, because change tracking here is per table.
    return RxRoom.createObservable(__db, false, new String[]{"inbox_table"}, new Callable<List<APIMessage>>() {
      @Override
      public List<APIMessage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column lookup and row mapping below match observeAll line for line; a schema change
          // has to be reflected in all four row-mapping queries in this class.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extensionId");
          final int _cursorIndexOfVpsId = CursorUtil.getColumnIndexOrThrow(_cursor, "vpsId");
          final int _cursorIndexOfMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "messageStatus");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfMessageFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "messageFolder");
          final int _cursorIndexOfDateTimeReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeReceived");
          final int _cursorIndexOfExtensionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "extensionNumber");
          final int _cursorIndexOfExtensionName = CursorUtil.getColumnIndexOrThrow(_cursor, "extensionName");
          final int _cursorIndexOfCallerId = CursorUtil.getColumnIndexOrThrow(_cursor, "callerId");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfIsConfidential = CursorUtil.getColumnIndexOrThrow(_cursor, "isConfidential");
          final int _cursorIndexOfIsUrgent = CursorUtil.getColumnIndexOrThrow(_cursor, "isUrgent");
          final int _cursorIndexOfDestinationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationNumber");
          final int _cursorIndexOfLengthInPages = CursorUtil.getColumnIndexOrThrow(_cursor, "lengthInPages");
          final int _cursorIndexOfLengthInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "lengthInSeconds");
          final int _cursorIndexOfMachineTranscription = CursorUtil.getColumnIndexOrThrow(_cursor, "machineTranscription");
          final int _cursorIndexOfHumanTranscription = CursorUtil.getColumnIndexOrThrow(_cursor, "humanTranscription");
          final int _cursorIndexOfCallerIdNamePretty = CursorUtil.getColumnIndexOrThrow(_cursor, "callerIdNamePretty");
          final int _cursorIndexOfCallerIdCNAM = CursorUtil.getColumnIndexOrThrow(_cursor, "callerIdCNAM");
          final int _cursorIndexOfIsPendingTranscription = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingTranscription");
          final int _cursorIndexOfStartPendingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startPendingTime");
          // With no row of this type and folder value, the emission is an empty list.
          final List<APIMessage> _result = new ArrayList<APIMessage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final APIMessage _item;
            _item = new APIMessage();
            final UUID _tmpId;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfId);
            }
            _tmpId = RoomConverter.fromStringToUUID(_tmp);
            _item.setId(_tmpId);
            final UUID _tmpExtensionId;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfExtensionId)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfExtensionId);
            }
            _tmpExtensionId = RoomConverter.fromStringToUUID(_tmp_1);
            _item.setExtensionId(_tmpExtensionId);
            final UUID _tmpVpsId;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfVpsId)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfVpsId);
            }
            _tmpVpsId = RoomConverter.fromStringToUUID(_tmp_2);
            _item.setVpsId(_tmpVpsId);
            final APIMessageStatusType _tmpMessageStatus;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfMessageStatus);
            _tmpMessageStatus = RoomConverter.fromIntToAPIMessageStatusType(_tmp_3);
            _item.setMessageStatus(_tmpMessageStatus);
            final APIMessageTypeType _tmpMessageType;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfMessageType);
            _tmpMessageType = RoomConverter.fromIntToAPIMessageTypeType(_tmp_4);
            _item.setMessageType(_tmpMessageType);
            final APIMessageFolderType _tmpMessageFolder;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfMessageFolder);
            _tmpMessageFolder = RoomConverter.fromIntToAPIMessageFolderType(_tmp_5);
            _item.setMessageFolder(_tmpMessageFolder);
            final Date _tmpDateTimeReceived;
            final long _tmp_6;
            _tmp_6 = _cursor.getLong(_cursorIndexOfDateTimeReceived);
            _tmpDateTimeReceived = RoomConverter.fromStringToDate(_tmp_6);
            _item.setDateTimeReceived(_tmpDateTimeReceived);
            final String _tmpExtensionNumber;
            if (_cursor.isNull(_cursorIndexOfExtensionNumber)) {
              _tmpExtensionNumber = null;
            } else {
              _tmpExtensionNumber = _cursor.getString(_cursorIndexOfExtensionNumber);
            }
            _item.setExtensionNumber(_tmpExtensionNumber);
            final String _tmpExtensionName;
            if (_cursor.isNull(_cursorIndexOfExtensionName)) {
              _tmpExtensionName = null;
            } else {
              _tmpExtensionName = _cursor.getString(_cursorIndexOfExtensionName);
            }
            _item.setExtensionName(_tmpExtensionName);
            final String _tmpCallerId;
            if (_cursor.isNull(_cursorIndexOfCallerId)) {
              _tmpCallerId = null;
            } else {
              _tmpCallerId = _cursor.getString(_cursorIndexOfCallerId);
            }
            _item.setCallerId(_tmpCallerId);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            _item.setNote(_tmpNote);
            final boolean _tmpIsConfidential;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsConfidential);
            _tmpIsConfidential = _tmp_7 != 0;
            _item.setConfidential(_tmpIsConfidential);
            final boolean _tmpIsUrgent;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsUrgent);
            _tmpIsUrgent = _tmp_8 != 0;
            _item.setUrgent(_tmpIsUrgent);
            final String _tmpDestinationNumber;
            if (_cursor.isNull(_cursorIndexOfDestinationNumber)) {
              _tmpDestinationNumber = null;
            } else {
              _tmpDestinationNumber = _cursor.getString(_cursorIndexOfDestinationNumber);
            }
            _item.setDestinationNumber(_tmpDestinationNumber);
            final int _tmpLengthInPages;
            _tmpLengthInPages = _cursor.getInt(_cursorIndexOfLengthInPages);
            _item.setLengthInPages(_tmpLengthInPages);
            final int _tmpLengthInSeconds;
            _tmpLengthInSeconds = _cursor.getInt(_cursorIndexOfLengthInSeconds);
            _item.setLengthInSeconds(_tmpLengthInSeconds);
            final String _tmpMachineTranscription;
            if (_cursor.isNull(_cursorIndexOfMachineTranscription)) {
              _tmpMachineTranscription = null;
            } else {
              _tmpMachineTranscription = _cursor.getString(_cursorIndexOfMachineTranscription);
            }
            _item.setMachineTranscription(_tmpMachineTranscription);
            final String _tmpHumanTranscription;
            if (_cursor.isNull(_cursorIndexOfHumanTranscription)) {
              _tmpHumanTranscription = null;
            } else {
              _tmpHumanTranscription = _cursor.getString(_cursorIndexOfHumanTranscription);
            }
            _item.setHumanTranscription(_tmpHumanTranscription);
            final String _tmpCallerIdNamePretty;
            if (_cursor.isNull(_cursorIndexOfCallerIdNamePretty)) {
              _tmpCallerIdNamePretty = null;
            } else {
              _tmpCallerIdNamePretty = _cursor.getString(_cursorIndexOfCallerIdNamePretty);
            }
            _item.setCallerIdNamePretty(_tmpCallerIdNamePretty);
            final String _tmpCallerIdCNAM;
            if (_cursor.isNull(_cursorIndexOfCallerIdCNAM)) {
              _tmpCallerIdCNAM = null;
            } else {
              _tmpCallerIdCNAM = _cursor.getString(_cursorIndexOfCallerIdCNAM);
            }
            _item.setCallerIdCNAM(_tmpCallerIdCNAM);
            final boolean _tmpIsPendingTranscription;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsPendingTranscription);
            _tmpIsPendingTranscription = _tmp_9 != 0;
            _item.setPendingTranscription(_tmpIsPendingTranscription);
            final long _tmpStartPendingTime;
            _tmpStartPendingTime = _cursor.getLong(_cursorIndexOfStartPendingTime);
            _item.setStartPendingTime(_tmpStartPendingTime);
            _result.add(_item);
          }
          // Each emission is a new list that reflects the table at the time of that query.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query, together with its bound type argument, once this Callable is
      // collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Streams rows whose messageFolder column is 1, queried again on every change to inbox_table and
  // mapped exactly as in observeAll.
  @Override
  public Observable observeDeleted() {
    // Only the folder value differs from observeAll, so no row appears in both streams; when a
    // row's stored messageFolder changes from 0 to 1, it leaves that stream and appears in this
    // one on the next query.
    final String _sql = "SELECT * FROM inbox_table WHERE messageFolder = 1";
    // No arguments to bind, so the pooled query is ready to use as acquired.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[]{"inbox_table"}, new Callable<List<APIMessage>>() {
      @Override
      public List<APIMessage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extensionId");
          final int _cursorIndexOfVpsId = CursorUtil.getColumnIndexOrThrow(_cursor, "vpsId");
          final int _cursorIndexOfMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "messageStatus");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfMessageFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "messageFolder");
          final int _cursorIndexOfDateTimeReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeReceived");
          final int _cursorIndexOfExtensionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "extensionNumber");
          final int _cursorIndexOfExtensionName = CursorUtil.getColumnIndexOrThrow(_cursor, "extensionName");
          final int _cursorIndexOfCallerId = CursorUtil.getColumnIndexOrThrow(_cursor, "callerId");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfIsConfidential = CursorUtil.getColumnIndexOrThrow(_cursor, "isConfidential");
          final int _cursorIndexOfIsUrgent = CursorUtil.getColumnIndexOrThrow(_cursor, "isUrgent");
          final int _cursorIndexOfDestinationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationNumber");
          final int _cursorIndexOfLengthInPages = CursorUtil.getColumnIndexOrThrow(_cursor, "lengthInPages");
          final int _cursorIndexOfLengthInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "lengthInSeconds");
          final int _cursorIndexOfMachineTranscription = CursorUtil.getColumnIndexOrThrow(_cursor, "machineTranscription");
          final int _cursorIndexOfHumanTranscription = CursorUtil.getColumnIndexOrThrow(_cursor, "humanTranscription");
          final int _cursorIndexOfCallerIdNamePretty = CursorUtil.getColumnIndexOrThrow(_cursor, "callerIdNamePretty");
          final int _cursorIndexOfCallerIdCNAM = CursorUtil.getColumnIndexOrThrow(_cursor, "callerIdCNAM");
          final int _cursorIndexOfIsPendingTranscription = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingTranscription");
          final int _cursorIndexOfStartPendingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startPendingTime");
          final List<APIMessage> _result = new ArrayList<APIMessage>(_cursor.getCount());
          // Rows are mapped in cursor order, and with no ORDER BY in the SQL that order is not
          // fixed.
          while(_cursor.moveToNext()) {
            final APIMessage _item;
            _item = new APIMessage();
            final UUID _tmpId;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfId);
            }
            _tmpId = RoomConverter.fromStringToUUID(_tmp);
            _item.setId(_tmpId);
            final UUID _tmpExtensionId;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfExtensionId)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfExtensionId);
            }
            _tmpExtensionId = RoomConverter.fromStringToUUID(_tmp_1);
            _item.setExtensionId(_tmpExtensionId);
            final UUID _tmpVpsId;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfVpsId)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfVpsId);
            }
            _tmpVpsId = RoomConverter.fromStringToUUID(_tmp_2);
            _item.setVpsId(_tmpVpsId);
            final APIMessageStatusType _tmpMessageStatus;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfMessageStatus);
            _tmpMessageStatus = RoomConverter.fromIntToAPIMessageStatusType(_tmp_3);
            _item.setMessageStatus(_tmpMessageStatus);
            final APIMessageTypeType _tmpMessageType;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfMessageType);
            _tmpMessageType = RoomConverter.fromIntToAPIMessageTypeType(_tmp_4);
            _item.setMessageType(_tmpMessageType);
            final APIMessageFolderType _tmpMessageFolder;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfMessageFolder);
            _tmpMessageFolder = RoomConverter.fromIntToAPIMessageFolderType(_tmp_5);
            _item.setMessageFolder(_tmpMessageFolder);
            final Date _tmpDateTimeReceived;
            final long _tmp_6;
            _tmp_6 = _cursor.getLong(_cursorIndexOfDateTimeReceived);
            // As in the other reads, the date goes through fromStringToDate with the long taken
            // from the cursor.
            _tmpDateTimeReceived = RoomConverter.fromStringToDate(_tmp_6);
            _item.setDateTimeReceived(_tmpDateTimeReceived);
            final String _tmpExtensionNumber;
            if (_cursor.isNull(_cursorIndexOfExtensionNumber)) {
              _tmpExtensionNumber = null;
            } else {
              _tmpExtensionNumber = _cursor.getString(_cursorIndexOfExtensionNumber);
            }
            _item.setExtensionNumber(_tmpExtensionNumber);
            final String _tmpExtensionName;
            if (_cursor.isNull(_cursorIndexOfExtensionName)) {
              _tmpExtensionName = null;
            } else {
              _tmpExtensionName = _cursor.getString(_cursorIndexOfExtensionName);
            }
            _item.setExtensionName(_tmpExtensionName);
            final String _tmpCallerId;
            if (_cursor.isNull(_cursorIndexOfCallerId)) {
              _tmpCallerId = null;
            } else {
              _tmpCallerId = _cursor.getString(_cursorIndexOfCallerId);
            }
            _item.setCallerId(_tmpCallerId);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            _item.setNote(_tmpNote);
            final boolean _tmpIsConfidential;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsConfidential);
            _tmpIsConfidential = _tmp_7 != 0;
            _item.setConfidential(_tmpIsConfidential);
            final boolean _tmpIsUrgent;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsUrgent);
            _tmpIsUrgent = _tmp_8 != 0;
            _item.setUrgent(_tmpIsUrgent);
            final String _tmpDestinationNumber;
            if (_cursor.isNull(_cursorIndexOfDestinationNumber)) {
              _tmpDestinationNumber = null;
            } else {
              _tmpDestinationNumber = _cursor.getString(_cursorIndexOfDestinationNumber);
            }
            _item.setDestinationNumber(_tmpDestinationNumber);
            final int _tmpLengthInPages;
            _tmpLengthInPages = _cursor.getInt(_cursorIndexOfLengthInPages);
            _item.setLengthInPages(_tmpLengthInPages);
            final int _tmpLengthInSeconds;
            _tmpLengthInSeconds = _cursor.getInt(_cursorIndexOfLengthInSeconds);
            _item.setLengthInSeconds(_tmpLengthInSeconds);
            final String _tmpMachineTranscription;
            if (_cursor.isNull(_cursorIndexOfMachineTranscription)) {
              _tmpMachineTranscription = null;
            } else {
              _tmpMachineTranscription = _cursor.getString(_cursorIndexOfMachineTranscription);
            }
            _item.setMachineTranscription(_tmpMachineTranscription);
            final String _tmpHumanTranscription;
            if (_cursor.isNull(_cursorIndexOfHumanTranscription)) {
              _tmpHumanTranscription = null;
            } else {
              _tmpHumanTranscription = _cursor.getString(_cursorIndexOfHumanTranscription);
            }
            _item.setHumanTranscription(_tmpHumanTranscription);
            final String _tmpCallerIdNamePretty;
            if (_cursor.isNull(_cursorIndexOfCallerIdNamePretty)) {
              _tmpCallerIdNamePretty = null;
            } else {
              _tmpCallerIdNamePretty = _cursor.getString(_cursorIndexOfCallerIdNamePretty);
            }
            _item.setCallerIdNamePretty(_tmpCallerIdNamePretty);
            final String _tmpCallerIdCNAM;
            if (_cursor.isNull(_cursorIndexOfCallerIdCNAM)) {
              _tmpCallerIdCNAM = null;
            } else {
              _tmpCallerIdCNAM = _cursor.getString(_cursorIndexOfCallerIdCNAM);
            }
            _item.setCallerIdCNAM(_tmpCallerIdCNAM);
            final boolean _tmpIsPendingTranscription;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsPendingTranscription);
            _tmpIsPendingTranscription = _tmp_9 != 0;
            _item.setPendingTranscription(_tmpIsPendingTranscription);
            final long _tmpStartPendingTime;
            _tmpStartPendingTime = _cursor.getLong(_cursorIndexOfStartPendingTime);
            _item.setStartPendingTime(_tmpStartPendingTime);
            _result.add(_item);
          }
          // The finished list is what gets emitted; a table with no rows in folder 1 produces an
          // empty list.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query when this Callable is collected, not after each run.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Streams one message looked up by id and reads it again each time inbox_table changes, so edits
  // made to it through update() reach the subscriber.
  @Override
  public Observable getMessageById(final UUID messageId) {
    // == is SQLite's equality operator, the same as =; the id is compared as the text produced by
    // RoomConverter.
    final String _sql = "SELECT * FROM inbox_table WHERE id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once when the Observable is built. A null id, or one the converter maps to null, binds
    // NULL and therefore matches no row.
    final String _tmp = RoomConverter.fromUUIDToString(messageId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // This Callable produces a single APIMessage rather than a list.
    return RxRoom.createObservable(__db, false, new String[]{"inbox_table"}, new Callable<APIMessage>() {
      @Override
      public APIMessage call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extensionId");
          final int _cursorIndexOfVpsId = CursorUtil.getColumnIndexOrThrow(_cursor, "vpsId");
          final int _cursorIndexOfMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "messageStatus");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfMessageFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "messageFolder");
          final int _cursorIndexOfDateTimeReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeReceived");
          final int _cursorIndexOfExtensionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "extensionNumber");
          final int _cursorIndexOfExtensionName = CursorUtil.getColumnIndexOrThrow(_cursor, "extensionName");
          final int _cursorIndexOfCallerId = CursorUtil.getColumnIndexOrThrow(_cursor, "callerId");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfIsConfidential = CursorUtil.getColumnIndexOrThrow(_cursor, "isConfidential");
          final int _cursorIndexOfIsUrgent = CursorUtil.getColumnIndexOrThrow(_cursor, "isUrgent");
          final int _cursorIndexOfDestinationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationNumber");
          final int _cursorIndexOfLengthInPages = CursorUtil.getColumnIndexOrThrow(_cursor, "lengthInPages");
          final int _cursorIndexOfLengthInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "lengthInSeconds");
          final int _cursorIndexOfMachineTranscription = CursorUtil.getColumnIndexOrThrow(_cursor, "machineTranscription");
          final int _cursorIndexOfHumanTranscription = CursorUtil.getColumnIndexOrThrow(_cursor, "humanTranscription");
          final int _cursorIndexOfCallerIdNamePretty = CursorUtil.getColumnIndexOrThrow(_cursor, "callerIdNamePretty");
          final int _cursorIndexOfCallerIdCNAM = CursorUtil.getColumnIndexOrThrow(_cursor, "callerIdCNAM");
          final int _cursorIndexOfIsPendingTranscription = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingTranscription");
          final int _cursorIndexOfStartPendingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startPendingTime");
          final APIMessage _result;
          // Only the first row is mapped; if the query returned more than one, the rest are
          // ignored.
          if(_cursor.moveToFirst()) {
            _result = new APIMessage();
            final UUID _tmpId;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfId);
            }
            _tmpId = RoomConverter.fromStringToUUID(_tmp);
            _result.setId(_tmpId);
            final UUID _tmpExtensionId;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfExtensionId)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfExtensionId);
            }
            _tmpExtensionId = RoomConverter.fromStringToUUID(_tmp_1);
            _result.setExtensionId(_tmpExtensionId);
            final UUID _tmpVpsId;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfVpsId)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfVpsId);
            }
            _tmpVpsId = RoomConverter.fromStringToUUID(_tmp_2);
            _result.setVpsId(_tmpVpsId);
            final APIMessageStatusType _tmpMessageStatus;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfMessageStatus);
            _tmpMessageStatus = RoomConverter.fromIntToAPIMessageStatusType(_tmp_3);
            _result.setMessageStatus(_tmpMessageStatus);
            final APIMessageTypeType _tmpMessageType;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfMessageType);
            _tmpMessageType = RoomConverter.fromIntToAPIMessageTypeType(_tmp_4);
            _result.setMessageType(_tmpMessageType);
            final APIMessageFolderType _tmpMessageFolder;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfMessageFolder);
            _tmpMessageFolder = RoomConverter.fromIntToAPIMessageFolderType(_tmp_5);
            _result.setMessageFolder(_tmpMessageFolder);
            final Date _tmpDateTimeReceived;
            final long _tmp_6;
            _tmp_6 = _cursor.getLong(_cursorIndexOfDateTimeReceived);
            _tmpDateTimeReceived = RoomConverter.fromStringToDate(_tmp_6);
            _result.setDateTimeReceived(_tmpDateTimeReceived);
            final String _tmpExtensionNumber;
            if (_cursor.isNull(_cursorIndexOfExtensionNumber)) {
              _tmpExtensionNumber = null;
            } else {
              _tmpExtensionNumber = _cursor.getString(_cursorIndexOfExtensionNumber);
            }
            _result.setExtensionNumber(_tmpExtensionNumber);
            final String _tmpExtensionName;
            if (_cursor.isNull(_cursorIndexOfExtensionName)) {
              _tmpExtensionName = null;
            } else {
              _tmpExtensionName = _cursor.getString(_cursorIndexOfExtensionName);
            }
            _result.setExtensionName(_tmpExtensionName);
            final String _tmpCallerId;
            if (_cursor.isNull(_cursorIndexOfCallerId)) {
              _tmpCallerId = null;
            } else {
              _tmpCallerId = _cursor.getString(_cursorIndexOfCallerId);
            }
            _result.setCallerId(_tmpCallerId);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            _result.setNote(_tmpNote);
            final boolean _tmpIsConfidential;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsConfidential);
            _tmpIsConfidential = _tmp_7 != 0;
            _result.setConfidential(_tmpIsConfidential);
            final boolean _tmpIsUrgent;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsUrgent);
            _tmpIsUrgent = _tmp_8 != 0;
            _result.setUrgent(_tmpIsUrgent);
            final String _tmpDestinationNumber;
            if (_cursor.isNull(_cursorIndexOfDestinationNumber)) {
              _tmpDestinationNumber = null;
            } else {
              _tmpDestinationNumber = _cursor.getString(_cursorIndexOfDestinationNumber);
            }
            _result.setDestinationNumber(_tmpDestinationNumber);
            final int _tmpLengthInPages;
            _tmpLengthInPages = _cursor.getInt(_cursorIndexOfLengthInPages);
            _result.setLengthInPages(_tmpLengthInPages);
            final int _tmpLengthInSeconds;
            _tmpLengthInSeconds = _cursor.getInt(_cursorIndexOfLengthInSeconds);
            _result.setLengthInSeconds(_tmpLengthInSeconds);
            final String _tmpMachineTranscription;
            if (_cursor.isNull(_cursorIndexOfMachineTranscription)) {
              _tmpMachineTranscription = null;
            } else {
              _tmpMachineTranscription = _cursor.getString(_cursorIndexOfMachineTranscription);
            }
            _result.setMachineTranscription(_tmpMachineTranscription);
            final String _tmpHumanTranscription;
            if (_cursor.isNull(_cursorIndexOfHumanTranscription)) {
              _tmpHumanTranscription = null;
            } else {
              _tmpHumanTranscription = _cursor.getString(_cursorIndexOfHumanTranscription);
            }
            _result.setHumanTranscription(_tmpHumanTranscription);
            final String _tmpCallerIdNamePretty;
            if (_cursor.isNull(_cursorIndexOfCallerIdNamePretty)) {
              _tmpCallerIdNamePretty = null;
            } else {
              _tmpCallerIdNamePretty = _cursor.getString(_cursorIndexOfCallerIdNamePretty);
            }
            _result.setCallerIdNamePretty(_tmpCallerIdNamePretty);
            final String _tmpCallerIdCNAM;
            if (_cursor.isNull(_cursorIndexOfCallerIdCNAM)) {
              _tmpCallerIdCNAM = null;
            } else {
              _tmpCallerIdCNAM = _cursor.getString(_cursorIndexOfCallerIdCNAM);
            }
            _result.setCallerIdCNAM(_tmpCallerIdCNAM);
            final boolean _tmpIsPendingTranscription;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsPendingTranscription);
            _tmpIsPendingTranscription = _tmp_9 != 0;
            _result.setPendingTranscription(_tmpIsPendingTranscription);
            final long _tmpStartPendingTime;
            _tmpStartPendingTime = _cursor.getLong(_cursorIndexOfStartPendingTime);
            _result.setStartPendingTime(_tmpStartPendingTime);
          } else {
            // When no row matches, for example after the message is deleted or before it is added,
            // the callable returns null instead of throwing; how the stream treats that null is
            // decided by RxRoom.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on both the found and the not-found path.
          _cursor.close();
        }
      }

      // Releases the pooled query with its bound id once this Callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Streams the number of rows whose messageStatus column is 0, counted again whenever inbox_table
  // changes.
  @Override
  public Observable unreadCount() {
    // There is no messageFolder condition, so the count covers every folder value, including rows
    // with folder 1.
    final String _sql = "SELECT count(1) from inbox_table WHERE messageStatus = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[]{"inbox_table"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate query without GROUP BY returns exactly one row, so this branch is the
          // normal path; on an empty table count(1) is 0.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // The count is read by position 0, because the single result column has no alias to
            // look it up by name.
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            // Fallback used only if the cursor has no row at all; it gives 0 instead of null.
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled count query once this Callable is collected.
        _statement.release();
      }
    });
  }

  // Reports that this DAO needs no type-converter instances; RoomConverter is reached here only
  // through static calls.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
