/*
 * Owns the Unleash client and mirrors its flag states into an Rx-backed preference map. initialize
 * builds the client with an auto-polling mode, the SharedPreferences toggle cache and a context of
 * device and user properties. After each poll, handleUpdate writes every Feature's enabled state
 * into the map, which callers read or observe. Until initialize has run, unleashClient is null, so
 * variant lookups return null or wait. Flag changes are logged, and changes to the unified
 * customer view flag are also sent as a tracking event.
 */
package com.prinelin.dialer.util.featuremanagement

import android.content.Context
import android.os.Build
import com.common.dacmobile.SharedData
import com.common.dacmobile.WebUtility
import com.f2prateek.rx.preferences.Preference
import com.google.gson.reflect.TypeToken
import com.prinelin.dialer.util.DateUtils
import com.prinelin.dialer.util.RxPreferences
import com.prinelin.dialer.util.featuremanagement.Feature.UNIFIED_CUSTOMER_VIEW_FLAG
import com.prinelin.dialer.util.getDeviceName
import com.prinelin.dialer.util.getDeviceReleaseVersion
import com.prinelin.domain.tracking.EventType
import com.prinelin.domain.tracking.TrackEventDataCase
import io.getunleash.UnleashClient
import io.getunleash.UnleashConfig
import io.getunleash.UnleashContext
import io.getunleash.data.Variant
import io.getunleash.polling.AutoPollingMode
import io.getunleash.polling.ReadyListener
import io.getunleash.polling.TogglesCheckedListener
import io.getunleash.polling.TogglesErroredListener
import io.getunleash.polling.TogglesUpdatedListener
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Observable
import timber.log.Timber

