/*
 * Static helpers that set a view's visibility, text and text color from bound values.
 */
package com.prinelin.dialer.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

public class DataBindingAdapter {

    public static void anyViewGoneVisibleSwitch(View view, boolean goneVisible) {
        // True means GONE and false means VISIBLE, so passing true hides the view and gives up its
        // layout space.
        view.setVisibility(goneVisible ? View.GONE : View.VISIBLE);
    }

    public static void setText(TextView textView, String text) {
        // Null or empty text hides the view. The text is still set afterwards, so a hidden view's
        // old text is cleared as well.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }

        textView.setText(text);
    }

    public static void setTextColorForEditText(EditText editText, @ColorRes int color) {
        editText.setTextColor(ContextCompat.getColorStateList(editText.getContext(), color));
    }

}
