/*
 * Wraps catalogService.getCatalog() in an ActionPipeline and reloads it from three triggers:
 * license changes, resume signals, and connectivity returning after a failed load. Every trigger
 * passes through skipWhileHidden. The pipeline's results are observed on scheduler and sent
 * through viewDeliveryTransformer to StoreHomeCallback.showResults.
 */
package com.sysator.ui.store;

import android.os.Bundle;

import com.sysator.common.base.LoadState;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.store.StoreService;
import com.sysator.common.services.store.model.StoreCatalog;
import com.sysator.rx.util.ActionPipeline;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtils;
import com.sysator.ui.common.fragments.RxFragment;

import javax.inject.Inject;

/** Loads the store catalog and reloads it on license changes, on resume, and when connectivity returns after an error. */
public final class StoreHomeFragment extends RxFragment<StoreHomeFragment.StoreHomeCallback> {

    public interface StoreHomeCallback {
        void showResults(LoadState<StoreCatalog> state);
    }

    @Inject
    StoreService catalogService;

    @Inject
    NetworkMonitor frontPageService;

    @Inject
    LicensingApiRx storeService;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final StoreHomeFragment fragment = this;

        // The pipeline is configured with replay on, the skipWhileHidden transformer, the io
        // scheduler and the tag GetFrontPage. All reload triggers below share this one pipeline.
        final ActionPipeline.Builder builder = ActionPipeline.builderFromSupplier(fragment::loadFrontPage);
        builder.replay = true;
        builder.transformer = skipWhileHidden();
        builder.scheduler = rx.schedulers.Schedulers.io();
        builder.tag = "GetFrontPage";
        final ActionPipeline products = builder.build();

        storeService.observeLicenseChanges().compose(skipWhileHidden()).subscribe(v -> refreshFrontPage(products, v));

        resumeSignal().compose(skipWhileHidden()).subscribe(v -> refreshCatalog(products, v));

        // After an error, reload once the connection is back.
        products.results.asObservable()
                .switchMap(state -> fragment.toCompletable((LoadState) state))
                .compose(skipWhileHidden())
                .subscribe(v -> refreshProducts(products, (Void) v));

        // This second subscription to results feeds the view. It runs apart from the error-retry
        // subscription above, so both see every LoadState.
        products.results.asObservable()
                .observeOn(scheduler)
                .compose(viewDeliveryTransformer())
                .subscribe(fragment.onNextConsumer(StoreHomeCallback::showResults));
    }

    private rx.Observable loadFrontPage() {
        return catalogService.getCatalog().toObservable();
    }

    /**
     * refreshFrontPage, refreshCatalog and refreshProducts all just call reload. They differ only
     * in which trigger calls them.
     */
    private static void refreshFrontPage(ActionPipeline products, Void unused) {
        products.reload();
    }

    private static void refreshCatalog(ActionPipeline products, Void unused) {
        // Reload.
        products.reload();
    }

    /**
     * Turns a load state into a retry trigger. An Error gives a stream that drops the first
     * connectivity value and then emits once for each true value; any other state gives an empty
     * stream. Because the caller uses switchMap, a newer state replaces a pending wait, so a
     * successful load cancels it.
     */
    private rx.Observable toCompletable(LoadState localResult) {
        if (localResult instanceof LoadState.Error) {
            return RxConverters.toV1Observable2(frontPageService.connectivityChanges()).skip(1).filter(StoreHomeFragment::isConnected).compose(RxUtils.toVoid());

        } else {
            return rx.internal.operators.EmptyObservableHolder.instance();
        }
    }

    private static void refreshProducts(ActionPipeline products, Void unused) {
        products.reload();
    }

    /**
     * Identity predicate for the filter in toCompletable, letting only true values through.
     */
    private static Boolean isConnected(Boolean connected) {
        return connected;
    }
}
