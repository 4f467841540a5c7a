/*
 * Runs queued work one ticket at a time. Each waitForTurn variant goes through
 * waitForTurnWithCancel, which on subscription makes a Ticket and hands it to WaitForTurnMapper to
 * be enqueued; processNext grants the head of the queue whenever no ticket is current, and
 * ticketDone clears the current ticket and grants the next. The queue, currentTicket and the
 * tickets share one lock, and the single-thread scheduler gives sources and observeOnLine one
 * worker thread.
 */
package com.sysator.ticketqueue;

import com.sysator.rx.util.ToPublisher;

import io.reactivex.functions.Function;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Publisher;

/**
 * Queue that lets only one flowable chain run at a time.
 * - Observable that cannot be subscribed until the ticket is activated.
 * Ensure that only one observable chain will consume system resources from beginning of task to the end of the task.
 */
public final class TicketLine {
    private final Scheduler scheduler;
    final String name;
    final AtomicInteger counter;
    final LinkedList<Ticket> queue;

    /**
     * The ticket holding the turn, or null when idle; set by processNext and cleared by
     * ticketDone.
     */
    Ticket currentTicket;
    final Object lock;
    /**
     * Set by the thread factory when the executor creates its worker, so it stays null until the
     * scheduler runs a first task; TurnMapper compares it with the current thread.
     */
    private Thread thread;
    private TicketLine() {
        this(null);
    }

