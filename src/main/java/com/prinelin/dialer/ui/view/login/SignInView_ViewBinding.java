/*
 * Wires the sign-in view's widgets and listeners. The two-argument constructor looks up each
 * required id under the source view, stores the widget in the target's field, and attaches
 * listeners that forward email and password edits, the password field's editor action and the two
 * button clicks to methods on the target. The views and watchers that carry listeners are also
 * kept here, so unbind() can detach those same listener instances. unbind() clears everything
 * once; a second call throws because the target reference is already gone.
 */
package com.prinelin.dialer.ui.view.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.prinelin.dialer.R;

/**
 * Holds the target and the listener-bearing views only between construction and unbind(); target
 * being null marks the bindings as cleared.
 */
public final class SignInView_ViewBinding implements Unbinder {
  private SignInView target;

  private View emailInputView;

  /**
   * The watcher instance is kept because removeTextChangedListener only removes the exact object
   * that was added.
   */
  private TextWatcher emailTextWatcher;

  private View passwordInputView;

  private TextWatcher passwordTextWatcher;

  private View signInButton;

  private View signUpButton;

  /**
   * Uses the target itself as the root to search for ids, so the target's own layout must contain
   * every bound view.
   */
  public SignInView_ViewBinding(SignInView target) {
    this(target, target);
  }

  public SignInView_ViewBinding(final SignInView target, View source) {
    this.target = target;

    target.userIdInputLayout = Utils.findRequiredViewAsType(source, R.id.user_id_layout_input, "field 'userIdInputLayout'", TextInputLayout.class);
    View view;
    // findRequiredView throws an IllegalStateException naming this field and method if email_input
    // is absent, so a mismatched layout fails when binding rather than on first use.
    view = Utils.findRequiredView(source, R.id.email_input, "field 'emailInput' and method 'onEmailTextChanged'");
    target.emailInput = Utils.castView(view, R.id.email_input, "field 'emailInput'", EditText.class);
    emailInputView = view;
    // Only onTextChanged forwards to the target, and it runs on every edit, including text set
    // from code.
    emailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEmailTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(emailTextWatcher);
    target.passwordInputLayout = Utils.findRequiredViewAsType(source, R.id.password_layout_input, "field 'passwordInputLayout'", TextInputLayout.class);
    // This one view carries both an editor-action listener and a text watcher, and unbind()
    // detaches both.
    view = Utils.findRequiredView(source, R.id.password_input, "field 'passwordInput', method 'onDoneClick', and method 'onPasswordTextChanged'");
    target.passwordInput = Utils.castView(view, R.id.password_input, "field 'passwordInput'", EditText.class);
    passwordInputView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id is passed on; the boolean from onDoneClick tells the TextView whether
        // the action was consumed.
        return target.onDoneClick(p1);
      }
    });
    passwordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPasswordTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordTextWatcher);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error, "field 'errorView'", ConstraintLayout.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorTextView'", TextView.class);
    target.userIdAndPwRecovery = Utils.findRequiredViewAsType(source, R.id.recover_container, "field 'userIdAndPwRecovery'", TextView.class);
    // The sign-in button has no field on the target; it is looked up only to attach its click
    // handler.
    view = Utils.findRequiredView(source, R.id.sign_in, "method 'signIn'");
    signInButton = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps reaches signIn() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_up, "method 'signUp'");
    signUpButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signUp();
      }
    });
  }

  @Override
  public void unbind() {
    SignInView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so the guard above trips on any later call.
    this.target = null;

    target.userIdInputLayout = null;
    target.emailInput = null;
    target.passwordInputLayout = null;
    target.passwordInput = null;
    target.errorView = null;
    target.errorTextView = null;
    target.userIdAndPwRecovery = null;

    ((TextView) emailInputView).removeTextChangedListener(emailTextWatcher);
    // Nulling the watcher and view after removal stops this binding from keeping them reachable.
    emailTextWatcher = null;
    emailInputView = null;
    ((TextView) passwordInputView).setOnEditorActionListener(null);
    ((TextView) passwordInputView).removeTextChangedListener(passwordTextWatcher);
    passwordTextWatcher = null;
    passwordInputView = null;
    signInButton.setOnClickListener(null);
    signInButton = null;
    signUpButton.setOnClickListener(null);
    signUpButton = null;
  }
}
