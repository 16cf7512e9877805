// Stand-in for the Unleash proxy SDK (io.getunleash:unleash-android-proxy-sdk), not served here:
// the context the frontend API evaluates the toggles for, sent as query parameters.
package io.getunleash

/**
 * Unlike the SDK's context, this stub has no userId, sessionId or remoteAddress.
 */
class UnleashContext(
    val appName: String?,
    val environment: String?,
    val properties: Map<String, String>,
) {
    /** The query parameters of the frontend API: appName, environment and properties[name]. */
    fun toQueryParams(): List<Pair<String, String>> =
        listOfNotNull(appName?.let { "appName" to it }, environment?.let { "environment" to it }) +
            properties.map { (name, value) -> "properties[$name]" to value }

    class Builder {
        private var appName: String? = null
        private var environment: String? = null
        private val properties = LinkedHashMap<String, String>()

        fun appName(name: String) = apply { appName = name }
        fun environment(name: String) = apply { environment = name }
        fun addProperty(name: String, value: String) = apply { properties[name] = value }

        fun build() = UnleashContext(appName, environment, LinkedHashMap(properties))
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
