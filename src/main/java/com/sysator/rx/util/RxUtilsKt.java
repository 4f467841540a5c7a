/*
 * Static helpers that take the stream as their first argument, for RxJava 2 and RxJava 1 types.
 * They turn items into Unit events, wrap and unwrap Optional values, combine sources into Pair or
 * Triple, and swap errors for fallbacks. Many are a single operator plus a stateless singleton
 * function class from this package, such as IsTrue or UnwrapOptional. For errors,
 * onErrorLogWithDefaults and onErrorLogCompletableWithDefaults fill in defaults from a bit mask
 * and capture a stack trace when the chain is built. They then install ChainErrorFlowable or
 * ChainErrorCompletable, which call handleError when an error arrives.
 */
package com.sysator.rx.util;

import android.text.TextUtils;

import com.sysator.common.base.optional.Optional;
import com.sysator.h.log.AppLogger;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.maybe.MaybeToSingle;
import io.reactivex.plugins.RxJavaPlugins;

import kotlin.ExceptionsKt;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import org.reactivestreams.Publisher;

import rx.functions.Func1;

public final class RxUtilsKt {
    public static final <A> Flowable<Unit> toUnitsFlowable(Flowable<A> $this$toUnits) {
        // Every element becomes Unit.INSTANCE, so only the count and timing of emissions survive;
        // completion and errors pass through unchanged.
        Flowable flowable = $this$toUnits.map((Function) ToUnitFlowable.INSTANCE);
        return flowable;
    }

    private static <A> Observable<Unit> toUnitsObservable(Observable<A> $this$toUnits) {
        // Same mapping as toUnitsFlowable, for Observable; within this class only onlyFalse calls
        // it.
        Observable observable = $this$toUnits.map(ToUnitObservable.INSTANCE);
        return observable;
    }

    /**
     * Starts the Flowable with a Unit to always send one initial event
     */
    public static final Flowable<Unit> startWithEvent(Flowable<Unit> $this$startWithEvent) {
        // The Unit is emitted before anything from upstream, and again on each new subscription.
        Flowable<Unit> flowable = $this$startWithEvent.startWith(Unit.INSTANCE);
        return flowable;
    }

    public static final void sendEvent(io.reactivex.processors.FlowableProcessor<Unit> $this$sendEvent) {
        // Pushes a single Unit to the processor as an event signal.
        $this$sendEvent.onNext(Unit.INSTANCE);
    }

    public static final <A> Flowable<A> concatWithNever(Flowable<A> $this$dontComplete) {
        // Once upstream completes, Flowable.never() takes over, so downstream never sees
        // onComplete; errors from upstream still pass through.
        Flowable<A> flowable = $this$dontComplete.concatWith((Publisher) Flowable.never());
        return flowable;
    }

    public static final Flowable<Unit> onlyTrue(Flowable<Boolean> $this$onlyTrue) {
        // Only true values pass, and each one becomes a Unit event; false values are dropped
        // without any signal.
        Flowable<Boolean> filtered = $this$onlyTrue.filter((Predicate) IsTrue.INSTANCE);
        return toUnitsFlowable(filtered);
    }

    public static final Observable<Unit> onlyFalse(Observable<Boolean> $this$onlyFalse) {
        // Mirror of onlyTrue for Observable: each false becomes one Unit, and true values are
        // dropped.
        Observable filter = $this$onlyFalse.filter((Predicate) IsFalse.INSTANCE);
        return toUnitsObservable(filter);
    }

    private static <A> Single<Optional<A>> toOptionalSingle(Maybe<A> $this$toOptional) {
        // Each success value is wrapped with Optional.of before the empty case is handled.
        Maybe mapped = $this$toOptional.map((Function) ToOptionalNullable.INSTANCE);
        Optional absent = Optional.absent();
        ObjectHelper.requireNonNull(absent, "defaultValue is null");
        // MaybeToSingle with absent() as its default means a value gives a present Optional and an
        // empty Maybe gives absent(); onAssembly keeps RxJava's assembly hooks in the path.
        Single single = RxJavaPlugins.onAssembly(new MaybeToSingle(mapped, absent));
        return single;
    }

    public static final <A> Flowable<Optional<A>> toOptional(Flowable<A> $this$toOptional) {
        // Wraps each value with Optional.of, with no mapper step.
        Flowable mapped = $this$toOptional.map((Function) ToOptionalNullableFlowable.INSTANCE);
        return mapped;
    }

