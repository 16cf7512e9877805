/*
 * Resend state for two-factor login: countdown time, or resend allowed.
 */
package com.prinelin.dialer.ui.screen.login

sealed class TwoFactorState {
    data class ResendNotification(val minutes: Long, val seconds: Int) : TwoFactorState()
    data object ResendCode : TwoFactorState()
}
