package com.sysator.common.services.store;

import com.sysator.common.base.optional.Optional;
import com.sysator.common.services.store.model.Offer;
import com.sysator.common.services.store.model.OfferDetails;
import com.sysator.common.services.store.model.StoreCatalog;
import com.sysator.common.services.store.model.StoreProduct;

import java.io.Serializable;
import java.util.List;

import rx.Observable;
import rx.Single;

/**
 * Store access for offers, catalog, purchases and licence checks.
 */
public interface StoreService {

    /**
     * Access to offers states
     *
     * @see StatusCodes
     */
    Single<OfferState> getStatusChanges();
    Observable<Offer> getCurrentOffer();

    /**
     * Ask this library to purchase the specified offer.
     *
     * @param offer   The offer to be purchased
     * @param details The offer details
     */
    Single<OfferState> purchaseOffer(StoreProduct offer, OfferDetails details);

    Observable<StoreProduct> purchasedProducts();

    /**
     * Look up an offer by its ID.
     *
     * @param offerId The offer identifier
     */
    Single<Offer> getOfferById(long offerId);

    Single<List<Offer>> getInstalledOffers();

    /**
     * Pairs an offer with a display label. Both are held as passed.
     */
    class OfferLabel {
        public final Offer  offer;
        public final String label;

        public OfferLabel(Offer offer, String label) {
            this.offer = offer;
            this.label = label;
        }
    }

    /**
     * Given a list of products identifiers return a list of existed associated offers
     *
     * @param offerIds list of products identifiers
     * @return list of found offers
     */
    Observable<Offer> getOffersByIds(List<Long> offerIds);

    Observable<List<Offer>> observeAllOffers();

    Single<Optional<Offer>> getOffersResult();

    Single<StoreCatalog> getCatalog();

    Observable<Boolean> checkLicense();

    /**
     * The licensed offers that have an update available, again after each licence or install
     * status change.
     */
    Observable<List<Offer>> observeUpdates();

    /**
     * Emits once per licence change; the value carries no data.
     */
    Observable<Void> observeLicenseChanges();

    /**
     * code holds one of the StatusCodes values. isActive is true only for STATE_ACTIVE.
     */
    final class OfferState implements Serializable {

        public final int          code;
        public final StoreProduct stateOffer;

        public OfferState(int code, StoreProduct stateOffer) {
            this.code = code;
            this.stateOffer = stateOffer;
        }

        public final boolean isActive() {
            return code == StoreService.StatusCodes.STATE_ACTIVE;
        }
    }

    /**
     * Defines the values of the State
     */
    final class StatusCodes {
        /**
         * Codes start at 1, so 0 is never a defined state.
         */
        public static final int STATE_IDLE   = 1;
        public static final int STATE_ACTIVE = 2;
        public static final int STATE_DONE   = 3;
        private static final int[] stateValues = {STATE_IDLE, STATE_ACTIVE, STATE_DONE};

        /**
         * The class is final and holds only constants.
         */
        protected StatusCodes() {
        }
    }
}
