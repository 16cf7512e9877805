/*
 * Turns each detected swipe into a call on an optional listener, and reports the swipe as handled
 * only when a listener is set and its onSwipe returns true.
 */
package com.prinelin.dialer.ui.view.instantresponse.settings.pager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleObserver;

public abstract class BaseSwipeHandler extends SwipeHandler implements LifecycleObserver {

    private final AppCompatActivity activity;
    private OnSwipeListener swipeListener;

    public BaseSwipeHandler(AppCompatActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public boolean onHorizontalSwiped(SwipeHandler.SwipeDirection direction) {
        // With no listener set this returns false, which subclasses read as unhandled.
        return swipeListener != null && swipeListener.onSwipe();
    }

    public void setObserver(OnSwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    public interface OnSwipeListener {
        boolean onSwipe();
    }
}
