/*
 * Exposes blocked-number list, add and remove calls over an injected Retrofit interface. List and
 * add put the vpsID in the URL path and return null, after logging, when it is missing. Remove is
 * keyed only by the blocked number's own id.
 */
package com.common.dacmobile;

import android.content.Context;

import com.common.entities.BlockNumber;
import com.common.util.Logging;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public class BlockNumberAPI {
    public final static String TAG = "BlockNumberAPI";
    public final IBlockNumberAPI blockNumberAPI;

    @Inject
    public BlockNumberAPI(Context context, IBlockNumberAPI blockNumberAPI) {
        this.blockNumberAPI = blockNumberAPI;
    }

    public Call<ResponseBody> saveBlockNumber(UUID vpsID, String phoneNumber) {
        if (!checkIds(vpsID)) return null;
        return blockNumberAPI.saveBlockNumber(vpsID, phoneNumber);
    }

    /**
     * UUID.fromString throws IllegalArgumentException on a malformed id, and null throws too. No
     * vpsID check applies, because the remove endpoint identifies the record by its own id alone.
     */
    public Call<ResponseBody> deleteBlockNumber(String id) {
        return blockNumberAPI.deleteBlockNumber(UUID.fromString(id));
    }

    public Call<List<BlockNumber>> getBlockNumberList(UUID vpsID) {
        if (!checkIds(vpsID)) return null;
        return blockNumberAPI.getBlockNumberList(vpsID);
    }

    /**
     * Returns false, with an error log, only when vpsID is null.
     */
    public final boolean checkIds(UUID vpsID) {
        if (vpsID == null) {
            Logging.logError(TAG + ": Can't upload file when no vpsID!");
            return false;
        }
        return true;
    }

    /**
     * The list and add calls share one path template: GET reads the list and the form-encoded POST
     * adds phoneNumber to it.
     */
    public interface IBlockNumberAPI {
        @GET("/vps/{vpsid}/blockednumbers")
        Call<List<BlockNumber>> getBlockNumberList(@Path("vpsid") UUID vpsID);

        @FormUrlEncoded
        @POST("/vps/{vpsid}/blockednumbers")
        Call<ResponseBody> saveBlockNumber(@Path("vpsid") UUID vpsID,
                                           @Field("phoneNumber") String phoneNumber);

        @FormUrlEncoded
        @POST("/blockednumbers/remove")
        Call<ResponseBody> deleteBlockNumber(@Field("blockedNumberID") UUID blockedNumberID);
    }
}
