/*
 * Fills every injectable field of an InboxScreen.Presenter under Dagger's MembersInjector
 * contract. The constructor, or the static create factory, keeps one javax.inject Provider per
 * dependency. injectMembers then calls get() on each provider and passes the value to a static
 * setter. Four of those values belong to the base presenter and go through
 * ScreenPresenter_MembersInjector; the other twenty-one are written by this class's own static
 * inject methods. Nothing is cached here, so each injectMembers call asks every provider again.
 */
package com.prinelin.dialer.ui.screen.calls_tab;

import android.app.Application;
import android.view.inputmethod.InputMethodManager;

import com.common.dacmobile.CoreService;
import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.repository.inbox.InboxRepository;
import com.prinelin.dialer.service.CNameLoader;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.DeleteBlockNumberAction;
import com.prinelin.dialer.service.api.GetBlockNumberListAction;
import com.prinelin.dialer.service.api.SaveBlockNumberAction;
import com.prinelin.dialer.service.command.GetContactsCommand;
import com.prinelin.dialer.service.command.cursor.GetEditContactUriCommand;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.util.ActivityResultPresenter;
import com.prinelin.dialer.ui.util.ApiCallHelper;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.MakeCallHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.dialer.util.featuremanagement.UnifiedViewFlag;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;
import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

/**
 * Its only state is the providers, all final and set once in the constructor. injectMembers writes
 * the same 25 fields on every Presenter it is given.
 */
public final class InboxScreen_Presenter_MembersInjector implements MembersInjector<InboxScreen.Presenter> {
    /**
     * Each field holds a Provider rather than the dependency itself, so no object is resolved
     * until injectMembers runs. The field order here differs from the constructor's parameter
     * order, which is the order injection actually follows.
     */
    private final Provider<ActivityHelper> activityHelperProvider;

    private final Provider<ActivityResultPresenter> activityResultProvider;

    private final Provider<ApiCallHelper> apiCallHelperProvider;

    private final Provider<CNameLoader> cnamLoaderProvider;

    private final Provider<ContactHelper> contactHelperProvider;

    private final Provider<ContactRepository> contactRepositoryProvider;

    private final Provider<Application> contextProvider;

    private final Provider<CoreService> coreServiceProvider;

    /**
     * Like the other three ActionPipe providers, this one is typed by a single Janet action class.
     * The binding that supplies it must match that exact generic type, so a pipe for another
     * action cannot stand in.
     */
    private final Provider<ActionPipe<GetEditContactUriCommand>> editContactUriPipeProvider;

    private final Provider<ActionPipe<GetBlockNumberListAction>> getBlockedNumbersListActionPipeProvider;

    private final Provider<ActionPipe<GetContactsCommand>> getContactsPipeProvider;

    private final Provider<InputMethodManager> immProvider;

    private final Provider<InboxRepository> inboxRepositoryProvider;

    private final Provider<Janet> janetProvider;

    private final Provider<MakeCallHelper> makeCallHelperProvider;

    private final Provider<PhoneHelper> phoneHelperProvider;

    private final Provider<RxPermissions> rxPermissionsProvider;

    private final Provider<RxPreferences> rxPreferencesProvider;

    private final Provider<ActionPipe<SaveBlockNumberAction>> saveBlockNumberActionPipeProvider;

    private final Provider<ToastHelper> toastHelperProvider;

    private final Provider<TrackEventCase> trackEventProvider;

    private final Provider<TrackEventDataCase> trackEventDataProvider;

    private final Provider<UnifiedViewFlag> unifiedViewFlagProvider;

    private final Provider<ActionPipe<DeleteBlockNumberAction>> unblockNumberActionPipeProvider;

    private final Provider<UserDataHelper> userDataHelperProvider;

