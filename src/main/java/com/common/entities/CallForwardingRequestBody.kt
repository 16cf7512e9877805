/*
 * Request body carrying a list of extensions for call forwarding.
 */
package com.common.entities

data class CallForwardingRequestBody(val multipleExtensions: List<String>)
