package com.sysator.rx.util;

import com.sysator.common.base.optional.Optional;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.SingleSource;
import io.reactivex.BackpressureStrategy;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rx.functions.Func1;

/** Converters from Rx 1 to Rx 2 and vice versa. */
public final class RxConverters {

  /** The type-safe reference to the only permitted instance. */
  public static final RxConverters.Conversions instance = new RxConverters.Conversions();

  /** The same instance under the name Kotlin gives a companion object. */
  public static final RxConverters.Conversions Companion = instance;

  /**
   * Converts a v2 completable to a v1 completable.
   *
   * @param receiver the completable to convert.
   */
  public static rx.Completable toV1Completable(final io.reactivex.Completable receiver) {
    return RxJavaInterop.toV1Completable((CompletableSource) receiver);
  }

  /**
   * Extension function for Conversions. Converts a Observable<T> to a Flowable<Optional<T>>.
   *
   * @param receiver the Observable<T> to convert.
   */
  public static <T> Flowable<Optional<T>> toV2FlowableOptional(
      final rx.Observable<T> receiver) {
    // RxJava 2 forbids null items, so the values travel wrapped in Optional and a null emitted by
    // the v1 source still gets through.
    return RxConverters.Conversions.toV2FlowableOptional(receiver);
  }

  /**
   * Extension function for Conversions. Converts a v1 transformer to a v2 transformer.
   *
   * @param transformation the transformer to convert.
   */
  public static <T, R> FlowableTransformer<R, T>
  toV2Transformer2(final rx.Observable.Transformer<R, T> transformation) {
    return RxConverters.Conversions.toV2Transformer3(transformation);
  }

  /**
   * Extension function for Conversions. Converts a v1 single to a v2 single.
   *
   * @param receiver the single to convert.
   */
  public static <T> io.reactivex.Single<T> toV2Single2(
      final rx.Single<T> receiver) {
    // A v2 single cannot carry null; toV2Single3 keeps a null result by wrapping it in an
    // Optional.
    return RxConverters.Conversions.toV2SingleOrError(receiver);
  }

  /**
   * Extension function for Conversions. Convert this v2 flowable to a v1 observable.
   *
   * @param receiver the flowable to convert.
   */
  public static <T> rx.Observable<T> toV1Observable2(
      final Flowable<T> receiver) {
    return RxConverters.Conversions.toV1Observable3(receiver);
  }

  /**
   * The same as {@link #toV1Observable2(Flowable)}.
   */
  public static <T> rx.Observable<T> toV1Observable(final Flowable<T> receiver) {
    return toV1Observable2(receiver);
  }

  /**
   * The same as {@link #toV1Observable2(Flowable)}.
   */
  public static <T> rx.Observable<T> toObservable(final Flowable<T> receiver) {
    return toV1Observable2(receiver);
  }

  /**
   * The same as {@link #toV1Observable2(Flowable)}.
   */
  public static <T> rx.Observable<T> toV1(final Flowable<T> receiver) {
    return toV1Observable2(receiver);
  }

  /**
   * The same as {@link #toV1Single2(SingleSource)}.
   */
  public static <T> rx.Single<T> toV1Single(final SingleSource<T> receiver) {
    return toV1Single2(receiver);
  }

  /**
   * The same as {@link #toV2Single2(rx.Single)}.
   */
  public static <T> io.reactivex.Single<T> toV2Single(final rx.Single<T> receiver) {
    return toV2Single2(receiver);
  }

  /**
   * The same as {@link #toV2Single2(rx.Single)}.
   */
  public static <T> io.reactivex.Single<T> toV2SingleOrError(final rx.Single<T> receiver) {
    return toV2Single2(receiver);
  }

  /**
   * The same as {@link #toV1Completable(io.reactivex.Completable)}.
   */
  public static rx.Completable toV1Completable2(final io.reactivex.Completable receiver) {
    return toV1Completable(receiver);
  }

  /**
   * Extension function for Conversions. Converts a v2 observable to a v1 observable.
   *
   * @param receiver the observable to convert.
   */
  public static <T> rx.Observable<T>
  toV1ObservableFromFlowable(final io.reactivex.Observable<T> receiver) {
    return RxConverters.Conversions.toV1ObservableFromFlowable(receiver);
  }

  /**
   * Extension function for Conversions. Converts a v2 single to a v1 single.
   *
   * @param receiver the single to convert.
   */
  public static <T> rx.Single<T> toV1Single2(
      final SingleSource<T> receiver) {
    return RxConverters.Conversions.toV1SingleFromSingle(receiver);
  }

