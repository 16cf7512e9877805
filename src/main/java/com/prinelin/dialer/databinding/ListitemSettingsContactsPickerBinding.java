/*
 * Declares the typed views of a settings contacts picker list item: a RelativeLayout row with
 * title and subtitle TextViews and an arrow ImageView. It adds no variables and is abstract, so a
 * concrete subclass must pass these views in through the constructor.
 */
package com.prinelin.dialer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListitemSettingsContactsPickerBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivSettingsContactsPickerArrow;

  @NonNull
  public final RelativeLayout rlSettingsContactsPicker;

  @NonNull
  public final TextView tvSettingsContactsPickerSubtitle;

  @NonNull
  public final TextView tvSettingsContactsPickerTitle;

  /**
   * _localFieldCount is the number of observable fields that ViewDataBinding tracks; each view
   * reference is stored as given.
   */
  public ListitemSettingsContactsPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSettingsContactsPickerArrow,
      RelativeLayout rlSettingsContactsPicker, TextView tvSettingsContactsPickerSubtitle,
      TextView tvSettingsContactsPickerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSettingsContactsPickerArrow = ivSettingsContactsPickerArrow;
    this.rlSettingsContactsPicker = rlSettingsContactsPicker;
    this.tvSettingsContactsPickerSubtitle = tvSettingsContactsPickerSubtitle;
    this.tvSettingsContactsPickerTitle = tvSettingsContactsPickerTitle;
  }
}
