/*
 * Pushes each list of route traffic events into the presenter's events BehaviorProcessor, so the
 * latest list is kept for later subscribers.
 */
package com.sysator.common.services.trafficwarning;

import io.reactivex.functions.Consumer;

import java.util.List;

final class TrafficEventsConsumer<T> implements Consumer {
    public final void accept(List events) {
        TrafficLayerPresenter.getTrafficEventsSubject(observer.presenter).onNext(events);
    }

    @Override
    public void accept(Object o) {
        this.accept((List) o);
    }

    TrafficEventsConsumer(VisibilityObserver observer) {
        this.observer = observer;
    }

    final VisibilityObserver observer;
}
