package com.sysator.ticketqueue;

import e.u;

import io.a.d.h;
import io.a.f_2;

import org.reactivestreams.Publisher;

/**
 * Maps a new ticket to a flowable that enqueues it, waits for its turn, then runs the wrapped
 * work.
 */
final class WaitForTurnMapper implements h {


    final TicketLine ticketLine;
    final f_2 flowable;
    final io.a.b_2 cancelTrigger;


    @Override
    public final Publisher<?> apply(Object o) {
        Ticket ticket = (Ticket) o;

        // Enqueueing happens only when the result is subscribed, not when the ticket is created.
        io.a.b_2 enqueued = f_2.a(new TicketEnqueueCallable(ticket)).h();

        f_2 turnFlowable = enqueued.a(u.a)
                .e()
                .a(new ErrorLogConsumer(this, ticket))
                .b(new GrantLogConsumer(this, ticket));

        // Brings in cancelProcessor, which cancel() errors with TicketCancelledException, so
        // cancellation can reach this chain.
        io.a.b_2 cancelCompletable = ticket.cancelProcessor.h();
        f_2 mapped = f_2.b(turnFlowable, (Publisher) cancelCompletable.d())
                .h(new TurnMapper(this, ticket))
                .a(new CancelAction(this, ticket));

        return mapped;
    }

    WaitForTurnMapper(TicketLine ticketLine, f_2 flowable, io.a.b_2 cancelTrigger) {
        this.ticketLine = ticketLine;
        this.flowable = flowable;
        this.cancelTrigger = cancelTrigger;
    }
}
