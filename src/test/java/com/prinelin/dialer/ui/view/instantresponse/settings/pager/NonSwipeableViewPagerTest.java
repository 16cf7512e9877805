/*
 * Checks under Robolectric that the pager turns the page on a simulated left swipe, and that after
 * setSwipeEnabled(false) the same swipe leaves it on page 0 while setCurrentItem still moves it.
 * setUp gives the pager a three-page adapter of empty FrameLayouts, puts it in an activity and
 * measures and lays it out at WIDTH by HEIGHT. swipeLeft then sends a down, ten moves and an up
 * through dispatchTouchEvent. JUnit runs setUp before every test, so each test starts with a new
 * pager on page 0.
 */
package com.prinelin.dialer.ui.view.instantresponse.settings.pager;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The message-card pager of Instant Response: a swipe turns the page, except while a card is
 * being edited (swiping off); the page can still be set from code then.
 */
@RunWith(RobolectricTestRunner.class)
public class NonSwipeableViewPagerTest {

    /**
     * The pager's laid-out size in pixels; the swipe coordinates are derived from WIDTH, so the
     * drag always spans most of the pager.
     */
    private static final int WIDTH = 400;
    private static final int HEIGHT = 200;

    private NonSwipeableViewPager pager;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        pager = new NonSwipeableViewPager(activity);
        // Three pages, so a swipe from page 0 can land on page 1 and code can jump two pages, to
        // 2.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page is a bare FrameLayout, and the view itself serves as the page's key
                // object, which is why isViewFromObject compares by identity and destroyItem casts
                // the object back to a View.
                View page = new FrameLayout(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        FrameLayout root = new FrameLayout(activity);
        root.addView(pager, new FrameLayout.LayoutParams(WIDTH, HEIGHT));
        activity.setContentView(root);
        // Measures and lays out by hand with EXACTLY specs, so the pager has its full 400 by 200
        // size before the first touch arrives instead of waiting for a layout pass.
        pager.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, WIDTH, HEIGHT);
    }

    @Test
    public void swipeTurnsThePage() {
        swipeLeft();

        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void whileEditingASwipeKeepsThePageButCodeMovesIt() {
        pager.setSwipeEnabled(false);

        swipeLeft();
        assertEquals(0, pager.getCurrentItem());

        // With false the pager jumps straight to page 2 with no scroll animation, even though
        // swiping is off.
        pager.setCurrentItem(2, false);
        assertEquals(2, pager.getCurrentItem());
    }

    /** A quick drag from right to left across most of the pager. */
    private void swipeLeft() {
        long down = SystemClock.uptimeMillis();
        dispatch(down, down, MotionEvent.ACTION_DOWN, WIDTH - 20);
        for (int i = 1; i <= 10; i++) {
            // The x coordinate steps from 346 down to 40 in 34-pixel moves, one every 10 ms. With
            // the up at x 20 after 110 ms, the drag covers 360 of the 400 pixels.
            dispatch(down, down + i * 10, MotionEvent.ACTION_MOVE, WIDTH - 20 - i * 34);
        }
        dispatch(down, down + 110, MotionEvent.ACTION_UP, 20);
    }

    private void dispatch(long downTime, long time, int action, float x) {
        // Every event is at mid-height (y 100) with no meta state. The event is recycled only
        // after dispatchTouchEvent has returned, because the pager handles it synchronously.
        MotionEvent event = MotionEvent.obtain(downTime, time, action, x, HEIGHT / 2f, 0);
        pager.dispatchTouchEvent(event);
        event.recycle();
    }
}
