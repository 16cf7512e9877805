/*
 * Binds FeatureFlag to a FeatureFlagImpl backed by UnleashManager. There is one instance per
 * Singleton-scoped component.
 */
package com.prinelin.dialer.di.modules

import com.prinelin.dialer.service.featureflag.FeatureFlag
import com.prinelin.dialer.service.featureflag.FeatureFlagImpl
import com.prinelin.dialer.util.featuremanagement.UnleashManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class FeatureFlagModule {

    @Singleton
    @Provides
    fun provideFeatureFlag(
        unleashManager: UnleashManager,
    ): FeatureFlag {
        return FeatureFlagImpl(unleashManager)
    }
}
