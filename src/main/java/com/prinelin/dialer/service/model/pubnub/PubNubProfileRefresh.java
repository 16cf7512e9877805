/*
 * Carries the batch ID of a profile refresh message, bound to the JSON key RefreshBatchID.
 */
package com.prinelin.dialer.service.model.pubnub;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PubNubProfileRefresh extends PubNubMessageModel<Object> {
	@Expose
	@SerializedName("RefreshBatchID")
	private String refreshBatchID;

	public String getRefreshBatchID() {
		return refreshBatchID;
	}

	public void setRefreshBatchID(String refreshBatchID) {
		this.refreshBatchID = refreshBatchID;
	}

	/**
	 * This message has no entity to build, so convert always returns null.
	 */
	@Override
	public Object convert() {
		return null;
	}
}
