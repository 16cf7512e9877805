/*
 * Fills every @Inject field of GeneralSettingsScreen.Presenter from a set of Providers given at
 * construction. injectMembers first sets the four fields declared on ScreenPresenter through
 * ScreenPresenter_MembersInjector. It then sets the Presenter's own fields through one static
 * method per field, each assigning the package-private field directly. A Provider is read only
 * when injectMembers runs, so each injection gets whatever that Provider returns at that moment.
 * The two Cache providers have the same type and are told apart only by their position and the
 * @Named qualifier on their inject methods.
 */
package com.prinelin.dialer.ui.screen.settings;

import android.app.NotificationManager;
import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.repository.conversations.ConversationsRepository;
import com.prinelin.dialer.repository.inbox.InboxRepository;
import com.prinelin.dialer.service.HistoryCallCache;
import com.prinelin.dialer.service.PubNubMAPIHelper;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.featureflag.FeatureFlag;
import com.prinelin.dialer.service.voip.VoipHelper;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.usecase.UsecaseHandler;
import com.prinelin.dialer.usecase.contacts.DeleteContactUsecase;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.dialer.util.cache.Cache;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;

import dagger.MembersInjector;

import io.techery.janet.Janet;

import javax.inject.Named;
import javax.inject.Provider;

public final class GeneralSettingsScreen_Presenter_MembersInjector implements MembersInjector<GeneralSettingsScreen.Presenter>
{
    /**
     * The first four providers feed fields declared on ScreenPresenter, and the rest feed fields
     * declared on the Presenter itself.
     */
    private final Provider<ActivityHelper> activityHelperProvider;
    private final Provider<Janet> janetProvider;
    private final Provider<ToastHelper> toastHelperProvider;
    private final Provider<InputMethodManager> immProvider;
    private final Provider<UserDataHelper> userDataHelperProvider;
    private final Provider<NotificationManager> notificationManagerProvider;
    private final Provider<PhoneHelper> phoneHelperProvider;
    private final Provider<PubNubMAPIHelper> pubNubMAPIHelperProvider;
    private final Provider<UsecaseHandler> usecaseHandlerProvider;
    /**
     * Both Cache providers have the same type, so only their order in the constructor decides
     * which one fills persitedCache ("pc") and which fills inMemoryCache ("imc"). Swapping the two
     * arguments would swap the caches without any type error.
     */
    private final Provider<Cache> persitedCacheProvider;
    private final Provider<Cache> inMemoryCacheProvider;
    private final Provider<VoipHelper> voipHelperProvider;
    private final Provider<HistoryCallCache> historyCallCacheProvider;
    private final Provider<InboxRepository> inboxRepositoryProvider;
    /**
     * This provider fills conversationsRepository even though the Presenter's shown methods never
     * read that field.
     */
    private final Provider<ConversationsRepository> conversationsRepositoryProvider;
    private final Provider<DeleteContactUsecase> deleteContactUsecaseProvider;
    private final Provider<FeatureFlag> featureFlagProvider;
    private final Provider<TrackEventCase> trackEventProvider;
    private final Provider<TrackEventDataCase> trackEventDataProvider;

    /**
     * Only stores the providers. Nothing is resolved until injectMembers, so building the injector
     * has no side effects.
     */
    public GeneralSettingsScreen_Presenter_MembersInjector(Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider, Provider<UserDataHelper> userDataHelperProvider, Provider<NotificationManager> notificationManagerProvider, Provider<PhoneHelper> phoneHelperProvider, Provider<PubNubMAPIHelper> pubNubMAPIHelperProvider, Provider<UsecaseHandler> usecaseHandlerProvider, Provider<Cache> persitedCacheProvider, Provider<Cache> inMemoryCacheProvider, Provider<VoipHelper> voipHelperProvider, Provider<HistoryCallCache> historyCallCacheProvider, Provider<InboxRepository> inboxRepositoryProvider, Provider<ConversationsRepository> conversationsRepositoryProvider, Provider<DeleteContactUsecase> deleteContactUsecaseProvider, Provider<FeatureFlag> featureFlagProvider, Provider<TrackEventCase> trackEventProvider, Provider<TrackEventDataCase> trackEventDataProvider)
    {
        this.activityHelperProvider = activityHelperProvider;
        this.janetProvider = janetProvider;
        this.toastHelperProvider = toastHelperProvider;
        this.immProvider = immProvider;
        this.userDataHelperProvider = userDataHelperProvider;
        this.notificationManagerProvider = notificationManagerProvider;
        this.phoneHelperProvider = phoneHelperProvider;
        this.pubNubMAPIHelperProvider = pubNubMAPIHelperProvider;
        this.usecaseHandlerProvider = usecaseHandlerProvider;
        this.persitedCacheProvider = persitedCacheProvider;
        this.inMemoryCacheProvider = inMemoryCacheProvider;
        this.voipHelperProvider = voipHelperProvider;
        this.historyCallCacheProvider = historyCallCacheProvider;
        this.inboxRepositoryProvider = inboxRepositoryProvider;
        this.conversationsRepositoryProvider = conversationsRepositoryProvider;
        this.deleteContactUsecaseProvider = deleteContactUsecaseProvider;
        this.featureFlagProvider = featureFlagProvider;
        this.trackEventProvider = trackEventProvider;
        this.trackEventDataProvider = trackEventDataProvider;
    }

