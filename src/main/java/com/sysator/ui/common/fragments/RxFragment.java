package com.sysator.ui.common.fragments;

import com.sysator.common.base.optional.Optional;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtils;

import f.b.c_2$1;

import java.util.Arrays;

import javax.inject.Inject;

/**
 * Stream helpers built on fields inherited from BasePresenter (appearSubject, aliveSubject,
 * liveViewUpdates, subscriptions, loadedKeys). Every helper reads those fields when it is called,
 * not when it is built.
 */
@Deprecated
public abstract class RxFragment<View> extends BasePresenter<View> {

    /**
     * Set by RxFragmentMembersInjector. It stays null until injection runs, so
     * scheduledTransformer and guardedTransformer cannot be applied before that.
     */
    @Inject
    protected rx.i_2 scheduler;

    /**
     * Typed as Void, so subscribers get a signal for each appearance with no payload.
     */
    protected final rx.f_2<Void> resumeSignal() {
        return RxConverters.toV1Observable(appearSubject)
                .a(RxUtils.mapToVoidOperator());
    }

    protected final rx.f_2<Boolean> visibilityChanges() {
        return RxConverters.toV1Observable(aliveSubject);
    }

    protected final rx.c.b_2<Throwable> errorConsumer() {
        return this::reportError;
    }

    private void reportError(Throwable e) {
        dataService.reportError(e, false);
    }

    protected final <E> rx.f_2.c_2<E, E> skipWhileHidden() {
        return this::gateWhileHidden;
    }

    /**
     * The inner stream comes from visibilityChanges with the predicate v -> !v, so only false
     * values reach it.
     */
    private rx.f_2 gateWhileHidden(rx.f_2 observable) {
        return observable.b(visibilityChanges()
                .j(v -> !v)
                .i());
    }

    protected final <E> rx.f_2.c_2<E, E> scheduledTransformer() {
        return this::applySchedulersAndBind;
    }

    private rx.f_2 applySchedulersAndBind(rx.f_2 observable) {
        return observable.b(rx.g.a_2.c())
                .a(scheduler);
    }

    /**
     * The two steps go to RxUtils.chainOperators in this order. Swapping them changes which step
     * sees the source first.
     */
    @Deprecated
    public final <E> rx.f_2.c_2<E, E> guardedTransformer() {
        return RxUtils.chainOperators(Arrays.<rx.f_2.c_2<E, E>>asList(
                this::gateWhileHidden,
                this::applySchedulersAndBind));
    }

    /**
     * The a field of a holder may be null. toCompletable filters nulls, and so does
     * ViewDeliveryTransformer through toDelivery.
     */
    protected final rx.f_2<View> viewObservable() {
        return RxConverters.toV1Observable(liveViewUpdates)
                .f(holder -> holder.a);
    }

    protected final <E> rx.f_2.c_2<E, Delivery<View, E>> deliveryTransformer() {
        return this::bindUntilDestroy;
    }

    private rx.f_2 bindUntilDestroy(rx.f_2 observable) {
        return observable.e()
                .c(n -> !((rx.e_2) n).b())
                .i(n -> toCompletable((rx.e_2) n));
    }

    /**
     * Nulls are filtered before and after the null fallback, so newDelivery never receives a null
     * view.
     */
    private rx.f_2 toCompletable(rx.e_2 notification) {
        return viewObservable()
                .a(RxUtils.filterNotNullOperator())
                .b(1)
                .b((View) null)
                .a(RxUtils.filterNotNullOperator())
                .f(view -> newDelivery(notification, view));
    }

    private Delivery newDelivery(rx.e_2 notification, Object view) {
        return new Delivery<>(view, notification);
    }

    protected final <E> rx.f_2.c_2<E, Delivery<View, E>> viewDeliveryTransformer() {
        return new ViewDeliveryTransformer<>(viewObservable());
    }

    public final class ViewDeliveryTransformer<View, T> implements rx.f_2.c_2<T, Delivery<View, T>> {

        private final rx.f_2<View> viewStream;

        public ViewDeliveryTransformer(rx.f_2<View> viewStream) {
            this.viewStream = viewStream;
        }

        /**
         * toDelivery yields null while the view is null, and the trailing filter drops those
         * values. A Delivery is never emitted without a view.
         */
        @Override
        public final rx.f_2<Delivery<View, T>> call(rx.f_2<T> eventStream) {

            return rx.f_2.a(viewStream, eventStream.e().c(n -> !n.b()), this::toDelivery).c(d -> d != null);
        }

        private Delivery<View, T> toDelivery(View v, rx.e_2<T> n) {
            return v == null ? null : new Delivery<>(v, n);
        }
    }

    /**
     * Stored under key 0 in subscriptions. onAppear is called right away only when key 0 is
     * already in loadedKeys.
     */
    public final <T> void subscribeToView(rx.c.e_2<rx.f_2<T>> factory, rx.c.c_2<View, T> receiver) {
        subscriptions.put(0, new c_2$1(this, (f.b.a_2) () -> toFlowable(factory),
                (io.a.d.b_2<Object, Optional>) (view, value) -> invokeReceiver(receiver, view, value)));
        if (loadedKeys.contains(0)) {
            onAppear();
        }
    }

    private static <T> io.a.o toFlowable(rx.c.e_2<rx.f_2<T>> factory) {
        return RxConverters.toV2FlowableIgnoreNulls(factory.call())
                .r();
    }

    /**
     * Value object. equals and hashCode are null-safe and agree with each other: hash = 31 *
     * hash(view) + hash(notification), with 0 for null.
     */
    @Deprecated
    public static final class Delivery<View, T> {
        final View view;
        final rx.e_2<T> notification;

        public Delivery(View view, rx.e_2<T> notification) {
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

    public static rx.c.b_2 deliveryConsumer(rx.c.c_2 onNext, rx.c.c_2 onError) {
        return d -> dispatchDelivery(onNext, onError, (Delivery) d);
    }

    private static void invokeReceiver(rx.c.c_2 receiver, Object view, Optional value) throws Exception {
        receiver.call(view, value.getValue());
    }

    public static rx.c.b_2 onNextConsumer(rx.c.c_2 onNext) {
        return d -> dispatchDelivery(onNext, null, (Delivery) d);
    }

    /**
     * Only OnNext and OnError kinds are dispatched, and any other kind is ignored. OnError is also
     * dropped when onError is null, which is what onNextConsumer passes.
     */
    private static void dispatchDelivery(rx.c.c_2 onNext,
                                         rx.c.c_2 onError,
                                         Delivery d) {
        if (d.notification.a == rx.e_2.a_2.OnNext) {
            onNext.call(d.view, d.notification.c);
            return;
        }
        if (onError != null && d.notification.a == rx.e_2.a_2.OnError) {
            onError.call(d.view, d.notification.b);
        }
    }
}
