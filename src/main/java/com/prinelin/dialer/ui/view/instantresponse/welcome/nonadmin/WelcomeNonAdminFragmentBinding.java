/*
 * Declares the data-binding class for the fragment_autoreply_welcome_non_admin layout. Its public
 * final fields give direct access to the root ConstraintLayout, the header binding, the three
 * included state bindings, the separator and the container, and mViewModel holds the bound
 * WelcomeNonAdminFragmentViewModel. A concrete subclass supplies setViewModel and the rebinding
 * logic. The static inflate and bind methods all end in ViewDataBinding.inflateInternal or bind
 * with this layout id, and the non-deprecated ones pass a null binding component.
 */
package com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelin.dialer.R;
import com.prinelin.dialer.databinding.LayoutInstantResponseHeaderBinding;
import com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin.views.NonAdminActivatedBinding;
import com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin.views.NonAdminSendRequestBinding;
import com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin.views.NonAdminSentBinding;

public abstract class WelcomeNonAdminFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout autoreplyWelcomeNonAdmin;

    @NonNull
    public final LayoutInstantResponseHeaderBinding autoreplyWelcomeNonAdminHeader;

    @NonNull
    public final NonAdminActivatedBinding instantResponseWelcomeNonAdminActivated;

    @NonNull
    public final NonAdminSentBinding instantResponseWelcomeNonAdminEmailSent;

    @NonNull
    public final NonAdminSendRequestBinding instantResponseWelcomeNonAdminRequestAccess;

    @NonNull
    public final View instantResponseWelcomeNonAdminTopSeparator;

    @NonNull
    public final FrameLayout instantResponseWelcomeNonAdminViewContainer;

    @Bindable
    protected WelcomeNonAdminFragmentViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
     * remaining arguments are views already found in the inflated tree.
     */
    public WelcomeNonAdminFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout autoreplyWelcomeNonAdmin,
        LayoutInstantResponseHeaderBinding autoreplyWelcomeNonAdminHeader,
        NonAdminActivatedBinding instantResponseWelcomeNonAdminActivated,
        NonAdminSentBinding instantResponseWelcomeNonAdminEmailSent,
        NonAdminSendRequestBinding instantResponseWelcomeNonAdminRequestAccess,
        View instantResponseWelcomeNonAdminTopSeparator,
        FrameLayout instantResponseWelcomeNonAdminViewContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoreplyWelcomeNonAdmin = autoreplyWelcomeNonAdmin;
        this.autoreplyWelcomeNonAdminHeader = autoreplyWelcomeNonAdminHeader;
        this.instantResponseWelcomeNonAdminActivated = instantResponseWelcomeNonAdminActivated;
        this.instantResponseWelcomeNonAdminEmailSent = instantResponseWelcomeNonAdminEmailSent;
        this.instantResponseWelcomeNonAdminRequestAccess = instantResponseWelcomeNonAdminRequestAccess;
        this.instantResponseWelcomeNonAdminTopSeparator = instantResponseWelcomeNonAdminTopSeparator;
        this.instantResponseWelcomeNonAdminViewContainer = instantResponseWelcomeNonAdminViewContainer;
    }

    /**
     * Implementations store the view model, mark it dirty and schedule a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable WelcomeNonAdminFragmentViewModel viewModel);

    /**
     * Returns whatever setViewModel last stored, or null before the first call.
     */
    @Nullable
    public WelcomeNonAdminFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static WelcomeNonAdminFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the overload below with a null component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static WelcomeNonAdminFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by its id and returns its binding cast to this type;
        // attachToRoot decides whether the new view is added to root.
        return ViewDataBinding.<WelcomeNonAdminFragmentBinding>inflateInternal(inflater, R.layout.fragment_autoreply_welcome_non_admin, root, attachToRoot, component);
    }

    @NonNull
    public static WelcomeNonAdminFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates without a parent, so the root view is not attached to anything.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static WelcomeNonAdminFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<WelcomeNonAdminFragmentBinding>inflateInternal(inflater, R.layout.fragment_autoreply_welcome_non_admin, null, false, component);
    }

    /**
     * Binds a view that is already inflated from this layout, delegating with a null component.
     */
    public static WelcomeNonAdminFragmentBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static WelcomeNonAdminFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this view under this layout id and casts it to this class.
        return (WelcomeNonAdminFragmentBinding)bind(component, view, R.layout.fragment_autoreply_welcome_non_admin);
    }
}
