/*
 * Sets the injectable fields of a HistoryDetailsScreen.Presenter from twenty-three Dagger Provider
 * objects held by one injector instance. The constructor or the static create factory stores the
 * providers. Each injectMembers call then asks every provider for a value once and writes it into
 * the presenter. The first four values go through ScreenPresenter_MembersInjector's static
 * methods. The other nineteen go through this class's own public static inject methods, each a
 * single field assignment. The injector holds no state beyond the providers, so one instance can
 * fill any number of presenters.
 */
package com.prinelin.dialer.ui.screen;

import android.app.Application;
import android.view.inputmethod.InputMethodManager;

import com.common.dacmobile.SharedData;
import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.DeleteBlockNumberAction;
import com.prinelin.dialer.service.api.GetBlockNumberListAction;
import com.prinelin.dialer.service.api.SaveBlockNumberAction;
import com.prinelin.dialer.service.command.GetCallHistoryCommand;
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
import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector, which sets fields on an object built elsewhere and does not
 * construct the presenter itself. It keeps Provider references rather than resolved values. Each
 * injection therefore gets whatever the provider yields at that moment, and whether two presenters
 * share one helper or pipe depends on the provider's scoping, not on this class.
 */
public final class HistoryDetailsScreen_Presenter_MembersInjector implements MembersInjector<HistoryDetailsScreen.Presenter> {

    /**
     * Every provider field is final and set once in the constructor. Its generic type pairs it
     * with exactly one presenter field, and nothing here reassigns it afterwards.
     */
    private final Provider<ActivityHelper> activityHelperProvider;
    private final Provider<Janet> janetProvider;
    private final Provider<ToastHelper> toastHelperProvider;
    private final Provider<InputMethodManager> immProvider;
    private final Provider<SharedData> sharedDataProvider;
    private final Provider<ActivityResultPresenter> activityResultProvider;
    private final Provider<MakeCallHelper> makeCallHelperProvider;
    private final Provider<PhoneHelper> phoneHelperProvider;
    private final Provider<UserDataHelper> userDataHelperProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<RxPreferences> rxPreferencesProvider;
    private final Provider<ApiCallHelper> apiCallHelperProvider;
    private final Provider<RxPermissions> rxPermissionsProvider;
    /**
     * The six ActionPipe providers differ only in the command or action type parameter. A pipe for
     * one command can never be stored in the slot for another without a compile error.
     */
    private final Provider<ActionPipe<GetCallHistoryCommand>> refreshHistoryActionPipeProvider;
    private final Provider<ActionPipe<GetEditContactUriCommand>> editContactUriPipeProvider;
    private final Provider<ActionPipe<SaveBlockNumberAction>> saveBlockNumberActionPipeProvider;
    private final Provider<ActionPipe<DeleteBlockNumberAction>> unblockNumberActionPipeProvider;
    private final Provider<ActionPipe<GetBlockNumberListAction>> getBlockedNumbersListActionPipeProvider;
    private final Provider<ActionPipe<GetContactsCommand>> getContactsPipeProvider;
    private final Provider<ContactHelper> contactHelperProvider;
    private final Provider<TrackEventCase> trackEventProvider;
    private final Provider<ContactRepository> contactRepositoryProvider;
    private final Provider<UnifiedViewFlag> unifiedViewFlagProvider;

