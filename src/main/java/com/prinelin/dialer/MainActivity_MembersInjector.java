/*
 * Sets MainActivity's featureFlag field to the given FeatureFlag without any null check.
 */
package com.prinelin.dialer;

import com.prinelin.dialer.service.featureflag.FeatureFlag;

public final class MainActivity_MembersInjector {
  public static void injectFeatureFlag(MainActivity instance, FeatureFlag featureFlag) {
    instance.featureFlag = featureFlag;
  }
}
