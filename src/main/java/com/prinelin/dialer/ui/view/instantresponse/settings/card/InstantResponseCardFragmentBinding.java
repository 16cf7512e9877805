/*
 * Holds typed references to the views of the fragment_instant_response_card layout, along with the
 * InstantResponseMessageCardViewModel bound to it. It also offers static ways to inflate that
 * layout or to attach to a view already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads, which do the work through
 * ViewDataBinding. In this document InstantResponseCardFragmentBindingImpl extends it, fills the
 * view fields and implements setViewModel. A caller inflates, then sets a view model, and the
 * binding keeps the views in step with it.
 */
package com.prinelin.dialer.ui.view.instantresponse.settings.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.view.instantresponse.settings.card2.CardFragmentContentLayout;
import com.prinelin.dialer.ui.view.instantresponse.settings.card2.InstantResponseMessageCardViewModel;

/**
 * Every view field is final and set once in the constructor, so a subclass must find all thirteen
 * views before calling super.
 */
public abstract class InstantResponseCardFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView instantResponseCardButtonCancel;

  @NonNull
  public final TextView instantResponseCardButtonEdit;

  @NonNull
  public final TextView instantResponseCardButtonSave;

  @NonNull
  public final CardFragmentContentLayout instantResponseCardContent;

  @NonNull
  public final TextView instantResponseCardContentDisableMessage;

  @NonNull
  public final TextView instantResponseCardContentDisableMessageButton;

  /**
   * In the subclass this field is bound both ways: its text is set from the view model's content,
   * and each change to the text is written back into that content.
   */
  @NonNull
  public final EditText instantResponseCardContentInput;

  /**
   * In the subclass this row's visibility follows the inverse of the view model's editable value,
   * the same as the cancel and save buttons.
   */
  @NonNull
  public final LinearLayout instantResponseCardContentProgress;

  @NonNull
  public final ProgressBar instantResponseCardContentProgressSpinner;

  @NonNull
  public final TextView instantResponseCardContentProgressText;

  @NonNull
  public final LinearLayout instantResponseCardEditButtonHost;

  @NonNull
  public final TextView instantResponseCardTitlePhoneNumber;

  /**
   * The subclass sets the checked state from the view model's enabled value and attaches no
   * listener to the switch.
   */
  @NonNull
  public final Switch instantResponseCardTitleSwitch;

  /**
   * The subclass's setViewModel stores the model here; getViewModel returns it as is, so it is
   * null until a model is set.
   */
  @Bindable
  protected InstantResponseMessageCardViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed sources the subclass tracks, six in the subclass
   * shown, one per LiveData of the view model.
   */
  public InstantResponseCardFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView instantResponseCardButtonCancel,
      TextView instantResponseCardButtonEdit, TextView instantResponseCardButtonSave,
      CardFragmentContentLayout instantResponseCardContent,
      TextView instantResponseCardContentDisableMessage,
      TextView instantResponseCardContentDisableMessageButton,
      EditText instantResponseCardContentInput,
      LinearLayout instantResponseCardContentProgress,
      ProgressBar instantResponseCardContentProgressSpinner,
      TextView instantResponseCardContentProgressText,
      LinearLayout instantResponseCardEditButtonHost,
      TextView instantResponseCardTitlePhoneNumber, Switch instantResponseCardTitleSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.instantResponseCardButtonCancel = instantResponseCardButtonCancel;
    this.instantResponseCardButtonEdit = instantResponseCardButtonEdit;
    this.instantResponseCardButtonSave = instantResponseCardButtonSave;
    this.instantResponseCardContent = instantResponseCardContent;
    this.instantResponseCardContentDisableMessage = instantResponseCardContentDisableMessage;
    this.instantResponseCardContentDisableMessageButton = instantResponseCardContentDisableMessageButton;
    this.instantResponseCardContentInput = instantResponseCardContentInput;
    this.instantResponseCardContentProgress = instantResponseCardContentProgress;
    this.instantResponseCardContentProgressSpinner = instantResponseCardContentProgressSpinner;
    this.instantResponseCardContentProgressText = instantResponseCardContentProgressText;
    this.instantResponseCardEditButtonHost = instantResponseCardEditButtonHost;
    this.instantResponseCardTitlePhoneNumber = instantResponseCardTitlePhoneNumber;
    this.instantResponseCardTitleSwitch = instantResponseCardTitleSwitch;
  }

  /**
   * Setting a model, or null, makes the subclass reread every bound value on its next binding
   * pass.
   */
  public abstract void setViewModel(@Nullable InstantResponseMessageCardViewModel viewModel);

  @Nullable
  public InstantResponseMessageCardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static InstantResponseCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InstantResponseCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InstantResponseCardFragmentBinding>inflateInternal(inflater, R.layout.fragment_instant_response_card, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes are not resolved
   * against a parent.
   */
  @NonNull
  public static InstantResponseCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InstantResponseCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InstantResponseCardFragmentBinding>inflateInternal(inflater, R.layout.fragment_instant_response_card, null, false, component);
  }

  /**
   * The view is expected to be the root of fragment_instant_response_card, since that layout ID is
   * what bind passes along.
   */
  public static InstantResponseCardFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InstantResponseCardFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (InstantResponseCardFragmentBinding)bind(component, view, R.layout.fragment_instant_response_card);
  }
}