    /**
     * Copies each argument into the field of the same name without checking for null. A null
     * provider is accepted here and fails only when injectMembers calls get() on it. All
     * twenty-three parameter types are distinct, so swapping two arguments in a caller does not
     * compile; adding a dependency means adding a parameter here, in create and in every caller.
     */
    public HistoryDetailsScreen_Presenter_MembersInjector(Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider, Provider<SharedData> sharedDataProvider, Provider<ActivityResultPresenter> activityResultProvider, Provider<MakeCallHelper> makeCallHelperProvider, Provider<PhoneHelper> phoneHelperProvider, Provider<UserDataHelper> userDataHelperProvider, Provider<Application> applicationProvider, Provider<RxPreferences> rxPreferencesProvider, Provider<ApiCallHelper> apiCallHelperProvider, Provider<RxPermissions> rxPermissionsProvider, Provider<ActionPipe<GetCallHistoryCommand>> refreshHistoryActionPipeProvider, Provider<ActionPipe<GetEditContactUriCommand>> editContactUriPipeProvider, Provider<ActionPipe<SaveBlockNumberAction>> saveBlockNumberActionPipeProvider, Provider<ActionPipe<DeleteBlockNumberAction>> unblockNumberActionPipeProvider, Provider<ActionPipe<GetBlockNumberListAction>> getBlockedNumbersListActionPipeProvider, Provider<ActionPipe<GetContactsCommand>> getContactsPipeProvider, Provider<ContactHelper> contactHelperProvider, Provider<TrackEventCase> trackEventProvider, Provider<ContactRepository> contactRepositoryProvider, Provider<UnifiedViewFlag> unifiedViewFlagProvider) {
        this.activityHelperProvider = activityHelperProvider;
        this.janetProvider = janetProvider;
        this.toastHelperProvider = toastHelperProvider;
        this.immProvider = immProvider;
        this.sharedDataProvider = sharedDataProvider;
        this.activityResultProvider = activityResultProvider;
        this.makeCallHelperProvider = makeCallHelperProvider;
        this.phoneHelperProvider = phoneHelperProvider;
        this.userDataHelperProvider = userDataHelperProvider;
        this.applicationProvider = applicationProvider;
        this.rxPreferencesProvider = rxPreferencesProvider;
        this.apiCallHelperProvider = apiCallHelperProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
        this.refreshHistoryActionPipeProvider = refreshHistoryActionPipeProvider;
        this.editContactUriPipeProvider = editContactUriPipeProvider;
        this.saveBlockNumberActionPipeProvider = saveBlockNumberActionPipeProvider;
        this.unblockNumberActionPipeProvider = unblockNumberActionPipeProvider;
        this.getBlockedNumbersListActionPipeProvider = getBlockedNumbersListActionPipeProvider;
        this.getContactsPipeProvider = getContactsPipeProvider;
        this.contactHelperProvider = contactHelperProvider;
        this.trackEventProvider = trackEventProvider;
        this.contactRepositoryProvider = contactRepositoryProvider;
        this.unifiedViewFlagProvider = unifiedViewFlagProvider;
    }

