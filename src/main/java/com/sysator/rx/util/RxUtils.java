/*
 * Collects RxJava 1 helpers, mostly transformers built from raw-typed private helpers that
 * implement the generic public methods. They cover error handling (null, empty, fallback, log or
 * throw), threading, blocking waits, merging list streams, wrapping items in LoadState, void and
 * cast mapping, and broadcast intents. Several public methods are aliases of others, documented
 * where they are declared.
 */
package com.sysator.rx.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.ConditionVariable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import com.sysator.common.base.LoadState;
import com.sysator.h.log.AppLogger;
import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.internal.operators.OperatorIgnoreElements;

@Deprecated
public final class RxUtils {

    /**
     * Despite the name, the source is not held back: other is prefixed with null, so the source's
     * items pass through at once. Each later item from other re-emits the latest source item;
     * source A followed by other x and y gives A, A, A.
     */
    public static <A> rx.Observable.Transformer<A, A> waitFor(final rx.Observable<?> other) {
        return source -> waitForImpl(other, source);
    }

    private static rx.Observable waitForImpl(final rx.Observable<?> other, final rx.Observable source) {
        return rx.Observable.combineLatest(source, rx.Observable.concat(rx.internal.util.ScalarSynchronousObservable.create((Object) null), other), RxUtils::firstOfTwo);
    }

    /**
     * The second value only drives timing and is dropped.
     */
    private static Object firstOfTwo(final Object first, final Object second) {
        return first;
    }

    /**
     * An error becomes a single null item followed by completion.
     */
    public static <A> rx.Observable.Transformer<A, A> nullOnError() {
        return source -> applyNullOnError(source);
    }

    private static rx.Observable applyNullOnError(rx.Observable source) {
        return source.onErrorReturn((Func1<Throwable, Object>) RxUtils::returnNullOnError);
    }

    private static Object returnNullOnError(final Throwable e) {
        return null;
    }

    /**
     * An error ends the stream with a normal completion and no extra item.
     */
    public static <A> rx.Observable.Transformer<A, A> emptyOnError() {
        return source -> applyEmptyOnError(source);
    }

    private static rx.Observable applyEmptyOnError(rx.Observable source) {
        return source.onErrorResumeNext((Func1<Throwable, rx.Observable>) RxUtils::emptyObservable);
    }

    private static rx.Observable emptyObservable(final Throwable e) {
        return rx.internal.operators.EmptyObservableHolder.instance();
    }

    /**
     * Switches to the fallback without logging or wrapping the error.
     */
    public static <A> rx.Observable.Transformer<A, A> fallbackOnError(final String tag, final rx.Observable<A> fallback) {
        return fallbackWithFlags(tag, fallback, true, false);
    }

    /**
     * The chain exception is created once, when the transformer is built, so its stack trace shows
     * where the operator was set up rather than where the error arose. Every source it is composed
     * with shares it.
     */
    private static <A> rx.Observable.Transformer<A, A> fallbackWithFlags(String tag, rx.Observable<A> fallback, boolean fallbackOnError, boolean throwAnyways) {
        final RuntimeException chain = new RuntimeException("Chain stacktrace");
        return source -> applyFallback(fallbackOnError, tag, chain, throwAnyways, fallback, source);
    }

    private static rx.Observable applyFallback(boolean fallbackOnError, String tag, RuntimeException chain, boolean throwAnyways, rx.Observable fallback, rx.Observable source) {
        return source.onErrorResumeNext((Func1<Throwable, rx.Observable>) error -> fallbackOrLog(fallbackOnError, tag, chain, throwAnyways, fallback, error));
    }

    // Unless silent, wraps the error together with the stack trace captured when the operator was created,
    // then either rethrows or logs it before switching to the fallback.
    private static rx.Observable fallbackOrLog(boolean fallbackOnError, String tag, final RuntimeException chain, boolean throwAnyways, rx.Observable fallback, final Throwable source) {
        // With fallbackOnError set, the error is dropped and the fallback used directly. Otherwise
        // an empty tag becomes "Captured exception", and the wrapped error is either thrown from
        // the resume function or logged at debug level.
        if(!fallbackOnError) {
            if(TextUtils.isEmpty(tag)) {
                tag = "Captured exception";
            }
            RuntimeException e = new RuntimeException(tag, source);
            e.addSuppressed(chain);
            if(throwAnyways) {
                throw e;
            } else {
                AppLogger.debug("RxUtils", e, tag);
            }
        }
        return fallback;
    }

