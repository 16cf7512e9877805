/*
 * Gson model of a reply that holds a Numbers list of TextingStatus entries and a Success flag;
 * success is a boxed Boolean, so it can be null and must be checked before unboxing.
 */
package com.common.entities;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TextingStatuses {

	@SerializedName("Numbers")
	private final ArrayList<TextingStatus> phoneNumbers;

	@SerializedName("Success")
	private final Boolean success;

	public TextingStatuses(ArrayList<TextingStatus> phoneNumbers, Boolean success) {
		this.phoneNumbers = phoneNumbers;
		this.success = success;
	}

	public ArrayList<TextingStatus> getPhoneNumbers() {
		return phoneNumbers;
	}

	public Boolean isSuccess() {
		return success;
	}
}
