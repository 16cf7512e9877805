/*
 * List row that shows an extension's name and number and marks the selected row with a radio
 * button.
 */
package com.prinelin.dialer.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.entities.APIExtension;
import com.prinelin.dialer.R;

public class ExtensionListItem extends RelativeLayout {
    @BindView(R.id.title) TextView name;
    @BindView(R.id.sub_title) TextView description;
    @BindView(R.id.rb) RadioButton radioButton;

    public ExtensionListItem(Context context) {
        super(context);

        // Inflates the row layout into this view, then fills the three fields through
        // ExtensionListItem_ViewBinding.
        View.inflate(context, R.layout.settings_extension_row, this);
        ButterKnife.bind(this);
    }

    public void bind(APIExtension extension) {
        name.setText(extension.getExtensionName());
        // The extension number is passed as the format argument of the extension_prefix string.
        description.setText(getContext().getString(R.string.extension_prefix, extension.getNumber()));
    }

    public void setChecked(boolean checked) {
        // INVISIBLE rather than GONE keeps the button's space, so the texts do not shift between
        // checked and unchecked rows.
        radioButton.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        radioButton.setChecked(checked);
    }
}
