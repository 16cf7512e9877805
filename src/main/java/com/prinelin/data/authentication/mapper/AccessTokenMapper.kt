/*
 * Converts an AccessTokenResponseDto into an AccessToken, passing the token through unchanged,
 * including null.
 */
package com.prinelin.data.authentication.mapper

import com.prinelin.data.authentication.dto.AccessTokenResponseDto
import com.prinelin.data.authentication.local.AccessToken

fun AccessTokenResponseDto.toAccessToken(): AccessToken {
    return AccessToken(token)
}
