/*
 * Finds the child views of one history list row by resource id, stores them in the row's
 * package-visible fields, and clears those fields again on unbind. Every lookup is required, so a
 * row layout that lacks any of these ids makes construction fail with an exception naming the
 * missing field.
 */
package com.prinelin.dialer.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public class HistoryListItem_ViewBinding implements Unbinder {
	private HistoryListItem target;

	public HistoryListItem_ViewBinding(HistoryListItem target) {
		// The one-argument form searches the target itself, so the row must already hold its
		// inflated children.
		this(target, target);
	}

	public HistoryListItem_ViewBinding(HistoryListItem target, View source) {
		this.target = target;

		// Each cast is checked against the given class, so an id that points at a view of another
		// type also fails here.
		target.receivedTime = Utils.findRequiredViewAsType(source, R.id.received_time, "field 'receivedTime'", TextView.class);
		target.extension = Utils.findRequiredViewAsType(source, R.id.extension_name, "field 'extension'", TextView.class);
		target.from = Utils.findRequiredViewAsType(source, R.id.from, "field 'from'", TextView.class);
		target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
		target.swipeChat = Utils.findRequiredViewAsType(source, R.id.swipe_chat, "field 'swipeChat'", TextView.class);
		target.swipeCall = Utils.findRequiredViewAsType(source, R.id.swipe_call, "field 'swipeCall'", TextView.class);
		target.detailsInfo = Utils.findRequiredViewAsType(source, R.id.call_details_info, "field 'detailsInfo'", ImageView.class);
		target.swipeMore = Utils.findRequiredViewAsType(source, R.id.swipe_more, "field 'swipeMore'", TextView.class);
		target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
	}

	@Override
	public void unbind() {
		// Reading the field into a local and then nulling this.target makes a second unbind call
		// throw instead of running again.
		HistoryListItem target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.receivedTime = null;
		target.extension = null;
		target.from = null;
		target.icon = null;
		target.swipeChat = null;
		target.swipeCall = null;
		target.detailsInfo = null;
		target.swipeMore = null;
		target.layout = null;
	}
}
