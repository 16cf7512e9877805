/*
 * Drives CustomSwipeLayout rows with synthetic touch events and drawn frames, and checks the
 * AppSwipeItemManger that tracks which position is open. Setup places a vertical LinearLayout in a
 * real activity as the list. It builds the manager over an adapter interface that names R.id.swipe
 * as every row's swipe layout and counts dataset changes. Rows are added with addRow, bound to
 * positions with manager.bind, then dragged or tapped. Outcomes are read from the surface child's
 * left edge: -ACTIONS_WIDTH when open, 0 when closed.
 */
package com.prinelin.dialer.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.util.recyclerview.AppSwipeAdapterInterface;
import com.prinelin.dialer.ui.util.recyclerview.AppSwipeItemManger;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Swipeable list rows: CustomSwipeLayout rows kept by the AppSwipeItemManger of their list. */
@RunWith(RobolectricTestRunner.class)
public class SwipeRowsTest {

    /**
     * Width of each row's action view; an open row's surface sits exactly this far to the left.
     */
    private static final int ACTIONS_WIDTH = 120;
    private static final int ROW_HEIGHT = 100;

    private Activity activity;
    private LinearLayout list;
    private AppSwipeItemManger manager;
    /**
     * Incremented on every notifyDatasetChanged from the manager. The last test expects openItem
     * to cause exactly one.
     */
    private int datasetChanges;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(list);
        // Every position reports R.id.swipe as its swipe layout id.
        manager = new AppSwipeItemManger(new AppSwipeAdapterInterface() {
            @Override
            public int getSwipeLayoutResourceId(int position) {
                return R.id.swipe;
            }

            @Override
            public void notifyDatasetChanged() {
                datasetChanges++;
            }
        });
    }

    /** A row as the list items build it: the actions under the surface, at the right edge. */
    private CustomSwipeLayout addRow() {
        // The action view is added first, so it is child 0 under the surface, and Gravity.END pins
        // it to the right edge. The full-size surface is added last, which is the child surface()
        // reads.
        CustomSwipeLayout row = new CustomSwipeLayout(activity);
        row.addView(new View(activity), new FrameLayout.LayoutParams(ACTIONS_WIDTH, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        row.addView(new View(activity), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ROW_HEIGHT));
        // Idling lets the new row be measured and laid out, so its width is known before a drag
        // computes positions from it.
        idle();
        return row;
    }

    private static View surface(CustomSwipeLayout row) {
        return row.getChildAt(row.getChildCount() - 1);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** One display frame: time passes and the window is drawn (which runs the rows' animations). */
    private void frame() {
        // The 16 ms step moves the clock, and drawing the decor view runs the rows' animations.
        // Bitmap.createBitmap rejects a zero size, so each side is at least 1 px even before the
        // window has been laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        View root = activity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888)));
    }

    private void frames() {
        // Sixty 16 ms frames make about 960 ms of simulated time, long enough for a released row
        // to settle open or closed.
        for (int i = 0; i < 60; i++) {
            frame();
        }
    }

    private static void send(View row, long downTime, int action, float x) {
        // Every event is placed at half the row height (50 px), so it always lands inside the row.
        // Meta state is 0.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, ROW_HEIGHT / 2f, 0);
        row.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A finger dragged across the row from fromX to toX, one move a frame. */
    private void drag(CustomSwipeLayout row, float fromX, float toX) {
        // All events of one gesture share this down time, as one touch sequence requires.
        long downTime = SystemClock.uptimeMillis();
        send(row, downTime, MotionEvent.ACTION_DOWN, fromX);
        // The drag is split into eight equal moves with a frame before each. For swipeOpen this
        // means 240 px in 30 px steps.
        for (int i = 1; i <= 8; i++) {
            frame();
            send(row, downTime, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 8);
        }
        frame();
        send(row, downTime, MotionEvent.ACTION_UP, toX);
        frames();
    }

    private void swipeOpen(CustomSwipeLayout row) {
        // The drag starts 10 px inside the right edge and travels twice the action width (240 px)
        // to the left, well past where the row should snap open.
        drag(row, row.getWidth() - 10, row.getWidth() - 10 - 2 * ACTIONS_WIDTH);
    }

    private void tap(CustomSwipeLayout row) {
        long downTime = SystemClock.uptimeMillis();
        // Down and up at the same point with no move between them make a tap rather than a drag.
        send(row, downTime, MotionEvent.ACTION_DOWN, row.getWidth() / 2f);
        send(row, downTime, MotionEvent.ACTION_UP, row.getWidth() / 2f);
        // Idling runs anything the up event posted, such as a click, before the frames let the row
        // settle.
        idle();
        frames();
    }

    @Test
    public void swipingARowOpenShowsItsActionsAndClosesTheRowOpenBefore() {
        CustomSwipeLayout first = addRow();
        CustomSwipeLayout second = addRow();
        // Binding hands each row to the manager together with its list position, which later
        // isOpen checks refer to.
        manager.bind(first, 0);
        manager.bind(second, 1);
        idle();

        swipeOpen(first);
        assertEquals(-ACTIONS_WIDTH, surface(first).getLeft());
        assertEquals(View.VISIBLE, first.getChildAt(0).getVisibility());
        assertTrue(manager.isOpen(0));

        // Opening the second row is expected to close the first, because the manager keeps at most
        // one row open.
        swipeOpen(second);
        assertEquals(-ACTIONS_WIDTH, surface(second).getLeft());
        assertEquals(0, surface(first).getLeft());
        assertTrue(manager.isOpen(1));
        assertFalse(manager.isOpen(0));
    }

    @Test
    public void aTapClicksAClosedRowButOnlyClosesAnOpenOne() {
        CustomSwipeLayout row = addRow();
        manager.bind(row, 0);
        int[] clicks = {0};
        row.setOnClickListener(v -> clicks[0]++);

        tap(row);
        assertEquals(1, clicks[0]);

        swipeOpen(row);
        // On an open row the tap only closes it: the click count stays 1 and the surface returns
        // to 0.
        tap(row);
        assertEquals(1, clicks[0]);
        assertEquals(0, surface(row).getLeft());
        assertFalse(manager.isOpen(0));

        tap(row);
        assertEquals(2, clicks[0]);
    }

    @Test
    public void aReboundRowClosesAndAnswersForItsNewPosition() {
        CustomSwipeLayout row = addRow();
        manager.bind(row, 0);
        idle();
        swipeOpen(row);
        assertTrue(manager.isOpen(0));

        // the list reuses the row for another item
        manager.bind(row, 3);
        // The rebind to position 3 is followed by idling and frames so that the closing of the
        // reused row can finish.
        idle();
        frames();
        assertEquals(0, surface(row).getLeft());
        // The manager still holds one layout for this row, so rebinding replaced its entry rather
        // than adding a second one.
        assertEquals(1, manager.getOpenLayouts().size());

        swipeOpen(row);
        assertTrue(manager.isOpen(3));
        // The open state now belongs to position 3; the old position 0 no longer reports open.
        assertFalse(manager.isOpen(0));
    }

    @Test
    public void layoutPutsRowsInTheStateTheManagerHolds() {
        CustomSwipeLayout first = addRow();
        CustomSwipeLayout second = addRow();
        manager.bind(first, 0);
        manager.bind(second, 1);
        idle();

        // openItem changes the manager's state and notifies a dataset change once. Rows only move
        // on their next layout, hence the explicit requestLayout and idle.
        manager.openItem(1);
        assertEquals(1, datasetChanges);
        first.requestLayout();
        second.requestLayout();
        idle();
        assertEquals(-ACTIONS_WIDTH, surface(second).getLeft());
        assertEquals(0, surface(first).getLeft());

        // closeItem likewise takes effect on the row's next layout, which puts the surface back at
        // 0.
        manager.closeItem(1);
        second.requestLayout();
        idle();
        assertEquals(0, surface(second).getLeft());
        assertFalse(manager.isOpen(1));
    }
}
