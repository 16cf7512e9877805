/*
 * Sends analytics events through a Segment singleton with an AppsFlyer integration, switched on
 * only by a feature flag and a write-key resource. initTracking must run first: it stores the
 * context and sets isTrackingOn, which identifyTrackedUser and trackEvent check before doing
 * anything. It also fetches the advertising ID on a background thread. All state lives in the
 * companion object and is shared by every caller.
 */
package com.prinelin.dialer.util

import android.app.Application
import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.prinelin.dialer.R
import com.prinelin.dialer.di.AppComponent
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import com.segment.analytics.android.integrations.appsflyer.AppsflyerIntegration
import io.techery.presenta.mortar.DaggerService
import java.io.IOException
import kotlin.concurrent.thread
import timber.log.Timber

class TrackingUtil {
    enum class TrackingEvents(val eventPhrase: String) {
        OUTBOUND_TEXT("outbound text"),
        INCOMING_TEXT("incoming text"),
        OUTBOUND_CALL("outbound call"),
        INCOMING_CALL("incoming call"),
        ACCOUNT_SIGNUP_CLICK("account signup click")
    }

    companion object SegmentTracking {

        /**
         * Set only in initTracking; the other methods read it only after isTrackingOn is true,
         * which cannot happen before initTracking runs.
         */
        lateinit var context: Context
        var isTrackingOn: Boolean = false

        val eventValue = HashMap<String, Any>()
        val eventProperties = Properties()
        var advertisingId: String = ""

        fun initTracking(app: Application) {
            context = app.applicationContext
            val featureFlag = DaggerService.getDaggerComponent<AppComponent>(context).featureFlag()
            featureFlag.init(app)
            val trackingIsEnabled = featureFlag.isTrackingEnabled()

            val devWriteKey = context.getString(R.string.segment_write_key)

            // Both must hold: a flag that is on with an empty key leaves tracking off, and
            // Analytics is never built.
            isTrackingOn = trackingIsEnabled && !devWriteKey.isNullOrEmpty()

            if (isTrackingOn) {
                Analytics.setSingletonInstance(Analytics
                        .Builder(context, devWriteKey)
                        .use(AppsflyerIntegration.FACTORY).build())

                //go get advertisingId for segment
                thread {
                    // Reset before the lookup so any failure leaves it empty; this worker thread
                    // writes it, not the caller.
                    advertisingId = ""
                    try {
                        // getAdvertisingIdInfo blocks, hence the thread; a null id is stored as
                        // empty.
                        advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(context).id ?: ""
                        Timber.d("Ad ID $advertisingId")
                    } catch (e: IOException) {
                        Timber.d(e, "IO Exception fetching Advertising Id")
                    } catch (e: GooglePlayServicesNotAvailableException) {
                        Timber.d(e, "GooglePlaySvc Exception fetching Advertising Id")
                    } catch (e: java.lang.Exception) {
                        Timber.d(e, "Exception fetching Advertising Id")
                    }
                }
            }
        }

        /**
         * Does nothing while tracking is off; otherwise uses the singleton built in initTracking.
         */
        fun identifyTrackedUser(trackedUserId: String) {
            if (isTrackingOn) {
                Analytics.with(context).identify(trackedUserId)
            }
        }

        fun trackEvent(eventDesc: TrackingEvents) {
            if (isTrackingOn) {
                val analytics = Analytics.with(context)
                // Both shared maps are cleared first, so no values from an earlier call reach this
                // event.
                eventValue.clear()
                eventProperties.clear()
                eventProperties.putAll(eventValue)
                analytics.track(eventDesc.eventPhrase, eventProperties)
            }
        }
    }
}
