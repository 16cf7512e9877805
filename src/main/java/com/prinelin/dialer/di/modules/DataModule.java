/*
 * Describes how the app's shared helpers, preferences store and thread pool are built, each marked
 * @Singleton so the component keeps one instance. Some helpers take others as arguments:
 * ApiCallHelper gets UserDataHelper and PhoneHelper, and CallForwardingHelper gets UserDataHelper
 * and the RxPreferences built here, so these shared instances are built first and handed to their
 * dependents.
 */
package com.prinelin.dialer.di.modules;

import android.app.Application;
import android.content.Context;

import com.common.dacmobile.SharedData;
import com.google.gson.Gson;
import com.prinelin.dialer.service.CallForwardingHelper;
import com.prinelin.dialer.service.PubNubEDGEHelper;
import com.prinelin.dialer.service.PubNubMAPIHelper;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.util.NetworkHelper;
import com.prinelin.dialer.ui.util.ApiCallHelper;
import com.prinelin.dialer.ui.util.GreetingHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.util.RxPreferences;

import dagger.Provides;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Singleton;

@dagger.Module
public class DataModule {

    /**
     * Name of the SharedPreferences file behind RxPreferences; renaming it points the app at a
     * different file and leaves earlier saved values unread.
     */
    private static final String USER_INFO_PREFERENCES = "GH";

    @Provides
    @Singleton
    public PubNubMAPIHelper providePubNubHelper(Application app) {
        return new PubNubMAPIHelper(app);
    }

    @Provides
    @Singleton
    public PubNubEDGEHelper providePubNubEDGEHelper(Application app) {
        return new PubNubEDGEHelper(app);
    }

    @Provides
    @Singleton
    public RxPreferences providePreferences(Context context, Gson gson) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return new RxPreferences(context.getSharedPreferences(USER_INFO_PREFERENCES, Context.MODE_PRIVATE), gson);
    }

    @Provides
    @Singleton
    public SharedData provideSharedData(Application application) {
        // Returns SharedData's own singleton instead of a new object, so injected and directly
        // fetched copies are the same instance.
        return SharedData.singleton();
    }

    @Provides
    @Singleton
    public UserDataHelper provideUserManager(Application application) {
        return new UserDataHelper(application);
    }

    @Provides
    @Singleton
    public ApiCallHelper provideCallApiHelper(Application application, UserDataHelper userDataHelper, PhoneHelper phoneHelper) {
        return new ApiCallHelper(application, userDataHelper, phoneHelper);
    }

    @Provides
    @Singleton
    public CallForwardingHelper provideCallForwardingHelper(UserDataHelper userDataHelper, RxPreferences rxPreferences) {
        return new CallForwardingHelper(userDataHelper, rxPreferences);
    }

    @Provides
    @Singleton
    public GreetingHelper provideGreetingHelper(Application application) {
        return new GreetingHelper(application);
    }

    @Provides
    @Singleton
    public NetworkHelper provideNetworkHelper() {
        return new NetworkHelper();
    }

    @Provides
    @Singleton
    public ExecutorService provideExecutorService() {
        // A cached pool starts threads on demand, reuses idle ones and sets no thread limit, so
        // submitted tasks never wait for a free thread.
        return Executors.newCachedThreadPool();
    }
}
