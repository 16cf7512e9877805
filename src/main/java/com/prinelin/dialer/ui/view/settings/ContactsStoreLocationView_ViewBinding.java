/*
 * Binds ContactsStoreLocationView's two radio buttons and puts debounced click listeners on their
 * container rows, which call onGrasshopperButtonClick and onLocalButtonClick. The row views are
 * held here so unbind can detach their listeners; unbind also nulls the radio fields and may run
 * only once.
 */
package com.prinelin.dialer.ui.view.settings;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public class ContactsStoreLocationView_ViewBinding implements Unbinder {
	private ContactsStoreLocationView target;

	private View view2131362102;
	private View view2131362089;

	public ContactsStoreLocationView_ViewBinding(ContactsStoreLocationView target) {
		this(target, target);
	}

	public ContactsStoreLocationView_ViewBinding(final ContactsStoreLocationView target, View source) {
		this.target = target;

		View view;
		target.grasshopperRadioButton = Utils.findRequiredViewAsType(source, R.id.contacts_store_location_switch, "field 'grasshopperRadioButton'", AppCompatRadioButton.class);
		target.localRadioButton = Utils.findRequiredViewAsType(source, R.id.contacts_local_switch, "field 'localRadioButton'", AppCompatRadioButton.class);
		view = Utils.findRequiredView(source, R.id.contacts_store_location_container, "method 'onGrasshopperButtonClick'");
		view2131362102 = view;
		// The debouncing listener ignores taps that arrive before it re-enables itself on the next
		// main-thread pass, so one quick double tap sends one choice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onGrasshopperButtonClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.contacts_local_container, "method 'onLocalButtonClick'");
		view2131362089 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onLocalButtonClick();
			}
		});
	}

	@Override
	public void unbind() {
		ContactsStoreLocationView target = this.target;
		// Guards against a second unbind, when the fields have already been cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.grasshopperRadioButton = null;
		target.localRadioButton = null;

		view2131362102.setOnClickListener(null);
		view2131362102 = null;
		view2131362089.setOnClickListener(null);
		view2131362089 = null;
	}
}
