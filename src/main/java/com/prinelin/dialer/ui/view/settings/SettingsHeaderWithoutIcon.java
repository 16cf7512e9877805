/*
 * Settings list header built from the header layout without an icon, showing a title and a
 * description passed in at construction.
 */
package com.prinelin.dialer.ui.view.settings;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinelin.dialer.R;

public class SettingsHeaderWithoutIcon extends LinearLayout {

	/**
	 * Both fields hold string resource ids, not literal text; setText(int) resolves them when the
	 * header is attached.
	 */
	private final int title;
	private final int description;

	public SettingsHeaderWithoutIcon(Context context, int title, int description) {
		super(context);
		this.title = title;
		this.description = description;
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Inflated on the first attach only; later attaches reuse the existing header layout.
		if (getChildCount() == 0) {
			inflate(getContext(), R.layout.settings_list_view_header_without_icon, this);
		}
		((TextView) findViewById(R.id.title)).setText(title);
		((TextView) findViewById(R.id.description)).setText(description);
	}
}
