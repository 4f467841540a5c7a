/*
 * Turns an input stream into LoadState results: every new input, and the latest input again on
 * each refresh signal, runs the generator, whose items are folded into loading, content or error
 * states. The constructor wires and subscribes the whole pipeline, so work starts once
 * Builder.build returns; callers read states through observeResults and push Unit into
 * refreshSubject. switchMap cancels an unfinished run when a newer input or refresh arrives, and
 * the loading processor mirrors whether the latest state is a loading state.
 */
package com.sysator.rx.util;

import com.sysator.common.base.LoadState;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.Scheduler;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.reactivestreams.Publisher;

/**
 * Runs a generator for every input value and runs it again whenever {@link #refreshSubject} emits.
 * The outcome is published as a stream of {@link LoadState} values.
 *
 * @param <IN> the input type.
 * @param <OUT> the output type.
 */
public final class RepeatableLoader<IN, OUT> {

  public static final Companion companion = new Companion();

  private final BehaviorProcessor<Boolean> loading;
  private final BehaviorProcessor<LoadState<OUT>> result;
  /**
   * Emitting Unit reruns the generator with the latest input; refreshes before the first input
   * only mark the latest refresh and start nothing.
   */
  public final BehaviorProcessor<Unit> refreshSubject;
  private final String tag;

  private RepeatableLoader(
      Flowable<IN> input, Function1<? super IN, ? extends Flowable<OUT>> generator,
      Scheduler scheduler, Function1<? super Flowable<LoadState<OUT>>,
      ? extends Flowable<LoadState<OUT>>> transformer, boolean skipInitial, String tag
  ) {
    this.tag = tag;
    // Starts at false so loading subscribers get a value before any work runs.
    loading = BehaviorProcessor.createDefault(false);
    // No default: observers see nothing until the first state, then late subscribers get the
    // latest one.
    result = BehaviorProcessor.create();
    refreshSubject = BehaviorProcessor.create();
    // Emits the latest input again every time a refresh is requested.
    Flowable repeatedStream = Flowable.combineLatest((Publisher) input,
        (Publisher) refreshSubject.startWith(Unit.INSTANCE), (BiFunction) (element, refresh) -> element);
    // The first combined emission is the first input paired with the startWith Unit; skipping it
    // means input A runs only after the next input or refresh.
    if (skipInitial) {
      repeatedStream = repeatedStream.skip(1);
    }
    repeatedStream = repeatedStream.switchMap((Function) (new Function() {
      public final Object apply(Object input) {
        return this.createWork((IN) input);
      }

      private Publisher createWork(IN input) {
        Flowable workStream;
        RepeatableLoader.isDisabled();
        // A throwing generator becomes an error stream, so it yields an error state instead of
        // failing the outer stream.
        try {
          workStream = (Flowable) generator.invoke(input);
        } catch (Throwable t) {
          workStream = Flowable.error(t);
          Intrinsics.checkNotNullExpressionValue(workStream, "Flowable.error(t)");
        }

        // Trace for a generator emitting x then completing: loading(null), loading(x), then
        // content(x) once LceCombiner folds content(null); a failure after x becomes error(x),
        // because onErrorReturn sits before scan.
        Flowable workObservable = workStream.map(ToLceMapper.INSTANCE).startWith(LoadState.Companion
            .loading(null)).concatWith(Flowable.just(LoadState.Companion.content(null)))
            .onErrorReturn((Function) (new Function() {
              public final Object apply(Object throwable) {
                RepeatableLoader.isDisabled();
                return LoadState.Companion.error(null);
              }
            })).scan((BiFunction) LceCombiner.INSTANCE).doOnNext((Consumer) (new Consumer() {
              public final void accept(Object lce) {
                // True only for loading states; content and error push false.
                boolean it = lce instanceof LoadState.Loading;
                RepeatableLoader.getLoading(RepeatableLoader.this).onNext(it);
              }
            }));
        Intrinsics.checkNotNullExpressionValue(workObservable, "workObservable\n         \u2026g.onNext(lce.isLoading) }");
        Scheduler workScheduler = scheduler;
        // With a null scheduler the run executes on the thread that delivers the input or refresh;
        // the Builder default gives each run a new thread.
        if (workScheduler != null) {
          workObservable = workObservable.subscribeOn(workScheduler);
          Intrinsics.checkNotNullExpressionValue(workObservable, "subscribeOn(workScheduler!!)");
        }
        return workObservable;
      }
    }));
    Intrinsics.checkNotNullExpressionValue(repeatedStream, "input.repeatWhen(refresh\u2026      }\n                }");
    Function1 streamTransformer = transformer;
    if (streamTransformer != null) {
      // The transformer sees the combined stream of all runs, not a single run.
      repeatedStream = (Flowable) streamTransformer.invoke(repeatedStream);
    }
    // An error from the input or the transformer terminates result for good, because a processor
    // accepts one terminal signal.
    repeatedStream.subscribe((FlowableSubscriber) result);
  }

  // The extra byte only distinguishes this constructor from the private one.
  public RepeatableLoader(Flowable input, Function1 generator, Scheduler scheduler, Function1 transformer,
      boolean skipInitial, String tag, byte marker) {
    this(input, generator, scheduler, transformer, skipInitial, tag);
  }

  public static final BehaviorProcessor<Boolean> getLoading(RepeatableLoader loader) {
    return loader.loading;
  }

  public final Flowable<LoadState<OUT>> observeResults() {
    // Slow consumers get only the newest state; intermediate ones are dropped.
    Flowable onPressureLatest = result.onBackpressureLatest();
    Intrinsics.checkNotNullExpressionValue(onPressureLatest, "result.onBackpressureLatest()");
    return onPressureLatest;
  }

  public static final <OUT> Builder<Unit, OUT>
  fromGenerator(final Function0<? extends Flowable<OUT>> generator) {
    Intrinsics.checkNotNullParameter(generator, "generator");
    // A single Unit input means the generator runs once at start and again on each refresh.
    Flowable just = Flowable.just(Unit.INSTANCE);
    Intrinsics.checkNotNullExpressionValue(just, "Flowable.just(Unit)");
    Function1 adapter = (Function1) (new GeneratorAdapter(generator));
    return new Builder(just, adapter);
  }

  public static final boolean isDisabled() {
    return false;
  }

  public static final class Builder<IN, OUT> {

    public String tag;
    public final Flowable<IN> input;
    public final Function1<IN, Flowable<OUT>> generator;
    public boolean skipInitial;
    public Scheduler scheduler;
    public Function1<? super Flowable<LoadState<OUT>>, ? extends Flowable<LoadState<OUT>>> transformer;

    public Builder(Flowable<IN> input,
        final Function1<? super IN, ? extends Flowable<OUT>> generator) {
      Intrinsics.checkNotNullParameter(input, "input");
      Intrinsics.checkNotNullParameter(generator, "generator");
      this.input = input;
      this.generator = (Function1) generator;
      this.scheduler = Schedulers.newThread();
    }

    public final RepeatableLoader<IN, OUT> build() {
      return new RepeatableLoader<>(input, generator, scheduler, transformer, skipInitial, tag, (byte) 0);
    }

  }

  public static final class Companion {

    private Companion() {}
  }
}