  /**
   * Extension function for Conversions. Converts a v1 observable to a v2 flowable, dropping null values.
   *
   * @param receiver the Observable<T> to convert.
   */
  public static <T> Flowable<T> toV2FlowableIgnoreNulls(
      final rx.Observable<T> receiver) {
    return RxConverters.Conversions.toV2FlowableIgnoreNulls(receiver);
  }

  /**
   * RxConverters.Conversions - conversions between RxJava 1 and RxJava 2 types.
   */
  public static final class Conversions {

    /**
     * Convert this v2 flowable to a v1 observable.
     *
     * @param receiver the flowable to convert.
     */
    public static <T> rx.Observable<T> toV1Observable3(
        final Flowable<T> receiver) {
      // The interop result is null-checked to keep the non-null return contract; the same check
      // follows every conversion below.
      rx.Observable<T> observable = RxJavaInterop.toV1Observable(receiver);
      Intrinsics.checkNotNullExpressionValue(observable, "toV1Observable(this)");
      return observable;
    }

    /**
     * Converts a v2 observable to a v1 observable, buffering on backpressure.
     *
     * @param receiver the observable to convert.
     */
    public static <T> rx.Observable<T>
    toV1ObservableFromFlowable(final io.reactivex.Observable<T> receiver) {
      // A v2 Observable has no backpressure, so it has to become a Flowable first. BUFFER keeps
      // every item, and memory grows while the v1 consumer is slower than the source.
      rx.Observable<T> observable = RxJavaInterop.toV1Observable(
          receiver.toFlowable(BackpressureStrategy.BUFFER));
      Intrinsics.checkNotNullExpressionValue(observable, "toV1Observable(toFlowabl\u2026pressureStrategy.BUFFER))");
      return observable;
    }

    /**
     * Converts a v2 single to a v1 single.
     *
     * @param receiver the single to convert.
     */
    public static <T> rx.Single<T>
    toV1SingleFromSingle(final SingleSource<T> receiver) {
      rx.Single<T> single = RxJavaInterop.toV1Single(receiver);
      Intrinsics.checkNotNullExpressionValue(single, "toV1Single(this)");
      return single;
    }

    /**
     * Converts a v2 completable to a v1 single that emits null when the completable completes.
     *
     * @param receiver the completable to convert.
     */
    public static rx.Single<Void>
    toV1SingleCompletable(final io.reactivex.Completable receiver) {
      // A completable has no value, so toSingleDefault supplies Unit on completion and the map
      // turns it into null to fit Single<Void>. Errors pass through unchanged.
      rx.Single<Void> single = RxJavaInterop.toV1Completable((CompletableSource) receiver)
          .toSingleDefault(Unit.INSTANCE)
          .map((Func1) NullResultFunction.INSTANCE);
      Intrinsics.checkNotNullExpressionValue(single, "toV1Completable(this).to\u2026efault(Unit).map { null }");
      return single;
    }

    /**
     * Builds a v1 transformer from a transformation of v2 flowables of optionals.
     *
     * @param transformation the transformation function.
     */
    public static <T, R> rx.Observable.Transformer<T, R>
    toV1Transformer(final Function1<? super Flowable<Optional<T>>,
        ? extends Flowable<Optional<R>>> transformation) {
      return (rx.Observable.Transformer) (new rx.Observable.Transformer<T, R>() {
        @Override
        @SuppressWarnings("unchecked")
        public final rx.Observable<R> call(final rx.Observable<T> it) {
          // Nulls survive the round trip: the v1 input is wrapped in Optional, transformed as a v2
          // flowable, then converted back and unwrapped.
          Function1 scalaVersion = transformation;
          Flowable transformerResult = (Flowable)
              scalaVersion.invoke(RxConverters.Conversions.toV2FlowableOptional(it));
          rx.Observable v1ObservableFromFlowable = RxConverters.Conversions.toV1Observable3(transformerResult);
          return (rx.Observable<R>) (rx.Observable) RxUtilsKt.rxOpenOptional(v1ObservableFromFlowable);
        }
      });
    }

