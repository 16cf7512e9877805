/*
 * Gives typed access to the four views of the selectable number row layout and to its two data
 * binding variables, the row content and the row holder. Static inflate and bind methods create a
 * binding for that layout or attach one to it, and the overloads without a component pass null as
 * the component. Setters for the variables are left to the subclass, which decides how a change
 * reaches the views.
 */
package com.prinelin.dialer.ui.view.texting.selectnumbers.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelin.dialer.R;

public abstract class TextingSelectNumbersListItemBinding extends ViewDataBinding {
  /**
   * Root of the row layout; the other three views sit under it.
   */
  public final ConstraintLayout textingSelectNumbersListItem;

  public final TextView textingSelectNumbersListItemPhoneNumber;

  public final TextView textingSelectNumbersListItemPrice;

  /**
   * The row's selection checkbox; the holder listens to it for check changes.
   */
  public final CheckBox textingSelectNumbersListItemSelection;

  /**
   * Last value given to setContent; getContent returns it.
   */
  protected TextingSelectNumbersListItem.ViewContent mContent;

  /**
   * Set through setItem; getItem returns it.
   */
  protected TextingSelectNumbersListItem mItem;

  public TextingSelectNumbersListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout textingSelectNumbersListItem,
      TextView textingSelectNumbersListItemPhoneNumber, TextView textingSelectNumbersListItemPrice,
      CheckBox textingSelectNumbersListItemSelection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textingSelectNumbersListItem = textingSelectNumbersListItem;
    this.textingSelectNumbersListItemPhoneNumber = textingSelectNumbersListItemPhoneNumber;
    this.textingSelectNumbersListItemPrice = textingSelectNumbersListItemPrice;
    this.textingSelectNumbersListItemSelection = textingSelectNumbersListItemSelection;
  }

  /**
   * The implementation stores the value in mContent and schedules a refresh of the views.
   */
  public abstract void setContent(TextingSelectNumbersListItem.ViewContent content);

  public TextingSelectNumbersListItem.ViewContent getContent() {
    return mContent;
  }

  public abstract void setItem(TextingSelectNumbersListItem item);

  public TextingSelectNumbersListItem getItem() {
    return mItem;
  }

  public static TextingSelectNumbersListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Inflates list_item_texting_select_number into root; attachToRoot decides whether the view is
    // added to it.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static TextingSelectNumbersListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<TextingSelectNumbersListItemBinding>inflateInternal(inflater, R.layout.list_item_texting_select_number, root, attachToRoot, component);
  }

  public static TextingSelectNumbersListItemBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates without a parent, so no parent layout parameters are applied to the root view.
    return inflate(inflater, null);
  }

  @Deprecated
  public static TextingSelectNumbersListItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<TextingSelectNumbersListItemBinding>inflateInternal(inflater, R.layout.list_item_texting_select_number, null, false, component);
  }

  /**
   * Attaches a binding to a view that already holds this layout instead of inflating a new one.
   */
  public static TextingSelectNumbersListItemBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static TextingSelectNumbersListItemBinding bind(View view,
      Object component) {
    return (TextingSelectNumbersListItemBinding)bind(component, view, R.layout.list_item_texting_select_number);
  }
}
