/*
 * Deprecated layer that adds RxJava 1 helpers on top of the RxJava 2 state of BasePresenter. It
 * converts the appearSubject, aliveSubject and liveViewUpdates flowables into version-1
 * observables, and builds transformers from them: one ends a stream once the screen becomes
 * hidden, one applies io and injected-scheduler threading, and two pair each event with the
 * current view as a Delivery. deliveryConsumer and onNextConsumer unpack those Deliveries into
 * callbacks. subscribeToView wraps a version-1 factory as a restartable registered under id 0.
 */
package com.sysator.ui.common.fragments;

import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtils;


import java.util.Arrays;

import javax.inject.Inject;

@Deprecated
public abstract class RxFragment<View> extends BasePresenter<View> {

    @Inject
    protected rx.Scheduler scheduler;

    protected final rx.Observable<Void> resumeSignal() {
        // Only the fact of each appearance matters, so every emission becomes a Void.
        return RxConverters.toV1ObservableFromFlowable(appearSubject)
                .compose(RxUtils.mapToVoidOperator());
    }

    protected final rx.Observable<Boolean> visibilityChanges() {
        return RxConverters.toV1ObservableFromFlowable(aliveSubject);
    }

    protected final rx.functions.Action1<Throwable> errorConsumer() {
        return this::reportError;
    }

    private void reportError(Throwable e) {
        // Passes each error to the tracking service injected as dataService, with the flag false.
        dataService.trackException(e, false);
    }

    protected final <E> rx.Observable.Transformer<E, E> skipWhileHidden() {
        return this::gateWhileHidden;
    }

    private rx.Observable gateWhileHidden(rx.Observable observable) {
        // The source is mirrored until visibilityChanges delivers its first false, then completes.
        return observable.takeUntil(visibilityChanges()
                .filter(v -> !v)
                .first());
    }

    protected final <E> rx.Observable.Transformer<E, E> scheduledTransformer() {
        return this::applySchedulersAndBind;
    }

    private rx.Observable applySchedulersAndBind(rx.Observable observable) {
        // Subscription work runs on the io pool, and results come back on the injected version-1
        // scheduler.
        return observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(scheduler);
    }

    @Deprecated
    public final <E> rx.Observable.Transformer<E, E> guardedTransformer() {
        // Gating comes first, so a stream cut off by hiding never reaches the threading step.
        return RxUtils.chainOperatorList(Arrays.<rx.Observable.Transformer<E, E>>asList(
                this::gateWhileHidden,
                this::applySchedulersAndBind));
    }

    /**
     * The view of a holder may be null. toCompletable filters nulls, and so does
     * ViewDeliveryTransformer through toDelivery.
     */
    protected final rx.Observable<View> viewObservable() {
        return RxConverters.toV1ObservableFromFlowable(liveViewUpdates)
                .map(holder -> holder.view);
    }

    protected final <E> rx.Observable.Transformer<E, Delivery<View, E>> deliveryTransformer() {
        return this::bindUntilDestroy;
    }

    private rx.Observable bindUntilDestroy(rx.Observable observable) {
        // onNext and onError become notifications, and completion is dropped, so the source never
        // completes the output. switchMap means a newer notification cancels the wait for a view
        // by an older one: if A then B arrive before any view, only B is delivered.
        return observable.materialize()
                .filter(n -> !((rx.Notification) n).isOnCompleted())
                .switchMap(n -> toCompletable((rx.Notification) n));
    }

    private rx.Observable toCompletable(rx.Notification notification) {
        // Waits for the first non-null view and emits exactly one Delivery with it. If the view
        // stream ends with no such view, the null default is filtered out and nothing is emitted.
        return viewObservable()
                .compose(RxUtils.filterNotNullOperator())
                .take(1)
                .defaultIfEmpty((View) null)
                .compose(RxUtils.filterNotNullOperator())
                .map(view -> newDelivery(notification, view));
    }

    private Delivery newDelivery(rx.Notification notification, Object view) {
        return new Delivery<>(view, notification);
    }

