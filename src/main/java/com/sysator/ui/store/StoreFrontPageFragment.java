/*
 * Streams store status changes to FrontPageCallback.showDetails. In onCreate, loadFrontPage is
 * bound to the view through subscribeToView, and start(0) runs only when there is no saved state.
 * reportError turns any load failure into an idle state with a null second argument.
 */
package com.sysator.ui.store;

import android.os.Bundle;

import com.sysator.common.services.store.StoreService;
import com.sysator.ui.common.fragments.RxFragment;

import javax.inject.Inject;

/** Loads the store status and hands it to the view; a failed load is shown as idle. */
public final class StoreFrontPageFragment extends RxFragment<StoreFrontPageFragment.FrontPageCallback> {

    public interface FrontPageCallback {
        void showDetails(StoreService.OfferState state);
    }

    @Inject
    StoreService storeService;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final StoreFrontPageFragment fragment = this;
        subscribeToView(() -> fragment.loadFrontPage(),
                                FrontPageCallback::showDetails);

        // A non-null bundle means the fragment is being recreated, so the load is not started a
        // second time.
        if (savedInstanceState == null) {
            start(0);
        }
    }

    private rx.Observable loadFrontPage() {
        // scheduledTransformer is composed after onErrorReturn, so the substituted idle state is
        // scheduled like any normal value.
        return storeService.getStatusChanges().toObservable()
                                 .onErrorReturn(StoreFrontPageFragment::reportError).compose(scheduledTransformer());
    }

    /**
     * With RxJava's onErrorReturn, the stream completes after this value, so no later status
     * changes reach the view.
     */
    private static StoreService.OfferState reportError(Throwable ignored) {
        return new StoreService.OfferState(StoreService.StatusCodes.STATE_IDLE, null);
    }
}
