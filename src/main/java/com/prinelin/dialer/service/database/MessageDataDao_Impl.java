/*
 * Stores message records in the SQLite table messages_table and reads them back, using Room
 * statement helpers and RxJava types. The constructor prepares four statements that the write
 * methods share: insert-or-replace, delete by uuid, full-row update by uuid, and delete-all. Each
 * write runs inside a database transaction, and all but deleteAll are wrapped in a Completable
 * that does nothing until it is subscribed. The read methods bind their arguments and then copy
 * each cursor row, field by field, into a MessageData, passing state, userName and media through
 * RoomConverter. Conversation queries collapse messages into one row for each mVPSNumber and
 * thread key, where the thread key is groupNumbers or, when that is null, mOtherNumber.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.common.message.MessageData;
import com.prinelin.dialer.service.database.model.ConversationCount;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements MessageDataDao on top of one RoomDatabase. Every method reads or writes only
 * messages_table, and every column list here must stay in step with the others: the insert
 * binding, the update binding and the cursor mapping all use the same 16 columns and the same
 * conversions.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDataDao_Impl implements MessageDataDao {
  // Database that every statement, transaction and query in this class runs against. It is passed
  // to each adapter so that they compile and reuse their statements on this connection.
  public final RoomDatabase __db;

  // Prepared INSERT OR REPLACE statement used by add and addAll. It binds all 16 columns from a
  // MessageData.
  public final EntityInsertionAdapter<MessageData> __insertionAdapterOfMessageData;

  // Prepared DELETE statement that matches a single row by uuid.
  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfMessageData;

  // Prepared UPDATE statement used by update and updateAll. It rewrites all 16 columns of the row
  // whose uuid equals the entity's uuid.
  public final EntityDeletionOrUpdateAdapter __updateAdapterOfMessageData;

  // Shared DELETE statement with no arguments. Only one caller can hold it at a time, which is why
  // deleteAll acquires it and releases it.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the adapters once per DAO so that their SQL is compiled lazily and reused across calls,
  // rather than being rebuilt on every write.
  public MessageDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageData = new EntityInsertionAdapter<MessageData>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a row clashing on a unique constraint is deleted and the new one
        // is inserted, so re-adding a message overwrites it instead of failing. The placeholders
        // are numbered 1 to 16 in this column order, and bind() below must follow it exactly.
        return "INSERT OR REPLACE INTO `messages_table` (`uuid`,`mVPSNumber`,`mOtherNumber`,`body`,`timestamp`,`direction`,`name`,`read`,`state`,`userName`,`groupNumbers`,`done`,`deleted`,`deletedConversation`,`media`,`isBodyEmpty`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageData value) {
        // Each nullable String field is bound either as SQL NULL or as text. Binding a null
        // through bindString would throw, so the null check is needed for every column.
        if (value.uuid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uuid);
        }
        if (value.mVPSNumber == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.mVPSNumber);
        }
        if (value.mOtherNumber == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.mOtherNumber);
        }
        if (value.body == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.body);
        }
        if (value.timestamp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.timestamp);
        }
        if (value.direction == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.direction);
        }
        if (value.name == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.name);
        }
        final int _tmp;
        // Booleans are stored as integers: true becomes 1 and false becomes 0. The readers turn
        // any non-zero value back into true.
        _tmp = value.read ? 1 : 0;
        stmt.bindLong(8, _tmp);
        // state is turned into an int by RoomConverter and bound without a null check, so the
        // column always receives an integer.
        stmt.bindLong(9, RoomConverter.fromStateToInt(value.state));
        final String _tmp_1;
        // The userName list is flattened to one string by RoomConverter. Only the converted value
        // is null-checked, so what happens for a null list depends on that converter.
        _tmp_1 = RoomConverter.fromListToString(value.userName);
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        if (value.groupNumbers == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.groupNumbers);
        }
        final int _tmp_2;
        _tmp_2 = value.done ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.deleted ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
        final int _tmp_4;
        // deletedConversation is reached through its getter rather than a field. The reader sets
        // it back through the matching setter.
        _tmp_4 = value.getDeletedConversation() ? 1 : 0;
        stmt.bindLong(14, _tmp_4);
        final String _tmp_5;
        // The media list is stored as one serialized string. Reads must pass it through
        // deserializeMediaDataList to get the list back.
        _tmp_5 = RoomConverter.serializeMediaDataList(value.media);
        if (_tmp_5 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_5);
        }
        final int _tmp_6;
        _tmp_6 = value.isBodyEmpty ? 1 : 0;
        stmt.bindLong(16, _tmp_6);
      }
    };
    this.__deletionAdapterOfMessageData = new EntityDeletionOrUpdateAdapter<MessageData>(__db) {
      @Override
      public String createQuery() {
        // Deletes at most the rows whose uuid matches. A null uuid binds NULL, and `= NULL` never
        // matches in SQL, so nothing is deleted in that case.
        return "DELETE FROM `messages_table` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageData value) {
        if (value.uuid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uuid);
        }
      }
    };
    this.__updateAdapterOfMessageData = new EntityDeletionOrUpdateAdapter<MessageData>(__db) {
      @Override
      public String createQuery() {
        // The statement has 17 placeholders. The first 16 are the new column values in insert
        // order, and the 17th is the uuid used in the WHERE clause. OR ABORT makes a constraint
        // violation throw, which rolls back the enclosing transaction.
        return "UPDATE OR ABORT `messages_table` SET `uuid` = ?,`mVPSNumber` = ?,`mOtherNumber` = ?,`body` = ?,`timestamp` = ?,`direction` = ?,`name` = ?,`read` = ?,`state` = ?,`userName` = ?,`groupNumbers` = ?,`done` = ?,`deleted` = ?,`deletedConversation` = ?,`media` = ?,`isBodyEmpty` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageData value) {
        if (value.uuid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uuid);
        }
        if (value.mVPSNumber == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.mVPSNumber);
        }
        if (value.mOtherNumber == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.mOtherNumber);
        }
        if (value.body == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.body);
        }
        if (value.timestamp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.timestamp);
        }
        if (value.direction == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.direction);
        }
        if (value.name == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.name);
        }
        final int _tmp;
        _tmp = value.read ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, RoomConverter.fromStateToInt(value.state));
        final String _tmp_1;
        _tmp_1 = RoomConverter.fromListToString(value.userName);
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        if (value.groupNumbers == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.groupNumbers);
        }
        final int _tmp_2;
        _tmp_2 = value.done ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.deleted ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getDeletedConversation() ? 1 : 0;
        stmt.bindLong(14, _tmp_4);
        final String _tmp_5;
        _tmp_5 = RoomConverter.serializeMediaDataList(value.media);
        if (_tmp_5 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_5);
        }
        final int _tmp_6;
        _tmp_6 = value.isBodyEmpty ? 1 : 0;
        stmt.bindLong(16, _tmp_6);
        // The same uuid is bound again as the WHERE key. The row updated is therefore the one
        // already stored under value.uuid, and setting uuid in the SET list rewrites it with the
        // same value. A null uuid matches no row.
        if (value.uuid == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.uuid);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row in messages_table. There is no WHERE clause, so there is nothing to
        // bind.
        final String _query = "DELETE FROM messages_table";
        return _query;
      }
    };
  }

  // Inserts or replaces one message. Because of Completable.fromCallable, nothing is written until
  // a subscriber arrives, and the write runs on whatever scheduler performs the subscription.
  @Override
  public Completable add(final MessageData messageData) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Begin, mark successful, then end in finally. If insert throws, setTransactionSuccessful
        // is skipped and endTransaction rolls the write back, so the Completable reports the error
        // and the table is left unchanged.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMessageData.insert(messageData);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Inserts the whole list inside one transaction, so either every message is stored or, if any
  // insert throws, none of them are. With an empty list the transaction commits and nothing is
  // written.
  @Override
  public Completable addAll(final List<MessageData> messages) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMessageData.insert(messages);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Updates the stored row that has this message's uuid. The adapter returns a count of affected
  // rows, but it is discarded, so updating a uuid that is not in the table completes normally and
  // changes nothing.
  @Override
  public Completable update(final MessageData messageData) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfMessageData.handle(messageData);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Applies one UPDATE per message within a single transaction. If one of them aborts on a
  // constraint, all the earlier updates in the list are rolled back too.
  @Override
  public Completable updateAll(final List<MessageData> messages) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfMessageData.handleMultiple(messages);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Runs synchronously on the calling thread, unlike the other writes, and returns the number of
  // rows removed. For example, it returns 3 when the table held 3 messages.
  @Override
  public int deleteAll() {
    // Guards against being called from inside a transaction that a suspending caller holds, which
    // this blocking call could otherwise run inside.
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement so that no other caller reuses it while it runs. It must be
    // returned through release in the finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, whether it committed or failed, so
      // that it goes back for reuse by later deleteAll calls.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Looks up one message by uuid and emits it once, or completes empty when no row matches. A null
  // uuid binds NULL, which `==` never matches, so the result is empty.
  @Override
  public Maybe<MessageData> getMessageById(final String uuid) {
    final String _sql = "SELECT * FROM messages_table WHERE uuid == ?";
    // Takes a pooled query object sized for one argument. It is held until finalize releases it,
    // because the Maybe may run the query later.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // Maybe.fromCallable completes without a value when call() returns null. That is how the
    // no-row case below becomes an empty Maybe rather than an error.
    return Maybe.fromCallable(new Callable<MessageData>() {
      @Override
      public MessageData call() throws Exception {
        // Runs the bound query on the subscribing thread and returns a cursor that this method
        // closes in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name, so the order of columns produced by SELECT * does not
          // matter. If any of the 16 columns is missing, getColumnIndexOrThrow throws.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfMVPSNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mVPSNumber");
          final int _cursorIndexOfMOtherNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mOtherNumber");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfGroupNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "groupNumbers");
          final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfDeletedConversation = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedConversation");
          final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "media");
          final int _cursorIndexOfIsBodyEmpty = CursorUtil.getColumnIndexOrThrow(_cursor, "isBodyEmpty");
          final MessageData _result;
          // Only the first row is read. uuid is matched with equality, and any further rows are
          // ignored.
          if (_cursor.moveToFirst()) {
            _result = new MessageData();
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _result.uuid = _tmpUuid;
            final String _tmpMVPSNumber;
            if (_cursor.isNull(_cursorIndexOfMVPSNumber)) {
              _tmpMVPSNumber = null;
            } else {
              _tmpMVPSNumber = _cursor.getString(_cursorIndexOfMVPSNumber);
            }
            _result.mVPSNumber = _tmpMVPSNumber;
            final String _tmpMOtherNumber;
            if (_cursor.isNull(_cursorIndexOfMOtherNumber)) {
              _tmpMOtherNumber = null;
            } else {
              _tmpMOtherNumber = _cursor.getString(_cursorIndexOfMOtherNumber);
            }
            _result.mOtherNumber = _tmpMOtherNumber;
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            _result.body = _tmpBody;
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            _result.timestamp = _tmpTimestamp;
            final String _tmpDirection;
            if (_cursor.isNull(_cursorIndexOfDirection)) {
              _tmpDirection = null;
            } else {
              _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
            }
            _result.direction = _tmpDirection;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.name = _tmpName;
            final boolean _tmpRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRead);
            // An integer column becomes a boolean: 0 gives false and any other value gives true.
            // For example, a stored 1 yields read = true.
            _tmpRead = _tmp != 0;
            _result.read = _tmpRead;
            // The stored integer goes back through RoomConverter, the reverse of fromStateToInt in
            // the writers.
            _result.state = RoomConverter.fromIntToState(_cursor.getInt(_cursorIndexOfState));
            final List<String> _tmpUserName;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfUserName);
            }
            // A NULL column is passed to the converter as a null string. The converter decides
            // which list, if any, results.
            _tmpUserName = RoomConverter.fromStringToList(_tmp_2);
            _result.userName = _tmpUserName;
            final String _tmpGroupNumbers;
            if (_cursor.isNull(_cursorIndexOfGroupNumbers)) {
              _tmpGroupNumbers = null;
            } else {
              _tmpGroupNumbers = _cursor.getString(_cursorIndexOfGroupNumbers);
            }
            _result.groupNumbers = _tmpGroupNumbers;
            final boolean _tmpDone;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDone);
            _tmpDone = _tmp_3 != 0;
            _result.done = _tmpDone;
            final boolean _tmpDeleted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_4 != 0;
            _result.deleted = _tmpDeleted;
            final boolean _tmpDeletedConversation;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfDeletedConversation);
            _tmpDeletedConversation = _tmp_5 != 0;
            // Set through the setter, which mirrors the getter that the writers use.
            _result.setDeletedConversation(_tmpDeletedConversation);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfMedia)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfMedia);
            }
            // Rebuilds the media list from the string that serializeMediaDataList produced when
            // the row was written.
            _result.media = RoomConverter.deserializeMediaDataList(_tmp_6);
            final boolean _tmpIsBodyEmpty;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsBodyEmpty);
            _tmpIsBodyEmpty = _tmp_7 != 0;
            _result.isBodyEmpty = _tmpIsBodyEmpty;
          } else {
            // No matching row gives null, which the Maybe turns into an empty completion.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping throws, for example when getColumnIndexOrThrow
          // fails.
          _cursor.close();
        }
      }

      // Hands the pooled query back only when this callable is garbage-collected, so the bound
      // arguments stay valid for as long as the Maybe might run.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the list of conversations for one mVPSNumber, filtered by the done flag, and emits it
  // again each time messages_table changes.
  @Override
  public Observable getConversationsByAp(final String vpsNumber, final boolean isDone) {
    // The inner query drops deleted conversations and groups messages by mVPSNumber plus a thread
    // key. IFNULL uses groupNumbers when it is set and mOtherNumber otherwise, so a row with
    // groupNumbers NULL and mOtherNumber "555" joins the "555" thread. The outer query keeps the
    // grouped rows whose done matches, newest timestamp first, so the filter sees the grouped row
    // and not every message.
    final String _sql = "SELECT * FROM (SELECT * FROM messages_table WHERE mVPSNumber = ? AND deletedConversation = 0 GROUP BY mVPSNumber, IFNULL(groupNumbers, mOtherNumber) HAVING max(timestamp) ORDER BY timestamp ASC) WHERE done =? ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (vpsNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vpsNumber);
    }
    _argIndex = 2;
    final int _tmp;
    // The boolean is bound as 1 or 0 to match how done is stored.
    _tmp = isDone ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // The Observable runs call() on subscription and again whenever Room reports that
    // messages_table was invalidated. Any write made through this DAO therefore pushes a fresh
    // list to subscribers.
    return RxRoom.createObservable(__db, false, new String[]{"messages_table"}, new Callable<List<MessageData>>() {
      @Override
      public List<MessageData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfMVPSNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mVPSNumber");
          final int _cursorIndexOfMOtherNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mOtherNumber");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfGroupNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "groupNumbers");
          final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfDeletedConversation = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedConversation");
          final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "media");
          final int _cursorIndexOfIsBodyEmpty = CursorUtil.getColumnIndexOrThrow(_cursor, "isBodyEmpty");
          // Pre-sizes the list to the row count. An empty result yields an empty list, not null.
          final List<MessageData> _result = new ArrayList<MessageData>(_cursor.getCount());
          // moveToNext starts before the first row, so every row, including the first, is visited
          // exactly once.
          while(_cursor.moveToNext()) {
            final MessageData _item;
            _item = new MessageData();
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _item.uuid = _tmpUuid;
            final String _tmpMVPSNumber;
            if (_cursor.isNull(_cursorIndexOfMVPSNumber)) {
              _tmpMVPSNumber = null;
            } else {
              _tmpMVPSNumber = _cursor.getString(_cursorIndexOfMVPSNumber);
            }
            _item.mVPSNumber = _tmpMVPSNumber;
            final String _tmpMOtherNumber;
            if (_cursor.isNull(_cursorIndexOfMOtherNumber)) {
              _tmpMOtherNumber = null;
            } else {
              _tmpMOtherNumber = _cursor.getString(_cursorIndexOfMOtherNumber);
            }
            _item.mOtherNumber = _tmpMOtherNumber;
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            _item.body = _tmpBody;
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            _item.timestamp = _tmpTimestamp;
            final String _tmpDirection;
            if (_cursor.isNull(_cursorIndexOfDirection)) {
              _tmpDirection = null;
            } else {
              _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
            }
            _item.direction = _tmpDirection;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.name = _tmpName;
            final boolean _tmpRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRead);
            _tmpRead = _tmp != 0;
            _item.read = _tmpRead;
            _item.state = RoomConverter.fromIntToState(_cursor.getInt(_cursorIndexOfState));
            final List<String> _tmpUserName;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfUserName);
            }
            _tmpUserName = RoomConverter.fromStringToList(_tmp_2);
            _item.userName = _tmpUserName;
            final String _tmpGroupNumbers;
            if (_cursor.isNull(_cursorIndexOfGroupNumbers)) {
              _tmpGroupNumbers = null;
            } else {
              _tmpGroupNumbers = _cursor.getString(_cursorIndexOfGroupNumbers);
            }
            _item.groupNumbers = _tmpGroupNumbers;
            final boolean _tmpDone;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDone);
            _tmpDone = _tmp_3 != 0;
            _item.done = _tmpDone;
            final boolean _tmpDeleted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_4 != 0;
            _item.deleted = _tmpDeleted;
            final boolean _tmpDeletedConversation;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfDeletedConversation);
            _tmpDeletedConversation = _tmp_5 != 0;
            _item.setDeletedConversation(_tmpDeletedConversation);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfMedia)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfMedia);
            }
            _item.media = RoomConverter.deserializeMediaDataList(_tmp_6);
            final boolean _tmpIsBodyEmpty;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsBodyEmpty);
            _tmpIsBodyEmpty = _tmp_7 != 0;
            _item.isBodyEmpty = _tmpIsBodyEmpty;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits all live messages of one thread, oldest first, and re-emits the list whenever
  // messages_table changes.
  @Override
  public Observable getConversationMessages(final String vpsNumber, final String otherNumber) {
    // Matches a thread either by the single other number or by the group key, and excludes
    // messages that were deleted on their own or as part of a deleted conversation.
    final String _sql = "SELECT * FROM messages_table WHERE mVPSNumber = ? AND (mOtherNumber = ? OR groupNumbers = ?) AND deletedConversation = 0 AND deleted = 0 ORDER BY timestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (vpsNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vpsNumber);
    }
    _argIndex = 2;
    if (otherNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, otherNumber);
    }
    // otherNumber is bound twice, once for mOtherNumber and once for groupNumbers. If it is null,
    // both comparisons are against NULL, so no rows match.
    _argIndex = 3;
    if (otherNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, otherNumber);
    }
    // The query is re-run on each invalidation of messages_table, so sent, received or edited
    // messages show up without the subscriber polling.
    return RxRoom.createObservable(__db, false, new String[]{"messages_table"}, new Callable<List<MessageData>>() {
      @Override
      public List<MessageData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfMVPSNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mVPSNumber");
          final int _cursorIndexOfMOtherNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mOtherNumber");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfGroupNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "groupNumbers");
          final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfDeletedConversation = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedConversation");
          final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "media");
          final int _cursorIndexOfIsBodyEmpty = CursorUtil.getColumnIndexOrThrow(_cursor, "isBodyEmpty");
          final List<MessageData> _result = new ArrayList<MessageData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageData _item;
            _item = new MessageData();
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _item.uuid = _tmpUuid;
            final String _tmpMVPSNumber;
            if (_cursor.isNull(_cursorIndexOfMVPSNumber)) {
              _tmpMVPSNumber = null;
            } else {
              _tmpMVPSNumber = _cursor.getString(_cursorIndexOfMVPSNumber);
            }
            _item.mVPSNumber = _tmpMVPSNumber;
            final String _tmpMOtherNumber;
            if (_cursor.isNull(_cursorIndexOfMOtherNumber)) {
              _tmpMOtherNumber = null;
            } else {
              _tmpMOtherNumber = _cursor.getString(_cursorIndexOfMOtherNumber);
            }
            _item.mOtherNumber = _tmpMOtherNumber;
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            _item.body = _tmpBody;
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            _item.timestamp = _tmpTimestamp;
            final String _tmpDirection;
            if (_cursor.isNull(_cursorIndexOfDirection)) {
              _tmpDirection = null;
            } else {
              _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
            }
            _item.direction = _tmpDirection;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.name = _tmpName;
            final boolean _tmpRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRead);
            _tmpRead = _tmp != 0;
            _item.read = _tmpRead;
            _item.state = RoomConverter.fromIntToState(_cursor.getInt(_cursorIndexOfState));
            final List<String> _tmpUserName;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfUserName);
            }
            _tmpUserName = RoomConverter.fromStringToList(_tmp_2);
            _item.userName = _tmpUserName;
            final String _tmpGroupNumbers;
            if (_cursor.isNull(_cursorIndexOfGroupNumbers)) {
              _tmpGroupNumbers = null;
            } else {
              _tmpGroupNumbers = _cursor.getString(_cursorIndexOfGroupNumbers);
            }
            _item.groupNumbers = _tmpGroupNumbers;
            final boolean _tmpDone;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDone);
            _tmpDone = _tmp_3 != 0;
            _item.done = _tmpDone;
            final boolean _tmpDeleted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_4 != 0;
            _item.deleted = _tmpDeleted;
            final boolean _tmpDeletedConversation;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfDeletedConversation);
            _tmpDeletedConversation = _tmp_5 != 0;
            _item.setDeletedConversation(_tmpDeletedConversation);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfMedia)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfMedia);
            }
            _item.media = RoomConverter.deserializeMediaDataList(_tmp_6);
            final boolean _tmpIsBodyEmpty;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsBodyEmpty);
            _tmpIsBodyEmpty = _tmp_7 != 0;
            _item.isBodyEmpty = _tmpIsBodyEmpty;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits how many conversations across the given numbers are unread, where "unread" is decided
  // from each grouped conversation row. The count is recomputed on every change to messages_table.
  // A null list throws at size().
  @Override
  public Observable getUnreadConversationCount(final List<String> vpsNumbers) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is built at runtime because the number of values varies. Each value gets its own
    // placeholder, so no value is ever spliced into the SQL text.
    _stringBuilder.append("select count(1) from (SELECT * FROM messages_table WHERE mVPSNumber IN (");
    final int _inputSize = vpsNumbers.size();
    // Adds one "?" for each number, separated by commas. For example, 3 numbers give "IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Only conversations that are not done and not deleted are grouped, in the same way as in
    // getConversationsByAp. The outer WHERE then counts the grouped rows whose read flag is 0.
    _stringBuilder.append(") AND done = 0 AND deletedConversation = 0 GROUP BY mVPSNumber, IFNULL(groupNumbers, mOtherNumber) HAVING max(timestamp) ORDER BY timestamp ASC) WHERE read = 0");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size, because the list placeholders are the only
    // arguments in this query.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the numbers in list order to placeholders 1 to n. A null entry binds NULL, which IN
    // never matches.
    for (String _item : vpsNumbers) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The emitted value is a single Integer taken from the one aggregate column.
    return RxRoom.createObservable(__db, false, new String[]{"messages_table"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // A null is returned if there is no row or the count column is NULL. Otherwise the value
          // is the integer count, for example 0 when no conversation is unread.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Gives the same unread-conversation count as getUnreadConversationCount, but split per
  // mVPSNumber, and re-emits it whenever messages_table changes.
  @Override
  public Observable getUnreadConversationCountByNumber(final List<String> vpsNumbers) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The innermost select keeps read, mVPSNumber and uuid, while grouping and ordering still use
    // the table's other columns. The outer select counts non-null uuids for each number, under the
    // aliases vpsNumber and count.
    _stringBuilder.append("select mVPSNumber as vpsNumber, count(uuid) as count from (SELECT * FROM(SELECT read, mVPSNumber, uuid FROM messages_table WHERE mVPSNumber IN (");
    final int _inputSize = vpsNumbers.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The final GROUP BY creates rows only for numbers that still have unread grouped rows. A
    // number with none is left out of the list rather than reported with a count of 0.
    _stringBuilder.append(") AND done = 0 AND deletedConversation = 0 GROUP BY mVPSNumber, IFNULL(groupNumbers, mOtherNumber) HAVING max(timestamp) ORDER BY timestamp ASC) WHERE read = 0) group by mVPSNumber");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : vpsNumbers) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return RxRoom.createObservable(__db, false, new String[]{"messages_table"}, new Callable<List<ConversationCount>>() {
      @Override
      public List<ConversationCount> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // One ConversationCount is built for each result row. With no unread conversations the
          // list is empty.
          final List<ConversationCount> _result = new ArrayList<ConversationCount>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConversationCount _item_1;
            final String _tmpVpsNumber;
            // Reads are by position: column 0 is the vpsNumber alias and column 1 is the count,
            // matching the order of the select list.
            if (_cursor.isNull(0)) {
              _tmpVpsNumber = null;
            } else {
              _tmpVpsNumber = _cursor.getString(0);
            }
            final int _tmpCount;
            _tmpCount = _cursor.getInt(1);
            // Pairs the number with its count. For example, a row of ("100", 2) becomes
            // ConversationCount("100", 2).
            _item_1 = new ConversationCount(_tmpVpsNumber,_tmpCount);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because RoomConverter is called directly through static methods, so
  // there is no converter instance for the database to supply.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
