/*
 * Immutable UI state holding six otp slots, the focused slot index, and loading and error flags.
 */
package com.prinelin.dialer.ui.view.login.state

data class Verify2FAState(
    val showError: Boolean = false,
    val isLoading: Boolean = false,
    val otp: List<String> = List(6) { "" },
    val focusedIndex: Int = 0
)
