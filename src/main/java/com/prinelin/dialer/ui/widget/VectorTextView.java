package com.prinelin.dialer.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose compound drawables may be vector drawables (AppCompat loads them on every API
 * level).
 */
public class VectorTextView extends AppCompatTextView {

    public VectorTextView(Context context) {
        super(context);
    }

    public VectorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * All three constructors pass straight through, so the view inflates from XML with or without
     * a default style attribute.
     */
    public VectorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
