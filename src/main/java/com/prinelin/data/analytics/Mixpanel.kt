package com.prinelin.data.analytics

import android.content.Context
import com.mixpanel.android.mpmetrics.MixpanelAPI

/**
 * Sends events and people properties to Mixpanel under the project token; without a token
 * nothing is sent.
 */
class Mixpanel(context: Context, private val token: String) : AnalyticsService {

    /**
     * Lazy, so no Mixpanel instance exists before the first tracking call; isLogActive never
     * creates one.
     */
    private val mixpanel: MixpanelAPI by lazy { MixpanelAPI.getInstance(context, token, false) }

    override fun isLogActive(): Boolean = token.isNotBlank()

    override fun log(key: String, data: Map<String, Any?>) {
        mixpanel.trackMap(key, data)
    }

    override fun setUserId(id: String?) {
        if (id == null) {
            // A null id is a sign-out: reset drops the identified user and starts a new anonymous
            // id.
            mixpanel.reset()
        } else {
            mixpanel.identify(id)
        }
    }

    override fun setUserProperty(name: String, value: Any?) {
        mixpanel.people.set(name, value)
    }
}
