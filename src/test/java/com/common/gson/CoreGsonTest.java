/*
 * Robolectric tests that pass JSON through a Gson built with the app's type adapters. They cover
 * call history entries, access points, phone numbers, dates, UUIDs, unified conversation items and
 * events, and texting push payloads. Each test parses a literal JSON string and asserts on the
 * model's getters. Some tests serialise the result back to check that the wire form round-trips.
 * The adapters that format phone numbers take the application context.
 */
package com.common.gson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.common.entities.APIAccessPoint;
import com.common.entities.APICall;
import com.common.entities.APIDisplayLegType;
import com.common.entities.JSONMessage;
import com.common.entities.PhoneNumber;
import com.common.message.MediaData;
import com.common.unified_conversations.ArchiveConversationEvent;
import com.common.unified_conversations.UndefinedConversationEvent;
import com.common.unified_conversations.UnifiedConversationEvent;
import com.common.unified_conversations.UnifiedConversationsData;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.prinelin.dialer.service.gson.PubNubMessageDataAdapter;
import com.prinelin.dialer.service.gson.PubNubUnifiedConversationsAdapter;
import com.prinelin.dialer.service.model.pubnub.PubNubMessageData;
import com.prinelin.dialer.service.model.pubnub.PubNubUnifiedConversationsData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * JSON through the app's own adapters, registered as the app's Gson (RootModule.provideGson)
 * registers them.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreGsonTest {

    private static final String ID = "0b5e4f0e-8d1c-4c57-9e0a-1f2b3c4d5e6f";

    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * serializeNulls writes null fields instead of dropping them, and disableHtmlEscaping leaves
     * characters such as = and < unescaped; both shape what toJson produces here.
     */
    private final Gson gson = new GsonBuilder()
            .serializeNulls()
            .registerTypeAdapter(UUID.class, new UUIDTypeAdapter())
            .registerTypeAdapter(MediaData.MediaType.class, new MediaTypeAdapter())
            .registerTypeAdapter(PhoneNumber.class, new PhoneNumberTypeAdapter(context))
            .registerTypeAdapter(APICall.class, new APICallAdapter(context))
            .registerTypeAdapter(Date.class, new DateTypeAdapter())
            .registerTypeAdapter(UnifiedConversationEvent.class, new ConversationEventAdapter())
            .registerTypeAdapter(UnifiedConversationsData.class, new UnifiedConversationsDataTypeAdapter())
            .registerTypeAdapter(PubNubMessageData.class, new PubNubMessageDataAdapter())
            .registerTypeAdapter(PubNubUnifiedConversationsData.class, new PubNubUnifiedConversationsAdapter())
            .disableHtmlEscaping()
            .create();

    @Test
    public void callHistoryEntryReadsDatesIdsAndPrettyNumbers() {
        APICall call = gson.fromJson("{\"Id\":\"" + ID + "\",\"CallerId\":\"5550101234\","
                + "\"CalledNumber\":\"+442079460000\",\"Date\":\"2024-05-01T10:15:30Z\","
                + "\"DisplayLegType\":\"Fax Received\",\"DurationInSeconds\":42}", APICall.class);

        assertEquals(UUID.fromString(ID), call.getId());
        // The UTC timestamp in the JSON, given in milliseconds since the epoch.
        assertEquals(1714558530000L, call.getDate().getTime());
        // The spaced label "Fax Received" maps to the FaxReceived constant.
        assertEquals(APIDisplayLegType.FaxReceived, call.getType());
        // A ten-digit caller id is printed in US style, while the +44 number keeps international
        // grouping.
        assertEquals("(555) 010-1234", call.getCallerNumberPretty());
        assertEquals("+44 20 7946 0000", call.getCalledNumberPretty());

        // A caller id of Restricted has no pretty form and gives null; a three-digit called number
        // is printed unchanged.
        APICall restricted = gson.fromJson("{\"CallerId\":\"Restricted\",\"CalledNumber\":\"101\"}", APICall.class);
        assertNull(restricted.getCallerNumberPretty());
        assertEquals("101", restricted.getCalledNumberPretty());
    }

    @Test
    public void accessPointNumberTravelsAsOneString() {
        APIAccessPoint accessPoint = gson.fromJson("{\"Number\":\"(555) 010-1234\",\"Id\":\"" + ID + "\","
                + "\"ExtensionId\":\"" + ID + "\",\"VpsId\":\"" + ID + "\",\"AccessPointType\":1,"
                + "\"SMSFeatureEnabled\":true,\"MMSNumberEnabled\":false,\"UserHasTextingAccess\":true}", APIAccessPoint.class);

        // The number is stored in E.164 form with the US calling code added, and its pretty form
        // reproduces the input. Serialising writes that E.164 string as a plain string, not an
        // object, so reading the written JSON back yields an equal access point.
        assertEquals("+15550101234", accessPoint.getNumber().PhoneNumber);
        assertEquals("(555) 010-1234", accessPoint.getNumber().getPrettyString());
        JsonObject written = JsonParser.parseString(gson.toJson(accessPoint)).getAsJsonObject();
        assertEquals("+15550101234", written.get("Number").getAsString());
        assertEquals(ID, written.get("Id").getAsString());
        assertEquals(accessPoint, gson.fromJson(written, APIAccessPoint.class));
    }

    @Test
    public void phoneNumbersKeepExtensionsAndFormatByCountry() {
        // Spaces inside a short number are dropped; it is treated as an extension and printed as
        // bare digits.
        PhoneNumber extension = PhoneNumber.FromString("1 0 1", Locale.US);
        assertTrue(extension.isExtension());
        assertEquals("101", extension.getPrettyString());

        PhoneNumber london = PhoneNumber.FromString("+44 20 7946 0000", Locale.US);
        assertFalse(london.isExtension());
        assertEquals("+442079460000", london.PhoneNumber);
        assertEquals("+44 20 7946 0000", london.getPrettyString());
        // The same number prints in national form under the UK locale and in international form
        // under the US locale.
        assertEquals("020 7946 0000", PhoneNumber.FromString("+44 20 7946 0000", Locale.UK).getPrettyString());
        assertTrue(PhoneNumber.FromString("2025550143", Locale.US).isValid());
        assertEquals("+15550101234", PhoneNumber.GetValidDigitsString("+1 (555) 010-1234"));
        // A null input yields an empty number string instead of throwing.
        assertEquals("", PhoneNumber.FromString(null, Locale.US).PhoneNumber);
    }

    @Test
    public void datesAndIdsHaveOneWireForm() {
        // The +02:00 offset is subtracted, giving the same instant as the Z timestamp above plus
        // 500 ms for the half second.
        Date offset = gson.fromJson("\"2024-05-01T12:15:30.5+02:00\"", Date.class);
        assertEquals(1714558530500L, offset.getTime());
        // A timestamp with no zone is read as UTC, and a bare number is taken as epoch
        // milliseconds.
        assertEquals(1714558530000L, gson.fromJson("\"2024-05-01T10:15:30\"", Date.class).getTime());
        assertEquals(1714558530000L, gson.fromJson("1714558530000", Date.class).getTime());
        // Output is written in UTC with three fraction digits and a Z suffix.
        assertEquals("\"2024-05-01T10:15:30.500Z\"", gson.toJson(offset));
        try {
            // A slash-separated date is rejected with JsonParseException.
            gson.fromJson("\"05/01/2024\"", Date.class);
            fail("not ISO 8601");
        } catch (JsonParseException expected) {
            // the format is part of the contract
        }

        // An empty string reads as a null UUID, while other text that is not a UUID throws.
        assertNull(gson.fromJson("\"\"", UUID.class));
        assertEquals("\"" + ID + "\"", gson.toJson(UUID.fromString(ID)));
        try {
            gson.fromJson("\"not-a-uuid\"", UUID.class);
            fail("not a UUID");
        } catch (JsonParseException expected) {
            // a malformed id is an error, not a random id
        }
    }

    @Test
    public void unifiedConversationItemAcceptsEveryShapeTheServersSend() {
        // The keys are lowercase and the shapes vary. senderName arrives as an array and is joined
        // with a space. groupNumbers is split on commas, dropping empty parts but keeping
        // surrounding spaces. media arrives as a JSON string and is parsed, and its image type
        // makes the item MMS with an IMAGE attachment.
        UnifiedConversationsData item = gson.fromJson("{\"uuid\":\"u1\",\"vpsID\":\"v1\","
                + "\"senderName\":[\"Ann\",\"Lee\"],\"groupNumbers\":\"+15550101111,, +15550102222\","
                + "\"timeStamp\":\"2024-05-01T10:15:30Z\",\"media\":\"[{\\\"type\\\":\\\"image/png\\\",\\\"url\\\":\\\"https://m/1\\\"}]\"}",
                UnifiedConversationsData.class);

        assertEquals("u1", item.getUuid());
        assertEquals("v1", item.getVpsId());
        assertEquals("Ann Lee", item.getSenderName());
        assertEquals(Arrays.asList("+15550101111", " +15550102222"), item.getGroupNumbers());
        assertTrue(item.isGroupMessage());
        assertEquals("MMS", item.getItemType());
        assertEquals(MediaData.MediaType.IMAGE, item.getAttachmentType());
        assertEquals(1714558530000L, item.getDateTime().getTime());

        // The alternate keys id and vpsId fill the same fields as uuid and vpsID. A Call with
        // legType Missed counts as a missed call. With this sender name, isAutoReply is true. A
        // null groupNumbers gives an empty list, not null.
        UnifiedConversationsData call = gson.fromJson("{\"id\":\"u2\",\"vpsId\":\"v2\",\"senderName\":\"Instant Response\","
                + "\"itemType\":\"Call\",\"legType\":\"Missed\",\"groupNumbers\":null}", UnifiedConversationsData.class);
        assertEquals("u2", call.getUuid());
        assertTrue(call.isMissedCall());
        assertTrue(call.isAutoReply());
        assertTrue(call.getGroupNumbers().isEmpty());
    }

    @Test
    public void conversationEventsAreReadFromTheAlert() {
        // The event type is read from data.notification.alert.type. ArchiveConversation builds an
        // event from the alert's VpsId and legacyId. Any other type becomes an
        // UndefinedConversationEvent holding that type, and an empty object gives one holding
        // null; these checks rely on the events' equals.
        UnifiedConversationEvent archive = gson.fromJson("{\"data\":{\"notification\":{\"alert\":{\"type\":\"ArchiveConversation\","
                + "\"data\":{\"VpsId\":\"v1\",\"legacyId\":\"l1\"}}}}}", UnifiedConversationEvent.class);
        assertEquals(new ArchiveConversationEvent("v1", "l1"), archive);
        assertEquals(new UndefinedConversationEvent("Renamed"),
                gson.fromJson("{\"data\":{\"notification\":{\"alert\":{\"type\":\"Renamed\"}}}}", UnifiedConversationEvent.class));
        assertEquals(new UndefinedConversationEvent(null), gson.fromJson("{}", UnifiedConversationEvent.class));
    }

    @Test
    public void textingPushesCarryTheMessageAndItsChanges() {
        // A payload nested under pn_fcm.android.data is read as the message itself, and its media
        // string is parsed so the mp4 entry becomes VIDEO.
        PubNubMessageData created = gson.fromJson("{\"pn_fcm\":{\"android\":{\"data\":{\"id\":\"m1\",\"vpsNumber\":\"+15550100001\","
                + "\"otherNumber\":\"+15550107777\",\"body\":\"hi\",\"type\":\"sms_message\","
                + "\"media\":\"[{\\\"type\\\":\\\"video/mp4\\\",\\\"url\\\":\\\"https://m/2\\\"}]\"}}}}", PubNubMessageData.class);
        assertEquals("sms_message", created.getType());
        assertEquals("m1", created.getData().uuid);
        assertEquals(MediaData.MediaType.VIDEO, created.getData().getMediaData().get(0).getType());

        // A change alert expands into one message per entry of ids, each marked deleted from the
        // shared changes, while getData keeps the change flags too.
        PubNubMessageData changed = gson.fromJson("{\"data\":{\"notification\":{\"alert\":{\"type\":\"sms_message_change\","
                + "\"data\":{\"id\":\"m2\",\"ids\":[\"a\",\"b\"],\"changes\":{\"deleted\":true}}}}}}", PubNubMessageData.class);
        assertEquals("a", changed.getMessages().get(0).getUUID());
        assertEquals(2, changed.getMessages().size());
        assertTrue(changed.getMessages().get(1).getDeletedConversation());
        assertTrue(changed.getData().deleted);

        // The unified-conversations adapter reads the same kind of change alert into its own item
        // type, also one per id.
        PubNubUnifiedConversationsData unified = gson.fromJson("{\"data\":{\"notification\":{\"alert\":{\"type\":\"sms_message_change\","
                + "\"data\":{\"id\":\"m3\",\"ids\":[\"c\"],\"changes\":{\"deleted\":true}}}}}}", PubNubUnifiedConversationsData.class);
        assertEquals("c", unified.getMessages().get(0).getUuid());
        assertTrue(unified.getMessages().get(0).isDeleted());

        // No adapter for JSONMessage is registered on this builder; its type and data fields are
        // filled from the matching keys.
        JSONMessage push = gson.fromJson("{\"type\":\"sms_notification\",\"data\":{\"id\":\"m4\",\"body\":\"yo\"}}", JSONMessage.class);
        assertEquals("sms_notification", push.type);
        assertEquals("yo", push.data.body);
    }
}
