// Stand-in for the Unleash proxy SDK (io.getunleash:unleash-android-proxy-sdk), not served here:
// one toggle as the frontend API answers it for a context (JSON fields name, enabled, impressionData, variant).
package io.getunleash.data

data class Toggle(
    val name: String,
    val enabled: Boolean = false,
    val impressionData: Boolean = false,
    val variant: Variant? = null,
)
