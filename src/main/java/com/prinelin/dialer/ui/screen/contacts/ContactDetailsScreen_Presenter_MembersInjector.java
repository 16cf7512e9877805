/*
 * Dagger members injector that fills the injected fields of ContactDetailsScreen.Presenter after
 * the presenter has been constructed. A caller builds it through create with fourteen providers,
 * then calls injectMembers on each presenter instance. That method pulls one value from every
 * provider and writes it into the instance. The four fields declared on the ScreenPresenter base
 * are set through ScreenPresenter_MembersInjector, and the other ten through the static inject
 * methods here. Those methods assign the presenter's fields directly, so the fields cannot be
 * private. The class keeps no state besides the providers themselves.
 */
package com.prinelin.dialer.ui.screen.contacts;

import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.DeleteBlockNumberAction;
import com.prinelin.dialer.service.api.SaveBlockNumberAction;
import com.prinelin.dialer.service.command.GetContactsCommand;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.util.MakeCallHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.domain.tracking.TrackEventCase;
import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

public final class ContactDetailsScreen_Presenter_MembersInjector
        implements MembersInjector<ContactDetailsScreen.Presenter> {
    /**
     * Providers are kept instead of values, so each injectMembers call asks them for values anew.
     * Whether that yields a new object or a shared one depends on how each binding is scoped in
     * the Dagger graph.
     */
    private final Provider<ActionPipe<DeleteBlockNumberAction>> deleteBlockNumberActionPipeProvider;
    private final Provider<ActionPipe<GetContactsCommand>> getContactsPipeProvider;
    private final Provider<MakeCallHelper> makeCallHelperProvider;
    /**
     * This has the same MakeCallHelper type as makeCallHelperProvider, so only the parameter
     * position tells the two apart. Swapping them in a call to the constructor or to create still
     * compiles, but fills makeCallHelper and makeCallPresenter from each other's provider.
     */
    private final Provider<MakeCallHelper> makeCallPresenterProvider;
    private final Provider<PhoneHelper> phoneHelperProvider;
    private final Provider<ActionPipe<SaveBlockNumberAction>> saveBlockNumberActionPipeProvider;
    private final Provider<ActivityHelper> activityHelperProvider;
    private final Provider<ContactRepository> contactRepositoryProvider;
    private final Provider<InputMethodManager> immProvider;
    private final Provider<Janet> janetProvider;
    private final Provider<RxPermissions> rxPermissionsProvider;
    private final Provider<ToastHelper> toastHelperProvider;
    private final Provider<TrackEventCase> trackEventProvider;
    private final Provider<UserDataHelper> userDataHelperProvider;

    /**
     * The parameter order follows the injection order, with base-class dependencies first, and
     * differs from the alphabetical field order above. Callers must pass the providers in exactly
     * this order.
     */
    public ContactDetailsScreen_Presenter_MembersInjector(Provider<ActivityHelper> activityHelperProvider,
            Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider,
            Provider<InputMethodManager> immProvider, Provider<MakeCallHelper> makeCallHelperProvider,
            Provider<ContactRepository> contactRepositoryProvider, Provider<UserDataHelper> userDataHelperProvider,
            Provider<ActionPipe<SaveBlockNumberAction>> saveBlockNumberActionPipeProvider,
            Provider<ActionPipe<DeleteBlockNumberAction>> deleteBlockNumberActionPipeProvider,
            Provider<RxPermissions> rxPermissionsProvider, Provider<PhoneHelper> phoneHelperProvider,
            Provider<ActionPipe<GetContactsCommand>> getContactsPipeProvider,
            Provider<MakeCallHelper> makeCallPresenterProvider, Provider<TrackEventCase> trackEventProvider) {
        this.activityHelperProvider = activityHelperProvider;
        this.janetProvider = janetProvider;
        this.toastHelperProvider = toastHelperProvider;
        this.immProvider = immProvider;
        this.makeCallHelperProvider = makeCallHelperProvider;
        this.contactRepositoryProvider = contactRepositoryProvider;
        this.userDataHelperProvider = userDataHelperProvider;
        this.saveBlockNumberActionPipeProvider = saveBlockNumberActionPipeProvider;
        this.deleteBlockNumberActionPipeProvider = deleteBlockNumberActionPipeProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
        this.phoneHelperProvider = phoneHelperProvider;
        this.getContactsPipeProvider = getContactsPipeProvider;
        this.makeCallPresenterProvider = makeCallPresenterProvider;
        this.trackEventProvider = trackEventProvider;
    }

    /**
     * Static factory that forwards its arguments unchanged and in the same order to the
     * constructor, so the same positional rule applies here.
     */
    public static MembersInjector<ContactDetailsScreen.Presenter> create(
            Provider<ActivityHelper> activityHelperProvider,
            Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider,
            Provider<InputMethodManager> immProvider,
            Provider<MakeCallHelper> makeCallHelperProvider, Provider<ContactRepository> contactRepositoryProvider,
            Provider<UserDataHelper> userDataHelperProvider,
            Provider<ActionPipe<SaveBlockNumberAction>> saveBlockNumberActionPipeProvider,
            Provider<ActionPipe<DeleteBlockNumberAction>> deleteBlockNumberActionPipeProvider,
            Provider<RxPermissions> rxPermissionsProvider, Provider<PhoneHelper> phoneHelperProvider,
            Provider<ActionPipe<GetContactsCommand>> getContactsPipeProvider,
            Provider<MakeCallHelper> makeCallPresenterProvider, Provider<TrackEventCase> trackEventProvider) {
        return new ContactDetailsScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider,
                toastHelperProvider, immProvider, makeCallHelperProvider, contactRepositoryProvider,
                userDataHelperProvider, saveBlockNumberActionPipeProvider, deleteBlockNumberActionPipeProvider,
                rxPermissionsProvider, phoneHelperProvider, getContactsPipeProvider, makeCallPresenterProvider,
                trackEventProvider);
    }

    /**
     * Base-class fields are written before the presenter's own fields. Each provider's get is
     * called once per invocation. A provider that throws leaves the instance with only the fields
     * before it assigned.
     */
    public void injectMembers(ContactDetailsScreen.Presenter instance) {
        ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
        ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
        ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
        ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
        injectMakeCallHelper(instance, makeCallHelperProvider.get());
        injectContactRepository(instance, contactRepositoryProvider.get());
        injectUserDataHelper(instance, userDataHelperProvider.get());
        injectSaveBlockNumberActionPipe(instance,
                saveBlockNumberActionPipeProvider.get());
        injectDeleteBlockNumberActionPipe(instance,
                deleteBlockNumberActionPipeProvider.get());
        injectRxPermissions(instance, rxPermissionsProvider.get());
        injectPhoneHelper(instance, phoneHelperProvider.get());
        injectGetContactsPipe(instance,
                getContactsPipeProvider.get());
        injectMakeCallPresenter(instance, makeCallPresenterProvider.get());
        injectTrackEvent(instance, trackEventProvider.get());
    }

    /**
     * Each static inject method assigns one field with no null check, so passing null stores null.
     * They are public static so other injectors can set these fields the same way this class
     * reuses ScreenPresenter_MembersInjector's methods.
     */
    public static void injectMakeCallHelper(ContactDetailsScreen.Presenter instance,
            MakeCallHelper makeCallHelper) {
        instance.makeCallHelper = makeCallHelper;
    }

    public static void injectContactRepository(ContactDetailsScreen.Presenter instance,
            ContactRepository contactRepository) {
        instance.contactRepository = contactRepository;
    }

    public static void injectUserDataHelper(ContactDetailsScreen.Presenter instance,
            UserDataHelper userDataHelper) {
        instance.userDataHelper = userDataHelper;
    }

    public static void injectSaveBlockNumberActionPipe(ContactDetailsScreen.Presenter instance,
            ActionPipe<SaveBlockNumberAction> saveBlockNumberActionPipe) {
        instance.saveBlockNumberActionPipe = saveBlockNumberActionPipe;
    }

    public static void injectDeleteBlockNumberActionPipe(ContactDetailsScreen.Presenter instance,
            ActionPipe<DeleteBlockNumberAction> deleteBlockNumberActionPipe) {
        instance.deleteBlockNumberActionPipe = deleteBlockNumberActionPipe;
    }

    public static void injectRxPermissions(ContactDetailsScreen.Presenter instance,
            RxPermissions rxPermissions) {
        instance.rxPermissions = rxPermissions;
    }

    public static void injectPhoneHelper(ContactDetailsScreen.Presenter instance,
            PhoneHelper phoneHelper) {
        instance.phoneHelper = phoneHelper;
    }

    public static void injectGetContactsPipe(ContactDetailsScreen.Presenter instance,
            ActionPipe<GetContactsCommand> getContactsPipe) {
        instance.getContactsPipe = getContactsPipe;
    }

    /**
     * This writes the second MakeCallHelper field; its value comes from makeCallPresenterProvider,
     * not makeCallHelperProvider.
     */
    public static void injectMakeCallPresenter(ContactDetailsScreen.Presenter instance,
            MakeCallHelper makeCallPresenter) {
        instance.makeCallPresenter = makeCallPresenter;
    }

    public static void injectTrackEvent(ContactDetailsScreen.Presenter instance,
            TrackEventCase trackEvent) {
        instance.trackEvent = trackEvent;
    }
}
