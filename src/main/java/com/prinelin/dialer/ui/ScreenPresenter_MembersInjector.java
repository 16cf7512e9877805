package com.prinelin.dialer.ui;

import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.ToastHelper;

import io.techery.janet.Janet;

/**
 * Dagger members injector helpers for the fields ScreenPresenter declares; the injectors of its
 * subclasses call them before setting their own fields.
 */
public final class ScreenPresenter_MembersInjector {

    private ScreenPresenter_MembersInjector() {
    }

    /**
     * Static setters in ScreenPresenter's package can write its protected fields. Subclass
     * injectors in other packages cannot, so they call these.
     */
    public static void injectActivityHelper(ScreenPresenter<?> instance, ActivityHelper activityHelper) {
        instance.activityHelper = activityHelper;
    }

    public static void injectJanet(ScreenPresenter<?> instance, Janet janet) {
        instance.janet = janet;
    }

    public static void injectToastHelper(ScreenPresenter<?> instance, ToastHelper toastHelper) {
        instance.toastHelper = toastHelper;
    }

    public static void injectImm(ScreenPresenter<?> instance, InputMethodManager imm) {
        instance.imm = imm;
    }
}
