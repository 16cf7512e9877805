/*
 * Wires a ContactsSettingsView to its layout through ButterKnife. The constructor looks up each
 * required child under source, stores it in the view's package-visible fields, and attaches
 * debounced click listeners that forward to the view's handler methods. The clickable views are
 * also kept here so that unbind can detach their listeners. unbind may run once after
 * construction: it clears the target's fields and removes the listeners.
 */
package com.prinelin.dialer.ui.view.settings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public class ContactsSettingsView_ViewBinding implements Unbinder {
	private ContactsSettingsView target;

	/**
	 * One field per view that got a listener, held only so unbind can remove it again.
	 */
	private View view2131362082;
	private View view2131362030;
	private View view2131362029;

	public ContactsSettingsView_ViewBinding(ContactsSettingsView target) {
		// Uses the view itself as the root for lookups, so all children must already be inside it.
		this(target, target);
	}

	public ContactsSettingsView_ViewBinding(final ContactsSettingsView target, View source) {
		this.target = target;

		View view;
		target.enableGHContacts = Utils.findRequiredViewAsType(source, R.id.enable_gh_contacts_switch, "field 'enableGHContacts'", SwitchCompat.class);
		target.enabledGHContactsView = Utils.findRequiredViewAsType(source, R.id.contacts_settings_sub_layout, "field 'enabledGHContactsView'", ConstraintLayout.class);
		// The subtext is both a bound field and a click target, so it is found once as a plain
		// View, then cast for the field, and that same instance gets the listener.
		view = Utils.findRequiredView(source, R.id.contact_settings_default_store_location_subtext, "field 'defaultStoreLocationSubtext' and method 'onContactDefaultStoreLocationClick'");
		target.defaultStoreLocationSubtext = Utils.castView(view, R.id.contact_settings_default_store_location_subtext, "field 'defaultStoreLocationSubtext'", TextView.class);
		view2131362082 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onContactDefaultStoreLocationClick();
			}
		});
		target.contactUsageIndicatorView = Utils.findRequiredViewAsType(source, R.id.contacts_indicator, "field 'contactUsageIndicatorView'", ContactUsageIndicatorView.class);
		view = Utils.findRequiredView(source, R.id.cl_import_contacts, "method 'onSyncContactsPickerClick'");
		view2131362030 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onSyncContactsPickerClick();
			}
		});
		// This container and the subtext above both call onContactDefaultStoreLocationClick, so a
		// tap on either runs the same handler.
		view = Utils.findRequiredView(source, R.id.cl_gh_contact_default_store_location, "method 'onContactDefaultStoreLocationClick'");
		view2131362029 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onContactDefaultStoreLocationClick();
			}
		});
	}

	@Override
	public void unbind() {
		ContactsSettingsView target = this.target;
		// A second unbind finds target already null and fails here instead of touching cleared
		// views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.enableGHContacts = null;
		target.enabledGHContactsView = null;
		target.defaultStoreLocationSubtext = null;
		target.contactUsageIndicatorView = null;

		view2131362082.setOnClickListener(null);
		view2131362082 = null;
		view2131362030.setOnClickListener(null);
		view2131362030 = null;
		view2131362029.setOnClickListener(null);
		view2131362029 = null;
	}
}
