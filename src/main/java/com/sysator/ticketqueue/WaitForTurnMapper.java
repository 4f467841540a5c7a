/*
 * Builds the chain for one ticket: enqueue it on subscription, wait for its turn, then switch to
 * the source. Cancelling the ticket errors the chain, and however the chain ends, CancelAction
 * completes the ticket.
 */
package com.sysator.ticketqueue;

import kotlin.Unit;

import io.reactivex.functions.Function;
import io.reactivex.Flowable;

import org.reactivestreams.Publisher;

final class WaitForTurnMapper implements Function {


    final TicketLine ticketLine;
    final Flowable flowable;
    final io.reactivex.Completable cancelTrigger;


    @Override
    public final Publisher<?> apply(Object o) {
        Ticket ticket = (Ticket) o;

        io.reactivex.Completable enqueued = Flowable.defer(new TicketEnqueueCallable(ticket)).ignoreElements();

        // ignoreElements drops the turn value; toSingleDefault then emits one Unit once the turn
        // processor completes, or passes on its "Cancelled" error.
        Flowable turnFlowable = enqueued.toSingleDefault(Unit.INSTANCE)
                .toFlowable()
                .doOnError(new ErrorLogConsumer(this, ticket))
                .doOnNext(new GrantLogConsumer(this, ticket));

        io.reactivex.Completable cancelCompletable = ticket.cancelProcessor.ignoreElements();
        // The cancel side emits no items, so only turnFlowable drives switchMap; the merge ends
        // only when both sides end, and the cancel side ends only when the ticket is completed or
        // cancelled.
        Flowable mapped = Flowable.merge(turnFlowable, (Publisher) cancelCompletable.toFlowable())
                .switchMap(new TurnMapper(this, ticket))
                .doFinally(new CancelAction(this, ticket));

        return mapped;
    }

    WaitForTurnMapper(TicketLine ticketLine, Flowable flowable, io.reactivex.Completable cancelTrigger) {
        this.ticketLine = ticketLine;
        this.flowable = flowable;
        this.cancelTrigger = cancelTrigger;
    }
}
