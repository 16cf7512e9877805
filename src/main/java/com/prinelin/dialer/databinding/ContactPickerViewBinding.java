/*
 * Declares typed view references for the contact picker layout on top of ViewDataBinding, and
 * leaves change tracking and binding execution to ContactPickerViewBindingImpl, which fills these
 * fields from the view array it builds.
 */
package com.prinelin.dialer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelin.dialer.ui.util.CircleProgressBar;

public abstract class ContactPickerViewBinding extends ViewDataBinding {

  @NonNull
  public final Button addContacts;

  /**
   * This is a nested binding for the included toolbar layout rather than a view; its own
   * appBarLayout and toolbar fields reach the views inside it.
   */
  @NonNull
  public final ToolbarBinding appBarLayout;

  @NonNull
  public final CircleProgressBar circleProgress;

  @NonNull
  public final RecyclerView contactPickerRecyclerView;

  @NonNull
  public final Button deselectAll;

  @NonNull
  public final LinearLayout pickerButtons;

  @NonNull
  public final RelativeLayout pickerItem;

  @NonNull
  public final ProgressBar progressCircular;

  /**
   * Nullable because the permission layout may be absent from the inflated tree; the subclass
   * binds it only when its view was found.
   */
  @Nullable
  public final V2LocalContactRequestPermissionBinding requestPermission;

  @NonNull
  public final Button selectAll;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields this binding tracks; the
   * subclass passes 1, for the toolbar binding.
   */
  public ContactPickerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addContacts, ToolbarBinding appBarLayout, CircleProgressBar circleProgress,
      RecyclerView contactPickerRecyclerView, Button deselectAll, LinearLayout pickerButtons,
      RelativeLayout pickerItem, ProgressBar progressCircular,
      V2LocalContactRequestPermissionBinding requestPermission, Button selectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addContacts = addContacts;
    this.appBarLayout = appBarLayout;
    this.circleProgress = circleProgress;
    this.contactPickerRecyclerView = contactPickerRecyclerView;
    this.deselectAll = deselectAll;
    this.pickerButtons = pickerButtons;
    this.pickerItem = pickerItem;
    this.progressCircular = progressCircular;
    this.requestPermission = requestPermission;
    this.selectAll = selectAll;
  }
}
