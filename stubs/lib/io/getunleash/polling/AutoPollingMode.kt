// Stand-in for the Unleash proxy SDK (io.getunleash:unleash-android-proxy-sdk), not served here:
// how a client refreshes its toggles: a poll at start and then every pollRateInMs milliseconds.
package io.getunleash.polling

interface PollingMode

class AutoPollingMode(
    val pollRateInMs: Long,
    val togglesUpdatedListener: TogglesUpdatedListener? = null,
    val erroredListener: TogglesErroredListener? = null,
    val togglesCheckedListener: TogglesCheckedListener? = null,
    val readyListener: ReadyListener? = null,
) : PollingMode
