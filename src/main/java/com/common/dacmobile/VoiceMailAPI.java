/*
 * Builds request bodies for the greeting endpoints under one vps/extension path template. Each
 * wrapper first runs checkIds and returns null, after logging, if either id is missing.
 * uploadGreeting reads the whole audio file into memory and Base64-encodes it, then sends it with
 * the name, type and format. Enum ordinals are the values sent to the server, so reordering
 * AudioFormat or GreetingType changes what is sent.
 */
package com.common.dacmobile;

import android.util.Base64;

import com.common.entities.APISuccessObject;
import com.common.entities.CustomGreeting;
import com.common.util.Logging;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public class VoiceMailAPI {
    public final static String TAG = "VoiceMailAPI";

    public final IVoiceMailGreetingAPI voiceMailGreetingAPI;

    @Inject
    public VoiceMailAPI(IVoiceMailGreetingAPI voiceMailGreetingAPI) {
        this.voiceMailGreetingAPI = voiceMailGreetingAPI;
    }

    public Call uploadGreeting(UUID vpsID, UUID extensionID, String name, File record, IVoiceMailGreetingAPI.AudioFormat format) {
        if (!checkIds(vpsID, extensionID)) return null;
        HashMap<String, String> map = new HashMap<>();
        // The file is encoded synchronously on the calling thread before the Call is built.
        map.put("greetingData", encodeToBase64(record));
        map.put("greetingName", name);
        map.put("greetingType", "0");
        // Ordinal as text: MP3 sends "0", FLV "1", WAV "2". A null format throws
        // NullPointerException.
        map.put("audioFormat", Integer.toString(format.ordinal()));
        return voiceMailGreetingAPI.uploadAndSetGreeting(vpsID, extensionID, map);
    }

    public Call deleteGreeting(UUID vpsID, UUID extensionID, String greetingID) {
        if (!checkIds(vpsID, extensionID)) return null;
        // The greeting id string is parsed here, so a malformed value throws before any request is
        // built; the body is the bare UUID as serialized by the converter.
        return voiceMailGreetingAPI.deleteGreeting(vpsID, extensionID, UUID.fromString(greetingID));
    }

    public Call setDefaultGreeting(UUID vpsID, UUID extensionID) {
        if (!checkIds(vpsID, extensionID)) return null;
        HashMap<String, String> map = new HashMap<>();
        // DEFAULT is the first constant, so this sends "0".
        map.put("greetingType", Integer.toString(IVoiceMailGreetingAPI.GreetingType.DEFAULT.ordinal()));
        return voiceMailGreetingAPI.setDefaultGreeting(vpsID, extensionID, map);
    }

    public Call loadCustomGreetingList(UUID vpsID, UUID extensionID) {
        if (!checkIds(vpsID, extensionID)) return null;
        HashMap<String, String> map = new HashMap<>();
        // The body is an empty map.
        return voiceMailGreetingAPI.loadListOfGreeting(vpsID, extensionID, map);
    }

    public Call playGreeting(UUID vpsID, UUID extensionID, String greetingId) {
        if (!checkIds(vpsID, extensionID)) return null;
        HashMap<String, String> map = new HashMap<>();
        map.put("greetingId", greetingId);

        return voiceMailGreetingAPI.playGreeting(vpsID, extensionID, map);
    }

    /**
     * Returns an empty string for a null or unopenable file. Otherwise it reads in 8192-byte
     * chunks into memory and encodes with Base64.DEFAULT, which wraps lines at 76 characters.
     */
    public final String encodeToBase64(File record) {
        if (record == null) return "";
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(record);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (inputStream == null) return "";
        // Starts empty, so an IOException during reading encodes zero bytes rather than a partial
        // file.
        byte[] buffer = new byte[0];
        byte[] bytes = new byte[8192];
        int bytesRead;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            while ((bytesRead = inputStream.read(bytes)) != -1) {
                output.write(bytes, 0, bytesRead);
            }
            buffer = output.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                output.close();
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return Base64.encodeToString(buffer, Base64.DEFAULT);
    }

    /**
     * Checks vpsID first, then extensionID, and logs a distinct message for each.
     */
    public final boolean checkIds(UUID vpsID, UUID extensionID) {
        if (vpsID == null) {
            Logging.logError(TAG + ": Can't upload file when no vpsID!");
            return false;
        }
        if (extensionID == null) {
            Logging.logError(TAG + ": Can't upload file when extension id is empty!");
            return false;
        }
        return true;
    }

    public interface IVoiceMailGreetingAPI {
        @POST("/vps/{vpsid}/extensions/{extensionid}/greetings/uploadandsetgreeting")
        Call<CustomGreeting> uploadAndSetGreeting(@Path("vpsid") UUID vpsID, @Path("extensionid") UUID extensionID,
                                                  @Body Map<String, String> record);

        @POST("/vps/{vpsid}/extensions/{extensionid}/greetings/deletegreeting")
        Call<Boolean> deleteGreeting(@Path("vpsid") UUID vpsID, @Path("extensionid") UUID extensionID,
                                     @Body UUID greetingID);

        @POST("/vps/{vpsid}/extensions/{extensionid}/greetings/setdefaultgreeting")
        Call<APISuccessObject> setDefaultGreeting(@Path("vpsid") UUID vpsID, @Path("extensionid") UUID extensionID,
                                                  @Body Map<String, String> body);

        @POST("/vps/{vpsid}/extensions/{extensionid}/greetings/listgreetings")
        Call<List<CustomGreeting>> loadListOfGreeting(@Path("vpsid") UUID vpsID, @Path("extensionid") UUID extensionID,
                                                      @Body Map<String, String> body);

        @POST("/vps/{vpsid}/extensions/{extensionid}/greetings/playgreeting")
        Call<ResponseBody> playGreeting(@Path("vpsid") UUID vpsID, @Path("extensionid") UUID extensionID,
                                        @Body Map<String, String> body);

        /**
         * Ordinal values are sent as audioFormat: MP3 is 0, FLV 1, WAV 2.
         */
        enum AudioFormat {
            MP3,
            FLV,
            WAV;
        }

        /**
         * DEFAULT's ordinal, 0, is the greetingType sent by setDefaultGreeting.
         */
        enum GreetingType {
            DEFAULT,
            CUSTOM;
        }
    }
}
