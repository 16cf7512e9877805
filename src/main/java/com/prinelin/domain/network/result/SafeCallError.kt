/*
 * Optional string fields attached to a bad-request network error.
 */
package com.prinelin.domain.network.result

data class SafeCallError (
    val error: String?,
    val cancelledAccountOptionsLink: String?,
    val cancelledAccountToken: String?,
    val cancelledAccountOptions: String?
)
