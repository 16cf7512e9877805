/*
 * Carries four strings (ani, dnis, accessPointNumber, extensionID) with value-based data class
 * equality.
 */
package com.common.entities

data class PSTNCallEdgeRequest(
    val ani: String,
    val dnis: String,
    val accessPointNumber: String,
    val extensionID: String
)
