/*
 * Collects the user's mobile number during setup, formats it as typed for the presenter's locale,
 * and passes it to savePhone. Submission comes from either the toolbar's next item or the
 * keyboard's done action. On every window attach the view takes the presenter, subscribes to its
 * phone number stream to prefill the field, adds the formatter and rebuilds the toolbar menu.
 * Public methods let callers flag an invalid number, clear the field or reach the EditText.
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

import com.google.android.material.textfield.TextInputLayout;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.screen.login.SetupMyNumberScreen;
import com.prinelin.dialer.ui.view.ToolbarView;
import com.prinelin.dialer.util.AppPhoneFormatter;
import com.prinelin.dialer.util.ViewUtil;

import io.techery.presenta.mortar.PresenterService;

import timber.log.Timber;

public class SetupMyNumberView extends ToolbarView {
    @BindView(R.id.phone_input)
    EditText phoneInput;
    @BindView(R.id.sub_title_description)
    TextView subtitleDescription;
    @BindView(R.id.your_mobile_number)
    TextInputLayout phoneInputLayout;
    @BindView(R.id.enter_number_title)
    TextView titleText;

    private SetupMyNumberScreen.Presenter presenter;

    public SetupMyNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        presenter = PresenterService.getPresenter(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ViewUtil.bindButterKnife(this);
        // The navigation bar height is added to the bottom padding so the content sits above the
        // bar; onFinishInflate adds it once per inflation.
        setPadding(this.getPaddingLeft(), this.getPaddingTop(), this.getPaddingRight(),
                this.getPaddingBottom() + ViewUtil.getNavigationBarHeight(getContext()));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.takeView(this);
        // Each emitted number replaces the field text, and the presenter is then asked to show the
        // keypad after a delay; stream errors are only logged.
        presenter.observePhoneNumber().subscribe(s -> {
                    phoneInput.setText(s);
                    presenter.delayShowKeypad();
                },
                e -> {
                    Timber.d(e, "presenter.observePhoneNumber");
                });
        // Moves the cursor to the end of the text present at this point, for example index 10 for
        // a ten-character number.
        phoneInput.setSelection(phoneInput.getText().length());
        // AppPhoneFormatter's own onTextChanged runs first through super. findItem runs on every
        // change, so action_next must already be in the menu when text changes.
        phoneInput.addTextChangedListener(new AppPhoneFormatter(presenter.getCurrentLocale()) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

                // hasValue holds the result of isEmpty, so the next item is enabled only for
                // non-empty text.
                boolean hasValue = TextUtils.isEmpty(s);
                MenuItem item = toolbar.getMenu().findItem(R.id.action_next);
                item.setEnabled(!hasValue);
                // Clearing the error removes the message set by setPhoneInvalid as soon as the
                // user types.
                phoneInputLayout.setError(null);
            }
        });

        subtitleDescription.setVisibility(VISIBLE);
        titleText.setVisibility(VISIBLE);

        // Clears any items from a previous attach before inflating the menu again.
        toolbar.getMenu().clear();
        // This supplies action_next, which both the text listener and the click subscription below
        // look up.
        toolbar.inflateMenu(R.menu.menu_next);
        toolbar.showBackButton();
        toolbar.setTitle(R.string.get_started);
        // A next tap submits the current text; errors in the click stream are only logged.
        toolbar.itemClick(R.id.action_next).subscribe(item -> submit(),
                e -> {
                    Timber.d(e, "Error Title Get Started");
                });
        // Navigation taps are routed to presenter.onBackPressed.
        toolbar.setNavigationOnClickListener(view -> presenter.onBackPressed());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.dropView(this);
    }

    @OnEditorAction(R.id.phone_input)
    public boolean onDoneClick(int actionId) {
        // Only the done action submits; returning false leaves the action unconsumed.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submit();
        }
        return false;
    }

    public void submit() {
        String phoneNumber = phoneInput.getText().toString();
        // The text is passed as shown in the field, with whatever characters the formatter left in
        // it.
        presenter.savePhone(phoneNumber);
    }

    public void setPhoneInvalid() {
        // The error area is enabled before its message is set from R.string.error_phone; the next
        // edit clears it.
        phoneInputLayout.setErrorEnabled(true);
        phoneInputLayout.setError(getResources().getString(R.string.error_phone));
    }

    public void erasePhoneInput() {
        // Empty text also fires the formatter's listener once it is installed, which disables the
        // next item.
        phoneInput.setText("");
    }

    public EditText getInputField() {
        return phoneInput;
    }

}
