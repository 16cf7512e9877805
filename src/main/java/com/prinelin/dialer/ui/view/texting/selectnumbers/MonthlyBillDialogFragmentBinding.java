/*
 * Data-binding class for the monthly bill dialog layout. It exposes the layout's four text views
 * and holds the bindable price, loading flag and two click listeners. Applying these values to the
 * views is left to a concrete subclass through the abstract setters. The static inflate and bind
 * overloads all target the same layout, and those without a component argument pass null for it.
 */
package com.prinelin.dialer.ui.view.texting.selectnumbers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelin.dialer.R;

public abstract class MonthlyBillDialogFragmentBinding extends ViewDataBinding {
  /**
   * These four views are final and set once in the constructor, so they stay fixed for the life of
   * the binding.
   */
  @NonNull
  public final TextView monthlyBillDialogCancel;

  @NonNull
  public final TextView monthlyBillDialogMessage;

  @NonNull
  public final TextView monthlyBillDialogOk;

  @NonNull
  public final TextView monthlyBillDialogTitle;

  /**
   * Boxed types allow null, which the getters return until the matching setter has stored a value.
   */
  @Bindable
  protected Integer mPrice;

  @Bindable
  protected Boolean mLoading;

  @Bindable
  protected MonthlyBillDialogBinder.OnAcceptClickListener mAcceptClickListener;

  @Bindable
  protected MonthlyBillDialogBinder.OnCancelClickListener mCancelClickListener;

  public MonthlyBillDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView monthlyBillDialogCancel, TextView monthlyBillDialogMessage,
      TextView monthlyBillDialogOk, TextView monthlyBillDialogTitle) {
    // The local field count is passed through to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.monthlyBillDialogCancel = monthlyBillDialogCancel;
    this.monthlyBillDialogMessage = monthlyBillDialogMessage;
    this.monthlyBillDialogOk = monthlyBillDialogOk;
    this.monthlyBillDialogTitle = monthlyBillDialogTitle;
  }

  /**
   * Abstract, so how the price reaches the message view depends on the concrete binding.
   */
  public abstract void setPrice(@Nullable Integer price);

  @Nullable
  public Integer getPrice() {
    return mPrice;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  public abstract void setAcceptClickListener(@Nullable MonthlyBillDialogBinder.OnAcceptClickListener acceptClickListener);

  @Nullable
  public MonthlyBillDialogBinder.OnAcceptClickListener getAcceptClickListener() {
    return mAcceptClickListener;
  }

  public abstract void setCancelClickListener(@Nullable MonthlyBillDialogBinder.OnCancelClickListener cancelClickListener);

  @Nullable
  public MonthlyBillDialogBinder.OnCancelClickListener getCancelClickListener() {
    return mCancelClickListener;
  }

  @NonNull
  public static MonthlyBillDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component returned here is discarded, and the call then delegates with a null
    // component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static MonthlyBillDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates this layout and returns its binding, attaching the root to the
    // parent only when attachToRoot is true.
    return ViewDataBinding.<MonthlyBillDialogFragmentBinding>inflateInternal(inflater, R.layout.fragment_dialog_texting_monthly_bill, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MonthlyBillDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // With no parent given, the inflated root is not attached to any view group.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static MonthlyBillDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<MonthlyBillDialogFragmentBinding>inflateInternal(inflater, R.layout.fragment_dialog_texting_monthly_bill, null, false, bindingComponent);
  }

  public static MonthlyBillDialogFragmentBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static MonthlyBillDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view's binding came from this layout.
    return (MonthlyBillDialogFragmentBinding)bind(bindingComponent, view, R.layout.fragment_dialog_texting_monthly_bill);
  }
}