    /**
     * The fallback is null here, but it is never reached because throwAnyways makes fallbackOrLog
     * throw first.
     */
    public static <A> rx.Observable.Transformer<A, A> throwOnError(final String tag) {
        return fallbackWithFlags(tag, null, false, true);
    }

    /**
     * With no tag, the logged exception carries the message "Captured exception".
     */
    public static <A> rx.Observable.Transformer<A, A> logAndCompleteOnError() {
        return fallbackWithFlags(null, rx.internal.operators.EmptyObservableHolder.instance(), false, false);
    }

    public static <A> rx.Observable.Transformer<A, A> logAndCompleteOnError(final String tag) {
        return fallbackWithFlags(tag, rx.internal.operators.EmptyObservableHolder.instance(), false, false);
    }

    /**
     * The error handling most chains use: an error is logged and the stream completes.
     */
    public static <A> rx.Observable.Transformer<A, A> defaultTransformer() {
        return logAndCompleteOnError();
    }

    /**
     * The same as {@link #emptyOnError()}: an error completes the stream.
     */
    public static <A> rx.Observable.Transformer<A, A> ignoreErrors() {
        return emptyOnError();
    }

    /**
     * Subscribes on the io scheduler and delivers on the Android main thread.
     */
    public static <A> rx.Observable.Transformer<A, A> applySchedulers() {
        return source -> source.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The same as {@link #chainOperatorList(List)}, for a list holding the scheduler and the
     * lifecycle binding transformers.
     */
    public static <T> rx.Observable.Transformer<T, T> applySchedulersAndBind(final List<rx.Observable.Transformer<T, T>> operators) {
        return chainOperatorList(operators);
    }

    /**
     * The same as {@link #mapIfNotNullOperator()}: no item passes, only completion and errors.
     */
    public static <E> rx.Observable.Transformer<? super Object, E> ignoreElements() {
        return mapIfNotNullOperator();
    }

    /**
     * The same as {@link #mapToVoidOperator()}.
     */
    public static rx.Observable.Transformer<? super Object, Void> toVoid() {
        return mapToVoidOperator();
    }

    /**
     * The same as {@link #switchMapTo(rx.Observable, Func0)}.
     */
    public static <E> rx.Observable<E> switchToSupplier(final rx.Observable<?> trigger, final Func0<rx.Observable<E>> supplier) {
        return switchMapTo(trigger, supplier);
    }

    /**
     * Unlike fallbackOnError, this logs the wrapped error before switching.
     */
    public static <A> rx.Observable.Transformer<A, A> logAndFallbackOnError(final String tag, final rx.Observable<A> fallback) {
        return fallbackWithFlags(tag, fallback, false, false);
    }

    @Deprecated
    public static <A> A blockingFirst(final rx.Single<A> single) {
        // Blocks the calling thread. The condition variable opens only on success or error, and
        // the last onNext value is returned. A failure is rethrown wrapped in a RuntimeException,
        // so callers get an unchecked exception.
        final ConditionVariable ready = new ConditionVariable();
        final AtomicBoolean done = new AtomicBoolean(false);
        final AtomicReference<A> value = new AtomicReference<>();
        final AtomicReference<Throwable> exception = new AtomicReference<>();
        final Observer<A> observer = new Observer<A>() {
            @Override
            public final void onNext(final A item) {
                value.set(item);
            }

            @Override
            public final void onError(final Throwable e) {
                exception.set(e);
                done.set(true);
                ready.open();
            }

            @Override
            public final void onCompleted() {
                done.set(true);
                ready.open();
            }
        };
        final Subscription subscription = single.subscribe(observer);
        // Blocks until the single terminates or gets unsubscribed.
        while(!done.get()) {
            ready.block();
            if(subscription.isUnsubscribed()) {
                done.set(true);
            }
        }
        final Throwable e = exception.get();
        if(e != null) {
            throw new RuntimeException(e);
        }
        return value.get();
    }

    @Deprecated
    private static <A> A awaitValue(final rx.Observable<A> observable) {
        // Errors are turned into completion first, and defaultIfEmpty gives null, so an empty or
        // failed stream returns null rather than throwing. value::set keeps only the last item: a
        // stream emitting 1, 2, 3 returns 3.
        final ConditionVariable ready = new ConditionVariable();
        final AtomicBoolean done = new AtomicBoolean(false);
        final AtomicReference<A> value = new AtomicReference<>(null);
        final Subscription subscription = observable.compose((rx.Observable.Transformer<A, A>) RxUtils::applyEmptyOnError).defaultIfEmpty(null)
                .subscribe(value::set, e -> { done.set(true); ready.open(); }, () -> { done.set(true); ready.open(); });
        while(!done.get()) {
            ready.block();
            if(subscription.isUnsubscribed()) {
                done.set(true);
            }
        }
        return value.get();
    }

    @Deprecated
    public static <A> A blockingGet(final rx.Observable<A> observable) {
        return awaitValue(observable);
    }

    @Deprecated
    public static <A> A blockingGetSingle(final rx.Single<A> single) {
        return awaitValue(single.toObservable());
    }

    /**
     * The single's value is discarded; next is subscribed only after the single succeeds, and an
     * error from the single ends the stream.
     */
    public static <A> rx.Observable<A> flatMapWith(final rx.Single<?> single, final rx.Observable<A> next) {
        return single.flatMapObservable(justValue -> firstObservable(next, justValue));
    }

    private static rx.Observable firstObservable(final rx.Observable next, final Object justValue) {
        return next;
    }

    /**
     * Emits a running list, beginning with the empty seed: items A and B give [], [A], [A, B].
     */
    public static <A> rx.Observable.Transformer<A, List<A>> collectToList() {
        return source -> applyCollectToList(source);
    }

    /**
     * Builds a new list each step, so lists already emitted are never changed, even though one
     * seed list is reused for every subscription.
     */
    private static List appendToList(final List list, final Object item) {
        List<Object> newList = new ArrayList<>(list.size() + 1);
        newList.addAll(list);
        newList.add(item);
        return newList;
    }

    private static rx.Observable applyCollectToList(rx.Observable source) {
        return source.scan(new ArrayList(), (rx.functions.Func2<List, Object, List>) RxUtils::appendToList);
    }

    /**
     * Items A and B give loading([]), loading([A]), loading([A, B]) and then content([A, B]).
     * Errors are not caught, so they pass through unchanged.
     */
    public static <A> rx.Observable.Transformer<A, LoadState<List<A>>> collectNotifications() {
        return source -> applyCollectNotifications(source);
    }

    private static rx.Observable applyCollectNotifications(rx.Observable source) {
        return rx.Observable.concat(source.map(LoadState::loading), rx.internal.util.ScalarSynchronousObservable.create(LoadState.contentEmpty()))
                .scan(LoadState.loading(new ArrayList<>()), (rx.functions.Func2<LoadState, LoadState, LoadState>) RxUtils::appendNotification);
    }

    /**
     * A Loading state appends its item to a copy of the list; the closing content state keeps the
     * collected list.
     */
    private static LoadState appendNotification(final LoadState loading, LoadState notification) {
        if(notification instanceof LoadState.Loading) {
            List<Object> newList = new ArrayList<>(((List) loading.getContent()).size() + 1);
            newList.addAll((List<Object>) loading.getContent());
            newList.add(notification.getContent());
            return LoadState.loading(newList);
        } else {
            return LoadState.content(loading.getContent());
        }
    }

    /**
     * Items A and B give loading(null), loading(A), loading(B) and content(B). Any error becomes
     * error(null), because the default content here is always null.
     */
    public static <A> rx.Observable.Transformer<A, LoadState<A>> materialize() {
        return source -> startWithValue(null, source);
    }

    private static rx.Observable startWithValue(final Object defaultContent, rx.Observable source) {
        return rx.Observable.concat(source.map(LoadState::loading), rx.internal.util.ScalarSynchronousObservable.create(LoadState.contentEmpty()))
                .scan(LoadState.loading(defaultContent), (rx.functions.Func2<LoadState, LoadState, LoadState>) RxUtils::reduceNotification)
                .onErrorReturn((Func1<Throwable, LoadState>) t -> wrapErrorValue(defaultContent, t));
    }

    private static LoadState reduceNotification(final LoadState loading, final LoadState notification) {
        if(notification instanceof LoadState.Loading) {
            return LoadState.loading(notification.getContent());
        } else {
            return LoadState.content(loading.getContent());
        }
    }

    private static LoadState wrapErrorValue(final Object defaultContent, final Throwable throwable) {
        return LoadState.error(defaultContent);
    }

    /**
     * needUpdate is checked with contains, so matching depends on the observables' equals. Listed
     * sources keep their errors; every other source completes on error, keeping its last list in
     * the combined result.
     */
    public static <A> rx.Observable<List<A>> combineAllMatching(final List<rx.Observable<List<A>>> allSources,
                                                                final List<rx.Observable<List<A>>> needUpdate) {
        List<rx.Observable<List<A>>> newSources = new ArrayList<>();
        for(rx.Observable<List<A>> source : allSources) {
            if(needUpdate.contains(source)) {
                newSources.add(source);
            } else {
                newSources.add(source.compose(RxUtils::applyEmptyOnError));
            }
        }
        return zipLists(newSources);
    }

    /**
     * Every source here completes on error instead of failing the combined stream.
     */
    public static <A> rx.Observable<List<A>> zipAllToList(final List<rx.Observable<List<A>>> newSources) {
        List<rx.Observable<List<A>>> origSources = new ArrayList<>();
        for(rx.Observable<List<A>> source : newSources) {
            origSources.add(source.compose(RxUtils::applyEmptyOnError));
        }
        return zipLists(origSources);
    }

    /**
     * Despite the name this combines latest values. Each source is prefixed with an empty list, so
     * output starts at once and follows every emission. With S1 and S2: [] first, then [a] when S1
     * emits [a], then [a, b, c] when S2 emits [b, c]. One source is returned as is, and no sources
     * give an empty stream.
     */
    private static <A> rx.Observable<List<A>> zipLists(final List<rx.Observable<List<A>>> newSources) {
        if(newSources.isEmpty()) {
            return rx.internal.operators.EmptyObservableHolder.instance();
        } else if(newSources.size() == 1) {
            return newSources.get(0);
        } else {
            List<rx.Observable<List<A>>> list = new ArrayList<>();
            for(rx.Observable<List<A>> source : newSources) {
                list.add(rx.Observable.concat(rx.internal.util.ScalarSynchronousObservable.create(Collections.emptyList()), source));
            }
            return rx.Observable.combineLatest(list, RxUtils::concatLists);
        }
    }

    /**
     * Results follow source order. When every list is empty the shared immutable empty list is
     * returned instead of a new one.
     */
    private static List concatLists(Object[] values) {
        int size = 0;
        for(Object value : values) {
            size += ((List) value).size();
        }
        if(size == 0) {
            return Collections.emptyList();
        }
        List<Object> result = new ArrayList<>(size);
        for(Object value : values) {
            result.addAll((List<Object>) value);
        }
        return result;
    }

    /**
     * Each item becomes a null Void, so the item count and terminal events are kept.
     */
    public static rx.Observable.Transformer<? super Object, Void> mapToVoidOperator() {
        return source -> applyMapToVoid(source);
    }

    private static Void voidMapper(final Object ignore) {
        return null;
    }

    private static rx.Observable applyMapToVoid(rx.Observable source) {
        return source.map(RxUtils::voidMapper);
    }

    /**
     * Only reinterprets the element type; the same stream is returned with no copying or checking
     * of items.
     */
    public static <A> rx.Observable.Transformer<List<? extends A>, List<A>> castOperator() {
        return new rx.Observable.Transformer<List<? extends A>, List<A>>() {
            @Override
            public final rx.Observable<List<A>> call(rx.Observable<List<? extends A>> source) {
                return (rx.Observable) source;
            }
        };
    }

    public static <A> rx.Single.Transformer<List<? extends A>, List<A>> castSingleOperator() {
        return new rx.Single.Transformer<List<? extends A>, List<A>>() {
            @Override
            public final rx.Single<List<A>> call(rx.Single<List<? extends A>> source) {
                return (rx.Single) source;
            }
        };
    }

    public static rx.Single.Transformer<? super Object, Void> mapSingleToVoidOperator() {
        return source -> applyMapSingleToVoid(source);
    }

    private static Void voidValue(Object ignore) {
        return null;
    }

    private static rx.Single applyMapSingleToVoid(rx.Single source) {
        return source.map(RxUtils::voidValue);
    }

    /**
     * Operators are applied in list order, the first one closest to the source; an empty list
     * leaves the source unchanged.
     */
    public static <T> rx.Observable.Transformer<T, T> chainOperatorList(final List<rx.Observable.Transformer<T, T>> operators) {
        return source -> applyOperators(operators, source);
    }

    private static rx.Observable applyOperators(List operators, rx.Observable source) {
        for(int i = 0; i < operators.size(); i++) {
            source = source.compose((rx.Observable.Transformer) operators.get(i));
        }
        return source;
    }

    /**
     * Each subscription registers its own receiver. observeOn moves delivery from the receiver's
     * callback thread to the computation scheduler.
     */
    public static rx.Observable<Intent> fromBroadcast(final Context context, final IntentFilter filter) {
        return rx.Observable.create(new BroadcastOnSubscribe(context, filter))
                .observeOn(rx.schedulers.Schedulers.computation());
    }

    /**
     * Despite the name, every item is dropped, so map never runs and only completion or an error
     * reaches the subscriber.
     */
    public static <E> rx.Observable.Transformer<? super Object, E> mapIfNotNullOperator() {
        return source -> applyMapIfNotNull(source);
    }

    private static Object returnNull(final Object ignore) {
        return null;
    }

    private static rx.Observable applyMapIfNotNull(rx.Observable source) {
        return source.lift(OperatorIgnoreElements.instance())
                .map(RxUtils::returnNull);
    }

    public static <E> rx.Observable.Transformer<E, E> filterNotNullOperator() {
        return source -> applyFilterNotNull(source);
    }

    private static Boolean isNotNull(final Object value) {
        return value != null;
    }

    private static rx.Observable applyFilterNotNull(rx.Observable source) {
        return source.filter(RxUtils::isNotNull);
    }

    /**
     * Each trigger item subscribes to a new observable from the supplier and unsubscribes the one
     * started by the previous trigger.
     */
    public static <E> rx.Observable<E> switchMapTo(final rx.Observable<?> trigger, final Func0<rx.Observable<E>> supplier) {
        return trigger.switchMap(ignored -> callSupplier(supplier, ignored));
    }

    private static rx.Observable callSupplier(final Func0 supplier, final Object ignored) {
        return (rx.Observable) supplier.call();
    }

    public static <T> rx.Observable.Transformer<T, T> logErrors(String tag) {
        return source -> applyLogErrors(tag, source);
    }

    private static void logError(final String tag, final Throwable e) {
        new StringBuilder("onError: ").append(e);
    }

    private static rx.Observable applyLogErrors(String tag, rx.Observable source) {
        // doOnError only adds a side action, so the error still reaches the subscriber unchanged.
        return source.doOnError((Action1<Throwable>) e -> logError(tag, e));
    }

    public static <T> rx.Single.Transformer<T, T> transformSingle(final rx.Observable.Transformer<T, T> transformer) {
        return source -> applyTransform(transformer, source);
    }

    /**
     * toSingle fails the result if the transformer emits no items or more than one.
     */
    private static rx.Single applyTransform(rx.Observable.Transformer transformer, rx.Single source) {
        return source.toObservable().compose(transformer).toSingle();
    }

    public static <T> rx.Completable.Transformer chainOperators(final rx.Observable.Transformer<Object, T> operator) {
        return source -> applyCompletable(operator, source);
    }

    private static rx.Completable applyCompletable(rx.Observable.Transformer operator, rx.Completable source) {
        // A Completable turned into an observable carries no items, so the operator only affects
        // its terminal events.
        return rx.Completable.fromObservable(source.toObservable().compose(operator));
    }

    public static <I, O> rx.Observable<O> zipWithFunction(final List<rx.Observable<I>> sources,
                                                          final Func1<List<I>, O> combiner) {
        // Emits only after every source has emitted once, then again on each emission; the
        // combiner gets the latest values as a list in source order.
        return rx.Observable.combineLatest(sources, arr -> (O) callWithArray(combiner, arr));
    }

    private static Object callWithArray(final Func1 combiner, final Object[] arguments) {
        return combiner.call(Arrays.asList(arguments));
    }

    /**
     * Returns at the first true; an empty list gives false.
     */
    private static Boolean anyTrueOf(final List booleans) {
        for(Boolean value : (List<Boolean>) booleans) {
            if(value) {
                return true;
            }
        }
        return false;
    }

    /**
     * Combiners for zipWithFunction: for latest values true, false, anyTrue gives true and allTrue
     * gives false.
     */
    public static Func1<List<Boolean>, Boolean> anyTrue = v -> anyTrueOf(v);
    public static Func1<List<Boolean>, Boolean> allTrue = v -> allTrueOf(v);

    /**
     * Returns at the first false; an empty list gives true.
     */
    private static Boolean allTrueOf(final List booleans) {
        for(Boolean value : (List<Boolean>) booleans) {
            if(!value) {
                return false;
            }
        }
        return true;
    }
}
