/*
 * Model wrapping a token that may be null, produced from AccessTokenResponseDto.
 */
package com.prinelin.data.authentication.local

data class AccessToken(
    val token: String?
)
