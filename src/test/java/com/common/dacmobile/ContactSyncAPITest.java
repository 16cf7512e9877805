/*
 * Runs the V3 contact calls of ContactSyncAPI end to end against a BackendServer that is started
 * once for the class and stopped after it. Each test builds a fresh Retrofit with an OkHttpClient
 * and a Gson converter at the contacts base URL. Where needed it signs in for an OAuth auth
 * string. Calls run synchronously through execute, so status and body can be asserted directly.
 */
package com.common.dacmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import stubserver.BackendServer;

/**
 * Contact sync through the app's ContactSyncAPI, on a Retrofit built as ApiModule builds "contactSyncRetrofit",
 * over HTTPS to the Production host name, which the test JVM's hosts file and trust store lead to the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactSyncAPITest {
    // WebUtility.getContactSyncBaseURL for Production (WebUtility is not in the compile set yet)
    private static final String CONTACT_SYNC_BASE_URL = "https://unified-inbox.us.phonecorp.example/contacts/";
    /**
     * The Unix epoch in ISO 8601, so a fetch from this time asks for every contact.
     */
    private static final String FROM_BEGINNING = "1970-01-01T00:00:00Z";

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Retrofit requires the base URL to end in a slash and resolves endpoint paths against it;
     * without the slash the /contacts/ segment would be lost.
     */
    private static ContactSyncAPI api() {
        OkHttpClient client = new OkHttpClient();
        Retrofit retrofit = new Retrofit.Builder()
                .callFactory(client::newCall)
                .baseUrl(CONTACT_SYNC_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return new ContactSyncAPI(retrofit);
    }

    /**
     * Collects each contact's givenName in response order. It expects a top-level JSON array and
     * fails if a contact has no givenName.
     */
    private static List<String> givenNames(String json) {
        List<String> names = new ArrayList<>();
        for (JsonElement contact : JsonParser.parseString(json).getAsJsonArray()) {
            names.add(contact.getAsJsonObject().get("givenName").getAsString());
        }
        return names;
    }

    @SuppressWarnings("unchecked")
    @Test
    public void importedContactsAreFetchedBackAndRemovedOnesAreGone() throws Exception {
        // The token returned by the server's sign-in, prefixed with "OAuth ", forms the auth
        // string each call takes.
        String auth = "OAuth " + server.signIn("admin@company.example", "Admin-pass-1");
        ContactSyncAPI api = api();
        // Before any sync, the account holds Jordan and Casey, in that order.
        assertEquals(List.of("Jordan", "Casey"),
                givenNames(((Response<ResponseBody>) api.getContactsFromTimeV3(auth, FROM_BEGINNING).execute()).body().string()));

        // One sync body adds Robin with a mobile number and marks Casey removed through isRemoved.
        String sync = "{\"contacts\":["
                + "{\"uuid\":\"0b7c4e2a-1d11-4c55-9a70-3f0e6c1a9d01\",\"givenName\":\"Robin\",\"familyName\":\"Park\","
                + "\"phoneNumbers\":[{\"value\":\"+15555550180\",\"label\":\"mobile\"}],\"isRemoved\":false,\"lastModified\":\"1765900000\"},"
                + "{\"uuid\":\"cccccccc-cccc-4ccc-8ccc-000000000002\",\"givenName\":\"Casey\",\"isRemoved\":true,\"lastModified\":\"1765900000\"}"
                + "],\"fromServerTime\":\"1765900000\"}";
        Response<ResponseBody> synced = (Response<ResponseBody>) api.syncContactsV3(auth,
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), sync)).execute();
        assertTrue(synced.isSuccessful());

        String fetched = ((Response<ResponseBody>) api.getContactsFromTimeV3(auth, FROM_BEGINNING).execute()).body().string();
        // Casey is gone and Robin follows Jordan, so index 1 of the array is Robin, whose first
        // phone number is checked.
        assertEquals(List.of("Jordan", "Robin"), givenNames(fetched));
        JsonArray phones = JsonParser.parseString(fetched).getAsJsonArray().get(1).getAsJsonObject().getAsJsonArray("phoneNumbers");
        assertEquals("+15555550180", phones.get(0).getAsJsonObject().get("value").getAsString());
    }

    @Test
    public void aTokenTheServerDidNotIssueIsRefused() throws Exception {
        // The literal token text null was never issued by sign-in, so the server answers 401
        // instead of returning contacts.
        Response<?> response = api().getContactsFromTimeV3("OAuth null", FROM_BEGINNING).execute();
        assertEquals(401, response.code());
    }
}
