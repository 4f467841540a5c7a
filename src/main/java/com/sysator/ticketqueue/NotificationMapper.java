/*
 * Used by TurnMapper's concatMap over the materialized source: items and errors pass through
 * untouched, while the completion notification moves to the given scheduler and first completes
 * the ticket.
 */
package com.sysator.ticketqueue;

import io.reactivex.functions.Function;
import io.reactivex.Flowable;
import io.reactivex.Notification;
import io.reactivex.Scheduler;

import org.reactivestreams.Publisher;

public final class NotificationMapper implements Function {

    final Scheduler scheduler;
    final TurnMapper turnMapper;


    @Override
    public final Publisher<? extends Notification> apply(Object o) {
        Notification it = (Notification) o;

        // Only notifications for which it.isOnComplete() holds get CompletionLogConsumer attached,
        // which completes the ticket. All others pass through unchanged.
        if (it.isOnComplete()) {
            // Completing the ticket before onComplete is re-emitted ends the cancel processor
            // merged upstream in WaitForTurnMapper; switchMap can finish only after that merge has
            // finished too.
            return Flowable.just(it).observeOn(scheduler).doOnNext(new CompletionLogConsumer(this));
        } else {
            return Flowable.just(it);
        }
    }

    public NotificationMapper(Scheduler scheduler, TurnMapper turnMapper) {
        this.scheduler = scheduler;
        this.turnMapper = turnMapper;
    }
}
