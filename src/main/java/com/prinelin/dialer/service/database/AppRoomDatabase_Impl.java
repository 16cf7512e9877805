package com.prinelin.dialer.service.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written in the shape room-compiler generates (annotation processing is not run). The columns
 * follow the DAOs' _Impl statements.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppRoomDatabase_Impl extends AppRoomDatabase {

  public static final int VERSION = 1;

  private static final String IDENTITY_HASH = "b5e3c1f0a7d24e6c9f18a2d4c6e8b0f1";

  private volatile MessageDataDao _messageDataDao;

  private volatile InboxMessageDao _inboxMessageDao;

  private volatile HistoryCallDao _historyCallDao;

  private volatile UnifiedConversationsDao _unifiedConversationsDao;

  private volatile ContactDao _contactDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(VERSION) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `history_table` (`id` TEXT, `extensionId` TEXT, `vpsId` TEXT, `callerNumber` TEXT, `date` INTEGER NOT NULL, `extensionName` TEXT, `extensionNumber` TEXT, `type` INTEGER NOT NULL, `calledNumber` TEXT, `durationInSeconds` INTEGER NOT NULL, `grasshopperNumber` TEXT, `autoreplySent` INTEGER NOT NULL, `callerNumberPretty` TEXT, `calledNumberPretty` TEXT, `callerName` TEXT, `calledName` TEXT, `calledCNAM` TEXT, `callerCNAM` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `inbox_table` (`id` TEXT, `extensionId` TEXT, `vpsId` TEXT, `messageStatus` INTEGER NOT NULL, `messageType` INTEGER NOT NULL, `messageFolder` INTEGER NOT NULL, `dateTimeReceived` INTEGER NOT NULL, `extensionNumber` TEXT, `extensionName` TEXT, `callerId` TEXT, `note` TEXT, `isConfidential` INTEGER NOT NULL, `isUrgent` INTEGER NOT NULL, `destinationNumber` TEXT, `lengthInPages` INTEGER NOT NULL, `lengthInSeconds` INTEGER NOT NULL, `machineTranscription` TEXT, `humanTranscription` TEXT, `callerIdNamePretty` TEXT, `callerIdCNAM` TEXT, `pendingTranscription` INTEGER NOT NULL, `startPendingTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `messages_table` (`uuid` TEXT, `mVPSNumber` TEXT, `mOtherNumber` TEXT, `body` TEXT, `timestamp` TEXT, `direction` TEXT, `name` TEXT, `read` INTEGER NOT NULL, `state` INTEGER NOT NULL, `userName` TEXT, `groupNumbers` TEXT, `done` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `deletedConversation` INTEGER NOT NULL, `media` TEXT, `isBodyEmpty` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `unified_conversations_table` (`identifier` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `legacyId` TEXT, `messageId` TEXT, `vpsId` TEXT, `metaData` TEXT, `mVPSNumber` TEXT, `otherNumber` TEXT, `timestamp` TEXT, `body` TEXT, `itemType` TEXT, `direction` TEXT, `name` TEXT, `firstName` TEXT, `lastName` TEXT, `company` TEXT, `callDuration` INTEGER, `legType` TEXT, `extensionId` TEXT, `callGroupId` TEXT, `senderName` TEXT, `state` TEXT, `groupNumbers` TEXT, `isRead` INTEGER NOT NULL, `isArchived` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `deletedConversation` INTEGER NOT NULL, `isBodyEmpty` INTEGER NOT NULL, `faxSize` TEXT)");
        db.execSQL(ContactDaoImpl.CREATE_CONTACTS_TABLE);
        db.execSQL(ContactDaoImpl.CREATE_CONTACT_NUMBERS_TABLE);
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `history_table`");
        db.execSQL("DROP TABLE IF EXISTS `inbox_table`");
        db.execSQL("DROP TABLE IF EXISTS `messages_table`");
        db.execSQL("DROP TABLE IF EXISTS `unified_conversations_table`");
        db.execSQL("DROP TABLE IF EXISTS `" + ContactDaoImpl.CONTACTS_TABLE + "`");
        db.execSQL("DROP TABLE IF EXISTS `" + ContactDaoImpl.CONTACT_NUMBERS_TABLE + "`");
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(openCallback).build();
    return config.sqliteOpenHelperFactory.create(sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> shadowTablesMap = new HashMap<>(0);
    final Map<String, Set<String>> viewTables = new HashMap<>(0);
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "history_table", "inbox_table",
        "messages_table", "unified_conversations_table", ContactDaoImpl.CONTACTS_TABLE,
        ContactDaoImpl.CONTACT_NUMBERS_TABLE);
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      db.execSQL("DELETE FROM `history_table`");
      db.execSQL("DELETE FROM `inbox_table`");
      db.execSQL("DELETE FROM `messages_table`");
      db.execSQL("DELETE FROM `unified_conversations_table`");
      db.execSQL("DELETE FROM `" + ContactDaoImpl.CONTACTS_TABLE + "`");
      db.execSQL("DELETE FROM `" + ContactDaoImpl.CONTACT_NUMBERS_TABLE + "`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!db.inTransaction()) {
        db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> result = new HashMap<>();
    result.put(MessageDataDao.class, MessageDataDao_Impl.getRequiredConverters());
    result.put(InboxMessageDao.class, InboxMessageDao_Impl.getRequiredConverters());
    result.put(HistoryCallDao.class, HistoryCallDao_Impl.getRequiredConverters());
    result.put(UnifiedConversationsDao.class, UnifiedConversationsDao_Impl.getRequiredConverters());
    result.put(ContactDao.class, Collections.<Class<?>>emptyList());
    return result;
  }

  @Override
  public MessageDataDao messageDataDao() {
    if (_messageDataDao != null) {
      return _messageDataDao;
    }
    synchronized (this) {
      if (_messageDataDao == null) {
        _messageDataDao = new MessageDataDao_Impl(this);
      }
      return _messageDataDao;
    }
  }

  @Override
  public InboxMessageDao inboxMessageDao() {
    if (_inboxMessageDao != null) {
      return _inboxMessageDao;
    }
    synchronized (this) {
      if (_inboxMessageDao == null) {
        _inboxMessageDao = new InboxMessageDao_Impl(this);
      }
      return _inboxMessageDao;
    }
  }

  @Override
  public HistoryCallDao historyCallDao() {
    if (_historyCallDao != null) {
      return _historyCallDao;
    }
    synchronized (this) {
      if (_historyCallDao == null) {
        _historyCallDao = new HistoryCallDao_Impl(this);
      }
      return _historyCallDao;
    }
  }

  @Override
  public UnifiedConversationsDao unifiedConversationsDao() {
    if (_unifiedConversationsDao != null) {
      return _unifiedConversationsDao;
    }
    synchronized (this) {
      if (_unifiedConversationsDao == null) {
        _unifiedConversationsDao = new UnifiedConversationsDao_Impl(this);
      }
      return _unifiedConversationsDao;
    }
  }

  @Override
  public ContactDao contactDao() {
    if (_contactDao != null) {
      return _contactDao;
    }
    synchronized (this) {
      if (_contactDao == null) {
        _contactDao = new ContactDaoImpl(this);
      }
      return _contactDao;
    }
  }
}
