package com.prinelin.domain.tracking

import com.prinelin.data.analytics.Analytics
import javax.inject.Inject

class TrackEventDataCase @Inject constructor() {

    /**
     * The map is passed through unchanged.
     */
    operator fun invoke(event: EventType, data: Map<String, Any?>) =
        Analytics.logEvent(event, data)
}
