/*
 * Holds recent ThrottleRequest entries keyed by timestamp, prunes expired ones before each check,
 * and reports whether any remaining entry matches the given argument count.
 */
package com.prinelin.dialer.repository

class ThrottleControl {

    private val throttlesMap = HashMap<String, ThrottleRequest>()

    fun addThrottle(throttle: ThrottleRequest) {
        // Two requests with the same millisecond time overwrite one another.
        throttlesMap[throttle.time.toString()] = throttle
    }

    fun isThresholdExceeded(methodArguments: Int): Boolean {
        cleanExpiredThrottles()

        return if (throttlesMap.isNotEmpty()) {
            throttlesMap.entries.any { it.value.isThresholdExceeded(methodArguments) }
        } else {
            false
        }
    }

    fun cleanExpiredThrottles() {
        throttlesMap.entries.removeIf { System.currentTimeMillis() - it.value.time > MAX_THROTTLE_THRESHOLD_TIME_LIMIT }
    }

}
