/*
 * Tests AppRecyclerSwipeAdapter's tracking of the open row, both through position calls and
 * through swiping real SwipeLayout rows. Rows is a minimal three-item adapter whose rows all use
 * SWIPE_ID. An observer counts onChanged calls so the tests can see each list refresh. Rows built
 * by row() are bound through mItemManger and opened without animation, so their offsets can be
 * read at once.
 */
package com.prinelin.dialer.ui.util.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.daimajia.swipe.SwipeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

/** Which swipeable row is open: one at a time, as rows are swiped, opened and closed. */
@RunWith(RobolectricTestRunner.class)
public class AppRecyclerSwipeAdapterTest {

    // an app resource id, as the row layouts use (the manager keys its tag with it)
    private static final int SWIPE_ID = com.prinelin.dialer.R.id.container;

    /**
     * No RecyclerView ever asks this adapter for holders: the tests bind SwipeLayouts to the
     * manager directly, so creating a holder throws.
     */
    static class Rows extends AppRecyclerSwipeAdapter<RecyclerView.ViewHolder> {
        @Override
        public int getSwipeLayoutResourceId(int position) {
            return SWIPE_ID;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 3;
        }
    }

    private Context context;
    private Rows rows;
    /**
     * Number of onChanged notifications seen since setup.
     */
    private int changes;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        rows = new Rows();
        // The observer is registered before any call, so the count starts at 0 in every test.
        rows.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes++;
            }
        });
    }

    /** A laid-out row: a 100 px action view on the right, under the row's surface. */
    private SwipeLayout row() {
        // Measuring and laying out by hand at 400 x 80 gives the children bounds without a window.
        // The surface spans 0 to 400 and the action view 300 to 400.
        SwipeLayout layout = new SwipeLayout(context);
        layout.setId(SWIPE_ID);
        layout.addView(new View(context), new FrameLayout.LayoutParams(100, 80, Gravity.END));
        layout.addView(new View(context), new FrameLayout.LayoutParams(400, 80));
        layout.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 400, 80);
        return layout;
    }

    /**
     * Child 1 is the surface because it was added last. Its left edge is 0 when closed and -100
     * when open.
     */
    private static int surfaceOffset(SwipeLayout layout) {
        return layout.getChildAt(1).getLeft();
    }

    @Test
    public void openingAndClosingByPositionKeepsOneOpenRowAndRefreshesTheList() {
        // openItem(2) marks position 2 open and triggers one list refresh.
        rows.openItem(2);
        assertTrue(rows.isOpen(2));
        assertEquals(Collections.singletonList(2), rows.getOpenItems());
        assertEquals(1, changes);

        rows.closeItem(1); // not the open one: row 2 stays open
        assertTrue(rows.isOpen(2));

        // Once closed, getOpenItems reports the single value -1. The count is 3 because
        // openItem(2), closeItem(1) and closeItem(2) each notified once.
        rows.closeItem(2);
        assertFalse(rows.isOpen(2));
        assertEquals(Collections.singletonList(-1), rows.getOpenItems());
        assertEquals(3, changes);
    }

    @Test
    public void swipingARowOpenMakesItTheOpenOneAndCloseAllForgetsIt() {
        SwipeLayout first = row();
        SwipeLayout second = row();
        rows.mItemManger.bind(first, 0);
        rows.mItemManger.bind(second, 1);
        ShadowLooper.idleMainLooper(); // rebound rows are closed once the layout pass is over
        // Both bound layouts are registered with the manager even though neither is open.
        assertEquals(2, rows.getOpenLayouts().size());

        // open(false) skips animation, so the surface sits at once at -100, the width of the
        // action view.
        first.open(false);
        assertTrue(rows.isOpen(0));
        assertEquals(-100, surfaceOffset(first));

        second.open(false);
        assertTrue(rows.isOpen(1));
        assertFalse(rows.isOpen(0));

        // closeAllItems leaves no position open, including the one just opened by swipe.
        rows.closeAllItems();
        assertFalse(rows.isOpen(1));
    }
}
