// Stand-in for the Unleash proxy SDK (io.getunleash:unleash-android-proxy-sdk), not served here:
// the callbacks a polling client calls after each poll.
package io.getunleash.polling

/** Called when a poll brought toggles that differ from the ones held before. */
fun interface TogglesUpdatedListener {
    fun onTogglesUpdated()
}

/** Called when a poll failed (network error or an unexpected answer). */
fun interface TogglesErroredListener {
    fun onError(error: Exception)
}

/** Called after every successful poll, changed or not. */
fun interface TogglesCheckedListener {
    fun onTogglesChecked()
}

/** Called once, after the first successful poll. */
fun interface ReadyListener {
    fun onReady()
}
