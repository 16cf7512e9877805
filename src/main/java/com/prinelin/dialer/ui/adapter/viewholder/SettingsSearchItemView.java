/*
 * Row view for one settings search result. It inflates its layout into itself, lets ButterKnife
 * fill the icon, title and subtitle fields, and bind copies a SettingsSearchItem into them.
 */
package com.prinelin.dialer.ui.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinelin.dialer.R;
import com.prinelin.dialer.data.entities.SettingsSearchItem;

public class SettingsSearchItemView extends RelativeLayout {
    public SettingsSearchItemView(Context context) {
        super(context);
        // Inflation must come before ButterKnife.bind, because bind looks the child views up by
        // id.
        inflate(context, R.layout.settings_search_item_view, this);
        ButterKnife.bind(this);
    }

    @BindView(R.id.iv_icon)
    ImageView icon;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_subtitle)
    TextView subtitle;

    public void bind(SettingsSearchItem item) {
        title.setText(item.getTitle());
        String subtitle = item.getSubtitle();
        // An empty or null subtitle hides the TextView with GONE, so the row collapses to the
        // title. VISIBLE is set explicitly because an earlier item may have hidden the view.
        if (TextUtils.isEmpty(subtitle)) {
            this.subtitle.setVisibility(GONE);
        } else {
            this.subtitle.setVisibility(VISIBLE);
            this.subtitle.setText(subtitle);
        }
        icon.setImageDrawable(item.getIconDrawable());
    }
}
