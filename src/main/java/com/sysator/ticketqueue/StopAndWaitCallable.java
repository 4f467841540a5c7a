/*
 * Backs TicketLine.deferWaitForTurn: on each subscription it cancels every queued and running
 * ticket of the line, then queues the flowable as a new ticket with no cancel trigger.
 */
package com.sysator.ticketqueue;

import io.reactivex.Flowable;

import java.util.concurrent.Callable;

import org.reactivestreams.Publisher;

final class StopAndWaitCallable implements Callable< Publisher<?>> {


    final TicketLine ticketLine;
    final Flowable flowable;
    final io.reactivex.Completable cancelTrigger;

    @Override
    public final Publisher<?> call() {
        // stop leaves currentTicket set, so the new ticket still waits until the running one's
        // chain ends and completes it.
        this.ticketLine.stop();
        return (Publisher<?>) this.ticketLine.waitForTurnWithCancel(this.flowable, this.cancelTrigger);
    }

    StopAndWaitCallable(TicketLine ticketLine, Flowable flowable) {
        this.ticketLine = ticketLine;
        this.flowable = flowable;
        this.cancelTrigger = null;
    }
}
