/*
 * Looks up the title, subtitle and radio button of an ExtensionListItem and stores them in its
 * name, description and radioButton fields; unbind nulls them again and throws if called a second
 * time.
 */
package com.prinelin.dialer.ui.view;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelin.dialer.R;

public class ExtensionListItem_ViewBinding implements Unbinder {
	private ExtensionListItem target;

	public ExtensionListItem_ViewBinding(ExtensionListItem target) {
		this(target, target);
	}

	/**
	 * Each lookup is required, so a row layout that lacks title, sub_title or rb, or holds the
	 * wrong view type there, throws IllegalStateException when the item is constructed.
	 */
	public ExtensionListItem_ViewBinding(ExtensionListItem target, View source) {
		this.target = target;

		target.name = Utils.findRequiredViewAsType(source, R.id.title, "field 'name'", TextView.class);
		target.description = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'description'", TextView.class);
		target.radioButton = Utils.findRequiredViewAsType(source, R.id.rb, "field 'radioButton'", RadioButton.class);
	}

	@Override
	public void unbind() {
		ExtensionListItem target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.name = null;
		target.description = null;
		target.radioButton = null;
	}
}
