/*
 * Shows one email field for requesting a password reset and sends each submission to the screen
 * presenter's restorePassword. The presenter comes from the context in the constructor. It is
 * attached with takeView on window attach and released with dropView on detach. Submission can
 * come from the toolbar's next item or the keyboard's done action. Any edit clears the error state
 * that showErrorView sets.
 */
package com.prinelin.dialer.ui.view.login;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.google.android.material.textfield.TextInputLayout;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.screen.login.ForgotPasswordScreen;
import com.prinelin.dialer.ui.view.ToolbarView;
import com.prinelin.dialer.util.ViewUtil;

import io.techery.presenta.mortar.PresenterService;

public class ForgotPasswordView extends ToolbarView {

    @BindView(R.id.email_input) EditText userEmailInput;
    @BindView(R.id.user_id_layout_input)
    TextInputLayout userEmailInputLayout;
    @BindView(R.id.forgot_pw_error_container) TextView forgotPwErrorView;

    /**
     * Taken from the inflating context in the constructor and kept for the view's whole life;
     * takeView and dropView attach and detach this view on it.
     */
    ForgotPasswordScreen.Presenter presenter;

    /**
     * The next menu item, enabled only while the email field has text; it is null until
     * onFinishInflate finds it, so onEmailTextChanged checks it before use.
     */
    private MenuItem actionNext;

    public ForgotPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        presenter = PresenterService.getPresenter(context);
    }

    @Override public void onFinishInflate() {
        super.onFinishInflate();

        // hideErrorView below uses the bound fields, so binding has to come first.
        ViewUtil.bindButterKnife(this);

        toolbar.showBackButton();
        toolbar.inflateMenu(R.menu.menu_next);
        // Tapping next starts the reset, the same call the keyboard done action makes in onDone.
        toolbar.itemClick(R.id.action_next).subscribe(item -> presenter.restorePassword());

        actionNext = toolbar.getMenu().findItem(R.id.action_next);

        // The view starts with the error hidden and the plain cross icon on the field.
        hideErrorView();
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attach comes before initInputField, which reads the stored email from the presenter and
        // asks it to show the keyboard.
        presenter.takeView(this);

        initInputField();
    }

    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The keyboard is hidden before the view is released from the presenter.
        presenter.hideKeyboard();
        presenter.dropView(this);
    }

    private void initInputField() {
        String email = presenter.getUserEmail();
        // A stored email is prefilled only when it is non-empty, with the cursor placed at its
        // end; a 13-character address puts the cursor at index 13.
        if (!TextUtils.isEmpty(email)) {
            userEmailInput.setText(email);
            userEmailInput.setSelection(email.length());
        }

        presenter.showKeyboard(userEmailInput);
    }

    @OnTextChanged(R.id.email_input)
    public void onEmailTextChanged(CharSequence s) {
        // hasValue holds the result of isEmpty, so it is true for empty text; the next item is
        // therefore disabled on empty input and enabled otherwise.
        boolean hasValue = TextUtils.isEmpty(s);
        if (null != actionNext) {
            actionNext.setEnabled(!hasValue);
        }
        // Any edit clears a shown error, including the prefill that setText triggers.
        hideErrorView();
    }

    public String getEnteredUserEmail() {
        return userEmailInput.getText().toString();
    }

    @OnEditorAction(R.id.email_input)
    public boolean onDone(int actionId) {
        // Only the done action submits; returning false leaves the action unconsumed, so the
        // editor's default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            presenter.restorePassword();
        }
        return false;
    }

    public void showErrorView() {
        forgotPwErrorView.setVisibility(VISIBLE);
        userEmailInputLayout.setErrorEnabled(true);
        // A single-space error turns on the layout's error styling without a readable message of
        // its own; the visible text is the separate error TextView.
        userEmailInputLayout.setError(" ");

        // The trailing icon switches to the red x while in error, and hideErrorView restores the
        // cross.
        userEmailInput.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                R.drawable.redx, 0);
    }

    public void hideErrorView() {
        // INVISIBLE rather than GONE keeps the error row's space, so the layout does not shift
        // when the error toggles.
        forgotPwErrorView.setVisibility(INVISIBLE);
        userEmailInputLayout.setErrorEnabled(false);

        userEmailInput.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                R.drawable.cross, 0);
    }
}