    public static final <A> Single<Optional<A>> onErrorOrEmptyReturnAbsent(Maybe<A> $this$onErrorOrEmptyReturnAbsent) {
        // Three outcomes merge into one Single: a value gives present, empty gives absent via
        // toOptionalSingle, and an error gives absent via ReturnAbsentOnError.
        Single single = toOptionalSingle($this$onErrorOrEmptyReturnAbsent).onErrorReturn((Function) ReturnAbsentOnError.INSTANCE);
        return single;
    }

    public static final <A> Flowable<Optional<A>> onErrorReturnAbsent(Flowable<A> $this$onErrorReturnAbsent) {
        // An error becomes one last absent() item followed by normal completion, so present values
        // emitted earlier are kept.
        Flowable flowable = toOptional($this$onErrorReturnAbsent).onErrorReturn((Function) ReturnAbsentOnErrorSingle.INSTANCE);
        return flowable;
    }

    /**
     * Converts a nullable flowable into a non nullable one by filtering out absent values.
     */
    public static final <A> Flowable<A> onlyPresent(Flowable<Optional<A>> $this$onlyPresent) {
        // The filter must run before the map, because UnwrapOptional calls get() and must only see
        // values that IsPresent accepted.
        Flowable flowable = $this$onlyPresent.filter((Predicate) IsPresent.INSTANCE).map((Function) UnwrapOptional.INSTANCE);
        return flowable;
    }

    public static final <A, B> Flowable<Optional<B>> mapToOptional(Flowable<A> $this$mapToOptional, Function1<? super A, ? extends B> mapper) {
        Flowable mapped = $this$mapToOptional.map((Function) new Function() {
            @Override
            public final Object apply(Object value) {
                // The mapper may return null; fromNullable wraps that result, so RxJava 2's map
                // never sees a null return, which it rejects.
                return Optional.fromNullable(mapper.invoke((A) value));
            }
        });
        return mapped;
    }

    public static final <A, B> Single<Optional<B>> mapToOptionalSingle(Single<A> $this$mapToOptional, Function1<? super A, ? extends B> mapper) {
        Single mapped = $this$mapToOptional.map((Function) new Function() {
            @Override
            public final Object apply(Object value) {
                // Single version of mapToOptional: the one success value is mapped and wrapped the
                // same way.
                return Optional.fromNullable(mapper.invoke((A) value));
            }
        });
        return mapped;
    }

    /**
     * Ignores errors, returns Flowable.empty() onError.
     */
    public static final <A> Flowable<A> onErrorIgnore(Flowable<A> $this$onErrorIgnore) {
        // The error object is discarded; downstream sees only the items emitted before it, then
        // onComplete.
        Flowable<A> resumed = $this$onErrorIgnore.onErrorResumeNext((Function) EmptyOnError.INSTANCE);
        return resumed;
    }

    /**
     * Ignores and print errors, returns [returnFlowable] onError.
     */
    public static Flowable onErrorLogWithDefaults(Flowable $this$onErrorLog, String tag, Flowable returnFlowable, boolean rethrow, int mask) {
        // The mask marks which arguments take defaults: bit 1 clears tag, bit 2 uses an empty
        // fallback and bit 8 clears rethrow. For example, mask 3 gives a null tag and
        // Flowable.empty(), while rethrow keeps the value passed in.
        if ((mask & 1) != 0) {
            tag = null;
        }
        if ((mask & 2) != 0) {
            returnFlowable = Flowable.empty();
        }
        if ((mask & 8) != 0) {
            rethrow = false;
        }
        return onErrorLog($this$onErrorLog, tag, returnFlowable, rethrow);
    }

    private static <A> Flowable<A> onErrorLog(Flowable<A> $this$onErrorLog, String tag, Flowable<A> returnFlowable, boolean rethrow) {
        // Created here, when the chain is assembled, so its stack trace records where the chain
        // was built and not where an error later occurs.
        RuntimeException chainStackTrace = new RuntimeException("Chain stacktrace");
        // On error, ChainErrorFlowable calls handleError, which either returns returnFlowable to
        // continue with or, when rethrow is set, throws so downstream ends with an error.
        Flowable resumed = $this$onErrorLog.onErrorResumeNext((Function) new ChainErrorFlowable(tag, returnFlowable, rethrow, chainStackTrace));
        return resumed;
    }

