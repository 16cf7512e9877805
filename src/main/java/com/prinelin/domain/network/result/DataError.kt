/*
 * Classifies network failures as data errors, and the bad-request case can carry an optional
 * parsed error body.
 */
package com.prinelin.domain.network.result

sealed interface DataError : Error {

    sealed class Network : DataError {

        data object Unknown : Network()

        data object NoInternet : Network()

        data object HttpException : Network()

        data class HttpExceptionBadRequest(val data: SafeCallError? = null) : Network()
    }
}
