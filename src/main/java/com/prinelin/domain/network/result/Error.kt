/*
 * Root marker type that Outcome.Error requires of its payload.
 */
package com.prinelin.domain.network.result

sealed interface Error