    public TicketLine(String name) {
        super();
        this.name = name;

        this.counter = TicketLineDebug.isEnabled() ? new AtomicInteger(1) : null;
        this.lock = new Object();
        this.queue = new LinkedList<>();

        // A single worker thread serves this line's scheduler; with the name "uploads" it is
        // called "TicketLine-uploads".
        Executor executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public final Thread newThread(Runnable runnable) {
                Thread thread = Executors.defaultThreadFactory().newThread(runnable);
                String taskName = TicketLine.this.name;
                if (taskName != null) {
                    thread.setName(TicketLineDebug.getTag() + '-' + taskName);
                }
                TicketLine.this.thread = thread;
                return thread;
            }
        });
        scheduler = io.reactivex.schedulers.Schedulers.from(executor);
    }

    public static final void logMessage(TicketLine ticketLine, String message) {
        ticketLine.logMessage(message);
    }

    public static final Thread getThread(TicketLine ticketLine) {
        return ticketLine.thread;
    }

    public static final Scheduler getScheduler(TicketLine ticketLine) {
        return ticketLine.scheduler;
    }

    public final <E> FlowableTransformer<E, E> transformer() {
        return new FlowableTransformer<E, E>() {
            @Override
            public final Publisher<E> apply(Flowable<E> it) {
                return (Publisher<E>) TicketLine.observeOnLine(TicketLine.this, it);
            }
        };
    }

    /**
     * Each subscription first cancels everything on the line, via StopAndWaitCallable, then waits
     * its turn.
     */
    public static Flowable deferWaitForTurn(TicketLine ticketLine, Flowable originalFlowable) {
        Flowable deferred = Flowable.defer(new StopAndWaitCallable(ticketLine, originalFlowable));
        return deferred;

    }

    public final <E> Single<E> waitForTurn2(Single<E> originalFlowable) {
        Flowable<E> flowable = originalFlowable.toFlowable();

        // singleOrError turns the chain back into a Single and fails unless it yields exactly one
        // item.
        Single single = waitForTurnWithCancel(flowable, null).singleOrError();
        return single;
    }

    public final io.reactivex.Completable waitForTurnCompletable(io.reactivex.Completable originalCompletable) {
        Flowable flowable = originalCompletable.toFlowable();

        io.reactivex.Completable completable = waitForTurnWithCancel(flowable, null).ignoreElements();

        return completable;
    }

    /**
     * The same as {@link #waitForTurnCompletable(io.reactivex.Completable)}.
     */
    public final io.reactivex.Completable enqueue(io.reactivex.Completable originalCompletable) {
        return waitForTurnCompletable(originalCompletable);
    }

    public static Flowable waitForTurnFlowable(TicketLine ticketLine, Flowable flowable) {
        return ticketLine.waitForTurnWithCancel(flowable, null);
    }


    public final <E> Flowable<E> waitForTurnWithCancel(final Flowable<E> originalFlowable, io.reactivex.Completable cancelTrigger) {
        // The Ticket is made inside the callable, so each subscription gets its own ticket,
        // created under the line lock it will then share.
        Flowable ticketObs = Single.fromCallable(new Callable<Ticket>() {

            @Override
            public final Ticket call() {
                synchronized (TicketLine.this.lock) {
                    return new Ticket(TicketLine.this, TicketLine.this.lock);
                }
            }
        }).flatMapPublisher(new WaitForTurnMapper(this, originalFlowable, cancelTrigger));

        return ticketObs;
    }

    public final void stop() {
        synchronized (this.lock) {
            logMessage("stop called!!");
            // The copy is taken before the queue is cleared, so the queued tickets and the current
            // one are all cancelled; currentTicket stays set until that ticket's chain ends and
            // completes it.
            ArrayList<Ticket> tickets = new ArrayList<>();
            tickets.addAll(this.queue);
            Ticket current = this.currentTicket;
            if (current != null) {
                tickets.add(current);
            }
            this.queue.clear();
            for (Ticket it : tickets) {
                it.cancel();
            }
        }
    }

    public final void ticketDone(Ticket ticket) {
        synchronized (this.lock) {
            StringBuilder sb = new StringBuilder("ticket done ");
            sb.append(ticket);
            logMessage(sb.toString());
            // Also drops a ticket that ends while still queued, such as one disposed before its
            // turn.
            this.queue.remove(ticket);
            // Only the current ticket's completion moves the line on; a queued ticket's completion
            // leaves the running one alone.
            if (ticket.equals(currentTicket)) {
                currentTicket = null;
                processNext();
            }
        }
    }

    final void processNext() {
        synchronized (this.lock) {
            // On an empty queue poll returns null and the line stays idle until
            // TicketEnqueueCallable adds a ticket and finds currentTicket null.
            Ticket ticket = queue.poll();
            if (ticket != null) {
                currentTicket = ticket;
                // For a ticket already done, grantTurn completes it at once, re-entering
                // ticketDone and processNext under the same re-entrant lock.
                ticket.grantTurn();
            }
        }

    }

    final void logMessage(String message) {
        // With debug off nothing is built; otherwise the text reads like "name (currentTicket=T3,
        // queueSize=2) - message", with an empty prefix for a null name.
        if (TicketLineDebug.isEnabled()) {
            TicketLineDebug.getTag();
            StringBuilder sb = new StringBuilder();
            String str = this.name;
            if (str == null)
                str = "";

            sb.append(str);
            sb.append(' ');
            sb.append(describe());
            sb.append(" - ");
            sb.append(message);
        }

    }

    private String describe() {
        StringBuilder sb = new StringBuilder();
        sb.append("(currentTicket=");
        Ticket ticket = currentTicket;
        String str;
        // The "T" + id string is never null, so "none" appears only when no ticket is current.
        if (ticket == null || (str = "T" + ticket.id) == null) {
            str = "none";
        }
        sb.append(str);
        sb.append(", queueSize=" + queue.size() + ")");

        String describe = sb.toString();

        return describe;
    }

    /**
     * observeOn moves items to the line thread; concatMap then maps each one through
     * ToPublisher.INSTANCE, subscribing to one inner publisher at a time, in order.
     */
    public static Flowable observeOnLine(TicketLine ticketLine, Flowable flowable) {
        Flowable linedFlowable = flowable.observeOn(ticketLine.scheduler);

        return linedFlowable.concatMap((Function) ToPublisher.INSTANCE);
    }

}
