/*
 * Detects horizontal swipes from touch events fed through onTouchEvent and reports at most one
 * direction per gesture to onHorizontalSwiped. Both scroll and fling callbacks can qualify. The
 * enabled flag gates detection, and isValid is stored for subclasses to read.
 */
package com.prinelin.dialer.ui.view.instantresponse.settings.pager;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;

public abstract class SwipeHandler extends GestureDetector.SimpleOnGestureListener {
    /**
     * Minimum horizontal travel in pixels between the down event and the current event.
     */
    private static final int SWIPE_MIN_DISTANCE = 120;
    private static final int SWIPE_THRESHOLD_VELOCITY = 200;
    private static final int SWIPE_MAX_OFF_PATH = 250;
    protected boolean enabled = false;
    protected boolean isValid = false;
    private GestureDetectorCompat gestureDetectorCompat;
    private boolean swipeHandled = false;

    public SwipeHandler(AppCompatActivity activity) {
        this.gestureDetectorCompat = new GestureDetectorCompat(activity, this);
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        // When disabled, events skip the detector and the method still returns true.
        return enabled ? gestureDetectorCompat.onTouchEvent(motionEvent) : true;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setValid(boolean isValid) {
        this.isValid = isValid;
    }

    @Override
    public boolean onScroll(MotionEvent start, MotionEvent finish, float distanceX, float distanceY) {
        try {
            // Example: a start x of 500 and a finish x of 300 give 200 > 120, so a move toward
            // smaller x reports RIGHT if |distanceX| is above 200. Here distanceX is the scroll
            // step since the last callback, checked against the velocity threshold.
            if (start.getX() - finish.getX() > SWIPE_MIN_DISTANCE && Math.abs(distanceX) > SWIPE_THRESHOLD_VELOCITY) {
                swipeOnce(SwipeDirection.RIGHT);
            } else if (finish.getX() - start.getX() > SWIPE_MIN_DISTANCE && Math.abs(distanceX) > SWIPE_THRESHOLD_VELOCITY) {
                swipeOnce(SwipeDirection.LEFT);
            }
        } catch (Exception ignored) {
        }
        // Returning false leaves the event unconsumed by this listener, and any exception from the
        // checks is discarded.
        return false;
    }

    @Override
    public boolean onFling(MotionEvent start, MotionEvent finish, float velocityX, float velocityY) {
        try {
            if (start.getX() - finish.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                swipeOnce(SwipeDirection.RIGHT);
            } else if (finish.getX() - start.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                swipeOnce(SwipeDirection.LEFT);
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Each new touch re-arms swipeOnce for the coming gesture.
        swipeHandled = false;
        return super.onDown(e);
    }

    private void swipeOnce(SwipeDirection direction) {
        if (!swipeHandled) {
            swipeHandled = true;
            onHorizontalSwiped(direction);
        }
    }

    public void triggerOnSwiped() {
        // Bypasses both the enabled flag and the once-per-gesture guard.
        onHorizontalSwiped(SwipeDirection.BACK_BUTTON);
    }

    public abstract boolean onHorizontalSwiped(SwipeDirection direction);

    public enum SwipeDirection {
        LEFT,
        RIGHT,
        NO_DIRECTION,
        BACK_BUTTON
    }
}
