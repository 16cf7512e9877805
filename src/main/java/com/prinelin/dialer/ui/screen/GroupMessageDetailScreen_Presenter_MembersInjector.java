/*
 * Fills the injectable fields of a GroupMessageDetailScreen presenter from twelve providers,
 * implementing Dagger's MembersInjector. The providers are supplied once through create or the
 * constructor and kept. Each injectMembers call asks every provider for a value and assigns it.
 * The four fields declared on the ScreenPresenter base are set through that class's own injector
 * helpers, and the eight declared on the presenter itself are set through the static methods at
 * the end of this class. Those methods write the presenter's package-private fields directly,
 * which is why this class must share its package.
 */
package com.prinelin.dialer.ui.screen;

import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.command.cursor.GetEditContactUriCommand;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.util.ActivityResultPresenter;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.MakeCallHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.ToastHelper;
import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

/**
 * Holds no state besides the providers, so one instance can inject any number of presenters.
 */
public final class GroupMessageDetailScreen_Presenter_MembersInjector implements MembersInjector<GroupMessageDetailScreen.Presenter> {

    /**
     * The first four providers feed the ScreenPresenter base fields; the rest feed fields declared
     * on the presenter.
     */
    private final Provider<ActivityHelper> activityHelperProvider;

    private final Provider<Janet> janetProvider;

    private final Provider<ToastHelper> toastHelperProvider;

    private final Provider<InputMethodManager> immProvider;

    private final Provider<ActionPipe<GetEditContactUriCommand>> editContactUriPipeProvider;

    private final Provider<ActivityResultPresenter> activityResultProvider;

    private final Provider<ContactHelper> contactHelperProvider;

    private final Provider<RxPermissions> rxPermissionsProvider;

    private final Provider<PhoneHelper> phoneHelperProvider;

    private final Provider<MakeCallHelper> makeCallHelperProvider;

    private final Provider<ContactRepository> contactRepositoryProvider;

    private final Provider<UserDataHelper> userDataHelperProvider;

    /**
     * Parameter order is fixed and matches create; callers pass the providers by position, so they
     * must keep this order.
     */
    public GroupMessageDetailScreen_Presenter_MembersInjector(Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider, Provider<ActionPipe<GetEditContactUriCommand>> editContactUriPipeProvider, Provider<ActivityResultPresenter> activityResultProvider, Provider<ContactHelper> contactHelperProvider, Provider<RxPermissions> rxPermissionsProvider, Provider<PhoneHelper> phoneHelperProvider, Provider<MakeCallHelper> makeCallHelperProvider, Provider<ContactRepository> contactRepositoryProvider, Provider<UserDataHelper> userDataHelperProvider) {
        this.activityHelperProvider = activityHelperProvider;
        this.janetProvider = janetProvider;
        this.toastHelperProvider = toastHelperProvider;
        this.immProvider = immProvider;
        this.editContactUriPipeProvider = editContactUriPipeProvider;
        this.activityResultProvider = activityResultProvider;
        this.contactHelperProvider = contactHelperProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
        this.phoneHelperProvider = phoneHelperProvider;
        this.makeCallHelperProvider = makeCallHelperProvider;
        this.contactRepositoryProvider = contactRepositoryProvider;
        this.userDataHelperProvider = userDataHelperProvider;
    }

    /**
     * Static factory that only forwards to the constructor, in the same parameter order.
     */
    public static MembersInjector<GroupMessageDetailScreen.Presenter> create(Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider, Provider<ActionPipe<GetEditContactUriCommand>> editContactUriPipeProvider, Provider<ActivityResultPresenter> activityResultProvider, Provider<ContactHelper> contactHelperProvider, Provider<RxPermissions> rxPermissionsProvider, Provider<PhoneHelper> phoneHelperProvider, Provider<MakeCallHelper> makeCallHelperProvider, Provider<ContactRepository> contactRepositoryProvider, Provider<UserDataHelper> userDataHelperProvider) {
        return new GroupMessageDetailScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, editContactUriPipeProvider, activityResultProvider, contactHelperProvider, rxPermissionsProvider, phoneHelperProvider, makeCallHelperProvider, contactRepositoryProvider, userDataHelperProvider);
    }

    /**
     * Base-class fields are set before the presenter's own fields. Each provider is asked for its
     * value at injection time, not when the injector was built, so a presenter injected later
     * receives whatever the provider returns then. Nothing is checked for null.
     */
    @Override
    public void injectMembers(GroupMessageDetailScreen.Presenter instance) {
        // These four helpers live on the ScreenPresenter injector because the fields they set
        // belong to the base class.
        ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
        ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
        ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
        ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
        // Each of the eight assignments goes through a public static helper, so the same field can
        // also be set outside injectMembers.
        injectEditContactUriPipe(instance, editContactUriPipeProvider.get());
        injectActivityResult(instance, activityResultProvider.get());
        injectContactHelper(instance, contactHelperProvider.get());
        injectRxPermissions(instance, rxPermissionsProvider.get());
        injectPhoneHelper(instance, phoneHelperProvider.get());
        injectMakeCallHelper(instance, makeCallHelperProvider.get());
        injectContactRepository(instance, contactRepositoryProvider.get());
        injectUserDataHelper(instance, userDataHelperProvider.get());
    }

    /**
     * Each helper is a single field write with no checks, and it can be called alone to replace
     * one dependency on an already injected presenter.
     */
    public static void injectEditContactUriPipe(GroupMessageDetailScreen.Presenter instance, ActionPipe<GetEditContactUriCommand> editContactUriPipe) {
        instance.editContactUriPipe = editContactUriPipe;
    }

    public static void injectActivityResult(GroupMessageDetailScreen.Presenter instance, ActivityResultPresenter activityResult) {
        instance.activityResult = activityResult;
    }

    public static void injectContactHelper(GroupMessageDetailScreen.Presenter instance, ContactHelper contactHelper) {
        instance.contactHelper = contactHelper;
    }

    public static void injectRxPermissions(GroupMessageDetailScreen.Presenter instance, RxPermissions rxPermissions) {
        instance.rxPermissions = rxPermissions;
    }

    /**
     * PhoneHelper supplies the E.164 conversion the presenter uses for lookups and for the chat
     * recipient.
     */
    public static void injectPhoneHelper(GroupMessageDetailScreen.Presenter instance, PhoneHelper phoneHelper) {
        instance.phoneHelper = phoneHelper;
    }

    public static void injectMakeCallHelper(GroupMessageDetailScreen.Presenter instance, MakeCallHelper makeCallHelper) {
        instance.makeCallHelper = makeCallHelper;
    }

    /**
     * Sets the repository that updateContacts and onEditContact query.
     */
    public static void injectContactRepository(GroupMessageDetailScreen.Presenter instance, ContactRepository contactRepository) {
        instance.contactRepository = contactRepository;
    }

    /**
     * Sets the helper onEditContact reads to choose between GH and local contacts.
     */
    public static void injectUserDataHelper(GroupMessageDetailScreen.Presenter instance, UserDataHelper userDataHelper) {
        instance.userDataHelper = userDataHelper;
    }
}
