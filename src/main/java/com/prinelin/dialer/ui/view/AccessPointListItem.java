/*
 * Inflates its row layout into itself and gets its phone helper injected from the context's Dagger
 * component. It then shows a formatted number through bind and the chosen state through
 * setChecked.
 */
package com.prinelin.dialer.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.entities.APIAccessPoint;
import com.prinelin.dialer.R;
import com.prinelin.dialer.di.AppComponent;
import com.prinelin.dialer.ui.util.PhoneHelper;

import io.techery.presenta.mortar.DaggerService;

import javax.inject.Inject;

/**
 * Row that shows one business number (access point), formatted, with a radio button marking the
 * number currently chosen.
 */
public class AccessPointListItem extends RelativeLayout {

    @Inject PhoneHelper phoneHelper;

    private final TextView number;
    private final RadioButton radioButton;

    public AccessPointListItem(Context context) {
        super(context);
        ((AppComponent) DaggerService.getDaggerComponent(context)).inject(this);
        View.inflate(context, R.layout.settings_access_point_row, this);
        number = findViewById(R.id.title);
        radioButton = findViewById(R.id.rb);
    }

    public void bind(APIAccessPoint accessPoint) {
        // bind sets only the number text, and the radio button keeps whatever setChecked last gave
        // it, so a reused row needs both calls.
        number.setText(phoneHelper.formatNumber(accessPoint.getNumber().PhoneNumber));
    }

    public void setChecked(boolean checked) {
        // An unchecked row hides its radio button with INVISIBLE rather than GONE, so the layout
        // keeps the button's space.
        radioButton.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        radioButton.setChecked(checked);
    }
}
