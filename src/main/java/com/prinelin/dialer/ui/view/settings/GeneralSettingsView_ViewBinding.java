/*
 * Binds GeneralSettingsView's text fields and containers from its layout and connects row taps to
 * the view's handlers via ButterKnife. Each required lookup fails with the quoted field or method
 * description if the id is missing or the view has the wrong type. Five clickable views are kept
 * in fields so unbind can remove their listeners; unbind nulls every bound field and may run only
 * once.
 */
package com.prinelin.dialer.ui.view.settings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public class GeneralSettingsView_ViewBinding implements Unbinder {
	private GeneralSettingsView target;

	/**
	 * One field per view that got a listener, cleared in unbind in the same order they were set.
	 */
	private View view2131362028;
	private View view2131362039;
	private View view2131362031;
	private View view2131362033;
	private View view2131362032;

	public GeneralSettingsView_ViewBinding(GeneralSettingsView target) {
		this(target, target);
	}

	public GeneralSettingsView_ViewBinding(final GeneralSettingsView target, View source) {
		this.target = target;

		View view;
		target.initials = Utils.findRequiredViewAsType(source, R.id.tv_avatar, "field 'initials'", TextView.class);
		target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
		target.email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'email'", TextView.class);
		target.myPhone = Utils.findRequiredViewAsType(source, R.id.tv_my_phone, "field 'myPhone'", TextView.class);
		target.phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phone'", TextView.class);
		target.extension = Utils.findRequiredViewAsType(source, R.id.tv_extension, "field 'extension'", TextView.class);
		// cl_extension is both the extensionContainer field and the myExtension click target, so
		// it is looked up once and shared.
		view = Utils.findRequiredView(source, R.id.cl_extension, "field 'extensionContainer' and method 'myExtension'");
		target.extensionContainer = Utils.castView(view, R.id.cl_extension, "field 'extensionContainer'", ConstraintLayout.class);
		view2131362028 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.myExtension();
			}
		});
		target.customerId = Utils.findRequiredViewAsType(source, R.id.tv_customer_id, "field 'customerId'", TextView.class);
		target.primaryPin = Utils.findRequiredViewAsType(source, R.id.tv_pin, "field 'primaryPin'", TextView.class);
		target.primaryLayout = Utils.findRequiredViewAsType(source, R.id.cl_primary_pin, "field 'primaryLayout'", ConstraintLayout.class);
		target.logOut = Utils.findRequiredViewAsType(source, R.id.tv_log_out_label, "field 'logOut'", TextView.class);
		// dividerSubscription is kept as a plain View, so no cast or type check is applied.
		target.dividerSubscription = Utils.findRequiredView(source, R.id.divider_subscription, "field 'dividerSubscription'");
		target.textViewSubscriptionTitle = Utils.findRequiredViewAsType(source, R.id.tv_subscription_information_section_title, "field 'textViewSubscriptionTitle'", TextView.class);
		// The subscription row is both the layoutSubscription field and the subscriptionInfo click
		// target.
		view = Utils.findRequiredView(source, R.id.cl_subscription_info, "field 'layoutSubscription' and method 'subscriptionInfo'");
		target.layoutSubscription = Utils.castView(view, R.id.cl_subscription_info, "field 'layoutSubscription'", ConstraintLayout.class);
		view2131362039 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.subscriptionInfo();
			}
		});
		target.subscriptionPlan = Utils.findRequiredViewAsType(source, R.id.tv_subscription_plan, "field 'subscriptionPlan'", TextView.class);
		view = Utils.findRequiredView(source, R.id.cl_log_out, "method 'logOut'");
		view2131362031 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.logOut();
			}
		});
		// cl_phone carries two listeners: a debounced click for defaultPhone and a long click for
		// copyPhone.
		view = Utils.findRequiredView(source, R.id.cl_phone, "method 'defaultPhone' and method 'copyPhone'");
		view2131362033 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.defaultPhone();
			}
		});
		// The long-click listener is not debounced. Returning true marks the long press as
		// consumed, so Android does not also deliver a click to defaultPhone when the finger
		// lifts.
		view.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View p0) {
				target.copyPhone();
				return true;
			}
		});
		view = Utils.findRequiredView(source, R.id.cl_my_phone, "method 'myMobileNumber'");
		view2131362032 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.myMobileNumber();
			}
		});
	}

	@Override
	public void unbind() {
		GeneralSettingsView target = this.target;
		// A second call finds target already null and throws rather than touching cleared views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.initials = null;
		target.name = null;
		target.email = null;
		target.myPhone = null;
		target.phone = null;
		target.extension = null;
		target.extensionContainer = null;
		target.customerId = null;
		target.primaryPin = null;
		target.primaryLayout = null;
		target.logOut = null;
		target.dividerSubscription = null;
		target.textViewSubscriptionTitle = null;
		target.layoutSubscription = null;
		target.subscriptionPlan = null;

		view2131362028.setOnClickListener(null);
		view2131362028 = null;
		view2131362039.setOnClickListener(null);
		view2131362039 = null;
		view2131362031.setOnClickListener(null);
		view2131362031 = null;
		// cl_phone had two listeners, so both are removed before the reference is dropped.
		view2131362033.setOnClickListener(null);
		view2131362033.setOnLongClickListener(null);
		view2131362033 = null;
		view2131362032.setOnClickListener(null);
		view2131362032 = null;
	}
}
