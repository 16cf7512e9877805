/*
 * Collects analytics events and user identity in two shared state flows and forwards them to
 * analytics services from every AppCompatActivity created after init registers lifecycle
 * callbacks. logEvent, logAPIEvent and setUser only emit into the flows, so nothing reaches a
 * service until such an activity collects. Each activity builds its own list of active Firebase
 * and Mixpanel services and launches one collector that sends new log entries and one that pushes
 * user identity and properties. eventProperties, set from the last identified user, is merged into
 * every later event, and lastLogged keeps an entry from being sent twice.
 */
package com.prinelin.data.analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.UUID

object Analytics {
    /**
     * StateFlow skips values equal to the current one, so logging the same event with the same
     * data twice in a row sends it only once.
     */
    internal val log: MutableStateFlow<Log> = MutableStateFlow(Log.Empty)
    internal val user: MutableStateFlow<User> = MutableStateFlow(User.Unidentified)
    /**
     * Stays empty until setProperties receives a User.Data, so events logged before then carry
     * only their own data.
     */
    private var eventProperties: Map<String, Any?> = emptyMap()
    /**
     * Compared by reference, not equality, so an equal but newly emitted entry still counts as
     * new.
     */
    private var lastLogged: Log = Log.Empty

    /**
     * The return for Empty is a non-local return out of logWith, since forEach is inline. Each
     * service's failure is caught and logged, so one throwing service does not stop the rest.
     */
    fun logWith(services: List<AnalyticsService>, log: Log) {
        services.forEach {
            try {
                when (log) {
                    // The initial empty state carries nothing to send to any service
                    Log.Empty -> return
                    is Log.EventData -> it.log(
                        key = log.event.key,
                        data = log.data,
                    )
                }
                Timber.d("${it.javaClass.kotlin.simpleName}: $log")
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }

    /**
     * An Unidentified user clears the services' user id but leaves eventProperties as the previous
     * identified user set them.
     */
    fun setProperties(services: List<AnalyticsService>, user: User) {
        if (user is User.Data) {
            eventProperties = mapOf(
                "VPS ID" to user.vpsId,
                "Signup Date" to user.signUpDate,
                "Admin" to user.isAdmin,
                "Platform" to "Mobile",
                "Mobile Type" to "Mobile"
            )
        }
        services.forEach {
            try {
                when (user) {
                    is User.Data -> setUserData(it, user)
                    User.Unidentified -> it.setUserId(null)
                }
                Timber.d("setProperties : ${it.javaClass.kotlin.simpleName}")
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }

    /**
     * Returns the same service after setting every property on it.
     */
    fun setUserData(
        service: AnalyticsService,
        user: User.Data
    ) = service.apply {
        setUserId(user.id?.toString())
        setUserProperty("Customer ID", user.customerId)
        setUserProperty("Signup Date", user.signUpDate)
        setUserProperty("VPS ID", user.vpsId)
        setUserProperty("Default Extension ID", user.extensionId)
        // A null list is sent as the string "null", because Kotlin's toString is defined on
        // nullable receivers.
        setUserProperty("Extension Ids", user.extensionIds.toString())
        setUserProperty("Number of Extensions", user.extensionIds?.size ?: 0)
        setUserProperty("Plan Name", user.planName)
        setUserProperty("Plan Term", user.planTerm)
        setUserProperty("Admin", user.isAdmin)
        // True only when an end date is present and non-empty.
        setUserProperty("Free Trial", !user.freeTrialEndDate.isNullOrEmpty())
        setUserProperty("Onboarding Completed", user.isOnboardingComplete)
    }

    @JvmStatic
    fun init(app: Application, mixpanelToken: String) {
        app.registerActivityLifecycleCallbacks(LifecycleCallBacks(mixpanelToken))
    }

    @JvmStatic
    fun setUser(user: User.Data) {
        // tryEmit on a MutableStateFlow never fails; an equal Data value is not re-emitted.
        this@Analytics.user.tryEmit(user)
    }

    @JvmStatic
    fun logEvent(event: Event) {
        log.tryEmit(Log.EventData(event, eventProperties))
    }

    @Suppress("Unused")
    @JvmStatic
    fun logEvent(event: Event, vararg pairs: android.util.Pair<String, Any?>) =
        logEvent(event, pairs.associate { it.first to it.second })

    @JvmStatic
    fun logEvent(event: Event, data: Map<String, Any?>) {
        log.tryEmit(
            Log.EventData(
                event = event,
                data = eventProperties.toMutableMap() + data
            )
        )
    }

    @Suppress("Unused")
    @JvmStatic
    fun logAPIEvent(request: String, success: Boolean) {
        log.tryEmit(
            Log.EventData(
                event = object : Event {
                    override val key = "request_MAPI"
                },
                data = eventProperties.toMutableMap() + ("request" to request) + ("result" to success.toString())
            )
        )
    }

    class LifecycleCallBacks(private val mixpanelToken: String) : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Other activity types never collect, so events arrive only while an AppCompatActivity
            // lives.
            if (activity !is AppCompatActivity) return
            // Built per activity; services whose isLogActive returns false receive nothing.
            val targetServices = listOf(
                Firebase(activity),
                Mixpanel(activity, mixpanelToken),
            ).filter { it.isLogActive() }
            // Both collectors are tied to this activity's lifecycle and are cancelled when it is
            // destroyed. Each log update is sent once, by the first live activity that receives it.
            activity.lifecycle.coroutineScope.launch {
                // Each new collector first receives the current value, which is skipped if it was
                // already sent.
                log.collectLatest {
                    if (it !== lastLogged) {
                        lastLogged = it
                        logWith(targetServices, it)
                    }
                }
            }
            activity.lifecycle.coroutineScope.launch {
                // Each new activity receives the current user at once and reapplies it to its own
                // services, so identity is set again per activity; the initial Unidentified value
                // calls setUserId(null).
                user.collectLatest {
                    Timber.d("$it")
                    setProperties(targetServices, it)
                }
            }
        }

        override fun onActivityStarted(activity: Activity) = Unit

        override fun onActivityResumed(activity: Activity) = Unit

        override fun onActivityPaused(activity: Activity) = Unit

        override fun onActivityStopped(activity: Activity) = Unit

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

        override fun onActivityDestroyed(activity: Activity) = Unit
    }

    sealed class Log {
        object Empty : Log()
        data class EventData(val event: Event, val data: Map<String, Any?>) : Log()
    }

    sealed class User {
        data class Data(
            val id: UUID?,
            val customerId: UUID?,
            val vpsId: UUID?,
            val extensionId: UUID?,
            val extensionIds: List<UUID>?,
            val signUpDate: String?,
            val freeTrialEndDate: String?,
            val planName: String?,
            val planTerm: String?,
            val isAdmin: Boolean,
            val isOnboardingComplete: Boolean,
        ) : User()

        object Unidentified : User()
    }

    interface Event {
        val key: String
    }
}
