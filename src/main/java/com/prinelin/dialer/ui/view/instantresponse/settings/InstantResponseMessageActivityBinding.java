/*
 * Declares the binding type for the activity_instant_response_message layout, holding the
 * apply-all text view, the non-swipeable pager and its tab indicator, plus three bindable
 * variables: two LiveData values and the view model. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that one layout id, and the concrete subclass
 * supplies the setters. The views are passed in once through the constructor and are final, so
 * they are never reassigned.
 */
package com.prinelin.dialer.ui.view.instantresponse.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.tabs.TabLayout;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.util.CustomTextView;
import com.prinelin.dialer.ui.view.instantresponse.settings.pager.NonSwipeableViewPager;

public abstract class InstantResponseMessageActivityBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView instantResponseSettingsMessageApplyAll;

  @NonNull
  public final NonSwipeableViewPager instantResponseSettingsMessagePager;

  @NonNull
  public final TabLayout instantResponseSettingsMessagePagerIndicator;

  /**
   * These fields are written by the subclass setters and only read back here through the getters.
   */
  @Bindable
  protected LiveData mCardValid;

  @Bindable
  protected LiveData mCardEnabled;

  @Bindable
  protected InstantResponseMessageViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * three views arrive already found in the inflated tree.
   */
  public InstantResponseMessageActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView instantResponseSettingsMessageApplyAll,
      NonSwipeableViewPager instantResponseSettingsMessagePager,
      TabLayout instantResponseSettingsMessagePagerIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.instantResponseSettingsMessageApplyAll = instantResponseSettingsMessageApplyAll;
    this.instantResponseSettingsMessagePager = instantResponseSettingsMessagePager;
    this.instantResponseSettingsMessagePagerIndicator = instantResponseSettingsMessagePagerIndicator;
  }

  public abstract void setCardValid(@Nullable LiveData cardValid);

  @Nullable
  public LiveData getCardValid() {
    return mCardValid;
  }

  public abstract void setCardEnabled(@Nullable LiveData cardEnabled);

  @Nullable
  public LiveData getCardEnabled() {
    return mCardEnabled;
  }

  public abstract void setViewModel(@Nullable InstantResponseMessageViewModel viewModel);

  @Nullable
  public InstantResponseMessageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static InstantResponseMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static InstantResponseMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InstantResponseMessageActivityBinding>inflateInternal(inflater, R.layout.activity_instant_response_message, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static InstantResponseMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static InstantResponseMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InstantResponseMessageActivityBinding>inflateInternal(inflater, R.layout.activity_instant_response_message, null, false, component);
  }

  /**
   * The view tree must come from this same layout, because the two-argument form casts the result
   * to this binding type.
   */
  @NonNull
  public static InstantResponseMessageActivityBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static InstantResponseMessageActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (InstantResponseMessageActivityBinding)bind(component, view, R.layout.activity_instant_response_message);
  }
}