    public static final <A> Flowable<A> logOnError(Flowable<A> $this$logOnError, String tag) {
        // doOnError only observes: the error still reaches downstream unchanged after this
        // consumer runs.
        Flowable logged = $this$logOnError.doOnError((Consumer) new Consumer() {
            @Override
            public final void accept(Object error) {
                Throwable throwable = (Throwable) error;
                new StringBuilder("onError: ").append(throwable);
            }
        });
        return logged;
    }

    /**
     * Ignores and print errors, returns [returnCompletable] onError.
     */
    public static Completable onErrorLogCompletableWithDefaults(Completable $this$onErrorLog, String tag, Completable returnCompletable, int mask) {
        // Same mask scheme as onErrorLogWithDefaults, without rethrow: bit 1 clears tag and bit 2
        // falls back to Completable.complete(), so mask 2 turns any error into normal completion.
        if ((mask & 1) != 0) {
            tag = null;
        }
        if ((mask & 2) != 0) {
            returnCompletable = Completable.complete();
        }
        return onErrorLogCompletable($this$onErrorLog, tag, returnCompletable);
    }

    private static Completable onErrorLogCompletable(Completable $this$onErrorLog, String tag, Completable returnCompletable) {
        // The stack trace is captured at assembly, as in onErrorLog; ChainErrorCompletable never
        // rethrows, so every error is logged and replaced by returnCompletable.
        RuntimeException chainStackTrace = new RuntimeException("Chain stacktrace");
        Completable onErrorResumeNext = $this$onErrorLog.onErrorResumeNext(new ChainErrorCompletable(tag, returnCompletable, chainStackTrace));
        return onErrorResumeNext;
    }

    public static final <A> rx.Observable<Optional<A>> rxToOptional(rx.Observable<A> $this$toOptional) {
        // RxJava 1 version: every item, including null, which RxJava 1 allows, is wrapped by
        // Optional.fromNullable.
        rx.Observable mapped = $this$toOptional.map((Func1) RxFromNullable.INSTANCE);
        return mapped;
    }

    public static final <A> rx.Observable<A> rxOpenOptional(rx.Observable<Optional<A>> $this$openOptional) {
        // Inverse of rxToOptional: orNull turns each Optional back into a plain value.
        rx.Observable mapped = $this$openOptional.map((Func1) OptionalOrNull.INSTANCE);
        return mapped;
    }

    public static final <A> rx.Single<Optional<A>> rxSingleToOptional(rx.Single<A> $this$toOptional) {
        // Single version of rxToOptional.
        rx.Single mapped = $this$toOptional.map((Func1) RxFromNullableSingle.INSTANCE);
        return mapped;
    }

    public static final <A> rx.Single<A> rxSingleOpenOptional(rx.Single<Optional<A>> $this$openOptional) {
        // Single version of rxOpenOptional, unwrapping the one success value with orNull.
        rx.Single mapped = $this$openOptional.map((Func1) OptionalOrNullSingle.INSTANCE);
        return mapped;
    }

    /**
     * The same as {@link #asProperty(io.reactivex.processors.BehaviorProcessor)}.
     */
    public static final <E> ReadWriteProperty<Object, E> processorDelegate(io.reactivex.processors.BehaviorProcessor<E> processor) {
        return asProperty(processor);
    }

    /**
     * The same as {@link #toUnitsFlowable(Flowable)}.
     */
    public static final <A> Flowable<Unit> toUnit(Flowable<A> flowable) {
        return toUnitsFlowable(flowable);
    }

    /**
     * The same as {@link #sendEvent(io.reactivex.processors.FlowableProcessor)}.
     */
    public static final void emitUnit(io.reactivex.processors.FlowableProcessor<Unit> processor) {
        sendEvent(processor);
    }

    /**
     * Makes a non nullable property
     */
    public static final <E> ReadWriteProperty<Object, E> asProperty(io.reactivex.processors.BehaviorProcessor<E> $this$asProperty) {
        return new ReadWriteProperty<Object, E>() {
            @Override
            public final void setValue(Object thisRef, KProperty<?> property, E value) {
                // Each assignment goes straight to the processor, so subscribers receive it as a
                // new item.
                $this$asProperty.onNext(value);
            }

            @Override
            public final E getValue(Object thisRef, KProperty<?> property) {
                // Reads the processor's latest value; checkNotNull fails if nothing has been
                // emitted yet, so the property must be assigned before it is first read.
                Object value = $this$asProperty.getValue();
                Intrinsics.checkNotNull(value);
                return (E) value;
            }
        };
    }

