/*
 * Holds either success data or a failure carrying an Error.
 */
package com.prinelin.domain.network.result

sealed interface Outcome<out D> {

    data class Success<D>(val data: D) : Outcome<D>
    data class Error<E : com.prinelin.domain.network.result.Error>(val error: E) : Outcome<Nothing>
}
