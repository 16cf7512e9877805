/*
 * Decides whether the unified customer view is shown by combining two feature flags with the
 * user's own setting, both as a one-off check and as a reactive stream. The stream form joins
 * three de-duplicated sources with combineLatest and applies the same precedence as the
 * synchronous check. It emits nothing until each of the three sources has emitted at least once,
 * then re-evaluates whenever any one of them changes.
 */
package com.prinelin.dialer.util.featuremanagement

import com.prinelin.dialer.service.UserDataHelper
import com.prinelin.dialer.service.featureflag.FeatureFlag
import com.prinelin.dialer.util.featuremanagement.Feature.UNIFIED_CUSTOMER_VIEW_FLAG
import com.prinelin.dialer.util.featuremanagement.Feature.UNIFIED_VIEW_NET_NEW_CUSTOMERS
import javax.inject.Inject
import rx.Observable

class UnifiedViewFlag @Inject constructor(
    private val userDataHelper: UserDataHelper,
    private val featureFlag: FeatureFlag,
) {
    /**
     * Unified view is always on when the net-new-customers flag is enabled.
     * Otherwise it requires the unified customer view flag and follows the user's setting.
     */
    fun isUnifiedViewEnabled() = when {
        isUnifiedViewEnabledByDefault() -> true
        isUnifiedViewEnabledByFeature() -> isUnifiedViewEnabledByUser()
        else -> false
    }

    fun observeIsUnifiedViewEnabled() = Observable.combineLatest(
        observeIsUnifiedViewEnabledByUser(),
        observeIsUnifiedViewEnabledByUnleash(),
        observeIsUnifiedViewEnabledByDefault(),
    ) { isUserEnable, isUnleashEnabled, isDefaultEnabled ->
        when {
            isDefaultEnabled -> true
            // With the net-new flag off and the Unleash flag on, the user's setting decides, e.g.
            // (user false, unleash true, default false) gives false.
            isUnleashEnabled -> isUserEnable
            else -> false
        }
    }


    /**
     * Comparing with != false means an unset (null) setting counts as enabled, so users who never
     * touched the setting get the view.
     */
    fun isUnifiedViewEnabledByUser() = userDataHelper.isUVSettingEnabled.get() != false

    fun isUnifiedViewEnabledByFeature() =
        featureFlag.feature(UNIFIED_CUSTOMER_VIEW_FLAG)

    fun isUnifiedViewEnabledByDefault() =
        featureFlag.feature(UNIFIED_VIEW_NET_NEW_CUSTOMERS)

    fun observeIsUnifiedViewEnabledByUser(): Observable<Boolean> {
        // distinctUntilChanged drops repeated values, so combineLatest recomputes only when this
        // source actually changes.
        return userDataHelper.isUVSettingEnabled.asObservable().distinctUntilChanged()
    }

    fun observeIsUnifiedViewEnabledByUnleash(): Observable<Boolean> {
        return featureFlag.featureChanges(UNIFIED_CUSTOMER_VIEW_FLAG).distinctUntilChanged()
    }

    fun observeIsUnifiedViewEnabledByDefault(): Observable<Boolean> {
        return featureFlag.featureChanges(UNIFIED_VIEW_NET_NEW_CUSTOMERS)
            .distinctUntilChanged()
    }

}
