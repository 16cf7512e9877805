/*
 * Declares the instant response toolbar's views, an AppBarLayout, a Toolbar and a TextView held as
 * centerText, as typed fields over ViewDataBinding. Because the class is abstract, a concrete
 * subclass must pass these views in through the constructor.
 */
package com.prinelin.dialer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarInstantResponseBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final Toolbar toolbar;

  public ToolbarInstantResponseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, TextView centerText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.centerText = centerText;
    this.toolbar = toolbar;
  }
}
