/*
 * Loads installed offers through an ActionPipeline, sends every load result to the view, and
 * retries a failed load once connectivity returns. Two subscriptions share pipeline.results. One
 * turns each Error state into a wait for connectivity that ends in pipeline.retry. The other
 * delivers every state to UpdatesView.showResults on the fragment's scheduler.
 */
package com.sysator.ui.store;

import android.os.Bundle;

import com.sysator.common.base.LoadState;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.store.StoreService;
import com.sysator.common.services.store.model.Offer;
import com.sysator.ui.common.fragments.RxFragment;
import com.sysator.rx.util.ActionPipeline;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtils;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public final class UpdatesFragment2 extends RxFragment<UpdatesFragment2.UpdatesView> {

    @Inject StoreService offerService;

    @Inject NetworkMonitor appSettings;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ActionPipeline.Builder<Void, List<Offer>> builder = ActionPipeline.builderFromSupplier(this::loadOffers);
        builder.transformer = skipWhileHidden();
        builder.scheduler = rx.schedulers.Schedulers.io();
        builder.tag = "GetUpdates";
        final ActionPipeline<Void, List<Offer>> pipeline = builder.build();

        // switchMap drops a pending connectivity wait as soon as a newer state arrives, so only
        // the latest Error can trigger a retry.
        pipeline.results.asObservable().switchMap(state -> toCompletable(state))
                .compose(skipWhileHidden())
                .subscribe(done -> finishUpdate(pipeline, done));

        pipeline.results.asObservable().observeOn(scheduler).compose(viewDeliveryTransformer())
                .subscribe(onNextConsumer(UpdatesView::showResults));
    }

    private Observable<List<Offer>> loadOffers() {
        return offerService.getInstalledOffers().toObservable();
    }

    /**
     * Only an Error state waits on connectivityChanges, where the filter keeps only true values.
     * Any other state returns rx.internal.operators.EmptyObservableHolder.instance() instead.
     */
    private Observable<Void> toCompletable(final LoadState<List<Offer>> state) {
        if (state instanceof LoadState.Error) {
            // skip(1) drops the first connectivity value emitted, so only a later change counts;
            // each later true value becomes one Void event.
            return RxConverters.toV1Observable2(appSettings.connectivityChanges())
                    .skip(1)
                    .filter(conn -> conn)
                    .compose(RxUtils.mapToVoidOperator());
        }
        return rx.internal.operators.EmptyObservableHolder.instance();
    }

    /**
     * Retries whatever the emitted value is.
     */
    private static void finishUpdate(final ActionPipeline<Void, List<Offer>> pipeline,
                                     final Void done) {
        pipeline.retry();
    }

    public interface UpdatesView {
        void showResults(final LoadState<List<Offer>> result);
    }
}
