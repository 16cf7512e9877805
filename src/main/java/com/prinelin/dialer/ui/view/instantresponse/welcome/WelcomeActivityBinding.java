/*
 * Gives typed access to the welcome layout's included toolbar binding, fragment container and
 * no-internet bar. Static factories inflate the welcome layout or bind an existing view of it. The
 * overloads without a binding component pass null to the ones that take one, and those hand the
 * layout id to ViewDataBinding and cast the result.
 */
package com.prinelin.dialer.ui.view.instantresponse.welcome;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelin.dialer.R;
import com.prinelin.dialer.databinding.ToolbarInstantResponseBinding;

public abstract class WelcomeActivityBinding extends ViewDataBinding {

  public final ToolbarInstantResponseBinding appBarLayout;

  public final FrameLayout instantResponseWelcomeFragmentContainer;

  public final TextView noInternetBar;

  /**
   * Takes the views already found in the layout; the local field count goes to ViewDataBinding,
   * which uses it to track observed fields.
   */
  public WelcomeActivityBinding(Object _bindingComponent, View _root,
                                int _localFieldCount, ToolbarInstantResponseBinding appBarLayout,
                                FrameLayout instantResponseWelcomeFragmentContainer,
                                TextView noInternetBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.instantResponseWelcomeFragmentContainer = instantResponseWelcomeFragmentContainer;
    this.noInternetBar = noInternetBar;
  }

  public static WelcomeActivityBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static WelcomeActivityBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot,
                                               Object _bindingComponent) {
    // The cast assumes the layout id resolves to a binding of this type; attachToRoot decides
    // whether the inflated view is added to root.
    return (WelcomeActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_instant_response_welcome, root, attachToRoot, _bindingComponent);
  }

  public static WelcomeActivityBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static WelcomeActivityBinding inflate(LayoutInflater inflater,
                                               Object _bindingComponent) {
    return (WelcomeActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_instant_response_welcome, null, false, _bindingComponent);
  }

  public static WelcomeActivityBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static WelcomeActivityBinding bind(View view,
                                            Object _bindingComponent) {
    // The view must be the root of the welcome layout for the cast to hold.
    return (WelcomeActivityBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_instant_response_welcome);
  }
}
