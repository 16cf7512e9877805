/*
 * Gathers nine strings into one request body: cell number, features, push token and type, device
 * ID, platform, versions and device info.
 */
package com.common.entities

data class PubNubMAPIRequestBody(
    val cellNumber: String,
    val features: String,
    val pushToken: String,
    val pushType: String,
    val uniqueDeviceID: String,
    val platformType: String,
    val appVersion: String,
    val osVersion: String,
    val deviceInfo: String)
