/*
 * Binds the four view fields of SetupMyNumberView and routes the phone field's editor actions to
 * onDoneClick. All lookups run once in the constructor against the source view. unbind nulls the
 * fields, removes the editor listener through the saved view and throws if called a second time.
 */
package com.prinelin.dialer.ui.view.login;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.prinelin.dialer.R;

public class SetupMyNumberView_ViewBinding implements Unbinder {
  private SetupMyNumberView target;

  /**
   * The phone view is held so unbind can remove the editor listener after target.phoneInput has
   * been nulled.
   */
  private View view2131362652;

  public SetupMyNumberView_ViewBinding(SetupMyNumberView target) {
    this(target, target);
  }

  public SetupMyNumberView_ViewBinding(final SetupMyNumberView target, View source) {
    this.target = target;

    View view;
    // Fails with this description if phone_input is missing; castView then checks that the view is
    // an EditText.
    view = Utils.findRequiredView(source, R.id.phone_input, "field 'phoneInput' and method 'onDoneClick'");
    target.phoneInput = Utils.castView(view, R.id.phone_input, "field 'phoneInput'", EditText.class);
    view2131362652 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id is forwarded; onDoneClick's return value decides whether the action
        // is consumed.
        return target.onDoneClick(p1);
      }
    });
    target.subtitleDescription = Utils.findRequiredViewAsType(source, R.id.sub_title_description, "field 'subtitleDescription'", TextView.class);
    target.phoneInputLayout = Utils.findRequiredViewAsType(source, R.id.your_mobile_number, "field 'phoneInputLayout'", TextInputLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.enter_number_title, "field 'titleText'", TextView.class);
  }

  @Override
  public void unbind() {
    SetupMyNumberView target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only an editor listener was added, so only that listener is removed, after the fields are
    // nulled.
    target.phoneInput = null;
    target.subtitleDescription = null;
    target.phoneInputLayout = null;
    target.titleText = null;

    ((TextView) view2131362652).setOnEditorActionListener(null);
    view2131362652 = null;
  }
}
