// Stand-in for the Unleash proxy SDK (io.getunleash:unleash-android-proxy-sdk), not served here:
// the store that keeps the last fetched toggles, so a client answers from them before its first poll.
package io.getunleash.cache

import io.getunleash.data.Toggle

interface ToggleCache {
    fun read(key: String): Map<String, Toggle>

    fun write(key: String, value: Map<String, Toggle>)
}
