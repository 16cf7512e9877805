/*
 * Maps an AuthorizationResponseDto to an Authorization by copying the masked email, request ID and
 * interval in order, passing nulls through unchanged.
 */
package com.prinelin.data.authentication.mapper

import com.prinelin.data.authentication.dto.AuthorizationResponseDto
import com.prinelin.data.authentication.local.Authorization

fun AuthorizationResponseDto.toAuthorization(): Authorization {
    return Authorization(maskedEmail, requestId, requestInterval)
}
