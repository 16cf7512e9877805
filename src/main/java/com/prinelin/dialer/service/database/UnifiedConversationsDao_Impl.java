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

import com.common.unified_conversations.State;
import com.common.unified_conversations.UnifiedConversationsData;
import com.prinelin.dialer.service.database.converters.MetaDataConverters;
import com.prinelin.dialer.service.database.model.ConversationCount;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class UnifiedConversationsDao_Impl implements UnifiedConversationsDao {

  public final MetaDataConverters __metaDataConverters = new MetaDataConverters();

  public final RoomDatabase __db;

  public final EntityInsertionAdapter<UnifiedConversationsData>
          __insertionAdapterOfUnifiedConversationsData;

  public final EntityDeletionOrUpdateAdapter<UnifiedConversationsData>
          __updateAdapterOfUnifiedConversationsData;

  public final SharedSQLiteStatement __preparedStmtOfSetArchiveConversationStatus;

  public final SharedSQLiteStatement __preparedStmtOfSetGroupConversationWithPhoneNumberRead;

  public final SharedSQLiteStatement __preparedStmtOfSetConversationWithPhoneNumberRead;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfDeleteConversation;

  public final SharedSQLiteStatement __preparedStmtOfDeleteConversationByLegacyId;

  public final SharedSQLiteStatement __preparedStmtOfDeletePendingMessagesFromNumber;

  public final SharedSQLiteStatement __preparedStmtOfClear;

  public UnifiedConversationsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUnifiedConversationsData = new EntityInsertionAdapter<UnifiedConversationsData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `unified_conversations_table` (`identifier`,`uuid`,`legacyId`,`messageId`,`vpsId`,`metaData`,`mVPSNumber`,`otherNumber`,`timestamp`,`body`,`itemType`,`direction`,`name`,`firstName`,`lastName`,`company`,`callDuration`,`legType`,`extensionId`,`callGroupId`,`senderName`,`state`,`groupNumbers`,`isRead`,`isArchived`,`isDeleted`,`deletedConversation`,`isBodyEmpty`,`faxSize`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnifiedConversationsData value) {
        stmt.bindLong(1, value.getIdentifier());
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getLegacyId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLegacyId());
        }
        if (value.getMessageId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessageId());
        }
        if (value.getVpsId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVpsId());
        }
        final String _tmp = __metaDataConverters.fromMetaData(value.getMetaData());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getMVPSNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMVPSNumber());
        }
        if (value.getOtherNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOtherNumber());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTimestamp());
        }
        if (value.getBody() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBody());
        }
        if (value.getItemType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getItemType());
        }
        if (value.getDirection() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDirection());
        }
        if (value.getName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getName());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLastName());
        }
        if (value.getCompany() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCompany());
        }
        if (value.getCallDuration() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getCallDuration());
        }
        if (value.getLegType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLegType());
        }
        if (value.getExtensionId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getExtensionId());
        }
        if (value.getCallGroupId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCallGroupId());
        }
        if (value.getSenderName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSenderName());
        }
        if (value.getState() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, __State_enumToString(value.getState()));
        }
        final String _tmp_1 = RoomConverter.fromListToString(value.getGroupNumbers());
        if (_tmp_1 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_1);
        }
        final int _tmp_2 = value.isRead() ? 1 : 0;
        stmt.bindLong(24, _tmp_2);
        final int _tmp_3 = value.isArchived() ? 1 : 0;
        stmt.bindLong(25, _tmp_3);
        final int _tmp_4 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(26, _tmp_4);
        final int _tmp_5 = value.getDeletedConversation() ? 1 : 0;
        stmt.bindLong(27, _tmp_5);
        final int _tmp_6 = value.isBodyEmpty() ? 1 : 0;
        stmt.bindLong(28, _tmp_6);
        if (value.getFaxSize() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getFaxSize());
        }
      }
    };
    this.__updateAdapterOfUnifiedConversationsData = new EntityDeletionOrUpdateAdapter<UnifiedConversationsData>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `unified_conversations_table` SET `identifier` = ?,`uuid` = ?,`legacyId` = ?,`messageId` = ?,`vpsId` = ?,`metaData` = ?,`mVPSNumber` = ?,`otherNumber` = ?,`timestamp` = ?,`body` = ?,`itemType` = ?,`direction` = ?,`name` = ?,`firstName` = ?,`lastName` = ?,`company` = ?,`callDuration` = ?,`legType` = ?,`extensionId` = ?,`callGroupId` = ?,`senderName` = ?,`state` = ?,`groupNumbers` = ?,`isRead` = ?,`isArchived` = ?,`isDeleted` = ?,`deletedConversation` = ?,`isBodyEmpty` = ?,`faxSize` = ? WHERE `identifier` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnifiedConversationsData value) {
        stmt.bindLong(1, value.getIdentifier());
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getLegacyId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLegacyId());
        }
        if (value.getMessageId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessageId());
        }
        if (value.getVpsId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVpsId());
        }
        final String _tmp = __metaDataConverters.fromMetaData(value.getMetaData());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getMVPSNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMVPSNumber());
        }
        if (value.getOtherNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOtherNumber());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTimestamp());
        }
        if (value.getBody() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBody());
        }
        if (value.getItemType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getItemType());
        }
        if (value.getDirection() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDirection());
        }
        if (value.getName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getName());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLastName());
        }
        if (value.getCompany() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCompany());
        }
        if (value.getCallDuration() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getCallDuration());
        }
        if (value.getLegType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLegType());
        }
        if (value.getExtensionId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getExtensionId());
        }
        if (value.getCallGroupId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCallGroupId());
        }
        if (value.getSenderName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSenderName());
        }
        if (value.getState() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, __State_enumToString(value.getState()));
        }
        final String _tmp_1 = RoomConverter.fromListToString(value.getGroupNumbers());
        if (_tmp_1 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_1);
        }
        final int _tmp_2 = value.isRead() ? 1 : 0;
        stmt.bindLong(24, _tmp_2);
        final int _tmp_3 = value.isArchived() ? 1 : 0;
        stmt.bindLong(25, _tmp_3);
        final int _tmp_4 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(26, _tmp_4);
        final int _tmp_5 = value.getDeletedConversation() ? 1 : 0;
        stmt.bindLong(27, _tmp_5);
        final int _tmp_6 = value.isBodyEmpty() ? 1 : 0;
        stmt.bindLong(28, _tmp_6);
        if (value.getFaxSize() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getFaxSize());
        }
        stmt.bindLong(30, value.getIdentifier());
      }
    };
    this.__preparedStmtOfSetArchiveConversationStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE unified_conversations_table SET isArchived=? WHERE legacyId=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetGroupConversationWithPhoneNumberRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        UPDATE unified_conversations_table SET isRead=? \n"
                + "            WHERE groupNumbers=? AND mVPSNumber=?\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfSetConversationWithPhoneNumberRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        UPDATE unified_conversations_table SET isRead=? \n"
                + "            WHERE otherNumber=? AND mVPSNumber=? AND (groupNumbers = '' OR groupNumbers IS NULL)\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM unified_conversations_table WHERE otherNumber = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteConversation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM unified_conversations_table WHERE mVPSNumber=? AND otherNumber = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteConversationByLegacyId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM unified_conversations_table WHERE legacyId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePendingMessagesFromNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM unified_conversations_table WHERE mVPSNumber = ? AND otherNumber = ? AND state = 'Pending'";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM unified_conversations_table";
        return _query;
      }
    };
  }

  @Override
  public long insertLocalMessage(final UnifiedConversationsData message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfUnifiedConversationsData.insertAndReturnId(message);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable addAll(final List<UnifiedConversationsData> messages) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUnifiedConversationsData.insert(messages);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final UnifiedConversationsData message) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfUnifiedConversationsData.handle(message);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateAll(final List<UnifiedConversationsData> message) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfUnifiedConversationsData.handleMultiple(message);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable setArchiveConversationStatus(final String legacyId,
                                                  final boolean isArchived) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetArchiveConversationStatus.acquire();
        int _argIndex = 1;
        final int _tmp = isArchived ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (legacyId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, legacyId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetArchiveConversationStatus.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable setGroupConversationWithPhoneNumberRead(final String vpsNumber,
                                                             final List<String> groupNumbers,
                                                             final boolean isRead) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetGroupConversationWithPhoneNumberRead.acquire();
        int _argIndex = 1;
        final int _tmp = isRead ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        final String _tmp_1 = RoomConverter.fromListToString(groupNumbers);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        if (vpsNumber == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, vpsNumber);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetGroupConversationWithPhoneNumberRead.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable setConversationWithPhoneNumberRead(final String vpsNumber,
                                                        final String phoneNumber,
                                                        final boolean isRead) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetConversationWithPhoneNumberRead.acquire();
        int _argIndex = 1;
        final int _tmp = isRead ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (phoneNumber == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, phoneNumber);
        }
        _argIndex = 3;
        if (vpsNumber == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, vpsNumber);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetConversationWithPhoneNumberRead.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteAll(final String number) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        int _argIndex = 1;
        if (number == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, number);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteConversation(final String vpsNumber, final String otherNumber) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteConversation.acquire();
        int _argIndex = 1;
        if (vpsNumber == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, vpsNumber);
        }
        _argIndex = 2;
        if (otherNumber == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, otherNumber);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteConversation.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteConversationByLegacyId(final String legacyId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteConversationByLegacyId.acquire();
        int _argIndex = 1;
        if (legacyId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, legacyId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteConversationByLegacyId.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deletePendingMessagesFromNumber(final String vpsNumber,
                                                     final String otherNumber) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePendingMessagesFromNumber.acquire();
        int _argIndex = 1;
        if (vpsNumber == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, vpsNumber);
        }
        _argIndex = 2;
        if (otherNumber == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, otherNumber);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeletePendingMessagesFromNumber.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable clear() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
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

  @Override
  public Observable<List<UnifiedConversationsData>> getConversationMessageByIds(
          final List<String> messageIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM unified_conversations_table WHERE legacyId IN (");
    final int _inputSize = messageIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : messageIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    return RxRoom.createObservable(__db, false, new String[]{"unified_conversations_table"}, new Callable<List<UnifiedConversationsData>>() {
      @Override
      public List<UnifiedConversationsData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfLegacyId = CursorUtil.getColumnIndexOrThrow(_cursor, "legacyId");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfVpsId = CursorUtil.getColumnIndexOrThrow(_cursor, "vpsId");
          final int _cursorIndexOfMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "metaData");
          final int _cursorIndexOfMVPSNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mVPSNumber");
          final int _cursorIndexOfOtherNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "otherNumber");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfCallDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "callDuration");
          final int _cursorIndexOfLegType = CursorUtil.getColumnIndexOrThrow(_cursor, "legType");
          final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extensionId");
          final int _cursorIndexOfCallGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "callGroupId");
          final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfGroupNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "groupNumbers");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfDeletedConversation = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedConversation");
          final int _cursorIndexOfIsBodyEmpty = CursorUtil.getColumnIndexOrThrow(_cursor, "isBodyEmpty");
          final int _cursorIndexOfFaxSize = CursorUtil.getColumnIndexOrThrow(_cursor, "faxSize");
          final List<UnifiedConversationsData> _result = new ArrayList<UnifiedConversationsData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UnifiedConversationsData _item_1;
            _item_1 = new UnifiedConversationsData();
            final int _tmpIdentifier;
            _tmpIdentifier = _cursor.getInt(_cursorIndexOfIdentifier);
            _item_1.setIdentifier(_tmpIdentifier);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _item_1.setUuid(_tmpUuid);
            final String _tmpLegacyId;
            if (_cursor.isNull(_cursorIndexOfLegacyId)) {
              _tmpLegacyId = null;
            } else {
              _tmpLegacyId = _cursor.getString(_cursorIndexOfLegacyId);
            }
            _item_1.setLegacyId(_tmpLegacyId);
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            _item_1.setMessageId(_tmpMessageId);
            final String _tmpVpsId;
            if (_cursor.isNull(_cursorIndexOfVpsId)) {
              _tmpVpsId = null;
            } else {
              _tmpVpsId = _cursor.getString(_cursorIndexOfVpsId);
            }
            _item_1.setVpsId(_tmpVpsId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMetaData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMetaData);
            }
            _item_1.setMetaData(__metaDataConverters.toMetaData(_tmp));
            final String _tmpMVPSNumber;
            if (_cursor.isNull(_cursorIndexOfMVPSNumber)) {
              _tmpMVPSNumber = null;
            } else {
              _tmpMVPSNumber = _cursor.getString(_cursorIndexOfMVPSNumber);
            }
            _item_1.setMVPSNumber(_tmpMVPSNumber);
            final String _tmpOtherNumber;
            if (_cursor.isNull(_cursorIndexOfOtherNumber)) {
              _tmpOtherNumber = null;
            } else {
              _tmpOtherNumber = _cursor.getString(_cursorIndexOfOtherNumber);
            }
            _item_1.setOtherNumber(_tmpOtherNumber);
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            _item_1.setTimestamp(_tmpTimestamp);
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            _item_1.setBody(_tmpBody);
            final String _tmpItemType;
            if (_cursor.isNull(_cursorIndexOfItemType)) {
              _tmpItemType = null;
            } else {
              _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
            }
            _item_1.setItemType(_tmpItemType);
            final String _tmpDirection;
            if (_cursor.isNull(_cursorIndexOfDirection)) {
              _tmpDirection = null;
            } else {
              _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
            }
            _item_1.setDirection(_tmpDirection);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item_1.setName(_tmpName);
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            _item_1.setFirstName(_tmpFirstName);
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            _item_1.setLastName(_tmpLastName);
            final String _tmpCompany;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmpCompany = null;
            } else {
              _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
            }
            _item_1.setCompany(_tmpCompany);
            final Integer _tmpCallDuration;
            if (_cursor.isNull(_cursorIndexOfCallDuration)) {
              _tmpCallDuration = null;
            } else {
              _tmpCallDuration = _cursor.getInt(_cursorIndexOfCallDuration);
            }
            _item_1.setCallDuration(_tmpCallDuration);
            final String _tmpLegType;
            if (_cursor.isNull(_cursorIndexOfLegType)) {
              _tmpLegType = null;
            } else {
              _tmpLegType = _cursor.getString(_cursorIndexOfLegType);
            }
            _item_1.setLegType(_tmpLegType);
            final String _tmpExtensionId;
            if (_cursor.isNull(_cursorIndexOfExtensionId)) {
              _tmpExtensionId = null;
            } else {
              _tmpExtensionId = _cursor.getString(_cursorIndexOfExtensionId);
            }
            _item_1.setExtensionId(_tmpExtensionId);
            final String _tmpCallGroupId;
            if (_cursor.isNull(_cursorIndexOfCallGroupId)) {
              _tmpCallGroupId = null;
            } else {
              _tmpCallGroupId = _cursor.getString(_cursorIndexOfCallGroupId);
            }
            _item_1.setCallGroupId(_tmpCallGroupId);
            final String _tmpSenderName;
            if (_cursor.isNull(_cursorIndexOfSenderName)) {
              _tmpSenderName = null;
            } else {
              _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
            }
            _item_1.setSenderName(_tmpSenderName);
            final State _tmpState;
            _tmpState = __State_stringToEnum(_cursor.getString(_cursorIndexOfState));
            _item_1.setState(_tmpState);
            final List<String> _tmpGroupNumbers;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfGroupNumbers)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfGroupNumbers);
            }
            _tmpGroupNumbers = RoomConverter.fromStringToList(_tmp_1);
            _item_1.setGroupNumbers(_tmpGroupNumbers);
            final boolean _tmpIsRead;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_2 != 0;
            _item_1.setRead(_tmpIsRead);
            final boolean _tmpIsArchived;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp_3 != 0;
            _item_1.setArchived(_tmpIsArchived);
            final boolean _tmpIsDeleted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_4 != 0;
            _item_1.setDeleted(_tmpIsDeleted);
            final boolean _tmpDeletedConversation;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfDeletedConversation);
            _tmpDeletedConversation = _tmp_5 != 0;
            _item_1.setDeletedConversation(_tmpDeletedConversation);
            final boolean _tmpIsBodyEmpty;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsBodyEmpty);
            _tmpIsBodyEmpty = _tmp_6 != 0;
            _item_1.setBodyEmpty(_tmpIsBodyEmpty);
            final String _tmpFaxSize;
            if (_cursor.isNull(_cursorIndexOfFaxSize)) {
              _tmpFaxSize = null;
            } else {
              _tmpFaxSize = _cursor.getString(_cursorIndexOfFaxSize);
            }
            _item_1.setFaxSize(_tmpFaxSize);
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

  @Override
  public Observable<UnifiedConversationsData> getConversationMessageByUUID(final String uuid) {
    final String _sql = "SELECT * FROM unified_conversations_table WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    return RxRoom.createObservable(__db, false, new String[]{"unified_conversations_table"}, new Callable<UnifiedConversationsData>() {
      @Override
      public UnifiedConversationsData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfLegacyId = CursorUtil.getColumnIndexOrThrow(_cursor, "legacyId");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfVpsId = CursorUtil.getColumnIndexOrThrow(_cursor, "vpsId");
          final int _cursorIndexOfMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "metaData");
          final int _cursorIndexOfMVPSNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mVPSNumber");
          final int _cursorIndexOfOtherNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "otherNumber");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfCallDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "callDuration");
          final int _cursorIndexOfLegType = CursorUtil.getColumnIndexOrThrow(_cursor, "legType");
          final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extensionId");
          final int _cursorIndexOfCallGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "callGroupId");
          final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfGroupNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "groupNumbers");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfDeletedConversation = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedConversation");
          final int _cursorIndexOfIsBodyEmpty = CursorUtil.getColumnIndexOrThrow(_cursor, "isBodyEmpty");
          final int _cursorIndexOfFaxSize = CursorUtil.getColumnIndexOrThrow(_cursor, "faxSize");
          final UnifiedConversationsData _result;
          if(_cursor.moveToFirst()) {
            _result = new UnifiedConversationsData();
            final int _tmpIdentifier;
            _tmpIdentifier = _cursor.getInt(_cursorIndexOfIdentifier);
            _result.setIdentifier(_tmpIdentifier);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _result.setUuid(_tmpUuid);
            final String _tmpLegacyId;
            if (_cursor.isNull(_cursorIndexOfLegacyId)) {
              _tmpLegacyId = null;
            } else {
              _tmpLegacyId = _cursor.getString(_cursorIndexOfLegacyId);
            }
            _result.setLegacyId(_tmpLegacyId);
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            _result.setMessageId(_tmpMessageId);
            final String _tmpVpsId;
            if (_cursor.isNull(_cursorIndexOfVpsId)) {
              _tmpVpsId = null;
            } else {
              _tmpVpsId = _cursor.getString(_cursorIndexOfVpsId);
            }
            _result.setVpsId(_tmpVpsId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMetaData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMetaData);
            }
            _result.setMetaData(__metaDataConverters.toMetaData(_tmp));
            final String _tmpMVPSNumber;
            if (_cursor.isNull(_cursorIndexOfMVPSNumber)) {
              _tmpMVPSNumber = null;
            } else {
              _tmpMVPSNumber = _cursor.getString(_cursorIndexOfMVPSNumber);
            }
            _result.setMVPSNumber(_tmpMVPSNumber);
            final String _tmpOtherNumber;
            if (_cursor.isNull(_cursorIndexOfOtherNumber)) {
              _tmpOtherNumber = null;
            } else {
              _tmpOtherNumber = _cursor.getString(_cursorIndexOfOtherNumber);
            }
            _result.setOtherNumber(_tmpOtherNumber);
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            _result.setTimestamp(_tmpTimestamp);
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            _result.setBody(_tmpBody);
            final String _tmpItemType;
            if (_cursor.isNull(_cursorIndexOfItemType)) {
              _tmpItemType = null;
            } else {
              _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
            }
            _result.setItemType(_tmpItemType);
            final String _tmpDirection;
            if (_cursor.isNull(_cursorIndexOfDirection)) {
              _tmpDirection = null;
            } else {
              _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
            }
            _result.setDirection(_tmpDirection);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            _result.setFirstName(_tmpFirstName);
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            _result.setLastName(_tmpLastName);
            final String _tmpCompany;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmpCompany = null;
            } else {
              _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
            }
            _result.setCompany(_tmpCompany);
            final Integer _tmpCallDuration;
            if (_cursor.isNull(_cursorIndexOfCallDuration)) {
              _tmpCallDuration = null;
            } else {
              _tmpCallDuration = _cursor.getInt(_cursorIndexOfCallDuration);
            }
            _result.setCallDuration(_tmpCallDuration);
            final String _tmpLegType;
            if (_cursor.isNull(_cursorIndexOfLegType)) {
              _tmpLegType = null;
            } else {
              _tmpLegType = _cursor.getString(_cursorIndexOfLegType);
            }
            _result.setLegType(_tmpLegType);
            final String _tmpExtensionId;
            if (_cursor.isNull(_cursorIndexOfExtensionId)) {
              _tmpExtensionId = null;
            } else {
              _tmpExtensionId = _cursor.getString(_cursorIndexOfExtensionId);
            }
            _result.setExtensionId(_tmpExtensionId);
            final String _tmpCallGroupId;
            if (_cursor.isNull(_cursorIndexOfCallGroupId)) {
              _tmpCallGroupId = null;
            } else {
              _tmpCallGroupId = _cursor.getString(_cursorIndexOfCallGroupId);
            }
            _result.setCallGroupId(_tmpCallGroupId);
            final String _tmpSenderName;
            if (_cursor.isNull(_cursorIndexOfSenderName)) {
              _tmpSenderName = null;
            } else {
              _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
            }
            _result.setSenderName(_tmpSenderName);
            final State _tmpState;
            _tmpState = __State_stringToEnum(_cursor.getString(_cursorIndexOfState));
            _result.setState(_tmpState);
            final List<String> _tmpGroupNumbers;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfGroupNumbers)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfGroupNumbers);
            }
            _tmpGroupNumbers = RoomConverter.fromStringToList(_tmp_1);
            _result.setGroupNumbers(_tmpGroupNumbers);
            final boolean _tmpIsRead;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_2 != 0;
            _result.setRead(_tmpIsRead);
            final boolean _tmpIsArchived;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp_3 != 0;
            _result.setArchived(_tmpIsArchived);
            final boolean _tmpIsDeleted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_4 != 0;
            _result.setDeleted(_tmpIsDeleted);
            final boolean _tmpDeletedConversation;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfDeletedConversation);
            _tmpDeletedConversation = _tmp_5 != 0;
            _result.setDeletedConversation(_tmpDeletedConversation);
            final boolean _tmpIsBodyEmpty;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsBodyEmpty);
            _tmpIsBodyEmpty = _tmp_6 != 0;
            _result.setBodyEmpty(_tmpIsBodyEmpty);
            final String _tmpFaxSize;
            if (_cursor.isNull(_cursorIndexOfFaxSize)) {
              _tmpFaxSize = null;
            } else {
              _tmpFaxSize = _cursor.getString(_cursorIndexOfFaxSize);
            }
            _result.setFaxSize(_tmpFaxSize);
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

  @Override
  public Observable<List<UnifiedConversationsData>> getConversationsByAp(final String vpsNumber,
                                                                         final Integer isArchived) {
    final String _sql = "SELECT * FROM (SELECT * FROM unified_conversations_table WHERE mVPSNumber = ? AND deletedConversation = 0 GROUP BY mVPSNumber, COALESCE(NULLIF(groupNumbers, ''), NULLIF(otherNumber, ''))  HAVING max(timestamp) ORDER BY timestamp ASC) WHERE isArchived=? AND isDeleted=0 ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (vpsNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vpsNumber);
    }
    _argIndex = 2;
    if (isArchived == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, isArchived);
    }
    return RxRoom.createObservable(__db, false, new String[]{"unified_conversations_table"}, new Callable<List<UnifiedConversationsData>>() {
      @Override
      public List<UnifiedConversationsData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfLegacyId = CursorUtil.getColumnIndexOrThrow(_cursor, "legacyId");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfVpsId = CursorUtil.getColumnIndexOrThrow(_cursor, "vpsId");
          final int _cursorIndexOfMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "metaData");
          final int _cursorIndexOfMVPSNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mVPSNumber");
          final int _cursorIndexOfOtherNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "otherNumber");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfCallDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "callDuration");
          final int _cursorIndexOfLegType = CursorUtil.getColumnIndexOrThrow(_cursor, "legType");
          final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extensionId");
          final int _cursorIndexOfCallGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "callGroupId");
          final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfGroupNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "groupNumbers");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfDeletedConversation = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedConversation");
          final int _cursorIndexOfIsBodyEmpty = CursorUtil.getColumnIndexOrThrow(_cursor, "isBodyEmpty");
          final int _cursorIndexOfFaxSize = CursorUtil.getColumnIndexOrThrow(_cursor, "faxSize");
          final List<UnifiedConversationsData> _result = new ArrayList<UnifiedConversationsData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UnifiedConversationsData _item;
            _item = new UnifiedConversationsData();
            final int _tmpIdentifier;
            _tmpIdentifier = _cursor.getInt(_cursorIndexOfIdentifier);
            _item.setIdentifier(_tmpIdentifier);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _item.setUuid(_tmpUuid);
            final String _tmpLegacyId;
            if (_cursor.isNull(_cursorIndexOfLegacyId)) {
              _tmpLegacyId = null;
            } else {
              _tmpLegacyId = _cursor.getString(_cursorIndexOfLegacyId);
            }
            _item.setLegacyId(_tmpLegacyId);
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            _item.setMessageId(_tmpMessageId);
            final String _tmpVpsId;
            if (_cursor.isNull(_cursorIndexOfVpsId)) {
              _tmpVpsId = null;
            } else {
              _tmpVpsId = _cursor.getString(_cursorIndexOfVpsId);
            }
            _item.setVpsId(_tmpVpsId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMetaData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMetaData);
            }
            _item.setMetaData(__metaDataConverters.toMetaData(_tmp));
            final String _tmpMVPSNumber;
            if (_cursor.isNull(_cursorIndexOfMVPSNumber)) {
              _tmpMVPSNumber = null;
            } else {
              _tmpMVPSNumber = _cursor.getString(_cursorIndexOfMVPSNumber);
            }
            _item.setMVPSNumber(_tmpMVPSNumber);
            final String _tmpOtherNumber;
            if (_cursor.isNull(_cursorIndexOfOtherNumber)) {
              _tmpOtherNumber = null;
            } else {
              _tmpOtherNumber = _cursor.getString(_cursorIndexOfOtherNumber);
            }
            _item.setOtherNumber(_tmpOtherNumber);
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            _item.setTimestamp(_tmpTimestamp);
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            _item.setBody(_tmpBody);
            final String _tmpItemType;
            if (_cursor.isNull(_cursorIndexOfItemType)) {
              _tmpItemType = null;
            } else {
              _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
            }
            _item.setItemType(_tmpItemType);
            final String _tmpDirection;
            if (_cursor.isNull(_cursorIndexOfDirection)) {
              _tmpDirection = null;
            } else {
              _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
            }
            _item.setDirection(_tmpDirection);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            _item.setFirstName(_tmpFirstName);
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            _item.setLastName(_tmpLastName);
            final String _tmpCompany;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmpCompany = null;
            } else {
              _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
            }
            _item.setCompany(_tmpCompany);
            final Integer _tmpCallDuration;
            if (_cursor.isNull(_cursorIndexOfCallDuration)) {
              _tmpCallDuration = null;
            } else {
              _tmpCallDuration = _cursor.getInt(_cursorIndexOfCallDuration);
            }
            _item.setCallDuration(_tmpCallDuration);
            final String _tmpLegType;
            if (_cursor.isNull(_cursorIndexOfLegType)) {
              _tmpLegType = null;
            } else {
              _tmpLegType = _cursor.getString(_cursorIndexOfLegType);
            }
            _item.setLegType(_tmpLegType);
            final String _tmpExtensionId;
            if (_cursor.isNull(_cursorIndexOfExtensionId)) {
              _tmpExtensionId = null;
            } else {
              _tmpExtensionId = _cursor.getString(_cursorIndexOfExtensionId);
            }
            _item.setExtensionId(_tmpExtensionId);
            final String _tmpCallGroupId;
            if (_cursor.isNull(_cursorIndexOfCallGroupId)) {
              _tmpCallGroupId = null;
            } else {
              _tmpCallGroupId = _cursor.getString(_cursorIndexOfCallGroupId);
            }
            _item.setCallGroupId(_tmpCallGroupId);
            final String _tmpSenderName;
            if (_cursor.isNull(_cursorIndexOfSenderName)) {
              _tmpSenderName = null;
            } else {
              _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
            }
            _item.setSenderName(_tmpSenderName);
            final State _tmpState;
            _tmpState = __State_stringToEnum(_cursor.getString(_cursorIndexOfState));
            _item.setState(_tmpState);
            final List<String> _tmpGroupNumbers;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfGroupNumbers)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfGroupNumbers);
            }
            _tmpGroupNumbers = RoomConverter.fromStringToList(_tmp_1);
            _item.setGroupNumbers(_tmpGroupNumbers);
            final boolean _tmpIsRead;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_2 != 0;
            _item.setRead(_tmpIsRead);
            final boolean _tmpIsArchived;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp_3 != 0;
            _item.setArchived(_tmpIsArchived);
            final boolean _tmpIsDeleted;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_4 != 0;
            _item.setDeleted(_tmpIsDeleted);
            final boolean _tmpDeletedConversation;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfDeletedConversation);
            _tmpDeletedConversation = _tmp_5 != 0;
            _item.setDeletedConversation(_tmpDeletedConversation);
            final boolean _tmpIsBodyEmpty;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsBodyEmpty);
            _tmpIsBodyEmpty = _tmp_6 != 0;
            _item.setBodyEmpty(_tmpIsBodyEmpty);
            final String _tmpFaxSize;
            if (_cursor.isNull(_cursorIndexOfFaxSize)) {
              _tmpFaxSize = null;
            } else {
              _tmpFaxSize = _cursor.getString(_cursorIndexOfFaxSize);
            }
            _item.setFaxSize(_tmpFaxSize);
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

  @Override
  public Observable<List<UnifiedConversationsData>> getConversationMessages(final String vpsNumber,
                                                                            final String otherNumber,
                                                                            final List<String> itemTypes) {
    final String _sql = "SELECT * FROM unified_conversations_table WHERE mVPSNumber = ? AND (legType IS NULL OR legType <> 'FaxFailed' ) AND ((? IS NULL OR ? = '') OR instr(?, itemType))AND (otherNumber = ?) AND (groupNumbers = '' OR groupNumbers IS NULL)AND deletedConversation = 0 AND isDeleted = 0 ORDER BY timestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (vpsNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vpsNumber);
    }
    _argIndex = 2;
    final String _tmp = RoomConverter.fromListToString(itemTypes);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 3;
    final String _tmp_1 = RoomConverter.fromListToString(itemTypes);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 4;
    final String _tmp_2 = RoomConverter.fromListToString(itemTypes);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_2);
    }
    _argIndex = 5;
    if (otherNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, otherNumber);
    }
    return RxRoom.createObservable(__db, false, new String[]{"unified_conversations_table"}, new Callable<List<UnifiedConversationsData>>() {
      @Override
      public List<UnifiedConversationsData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfLegacyId = CursorUtil.getColumnIndexOrThrow(_cursor, "legacyId");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfVpsId = CursorUtil.getColumnIndexOrThrow(_cursor, "vpsId");
          final int _cursorIndexOfMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "metaData");
          final int _cursorIndexOfMVPSNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mVPSNumber");
          final int _cursorIndexOfOtherNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "otherNumber");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfCallDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "callDuration");
          final int _cursorIndexOfLegType = CursorUtil.getColumnIndexOrThrow(_cursor, "legType");
          final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extensionId");
          final int _cursorIndexOfCallGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "callGroupId");
          final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfGroupNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "groupNumbers");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfDeletedConversation = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedConversation");
          final int _cursorIndexOfIsBodyEmpty = CursorUtil.getColumnIndexOrThrow(_cursor, "isBodyEmpty");
          final int _cursorIndexOfFaxSize = CursorUtil.getColumnIndexOrThrow(_cursor, "faxSize");
          final List<UnifiedConversationsData> _result = new ArrayList<UnifiedConversationsData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UnifiedConversationsData _item;
            _item = new UnifiedConversationsData();
            final int _tmpIdentifier;
            _tmpIdentifier = _cursor.getInt(_cursorIndexOfIdentifier);
            _item.setIdentifier(_tmpIdentifier);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _item.setUuid(_tmpUuid);
            final String _tmpLegacyId;
            if (_cursor.isNull(_cursorIndexOfLegacyId)) {
              _tmpLegacyId = null;
            } else {
              _tmpLegacyId = _cursor.getString(_cursorIndexOfLegacyId);
            }
            _item.setLegacyId(_tmpLegacyId);
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            _item.setMessageId(_tmpMessageId);
            final String _tmpVpsId;
            if (_cursor.isNull(_cursorIndexOfVpsId)) {
              _tmpVpsId = null;
            } else {
              _tmpVpsId = _cursor.getString(_cursorIndexOfVpsId);
            }
            _item.setVpsId(_tmpVpsId);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMetaData)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMetaData);
            }
            _item.setMetaData(__metaDataConverters.toMetaData(_tmp_3));
            final String _tmpMVPSNumber;
            if (_cursor.isNull(_cursorIndexOfMVPSNumber)) {
              _tmpMVPSNumber = null;
            } else {
              _tmpMVPSNumber = _cursor.getString(_cursorIndexOfMVPSNumber);
            }
            _item.setMVPSNumber(_tmpMVPSNumber);
            final String _tmpOtherNumber;
            if (_cursor.isNull(_cursorIndexOfOtherNumber)) {
              _tmpOtherNumber = null;
            } else {
              _tmpOtherNumber = _cursor.getString(_cursorIndexOfOtherNumber);
            }
            _item.setOtherNumber(_tmpOtherNumber);
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            _item.setTimestamp(_tmpTimestamp);
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            _item.setBody(_tmpBody);
            final String _tmpItemType;
            if (_cursor.isNull(_cursorIndexOfItemType)) {
              _tmpItemType = null;
            } else {
              _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
            }
            _item.setItemType(_tmpItemType);
            final String _tmpDirection;
            if (_cursor.isNull(_cursorIndexOfDirection)) {
              _tmpDirection = null;
            } else {
              _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
            }
            _item.setDirection(_tmpDirection);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            _item.setFirstName(_tmpFirstName);
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            _item.setLastName(_tmpLastName);
            final String _tmpCompany;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmpCompany = null;
            } else {
              _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
            }
            _item.setCompany(_tmpCompany);
            final Integer _tmpCallDuration;
            if (_cursor.isNull(_cursorIndexOfCallDuration)) {
              _tmpCallDuration = null;
            } else {
              _tmpCallDuration = _cursor.getInt(_cursorIndexOfCallDuration);
            }
            _item.setCallDuration(_tmpCallDuration);
            final String _tmpLegType;
            if (_cursor.isNull(_cursorIndexOfLegType)) {
              _tmpLegType = null;
            } else {
              _tmpLegType = _cursor.getString(_cursorIndexOfLegType);
            }
            _item.setLegType(_tmpLegType);
            final String _tmpExtensionId;
            if (_cursor.isNull(_cursorIndexOfExtensionId)) {
              _tmpExtensionId = null;
            } else {
              _tmpExtensionId = _cursor.getString(_cursorIndexOfExtensionId);
            }
            _item.setExtensionId(_tmpExtensionId);
            final String _tmpCallGroupId;
            if (_cursor.isNull(_cursorIndexOfCallGroupId)) {
              _tmpCallGroupId = null;
            } else {
              _tmpCallGroupId = _cursor.getString(_cursorIndexOfCallGroupId);
            }
            _item.setCallGroupId(_tmpCallGroupId);
            final String _tmpSenderName;
            if (_cursor.isNull(_cursorIndexOfSenderName)) {
              _tmpSenderName = null;
            } else {
              _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
            }
            _item.setSenderName(_tmpSenderName);
            final State _tmpState;
            _tmpState = __State_stringToEnum(_cursor.getString(_cursorIndexOfState));
            _item.setState(_tmpState);
            final List<String> _tmpGroupNumbers;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfGroupNumbers)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfGroupNumbers);
            }
            _tmpGroupNumbers = RoomConverter.fromStringToList(_tmp_4);
            _item.setGroupNumbers(_tmpGroupNumbers);
            final boolean _tmpIsRead;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_5 != 0;
            _item.setRead(_tmpIsRead);
            final boolean _tmpIsArchived;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp_6 != 0;
            _item.setArchived(_tmpIsArchived);
            final boolean _tmpIsDeleted;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_7 != 0;
            _item.setDeleted(_tmpIsDeleted);
            final boolean _tmpDeletedConversation;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfDeletedConversation);
            _tmpDeletedConversation = _tmp_8 != 0;
            _item.setDeletedConversation(_tmpDeletedConversation);
            final boolean _tmpIsBodyEmpty;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsBodyEmpty);
            _tmpIsBodyEmpty = _tmp_9 != 0;
            _item.setBodyEmpty(_tmpIsBodyEmpty);
            final String _tmpFaxSize;
            if (_cursor.isNull(_cursorIndexOfFaxSize)) {
              _tmpFaxSize = null;
            } else {
              _tmpFaxSize = _cursor.getString(_cursorIndexOfFaxSize);
            }
            _item.setFaxSize(_tmpFaxSize);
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

  @Override
  public Observable<List<UnifiedConversationsData>> getGroupConversationMessages(
          final String vpsNumber, final List<String> groupNumbers) {
    final String _sql = "SELECT * FROM unified_conversations_table WHERE mVPSNumber = ? AND (legType IS NULL OR legType <> 'FaxFailed' ) AND (groupNumbers = ?) AND deletedConversation = 0 AND isDeleted = 0 ORDER BY timestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (vpsNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vpsNumber);
    }
    _argIndex = 2;
    final String _tmp = RoomConverter.fromListToString(groupNumbers);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return RxRoom.createObservable(__db, false, new String[]{"unified_conversations_table"}, new Callable<List<UnifiedConversationsData>>() {
      @Override
      public List<UnifiedConversationsData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfLegacyId = CursorUtil.getColumnIndexOrThrow(_cursor, "legacyId");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfVpsId = CursorUtil.getColumnIndexOrThrow(_cursor, "vpsId");
          final int _cursorIndexOfMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "metaData");
          final int _cursorIndexOfMVPSNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mVPSNumber");
          final int _cursorIndexOfOtherNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "otherNumber");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfCallDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "callDuration");
          final int _cursorIndexOfLegType = CursorUtil.getColumnIndexOrThrow(_cursor, "legType");
          final int _cursorIndexOfExtensionId = CursorUtil.getColumnIndexOrThrow(_cursor, "extensionId");
          final int _cursorIndexOfCallGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "callGroupId");
          final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfGroupNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "groupNumbers");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfDeletedConversation = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedConversation");
          final int _cursorIndexOfIsBodyEmpty = CursorUtil.getColumnIndexOrThrow(_cursor, "isBodyEmpty");
          final int _cursorIndexOfFaxSize = CursorUtil.getColumnIndexOrThrow(_cursor, "faxSize");
          final List<UnifiedConversationsData> _result = new ArrayList<UnifiedConversationsData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UnifiedConversationsData _item;
            _item = new UnifiedConversationsData();
            final int _tmpIdentifier;
            _tmpIdentifier = _cursor.getInt(_cursorIndexOfIdentifier);
            _item.setIdentifier(_tmpIdentifier);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _item.setUuid(_tmpUuid);
            final String _tmpLegacyId;
            if (_cursor.isNull(_cursorIndexOfLegacyId)) {
              _tmpLegacyId = null;
            } else {
              _tmpLegacyId = _cursor.getString(_cursorIndexOfLegacyId);
            }
            _item.setLegacyId(_tmpLegacyId);
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            _item.setMessageId(_tmpMessageId);
            final String _tmpVpsId;
            if (_cursor.isNull(_cursorIndexOfVpsId)) {
              _tmpVpsId = null;
            } else {
              _tmpVpsId = _cursor.getString(_cursorIndexOfVpsId);
            }
            _item.setVpsId(_tmpVpsId);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMetaData)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMetaData);
            }
            _item.setMetaData(__metaDataConverters.toMetaData(_tmp_1));
            final String _tmpMVPSNumber;
            if (_cursor.isNull(_cursorIndexOfMVPSNumber)) {
              _tmpMVPSNumber = null;
            } else {
              _tmpMVPSNumber = _cursor.getString(_cursorIndexOfMVPSNumber);
            }
            _item.setMVPSNumber(_tmpMVPSNumber);
            final String _tmpOtherNumber;
            if (_cursor.isNull(_cursorIndexOfOtherNumber)) {
              _tmpOtherNumber = null;
            } else {
              _tmpOtherNumber = _cursor.getString(_cursorIndexOfOtherNumber);
            }
            _item.setOtherNumber(_tmpOtherNumber);
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            _item.setTimestamp(_tmpTimestamp);
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            _item.setBody(_tmpBody);
            final String _tmpItemType;
            if (_cursor.isNull(_cursorIndexOfItemType)) {
              _tmpItemType = null;
            } else {
              _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
            }
            _item.setItemType(_tmpItemType);
            final String _tmpDirection;
            if (_cursor.isNull(_cursorIndexOfDirection)) {
              _tmpDirection = null;
            } else {
              _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
            }
            _item.setDirection(_tmpDirection);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            _item.setFirstName(_tmpFirstName);
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            _item.setLastName(_tmpLastName);
            final String _tmpCompany;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmpCompany = null;
            } else {
              _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
            }
            _item.setCompany(_tmpCompany);
            final Integer _tmpCallDuration;
            if (_cursor.isNull(_cursorIndexOfCallDuration)) {
              _tmpCallDuration = null;
            } else {
              _tmpCallDuration = _cursor.getInt(_cursorIndexOfCallDuration);
            }
            _item.setCallDuration(_tmpCallDuration);
            final String _tmpLegType;
            if (_cursor.isNull(_cursorIndexOfLegType)) {
              _tmpLegType = null;
            } else {
              _tmpLegType = _cursor.getString(_cursorIndexOfLegType);
            }
            _item.setLegType(_tmpLegType);
            final String _tmpExtensionId;
            if (_cursor.isNull(_cursorIndexOfExtensionId)) {
              _tmpExtensionId = null;
            } else {
              _tmpExtensionId = _cursor.getString(_cursorIndexOfExtensionId);
            }
            _item.setExtensionId(_tmpExtensionId);
            final String _tmpCallGroupId;
            if (_cursor.isNull(_cursorIndexOfCallGroupId)) {
              _tmpCallGroupId = null;
            } else {
              _tmpCallGroupId = _cursor.getString(_cursorIndexOfCallGroupId);
            }
            _item.setCallGroupId(_tmpCallGroupId);
            final String _tmpSenderName;
            if (_cursor.isNull(_cursorIndexOfSenderName)) {
              _tmpSenderName = null;
            } else {
              _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
            }
            _item.setSenderName(_tmpSenderName);
            final State _tmpState;
            _tmpState = __State_stringToEnum(_cursor.getString(_cursorIndexOfState));
            _item.setState(_tmpState);
            final List<String> _tmpGroupNumbers;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfGroupNumbers)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfGroupNumbers);
            }
            _tmpGroupNumbers = RoomConverter.fromStringToList(_tmp_2);
            _item.setGroupNumbers(_tmpGroupNumbers);
            final boolean _tmpIsRead;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_3 != 0;
            _item.setRead(_tmpIsRead);
            final boolean _tmpIsArchived;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsArchived);
            _tmpIsArchived = _tmp_4 != 0;
            _item.setArchived(_tmpIsArchived);
            final boolean _tmpIsDeleted;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_5 != 0;
            _item.setDeleted(_tmpIsDeleted);
            final boolean _tmpDeletedConversation;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfDeletedConversation);
            _tmpDeletedConversation = _tmp_6 != 0;
            _item.setDeletedConversation(_tmpDeletedConversation);
            final boolean _tmpIsBodyEmpty;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsBodyEmpty);
            _tmpIsBodyEmpty = _tmp_7 != 0;
            _item.setBodyEmpty(_tmpIsBodyEmpty);
            final String _tmpFaxSize;
            if (_cursor.isNull(_cursorIndexOfFaxSize)) {
              _tmpFaxSize = null;
            } else {
              _tmpFaxSize = _cursor.getString(_cursorIndexOfFaxSize);
            }
            _item.setFaxSize(_tmpFaxSize);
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

  @Override
  public Observable<List<ConversationCount>> getUnreadConversationCountByAccessPointNumber(
          final List<String> vpsNumbers) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT mVPSNumber as vpsNumber, CASE WHEN COUNT(isRead = 0 OR NULL) > 0 THEN COUNT(isRead = 0 OR NULL) ELSE 0 END as count FROM (SELECT * FROM unified_conversations_table WHERE mVPSNumber IN (");
    final int _inputSize = vpsNumbers.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND isArchived = 0 AND isDeleted=0 AND deletedConversation = 0 GROUP BY mVPSNumber, COALESCE(NULLIF(groupNumbers, ''), NULLIF(otherNumber, ''))  HAVING max(timestamp))GROUP BY mVPSNumber");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : vpsNumbers) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    return RxRoom.createObservable(__db, false, new String[]{"unified_conversations_table"}, new Callable<List<ConversationCount>>() {
      @Override
      public List<ConversationCount> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ConversationCount> _result = new ArrayList<ConversationCount>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConversationCount _item_1;
            final String _tmpMVpsNumber;
            if (_cursor.isNull(0)) {
              _tmpMVpsNumber = null;
            } else {
              _tmpMVpsNumber = _cursor.getString(0);
            }
            final int _tmpCount;
            _tmpCount = _cursor.getInt(1);
            _item_1 = new ConversationCount(_tmpMVpsNumber,_tmpCount);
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

  @Override
  public Observable<Integer> getUnreadConversationCount(final List<String> vpsNumbers) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT count(1) from (SELECT * FROM unified_conversations_table WHERE mVPSNumber IN (");
    final int _inputSize = vpsNumbers.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND isArchived = 0 AND isDeleted=0 AND deletedConversation = 0 GROUP BY mVPSNumber, COALESCE(NULLIF(groupNumbers, ''), NULLIF(otherNumber, ''))  HAVING max(timestamp) ORDER BY timestamp ASC) WHERE isRead = 0");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : vpsNumbers) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    return RxRoom.createObservable(__db, false, new String[]{"unified_conversations_table"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  public final String __State_enumToString(final State _value) {
    final String _switchResult;
    if (_value == null) {
      return null;
    } else switch (_value) {
      case Pending:
      _switchResult = "Pending";
      break;
      case Delivered:
      _switchResult = "Delivered";
      break;
      case Draft:
      _switchResult = "Draft";
      break;
      case Failed:
      _switchResult = "Failed";
      break;
      case Delete:
      _switchResult = "Delete";
      break;
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
    return _switchResult;
  }

  public final State __State_stringToEnum(final String _value) {
    final State _switchResult;
    if (_value == null) {
      return null;
    } else switch (_value) {
      case "Draft":
      _switchResult = State.Draft;
      break;
      case "Pending":
      _switchResult = State.Pending;
      break;
      case "Delivered":
      _switchResult = State.Delivered;
      break;
      case "Delete":
      _switchResult = State.Delete;
      break;
      case "Failed":
      _switchResult = State.Failed;
      break;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
    return _switchResult;
  }
}
