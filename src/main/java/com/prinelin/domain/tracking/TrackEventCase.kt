/*
 * Forwards an event type to Analytics.logEvent and returns its result.
 */
package com.prinelin.domain.tracking

import com.prinelin.data.analytics.Analytics
import javax.inject.Inject

class TrackEventCase @Inject constructor() {
    operator fun invoke(event: EventType) = Analytics.logEvent(event)
}
