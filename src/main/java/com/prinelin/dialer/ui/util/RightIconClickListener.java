/*
 * Touch listener for a TextView that reports a finger released near its right compound drawable
 * via onRightIconClicked. The hit area is built in screen coordinates from the view's position and
 * padded on three sides to make the icon easier to hit.
 */
package com.prinelin.dialer.ui.util;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public abstract class RightIconClickListener implements View.OnTouchListener {

    private static final int TOUCH_BOUNDS_FACTOR = 20;
    /**
     * Converts 20 dp to pixels with the system density, e.g. 40 px at density 2.0.
     */
    private final int TOUCH_BOUNDS_FACTOR_PX = (int) (TOUCH_BOUNDS_FACTOR * Resources.getSystem().getDisplayMetrics().density);

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Only the release is inspected; every other action returns false so the TextView handles
        // it normally.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            TextView textView = (TextView) v;
            // index 2 is the right compound drawable
            Drawable drawable = textView.getCompoundDrawables()[2];
            if (drawable == null) {
                return false;
            }
            int[] textViewLocation = new int[2];
            v.getLocationOnScreen(textViewLocation);

            // With the view at screen x=100, width 300, a 48 px drawable and 40 px padding, the
            // box spans x 312 to 440, and vertically it reaches 40 px above and below the view.
            Rect bounds = new Rect(
                    textViewLocation[0] + v.getWidth() - TOUCH_BOUNDS_FACTOR_PX - drawable.getBounds().width(),
                    textViewLocation[1] - TOUCH_BOUNDS_FACTOR_PX,
                    textViewLocation[0] + v.getWidth() + TOUCH_BOUNDS_FACTOR_PX,
                    textViewLocation[1] + v.getHeight() + TOUCH_BOUNDS_FACTOR_PX
            );
            // Raw coordinates are used because the box is in screen coordinates, not view-local
            // ones.
            if (bounds.contains((int) event.getRawX(), (int) event.getRawY())){
                onRightIconClicked(textView);
                return true;
            }
        }
        return false;
    }

    public abstract void onRightIconClicked(TextView textView);
}
