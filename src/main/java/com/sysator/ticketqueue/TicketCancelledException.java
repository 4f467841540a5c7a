/*
 * Error pushed into a ticket's cancel processor by cancel; no message is set, so the ticket
 * appears only through toString.
 */
package com.sysator.ticketqueue;

final class TicketCancelledException extends RuntimeException {

    private final Ticket ticket;


    @Override
    public final String toString() {
        String sb = "Ticket cancelled: " + this.ticket;
        return sb;
    }

    public TicketCancelledException(Ticket ticket) {
        super();
        this.ticket = ticket;
    }

}