    /**
     * Stores each provider without calling it or checking it for null. A null provider only fails
     * later, with a NullPointerException when injectMembers calls get() on it. Parameters follow
     * the order in which injectMembers uses them, base-presenter dependencies first, and callers
     * must pass them positionally in exactly this order.
     */
    public InboxScreen_Presenter_MembersInjector(Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider, Provider<Application> contextProvider, Provider<ActivityResultPresenter> activityResultProvider, Provider<UserDataHelper> userDataHelperProvider, Provider<PhoneHelper> phoneHelperProvider, Provider<RxPreferences> rxPreferencesProvider, Provider<MakeCallHelper> makeCallHelperProvider, Provider<RxPermissions> rxPermissionsProvider, Provider<ContactHelper> contactHelperProvider, Provider<CoreService> coreServiceProvider, Provider<ApiCallHelper> apiCallHelperProvider, Provider<UnifiedViewFlag> unifiedViewFlagProvider, Provider<ActionPipe<GetEditContactUriCommand>> editContactUriPipeProvider, Provider<ActionPipe<SaveBlockNumberAction>> saveBlockNumberActionPipeProvider, Provider<ActionPipe<DeleteBlockNumberAction>> unblockNumberActionPipeProvider, Provider<ActionPipe<GetContactsCommand>> getContactsPipeProvider, Provider<InboxRepository> inboxRepositoryProvider, Provider<ContactRepository> contactRepositoryProvider, Provider<ActionPipe<GetBlockNumberListAction>> getBlockedNumbersListActionPipeProvider, Provider<TrackEventCase> trackEventProvider, Provider<TrackEventDataCase> trackEventDataProvider, Provider<CNameLoader> cnamLoaderProvider) {
        this.activityHelperProvider = activityHelperProvider;
        this.janetProvider = janetProvider;
        this.toastHelperProvider = toastHelperProvider;
        this.immProvider = immProvider;
        this.contextProvider = contextProvider;
        this.activityResultProvider = activityResultProvider;
        this.userDataHelperProvider = userDataHelperProvider;
        this.phoneHelperProvider = phoneHelperProvider;
        this.rxPreferencesProvider = rxPreferencesProvider;
        this.makeCallHelperProvider = makeCallHelperProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
        this.contactHelperProvider = contactHelperProvider;
        this.coreServiceProvider = coreServiceProvider;
        this.apiCallHelperProvider = apiCallHelperProvider;
        this.unifiedViewFlagProvider = unifiedViewFlagProvider;
        this.editContactUriPipeProvider = editContactUriPipeProvider;
        this.saveBlockNumberActionPipeProvider = saveBlockNumberActionPipeProvider;
        this.unblockNumberActionPipeProvider = unblockNumberActionPipeProvider;
        this.getContactsPipeProvider = getContactsPipeProvider;
        this.inboxRepositoryProvider = inboxRepositoryProvider;
        this.contactRepositoryProvider = contactRepositoryProvider;
        this.getBlockedNumbersListActionPipeProvider = getBlockedNumbersListActionPipeProvider;
        this.trackEventProvider = trackEventProvider;
        this.trackEventDataProvider = trackEventDataProvider;
        this.cnamLoaderProvider = cnamLoaderProvider;
    }

