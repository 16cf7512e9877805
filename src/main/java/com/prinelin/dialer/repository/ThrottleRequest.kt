/*
 * Records a call's time and argument count; a later call matches it only within
 * MAX_THROTTLE_THRESHOLD_TIME_LIMIT and with equal arguments.
 */
package com.prinelin.dialer.repository

data class ThrottleRequest(val time: Long, val methodArguments: Int) {

    fun isThresholdExceeded(callArguments: Int): Boolean {
        return (System.currentTimeMillis() - time < MAX_THROTTLE_THRESHOLD_TIME_LIMIT) && methodArguments == callArguments
    }

    companion object

}

const val MAX_THROTTLE_THRESHOLD_TIME_LIMIT = (30000 // milliseconds 30 seconds
        )
