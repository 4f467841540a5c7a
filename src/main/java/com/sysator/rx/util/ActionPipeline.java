/*
 * Runs an Rx action for each input value and publishes its progress as LoadState values. The
 * constructor feeds the input stream and a retry trigger into combineLatest. switchMap then starts
 * runAction for each resulting input and drops the previous run, and every state lands in the
 * public results subject, after the optional transformer. runAction also drives the busy subject,
 * which reports true only while the latest state is Loading. retry() and its aliases re-run the
 * action with the last input.
 */
package com.sysator.rx.util;

import com.sysator.common.base.LoadState;

import rx.Observer;
import rx.Scheduler;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

@Deprecated
public final class ActionPipeline<IN, OUT> {
    /**
     * Only handed on to errorResult for each run.
     */
    private final String tag;
    /**
     * Starts at false, so observeBusy reports not busy before the first run.
     */
    private final BehaviorSubject<Boolean> busy = BehaviorSubject.create(false);
    public final BehaviorSubject<LoadState<OUT>> results = BehaviorSubject.create();
    /**
     * Has no initial value; startWith in the constructor supplies the single null that
     * combineLatest needs before it can emit at all.
     */
    private final BehaviorSubject<Void> retrigger = BehaviorSubject.create();

    public ActionPipeline(final rx.Observable<IN> in, final Func1<IN, rx.Observable<OUT>> action, final Scheduler scheduler,
                          final rx.Observable.Transformer<LoadState<OUT>, LoadState<OUT>> transform, boolean replay, final String tag) {
        this.tag = tag;
        // The local results shadows the field, which is reached only as this.results below.
        // combineLatest re-emits the latest input on every input and on every retry(). With replay
        // true the first emission is skipped: if in emits X, nothing runs until in emits again or
        // retry() re-emits X.
        rx.Observable<LoadState<OUT>> results = rx.Observable.combineLatest(in, retrigger.startWith((Void) null), ActionPipeline::passThrough)
                .skip(replay ? 1 : 0).switchMap(x -> runAction(this.tag, action, scheduler, x));
        (transform != null ? results.compose(transform) : results).subscribe((Observer<? super LoadState<OUT>>) this.results);
    }

    // Wraps the action's values in load states and keeps the busy flag up to date.
    private rx.Observable<LoadState<OUT>> runAction(final String tag, final Func1<IN, rx.Observable<OUT>> action, final Scheduler scheduler, final IN input) {
        // Exceptions thrown by the action itself become an error stream, so they reach
        // onErrorReturn like errors emitted by the source.
        rx.Observable<OUT> source;
        try {
            source = action.call(input);
        } catch(Throwable t) {
            source = rx.Observable.error(t);
        }
        // For values A and B this emits loadingEmpty, loading(A), loading(B) and content(B). If
        // the source fails after A, it emits loadingEmpty, loading(A) and error(A), because
        // onErrorReturn sits before scan.
        rx.Observable<LoadState<OUT>> observable = rx.Observable
                .<LoadState<OUT>>concat(source.map(LoadState::loading).startWith(LoadState.loadingEmpty()), rx.internal.util.ScalarSynchronousObservable.create(LoadState.contentEmpty()))
                .onErrorReturn(t -> errorResult(tag, input, t))
                .scan((rx.functions.Func2<LoadState<OUT>, LoadState<OUT>, LoadState<OUT>>) ActionPipeline::mergeNotifications)
                .doOnNext(this::updateBusy);
        // A null scheduler, allowed by the Builder, runs the action on the subscribing thread.
        if(scheduler != null) {
            return observable.subscribeOn(scheduler);
        } else {
            return observable;
        }
    }

    private LoadState<OUT> errorResult(final String tag, final IN input, final Throwable e) {
        return LoadState.errorEmpty();
    }

    /**
     * The accumulator holds the last Loading value, so a final content or error state keeps the
     * content of the last value seen; any other state replaces the accumulator.
     */
    private static <OUT> LoadState<OUT> mergeNotifications(final LoadState<OUT> loading, final LoadState<OUT> notification) {
        if(notification.isContent()) {
            return LoadState.content(loading.getContent());
        } else if(notification instanceof LoadState.Error) {
            return LoadState.error(loading.getContent());
        } else {
            return notification;
        }
    }

    /**
     * Called for every state, so busy goes true on each Loading and false on the closing content
     * or error.
     */
    private void updateBusy(LoadState<OUT> notification) {
        busy.onNext(notification instanceof LoadState.Loading);
    }

    public final rx.Observable<Boolean> observeBusy() {
        return busy.asObservable().distinctUntilChanged();
    }

    /**
     * Hides intermediate Loading states, leaving the states that end a run.
     */
    public final rx.Observable<LoadState<OUT>> observeResults() {
        return results.filter(notification -> !(notification instanceof LoadState.Loading));
    }

    public final void retry() {
        retrigger.onNext((Void) null);
    }

    /**
     * The same as {@link #retry()}: runs the action again with the last input.
     */
    public final void reload() {
        retry();
    }

    /**
     * The same as {@link #retry()}.
     */
    public final void restart() {
        retry();
    }

    /**
     * The same as {@link #observeBusy()}.
     */
    public final rx.Observable<Boolean> observe() {
        return observeBusy();
    }

    /**
     * The Builder defaults to the computation scheduler, no transformer, no replay and no tag.
     */
    public static <IN, OUT> Builder<IN, OUT> builder(final rx.Observable<IN> source, final Func1<IN, rx.Observable<OUT>> action) {
        return new Builder<>(source, action);
    }

    /**
     * The same as {@link #builder(rx.Observable, Func1)}.
     */
    public static <IN, OUT> Builder<IN, OUT> builder2(final rx.Observable<IN> source, final Func1<IN, rx.Observable<OUT>> action) {
        return builder(source, action);
    }

    /**
     * The source is one null value, so the supplier runs once on build and again on each retry().
     */
    public static <OUT> Builder<Void, OUT> builderFromSupplier(final Func0<rx.Observable<OUT>> action) {
        return builder(rx.internal.util.ScalarSynchronousObservable.create((Void) null), v -> invokeSupplier(action, v));
    }

    private static <OUT> rx.Observable<OUT> invokeSupplier(final Func0<rx.Observable<OUT>> action, final Void aVoid) {
        return action.call();
    }

    private static <IN, OUT> IN passThrough(IN input, Void aVoid) {
        return input;
    }

    /**
     * Public fields may be set freely before build(); each build() creates a separate pipeline.
     */
    public static final class Builder<IN, OUT> {
        private final rx.Observable<IN> source;
        private Func1<IN, rx.Observable<OUT>> action;
        /**
         * Set to null to skip scheduling in runAction. transformer may stay null.
         */
        public Scheduler scheduler = rx.schedulers.Schedulers.computation();
        public rx.Observable.Transformer<LoadState<OUT>, LoadState<OUT>> transformer;
        public boolean replay = false;
        public String tag = null;

        private Builder(final rx.Observable<IN> source, final Func1<IN, rx.Observable<OUT>> action) {
            this.source = source;
            this.action = action;
        }

        public final ActionPipeline<IN, OUT> build() {
            return new ActionPipeline<>(source, action, scheduler, transformer, replay, tag);
        }
    }
}
