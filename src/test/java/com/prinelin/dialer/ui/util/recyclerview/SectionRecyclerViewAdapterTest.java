/*
 * Tests SectionRecyclerViewAdapter wrapping a RecyclerViewAdapter of five strings, with section
 * headers before items 0 and 3. List rows and item positions differ by the number of headers in
 * front of them. The tests check the row count, getItem, mapping in both directions, the view-type
 * shift and the forwarding of change notifications from the wrapped adapter.
 */
package com.prinelin.dialer.ui.util.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prinelin.dialer.ui.adapter.RecyclerViewAdapter;
import com.prinelin.dialer.ui.util.recyclerview.SectionRecyclerViewAdapter.Section;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** Section headers over a list of messages: how rows of the list map to the wrapped items. */
@RunWith(RobolectricTestRunner.class)
public class SectionRecyclerViewAdapterTest {

    /** Items of two view types: 0 for names starting with "a", 1 for the others. */
    static class Items extends RecyclerViewAdapter<RecyclerView.ViewHolder> {
        /**
         * Backing strings; tests change this list directly and then notify.
         */
        List<String> items = new ArrayList<>();

        @Override
        public String getItem(int position) {
            return items.get(position);
        }

        @Override
        public int getItemViewType(int position) {
            // The view type depends only on the first letter, giving the wrapped adapter the two
            // types 0 and 1.
            return items.get(position).startsWith("a") ? 0 : 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private Items items;
    private SectionRecyclerViewAdapter<Items, String> adapter;

    @Before
    public void setUp() {
        items = new Items();
        items.items.addAll(Arrays.asList("a0", "b1", "a2", "b3", "a4"));
        adapter = new SectionRecyclerViewAdapter<>(0, 0, items);
        // Handed over in any order, as SectionHelper's HashSet does.
        adapter.setSections(new HashSet<>(Arrays.asList(new Section(3, "11 AM"), new Section(0, "10 AM"))));
    }

    @Test
    public void headersAreInsertedBeforeTheFirstItemOfEachSection() {
        // rows: [10 AM] a0 b1 a2 [11 AM] b3 a4
        assertEquals(7, adapter.getItemCount());
        // Row 0 is the header in front of item 0. Row 4 is the header in front of item 3: that
        // item's row 3 is pushed down by one earlier header.
        assertTrue(adapter.isSectionHeaderPosition(0));
        assertTrue(adapter.isSectionHeaderPosition(4));
        assertFalse(adapter.isSectionHeaderPosition(1));

        // Header rows have no item behind them, so getItem returns null for rows 0 and 4.
        assertNull(adapter.getItem(0));
        assertEquals("a0", adapter.getItem(1));
        assertEquals("a2", adapter.getItem(3));
        assertNull(adapter.getItem(4));
        assertEquals("b3", adapter.getItem(5));
        assertEquals("a4", adapter.getItem(6));
    }

    @Test
    public void positionsMapBothWaysAndViewTypesAreShiftedPastTheHeaderType() {
        // A header row maps to NO_POSITION, while row 5 maps back to item 3 after removing the two
        // headers in front of it.
        assertEquals(RecyclerView.NO_POSITION, adapter.sectionedPositionToPosition(4));
        assertEquals(3, adapter.sectionedPositionToPosition(5));
        assertEquals(5, adapter.positionToSectionedPosition(3));
        assertEquals(1, adapter.positionToSectionedPosition(0));

        // Header rows take type 0 and every item type is shifted up by one, so the wrapped types 0
        // and 1 become 1 and 2 and never clash with headers.
        assertEquals(0, adapter.getItemViewType(0));
        assertEquals(1, adapter.getItemViewType(1)); // "a0": type 0 + 1
        assertEquals(2, adapter.getItemViewType(2)); // "b1": type 1 + 1
    }

    @Test
    public void changesOfTheWrappedItemsReachTheListOfRows() {
        int[] changes = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });

        // One string is appended and the wrapped adapter is notified, with no call on the wrapper
        // itself.
        items.items.add("b5");
        items.notifyDataSetChanged();

        // The wrapper relays one change and now counts eight rows: six items plus two headers. The
        // new item 5 sits at row 7.
        assertEquals(1, changes[0]);
        assertEquals(8, adapter.getItemCount());
        assertEquals("b5", adapter.getItem(7));
    }
}
