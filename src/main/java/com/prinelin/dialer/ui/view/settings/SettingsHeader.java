/*
 * Settings list header that inflates its layout into itself and fills a title and a description
 * from string resource ids.
 */
package com.prinelin.dialer.ui.view.settings;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinelin.dialer.R;

public class SettingsHeader extends LinearLayout {

	private final int title;
	private final int description;

	public SettingsHeader(Context context, int title, int description) {
		super(context);
		this.title = title;
		this.description = description;
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The layout is inflated only while the header is empty, so re-attaching the same instance
		// does not add a second copy; both texts are set again on every attach.
		if (getChildCount() == 0) {
			inflate(getContext(), R.layout.settings_list_view_header, this);
		}
		((TextView) findViewById(R.id.title)).setText(title);
		((TextView) findViewById(R.id.description)).setText(description);
	}
}
