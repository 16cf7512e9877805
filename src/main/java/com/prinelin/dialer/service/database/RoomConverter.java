/*
 * Converts entity field values to and from the forms the database stores: UUIDs and string lists
 * to text, dates to epoch milliseconds, enums to ordinals, and media lists to delimiter-joined
 * JSON. All methods are static and keep no state, so DAO code calls them directly. Each write-side
 * converter turns null into a default value (a random UUID, 0, empty text or ordinal 0) rather
 * than null.
 */
package com.prinelin.dialer.service.database;

import android.text.TextUtils;

import com.common.entities.APIDisplayLegType;
import com.common.entities.APIMessageFolderType;
import com.common.entities.APIMessageStatusType;
import com.common.entities.APIMessageTypeType;
import com.common.message.MediaData;
import com.common.message.MessageData;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class RoomConverter {

    /**
     * Empty or null text yields a new random UUID rather than null; malformed non-empty text makes
     * UUID.fromString throw.
     */
    public static UUID fromStringToUUID(String value) {
        return TextUtils.isEmpty(value) ? UUID.randomUUID() : UUID.fromString(value);
    }

    public static String fromUUIDToString(UUID uuid) {
        return uuid == null ? UUID.randomUUID().toString() : uuid.toString();
    }

    public static Date fromStringToDate(long value) {
        return new Date(value);
    }

    /**
     * Null is stored as 0, which fromStringToDate reads back as the epoch instant.
     */
    public static long fromDateToString(Date date) {
        return date == null ? 0 : date.getTime();
    }

    /**
     * Empty text splits into an empty list; the list is fixed-size, as Arrays.asList returns.
     */
    public static List<String> fromStringToList(String value) {
        return Arrays.asList(TextUtils.split(value, DELIMITER));
    }

    public static String fromListToString(List<String> list) {
        return TextUtils.join(DELIMITER, list != null ? list : new ArrayList<>());
    }

    /**
     * Joins list items and JSON media entries; splitting must use the same value.
     */
    private static final String DELIMITER = ",,";

    public static List<MediaData> deserializeMediaDataList(String userAsString) {
        final Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();

        // The empty text written for a null list splits into no segments, so the round trip gives
        // an empty list rather than null.
        List<String> jsonList = Arrays.asList(TextUtils.split(userAsString, DELIMITER));

        List<MediaData> list = new ArrayList<>(jsonList.size());
        for (String json : jsonList) {
            MediaData m = gson.fromJson(json, MediaData.class);
            list.add(m);
        }

        return list;
    }

    public static String serializeMediaDataList(final List<MediaData> list) {
        if (list == null) {
            return "";
        }

        final Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();

        List<String> jsonList = new ArrayList<>(list.size());
        for (MediaData m : list) {
            // The instanceof test also drops null elements, so [a, null, b] is written as two JSON
            // objects.
            if (m instanceof MediaData) {
                String json = gson.toJson(m);
                jsonList.add(json);
            }
        }

        return TextUtils.join(DELIMITER, jsonList);
    }

    public static MessageData.State fromIntToState(int value) {
        // Enums are stored by ordinal, so reordering constants changes what stored numbers mean,
        // and a number past the last constant throws ArrayIndexOutOfBoundsException.
        return MessageData.State.values()[value];
    }

    public static int fromStateToInt(MessageData.State state) {
        return state == null ? 0 : state.ordinal();
    }

    public static APIMessageStatusType fromIntToAPIMessageStatusType(int value) {
        return APIMessageStatusType.values()[value];
    }

    public static int fromAPIMessageTypeTypeToInt(APIMessageTypeType messageTypeType) {
        return messageTypeType == null ? 0 : messageTypeType.ordinal();
    }

    public static APIMessageTypeType fromIntToAPIMessageTypeType(int value) {
        return APIMessageTypeType.values()[value];
    }

    public static int fromAPIMessageStatusTypeToInt(APIMessageStatusType messageStatusType) {
        return messageStatusType == null ? 0 : messageStatusType.ordinal();
    }

    public static APIMessageFolderType fromIntToAPIMessageFolderType(int value) {
        return APIMessageFolderType.values()[value];
    }

    public static int fromAPIMessageFolderTypeToInt(APIMessageFolderType messageFolderType) {
        return messageFolderType == null ? 0 : messageFolderType.ordinal();
    }

    public static APIDisplayLegType fromIntToAPIDisplayLegType(int value) {
        return APIDisplayLegType.values()[value];
    }

    public static int fromAPIDisplayLegTypeToInt(APIDisplayLegType displayLegType) {
        return displayLegType == null ? 0 : displayLegType.ordinal();
    }

}
