/*
 * Reacts to the presenter's show/hide override. true sends the account parameters, enables the
 * traffic manager and subscribes both traffic observers into one CompositeDisposable. false
 * disposes that subscription and disables the manager.
 */
package com.sysator.common.services.trafficwarning;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

final class VisibilityObserver<T> implements Consumer {
    public final void accept(Boolean enable) {
        if (enable) {
            TrafficLayerPresenter.sendAccountInfo(presenter);
            TrafficLayerPresenter.getTrafficObject(presenter).enable();
            TrafficLayerPresenter layer = presenter;
            // The upstream distinctUntilChanged keeps two true values from arriving in a row, so
            // an earlier CompositeDisposable is never overwritten without being disposed. Both
            // observers must already have been created by start.
            TrafficLayerPresenter.setConnectionDisposable(layer, new CompositeDisposable(TrafficLayerPresenter.getTrafficConnectionObserver(layer).connectionStates().subscribe((Consumer) new ConnectionStateConsumer(this)), TrafficLayerPresenter.getTrafficEventsObserver(presenter).observe().subscribe((Consumer) new TrafficEventsConsumer(this))));
        } else {
            // The override processor starts at false, so its first value runs this branch before
            // any subscription exists; the null check covers that case.
            CompositeDisposable disposable = TrafficLayerPresenter.getConnectionDisposable(presenter);
            if (disposable != null) {
                disposable.dispose();
            }

            TrafficLayerPresenter.setConnectionDisposable(presenter, (CompositeDisposable) null);
            TrafficLayerPresenter.getTrafficObject(presenter).disable();
        }

    }

    @Override
    public void accept(Object o) {
        this.accept(((Boolean) o).booleanValue());
    }

    VisibilityObserver(TrafficLayerPresenter presenter) {
        this.presenter = presenter;
    }

    final TrafficLayerPresenter presenter;
}
