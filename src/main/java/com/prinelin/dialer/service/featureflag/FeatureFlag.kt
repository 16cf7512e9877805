package com.prinelin.dialer.service.featureflag

import android.app.Application
import com.prinelin.dialer.util.featuremanagement.Feature

import rx.Observable

/**
 * Reads a feature toggle either once or as a stream.
 */
interface FeatureFlag {
  fun feature(feature: Feature): Boolean
  fun featureChanges(feature: Feature): Observable<Boolean>

  /*
   * The older flag questions (asked by tracking and the push service), answered as the older
   * implementation (LDFeatureFlag) answered them: by their fallbacks, except where a toggle of
   * the flag service now carries the flag.
   */
  fun init(application: Application) {}

  fun isTrackingEnabled(): Boolean = false

  fun isInboundCallExperienceEnabled(): Boolean = feature(Feature.INBOUND_CALL_EXPERIENCE)

  fun isRatingEnabled(): Boolean = true

  fun isNetworkConnectedEnabled(): Boolean = true
}
