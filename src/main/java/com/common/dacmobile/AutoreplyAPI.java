/*
 * Wraps the injected auto-reply endpoint interface so callers get a ready Retrofit Call. The save
 * and get wrappers first check that a vpsID is present; when it is null they log an error and
 * return null instead of a Call, so callers must null-check the result before they enqueue or
 * execute it. The enable wrapper passes straight through with no check. The interface declares
 * more endpoints than the wrapper exposes; those are reached through the public autoreplyAPI
 * field.
 */
package com.common.dacmobile;

import com.common.entities.AutoreplyModel;
import com.common.entities.AutoreplyStatus;
import com.common.entities.InstantResponseMessageId;
import com.common.entities.InstantResponseMessages;
import com.common.util.Logging;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class AutoreplyAPI {
    public final static String TAG = "AutoreplyAPI";

    public final IAutoreplyAPI autoreplyAPI;

    @Inject
    public AutoreplyAPI(IAutoreplyAPI autoreplyAPI) {
        this.autoreplyAPI = autoreplyAPI;
    }

    /**
     * Sends a form-encoded POST whose fields are id, vpsID, ghNumber, text and isEnabled. Only
     * vpsID is checked; autoreplyID and the other arguments go through unchecked.
     */
    public Call saveAutoreply(UUID autoreplyID, UUID vpsID, String phoneNumber, String message, Boolean isEnable) {
        if (!checkIds(vpsID)) return null;
        return autoreplyAPI.saveAutoreply(autoreplyID, vpsID, phoneNumber, message, isEnable);
    }

    /**
     * Returns a raw Call, although the underlying method is typed as Call<List<AutoreplyModel>>,
     * so callers must cast the response body themselves.
     */
    public Call getAutoreply(UUID vpsID, String phoneNumber) {
        if (!checkIds(vpsID)) return null;
        return autoreplyAPI.getAutoreply(vpsID, phoneNumber);
    }

    /**
     * Takes no account identifiers, so it needs no checkIds guard.
     */
    public Call enableAutoReplyResponseCall() {
        return autoreplyAPI.enableInstantResponse();
    }

    public interface IAutoreplyAPI {
        @FormUrlEncoded
        @POST("/AutoReply/Save")
        Call<ResponseBody> saveAutoreply(@Field("id") UUID autoreplyID, @Field("vpsID") UUID vpsID,
                                         @Field("ghNumber") String phoneNumber, @Field("text") String message,
                                         @Field("isEnabled") Boolean isEnable);

        @GET("/AutoReply/List")
        Call<List<AutoreplyModel>> getAutoreply(@Query("vpsID") UUID vpsID,
                                                @Query("ghNumber") String phoneNumber);

        @POST("/AutoReply/EnableAutoreply")
        Call<Void> enableInstantResponse();

        @POST("/AutoReply/SendAutoReplyRequestEmail")
        Call<Void> sendRequestEmail();

        @GET("/AutoReply/GetDetailsForTextingActiveNumbersByVpsId")
        Call<InstantResponseMessages> getMessages();

        @GET("/AutoReply/GetAutoReplyRequestEmailStatus")
        Call<AutoreplyStatus> getAutoreplyEmailStatus();

        @POST("/AutoReply/SaveAutoReplyTextMessage")
        Call<InstantResponseMessageId> saveAutoreplyTextMessage(@Body RequestBody message);
    }

    /**
     * Rejects only null and logs once for it; any non-null UUID passes.
     */
    public final boolean checkIds(UUID vpsID) {
        if (vpsID == null) {
            Logging.logError(TAG + ": Can't upload file when no vpsID!");
            return false;
        }
        return true;
    }
}