    /**
     * Extension function for Conversions. Converts a v1 observable to a v2 flowable of optionals.
     *
     * @param receiver the observable to convert.
     */
    public static <T> Flowable<Optional<T>>
    toV2FlowableOptional(final rx.Observable<T> receiver) {
      // The wrapping happens on the v1 side, before the conversion, because the v2 side would
      // reject a null item.
      final Flowable<Optional<T>>
          flowable = RxJavaInterop.toV2Flowable(RxUtilsKt.rxToOptional(receiver));
      Intrinsics.checkNotNullExpressionValue(flowable, "toV2Flowable(toOptional())");
      return flowable;
    }

    /**
     * Extension function for Conversions.
     * Converts a v1 observable to a v2 flowable.
     * The given observable must not emit null values.
     *
     * @param receiver the observable to convert.
     */
    private static <T>
    Flowable<T> toV2FlowableUnsafe(final rx.Observable<T> receiver) {
      // Every item is passed across as it is, so a null from the receiver reaches the v2 side,
      // which rejects it. Callers must filter out nulls first.
      Flowable<T>
          flowable = RxJavaInterop.toV2Flowable(receiver);
      Intrinsics.checkNotNullExpressionValue(flowable, "toV2Flowable(this)");
      return flowable;
    }

    /**
     * Extension function for Conversions. Converts a v1 observable to a v2 flowable, dropping null values.
     *
     * @param receiver the observable to convert.
     */
    public static <T>
    Flowable<T> toV2FlowableIgnoreNulls(final rx.Observable<T> receiver) {
      // Nulls are removed on the v1 side, before the conversion, so the unsafe conversion never
      // sees one.
      rx.Observable<T> nonNullValues = receiver.filter((Func1) NonNullFilter.INSTANCE);
      return RxConverters.Conversions.toV2FlowableUnsafe(nonNullValues);
    }

    /**
     * Extension function for Conversions. Converts a v1 single to a v2 single of an optional,
     * so that a null value can be carried.
     *
     * @param receiver the single to convert.
     */
    public static <T> io.reactivex.Single<Optional<T>>
    toV2Single3(final rx.Single<T> receiver) {
      // The value is wrapped in Optional before the conversion, so a null success value does not
      // reach the v2 single.
      io.reactivex.Single<Optional<T>>
          single = RxJavaInterop.toV2Single(RxUtilsKt.rxSingleToOptional(receiver));
      Intrinsics.checkNotNullExpressionValue(single, "toV2Single(toOptional())");
      return single;
    }

    /**
     * Extension function for Conversions. Convert this v1 single to a v2 single
     *
     * @param receiver the single to convert.
     */
    public static <T> io.reactivex.Single<T> toV2SingleOrError(final rx.Single<T> receiver) {
      io.reactivex.Single<T> single = RxJavaInterop.toV2Single(receiver);
      Intrinsics.checkNotNullExpressionValue(single, "toV2Single(this)");
      return single;
    }

    /**
     * Converts a v1 transformer to a v2 transformer.
     *
     * @param receiver the transformer to convert.
     */
    public static <T, R> FlowableTransformer<R, T>
    toV2Transformer3(final rx.Observable.Transformer<R, T> receiver) {
      FlowableTransformer v2Transformer = RxJavaInterop.toV2Transformer(receiver);
      Intrinsics.checkNotNullExpressionValue(v2Transformer, "toV2Transformer(this)");
      return v2Transformer;
    }

    /**
     * The same as {@link #toV1Observable3(Flowable)}.
     */
    public static <T> rx.Observable<T> toV1Observable(final Flowable<T> receiver) {
      return toV1Observable3(receiver);
    }

    /**
     * The same as {@link #toV2SingleOrError(rx.Single)}.
     */
    public static <T> io.reactivex.Single<T> toV2(final rx.Single<T> receiver) {
      return toV2SingleOrError(receiver);
    }

    /**
     * The same as {@link #toV1SingleFromSingle(SingleSource)}.
     */
    public static <T> rx.Single<T> toV1Single(final SingleSource<T> receiver) {
      return toV1SingleFromSingle(receiver);
    }

    /**
     * The same as {@link #toV2FlowableIgnoreNulls(rx.Observable)}.
     */
    public static <T> Flowable<T> fromV1Observable(final rx.Observable<T> receiver) {
      return toV2FlowableIgnoreNulls(receiver);
    }

    /**
     * The same as {@link #toV1Transformer(Function1)}.
     */
    public static <T, R> rx.Observable.Transformer<T, R>
    bind(final Function1<? super Flowable<Optional<T>>, ? extends Flowable<Optional<R>>> transformation) {
      return toV1Transformer(transformation);
    }

    /** Only instantiable by self. */
    private Conversions() {}
  }
}
