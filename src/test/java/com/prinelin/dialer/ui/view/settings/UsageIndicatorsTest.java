/*
 * Tests the contacts and receptionist usage meters by building each one by hand from child views
 * that carry the ids the meters use, then calling onFinishInflate and passing data to
 * updateWithData. Each test reads back three things: the LinearLayout weight of the bar, which is
 * the filled share; the solid colour of GradientDrawable backgrounds, compared with the colour of
 * the expected drawable resource; and the texts. The contact cases check the fill and the colour
 * thresholds of the count. The receptionist cases check the minute labels, the fill against the
 * allotment, the overage state and the case with no allotment.
 */
package com.prinelin.dialer.ui.view.settings;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.test.core.app.ApplicationProvider;

import com.common.entities.RubyReceptionistUsageData;
import com.prinelin.dialer.R;
import com.prinelin.dialer.service.database.model.Contact;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The usage meters of the settings screens: business contacts used of the 2000 allowed (contacts
 * settings), and receptionist minutes (call settings).
 */
@RunWith(RobolectricTestRunner.class)
public class UsageIndicatorsTest {

    private Context context;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
    }

    @Test
    public void contactsMeterShowsTheShareOfTheLimitInUse() {
        ContactUsageIndicatorView meter = contactsMeter();

        meter.updateWithData(contacts(500));

        assertEquals("500 of 2000 business contacts used", meter.settingsContactsUsed.getText().toString());
        // 500 of the 2000-contact limit gives 500 / 2000 = 0.25, and 0.25 is set as the bar's
        // weight.
        assertEquals(0.25f, weight(meter.contactsProgressBar), 0.0001f);
        assertEquals(color(R.drawable.contacts_indicator_progress_bg), color(meter.contactsProgressBar.getBackground()));
        assertEquals(ContextCompat.getColor(context, R.color.subtitle_text), meter.settingsContactsUsed.getCurrentTextColor());
    }

    @Test
    public void contactsMeterWarnsFromSixtyPercentAndTurnsRedFromNinety() {
        ContactUsageIndicatorView meter = contactsMeter();

        // 1200 / 2000 = 0.6, the warning threshold. The bar switches to the warning drawable, but
        // the text keeps its normal subtitle colour.
        meter.updateWithData(contacts(1200));
        assertEquals(color(R.drawable.contacts_indicator_warning_progress_bg), color(meter.contactsProgressBar.getBackground()));
        assertEquals(ContextCompat.getColor(context, R.color.subtitle_text), meter.settingsContactsUsed.getCurrentTextColor());

        // 1900 / 2000 = 0.95, which is past 0.9. Both the bar and the text change, to the overage
        // drawable and to red.
        meter.updateWithData(contacts(1900));
        assertEquals(color(R.drawable.contacts_indicator_overage_progress_bg), color(meter.contactsProgressBar.getBackground()));
        assertEquals(ContextCompat.getColor(context, R.color.contacts_indicator_red), meter.settingsContactsUsed.getCurrentTextColor());
    }

    @Test
    public void receptionistMeterShowsUsedMinutesAgainstTheAllotment() {
        RubyUsageIndicatorView meter = receptionistMeter();

        // 25 minutes used of 100 allotted, with no overage. The fill is 25 / 100 = 0.25, and every
        // minute value is shown with two decimals.
        meter.updateWithData(new RubyReceptionistUsageData(true, false, 25f, 100f, 0f, null, null));

        assertEquals(0.25f, weight(meter.rubyProgressBar), 0.0001f);
        assertEquals("100.00", meter.rubyAllottedMinTextValue.getText().toString());
        assertEquals("25.00", meter.rubyUsedMinTextValue.getText().toString());
        assertEquals("0.00", meter.rubyOverageMinTextValue.getText().toString());
        assertEquals(color(R.drawable.ruby_indicator_progress_bg), color(meter.rubyProgressBar.getBackground()));
        assertEquals(color(R.drawable.ruby_indicator_bg), color(meter.rubyProgressContainer.getBackground()));
    }

    @Test
    public void receptionistMeterInOverageShowsTheOverageCappedAtAFullBar() {
        RubyUsageIndicatorView meter = receptionistMeter();

        // With 30 overage minutes on a 100-minute allotment, the bar shows 30 / 100 = 0.3 in the
        // overage drawable. The container behind it takes the normal progress drawable instead of
        // its plain background.
        meter.updateWithData(new RubyReceptionistUsageData(true, false, 100f, 100f, 30f, null, null));
        assertEquals(0.3f, weight(meter.rubyProgressBar), 0.0001f);
        assertEquals(color(R.drawable.ruby_indicator_overage_progress_bg), color(meter.rubyProgressBar.getBackground()));
        assertEquals(color(R.drawable.ruby_indicator_progress_bg), color(meter.rubyProgressContainer.getBackground()));

        // 250 / 100 would be 2.5, but the weight stops at 1, a full bar.
        meter.updateWithData(new RubyReceptionistUsageData(true, false, 100f, 100f, 250f, null, null));
        assertEquals(1f, weight(meter.rubyProgressBar), 0.0001f);
    }

    @Test
    public void receptionistMeterWithoutAllotmentIsFull() {
        RubyUsageIndicatorView meter = receptionistMeter();

        // An allotment of 0 minutes gives a full bar (weight 1), whatever the used minutes are.
        meter.updateWithData(new RubyReceptionistUsageData(true, false, 10f, 0f, 0f, null, null));

        assertEquals(1f, weight(meter.rubyProgressBar), 0.0001f);
    }

    /** The meter as the contacts settings layout holds it: a bar in a row, and the count below. */
    private ContactUsageIndicatorView contactsMeter() {
        ContactUsageIndicatorView meter = new ContactUsageIndicatorView(context);
        meter.addView(barRow(R.id.contactsProgressBar));
        meter.addView(text(R.id.settingsContactsUsed));
        // onFinishInflate is called directly because no layout is inflated here. It must come
        // after all the children are added.
        meter.onFinishInflate();
        return meter;
    }

    private RubyUsageIndicatorView receptionistMeter() {
        RubyUsageIndicatorView meter = new RubyUsageIndicatorView(context);
        meter.addView(text(R.id.rubyAsOfText));
        // The bar row is inserted at index 0 and then gets the container id itself. The row
        // therefore doubles as rubyProgressContainer, whose background the tests read.
        meter.addView(barRow(R.id.rubyProgressBar), 0);
        meter.getChildAt(0).setId(R.id.rubyProgressContainer);
        meter.addView(text(R.id.rubyAllottedMinTextValue));
        meter.addView(text(R.id.rubyUsedMinTextValue));
        meter.addView(text(R.id.rubyOverageMinTextValue));
        meter.onFinishInflate();
        return meter;
    }

    private LinearLayout barRow(int barId) {
        LinearLayout row = new LinearLayout(context);
        View bar = new View(context);
        bar.setId(barId);
        // The bar is 0 pixels wide and 8 high inside a LinearLayout. Its width comes only from the
        // layout weight, which weight() reads back.
        row.addView(bar, new LinearLayout.LayoutParams(0, 8));
        return row;
    }

    private TextView text(int id) {
        TextView view = new TextView(context);
        view.setId(id);
        return view;
    }

    private static List<Contact> contacts(int count) {
        List<Contact> contacts = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each contact gets its own number, counted up from one base value, so the list holds
            // count distinct contacts.
            contacts.add(new Contact(String.valueOf(2025550000L + i)));
        }
        return contacts;
    }

    private static float weight(View bar) {
        // This cast holds only for bars made by barRow, whose bar is given
        // LinearLayout.LayoutParams.
        return ((LinearLayout.LayoutParams) bar.getLayoutParams()).weight;
    }

    private int color(int drawableRes) {
        // Resolves the expected drawable from the same resources the meter uses, so the two
        // colours are compared like for like.
        return color(ContextCompat.getDrawable(context, drawableRes));
    }

    private static int color(Drawable drawable) {
        // Both the resource drawables and the view backgrounds are taken to be GradientDrawables.
        // Only the default colour of their fill is compared, so two drawables count as equal when
        // their solid fills match.
        return ((GradientDrawable) drawable).getColor().getDefaultColor();
    }
}
