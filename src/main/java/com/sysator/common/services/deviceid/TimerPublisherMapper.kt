/*
 * Turns each millisecond delay into a one-shot timer that emits 0L once after that delay.
 */
package com.sysator.common.services.deviceid

import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

internal object TimerPublisherMapper : Function<Long, Publisher<Long>> {

    override fun apply(delay: Long): Publisher<Long> {
        return Flowable.timer(delay, TimeUnit.MILLISECONDS)
    }
}
