/*
 * Completes a ticket once its waiting chain ends for any reason. If a cancel Completable was given
 * and the ticket holds the turn, that Completable runs on a new thread and CancelDoneAction
 * completes the ticket afterwards; otherwise the ticket is completed at once.
 */
package com.sysator.ticketqueue;

import io.reactivex.internal.observers.CallbackCompletableObserver;

final class CancelAction implements io.reactivex.functions.Action {

    final WaitForTurnMapper waitForTurnMapper;
    final Ticket ticket;


    @Override
    public final void run() {
        // active is true only from grantTurn until the first complete, so the trigger runs only
        // for a ticket that got its turn and was not yet completed, for example one cancelled or
        // disposed mid-run.
        if (waitForTurnMapper.cancelTrigger != null && ticket.active.get()) {
            StringBuilder sb = new StringBuilder("start executing cancel ");
            sb.append(ticket);
            TicketLine.logMessage(waitForTurnMapper.ticketLine, sb.toString());
            io.reactivex.Completable threadedCancelObservable = waitForTurnMapper.cancelTrigger.subscribeOn(io.reactivex.schedulers.Schedulers.newThread());
            final CancelDoneAction doneAction = new CancelDoneAction(this);
            // Success and failure of the trigger both lead to doneAction, so the line is released
            // even when the cancel work errors.
            CallbackCompletableObserver observer = new CallbackCompletableObserver(new io.reactivex.functions.Consumer<Throwable>() {
                @Override
                public void accept(Throwable error) throws Exception {
                    doneAction.run();
                }
            }, doneAction);
            threadedCancelObservable.subscribe((io.reactivex.CompletableObserver) observer);
        } else {
            ticket.complete();
        }

    }

    CancelAction(WaitForTurnMapper mapper, Ticket ticket) {
        waitForTurnMapper = mapper;
        this.ticket = ticket;
    }
}
