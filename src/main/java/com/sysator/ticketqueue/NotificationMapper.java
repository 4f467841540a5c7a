package com.sysator.ticketqueue;

import io.a.d.h;
import io.a.f_2;
import io.a.n;
import io.a.w;

import org.reactivestreams.Publisher;

public final class NotificationMapper implements h {

    final w scheduler;
    final TurnMapper turnMapper;


    @Override
    public final Publisher<? extends n> apply(Object o) {
        n it = (n) o;

        // Only notifications for which it.a() holds get CompletionLogConsumer attached, which
        // completes the ticket. All others pass through unchanged.
        if (it.a()) {
            return f_2.a(it).a(scheduler).b(new CompletionLogConsumer(this));
        } else {
            return f_2.a(it);
        }
    }

    public NotificationMapper(w scheduler, TurnMapper turnMapper) {
        this.scheduler = scheduler;
        this.turnMapper = turnMapper;
    }
}
