/*
 * Tests CardEditorHandler built over an EditText, a counter TextView, a horizontal ProgressBar and
 * a ConstraintLayout. Each test sets the text through type, which also idles the main looper so
 * the handler's reaction has run. It then reads the counter text, the progress value, the isValid
 * value and the ForegroundColorSpans left in the text.
 */
package com.prinelin.dialer.ui.view.instantresponse.settings.card2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Editable;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.prinelin.dialer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Editing an Instant Response reply: the remaining-character count and the validity follow the SMS
 * limit of the text (160 for GSM text, 70 otherwise), and the characters past the limit are marked.
 */
@RunWith(RobolectricTestRunner.class)
public class CardEditorHandlerTest {

    private Activity activity;
    private EditText input;
    private TextView counter;
    private ProgressBar progress;
    private CardEditorHandler handler;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        input = new EditText(activity);
        counter = new TextView(activity);
        // The horizontal style gives a determinate bar whose progress value can be asserted.
        progress = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        handler = new CardEditorHandler(input, counter, progress, new ConstraintLayout(activity));
    }

    @Test
    public void gsmReplyCountsDownFromOneHundredSixty() {
        // 150 of 160 characters are used, so the counter shows 10. The progress is 150 * 100 / 160
        // = 93.75, read as 93.
        type(repeat('a', 150));

        assertEquals("10", counter.getText().toString());
        assertEquals(93, progress.getProgress());
        assertTrue(valid());
        assertEquals(0, overLimitSpans().length);
    }

    @Test
    public void gsmReplyOverTheLimitIsInvalidAndItsOverflowMarked() {
        type(repeat('a', 170));

        // 170 characters against the 160 limit leaves -10.
        assertEquals("-10", counter.getText().toString());
        assertFalse(valid());
        ForegroundColorSpan[] spans = overLimitSpans();
        assertEquals(1, spans.length);
        Editable text = input.getText();
        // The span covers exactly the overflow, characters 160 to 170. It and the counter both
        // take the error colour.
        assertEquals(160, text.getSpanStart(spans[0]));
        assertEquals(170, text.getSpanEnd(spans[0]));
        assertEquals(ContextCompat.getColor(activity, R.color.color_instant_response_edit_error), spans[0].getForegroundColor());
        assertEquals(ContextCompat.getColor(activity, R.color.color_instant_response_edit_error), counter.getCurrentTextColor());

        // Shortening to 100 characters gives 60 remaining, makes the text valid and removes the
        // overflow span.
        type(repeat('a', 100));

        assertEquals("60", counter.getText().toString());
        assertTrue(valid());
        assertEquals(0, overLimitSpans().length);
    }

    @Test
    public void nonGsmReplyHasSeventyCharacters() {
        // These are characters outside the GSM alphabet, so the limit is 70 and 75 characters
        // leave -5.
        type(repeat('\u0416', 75));

        assertEquals("-5", counter.getText().toString());
        assertFalse(valid());
    }

    @Test
    public void emptyReplyIsInvalid() {
        // The text is set and then cleared, so the empty case is reached through a change. The
        // counter returns to the full 160, yet the reply is invalid.
        type("hello");
        type("");

        assertEquals("160", counter.getText().toString());
        assertFalse(valid());
    }

    private void type(String text) {
        input.setText(text);
        // Idling runs anything the handler posted in response to the change before the test reads
        // the results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean valid() {
        // A null value from isValid counts as invalid, the same as false.
        return Boolean.TRUE.equals(handler.isValid().getValue());
    }

    private ForegroundColorSpan[] overLimitSpans() {
        Editable text = input.getText();
        // Collects every ForegroundColorSpan over the whole text; in these tests the only ones are
        // the handler's overflow marks.
        return text.getSpans(0, text.length(), ForegroundColorSpan.class);
    }

    private static String repeat(char c, int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) builder.append(c);
        return builder.toString();
    }
}
