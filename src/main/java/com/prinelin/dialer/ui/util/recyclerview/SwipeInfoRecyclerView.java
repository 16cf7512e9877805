package com.prinelin.dialer.ui.util.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose rows can be dragged sideways to show their info (e.g. a message's time). While such
 * a sideways drag goes on, the swipe listener is told the list is locked, so that other gestures
 * (pull to refresh) keep out of it. Sideways drags do not start while info touches are locked
 * (e.g. while the list scrolls).
 */
public class SwipeInfoRecyclerView extends RecyclerView {

    public interface SwipeListener {
        void onSwipeLocked(boolean locked);
    }

    private final int touchSlop;
    private SwipeListener swipeListener;
    private boolean infoTouchLocked;
    private boolean swiping;
    private float downX;
    private float downY;

    public SwipeInfoRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeInfoRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Moves within the scaled slop count as taps, not drags.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    public void lockInfoTouch(boolean lock) {
        infoTouchLocked = lock;
    }

    public boolean isSwiping() {
        return swiping;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts unlocked from its own down point.
                downX = event.getX();
                downY = event.getY();
                setSwiping(false);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - downX);
                float dy = Math.abs(event.getY() - downY);
                // Sideways only past the slop and more across than down: with slop 16, dx 20 and
                // dy 8 locks; dx 20 and dy 30 is left to scrolling. Once set it holds until up or
                // cancel.
                if (!swiping && !infoTouchLocked && dx > touchSlop && dx > dy) {
                    setSwiping(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setSwiping(false);
                break;
            default:
                break;
        }
        // Events always reach the list and its rows.
        return super.dispatchTouchEvent(event);
    }

    /** A sideways drag is left to the row: the list does not take it over as a scroll. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !swiping && super.onInterceptTouchEvent(event);
    }

    private void setSwiping(boolean swiping) {
        // The listener hears only changes, so each lock is followed by exactly one unlock.
        if (this.swiping == swiping) {
            return;
        }
        this.swiping = swiping;
        if (swipeListener != null) {
            swipeListener.onSwipeLocked(swiping);
        }
    }
}
