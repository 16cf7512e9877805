package com.prinelin.dialer.service.featureflag

import com.prinelin.dialer.util.featuremanagement.Feature

import rx.Observable

/**
 * Reads a feature toggle either once or as a stream.
 */
interface FeatureFlag {
  fun feature(feature: Feature): Boolean
  fun featureChanges(feature: Feature): Observable<Boolean>
}
