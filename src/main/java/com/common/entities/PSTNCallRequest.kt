/*
 * Has the same four-string shape as the edge request, but names its third field
 * overrideAccessPoint.
 */
package com.common.entities

data class PSTNCallRequest(
    val ani: String,
    val dnis: String,
    val overrideAccessPoint: String,
    val extensionID: String
)
