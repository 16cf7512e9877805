package com.prinelin.dialer.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that pages vertically: the transformer moves pages along Y, and touch events have X
 * and Y swapped so the horizontal paging logic follows vertical drags.
 */
public class PdfViewPager extends ViewPager {

    public PdfViewPager(Context context) {
        this(context, null);
    }

    public PdfViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true draws pages in reverse order, so the incoming page is drawn above the
        // outgoing one.
        setPageTransformer(true, new VerticalPageTransformer());
    }

    public class VerticalPageTransformer implements PageTransformer {

        private VerticalPageTransformer() {
        }

        @Override
        public void transformPage(View view, float position) {

            // Pages more than one page away are hidden instead of moved.
            if (position < -1) { // [-Infinity,-1)
                view.setAlpha(0);

            } else if (position <= 1) { // [-1,1]

                // A visible page may have been faded out while it was off screen, so alpha is
                // reset here.
                view.setAlpha(1);

                // Counteract the default slide transition
                view.setTranslationX(view.getWidth() * -position);

                // set Y position to swipe in from top
                float yPosition = position * view.getHeight();
                // Position 1 (next page) shifts down by one full height and -1 shifts up by one
                // height, so vertical pages line up edge to edge.
                view.setTranslationY(yPosition);

            } else { // (1,+Infinity]
                // This page is way off-screen.
                view.setAlpha(0);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The event is changed in place, so any later reader sees the swapped coordinates.
        return super.onTouchEvent(swapXY(event));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Parent paging code can throw IllegalArgumentException on some pointer sequences; such
        // events are treated as not intercepted.
        try {
            MotionEvent swappedEvent = swapXY(event);
            return super.onInterceptTouchEvent(swappedEvent);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
            return false;
        } finally {
            // Restore the original coordinates for child views.
            swapXY(event);
        }
    }

    /**
     * Swaps x and y coordinates of the given event, scaled to the view size.
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();

        // Values are scaled so the swapped point still fits the view: on a 200x400 view, y=100
        // becomes x=50 and x=50 becomes y=100. A width or height of zero gives NaN or infinity.
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;

        // The caller's event is mutated and returned, not copied.
        ev.setLocation(newX, newY);
        return ev;
    }
}
