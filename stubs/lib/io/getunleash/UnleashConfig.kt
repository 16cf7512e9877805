// Stand-in for the Unleash proxy SDK (io.getunleash:unleash-android-proxy-sdk), not served here:
// where and how a client fetches its toggles (frontend API URL, client key, app name, polling, metrics).
package io.getunleash

import io.getunleash.polling.AutoPollingMode
import io.getunleash.polling.PollingMode

class UnleashConfig(
    val proxyUrl: String,
    val clientKey: String,
    val appName: String?,
    val pollingMode: PollingMode,
    val metricsEnabled: Boolean,
) {
    class Builder {
        private var proxyUrl: String? = null
        private var clientKey: String? = null
        private var appName: String? = null
        private var pollingMode: PollingMode = AutoPollingMode(60_000)
        private var metricsEnabled = false

        fun proxyUrl(url: String) = apply { proxyUrl = url }
        fun clientKey(key: String) = apply { clientKey = key }
        fun appName(name: String) = apply { appName = name }
        fun pollingMode(mode: PollingMode) = apply { pollingMode = mode }
        fun enableMetrics() = apply { metricsEnabled = true }

        fun build() = UnleashConfig(
            requireNotNull(proxyUrl) { "proxyUrl is required" },
            requireNotNull(clientKey) { "clientKey is required" },
            appName,
            pollingMode,
            metricsEnabled,
        )
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
