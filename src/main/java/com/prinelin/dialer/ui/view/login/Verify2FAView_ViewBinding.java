/*
 * Binds the two-factor verification view: each required id is found under the source view and cast
 * into the target's fields, from the compose host for the code entry through the timer, verify
 * button, loading image and failure indicators. Only the back button gets a listener, which
 * forwards debounced clicks to onBackButtonClicked(). unbind() nulls every field and detaches that
 * one click listener, and throws if called a second time.
 */
package com.prinelin.dialer.ui.view.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public final class Verify2FAView_ViewBinding implements Unbinder {
  private Verify2FAView target;

  /**
   * Kept only so unbind() can remove the click listener from the back button.
   */
  private View backButtonView;

  public Verify2FAView_ViewBinding(Verify2FAView target) {
    this(target, target);
  }

  public Verify2FAView_ViewBinding(final Verify2FAView target, View source) {
    this.target = target;

    target.otpView = Utils.findRequiredViewAsType(source, R.id.compose_view, "field 'otpView'", ComposeView.class);
    View view;
    // The back button is needed both as the imageButton field and as the click source, so it is
    // found once and then cast.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'imageButton' and method 'onBackButtonClicked'");
    target.imageButton = Utils.castView(view, R.id.back_button, "field 'imageButton'", ImageButton.class);
    backButtonView = view;
    // Debounced, so a quick double tap on back calls onBackButtonClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
    target.codeConfirmationDescription = Utils.findRequiredViewAsType(source, R.id.code_confirmation_description, "field 'codeConfirmationDescription'", TextView.class);
    target.resendTimer = Utils.findRequiredViewAsType(source, R.id.resend_timer, "field 'resendTimer'", TextView.class);
    // The verify button is bound only as a field; no click listener is attached to it here.
    target.verifyButton = Utils.findRequiredViewAsType(source, R.id.verify_button, "field 'verifyButton'", Button.class);
    target.verifyButtonLoading = Utils.findRequiredViewAsType(source, R.id.retry_button_loading, "field 'verifyButtonLoading'", ImageView.class);
    target.retryButtonLayout = Utils.findRequiredViewAsType(source, R.id.retry_button_layout, "field 'retryButtonLayout'", ConstraintLayout.class);
    target.verificationFailedIcon = Utils.findRequiredViewAsType(source, R.id.verification_failed_icon, "field 'verificationFailedIcon'", ImageView.class);
    target.verificationFailedText = Utils.findRequiredViewAsType(source, R.id.verification_failed_text, "field 'verificationFailedText'", TextView.class);
  }

  @Override
  public void unbind() {
    Verify2FAView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind() call fail at the check above.
    this.target = null;

    target.otpView = null;
    target.imageButton = null;
    target.codeConfirmationDescription = null;
    target.resendTimer = null;
    target.verifyButton = null;
    target.verifyButtonLoading = null;
    target.retryButtonLayout = null;
    target.verificationFailedIcon = null;
    target.verificationFailedText = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the unbound target.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