    public static final <E> Flowable<E> createFlowable(BackpressureStrategy backpressureStrategy, Function1<? super FlowableEmitter<E>, Unit> function) {
        // ActionAdapter is handed to Flowable.create as the subscribe callback;
        // backpressureStrategy decides what happens when emissions outpace downstream requests.
        Flowable create = Flowable.create((FlowableOnSubscribe) new ActionAdapter((Function1) function), backpressureStrategy);
        return create;
    }

    public static final <T1, T2> Flowable<Pair<T1, T2>> combineLatestToPair(Flowable<T1> source1, Flowable<T2> source2) {
        // Nothing is emitted until both sources have emitted once; after that, each emission from
        // either side pairs with the other side's latest value. For example, a1, b1, a2 gives (a1,
        // b1) then (a2, b1).
        Flowable combined = Flowable.combineLatest((Publisher) source1, (Publisher) source2, (BiFunction) ToPair.INSTANCE);
        Intrinsics.checkNotNull(combined);
        return combined;
    }

    public static final <T1, T2, T3> Flowable<Triple<T1, T2, T3>> combineLatestToTriple(Flowable<T1> source1, Flowable<T2> source2, Flowable<T3> source3) {
        // Same rule as combineLatestToPair for three sources: the first Triple waits until all
        // three have emitted.
        Flowable combineLatest = Flowable.combineLatest((Publisher) source1, (Publisher) source2, (Publisher) source3, (Function3) ToTriple.INSTANCE);
        return combineLatest;
    }

    public static final <A> Flowable<A> flattenToFlowable(Single<? extends Iterable<? extends A>> $this$flattenToFlowable) {
        // The Single's Iterable is emitted element by element in iteration order and then
        // completes; an empty Iterable completes at once.
        Flowable flatMapPublisher = $this$flattenToFlowable.flatMapPublisher((Function) FlattenIterable.INSTANCE);
        return flatMapPublisher;
    }

    public static final <A> Flowable<A> unpackToFlowable(Single<? extends Iterable<? extends A>> $this$unpackToFlowable) {
        // Alias for flattenToFlowable.
        return flattenToFlowable($this$unpackToFlowable);
    }

    /**
     * Like map, but ignores null values. Note that if [mapper] causes exceptions or errors, the entire stream
     * will be terminated.
     */
    public static final <A, B> Flowable<B> mapNonNull(Flowable<A> $this$mapNonNull, Function1<? super A, ? extends B> mapper) {
        // concatMap keeps the input order: each value maps to zero or one items, and the next
        // value waits until that inner Flowable finishes. For example, inputs 1, 2, 3 with a
        // mapper that returns null for 2 emit mapper(1) and then mapper(3).
        Flowable concatMapped = $this$mapNonNull.concatMap((Function) new Function() {
            @Override
            public final Object apply(Object value) {
                Object mappedValue = mapper.invoke((A) value);
                return (Publisher) (mappedValue == null ? Flowable.empty() : Flowable.just(mappedValue));
            }
        });
        return concatMapped;
    }

    // Wraps the error together with the chain stack trace, then rethrows or logs it and returns the fallback.
    public static final Object handleError(String tag, Object returnValue, boolean silent, boolean rethrow, Throwable chainStackTrace, Throwable t) {
        // When silent is true, wrapping, logging and rethrowing are all skipped, and the fallback
        // is returned directly.
        if (!silent) {
            // TextUtils.isEmpty is true for null as well as for an empty string, so a missing tag
            // falls back to a fixed message.
            if (TextUtils.isEmpty(tag)) {
                tag = "Captured exception";
            }
            RuntimeException runtimeException = new RuntimeException(tag, t);
            // The cause records where the error happened, and the suppressed trace records where
            // the chain was assembled.
            ExceptionsKt.addSuppressed(runtimeException, chainStackTrace);
            if (rethrow) {
                // This is thrown from inside the onErrorResumeNext function, so downstream gets an
                // error instead of the fallback.
                throw runtimeException;
            }
            AppLogger.debug("RxUtils", runtimeException, tag);
        }
        // Callers cast this result to Publisher or CompletableSource, so returnValue must be a
        // stream of the matching type.
        return returnValue;
    }
}
