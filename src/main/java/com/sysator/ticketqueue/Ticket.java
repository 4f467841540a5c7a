/*
 * One place in a TicketLine queue. processNext calls grantTurn, which fires the turn processor the
 * waiting chain subscribes to; cancel errors both processors to tear that chain down; complete
 * marks the ticket done, ends the cancel processor and calls ticketDone so the next ticket gets
 * its turn. grantTurn, cancel and complete run under the shared lock, which for tickets made by
 * waitForTurnWithCancel is the line's own lock.
 */
package com.sysator.ticketqueue;

import kotlin.Unit;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class Ticket {
    private final TicketLine ticketLine;
    private final Object lock;

    /**
     * An AsyncProcessor keeps its final value, so a subscriber that arrives after grantTurn still
     * receives the turn.
     */
    private final io.reactivex.processors.AsyncProcessor<Unit> turnProcessor;
    /**
     * cancel and complete give it only terminal events, and WaitForTurnMapper merges it in only
     * for those: an error on cancel, completion on complete.
     */
    final io.reactivex.processors.BehaviorProcessor<Unit> cancelProcessor;

    private final AtomicBoolean done;

    private final String tag = Ticket.class.getSimpleName();
    final AtomicBoolean active;
    final int id;

    public Ticket(TicketLine ticketLine, Object lock) {
        this.ticketLine = ticketLine;
        this.lock = lock;

        io.reactivex.processors.AsyncProcessor<Unit> processor = io.reactivex.processors.AsyncProcessor.create();
        this.turnProcessor = processor;

        io.reactivex.processors.BehaviorProcessor<Unit> cancelled = io.reactivex.processors.BehaviorProcessor.create();
        this.cancelProcessor = cancelled;

        this.active = new AtomicBoolean(false);
        this.done = new AtomicBoolean(false);
        AtomicInteger atomicInteger = ticketLine.counter;

        // The counter exists only with debug enabled and starts at 1, so ids then run 1, 2, 3 in
        // creation order; otherwise every id is 0.
        this.id = atomicInteger != null ? atomicInteger.getAndIncrement() : 0;

        StringBuilder sb = new StringBuilder("new Ticket ");
        sb.append(this);
    }

    public Object getLock() {
        return this.lock;
    }

    public TicketLine getLine() {
        return this.ticketLine;
    }

    public io.reactivex.processors.AsyncProcessor<Unit> getTurnProcessor() {
        return this.turnProcessor;
    }

    @Override
    public final String toString() {
        return super.toString();
    }

    public final void grantTurn() {
        synchronized (this.lock) {
            // A ticket already completed skips its turn; calling complete again reaches
            // ticketDone, which finds it current and grants the next queued ticket.
            if (done.get()) {
                complete();
            } else {
                StringBuilder sb = new StringBuilder("--------- turn received ------ ");
                sb.append(this);
                active.set(true);

                // The AsyncProcessor delivers the value only once it completes, so both calls are
                // needed.
                turnProcessor.onNext(Unit.INSTANCE);
                turnProcessor.onComplete();
            }
        }
    }

    private boolean hasTurn() {
        boolean isDone;
        synchronized (this.lock) {
            // the turn processor has terminated, either completed (turn granted) or with an error (cancelled)
            isDone = turnProcessor.hasComplete()
                    || turnProcessor.hasThrowable();
        }

        return isDone;
    }

    public final void cancel() {
        synchronized (this.lock) {
            // The turn processor is errored only while still open; a turn already granted is left
            // as it is.
            if (!hasTurn()) {
                StringBuilder sb = new StringBuilder("cancel called while waiting for turn ");
                sb.append(this);
                turnProcessor.onError(new Exception("Cancelled"));
            }

            // This error reaches the merge in WaitForTurnMapper and ends the ticket's chain,
            // cancelling the running source if there is one.
            cancelProcessor.onError(new TicketCancelledException(this));
        }
    }

    public final void complete() {

        synchronized (this.lock) {
            // getAndSet lets only the first call reset active and complete the cancel processor;
            // later calls still reach ticketDone, which is how grantTurn moves past a ticket
            // already done.
            if (!done.getAndSet(true)) {
                StringBuilder sb = new StringBuilder("ticket completed ");
                sb.append(this);
                active.set(false);
                cancelProcessor.onComplete();
            } else {
                StringBuilder sb = new StringBuilder("ticket completed but was done ");
                sb.append(this);
            }
            ticketLine.ticketDone(this);
        }

    }

}
