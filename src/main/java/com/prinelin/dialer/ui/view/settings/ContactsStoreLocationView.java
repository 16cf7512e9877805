/*
 * Shows two radio buttons for where contacts are stored by default and reports the user's choice
 * to the screen presenter. The presenter comes from the Mortar context and the user-data helper
 * from the Dagger component, both fetched once in the constructor. On attach the view binds its
 * fields, registers with the presenter and sets the radios from the saved user details; on detach
 * it unregisters.
 */
package com.prinelin.dialer.ui.view.settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinelin.dialer.R;
import com.prinelin.dialer.di.AppComponent;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.screen.settings.ContactsStoreLocationScreen;
import com.prinelin.dialer.ui.view.ToolbarView;
import com.prinelin.dialer.util.ViewUtil;

import io.techery.presenta.mortar.DaggerService;
import io.techery.presenta.mortar.PresenterService;

public class ContactsStoreLocationView extends ToolbarView {
	@BindView(R.id.contacts_store_location_switch) AppCompatRadioButton grasshopperRadioButton;
	@BindView(R.id.contacts_local_switch) AppCompatRadioButton localRadioButton;

	private final ContactsStoreLocationScreen.Presenter presenter;
	private final UserDataHelper userDataHelper;

	public ContactsStoreLocationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.presenter = PresenterService.getPresenter(context);
		userDataHelper = ((AppComponent) DaggerService.getDaggerComponent(context)).userDataHelper();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		ViewUtil.bindButterKnife(this);
		presenter.takeView(this);
		initUI();
	}

	private void initUI() {
		toolbar.showBackButton();
		toolbar.setTitle("Default store location");
		initStateOfStoreLocation();
	}

	private void initStateOfStoreLocation() {
		// The stored flag picks the checked button and the other gets its negation, so exactly one
		// is checked; a stored true checks grasshopperRadioButton and clears localRadioButton.
		boolean grasshopperRadioState = userDataHelper.getUserDetails().GHContactsStoreAsDefault;
		grasshopperRadioButton.setChecked(grasshopperRadioState);
		localRadioButton.setChecked(!grasshopperRadioState);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		presenter.dropView(this);
	}

	/**
	 * Taps land on the row container, not on the radio itself, so both buttons are set by hand
	 * first; the current getShowContactsGH value is passed through unchanged, with true as the new
	 * default.
	 */
	@OnClick(R.id.contacts_store_location_container)
	public void onGrasshopperButtonClick() {
		grasshopperRadioButton.setChecked(true);
		localRadioButton.setChecked(false);
		presenter.onGrasshopperTrack();
		presenter.updateDefaultStoreLocation(userDataHelper.getShowContactsGH(), true);
	}

	@OnClick(R.id.contacts_local_container)
	public void onLocalButtonClick() {
		grasshopperRadioButton.setChecked(false);
		localRadioButton.setChecked(true);
		presenter.onLocalSelectedTrack();
		// Passes false as the new default, otherwise the same as the other row.
		presenter.updateDefaultStoreLocation(userDataHelper.getShowContactsGH(), false);
	}
}