class UnleashManager @Inject constructor(
    private val context: Context,
    private val sharePrefToggleCache: SharePrefToggleCache,
    private val trackEventData: TrackEventDataCase,
    rxPreferences: RxPreferences,
) {
    /**
     * Null until initialize runs; every use goes through a safe call or a null check.
     */
    private var unleashClient: UnleashClient? = null
    private val _featureToggles: Preference<Map<String, Boolean>> =
        rxPreferences.getMap(
            FEATURE_TOGGLES_KEY,
            object : TypeToken<Map<String, Boolean>>() {}.type
        )

    /**
     * Only handleReady sets this, so initialize called again before the ready callback builds a
     * new client.
     */
    private var isReady: Boolean = false

    /**
     * Emits the stored map again each time handleUpdate writes one.
     */
    val observeFeatureToggles: Observable<Map<String, Boolean>> =
        _featureToggles.asObservable()

    /** The toggles stored now (each update of the flags stores them anew). */
    val featureToggles: Map<String, Boolean>? get() = _featureToggles.get()

    @Throws(IOException::class)
    fun initialize() {
        if (isReady) return
        // Both the updated and the checked listener call handleUpdate, so the stored map is
        // rewritten after every poll, not only when the client reports a change.
        val pollingMode: AutoPollingMode = AutoPollingMode(
            30000,
            TogglesUpdatedListener { handleUpdate() },
            TogglesErroredListener { exception -> handleError(exception) },
            TogglesCheckedListener { handleUpdate() },
            ReadyListener { handleReady() },
        )

        val unleashConfig = UnleashConfig.newBuilder()
            .appName("Grasshopper")
            .enableMetrics()
            .clientKey("YOUR_UNLEASH_CLIENT_KEY")
            .proxyUrl("https://flags.example/feature-flags/v1/api/frontend")
            .pollingMode(pollingMode)
            .build()

        // User properties appear only if user details are already loaded; updateContext resends a
        // fresh context later.
        val unleashContext = getContext()
        unleashClient = UnleashClient
            .newBuilder()
            .unleashConfig(unleashConfig)
            .cache(sharePrefToggleCache)
            .unleashContext(unleashContext)
            .build()
    }

    fun updateContext() {
        unleashClient?.updateContext(getContext())
    }


    fun getContext(): UnleashContext = UnleashContext.newBuilder()
        .appName("Grasshopper")
        .addProperty("deviceBrand", Build.BRAND)
        .addProperty("osName", "Android")
        .addProperty("deviceModel", getDeviceName())
        .addProperty("appVersion", "6.1.2")
        .addProperty("appBuildNumber", "1997")
        .addProperty("osVersion", getDeviceReleaseVersion())
        .addProperty("isDevBuild", "false")
        .addProperty("deviceId", SharedData.singleton().getAndroidID(context))
        .environment(WebUtility.getEnvironment(context).name)
        .apply {
            // User properties are only added once user details are available
            SharedData.singleton().userDetails?.let {
                val userEmail = it.Email ?: "No Email"
                // An email containing either domain in any letter case marks an internal user; the
                // "No Email" fallback is never internal.
                val isInternalUser = userEmail.contains("company.example", ignoreCase = true) ||
                        userEmail.contains("corp.example", ignoreCase = true)
                addProperty(
                    "userName",
                    it.UserName ?: "No Name"
                )
                    .addProperty("email", userEmail)
                    .addProperty("isInternalUser", isInternalUser.toString())
                    .addProperty("vpsId", it.VpsId.toString())
                    .addProperty("customerId", it.ExternalCustomerId.toString())
                    .addProperty("isFreeTrial", it.getFreeTrialExpiry().isNullOrBlank().not().toString())
                    .addProperty("isAdmin", it.isAdmin.toString())
                    .addProperty(
                        "signupDate",
                        DateUtils.dateStringToTimeInterval(it.getActivationDate()).toString()
                    )
            }
        }
        .build()

    fun handleReady() {
        isReady = true
    }

    fun handleUpdate() {
        unleashClient?.let {
            // On the first update the snapshot is empty, so every previous status is null and
            // differs from true or false. Every flag is then logged, and the unified view flag is
            // tracked.
            val currentToggles = _featureToggles.get().orEmpty()
            // The map is rebuilt from Feature.values(), so any stored key not in Feature is
            // dropped.
            _featureToggles.set(Feature.values().associate { feature ->
                val newStatus = it.isEnabled(feature.key)
                val previousStatus = currentToggles[feature.key]
                if (previousStatus != newStatus) {
                    Timber.i("Unleash - ${feature.key} updated from $previousStatus to $newStatus.")
                    updateMixpanelStatusForFlags(feature.key, newStatus)
                }
                feature.key to newStatus
            })
        }
    }

    fun handleError(exception: Exception) {
        Timber.e(exception, "Error during fetching unleash flags")
    }

    fun updateMixpanelStatusForFlags(key: String, newStatus: Boolean) {
        // Only the unified customer view flag produces a tracking event; other changes are only
        // logged.
        if (key == UNIFIED_CUSTOMER_VIEW_FLAG.key) {
            trackEventData.invoke(
                EventType.UNIFIED_VIEW_UNLEASH_STATUS,
                mapOf("status" to newStatus.toString())
            )
        }
    }

    fun getFeatureVariantValueObservable(
        feature: Feature,
        variantName: String
    ): Observable<String?> = Observable.defer {
        // defer makes the null check run at each subscription, not when the Observable is built.
        if (unleashClient != null) {
            Observable.just(getVariantValue(feature, variantName))
        } else {
            // Checks every 100 ms. It emits once, then completes, after the client exists and the
            // flag is enabled; while the flag stays disabled it never emits.
            Observable.interval(100, TimeUnit.MILLISECONDS)
                .filter { unleashClient != null }
                .filter { unleashClient?.isEnabled(feature.key) == true }
                .take(1)
                .map { getVariantValue(feature, variantName) }
        }
    }

    fun getVariantValue(feature: Feature, variantName: String): String? {
        return if (unleashClient?.isEnabled(feature.key) == true) {
            val variant: Variant? = unleashClient?.getVariant(feature.key)
            // A payload is returned only for an enabled variant whose name equals variantName and
            // that carries a payload; every other case gives null.
            if (variant != null && variant.enabled && variant.name == variantName && variant.payload != null) {
                variant.payload?.valueAsString
            } else {
                null
            }
        } else {
            null
        }
    }


    companion object {
        private const val FEATURE_TOGGLES_KEY = "FEATURE_TOGGLES_KEY"
    }
}
