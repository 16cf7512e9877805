/*
 * Fills the dependency fields of an AddBlockedNumberScreen.Presenter from eight providers stored
 * at construction. injectMembers asks each provider for a value at the moment of injection. It
 * hands the four base-presenter values (activity helper, Janet, toast helper, input method
 * manager) to ScreenPresenter_MembersInjector. It then writes the four screen-specific values
 * straight into the presenter's fields through this class's static setters. Those fields must be
 * visible from this package for the writes to compile, and injection has to finish before the
 * presenter uses any of them.
 */
package com.prinelin.dialer.ui.screen;

import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.DeleteBlockNumberAction;
import com.prinelin.dialer.service.api.SaveBlockNumberAction;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.ToastHelper;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

public final class AddBlockedNumberScreen_Presenter_MembersInjector implements MembersInjector<AddBlockedNumberScreen.Presenter> {
    /**
     * Providers are kept instead of values, so every injectMembers call makes a new get() on each
     * one; whether that returns a new or a shared object depends on how the binding is scoped.
     */
    private final Provider<ActivityHelper> activityHelperProvider;
    private final Provider<Janet> janetProvider;
    private final Provider<ToastHelper> toastHelperProvider;
    private final Provider<InputMethodManager> immProvider;
    private final Provider<PhoneHelper> phoneHelperProvider;
    private final Provider<UserDataHelper> userDataHelperProvider;
    private final Provider<ActionPipe<SaveBlockNumberAction>> saveBlockNumberPipeProvider;
    private final Provider<ActionPipe<DeleteBlockNumberAction>> deleteBlockNumberPipeProvider;

    public AddBlockedNumberScreen_Presenter_MembersInjector(Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider, Provider<PhoneHelper> phoneHelperProvider, Provider<UserDataHelper> userDataHelperProvider, Provider<ActionPipe<SaveBlockNumberAction>> saveBlockNumberPipeProvider, Provider<ActionPipe<DeleteBlockNumberAction>> deleteBlockNumberPipeProvider) {
        this.activityHelperProvider = activityHelperProvider;
        this.janetProvider = janetProvider;
        this.toastHelperProvider = toastHelperProvider;
        this.immProvider = immProvider;
        this.phoneHelperProvider = phoneHelperProvider;
        this.userDataHelperProvider = userDataHelperProvider;
        this.saveBlockNumberPipeProvider = saveBlockNumberPipeProvider;
        this.deleteBlockNumberPipeProvider = deleteBlockNumberPipeProvider;
    }

    /**
     * Static factory taking the same parameters in the same order as the constructor; it adds
     * nothing beyond building the injector.
     */
    public static MembersInjector<AddBlockedNumberScreen.Presenter> create(Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider, Provider<PhoneHelper> phoneHelperProvider, Provider<UserDataHelper> userDataHelperProvider, Provider<ActionPipe<SaveBlockNumberAction>> saveBlockNumberPipeProvider, Provider<ActionPipe<DeleteBlockNumberAction>> deleteBlockNumberPipeProvider) {
        return new AddBlockedNumberScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, phoneHelperProvider, userDataHelperProvider, saveBlockNumberPipeProvider, deleteBlockNumberPipeProvider);
    }

    /**
     * No value is checked for null, so whatever a provider returns, null included, is stored on
     * the presenter as is.
     */
    @Override
    public void injectMembers(AddBlockedNumberScreen.Presenter instance) {
        // Base-class fields go first, through the shared ScreenPresenter injector, so the same
        // setters serve every presenter that extends ScreenPresenter.
        ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
        ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
        ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
        ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
        // Screen-specific fields follow; each is an independent assignment, so their relative
        // order changes nothing.
        injectPhoneHelper(instance, phoneHelperProvider.get());
        injectUserDataHelper(instance, userDataHelperProvider.get());
        injectSaveBlockNumberPipe(instance, saveBlockNumberPipeProvider.get());
        injectDeleteBlockNumberPipe(instance, deleteBlockNumberPipeProvider.get());
    }

    /**
     * Each static setter is a plain field write that can also be called on its own, for example to
     * set one dependency on a presenter without a full injectMembers pass.
     */
    public static void injectPhoneHelper(AddBlockedNumberScreen.Presenter instance, PhoneHelper phoneHelper) {
        instance.phoneHelper = phoneHelper;
    }

    public static void injectUserDataHelper(AddBlockedNumberScreen.Presenter instance, UserDataHelper userDataHelper) {
        instance.userDataHelper = userDataHelper;
    }

    public static void injectSaveBlockNumberPipe(AddBlockedNumberScreen.Presenter instance, ActionPipe<SaveBlockNumberAction> saveBlockNumberPipe) {
        instance.saveBlockNumberPipe = saveBlockNumberPipe;
    }

    public static void injectDeleteBlockNumberPipe(AddBlockedNumberScreen.Presenter instance, ActionPipe<DeleteBlockNumberAction> deleteBlockNumberPipe) {
        instance.deleteBlockNumberPipe = deleteBlockNumberPipe;
    }
}
