/*
 * Request body whose single flag Gson serializes under the JSON key IsExit.
 */
package com.common.entities

import com.google.gson.annotations.SerializedName

data class SetOnboardingProgressBody(
        @SerializedName("IsExit") private val isExit: Boolean
)
