/*
 * A list row that inflates its own layout and shows one extension's name, plus its number with the
 * extension prefix.
 */
package com.prinelin.dialer.ui.view.settings;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.entities.APIExtension;
import com.prinelin.dialer.R;

/**
 * Row of the call-forwarding extension list: the extension's name and number.
 */
public class CallForwardingExtensionListItem extends RelativeLayout {

    private final TextView name;
    private final TextView number;

    public CallForwardingExtensionListItem(Context context) {
        super(context);
        // Inflated with this as parent, so the row layout's views become children of this
        // RelativeLayout.
        View.inflate(context, R.layout.call_forwarding_extension_row, this);
        name = findViewById(R.id.title);
        number = findViewById(R.id.sub_title);
    }

    public void bind(APIExtension extension) {
        name.setText(extension.getExtensionName());
        // The number is passed as the format argument of the extension_prefix string.
        number.setText(getContext().getString(R.string.extension_prefix, extension.getNumber()));
    }
}
