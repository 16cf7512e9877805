package com.prinelin.dialer.service.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The app's one database: call history, the voicemail/fax inbox, texts, unified conversations and
 * business contacts. Tables and version are declared in AppRoomDatabase_Impl.
 */
public abstract class AppRoomDatabase extends RoomDatabase {

    public static final String DATABASE_NAME = "app_room_database";

    private static volatile AppRoomDatabase instance;

    public abstract MessageDataDao messageDataDao();

    public abstract InboxMessageDao inboxMessageDao();

    public abstract HistoryCallDao historyCallDao();

    public abstract UnifiedConversationsDao unifiedConversationsDao();

    public abstract ContactDao contactDao();

    /**
     * The process-wide database, created on first use. A schema change drops the old tables
     * (everything in them is refetched from the servers).
     */
    public static AppRoomDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppRoomDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                                    AppRoomDatabase.class, DATABASE_NAME)
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }
}
