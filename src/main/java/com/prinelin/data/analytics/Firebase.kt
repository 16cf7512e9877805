/*
 * Implements AuthenticationService on Firebase Analytics. log turns each event map into a Bundle,
 * choosing the put method from the value's runtime type. User ids and properties are passed
 * straight through.
 */
package com.prinelin.data.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends events and user properties to Firebase Analytics. Values go out as text, numbers stay
 * numbers.
 */
class Firebase(context: Context) : AnalyticsService {

    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /**
     * Always reports active, because this back end needs no configuration before it can send.
     */
    override fun isLogActive(): Boolean = true

    override fun log(key: String, data: Map<String, Any?>) {
        val params = Bundle()
        data.forEach { (name, value) ->
            when (value) {
                // A null value adds nothing, so that key is missing from the event rather than
                // sent empty. Int is widened to long so it is logged as an integer. Any other
                // Number, including Short, Byte and Float, goes out as a double. Booleans and
                // every other type go out as their toString text.
                null -> Unit
                is Int -> params.putLong(name, value.toLong())
                is Long -> params.putLong(name, value)
                is Number -> params.putDouble(name, value.toDouble())
                else -> params.putString(name, value.toString())
            }
        }
        firebaseAnalytics.logEvent(key, params)
    }

    override fun setUserId(id: String?) {
        firebaseAnalytics.setUserId(id)
    }

    override fun setUserProperty(name: String, value: Any?) {
        // A null value passes null, which Firebase treats as clearing the property.
        firebaseAnalytics.setUserProperty(name, value?.toString())
    }
}
