package com.sysator.common.services.deviceid

import io.reactivex.functions.Function

internal class RetryDelayMapper : Function<Int, Long> {

    /** Delay step in milliseconds per attempt. */
    private val delayMillis = 1000L

    override fun apply(attempt: Int): Long {
        // Attempt 3 gives 3000 ms, counted from subscription, not from the previous check.
        return attempt * delayMillis
    }
}
