/*
 * Runs for the completion notification of a ticket's source before that completion goes
 * downstream; it completes the ticket, which ends its cancel processor and lets ticketDone pass
 * the line to the next ticket.
 */
package com.sysator.ticketqueue;

import io.reactivex.functions.Consumer;

public final class CompletionLogConsumer implements Consumer {

    final NotificationMapper notificationMapper;

    @Override
    public final void accept(Object it) {
        StringBuilder sb = new StringBuilder("originalFlowable completed ");
        sb.append(notificationMapper.turnMapper.ticket);
        TicketLine.logMessage(notificationMapper.turnMapper.waitForTurnMapper.ticketLine, sb.toString());
        notificationMapper.turnMapper.ticket.complete();
    }

    public CompletionLogConsumer(NotificationMapper notificationMapper) {
        this.notificationMapper = notificationMapper;
    }
}
