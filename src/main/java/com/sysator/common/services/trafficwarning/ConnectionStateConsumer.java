/*
 * Forwards each traffic connection state into the presenter's connection-state BehaviorProcessor,
 * which keeps the latest state for later subscribers.
 */
package com.sysator.common.services.trafficwarning;

import com.sysator.traffic.connection.ConnectionStateWithSkus;

import io.reactivex.functions.Consumer;

final class ConnectionStateConsumer<T> implements Consumer {
    public final void accept(ConnectionStateWithSkus state) {
        TrafficLayerPresenter.getConnectionStateSubject(observer.presenter).onNext(state);
    }

    /**
     * Untyped entry point that RxJava calls; a value that is not a ConnectionStateWithSkus throws
     * ClassCastException.
     */
    @Override
    public void accept(Object o) {
        this.accept((ConnectionStateWithSkus) o);
    }

    ConnectionStateConsumer(VisibilityObserver observer) {
        this.observer = observer;
    }

    final VisibilityObserver observer;
}
