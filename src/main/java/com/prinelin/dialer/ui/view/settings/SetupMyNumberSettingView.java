/*
 * Edits the user's mobile number. On attach the field is filled with the current number, and the
 * toolbar back button is routed to the presenter. Save and the keyboard's done key both go through
 * save, which hides any old error and passes the raw field text to the presenter. The presenter
 * reports back through setPhoneInvalid or erasePhoneInput.
 */
package com.prinelin.dialer.ui.view.settings;

import android.content.Context;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.screen.settings.SetupMyNumberSettingScreen;
import com.prinelin.dialer.ui.view.ToolbarView;

import io.techery.presenta.mortar.PresenterService;

/**
 * Change my cell number: the number field starts with the current number; "Save" (or the
 * keyboard's done key) hands the text to the presenter, which validates and confirms it.
 */
public class SetupMyNumberSettingView extends ToolbarView {

    private final SetupMyNumberSettingScreen.Presenter presenter;
    private EditText phoneInput;
    private TextView errorText;

    public SetupMyNumberSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        presenter = PresenterService.getPresenter(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        phoneInput = findViewById(R.id.et_phone_number);
        errorText = findViewById(R.id.tv_phone_error);
        // Formats the digits as a phone number while the user types, so the text given to
        // savePhone includes that formatting.
        phoneInput.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        phoneInput.setOnEditorActionListener((v, actionId, event) -> {
            // Only the done action is handled; other actions return false so the keyboard's
            // default behaviour still happens.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                save();
                return true;
            }
            return false;
        });
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.takeView(this);
        toolbar.setTitle(R.string.my_mobile_number);
        toolbar.showBackButton();
        // Replaces the back handling that showBackButton set up, so leaving this screen goes
        // through the presenter.
        toolbar.setNavigationOnClickListener(v -> presenter.navigateBack());
        // This text also passes through the formatting watcher added above.
        phoneInput.setText(presenter.getMyMobileNumber());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.dropView(this);
    }

    private void save() {
        // The error is hidden before each attempt, so it reappears only if the presenter calls
        // setPhoneInvalid for this attempt.
        errorText.setVisibility(GONE);
        presenter.savePhone(phoneInput.getText().toString());
    }

    /**
     * Called by the presenter when the entered number is rejected.
     */
    public void setPhoneInvalid() {
        errorText.setText(R.string.phone_number_is_not_valid);
        errorText.setVisibility(VISIBLE);
    }

    public void erasePhoneInput() {
        // Empties the field; the formatting watcher has nothing left to format.
        phoneInput.setText("");
    }
}
