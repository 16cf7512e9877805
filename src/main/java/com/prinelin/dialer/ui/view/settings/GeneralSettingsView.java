/*
 * Displays the account's details on the general settings screen and turns row taps into presenter
 * calls. Every shown value is read from the screen presenter when the view attaches. Most rows
 * then hand both the action and its tracking to the presenter on click. The presenter comes from
 * the Mortar context in the constructor; the view registers on attach and unregisters on detach.
 */
package com.prinelin.dialer.ui.view.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.screen.settings.GeneralSettingsScreen;
import com.prinelin.dialer.ui.view.ToolbarView;
import com.prinelin.dialer.util.ViewUtil;

import io.techery.presenta.mortar.PresenterService;

public class GeneralSettingsView extends ToolbarView {

	@BindView(R.id.tv_avatar) TextView initials;
	@BindView(R.id.tv_name) TextView name;
	@BindView(R.id.tv_email) TextView email;
	@BindView(R.id.tv_my_phone) TextView myPhone;
	@BindView(R.id.tv_phone) TextView phone;
	@BindView(R.id.tv_extension) TextView extension;
	@BindView(R.id.cl_extension) ConstraintLayout extensionContainer;
	@BindView(R.id.tv_customer_id) TextView customerId;
	@BindView(R.id.tv_pin) TextView primaryPin;
	@BindView(R.id.cl_primary_pin) ConstraintLayout primaryLayout;
	@BindView(R.id.tv_log_out_label) TextView logOut;
	@BindView(R.id.divider_subscription)
	View dividerSubscription;
	@BindView(R.id.tv_subscription_information_section_title)
	TextView textViewSubscriptionTitle;

	@BindView(R.id.cl_subscription_info)
	ConstraintLayout layoutSubscription;

	@BindView(R.id.tv_subscription_plan)
	TextView subscriptionPlan;


	private final GeneralSettingsScreen.Presenter presenter;

	/**
	 * A primary PIN equal to this string counts as absent and hides the PIN row.
	 */
	private static final String EMPTY_DATA = "0";

	public GeneralSettingsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		presenter = PresenterService.getPresenter(context);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		toolbar.showBackButton();
		toolbar.setTitle(R.string.general_settings_title);
		// In the layout editor only the toolbar is set; binding, presenter registration and data
		// loading are skipped so the preview never reaches the presenter.
		if (!isInEditMode()) {
			ViewUtil.bindButterKnife(this);
			presenter.takeView(this);
			initUI();
		}
	}

	private void initUI() {
		initials.setText(presenter.getInitials());
		name.setText(presenter.getName());
		email.setText(presenter.getEmail());
		myPhone.setText(presenter.getMyMobileNumber());
		phone.setText(presenter.getOutGoingNumber());
		// The extension row is hidden when the presenter reports the feature off, but its text is
		// filled in either way.
		extensionContainer.setVisibility(presenter.isSetupMyExtensionEnabled() ? VISIBLE : GONE);
		extension.setText(presenter.getMyExtensionName());
		customerId.setText(presenter.getCustomerId());
		subscriptionPlan.setText(presenter.getPlan());
		setupPrimaryPin();
	}

	private void setupPrimaryPin() {
		// Null or "0" hides the row; any other value, for example "1234", shows the row with that
		// text.
		if (presenter.getPrimaryPin() == null || presenter.getPrimaryPin().equals(EMPTY_DATA)) {
			primaryLayout.setVisibility(GONE);
		} else {
			primaryLayout.setVisibility(VISIBLE);
			primaryPin.setText(presenter.getPrimaryPin());
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		presenter.dropView(this);
	}

	@OnClick(R.id.cl_extension)
	public void myExtension() {
		presenter.myExtension();
		presenter.myExtensionTracking();
	}

	@OnClick(R.id.cl_log_out)
	public void logOut() {
		// Tracking is logged first, then the keyboard is hidden, then the logout popup is shown.
		presenter.logoutTrack();
		presenter.hideKeyboard();
		presenter.showLogoutPopup();
	}

	@OnClick(R.id.cl_phone)
	public void defaultPhone() {
		presenter.defaultPhone();
		presenter.defaultPhoneTrack();
	}

	/**
	 * The same row also has a click handler; a long press copies the phone instead.
	 */
	@OnLongClick(R.id.cl_phone)
	public void copyPhone() {
		presenter.copyPhone();
	}

	@OnClick(R.id.cl_my_phone)
	public void myMobileNumber() {
		presenter.myMobileNumber();
		presenter.myMobileNumberTrack();
	}

	@OnClick(R.id.cl_subscription_info)
	public void subscriptionInfo() {
		presenter.subscriptionInfo();
	}

	/**
	 * Shows or hides the subscription row, its divider and its section title together. It uses the
	 * bound fields, so it only works after the view has attached outside edit mode.
	 */
	public void toggleSubscriptionVisibility(boolean visible) {
		layoutSubscription.setVisibility(visible ? VISIBLE : GONE);
		dividerSubscription.setVisibility(visible ? VISIBLE : GONE);
		textViewSubscriptionTitle.setVisibility(visible ? VISIBLE : GONE);
	}
}