    /**
     * Only forwards its 25 arguments, in the same order, to the constructor. Because every
     * parameter is positional, this signature and the constructor's must be changed together.
     */
    public static MembersInjector<InboxScreen.Presenter> create(Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider, Provider<Application> contextProvider, Provider<ActivityResultPresenter> activityResultProvider, Provider<UserDataHelper> userDataHelperProvider, Provider<PhoneHelper> phoneHelperProvider, Provider<RxPreferences> rxPreferencesProvider, Provider<MakeCallHelper> makeCallHelperProvider, Provider<RxPermissions> rxPermissionsProvider, Provider<ContactHelper> contactHelperProvider, Provider<CoreService> coreServiceProvider, Provider<ApiCallHelper> apiCallHelperProvider, Provider<UnifiedViewFlag> unifiedViewFlagProvider, Provider<ActionPipe<GetEditContactUriCommand>> editContactUriPipeProvider, Provider<ActionPipe<SaveBlockNumberAction>> saveBlockNumberActionPipeProvider, Provider<ActionPipe<DeleteBlockNumberAction>> unblockNumberActionPipeProvider, Provider<ActionPipe<GetContactsCommand>> getContactsPipeProvider, Provider<InboxRepository> inboxRepositoryProvider, Provider<ContactRepository> contactRepositoryProvider, Provider<ActionPipe<GetBlockNumberListAction>> getBlockedNumbersListActionPipeProvider, Provider<TrackEventCase> trackEventProvider, Provider<TrackEventDataCase> trackEventDataProvider, Provider<CNameLoader> cnamLoaderProvider) {
        return new InboxScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, contextProvider, activityResultProvider, userDataHelperProvider, phoneHelperProvider, rxPreferencesProvider, makeCallHelperProvider, rxPermissionsProvider, contactHelperProvider, coreServiceProvider, apiCallHelperProvider, unifiedViewFlagProvider, editContactUriPipeProvider, saveBlockNumberActionPipeProvider, unblockNumberActionPipeProvider, getContactsPipeProvider, inboxRepositoryProvider, contactRepositoryProvider, getBlockedNumbersListActionPipeProvider, trackEventProvider, trackEventDataProvider, cnamLoaderProvider);
    }

    /**
     * Base-class fields are set before the presenter's own. No exception is caught, so if a
     * provider's get() throws, the instance is left partly injected: the fields before that point
     * are set and the rest keep their old values.
     */
    @Override
    public void injectMembers(InboxScreen.Presenter instance) {
        // The activity helper, Janet, toast helper and input method manager are fields of the base
        // ScreenPresenter. They are therefore set through that class's injector helpers rather
        // than through setters of this class.
        ScreenPresenter_MembersInjector.injectActivityHelper(instance, this.activityHelperProvider.get());
        ScreenPresenter_MembersInjector.injectJanet(instance, this.janetProvider.get());
        ScreenPresenter_MembersInjector.injectToastHelper(instance, this.toastHelperProvider.get());
        ScreenPresenter_MembersInjector.injectImm(instance, this.immProvider.get());
        // From here on, each value is written by a static method of this class into a field
        // declared on InboxScreen.Presenter.
        injectContext(instance, this.contextProvider.get());
        injectActivityResult(instance, this.activityResultProvider.get());
        injectUserDataHelper(instance, this.userDataHelperProvider.get());
        injectPhoneHelper(instance, this.phoneHelperProvider.get());
        injectRxPreferences(instance, this.rxPreferencesProvider.get());
        injectMakeCallHelper(instance, this.makeCallHelperProvider.get());
        injectRxPermissions(instance, this.rxPermissionsProvider.get());
        injectContactHelper(instance, this.contactHelperProvider.get());
        injectCoreService(instance, this.coreServiceProvider.get());
        injectApiCallHelper(instance, this.apiCallHelperProvider.get());
        injectUnifiedViewFlag(instance, this.unifiedViewFlagProvider.get());
        injectEditContactUriPipe(instance, this.editContactUriPipeProvider.get());
        injectSaveBlockNumberActionPipe(instance, this.saveBlockNumberActionPipeProvider.get());
        injectUnblockNumberActionPipe(instance, this.unblockNumberActionPipeProvider.get());
        injectGetContactsPipe(instance, this.getContactsPipeProvider.get());
        injectInboxRepository(instance, this.inboxRepositoryProvider.get());
        injectContactRepository(instance, this.contactRepositoryProvider.get());
        injectGetBlockedNumbersListActionPipe(instance, this.getBlockedNumbersListActionPipeProvider.get());
        injectTrackEvent(instance, this.trackEventProvider.get());
        injectTrackEventData(instance, this.trackEventDataProvider.get());
        injectCnamLoader(instance, this.cnamLoaderProvider.get());
    }

    /**
     * Each static inject method is a plain field assignment with no null check. Calling one
     * directly replaces the current value, even with null. The target fields must be reachable
     * from this separate class, so none of them can be private.
     */
    public static void injectContext(InboxScreen.Presenter instance, Application context) {
        instance.context = context;
    }

    public static void injectActivityResult(InboxScreen.Presenter instance, ActivityResultPresenter activityResult) {
        instance.activityResult = activityResult;
    }

    public static void injectUserDataHelper(InboxScreen.Presenter instance, UserDataHelper userDataHelper) {
        instance.userDataHelper = userDataHelper;
    }

    public static void injectPhoneHelper(InboxScreen.Presenter instance, PhoneHelper phoneHelper) {
        instance.phoneHelper = phoneHelper;
    }

    public static void injectRxPreferences(InboxScreen.Presenter instance, RxPreferences rxPreferences) {
        instance.rxPreferences = rxPreferences;
    }

    public static void injectMakeCallHelper(InboxScreen.Presenter instance, MakeCallHelper makeCallHelper) {
        instance.makeCallHelper = makeCallHelper;
    }

    public static void injectRxPermissions(InboxScreen.Presenter instance, RxPermissions rxPermissions) {
        instance.rxPermissions = rxPermissions;
    }

    public static void injectContactHelper(InboxScreen.Presenter instance, ContactHelper contactHelper) {
        instance.contactHelper = contactHelper;
    }

    public static void injectCoreService(InboxScreen.Presenter instance, CoreService coreService) {
        instance.coreService = coreService;
    }

    public static void injectApiCallHelper(InboxScreen.Presenter instance, ApiCallHelper apiCallHelper) {
        instance.apiCallHelper = apiCallHelper;
    }

    public static void injectUnifiedViewFlag(InboxScreen.Presenter instance, UnifiedViewFlag unifiedViewFlag) {
        instance.unifiedViewFlag = unifiedViewFlag;
    }

    /**
     * The edit-contact, block, unblock, contacts and blocked-list pipes are assigned like any
     * other field. Only the generic type of each parameter ties a pipe to its action class.
     */
    public static void injectEditContactUriPipe(InboxScreen.Presenter instance, ActionPipe<GetEditContactUriCommand> editContactUriPipe) {
        instance.editContactUriPipe = editContactUriPipe;
    }

    public static void injectSaveBlockNumberActionPipe(InboxScreen.Presenter instance, ActionPipe<SaveBlockNumberAction> saveBlockNumberActionPipe) {
        instance.saveBlockNumberActionPipe = saveBlockNumberActionPipe;
    }

    public static void injectUnblockNumberActionPipe(InboxScreen.Presenter instance, ActionPipe<DeleteBlockNumberAction> unblockNumberActionPipe) {
        instance.unblockNumberActionPipe = unblockNumberActionPipe;
    }

    public static void injectGetContactsPipe(InboxScreen.Presenter instance, ActionPipe<GetContactsCommand> getContactsPipe) {
        instance.getContactsPipe = getContactsPipe;
    }

    /**
     * Whatever instance the provider returned is stored. Whether presenters share one repository
     * depends on how that binding is scoped, not on this class.
     */
    public static void injectInboxRepository(InboxScreen.Presenter instance, InboxRepository inboxRepository) {
        instance.inboxRepository = inboxRepository;
    }

    public static void injectContactRepository(InboxScreen.Presenter instance, ContactRepository contactRepository) {
        instance.contactRepository = contactRepository;
    }

    public static void injectGetBlockedNumbersListActionPipe(InboxScreen.Presenter instance, ActionPipe<GetBlockNumberListAction> getBlockedNumbersListActionPipe) {
        instance.getBlockedNumbersListActionPipe = getBlockedNumbersListActionPipe;
    }

    /**
     * The two tracking cases are set independently, so one can be present while the other holds
     * null if its provider returned null.
     */
    public static void injectTrackEvent(InboxScreen.Presenter instance, TrackEventCase trackEvent) {
        instance.trackEvent = trackEvent;
    }

    public static void injectTrackEventData(InboxScreen.Presenter instance, TrackEventDataCase trackEventData) {
        instance.trackEventData = trackEventData;
    }

    /**
     * This is the last setter injectMembers calls, so the loader is the final field in place once
     * injection completes.
     */
    public static void injectCnamLoader(InboxScreen.Presenter instance, CNameLoader cnamLoader) {
        instance.cnamLoader = cnamLoader;
    }
}