    protected final <E> rx.Observable.Transformer<E, Delivery<View, E>> viewDeliveryTransformer() {
        return new ViewDeliveryTransformer<>(viewObservable());
    }

    public final class ViewDeliveryTransformer<View, T> implements rx.Observable.Transformer<T, Delivery<View, T>> {

        private final rx.Observable<View> viewStream;

        public ViewDeliveryTransformer(rx.Observable<View> viewStream) {
            this.viewStream = viewStream;
        }

        @Override
        public final rx.Observable<Delivery<View, T>> call(rx.Observable<T> eventStream) {

            // combineLatest emits nothing until both streams have emitted. After that, each new
            // view re-delivers the last event and each event pairs with the latest view; pairs
            // with a null view become null and are filtered out.
            return rx.Observable.combineLatest(viewStream, eventStream.materialize().filter(n -> !n.isOnCompleted()), this::toDelivery).filter(d -> d != null);
        }

        private Delivery<View, T> toDelivery(View v, rx.Notification<T> n) {
            return v == null ? null : new Delivery<>(v, n);
        }
    }

    public final <T> void subscribeToView(rx.functions.Func0<rx.Observable<T>> factory, rx.functions.Action2<View, T> receiver) {
        // Every call registers under id 0, so calling again reuses that id. If loadedKeys already
        // holds 0, onAppear runs right away.
        restartableFirst(0, (nucleus5.presenter.Factory) () -> toFlowable(factory),
                (io.reactivex.functions.BiConsumer) (view, value) -> invokeReceiver(receiver, view, value));
        if (loadedKeys.contains(0)) {
            onAppear();
        }
    }

    private static <T> io.reactivex.Observable toFlowable(rx.functions.Func0<rx.Observable<T>> factory) {
        // RxJava 2 rejects null values, so nulls from the version-1 stream are dropped while it is
        // converted.
        return RxConverters.toV2FlowableIgnoreNulls(factory.call())
                .toObservable();
    }

    @Deprecated
    public static final class Delivery<View, T> {
        final View view;
        final rx.Notification<T> notification;

        public Delivery(View view, rx.Notification<T> notification) {
            this.view = view;
            this.notification = notification;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Delivery delivery = (Delivery) o;

            if (view != null ? !view.equals(delivery.view) : delivery.view != null) {
                return false;
            }
            return notification != null ? notification.equals(delivery.notification) : delivery.notification == null;

        }

        @Override
        public final int hashCode() {
            int result = view != null ? view.hashCode() : 0;
            result = 31 * result + (notification != null ? notification.hashCode() : 0);
            return result;
        }

        @Override
        public final String toString() {
            return "Delivery{" +
                    "view=" + view +
                    ", notification=" + notification +
                    '}';
        }
    }

    public static <V, T> rx.functions.Action1<Delivery<V, T>> deliveryConsumer(rx.functions.Action2<V, T> onNext, rx.functions.Action2<V, Throwable> onError) {
        return d -> dispatchDelivery(onNext, onError, (Delivery) d);
    }

    private static void invokeReceiver(rx.functions.Action2 receiver, Object view, Object value) throws Exception {
        receiver.call(view, value);
    }

    public static <V, T> rx.functions.Action1<Delivery<V, T>> onNextConsumer(rx.functions.Action2<V, T> onNext) {
        return d -> dispatchDelivery(onNext, null, (Delivery) d);
    }

    private static void dispatchDelivery(rx.functions.Action2 onNext,
                                         rx.functions.Action2 onError,
                                         Delivery d) {
        // Values go to onNext. Errors go to onError only when one was given, so onNextConsumer
        // drops them, and completions are ignored.
        if (d.notification.getKind() == rx.Notification.Kind.OnNext) {
            onNext.call(d.view, d.notification.getValue());
            return;
        }
        if (onError != null && d.notification.getKind() == rx.Notification.Kind.OnError) {
            onError.call(d.view, d.notification.getThrowable());
        }
    }
}
