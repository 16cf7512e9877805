/*
 * Connects the three view fields of ForgotPasswordView to their layout views. It routes the email
 * field's editor actions to onDone and its text changes to onEmailTextChanged. The constructor
 * does every lookup and registers every listener against the source view. unbind undoes this and
 * may run only once, throwing on a second call. The email view and its TextWatcher are kept in
 * fields so unbind can remove exactly the listeners that were added.
 */
package com.prinelin.dialer.ui.view.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.prinelin.dialer.R;

public class ForgotPasswordView_ViewBinding implements Unbinder {
  private ForgotPasswordView target;

  /**
   * The email view is held so unbind can still reach it after target.userEmailInput has been
   * nulled.
   */
  private View view2131362218;

  private TextWatcher view2131362218TextWatcher;

  public ForgotPasswordView_ViewBinding(ForgotPasswordView target) {
    // The single-argument form uses the view itself as the root for lookups.
    this(target, target);
  }

  public ForgotPasswordView_ViewBinding(final ForgotPasswordView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if email_input is missing, and castView then
    // checks that the view is an EditText.
    view = Utils.findRequiredView(source, R.id.email_input, "field 'userEmailInput', method 'onDone', and method 'onEmailTextChanged'");
    target.userEmailInput = Utils.castView(view, R.id.email_input, "field 'userEmailInput'", EditText.class);
    view2131362218 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id is forwarded; onDone's return value decides whether the action is
        // consumed.
        return target.onDone(p1);
      }
    });
    view2131362218TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged is forwarded, with the full current text; the other two callbacks do
        // nothing.
        target.onEmailTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131362218TextWatcher);
    target.userEmailInputLayout = Utils.findRequiredViewAsType(source, R.id.user_id_layout_input, "field 'userEmailInputLayout'", TextInputLayout.class);
    target.forgotPwErrorView = Utils.findRequiredViewAsType(source, R.id.forgot_pw_error_container, "field 'forgotPwErrorView'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordView target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled first; the listeners are then removed through the saved view
    // reference, not through the nulled field.
    target.userEmailInput = null;
    target.userEmailInputLayout = null;
    target.forgotPwErrorView = null;

    ((TextView) view2131362218).setOnEditorActionListener(null);
    ((TextView) view2131362218).removeTextChangedListener(view2131362218TextWatcher);
    view2131362218TextWatcher = null;
    view2131362218 = null;
  }
}
