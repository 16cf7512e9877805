/*
 * Robolectric tests of AppSettings, WebUtility, APIAccessToken and SharedData, using the
 * application context's shared preferences. Each test writes settings through the public calls and
 * reads them back. Some tests also read the raw "GH" preferences file to check the stored form.
 * WebUtility keeps a static last-load time for its environment cache, which the @Before step
 * zeroes so each test starts from an uncached read.
 */
package com.common.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import androidx.test.core.app.ApplicationProvider;

import com.common.dacmobile.SharedData;
import com.common.dacmobile.WebConnectionDestinationType;
import com.common.dacmobile.WebUtility;
import com.common.entities.APIAccessToken;
import com.common.entities.APIPushItem;
import com.common.entities.CallInterceptType;
import com.common.util.PSWHelper;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Locale;
import java.util.UUID;

/**
 * The settings rules the sign-in, start and sync jobs rest on: tokens, environment and the
 * selected extension, access point and user.
 */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void freshEnvironmentCache() {
        // Without this reset, a load time left by an earlier test could still fall inside the
        // cache window, and the first getEnvironmentCached call would return that test's
        // environment.
        WebUtility._lastEnvironmentLoad = 0;
    }

    /**
     * Builds a token in the shape APIAccessToken decodes: Base64 with no line wraps, of a JSON
     * object whose Id field is itself a JSON string holding UserId, VpsId, Expire (epoch seconds,
     * as a string) and Creation. The extra Other field lets the test check that rewriting the
     * expiry leaves unrelated fields alone.
     */
    private static String token(long expireEpochSeconds) {
        String id = "{\"UserId\":\"user-1\",\"VpsId\":\"vps-1\",\"Expire\":\"" + expireEpochSeconds + "\",\"Creation\":1}";
        JsonObject outer = new JsonObject();
        outer.addProperty("Id", id);
        outer.addProperty("Other", "kept");
        return Base64.encodeToString(outer.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    @Test
    public void tokenExpiringWithinFourDaysIsRefreshedAndLogoutDropsIt() {
        // Epoch seconds, the unit Expire is written in.
        long now = System.currentTimeMillis() / 1000;
        APIAccessToken fresh = new APIAccessToken(token(now + 100 * 3600));
        assertTrue(fresh.isValid());
        assertFalse(fresh.isExpireSoon());
        // The window is four days, or 96 hours. A 100-hour expiry lies outside it, 95 hours lies
        // inside it, and a token expired a minute ago also counts as expiring.
        assertTrue(new APIAccessToken(token(now + 95 * 3600)).isExpireSoon());
        assertTrue(new APIAccessToken(token(now - 60)).isExpireSoon());

        // an undecodable token is not valid, and counts as expiring
        APIAccessToken garbage = new APIAccessToken("%%not base64%%");
        assertFalse(garbage.isValid());
        assertTrue(garbage.isExpireSoon());
        assertFalse(new APIAccessToken().isValid());

        // the hidden "expire token" code rewrites only Expire and keeps the other fields
        String before = fresh.getAccessToken();
        // Moves Expire to one minute ahead, which is inside the window, so the encoded string
        // changes and isExpireSoon turns true.
        fresh.getNewTokenForExpiryTime(now + 60);
        assertNotEquals(before, fresh.getAccessToken());
        assertTrue(fresh.isExpireSoon());
        String decoded = new String(Base64.decode(fresh.getAccessToken(), Base64.DEFAULT), StandardCharsets.UTF_8);
        assertTrue(decoded.contains("\"Other\":\"kept\""));
        assertTrue(decoded.contains("user-1"));

        // Once the token is stored in the singleton, accessToken returns its encoded string;
        // logout must clear it back to null.
        SharedData.singleton().authTokens = fresh;
        assertEquals(fresh.getAccessToken(), SharedData.singleton().accessToken());
        SharedData.logout(context);
        assertNull(SharedData.singleton().accessToken());
    }

    @Test
    public void savedPasswordIsNotStoredAsTypedAndLogoutRemovesIt() {
        PSWHelper.init(context);
        assertTrue(AppSettings.saveLoginPsw(context, "s3cret!"));
        // Reads the raw value under "profile_info" in the "GH" file to show it differs from the
        // typed text, while loadLoginPsw still returns the original.
        String stored = context.getSharedPreferences("GH", Context.MODE_PRIVATE).getString("profile_info", null);
        assertNotEquals("s3cret!", stored);
        assertEquals("s3cret!", AppSettings.loadLoginPsw(context));

        AppSettings.clearAllDetails(context);
        // After clearAllDetails the load gives an empty string, not null.
        assertEquals("", AppSettings.loadLoginPsw(context));
    }

    @Test
    public void environmentPicksTheHostsAndIsReadAtMostOncePerSecond() {
        // With nothing stored, the environment reads as Production.
        assertEquals(WebConnectionDestinationType.Production, WebUtility.getEnvironmentCached(context));
        assertEquals("https://mobile-api.us.phonecorp.example/", WebUtility.getBaseAPIURL(context));

        // QA is stored as the int 1. The next cached read still returns Production because the
        // read at the top of this test is less than a second old.
        assertTrue(WebUtility.setEnvironment(context, WebConnectionDestinationType.QA));
        assertEquals(1, AppSettings.loadEnvironment(context));
        // still cached from the read above
        assertEquals(WebConnectionDestinationType.Production, WebUtility.getEnvironmentCached(context));
        // Zeroing the load time forces a fresh read of the stored setting, so both URLs now come
        // from QA.
        WebUtility._lastEnvironmentLoad = 0;
        assertEquals("https://qa-mobile-api.phonecorp.example/", WebUtility.getBaseAPIURL(context));
        assertEquals("https://mnsq.phonecorp-edge.example/external/", WebUtility.getEdgeAPIURL(context));
    }

    @Test
    public void countrySettingDecidesLocaleAndCallingCode() {
        // With no countryID stored, the app counts as a US system.
        assertTrue(AppSettings.isUSSystem(context));
        assertEquals(Locale.US, AppSettings.getCountryLocale(context));
        // countryID 1 selects the UK locale and calling code 44; the value 7 has no mapping, so
        // the country string falls back to US.
        AppSettings.setInt(context, "countryID", 1);
        assertEquals(Locale.UK, AppSettings.getCountryLocale(context));
        assertEquals(44, AppSettings.getCountryLocaleInt(context));
        // unknown values fall back to the US
        AppSettings.setInt(context, "countryID", 7);
        assertEquals("US", AppSettings.getCountryLocaleString(context));
    }

    @Test
    public void selectedExtensionAndAccessPointSurviveOnlyAsValidIds() {
        UUID extension = UUID.randomUUID();
        AppSettings.saveExtensionID(context, extension);
        AppSettings.saveAccessPointID(context, UUID.randomUUID());
        assertEquals(extension, AppSettings.loadExtensionID(context));

        // An access-point id that does not parse as a UUID loads as null instead of throwing.
        AppSettings.setString(context, "userDefaultAccessPointID", "not-a-uuid");
        assertNull(AppSettings.loadAccessPointID(context));
        // Saving a null extension id also loads back as null. With nothing else set, the intercept
        // option defaults to Disabled.
        AppSettings.saveExtensionID(context, null);
        assertNull(AppSettings.loadExtensionID(context));
        assertEquals(CallInterceptType.Disabled, AppSettings.loadInterceptOption(context));
    }

    @Test
    public void anotherUserSigningInDropsThePushSettings() {
        APIPushItem item = new APIPushItem();
        item.extensionID = UUID.randomUUID();
        item.missed = true;
        AppSettings.setLastLoggedInUsername(context, "ann@example.com");
        AppSettings.savePushSettings(context, Collections.singletonList(item));

        // Setting the same user name again keeps the saved push settings.
        AppSettings.setLastLoggedInUsername(context, "ann@example.com");
        assertEquals(item.extensionID, ((APIPushItem) AppSettings.loadPushSettings(context).get(0)).extensionID);

        // A different user name empties the push settings and is itself stored as the last user.
        AppSettings.setLastLoggedInUsername(context, "bob@example.com");
        assertTrue(AppSettings.loadPushSettings(context).isEmpty());
        assertEquals("bob@example.com", AppSettings.loadLastLoggedInUsername(context));
    }

    @Test
    public void currentTextingNumberIsStoredAsDigitsAndReadAsE164() {
        // Spaces, brackets, dashes and the plus sign are stripped before storing, leaving the 11
        // digits 15550102000. getCurrentSMSNumber puts the plus back for E.164 form.
        AppSettings.saveCurrentSMSNumber(context, "+1 (555) 010-2000");
        assertEquals("15550102000", context.getSharedPreferences("GH", Context.MODE_PRIVATE).getString("SmsNumber", null));
        assertEquals("+15550102000", AppSettings.getCurrentSMSNumber(context));
    }
}
