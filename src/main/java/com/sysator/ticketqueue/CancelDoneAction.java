/*
 * Runs after a ticket's cancel Completable finishes or fails; it logs, then completes the ticket
 * so the line can grant the next queued ticket.
 */
package com.sysator.ticketqueue;

final class CancelDoneAction implements io.reactivex.functions.Action {

    final CancelAction cancelAction;

    @Override
    public final void run() {
        StringBuilder sb = new StringBuilder("cancel request done ");
        sb.append(cancelAction.ticket);
        TicketLine.logMessage(cancelAction.waitForTurnMapper.ticketLine, sb.toString());
        cancelAction.ticket.complete();
    }

    CancelDoneAction(CancelAction cancelAction) {
        this.cancelAction = cancelAction;
    }
}