    /**
     * Static factory that forwards its arguments unchanged, in the same order, to the constructor.
     * The return type is the MembersInjector interface, so callers depend only on injectMembers
     * and never on the concrete provider fields.
     */
    public static MembersInjector<HistoryDetailsScreen.Presenter> create(Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider, Provider<SharedData> sharedDataProvider, Provider<ActivityResultPresenter> activityResultProvider, Provider<MakeCallHelper> makeCallHelperProvider, Provider<PhoneHelper> phoneHelperProvider, Provider<UserDataHelper> userDataHelperProvider, Provider<Application> applicationProvider, Provider<RxPreferences> rxPreferencesProvider, Provider<ApiCallHelper> apiCallHelperProvider, Provider<RxPermissions> rxPermissionsProvider, Provider<ActionPipe<GetCallHistoryCommand>> refreshHistoryActionPipeProvider, Provider<ActionPipe<GetEditContactUriCommand>> editContactUriPipeProvider, Provider<ActionPipe<SaveBlockNumberAction>> saveBlockNumberActionPipeProvider, Provider<ActionPipe<DeleteBlockNumberAction>> unblockNumberActionPipeProvider, Provider<ActionPipe<GetBlockNumberListAction>> getBlockedNumbersListActionPipeProvider, Provider<ActionPipe<GetContactsCommand>> getContactsPipeProvider, Provider<ContactHelper> contactHelperProvider, Provider<TrackEventCase> trackEventProvider, Provider<ContactRepository> contactRepositoryProvider, Provider<UnifiedViewFlag> unifiedViewFlagProvider) {
        return new HistoryDetailsScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, sharedDataProvider, activityResultProvider, makeCallHelperProvider, phoneHelperProvider, userDataHelperProvider, applicationProvider, rxPreferencesProvider, apiCallHelperProvider, rxPermissionsProvider, refreshHistoryActionPipeProvider, editContactUriPipeProvider, saveBlockNumberActionPipeProvider, unblockNumberActionPipeProvider, getBlockedNumbersListActionPipeProvider, getContactsPipeProvider, contactHelperProvider, trackEventProvider, contactRepositoryProvider, unifiedViewFlagProvider);
    }

    /**
     * Each provider's get() runs exactly once per call, strictly top to bottom, because Java
     * evaluates each argument before its call. If a provider throws, for example while building a
     * helper, the fields set before it stay set, the ones after it stay at their previous values,
     * and the exception reaches the caller. A second call on the same presenter overwrites every
     * field with fresh provider results.
     */
    @Override
    public void injectMembers(HistoryDetailsScreen.Presenter instance) {
        // These four values are written through ScreenPresenter_MembersInjector's static methods
        // rather than by direct assignment here. Those fields are therefore set by that class's
        // code, and a new field it adds needs a matching line in this block to be filled for this
        // presenter.
        ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
        ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
        ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
        ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
        // From here on, each value goes through this class's own static setter, in the same order
        // as the fields and constructor parameters. Keeping that order makes a missing or
        // duplicated dependency easy to spot when comparing the three lists.
        injectSharedData(instance, sharedDataProvider.get());
        injectActivityResult(instance, activityResultProvider.get());
        injectMakeCallHelper(instance, makeCallHelperProvider.get());
        injectPhoneHelper(instance, phoneHelperProvider.get());
        injectUserDataHelper(instance, userDataHelperProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectRxPreferences(instance, rxPreferencesProvider.get());
        injectApiCallHelper(instance, apiCallHelperProvider.get());
        injectRxPermissions(instance, rxPermissionsProvider.get());
        injectRefreshHistoryActionPipe(instance, refreshHistoryActionPipeProvider.get());
        injectEditContactUriPipe(instance, editContactUriPipeProvider.get());
        injectSaveBlockNumberActionPipe(instance, saveBlockNumberActionPipeProvider.get());
        injectUnblockNumberActionPipe(instance, unblockNumberActionPipeProvider.get());
        injectGetBlockedNumbersListActionPipe(instance, getBlockedNumbersListActionPipeProvider.get());
        injectGetContactsPipe(instance, getContactsPipeProvider.get());
        injectContactHelper(instance, contactHelperProvider.get());
        injectTrackEvent(instance, trackEventProvider.get());
        injectContactRepository(instance, contactRepositoryProvider.get());
        injectUnifiedViewFlag(instance, unifiedViewFlagProvider.get());
    }

    /**
     * The public static setters let other code set one presenter field without building a whole
     * injector, for instance to give a single dependency a test value. Each one is a bare
     * assignment, so the presenter field must be visible from this package and must not be final.
     */
    public static void injectSharedData(HistoryDetailsScreen.Presenter instance, SharedData sharedData) {
        instance.sharedData = sharedData;
    }

    public static void injectActivityResult(HistoryDetailsScreen.Presenter instance, ActivityResultPresenter activityResult) {
        instance.activityResult = activityResult;
    }

    public static void injectMakeCallHelper(HistoryDetailsScreen.Presenter instance, MakeCallHelper makeCallHelper) {
        instance.makeCallHelper = makeCallHelper;
    }

    public static void injectPhoneHelper(HistoryDetailsScreen.Presenter instance, PhoneHelper phoneHelper) {
        instance.phoneHelper = phoneHelper;
    }

    public static void injectUserDataHelper(HistoryDetailsScreen.Presenter instance, UserDataHelper userDataHelper) {
        instance.userDataHelper = userDataHelper;
    }

    public static void injectApplication(HistoryDetailsScreen.Presenter instance, Application application) {
        instance.application = application;
    }

    /**
     * Stores the RxPreferences object itself, not any preference value read from it. Reads happen
     * later in the presenter, whenever it queries this object.
     */
    public static void injectRxPreferences(HistoryDetailsScreen.Presenter instance, RxPreferences rxPreferences) {
        instance.rxPreferences = rxPreferences;
    }

    public static void injectApiCallHelper(HistoryDetailsScreen.Presenter instance, ApiCallHelper apiCallHelper) {
        instance.apiCallHelper = apiCallHelper;
    }

    public static void injectRxPermissions(HistoryDetailsScreen.Presenter instance, RxPermissions rxPermissions) {
        instance.rxPermissions = rxPermissions;
    }

    /**
     * Only the pipe reference is stored. No command is sent and no subscription is made at
     * injection time, so nothing runs against call history until the presenter uses the pipe.
     */
    public static void injectRefreshHistoryActionPipe(HistoryDetailsScreen.Presenter instance, ActionPipe<GetCallHistoryCommand> refreshHistoryActionPipe) {
        instance.refreshHistoryActionPipe = refreshHistoryActionPipe;
    }

    public static void injectEditContactUriPipe(HistoryDetailsScreen.Presenter instance, ActionPipe<GetEditContactUriCommand> editContactUriPipe) {
        instance.editContactUriPipe = editContactUriPipe;
    }

    /**
     * The save and unblock pipes are assigned separately, so the presenter gets two independent
     * references. They may still point to one shared Janet setup if the providers share it.
     */
    public static void injectSaveBlockNumberActionPipe(HistoryDetailsScreen.Presenter instance, ActionPipe<SaveBlockNumberAction> saveBlockNumberActionPipe) {
        instance.saveBlockNumberActionPipe = saveBlockNumberActionPipe;
    }

    public static void injectUnblockNumberActionPipe(HistoryDetailsScreen.Presenter instance, ActionPipe<DeleteBlockNumberAction> unblockNumberActionPipe) {
        instance.unblockNumberActionPipe = unblockNumberActionPipe;
    }

    public static void injectGetBlockedNumbersListActionPipe(HistoryDetailsScreen.Presenter instance, ActionPipe<GetBlockNumberListAction> getBlockedNumbersListActionPipe) {
        instance.getBlockedNumbersListActionPipe = getBlockedNumbersListActionPipe;
    }

    /**
     * Same pattern as the other pipes: the contacts pipe is handed over untouched, and any
     * filtering or threading is left to the presenter.
     */
    public static void injectGetContactsPipe(HistoryDetailsScreen.Presenter instance, ActionPipe<GetContactsCommand> getContactsPipe) {
        instance.getContactsPipe = getContactsPipe;
    }

    public static void injectContactHelper(HistoryDetailsScreen.Presenter instance, ContactHelper contactHelper) {
        instance.contactHelper = contactHelper;
    }

    /**
     * The presenter field is named trackEvent while its provider is trackEventProvider. Renaming
     * either side means updating both this setter and the matching line in injectMembers.
     */
    public static void injectTrackEvent(HistoryDetailsScreen.Presenter instance, TrackEventCase trackEvent) {
        instance.trackEvent = trackEvent;
    }

    public static void injectContactRepository(HistoryDetailsScreen.Presenter instance, ContactRepository contactRepository) {
        instance.contactRepository = contactRepository;
    }

    /**
     * Last assignment in the sequence. UnifiedViewFlag is therefore set only after every other
     * field, which only matters if the flag's provider depends on the others having been resolved
     * first.
     */
    public static void injectUnifiedViewFlag(HistoryDetailsScreen.Presenter instance, UnifiedViewFlag unifiedViewFlag) {
        instance.unifiedViewFlag = unifiedViewFlag;
    }
}
