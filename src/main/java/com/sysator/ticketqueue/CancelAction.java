package com.sysator.ticketqueue;

import io.a.e.d.i;

/**
 * With a cancel trigger and a still-active turn, the trigger runs first and the ticket completes
 * only when it finishes. This keeps the line held in the meantime.
 */
final class CancelAction implements io.a.d.a_2 {

    final WaitForTurnMapper waitForTurnMapper;
    final Ticket ticket;


    @Override
    public final void a() {
        if (waitForTurnMapper.cancelTrigger != null && ticket.active.get()) {
            StringBuilder sb = new StringBuilder("start executing cancel ");
            sb.append(ticket);
            TicketLine.logMessage(waitForTurnMapper.ticketLine, sb.toString());
            io.a.b_2 threadedCancelObservable = waitForTurnMapper.cancelTrigger.a(io.a.k.a_2.d());
            i observer = new i(new CancelDoneAction(this));
            threadedCancelObservable.a((io.a.c_2) observer);
        } else {
            // No trigger or no active turn, so the ticket completes immediately.
            ticket.complete();
        }

    }

    CancelAction(WaitForTurnMapper mapper, Ticket ticket) {
        waitForTurnMapper = mapper;
        this.ticket = ticket;
    }
}
