/*
 * Fills the dependency fields of a BlockedNumbersScreen.Presenter from nine providers stored at
 * construction. injectMembers first passes the four base-presenter values to
 * ScreenPresenter_MembersInjector. It then writes the list pipe, delete pipe, phone helper and the
 * two tracking cases into the presenter through this class's static setters. Each provider is
 * asked for its value only when injectMembers runs. The presenter must be fully injected before
 * onLoad, since onLoad binds and sends on both pipes at once.
 */
package com.prinelin.dialer.ui.screen;

import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.service.api.DeleteBlockNumberAction;
import com.prinelin.dialer.service.api.GetBlockNumberListAction;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

public final class BlockedNumbersScreen_Presenter_MembersInjector implements MembersInjector<BlockedNumbersScreen.Presenter> {
    private final Provider<ActivityHelper> activityHelperProvider;
    private final Provider<Janet> janetProvider;
    private final Provider<ToastHelper> toastHelperProvider;
    private final Provider<InputMethodManager> immProvider;
    /**
     * The two pipe providers differ only in their action type, so the compiler stops the list and
     * delete pipes from being swapped.
     */
    private final Provider<ActionPipe<GetBlockNumberListAction>> blockNumberListPipeProvider;
    private final Provider<ActionPipe<DeleteBlockNumberAction>> deleteBlockNumberPipeProvider;
    private final Provider<PhoneHelper> phoneHelperProvider;
    private final Provider<TrackEventDataCase> trackEventDataProvider;
    private final Provider<TrackEventCase> trackEventProvider;

    /**
     * Parameter order is fixed: the four base-presenter providers, the two pipes, the phone
     * helper, then the data-tracking provider ahead of the plain tracking one; create forwards
     * them in this same order.
     */
    public BlockedNumbersScreen_Presenter_MembersInjector(Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider, Provider<ActionPipe<GetBlockNumberListAction>> blockNumberListPipeProvider, Provider<ActionPipe<DeleteBlockNumberAction>> deleteBlockNumberPipeProvider, Provider<PhoneHelper> phoneHelperProvider, Provider<TrackEventDataCase> trackEventDataProvider, Provider<TrackEventCase> trackEventProvider) {
        this.activityHelperProvider = activityHelperProvider;
        this.janetProvider = janetProvider;
        this.toastHelperProvider = toastHelperProvider;
        this.immProvider = immProvider;
        this.blockNumberListPipeProvider = blockNumberListPipeProvider;
        this.deleteBlockNumberPipeProvider = deleteBlockNumberPipeProvider;
        this.phoneHelperProvider = phoneHelperProvider;
        this.trackEventDataProvider = trackEventDataProvider;
        this.trackEventProvider = trackEventProvider;
    }

    /**
     * Static factory that only builds the injector, with the constructor's parameter order.
     */
    public static MembersInjector<BlockedNumbersScreen.Presenter> create(Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider, Provider<ActionPipe<GetBlockNumberListAction>> blockNumberListPipeProvider, Provider<ActionPipe<DeleteBlockNumberAction>> deleteBlockNumberPipeProvider, Provider<PhoneHelper> phoneHelperProvider, Provider<TrackEventDataCase> trackEventDataProvider, Provider<TrackEventCase> trackEventProvider) {
        return new BlockedNumbersScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, blockNumberListPipeProvider, deleteBlockNumberPipeProvider, phoneHelperProvider, trackEventDataProvider, trackEventProvider);
    }

    /**
     * No provider result is checked for null; each value is stored on the presenter exactly as
     * returned.
     */
    @Override
    public void injectMembers(BlockedNumbersScreen.Presenter instance) {
        // Base-class fields are set first through the shared ScreenPresenter injector, then the
        // screen's own fields.
        ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
        ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
        ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
        ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
        injectBlockNumberListPipe(instance, blockNumberListPipeProvider.get());
        injectDeleteBlockNumberPipe(instance, deleteBlockNumberPipeProvider.get());
        injectPhoneHelper(instance, phoneHelperProvider.get());
        // The two tracking types are separate: onBlockedNumberOpen uses the data variant with its
        // parameter map, and the unblock confirmation uses the plain variant with just an event
        // type.
        injectTrackEventData(instance, trackEventDataProvider.get());
        injectTrackEvent(instance, trackEventProvider.get());
    }

    /**
     * Each static setter is a bare field write, which replaces any earlier value, and can be
     * called on its own outside injectMembers.
     */
    public static void injectBlockNumberListPipe(BlockedNumbersScreen.Presenter instance, ActionPipe<GetBlockNumberListAction> blockNumberListPipe) {
        instance.blockNumberListPipe = blockNumberListPipe;
    }

    public static void injectDeleteBlockNumberPipe(BlockedNumbersScreen.Presenter instance, ActionPipe<DeleteBlockNumberAction> deleteBlockNumberPipe) {
        instance.deleteBlockNumberPipe = deleteBlockNumberPipe;
    }

    public static void injectPhoneHelper(BlockedNumbersScreen.Presenter instance, PhoneHelper phoneHelper) {
        instance.phoneHelper = phoneHelper;
    }

    public static void injectTrackEventData(BlockedNumbersScreen.Presenter instance, TrackEventDataCase trackEventData) {
        instance.trackEventData = trackEventData;
    }

    public static void injectTrackEvent(BlockedNumbersScreen.Presenter instance, TrackEventCase trackEvent) {
        instance.trackEvent = trackEvent;
    }
}
