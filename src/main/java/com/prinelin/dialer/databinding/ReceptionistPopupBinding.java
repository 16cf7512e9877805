/*
 * Declares the popup's add and skip controls and provides inflate overloads that create the
 * receptionist_popup layout through data binding. The three-argument overload delegates to the
 * four-argument one with a null component, and that overload asks ViewDataBinding.inflateInternal
 * for the binding and casts it to this type.
 */
package com.prinelin.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelin.dialer.R;

public abstract class ReceptionistPopupBinding extends ViewDataBinding {

  @NonNull
  public final Button addRuby;

  @NonNull
  public final TextView skipRuby;

  public ReceptionistPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addRuby, TextView skipRuby) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addRuby = addRuby;
    this.skipRuby = skipRuby;
  }

  @NonNull
  public static ReceptionistPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static ReceptionistPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The cast holds only if receptionist_popup is bound to a subclass of this type, such as
    // ReceptionistPopupBindingImpl.
    return (ReceptionistPopupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.receptionist_popup, parent, attachToParent, component);
  }
}
