/*
 * Provides singleton-scoped storage and service objects. These are a HistoryCallCache and a
 * PubNubEventService built from the Application, the AppRoomDatabase and its DAOs, and a
 * Retrofit-backed InstantResponseService. Each DAO is taken from the single AppRoomDatabase
 * binding, so all the DAOs share one database object.
 */
package com.prinelin.dialer.di.modules;

import android.app.Application;

import com.common.dacmobile.InstantResponseService;
import com.prinelin.dialer.service.HistoryCallCache;
import com.prinelin.dialer.service.PubNubEventService;
import com.prinelin.dialer.service.database.AppRoomDatabase;
import com.prinelin.dialer.service.database.ContactDao;
import com.prinelin.dialer.service.database.HistoryCallDao;
import com.prinelin.dialer.service.database.InboxMessageDao;
import com.prinelin.dialer.service.database.MessageDataDao;
import com.prinelin.dialer.service.database.UnifiedConversationsDao;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public class ServiceModule {

    @Provides
    @Singleton
    public HistoryCallCache provideHistoryCallCache(Application application) {
        return new HistoryCallCache(application);
    }

    @Provides
    @Singleton
    public PubNubEventService providePubNubEventService(Application application) {
        return new PubNubEventService(application);
    }

    @Provides
    @Singleton
    public AppRoomDatabase provideMassageDatabase(Application application) {
        // The database comes from the static AppRoomDatabase.getInstance rather than a
        // constructor, so this method returns whatever instance that accessor hands back for the
        // Application.
        return AppRoomDatabase.getInstance(application);
    }

    @Provides
    @Singleton
    public MessageDataDao provideMessageDataDao(AppRoomDatabase appRoomDatabase) {
        return appRoomDatabase.messageDataDao();
    }

    @Provides
    @Singleton
    public InboxMessageDao provideInboxMessageDao(AppRoomDatabase appRoomDatabase) {
        return appRoomDatabase.inboxMessageDao();
    }

    @Provides
    @Singleton
    public HistoryCallDao provideHistoryDao(AppRoomDatabase appRoomDatabase) {
        return appRoomDatabase.historyCallDao();
    }

    @Provides
    @Singleton
    public InstantResponseService provideInstantResponseService(@Named("coreRetrofit") Retrofit retrofit) {
        // Needs the Retrofit bound under the name coreRetrofit; an unqualified Retrofit binding
        // would not satisfy this parameter. Retrofit.create returns a proxy implementing
        // InstantResponseService, whose annotated interface methods become HTTP calls against that
        // Retrofit's configuration.
        return retrofit.create(InstantResponseService.class);
    }

    @Provides
    @Singleton
    public ContactDao contactDao(AppRoomDatabase appRoomDatabase) {
        return appRoomDatabase.contactDao();
    }

    @Provides
    @Singleton
    public UnifiedConversationsDao unifiedConversationsDao(AppRoomDatabase appRoomDatabase) {
        return appRoomDatabase.unifiedConversationsDao();
    }
}
