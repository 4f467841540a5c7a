/*
 * Runs when a ticket's turn arrives: it subscribes to the queued source on the line thread and
 * watches for its completion through NotificationMapper, so the ticket is completed when the
 * source finishes.
 */
package com.sysator.ticketqueue;

import io.reactivex.functions.Function;
import io.reactivex.Flowable;

import org.reactivestreams.Publisher;

final class TurnMapper implements Function {


    final WaitForTurnMapper waitForTurnMapper;
    final Ticket ticket;

    @Override
    public final Publisher<?> apply(Object it) {
        Flowable flowable;
        flowable = waitForTurnMapper.flowable;

        // The thread is null until the executor has created it, so the first source is always
        // moved onto the line scheduler.
        if (TicketLine.getThread(waitForTurnMapper.ticketLine) != Thread.currentThread()) {
            flowable = flowable.subscribeOn(TicketLine.getScheduler(waitForTurnMapper.ticketLine));
        }

        // materialize turns completion into an item that concatMap can act on; dematerialize
        // restores the ordinary signals afterwards.
        Flowable dematerialized = flowable.materialize().concatMap(
                new NotificationMapper(io.reactivex.schedulers.Schedulers.computation(), this)).dematerialize();


        return dematerialized;
    }

    TurnMapper(WaitForTurnMapper mapper, Ticket ticket) {
        waitForTurnMapper = mapper;
        this.ticket = ticket;
    }
}
