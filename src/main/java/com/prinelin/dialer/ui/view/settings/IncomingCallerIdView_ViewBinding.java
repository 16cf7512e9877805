/*
 * Binds IncomingCallerIdView's two checkmark images and puts debounced click listeners on the two
 * rows, which call onShowCallersNumber and onShowMyGHMNumber. The rows are held in fields only so
 * unbind can detach their listeners; unbind then nulls the image fields and throws if called
 * again.
 */
package com.prinelin.dialer.ui.view.settings;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public class IncomingCallerIdView_ViewBinding implements Unbinder {
	private IncomingCallerIdView target;

	private View view2131362741;
	private View view2131362742;

	public IncomingCallerIdView_ViewBinding(IncomingCallerIdView target) {
		// Uses the view itself as the lookup root.
		this(target, target);
	}

	public IncomingCallerIdView_ViewBinding(final IncomingCallerIdView target, View source) {
		this.target = target;

		View view;
		target.ivShowCallersNumberCheckbox = Utils.findRequiredViewAsType(source, R.id.iv_show_callers_number_checkbox, "field 'ivShowCallersNumberCheckbox'", ImageView.class);
		target.ivShowMyGHMNumberCheckbox = Utils.findRequiredViewAsType(source, R.id.iv_show_my_ghm_number_checkbox, "field 'ivShowMyGHMNumberCheckbox'", ImageView.class);
		// A missing row id makes the lookup throw with this description instead of returning null.
		view = Utils.findRequiredView(source, R.id.rl_show_callers_number, "method 'onShowCallersNumber'");
		view2131362741 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onShowCallersNumber();
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_show_my_ghm_number, "method 'onShowMyGHMNumber'");
		view2131362742 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onShowMyGHMNumber();
			}
		});
	}

	@Override
	public void unbind() {
		IncomingCallerIdView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivShowCallersNumberCheckbox = null;
		target.ivShowMyGHMNumberCheckbox = null;

		view2131362741.setOnClickListener(null);
		view2131362741 = null;
		view2131362742.setOnClickListener(null);
		view2131362742 = null;
	}
}
