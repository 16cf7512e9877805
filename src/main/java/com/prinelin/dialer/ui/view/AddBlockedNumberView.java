/*
 * Screen view for entering or editing one blocked phone number. It gets its presenter from the
 * context when built and binds its fields once inflated. It registers with the presenter only
 * while attached, and hands every save, done key or delete menu tap to it.
 */
package com.prinelin.dialer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.screen.AddBlockedNumberScreen;
import com.prinelin.dialer.util.AppPhoneFormatter;
import com.prinelin.dialer.util.ViewUtil;

import io.techery.presenta.mortar.PresenterService;

import timber.log.Timber;

public class AddBlockedNumberView extends ToolbarView {
    @BindView(R.id.phone_input)
    EditText phoneInput;
    private AddBlockedNumberScreen.Presenter presenter;

    public AddBlockedNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        presenter = (AddBlockedNumberScreen.Presenter) PresenterService.getPresenter(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.takeView(this);

        toolbar.showBackButton();
        // The title says edit when the presenter already holds a number, and new otherwise.
        toolbar.setTitle(presenter.hasPhoneNumber() ? R.string.edit_blocked_number_title : R.string.new_blocked_number_title);

        presenter.showKeyboard(phoneInput);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ViewUtil.bindButterKnife(this);
        // The formatter uses the presenter's locale, so phoneInput must be bound first.
        phoneInput.addTextChangedListener(new AppPhoneFormatter(presenter.getCurrentLocale()));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.dropView(this);
    }

    @OnClick(R.id.add_blockednumber)
    public void onSaveClick() {
        savePhone();
    }

    public void setPhoneText(String phoneNumber) {
        phoneInput.setText(phoneNumber);
        // Puts the cursor after the last character so typing continues at the end.
        phoneInput.setSelection(phoneInput.getText().length());
    }

    @OnEditorAction(R.id.phone_input)
    public boolean onDone(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            savePhone();
        }
        // Returning false leaves the action unconsumed, so the keyboard still runs its own done
        // handling after saving.
        return false;
    }

    public void showDeleteMenu() {
        toolbar.inflateMenu(R.menu.menu_delete_blockednumber);
        // Each tap on the delete menu item asks the presenter to remove the number; stream errors
        // are only logged at debug level.
        toolbar.itemClick(R.id.delete).subscribe(item -> {
            presenter.deletePhoneNumber();
        }, throwable -> Timber.d(throwable, "showDeleteMenu"));
    }

    private void savePhone() {
        presenter.saveBlockedNumber(phoneInput.getText().toString());
    }
}
