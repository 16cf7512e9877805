/*
 * Looks up AddBlockedNumberView's views in a source view, stores the number field on the target
 * and routes the save button to it. unbind undoes both.
 */
package com.prinelin.dialer.ui.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

/**
 * Binds AddBlockedNumberView's number field and routes the save button to onSaveClick.
 */
public class AddBlockedNumberView_ViewBinding implements Unbinder {
  private AddBlockedNumberView target;

  private View viewAddBlockednumber;

  /**
   * With one argument the target is its own source, so the lookups search the target's own
   * children.
   */
  public AddBlockedNumberView_ViewBinding(AddBlockedNumberView target) {
    this(target, target);
  }

  public AddBlockedNumberView_ViewBinding(final AddBlockedNumberView target, View source) {
    this.target = target;

    View view;
    // A missing view throws, and the quoted text names the field or method in that error.
    target.phoneInput = Utils.findRequiredViewAsType(source, R.id.phone_input, "field 'phoneInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_blockednumber, "method 'onSaveClick'");
    viewAddBlockednumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddBlockedNumberView target = this.target;
    // A second unbind throws, because the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneInput = null;

    viewAddBlockednumber.setOnClickListener(null);
    viewAddBlockednumber = null;
  }
}
