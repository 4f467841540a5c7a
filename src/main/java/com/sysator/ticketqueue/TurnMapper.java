package com.sysator.ticketqueue;

import io.a.d.h;
import io.a.f_2;

import org.reactivestreams.Publisher;

/**
 * Runs the wrapped work once the ticket's turn is granted.
 */
final class TurnMapper implements h {


    final WaitForTurnMapper waitForTurnMapper;
    final Ticket ticket;

    @Override
    public final Publisher<?> apply(Object it) {
        f_2 flowable;
        flowable = waitForTurnMapper.flowable;

        // Work already on the line's own thread is left where it is. Anything else goes through
        // the line's scheduler so the line's single thread runs it.
        if (TicketLine.getThread(waitForTurnMapper.ticketLine) != Thread.currentThread()) {
            flowable = flowable.b(TicketLine.getScheduler(waitForTurnMapper.ticketLine));
        }

        f_2 dematerialized = flowable.j().a(
                new NotificationMapper(io.a.k.a_2.b(), this)).d();


        return dematerialized;
    }

    TurnMapper(WaitForTurnMapper mapper, Ticket ticket) {
        waitForTurnMapper = mapper;
        this.ticket = ticket;
    }
}
