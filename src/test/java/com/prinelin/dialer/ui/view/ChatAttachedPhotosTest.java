/*
 * Tests ChatAttachedPhotoViewAdapter shown in a horizontal RecyclerView inside a real activity.
 * Setup installs a Picasso singleton and gives the list a fixed size. The test builds the adapter
 * over two files and a callback that collects removed positions. It clicks the close button of the
 * second row, then checks that the shared list shrank, the callback got position 1 and the adapter
 * count dropped.
 */
package com.prinelin.dialer.ui.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelin.dialer.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The photos attached to a text before it is sent: the preview row under the message field. */
@RunWith(RobolectricTestRunner.class)
public class ChatAttachedPhotosTest {

    private Activity activity;
    private RecyclerView row;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Picasso finds its context through its content provider, which the test manifest lacks.
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(activity).build());
        } catch (IllegalStateException alreadySet) {
            // one instance per JVM
        }
        row = new RecyclerView(activity);
        row.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        FrameLayout root = new FrameLayout(activity);
        // A fixed 1000 x 400 frame leaves room for both items to be laid out as child views.
        root.addView(row, new FrameLayout.LayoutParams(1000, 400));
        activity.setContentView(root);
    }

    @Test
    public void closingAPhotoDropsItFromTheAttachmentsAndNamesItsPlace() {
        List<File> photos = new ArrayList<>();
        // The files are never written; the test checks only the list and the file names.
        photos.add(new File(activity.getCacheDir(), "first.jpg"));
        photos.add(new File(activity.getCacheDir(), "second.jpg"));
        List<Integer> removed = new ArrayList<>();
        // The callback records each position the adapter reports as removed.
        row.setAdapter(new ChatAttachedPhotoViewAdapter(photos, removed::add));
        layout();

        // Both photos are bound as child views after the first layout.
        assertEquals(2, row.getChildCount());
        row.getChildAt(1).findViewById(R.id.close).performClick();
        layout();

        // The adapter removes the photo from the same list it was given, so the test's own list
        // shrinks too.
        assertEquals(1, photos.size());
        assertEquals("first.jpg", photos.get(0).getName());
        assertEquals(List.of(1), removed);
        assertEquals(1, row.getAdapter().getItemCount());
    }

    private void layout() {
        row.measure(1000, 400);
        row.layout(0, 0, 1000, 400);
        // Idling runs work posted on the main looper, so the removal is applied before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
