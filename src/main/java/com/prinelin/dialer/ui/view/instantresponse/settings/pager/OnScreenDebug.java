/*
 * Text view that shows a centered gray status message, which callers replace, extend or rebuild
 * from a format pattern. Each change is posted to a handler before it reaches the screen.
 */
package com.prinelin.dialer.ui.view.instantresponse.settings.pager;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

public class OnScreenDebug extends AppCompatTextView {

    private StringBuilder builderContent = new StringBuilder();
    private String pattern;

    public OnScreenDebug(Context context) {
        super(context);
        init();
    }

    public OnScreenDebug(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OnScreenDebug(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setTextAlignment(TEXT_ALIGNMENT_CENTER);

        setTextColor(ContextCompat.getColor(getContext(), android.R.color.darker_gray));

        setText(builderContent.toString());
    }

    public void setMessage(String content) {
        builderContent = new StringBuilder(content);
        setMessage();
    }

    public void appendMessage(String content) {
        builderContent.append(content);
        setMessage();
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    /**
     * Requires setPattern first. For example, the pattern "%d items" with 3 gives "3 items", which
     * replaces the old content.
     */
    public void updatePattern(Object... params) {
        builderContent = new StringBuilder(String.format(pattern, params));
        setMessage();
    }

    private void setMessage() {
        // The Handler is tied to the calling thread's looper, and the posted runnable reads
        // builderContent only when it runs, so several quick changes show the latest text.
        new Handler().post(() -> setText(builderContent.toString()));
    }
}
