package com.prinelin.domain.tracking

import com.prinelin.data.analytics.Analytics
import javax.inject.Inject

class TrackEventDataCase @Inject constructor() {

    /**
     * The map is passed through unchanged; its key and value types are not checked here.
     */
    operator fun invoke(event: EventType, data: Map<*, *>) =
        Analytics.logEvent(event, data)
}