    /**
     * Static factory that returns the same thing as the constructor, with the arguments in the
     * same order.
     */
    public static MembersInjector<GeneralSettingsScreen.Presenter> create(Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider, Provider<UserDataHelper> userDataHelperProvider, Provider<NotificationManager> notificationManagerProvider, Provider<PhoneHelper> phoneHelperProvider, Provider<PubNubMAPIHelper> pubNubMAPIHelperProvider, Provider<UsecaseHandler> usecaseHandlerProvider, Provider<Cache> persitedCacheProvider, Provider<Cache> inMemoryCacheProvider, Provider<VoipHelper> voipHelperProvider, Provider<HistoryCallCache> historyCallCacheProvider, Provider<InboxRepository> inboxRepositoryProvider, Provider<ConversationsRepository> conversationsRepositoryProvider, Provider<DeleteContactUsecase> deleteContactUsecaseProvider, Provider<FeatureFlag> featureFlagProvider, Provider<TrackEventCase> trackEventProvider, Provider<TrackEventDataCase> trackEventDataProvider)
    {
        return new GeneralSettingsScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, userDataHelperProvider, notificationManagerProvider, phoneHelperProvider, pubNubMAPIHelperProvider, usecaseHandlerProvider, persitedCacheProvider, inMemoryCacheProvider, voipHelperProvider, historyCallCacheProvider, inboxRepositoryProvider, conversationsRepositoryProvider, deleteContactUsecaseProvider, featureFlagProvider, trackEventProvider, trackEventDataProvider);
    }


    /**
     * Calls get() once per field on each call. A second call on the same Presenter overwrites
     * every field with fresh provider results.
     */
    @Override
    public void injectMembers(GeneralSettingsScreen.Presenter instance)
    {
        // The inherited fields go first, so the Presenter's own fields are set against a fully
        // filled base.
        ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
        ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
        ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
        ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
        // From here on, each Presenter field gets its value through the matching static method
        // below.
        injectUserDataHelper(instance, userDataHelperProvider.get());
        injectNotificationManager(instance, notificationManagerProvider.get());
        injectPhoneHelper(instance, phoneHelperProvider.get());
        injectPubNubMAPIHelper(instance, pubNubMAPIHelperProvider.get());
        injectUsecaseHandler(instance, usecaseHandlerProvider.get());
        injectPersitedCache(instance, persitedCacheProvider.get());
        injectInMemoryCache(instance, inMemoryCacheProvider.get());
        injectVoipHelper(instance, voipHelperProvider.get());
        injectHistoryCallCache(instance, historyCallCacheProvider.get());
        injectInboxRepository(instance, inboxRepositoryProvider.get());
        injectConversationsRepository(instance, conversationsRepositoryProvider.get());
        injectDeleteContactUsecase(instance, deleteContactUsecaseProvider.get());
        injectFeatureFlag(instance, featureFlagProvider.get());
        injectTrackEvent(instance, trackEventProvider.get());
        injectTrackEventData(instance, trackEventDataProvider.get());
    }

    /**
     * Assigns the field straight from the given value with no null check. Callers outside
     * injectMembers can use it to set a single dependency.
     */
    public static void injectUserDataHelper(GeneralSettingsScreen.Presenter instance, UserDataHelper userDataHelper)
    {
        instance.userDataHelper = userDataHelper;
    }

    public static void injectNotificationManager(GeneralSettingsScreen.Presenter instance, NotificationManager notificationManager)
    {
        instance.notificationManager = notificationManager;
    }

    public static void injectPhoneHelper(GeneralSettingsScreen.Presenter instance, PhoneHelper phoneHelper)
    {
        instance.phoneHelper = phoneHelper;
    }

    public static void injectPubNubMAPIHelper(GeneralSettingsScreen.Presenter instance, PubNubMAPIHelper pubNubMAPIHelper)
    {
        instance.pubNubMAPIHelper = pubNubMAPIHelper;
    }

    public static void injectUsecaseHandler(GeneralSettingsScreen.Presenter instance, UsecaseHandler usecaseHandler)
    {
        instance.usecaseHandler = usecaseHandler;
    }

    @Named("pc")
    public static void injectPersitedCache(GeneralSettingsScreen.Presenter instance, Cache persitedCache)
    {
        instance.persitedCache = persitedCache;
    }

    @Named("imc")
    public static void injectInMemoryCache(GeneralSettingsScreen.Presenter instance, Cache inMemoryCache)
    {
        instance.inMemoryCache = inMemoryCache;
    }

    public static void injectVoipHelper(GeneralSettingsScreen.Presenter instance, VoipHelper voipHelper)
    {
        instance.voipHelper = voipHelper;
    }

    public static void injectHistoryCallCache(GeneralSettingsScreen.Presenter instance, HistoryCallCache historyCallCache)
    {
        instance.historyCallCache = historyCallCache;
    }

    public static void injectInboxRepository(GeneralSettingsScreen.Presenter instance, InboxRepository inboxRepository)
    {
        instance.inboxRepository = inboxRepository;
    }

    public static void injectConversationsRepository(GeneralSettingsScreen.Presenter instance, ConversationsRepository conversationsRepository)
    {
        instance.conversationsRepository = conversationsRepository;
    }

    /**
     * The Presenter runs this use case during logout through usecaseHandler, so both must be set
     * before logout.
     */
    public static void injectDeleteContactUsecase(GeneralSettingsScreen.Presenter instance, DeleteContactUsecase deleteContactUsecase)
    {
        instance.deleteContactUsecase = deleteContactUsecase;
    }

    public static void injectFeatureFlag(GeneralSettingsScreen.Presenter instance, FeatureFlag featureFlag)
    {
        instance.featureFlag = featureFlag;
    }

    /**
     * trackEvent sends plain events, and trackEventData (below) sends events with a property map.
     */
    public static void injectTrackEvent(GeneralSettingsScreen.Presenter instance, TrackEventCase trackEvent)
    {
        instance.trackEvent = trackEvent;
    }

    public static void injectTrackEventData(GeneralSettingsScreen.Presenter instance, TrackEventDataCase trackEventData)
    {
        instance.trackEventData = trackEventData;
    }
}
