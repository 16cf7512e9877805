package com.prinelin.data.analytics

/**
 * One analytics back end that Analytics sends events and user data to.
 */
interface AnalyticsService {
    /**
     * False when the back end lacks setup, e.g. Mixpanel with a blank token.
     */
    fun isLogActive(): Boolean
    fun log(key: String, data: Map<String, Any?>)
    fun setUserId(id: String?)
    fun setUserProperty(name: String, value: Any?)
}
