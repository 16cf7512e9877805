/*
 * Declares the typed binding for the activity_texting_select_numbers layout. It exposes public
 * final fields for the root LinearLayout, bottom bar, bottom bar button, RecyclerView and top
 * banner, plus the view model it was last given. Its static inflate and bind methods build an
 * instance either from a LayoutInflater or from an existing view. setViewModel is left to the
 * concrete subclass.
 */
package com.prinelin.dialer.ui.view.texting.selectnumbers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelin.dialer.R;

public abstract class TextingSelectNumbersActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout textingSelectNumbers;
    @NonNull
    public final android.widget.FrameLayout textingSelectNumbersBottomBar;
    @NonNull
    public final android.widget.TextView textingSelectNumbersBottomBarButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView textingSelectNumbersRecyclerView;
    @NonNull
    public final android.widget.TextView textingSelectNumbersTopBanner;
    /**
     * Assigned by the subclass's setViewModel and null until a view model is given.
     */
    protected TextingSelectNumbersViewModel mViewModel;

    public TextingSelectNumbersActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout textingSelectNumbers,
        android.widget.FrameLayout textingSelectNumbersBottomBar,
        android.widget.TextView textingSelectNumbersBottomBarButton,
        androidx.recyclerview.widget.RecyclerView textingSelectNumbersRecyclerView,
        android.widget.TextView textingSelectNumbersTopBanner
    ) {
        // _localFieldCount is the number of observable slots the subclass watches; the
        // implementation passes two.
        super(_bindingComponent, _root, _localFieldCount);
        this.textingSelectNumbers = textingSelectNumbers;
        this.textingSelectNumbersBottomBar = textingSelectNumbersBottomBar;
        this.textingSelectNumbersBottomBarButton = textingSelectNumbersBottomBarButton;
        this.textingSelectNumbersRecyclerView = textingSelectNumbersRecyclerView;
        this.textingSelectNumbersTopBanner = textingSelectNumbersTopBanner;
    }

    @Nullable
    public TextingSelectNumbersViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable TextingSelectNumbersViewModel ViewModel);


    @NonNull
    public static TextingSelectNumbersActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The value returned by getDefaultComponent is not kept; a null binding component is
        // passed on.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static TextingSelectNumbersActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<TextingSelectNumbersActivityBinding>inflateInternal(inflater, R.layout.activity_texting_select_numbers, root, attachToRoot, bindingComponent);
    }
    /**
     * Works like the three-argument form with no parent and no attaching, as the null root and
     * false passed by the overload it calls show.
     */
    @NonNull
    public static TextingSelectNumbersActivityBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static TextingSelectNumbersActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<TextingSelectNumbersActivityBinding>inflateInternal(inflater, R.layout.activity_texting_select_numbers, null, false, bindingComponent);
    }
    @NonNull
    public static TextingSelectNumbersActivityBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @NonNull
    @Deprecated
    public static TextingSelectNumbersActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (TextingSelectNumbersActivityBinding)bind(bindingComponent, view, R.layout.activity_texting_select_numbers);
    }
}
