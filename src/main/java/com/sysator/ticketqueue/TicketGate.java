/*
 * Adapts a TicketLine for RxJava 1 callers: each waitForTurn converts the Observable or Single to
 * RxJava 2 through RxConverters, queues it on the line, and converts the result back with the
 * RxUtilsKt helpers.
 */
package com.sysator.ticketqueue;

import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtilsKt;

import io.reactivex.SingleSource;

import rx.Observable;
import rx.Single;

public final class TicketGate {
    public final TicketLine ticketLine;

    /**
     * A null name leaves the line's worker thread with its default name.
     */
    private TicketGate() {
        this(null);
    }

    public TicketGate(String s) {
        ticketLine = new TicketLine(s);
    }

    public final <E> Observable<E> waitForTurn(Observable<E> observable) {
        return RxUtilsKt.rxOpenOptional(
                RxConverters.Conversions.toV1Observable3(
                        TicketLine.waitForTurnFlowable(
                                this.ticketLine,
                                RxConverters.Conversions.toV2FlowableOptional(observable))));
    }

    public final <E> Single<E> waitForTurn(Single<E> single) {
        TicketLine localTicketLine = this.ticketLine;

        io.reactivex.Single v2Single = RxConverters.Conversions.toV2Single3(single);

        return RxUtilsKt.rxSingleOpenOptional(RxConverters.Conversions.toV1SingleFromSingle((SingleSource) localTicketLine.waitForTurn2(v2Single)));
    }
}
