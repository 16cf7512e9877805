/*
 * Holds a Retrofit interface for texting status, enabling texting and the SMS charge, and returns
 * each as an unexecuted Call that the caller must execute or enqueue.
 */
package com.common.dacmobile

import com.common.entities.EnableTextingContent
import com.common.entities.TextingStatuses
import com.common.util.RetrofitBodyHelper
import javax.inject.Inject
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

class TextingAPI @Inject constructor(
    private val textingAPI: ITextingAPI
) {
    interface ITextingAPI {
        /**
         * The leading slash makes these paths resolve from the host root, ignoring any path in the
         * base URL.
         */
        @GET("/texting/GetNumbersWithTextingStatus")
        fun textingStatuses(
        ): Call<TextingStatuses>

        @POST("/texting/EnableTextingForNumbers")
        fun enableTextingForNumbers(
            @Body parameters: RequestBody
        ): Call<Void>

        @GET("/Texting/GetSmsFeatureChargeByVpsId")
        fun smsFeatureCharge(
        ): Call<Int>
    }

    fun getTextingStatuses() = textingAPI.textingStatuses()

    /**
     * content becomes a JSON request body through RetrofitBodyHelper.createJSONBody.
     */
    fun enableTextingForNumbers(content: EnableTextingContent?) =
        textingAPI.enableTextingForNumbers(
            RetrofitBodyHelper.createJSONBody(content)
        )

    fun smsFeatureCharge() = textingAPI.smsFeatureCharge()
}
