/*
 * Gson reads a success flag from either "Success" or "success".
 */
package com.common.entities

import com.google.gson.annotations.SerializedName

data class CellNumberError(@SerializedName(value = "Success",alternate =["success"]) val success: Boolean)
