/*
 * Material text input that shows a cross icon at its right end while focused, hides it when focus
 * is lost, and empties the text when the icon is tapped.
 */
package com.prinelin.dialer.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.util.RightIconClickListener;

public class CrossCleanEditText extends TextInputEditText {
    public CrossCleanEditText(Context context) {
        super(context);
        init();
    }

    public CrossCleanEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public CrossCleanEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // Resource id 0 means no drawable, so only the right slot gets the cross.
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.cross, 0);
            } else {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        });

        // The listener class decides when a touch hits the right icon and then calls
        // onRightIconClicked().
        setOnTouchListener(new RightIconClickListener() {
            @Override
            public void onRightIconClicked(TextView view) {
                // Clears only the text; focus stays, so the cross remains shown.
                view.setText("");
            }
        });
    }
}
