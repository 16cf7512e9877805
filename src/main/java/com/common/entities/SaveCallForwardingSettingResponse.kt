/*
 * Carries the save outcome flag together with the returned forwarding configuration.
 */
package com.common.entities

data class SaveCallForwardingSettingResponse(
        val extensionConfig: APICallForwarding,
        val result: Boolean
)
