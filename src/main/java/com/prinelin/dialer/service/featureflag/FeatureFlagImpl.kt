/*
 * Answers flag questions from UnleashManager's toggles, looked up by Feature.key.
 */
package com.prinelin.dialer.service.featureflag

import com.prinelin.dialer.util.featuremanagement.Feature
import com.prinelin.dialer.util.featuremanagement.UnleashManager

import rx.Observable

class FeatureFlagImpl(
  @JvmField val unleashManager: UnleashManager
): FeatureFlag {
  /**
   * A null map or a missing key reads as false, so unknown features stay off.
   */
  override fun feature(feature: Feature): Boolean =
    unleashManager.featureToggles?.get(feature.key) ?: false

  /**
   * Maps each map emission to this key's value.
   */
  override fun featureChanges(feature: Feature): Observable<Boolean> =
    unleashManager.observeFeatureToggles.map { it[feature.key] ?: false }
}
