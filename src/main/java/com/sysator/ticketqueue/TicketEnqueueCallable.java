/*
 * Deferred by WaitForTurnMapper so that a ticket joins the line only on subscription. It appends
 * the ticket, starts processing if no ticket is current, and returns the turn processor, which
 * already holds the turn if it was granted here.
 */
package com.sysator.ticketqueue;

import java.util.concurrent.Callable;

import org.reactivestreams.Publisher;

final class TicketEnqueueCallable<V> implements Callable<Publisher<?>> {


    final Ticket ticket;


    @Override
    public final Publisher<?> call() {
        // Ticket lock, then line lock: for tickets built by waitForTurnWithCancel these are the
        // same monitor, so the inner lock is simply re-entered.
        synchronized (ticket.getLock()) {
            TicketLine line = ticket.getLine();
            Ticket ticket = this.ticket;
            synchronized (line.lock) {
                StringBuilder sb = new StringBuilder("enqueue ticket ");
                sb.append(ticket);
                line.logMessage(sb.toString());
                line.queue.add(ticket);
                if (line.currentTicket == null) {
                    line.processNext();
                }
            }
            return ticket.getTurnProcessor();
        }
    }


    TicketEnqueueCallable(Ticket ticket) {
        this.ticket = ticket;
    }
}
