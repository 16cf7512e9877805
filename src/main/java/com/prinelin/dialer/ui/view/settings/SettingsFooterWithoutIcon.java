package com.prinelin.dialer.ui.view.settings;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinelin.dialer.R;

public class SettingsFooterWithoutIcon extends LinearLayout {

    private final int description;

    public SettingsFooterWithoutIcon(Context context, int description) {
        super(context);
        this.description = description;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The layout is inflated on the first attach only, so attaching the same instance again
        // reuses the existing rows.
        if (getChildCount() == 0) {
            inflate(getContext(), R.layout.settings_list_view_footer_without_icon, this);
        }
        ((TextView) findViewById(R.id.title)).setText(description);
    }

}
