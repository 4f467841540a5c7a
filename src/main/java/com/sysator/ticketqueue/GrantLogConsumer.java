/*
 * Passes a "Ticket granted" message to TicketLine.logMessage when the ticket's turn arrives, just
 * before TurnMapper subscribes the source; it has no other effect.
 */
package com.sysator.ticketqueue;

import io.reactivex.functions.Consumer;

final class GrantLogConsumer<T> implements Consumer {

    final WaitForTurnMapper waitForTurnMapper;
    final Ticket ticket;

    @Override
    public final void accept(Object it) {
        StringBuilder sb = new StringBuilder("Ticket granted ");
        sb.append(this.ticket);
        TicketLine.logMessage(waitForTurnMapper.ticketLine, sb.toString());
    }


    GrantLogConsumer(WaitForTurnMapper mapper, Ticket ticket) {
        waitForTurnMapper = mapper;
        this.ticket = ticket;
    }
}
