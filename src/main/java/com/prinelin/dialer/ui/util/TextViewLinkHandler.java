/*
 * Link movement method that lets a subclass intercept taps on URL spans through onLinkClick. It
 * falls back to the default link handling when the tap misses a link or the subclass returns
 * false.
 */
package com.prinelin.dialer.ui.util;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A custom LinkMovementHandler to capture textView's clicks
 */
public abstract class TextViewLinkHandler extends LinkMovementMethod {
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Converts the touch point into text layout coordinates by removing padding and adding
            // scroll. For example, x 50 with left padding 16 and scrollX 0 gives 34.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);
            // Only the first span at the offset is offered to onLinkClick.
            if (link.length == 0 || !onLinkClick(link[0].getURL())) {
                return super.onTouchEvent(widget, buffer, event);
            } else {
                return true;
            }
        } else {
            return super.onTouchEvent(widget, buffer, event);
        }
    }

    public abstract boolean onLinkClick(String url);
}
