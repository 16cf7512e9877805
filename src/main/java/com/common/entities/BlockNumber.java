/*
 * Describes one blocked number. Gson accepts the id under Id, id or BlockedNumberID, and the
 * number under PhoneNumber or phoneNumber.
 */
package com.common.entities;

import com.google.gson.annotations.SerializedName;

/**
 * One blocked number of the account, from GET /vps/{vpsid}/blockednumbers.
 */
public class BlockNumber {

    @SerializedName(value = "Id", alternate = {"id", "BlockedNumberID"})
    public String id;

    @SerializedName(value = "PhoneNumber", alternate = "phoneNumber")
    public String phoneNumber;

    public BlockNumber(String id, String phoneNumber) {
        this.id = id;
        this.phoneNumber = phoneNumber;
    }
}
