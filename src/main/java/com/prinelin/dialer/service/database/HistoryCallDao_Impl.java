/*
 * Stores call history records (APICall) in history_table and reads them back. The constructor
 * builds two reusable pieces bound to one database: an insertion adapter that writes each record
 * as INSERT OR REPLACE with 18 bound columns, and a shared DELETE statement used by clear. Writes
 * run inside a database transaction, so a batch commits or rolls back as a whole. getAll maps
 * every row of a full-table cursor back into a new APICall. Ids, dates and the call type pass
 * through RoomConverter, so the stored values follow its rules.
 */
package com.prinelin.dialer.service.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.common.entities.APICall;
import com.common.entities.APIDisplayLegType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public final class HistoryCallDao_Impl implements HistoryCallDao {
    /**
     * Database that every operation runs against; the adapter and the shared statement are created
     * against this same instance.
     */
    public final RoomDatabase __db;

    /**
     * Reused by addAll for every batch; it compiles the insert once and rebinds it for each
     * element.
     */
    public final EntityInsertionAdapter __insertionAdapterOfAPICall;

    /**
     * Reused DELETE statement; each clear acquires it and must release it afterwards so it can be
     * handed out again.
     */
    public final SharedSQLiteStatement __preparedStmtOfClear;

    public HistoryCallDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // INSERT OR REPLACE makes a record whose id already exists overwrite the stored row
        // instead of failing, so adding a call again updates it.
        this.__insertionAdapterOfAPICall = new EntityInsertionAdapter<APICall>(__db) {
            public String createQuery() {
                return "INSERT OR REPLACE INTO `history_table` (`id`,`extensionId`,`vpsId`,`callerNumber`,`date`,`extensionName`,`extensionNumber`,`type`,`calledNumber`,`durationInSeconds`,`grasshopperNumber`,`autoreplySent`,`callerNumberPretty`,`calledNumberPretty`,`callerName`,`calledName`,`calledCNAM`,`callerCNAM`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Placeholder indexes are 1-based and must follow the column order in createQuery;
            // nullable strings are bound as NULL, while primitives are always bound as numbers.
            public void bind(SupportSQLiteStatement stmt, APICall value) {
                final String _tmp;
                // fromUUIDToString turns a null id into a new random UUID string, so a call with
                // no id is stored under a new key instead of replacing an existing row.
                _tmp = RoomConverter.fromUUIDToString(value.getId());
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = RoomConverter.fromUUIDToString(value.getExtensionId());
                if (_tmp_1 == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp_1);
                }
                final String _tmp_2;
                _tmp_2 = RoomConverter.fromUUIDToString(value.getVpsId());
                if (_tmp_2 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp_2);
                }
                if (value.getCallerNumber() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCallerNumber());
                }
                final long _tmp_3;
                // A null date is stored as 0; for example, a call with no date reads back from
                // getAll as the epoch instant, not null.
                _tmp_3 = RoomConverter.fromDateToString(value.getDate());
                stmt.bindLong(5, _tmp_3);
                if (value.getExtensionName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getExtensionName());
                }
                if (value.getExtensionNumber() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getExtensionNumber());
                }
                final int _tmp_4;
                // The call type is stored as its enum ordinal, and null is stored as 0, so getAll
                // returns the first constant for it.
                _tmp_4 = RoomConverter.fromAPIDisplayLegTypeToInt(value.getType());
                stmt.bindLong(8, _tmp_4);
                if (value.getCalledNumber() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCalledNumber());
                }
                stmt.bindLong(10, value.getDurationInSeconds());
                if (value.getGrasshopperNumber() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getGrasshopperNumber());
                }
                final int _tmp_5;
                // Booleans are stored as 1 or 0, and getAll treats any nonzero value as true.
                _tmp_5 = value.isAutoreplySent() ? 1 : 0;
                stmt.bindLong(12, _tmp_5);
                if (value.getCallerNumberPretty() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getCallerNumberPretty());
                }
                if (value.getCalledNumberPretty() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getCalledNumberPretty());
                }
                if (value.getCallerName() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getCallerName());
                }
                if (value.getCalledName() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getCalledName());
                }
                if (value.getCalledCNAM() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getCalledCNAM());
                }
                if (value.getCallerCNAM() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getCallerCNAM());
                }
            }
        };
        // Removes every row in the table; it takes no arguments, so the one compiled statement can
        // be shared across calls.
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                final String _query = "DELETE FROM history_table";
                return _query;
            }
        };
    }

    @Override
    public void addAll(List calls) {
        // Room's check that this blocking call is not made from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // The whole list is written in one transaction: if any element fails to insert,
        // setTransactionSuccessful is skipped and endTransaction rolls back the rows already
        // inserted.
        __db.beginTransaction();
        try {
            // The raw list goes to the adapter, which treats each element as an APICall; an empty
            // list writes nothing and commits an empty transaction.
            __insertionAdapterOfAPICall.insert(calls);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int clear() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction starts and released in finally after
        // the transaction ends, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
            // Returns the number of rows removed, for example 0 on a table that is already empty.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfClear.release(_stmt);
        }
    }

    @Override
    public List<APICall> getAll() {
        final String _sql = "SELECT * FROM history_table";
        // The query has no bind arguments, so it is acquired with 0 slots and released in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop; a column missing from
            // the table throws here before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extensionId");
            final int _cursorIndexOfVpsId = CursorUtil.getColumnIndexOrThrow(_cursor, "vpsId");
            final int _cursorIndexOfCallerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "callerNumber");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfExtensionName = CursorUtil.getColumnIndexOrThrow(_cursor, "extensionName");
            final int _cursorIndexOfExtensionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "extensionNumber");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfCalledNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "calledNumber");
            final int _cursorIndexOfDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "durationInSeconds");
            final int _cursorIndexOfGrasshopperNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "grasshopperNumber");
            final int _cursorIndexOfAutoreplySent = CursorUtil.getColumnIndexOrThrow(_cursor, "autoreplySent");
            final int _cursorIndexOfCallerNumberPretty = CursorUtil.getColumnIndexOrThrow(_cursor, "callerNumberPretty");
            final int _cursorIndexOfCalledNumberPretty = CursorUtil.getColumnIndexOrThrow(_cursor, "calledNumberPretty");
            final int _cursorIndexOfCallerName = CursorUtil.getColumnIndexOrThrow(_cursor, "callerName");
            final int _cursorIndexOfCalledName = CursorUtil.getColumnIndexOrThrow(_cursor, "calledName");
            final int _cursorIndexOfCalledCNAM = CursorUtil.getColumnIndexOrThrow(_cursor, "calledCNAM");
            final int _cursorIndexOfCallerCNAM = CursorUtil.getColumnIndexOrThrow(_cursor, "callerCNAM");
            // Sized to the row count; an empty table gives an empty list, never null.
            final List<APICall> _result = new ArrayList<APICall>(_cursor.getCount());
            // Each row becomes a new APICall whose setters receive converted values; NULL text
            // columns become null fields.
            while (_cursor.moveToNext()) {
                final APICall _item;
                _item = new APICall();
                final UUID _tmp;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfId);
                }
                // fromStringToUUID replaces a NULL or empty id with a new random UUID, so such a
                // row gets a different id on every read.
                _tmp = RoomConverter.fromStringToUUID(_tmp_1);
                _item.setId(_tmp);
                final UUID _tmp_2;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfExtensionId)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfExtensionId);
                }
                _tmp_2 = RoomConverter.fromStringToUUID(_tmp_3);
                _item.setExtensionId(_tmp_2);
                final UUID _tmp_4;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfVpsId)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfVpsId);
                }
                _tmp_4 = RoomConverter.fromStringToUUID(_tmp_5);
                _item.setVpsId(_tmp_4);
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfCallerNumber)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getString(_cursorIndexOfCallerNumber);
                }
                _item.setCallerNumber(_tmp_6);
                final Date _tmp_7;
                final long _tmp_8;
                // The date is read as epoch milliseconds; the write side always stores a number,
                // and that number is 0 when the record had no date.
                _tmp_8 = _cursor.getLong(_cursorIndexOfDate);
                _tmp_7 = RoomConverter.fromStringToDate(_tmp_8);
                _item.setDate(_tmp_7);
                final String _tmp_9;
                if (_cursor.isNull(_cursorIndexOfExtensionName)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfExtensionName);
                }
                _item.setExtensionName(_tmp_9);
                final String _tmp_10;
                if (_cursor.isNull(_cursorIndexOfExtensionNumber)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfExtensionNumber);
                }
                _item.setExtensionNumber(_tmp_10);
                final APIDisplayLegType _tmp_11;
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfType);
                // An ordinal beyond the last APIDisplayLegType constant makes this conversion
                // throw, which ends the read through the finally block.
                _tmp_11 = RoomConverter.fromIntToAPIDisplayLegType(_tmp_12);
                _item.setType(_tmp_11);
                final String _tmp_13;
                if (_cursor.isNull(_cursorIndexOfCalledNumber)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getString(_cursorIndexOfCalledNumber);
                }
                _item.setCalledNumber(_tmp_13);
                final long _tmp_14;
                _tmp_14 = _cursor.getLong(_cursorIndexOfDurationInSeconds);
                _item.setDurationInSeconds(_tmp_14);
                final String _tmp_15;
                if (_cursor.isNull(_cursorIndexOfGrasshopperNumber)) {
                    _tmp_15 = null;
                } else {
                    _tmp_15 = _cursor.getString(_cursorIndexOfGrasshopperNumber);
                }
                _item.setGrasshopperNumber(_tmp_15);
                final boolean _tmp_16;
                final int _tmp_17;
                _tmp_17 = _cursor.getInt(_cursorIndexOfAutoreplySent);
                _tmp_16 = _tmp_17 != 0;
                _item.setAutoreplySent(_tmp_16);
                final String _tmp_18;
                if (_cursor.isNull(_cursorIndexOfCallerNumberPretty)) {
                    _tmp_18 = null;
                } else {
                    _tmp_18 = _cursor.getString(_cursorIndexOfCallerNumberPretty);
                }
                _item.setCallerNumberPretty(_tmp_18);
                final String _tmp_19;
                if (_cursor.isNull(_cursorIndexOfCalledNumberPretty)) {
                    _tmp_19 = null;
                } else {
                    _tmp_19 = _cursor.getString(_cursorIndexOfCalledNumberPretty);
                }
                _item.setCalledNumberPretty(_tmp_19);
                final String _tmp_20;
                if (_cursor.isNull(_cursorIndexOfCallerName)) {
                    _tmp_20 = null;
                } else {
                    _tmp_20 = _cursor.getString(_cursorIndexOfCallerName);
                }
                _item.setCallerName(_tmp_20);
                final String _tmp_21;
                if (_cursor.isNull(_cursorIndexOfCalledName)) {
                    _tmp_21 = null;
                } else {
                    _tmp_21 = _cursor.getString(_cursorIndexOfCalledName);
                }
                _item.setCalledName(_tmp_21);
                final String _tmp_22;
                if (_cursor.isNull(_cursorIndexOfCalledCNAM)) {
                    _tmp_22 = null;
                } else {
                    _tmp_22 = _cursor.getString(_cursorIndexOfCalledCNAM);
                }
                _item.setCalledCNAM(_tmp_22);
                final String _tmp_23;
                if (_cursor.isNull(_cursorIndexOfCallerCNAM)) {
                    _tmp_23 = null;
                } else {
                    _tmp_23 = _cursor.getString(_cursorIndexOfCallerCNAM);
                }
                _item.setCallerCNAM(_tmp_23);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query object released even if a row conversion throws
            // partway through the loop.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reports no converter classes that must be supplied to the database, since RoomConverter's
     * static methods are called directly.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
