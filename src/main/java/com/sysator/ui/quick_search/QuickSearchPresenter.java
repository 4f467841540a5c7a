/*
 * Runs list loads as RxJava streams and publishes their loading and empty state for the screen. A
 * LoadRequest turns each input, or a refresh, into a loader call and cancels the previous load. It
 * wraps values in Result objects and applies them on the main thread through the fragment's
 * lifecycle transformer, and callbacks and the shared subjects are fed from that stream.
 * ResultSource is a ready-made request that loads one list into an adapter. refresh() re-runs
 * every subscribed request with its latest input.
 */
package com.sysator.ui.quick_search;

import androidx.recyclerview.widget.RecyclerView;

import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.lists.adapter.DelegateListAdapter;
import com.sysator.util.Result;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.internal.operators.EmptyObservableHolder;
import rx.internal.operators.NeverObservableHolder;
import rx.internal.util.ScalarSynchronousObservable;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

/**
 * Quick search presenter offers a friendly way how to react on quick search query.
 */
@Deprecated
public class QuickSearchPresenter implements SearchProvider {
	private static final String TAG = "p";
	/**
	 * Starts false and is set by every subscribed LoadRequest; emptyState starts true and is
	 * updated from adapter counts or loaded lists.
	 */
	final BehaviorSubject<Boolean> loadingState = BehaviorSubject.create(false);
	final BehaviorSubject<Boolean> emptyState = BehaviorSubject.create(true);
	private final PublishSubject<Void> refreshTrigger = PublishSubject.create();

	private final NFragment fragment;

