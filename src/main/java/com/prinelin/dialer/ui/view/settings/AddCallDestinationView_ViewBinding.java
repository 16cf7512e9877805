/*
 * Binds AddCallDestinationView: both input fields and the delete button go into the target's
 * fields. Ring-duration editor actions are forwarded to onRingDurationDoneAction, with its return
 * value passed back to the TextView, while taps on delete and save go through debounced listeners
 * to onDeleteClick and onSaveClick. Each view that carries a listener is kept so unbind() can
 * detach it, and a second unbind() throws.
 */
package com.prinelin.dialer.ui.view.settings;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public class AddCallDestinationView_ViewBinding implements Unbinder {
  private AddCallDestinationView target;

  /**
   * Kept so unbind() can clear the editor-action listener on this exact view.
   */
  private View ringDurationInputView;

  private View deleteView;

  private View saveView;

  public AddCallDestinationView_ViewBinding(AddCallDestinationView target) {
    this(target, target);
  }

  public AddCallDestinationView_ViewBinding(final AddCallDestinationView target, View source) {
    this.target = target;

    target.phoneInput = Utils.findRequiredViewAsType(source, R.id.phone_input, "field 'phoneInput'", EditText.class);
    View view;
    // One lookup serves both the field and the editor-action handler, so the view is found first
    // and then cast to EditText.
    view = Utils.findRequiredView(source, R.id.ring_duration_input, "field 'ringDurationInput' and method 'onRingDurationDoneAction'");
    target.ringDurationInput = Utils.castView(view, R.id.ring_duration_input, "field 'ringDurationInput'", EditText.class);
    ringDurationInputView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id is forwarded, and the returned boolean decides whether the TextView
        // treats the action as consumed.
        return target.onRingDurationDoneAction(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onDeleteClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", Button.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
    // The save button is found only for its click handler; it has no field on the target.
    view = Utils.findRequiredView(source, R.id.save, "method 'onSaveClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddCallDestinationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first so the null check above rejects any repeated call.
    this.target = null;

    target.phoneInput = null;
    target.ringDurationInput = null;
    target.delete = null;

    ((TextView) ringDurationInputView).setOnEditorActionListener(null);
    // Dropping the view after clearing its listener keeps this binding from holding the
    // ring-duration input.
    ringDurationInputView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
