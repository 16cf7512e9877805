/*
 * Immutable Gson model of one phone number's SMS state; the constructor or Gson fills the fields
 * from the keys PhoneNumber, IsSmsEnabled and IsSmsActivated.
 */
package com.common.entities;

import com.google.gson.annotations.SerializedName;

public class TextingStatus {

	@SerializedName("PhoneNumber")
	private final String phoneNumber;
	
	@SerializedName("IsSmsEnabled")
	private final boolean enabled; 
	
	@SerializedName("IsSmsActivated")
	private final boolean activated;
	
	public TextingStatus(final String phoneNumber, final boolean enabled, final boolean activated) {
		this.phoneNumber = phoneNumber;
		this.enabled = enabled;
        this.activated = activated;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public boolean isEnabled() {
		return enabled;
	}
	
	public boolean isActivated() {
		return activated;
	}
}
