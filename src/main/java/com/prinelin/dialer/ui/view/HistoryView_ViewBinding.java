/*
 * Binds HistoryView's fields and click handlers from its layout and removes both in unbind. Every
 * lookup is required, so a layout missing any of these ids fails at construction. Three views get
 * debouncing click listeners that forward to onModifyClick, onBlockNumberClick and
 * onUnBlockNumberClick on the target. Those three views are also kept here so unbind can remove
 * their listeners, and a second unbind call throws.
 */
package com.prinelin.dialer.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public class HistoryView_ViewBinding implements Unbinder {
	private HistoryView target;

	/**
	 * Kept only so unbind can remove listeners. The block and unblock views have no field on the
	 * target, so these references are the only way back to them.
	 */
	private View modifyContactView;
	private View blockPhoneNumberView;
	private View unblockPhoneNumberView;

	public HistoryView_ViewBinding(HistoryView target) {
		this(target, target);
	}

	public HistoryView_ViewBinding(HistoryView target, View source) {
		this.target = target;

		View view;
		target.updateDate = Utils.findRequiredViewAsType(source, R.id.update_date, "field 'updateDate'", TextView.class);
		target.historyList = Utils.findRequiredViewAsType(source, R.id.history_list, "field 'historyList'", RecyclerView.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
		target.editView = Utils.findRequiredViewAsType(source, R.id.edit_view, "field 'editView'", EditView.class);
		// modify_contact is both a field and a click target, so it is looked up once as a plain
		// view, then cast for the field and reused for the listener.
		view = Utils.findRequiredView(source, R.id.modify_contact, "field 'modifyContact' and method 'onModifyClick'");
		target.modifyContact = Utils.castView(view, R.id.modify_contact, "field 'modifyContact'", TextView.class);
		modifyContactView = view;
		// The debouncing listener turns rapid repeated taps into a single call to the target's
		// handler.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onModifyClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.block_phone_number, "method 'onBlockNumberClick'");
		blockPhoneNumberView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBlockNumberClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.unblock_phone_number, "method 'onUnBlockNumberClick'");
		unblockPhoneNumberView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onUnBlockNumberClick();
			}
		});
	}

	@Override
	public void unbind() {
		HistoryView target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Nulling the target first makes a repeat call fail at once. The listeners are removed so
		// the views no longer call back into a view whose fields have been cleared.
		this.target = null;

		target.updateDate = null;
		target.historyList = null;
		target.refreshLayout = null;
		target.editView = null;
		target.modifyContact = null;

		modifyContactView.setOnClickListener(null);
		modifyContactView = null;
		blockPhoneNumberView.setOnClickListener(null);
		blockPhoneNumberView = null;
		unblockPhoneNumberView.setOnClickListener(null);
		unblockPhoneNumberView = null;
	}
}
