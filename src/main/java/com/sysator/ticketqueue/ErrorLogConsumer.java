/*
 * Passes an "Error waiting for ticket" message to TicketLine.logMessage when waiting for the turn
 * fails, for example when cancel errors the turn processor; the error itself flows on unchanged.
 */
package com.sysator.ticketqueue;

import io.reactivex.functions.Consumer;

final class ErrorLogConsumer<T> implements Consumer {

    final WaitForTurnMapper waitForTurnMapper;
    final Ticket ticket;

    @Override
    public final void accept(Object it) {
        StringBuilder sb = new StringBuilder("Error waiting for ticket ");
        sb.append(this.ticket);
        TicketLine.logMessage(waitForTurnMapper.ticketLine, sb.toString());
    }


    ErrorLogConsumer(WaitForTurnMapper mapper, Ticket ticket) {
        waitForTurnMapper = mapper;
        this.ticket = ticket;
    }
}
