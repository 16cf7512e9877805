/*
 * Declares the data-binding view for the instant response banner layout. It holds four view
 * references and the observer fragment, plus static ways to inflate or bind that layout. Every
 * inflate and bind overload ends in ViewDataBinding with
 * R.layout.fragment_instant_response_banner, so each returns a binding for this one layout, built
 * by the concrete subclass. Overloads without a component pass null for it.
 */
package com.prinelin.dialer.ui.view.instantresponse.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelin.dialer.R;

public abstract class InstantResponseBannerFragmentBinding extends ViewDataBinding {
  public final TextView instantResponseBannerButton;

  public final ImageView instantResponseBannerClose;

  public final TextView instantResponseBannerMessage;

  public final TextView instantResponseBannerTitle;

  /**
   * Holds the fragment whose click handlers the layout calls; the subclass's setObserver writes it
   * and getObserver reads it back.
   */
  protected InstantResponseBannerFragment mObserver;

  /**
   * The views arrive already looked up, and the int is the count of observable fields the binding
   * watches, which the subclass passes as zero.
   */
  public InstantResponseBannerFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView instantResponseBannerButton, ImageView instantResponseBannerClose,
      TextView instantResponseBannerMessage, TextView instantResponseBannerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.instantResponseBannerButton = instantResponseBannerButton;
    this.instantResponseBannerClose = instantResponseBannerClose;
    this.instantResponseBannerMessage = instantResponseBannerMessage;
    this.instantResponseBannerTitle = instantResponseBannerTitle;
  }

  public abstract void setObserver(InstantResponseBannerFragment observer);

  public InstantResponseBannerFragment getObserver() {
    return mObserver;
  }

  public static InstantResponseBannerFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static InstantResponseBannerFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<InstantResponseBannerFragmentBinding>inflateInternal(inflater, R.layout.fragment_instant_response_banner, root, attachToRoot, component);
  }

  public static InstantResponseBannerFragmentBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static InstantResponseBannerFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<InstantResponseBannerFragmentBinding>inflateInternal(inflater, R.layout.fragment_instant_response_banner, null, false, component);
  }

  public static InstantResponseBannerFragmentBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static InstantResponseBannerFragmentBinding bind(View view,
      Object component) {
    return (InstantResponseBannerFragmentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_instant_response_banner);
  }
}
