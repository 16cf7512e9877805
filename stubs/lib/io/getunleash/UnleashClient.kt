// Stand-in for the Unleash proxy SDK (io.getunleash:unleash-android-proxy-sdk), not served here:
// a client of the Unleash frontend API. It polls GET <proxyUrl>?appName=..&environment=..&properties[..]=..
// (header Authorization: <clientKey>, answer {"toggles": [...]}) on a background thread, keeps the
// toggles (and writes them to the cache), answers isEnabled/getVariant from them, calls the polling
// listeners, and with metrics on posts the yes/no counts to <proxyUrl>/client/metrics.
package io.getunleash

import com.google.gson.Gson
import io.getunleash.cache.ToggleCache
import io.getunleash.data.Toggle
import io.getunleash.data.Variant
import io.getunleash.polling.AutoPollingMode
import java.io.IOException
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class UnleashClient private constructor(
    private val config: UnleashConfig,
    @Volatile private var context: UnleashContext,
    private val cache: ToggleCache,
) {
    private val gson = Gson()
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .build()
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { task ->
        Thread(task, "unleash-poller").apply { isDaemon = true }
    }
    private val instanceId = UUID.randomUUID().toString()

    @Volatile
    private var toggles: Map<String, Toggle> = cache.read(CACHE_KEY)
    private var etag: String? = null
    private var ready = false

    private val counts = ConcurrentHashMap<String, ToggleCount>()
    private var bucketStart = Instant.now()

    init {
        val mode = config.pollingMode
        if (mode is AutoPollingMode) {
            executor.scheduleWithFixedDelay({ poll() }, 0, mode.pollRateInMs, TimeUnit.MILLISECONDS)
        } else {
            executor.execute { poll() }
        }
    }

    @JvmOverloads
    fun isEnabled(toggleName: String, defaultValue: Boolean = false): Boolean {
        val toggle = toggles[toggleName]
        val enabled = toggle?.enabled ?: defaultValue
        if (config.metricsEnabled) {
            counts.getOrPut(toggleName) { ToggleCount() }.let { if (enabled) it.yes.incrementAndGet() else it.no.incrementAndGet() }
        }
        return enabled
    }

    @JvmOverloads
    fun getVariant(toggleName: String, defaultValue: Variant = DISABLED_VARIANT): Variant {
        val variant = toggles[toggleName]?.variant ?: defaultValue
        if (config.metricsEnabled) {
            counts.getOrPut(toggleName) { ToggleCount() }.variants
                .getOrPut(variant.name) { AtomicInteger() }.incrementAndGet()
        }
        return variant
    }

    /** Sets the context and fetches the toggles for it now (the next polls use it too). */
    fun updateContext(unleashContext: UnleashContext) {
        context = unleashContext
        executor.execute {
            etag = null
            poll()
        }
    }

    fun close() {
        executor.shutdownNow()
    }

    private fun poll() {
        val mode = config.pollingMode as? AutoPollingMode
        try {
            val url = config.proxyUrl.toHttpUrl().newBuilder()
                .apply { context.toQueryParams().forEach { (name, value) -> addQueryParameter(name, value) } }
                .build()
            val request = Request.Builder().url(url)
                .header("Authorization", config.clientKey)
                .header("Accept", "application/json")
                .apply { config.appName?.let { header("UNLEASH-APPNAME", it) } }
                .apply { etag?.let { header("If-None-Match", it) } }
                .build()
            var changed = false
            httpClient.newCall(request).execute().use { response ->
                when {
                    response.code == 304 -> Unit
                    response.isSuccessful -> {
                        val body = gson.fromJson(response.body!!.charStream(), FrontendResponse::class.java)
                        val fetched = body?.toggles.orEmpty().associateBy { it.name }
                        etag = response.header("ETag")
                        changed = fetched != toggles
                        toggles = fetched
                        cache.write(CACHE_KEY, fetched)
                    }
                    else -> throw IOException("Unleash frontend API answered ${response.code} for $url")
                }
            }
            if (changed) mode?.togglesUpdatedListener?.onTogglesUpdated()
            mode?.togglesCheckedListener?.onTogglesChecked()
            if (!ready) {
                ready = true
                mode?.readyListener?.onReady()
            }
        } catch (e: Exception) {
            mode?.erroredListener?.onError(e)
        }
        if (config.metricsEnabled) sendMetrics()
    }

    private fun sendMetrics() {
        if (counts.isEmpty()) return
        val stop = Instant.now()
        val bucketToggles = counts.keys.toList().associateWith { name ->
            val count = counts.remove(name)!!
            mapOf(
                "yes" to count.yes.get(),
                "no" to count.no.get(),
                "variants" to count.variants.mapValues { it.value.get() },
            )
        }
        val metrics = mapOf(
            "appName" to config.appName,
            "instanceId" to instanceId,
            "environment" to context.environment,
            "bucket" to mapOf("start" to bucketStart.toString(), "stop" to stop.toString(), "toggles" to bucketToggles),
        )
        bucketStart = stop
        val url: HttpUrl = config.proxyUrl.toHttpUrl().newBuilder().addPathSegments("client/metrics").build()
        val request = Request.Builder().url(url)
            .header("Authorization", config.clientKey)
            .post(gson.toJson(metrics).toRequestBody("application/json".toMediaType()))
            .build()
        // Metrics are best effort: a failed post drops this bucket.
        runCatching { httpClient.newCall(request).execute().close() }
    }

    private class FrontendResponse(val toggles: List<Toggle>?)

    private class ToggleCount {
        val yes = AtomicInteger()
        val no = AtomicInteger()
        val variants = ConcurrentHashMap<String, AtomicInteger>()
    }

    class Builder {
        private var unleashConfig: UnleashConfig? = null
        private var unleashContext: UnleashContext? = null
        private var cache: ToggleCache? = null

        fun unleashConfig(config: UnleashConfig) = apply { unleashConfig = config }
        fun unleashContext(context: UnleashContext) = apply { unleashContext = context }
        fun cache(toggleCache: ToggleCache) = apply { cache = toggleCache }

        fun build(): UnleashClient = UnleashClient(
            requireNotNull(unleashConfig) { "unleashConfig is required" },
            unleashContext ?: UnleashContext.newBuilder().build(),
            cache ?: InMemoryToggleCache(),
        )
    }

    private class InMemoryToggleCache : ToggleCache {
        private val stored = ConcurrentHashMap<String, Map<String, Toggle>>()
        override fun read(key: String): Map<String, Toggle> = stored[key].orEmpty()
        override fun write(key: String, value: Map<String, Toggle>) {
            stored[key] = value
        }
    }

    companion object {
        private const val CACHE_KEY = "unleash-toggles"
        private val DISABLED_VARIANT = Variant("disabled", false)

        @JvmStatic
        fun newBuilder() = Builder()
    }
}
