/*
 * Fetches the purchase state of one Offer and hands it to the attached StatusListener. onCreate
 * registers createStatusObservable as the source and showDetails as the consumer. It calls
 * start(0) only when there is no saved state. The source either asks StoreService to purchase with
 * the offer's first sale option or emits an idle state at once, and any error becomes that same
 * idle state.
 */
package com.sysator.ui.store;

import android.os.Bundle;

import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.store.StoreService;
import com.sysator.common.services.store.model.Offer;
import com.sysator.ui.common.fragments.RxFragment;

import javax.inject.Inject;

import rx.Observable;

/**
 * Fragment that retrieves and processes the state of a purchase
 */
public final class ProductStatusFragment extends RxFragment<ProductStatusFragment.StatusListener> {
    public interface StatusListener {
        void showDetails(StoreService.OfferState state);
    }

    @Inject LicensingApiRx productStorage;
    @Inject StoreService statusService;

    private final Offer product;

    public ProductStatusFragment(Offer product) {
        this.product = product;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscribeToView(this::createStatusObservable, StatusListener::showDetails);
        if (savedInstanceState == null) {
            start(0);
        }
    }

    /**
     * An offer without a licensing offer or sale option starts idle instead of calling the
     * store.
     */
    private Observable createStatusObservable() {
        final Offer product = this.product;
        // onErrorReturn ends a failing purchase stream with an idle state instead of an error.
        // scheduledTransformer is applied last, so both branches get the same threading.
        return (((product.licensingOffer != null && product.licensingOffer.getFirstSaleOption() != null))
                ? statusService.purchaseOffer(product.licensingOffer, product.licensingOffer.getFirstSaleOption())
                : rx.internal.util.ScalarSynchronousSingle.create(new StoreService.OfferState(StoreService.StatusCodes.STATE_IDLE, null))).toObservable()
                .onErrorReturn(ProductStatusFragment::reportError)
                .compose(scheduledTransformer());
    }

    /**
     * Ignores the throwable, so every failure yields STATE_IDLE with null details.
     */
    private static StoreService.OfferState reportError(Throwable e) {
        return new StoreService.OfferState(StoreService.StatusCodes.STATE_IDLE, null);
    }
}
