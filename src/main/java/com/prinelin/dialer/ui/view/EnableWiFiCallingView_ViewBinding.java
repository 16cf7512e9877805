/*
 * Connects the two Wi-Fi prompt buttons to EnableWiFiCallingView: a click on wifi_promo_use_wifi
 * calls enableWiFiCalling and one on wifi_promo_maybe_later calls later, each through a debouncing
 * click listener. Both buttons are required and are stored only so unbind can remove their
 * listeners; unbind works once and throws on a second call.
 */
package com.prinelin.dialer.ui.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public class EnableWiFiCallingView_ViewBinding implements Unbinder {
	private EnableWiFiCallingView target;

	private View view7f0a052c;
	private View view7f0a052b;

	public EnableWiFiCallingView_ViewBinding(EnableWiFiCallingView target) {
		this(target, target);
	}

	public EnableWiFiCallingView_ViewBinding(final EnableWiFiCallingView target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.wifi_promo_use_wifi, "method 'enableWiFiCalling'");
		view7f0a052c = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.enableWiFiCalling();
			}
		});
		view = Utils.findRequiredView(source, R.id.wifi_promo_maybe_later, "method 'later'");
		view7f0a052b = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.later();
			}
		});
	}

	@Override
	public void unbind() {
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target before removing the listeners makes any later unbind call throw.
		target = null;

		view7f0a052c.setOnClickListener(null);
		view7f0a052c = null;
		view7f0a052b.setOnClickListener(null);
		view7f0a052b = null;
	}
}
