/*
 * Swipe layout that drops clicks unless it is fully closed. A swipe listener clears the shared
 * enableClick flag when opening or closing starts and when the layout is open, and sets the flag
 * only once closing finishes. Every non-null click listener is wrapped so that it reads the flag
 * at click time.
 */
package com.prinelin.dialer.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.prinelin.dialer.R;

public class CustomSwipeLayout extends SwipeLayout {

    public CustomSwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setId(R.id.swipe);

        // lockClickListener is already non-null here because field initializers run before the
        // constructor body; with click-to-close, tapping the open layout closes it.
        addSwipeListener(lockClickListener);
        setClickToClose(true);
    }

    public CustomSwipeLayout(Context context) {
        this(context, null);
    }

    private boolean enableClick = true;

    SimpleSwipeListener lockClickListener = new SimpleSwipeListener() {
        @Override
        public void onStartClose(SwipeLayout layout) {
            enableClick = false;
        }

        @Override
        public void onStartOpen(SwipeLayout layout) {
            enableClick = false;
        }

        @Override
        public void onClose(SwipeLayout layout) {
            enableClick = true;
        }

        @Override
        public void onOpen(SwipeLayout layout) {
            enableClick = false;
        }
    };

    // ignores clicks while the layout is open or being swiped
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        if (l == null) {
            super.setOnClickListener(null);
            return;
        }
        super.setOnClickListener(v -> {
            if (enableClick) {
                l.onClick(v);
            }
        });
    }
}
