/*
 * Form for adding or editing a call destination, made of a phone number and a ring duration. On
 * attach the view registers with the presenter, chooses the toolbar title from whether the
 * presenter already has a number, focuses the phone field and asks for the keyboard shortly
 * afterwards. The Save button and the Done action on the ring-duration field both go through
 * savePhone(), which hands the raw phone text and the parsed duration to the presenter.
 * setPhoneText, setRingDuration and hideDeleteButton are the public ways to fill and adjust the
 * form.
 */
package com.prinelin.dialer.ui.view.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.screen.settings.AddCallDestinationScreen;
import com.prinelin.dialer.ui.view.ToolbarView;
import com.prinelin.dialer.util.AppPhoneFormatter;
import com.prinelin.dialer.util.ViewUtil;

import flow.Flow;

import io.techery.presenta.mortar.PresenterService;

public class AddCallDestinationView extends ToolbarView {
  private AddCallDestinationScreen.Presenter presenter;
  @BindView(R.id.phone_input)
  EditText phoneInput;
  @BindView(R.id.ring_duration_input)
  EditText ringDurationInput;
  @BindView(R.id.delete)
  Button delete;

  public AddCallDestinationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.presenter = (AddCallDestinationScreen.Presenter) PresenterService.getPresenter(context);
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
    toolbar.showBackButton();
    toolbar.setNavigationIcon(R.drawable.ic_close);
    // With a number already present the title reads as editing; otherwise it reads as a new
    // destination.
    toolbar.setTitle(getString(presenter.hasPhoneNumber()
            ? R.string.edit_destination_title
            : R.string.new_destination_title));
    // The keyboard is hidden before going back through Flow, so it does not stay open after the
    // form is left.
    toolbar.setNavigationOnClickListener( v -> {
      presenter.hideKeyboard();
      Flow.get(this).goBack();
    });
    phoneInput.requestFocus();
    // Asking 100 ms later, on the UI thread, gives the focus request above time to take effect
    // before the keyboard is shown for phoneInput.
    phoneInput.postDelayed(() -> {
      presenter.showKeyboard(phoneInput);
    }, 100);
  }

  @Override public void onFinishInflate() {
    super.onFinishInflate();
    ViewUtil.bindButterKnife(this);
    // Added after binding so phoneInput exists; the presenter is already set in the constructor,
    // so its locale is available here.
    phoneInput.addTextChangedListener(new AppPhoneFormatter(presenter.getCurrentLocale()));
  }

  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    presenter.dropView(this);
  }

  @OnClick(R.id.save)
  public void onSaveClick() {
    savePhone();
  }

  @OnClick(R.id.delete)
  public void onDeleteClick() {
    presenter.showDeletePhonePopup();
  }

  public void setPhoneText(String phone) {
    phoneInput.setText(phone);
    // Puts the cursor after the last character, so for "5551234" the selection goes to 7.
    phoneInput.setSelection(phoneInput.getText().length());
  }

  public void setRingDuration(int ringDuration){
    this.ringDurationInput.setText(Integer.toString(ringDuration));
  }

  @OnEditorAction(R.id.ring_duration_input)
  public boolean onRingDurationDoneAction(int imeAction) {
    // Other editor actions, such as Next, only fall through to the return.
    if (imeAction == EditorInfo.IME_ACTION_DONE){
      savePhone();
    }
    // Returning false leaves the action unconsumed, so the TextView still applies its default
    // handling after the save.
    return false;
  }

  private void savePhone(){
    // An empty or non-numeric ring duration goes to the presenter as 0, which it refuses with its
    // invalid-ring-duration popup.
    int ringDuration = 0;
    try {
      ringDuration = Integer.parseInt(ringDurationInput.getText().toString());
    } catch (NumberFormatException notANumber) { }
    String phone = phoneInput.getText().toString();
    presenter.saveDestination(phone, ringDuration);
  }

  public void hideDeleteButton(){
    // GONE also releases the button's layout space, not only its visibility.
    delete.setVisibility(GONE);
  }
}
