/*
 * Model holding the three authorization response values, all nullable, with no serialization
 * annotations.
 */
package com.prinelin.data.authentication.local

data class Authorization(
    val maskedEmail: String?,
    val requestId: String?,
    val requestInterval: Int?
)