	@Deprecated
	public QuickSearchPresenter(final NFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	@Deprecated
	public final Observable<Boolean> loadingStream() {
		// distinctUntilChanged passes only transitions, so several loads reporting the same state
		// do not repeat it.
		return loadingState.asObservable().distinctUntilChanged();
	}

	@Deprecated
	public final void refresh() {
		// PublishSubject keeps no value, so a refresh before any request subscribes is lost.
		refreshTrigger.onNext((Void) null);
	}

	@Deprecated
	public final <OUT> ResultSource<OUT> createResults(final DelegateListAdapter<? super OUT, ?> adapter, final Func0<Observable<List<OUT>>> source) {
		return new ResultSource<>(adapter, source);
	}

	@Deprecated
	public final class LoadRequest<IN, OUT> {
		public Observable<IN> asyncSource = EmptyObservableHolder.instance();
		public OUT fallbackValue = null;
		public Func1<IN, Observable<OUT>> loader = null;
		public Action1<OUT> onSuccess = null;
		public Action1<OUT> onError = null;
		public Observable<OUT> fallbackSource = null;

		RecyclerView recyclerView;

		public LoadRequest() {
		}

		@Deprecated
		public final void subscribe() {

			// common source, common throttle and async loading

			Observable<IN> source = fallbackValue == null ? asyncSource : asyncSource.skip(1);
			// A refresh re-emits the latest input; withLatestFrom drops refreshes that come before
			// the source has emitted anything.
			final Observable<IN> sourceOrRefresh = Observable.merge(source, refreshTrigger.asObservable().withLatestFrom(asyncSource, (trigger, value) -> value));

			// switchMap unsubscribes the previous load when a new input or refresh arrives, so
			// only the newest load's results reach the screen.
			final Observable<Result<OUT>> asyncStream = sourceOrRefresh.switchMap(in -> {

				Observable<OUT> tmp;
				try {
					tmp = loader.call(in);
				} catch (Throwable err) {
					tmp = Observable.error(err);
				}
				// An output is passed on only after 60 ms with no newer output from the same load.
				Observable<OUT> throttledOperation = tmp.debounce(60L, TimeUnit.MILLISECONDS);

				return throttledOperation.share().compose((Observable.Transformer<OUT, Result<OUT>>) operationStream -> {
					Observable<Result<OUT>> startIndicator =
							ScalarSynchronousObservable.create(Result.failure(null, (Throwable) null));

					Observable<Result<OUT>> valuesStream =
							operationStream.map(value -> new Result<OUT>(value, null, false, false)).startWith(new Result<>(null, null, false, false));

					// The marker appended after completion, or a result made from an error, is
					// merged by scan with the previous result so that it keeps the last loaded
					// value.
					return Observable.concat(valuesStream, startIndicator).onErrorReturn(error -> new Result<OUT>(null, error, true, false)).scan((last, current) -> {
						if (current.finished) {
							return Result.failure(last.value, current.error);
						}
						return current;
					});
				}).subscribeOn(Schedulers.computation());
			});

			// combine with fallback

			final Observable<Result<OUT>> combinedStream = fallbackSource == null ?
					asyncStream : Observable.merge(asyncStream, fallbackSource.map(Result::success));

			Observable<Result<OUT>> filteredStream = combinedStream
					.observeOn(AndroidSchedulers.mainThread())
					.compose(fragment.lifecycleTransformer());

			if (onSuccess != null) {
				filteredStream = filteredStream.doOnNext(result -> {
					if (onSuccess != null) {
						OUT res = result.successful || result.finished && result.value != null && result.error == null ? result.value : null;
						onSuccess.call(res);
					}
				});
			}

			// Added after the onSuccess step, so onSuccess never sees the fallback, while the
			// loading, onError and empty-state steps do.
			if (fallbackValue != null) {
				filteredStream = filteredStream.startWith(Result.success(fallbackValue));
			}

			@SuppressWarnings("Convert2MethodRef") Observable<Result<OUT>> observable = filteredStream
					.compose((Observable.Transformer<Result<OUT>, Result<OUT>>) stream -> stream.doOnNext(result -> {
								if (result.finished) {
									loadingState.onNext(false);
								} else if (result.value == null) {
									loadingState.onNext(true);
								}
							}
					).doOnError(error -> loadingState.onNext(false)));

			if (onError != null) {
				Observable<Result<OUT>> finalObservable = observable;

				observable = finalObservable.doOnNext(result -> {
					if (result.successful || (result.value != null && !result.finished)) {
						onError.call(result.value);
					}
				});
			}

			if (recyclerView != null) {
				final RecyclerView rv = recyclerView;
				observable = observable.compose((Observable.Transformer<Result<OUT>, Result<OUT>>) stream -> stream.doOnNext(result -> {
							// Assumes the RecyclerView has an adapter set when results arrive.
							emptyState.onNext(rv.getAdapter().getItemCount() == 0);
						}).doOnCompleted(() -> emptyState.onNext(rv.getAdapter().getItemCount() == 0))
				);
			}
			Observable<Result<OUT>> finalObservable1 = observable;

			finalObservable1.subscribe();
		}
	}

	@Deprecated
	public final class ResultSource<OUT> {
		final DelegateListAdapter<? super OUT, ?> adapter;
		final Func0<Observable<List<OUT>>> source;
		public Action1<List<OUT>> onLoaded = null;

		private ResultSource(final DelegateListAdapter<? super OUT, ?> adapter, final Func0<Observable<List<OUT>>> source) {
			this.adapter = adapter;
			this.source = source;
		}

		@Deprecated
		public final void load() {

			LoadRequest<Object, List<OUT>> request = new LoadRequest<>();

			// Emits one null and never completes, so the loader runs once now and again on each
			// refresh.
			request.asyncSource = ((Observable<Object>) NeverObservableHolder.instance()).startWith((Object) null);
			request.loader = new Func1<Object, Observable<List<OUT>>>() {
				@Override
				public Observable<List<OUT>> call(final Object fakeEmpty) {
					// The input is ignored; with no source an empty list is loaded.
					return source != null ? source.call()
							: EmptyObservableHolder.<OUT>instance().toList();
				}
			};
			// ResultSource applies loaded lists through onError, which the request calls for
			// results that are successful or carry a value before finishing.
			request.onError = new Action1<List<OUT>>() {
				@Override
				public void call(final List<OUT> outs) {
					if (adapter != null) {
						adapter.setItems(outs);
					}

					if (onLoaded != null) {
						onLoaded.call(outs);
					}

					emptyState.onNext(outs.isEmpty());
				}
			};

			request.subscribe();
		}
	}
}
