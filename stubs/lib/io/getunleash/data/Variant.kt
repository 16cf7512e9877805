// Stand-in for the Unleash proxy SDK (io.getunleash:unleash-android-proxy-sdk), not served here:
// the variant of a toggle (JSON fields name, enabled, payload {type, value}).
package io.getunleash.data

data class Variant(
    val name: String,
    val enabled: Boolean = false,
    val payload: Payload? = null,
)

data class Payload(
    val type: String,
    val value: String?,
) {
    val valueAsString: String?
        get() = value
}
