/*
 * Tests PhoneHelper's display formatting, digit cleaning and E.164 conversion, using one instance
 * built from the Robolectric application context. The expected values assume US numbering:
 * national numbers look like (212) 555-0100 and the country code is 1.
 */
package com.prinelin.dialer.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How numbers are shown, cleaned and sent, on the default (US) setting. */
@RunWith(RobolectricTestRunner.class)
public class PhoneHelperTest {

    private PhoneHelper phoneHelper;

    @Before
    public void setUp() {
        Context context = ApplicationProvider.getApplicationContext();
        phoneHelper = new PhoneHelper(context);
    }

    @Test
    public void aNumberIsShownInTheNationalFormat() {
        // The bare ten digits and the +1 form give the same national display.
        assertEquals("(212) 555-0100", phoneHelper.formatNumber("2125550100"));
        assertEquals("(212) 555-0100", phoneHelper.formatNumber("+12125550100"));
    }

    @Test
    public void aForeignNumberIsShownInTheInternationalFormat() {
        // A +44 number is outside the home region, so it keeps the international form with its
        // country code.
        assertEquals("+44 20 7946 0958", phoneHelper.formatNumber("+442079460958"));
    }

    @Test
    public void starCodesAnonymousCallersAndNamesAreShownAsTheyCome() {
        // Inputs that do not parse as ordinary numbers come back unchanged.
        assertEquals("*88", phoneHelper.formatNumber("*88"));
        assertEquals("anonymous", phoneHelper.formatNumber("anonymous"));
        assertEquals("Front desk", phoneHelper.formatNumber("Front desk"));
    }

    @Test
    public void numbersAreCleanedToDigitsAndE164() {
        // cleanNumber drops everything but digits, and null gives an empty string. getE164Number
        // adds "+1", while prependCountryCode adds "1" with no plus.
        assertEquals("2125550100", phoneHelper.cleanNumber("(212) 555-0100"));
        assertEquals("", phoneHelper.cleanNumber(null));
        assertEquals("+12125550100", phoneHelper.getE164Number("(212) 555-0100"));
        assertEquals("12125550100", phoneHelper.prependCountryCode("212-555-0100"));
    }

    @Test
    public void aNumberTypedSoFarIsFilledOnlyAtItsFullFormattedLength() {
        // "(212) 555-01" has 12 characters against the 14 of the full formatted "(212) 555-0100",
        // so only the second counts as filled.
        assertFalse(phoneHelper.isNumberFullFilled("(212) 555-01"));
        assertTrue(phoneHelper.isNumberFullFilled("(212) 555-0100"));
        assertEquals("(212) 555-0100", phoneHelper.formatPhoneNumberOnType("2125550100"));
    }
}
