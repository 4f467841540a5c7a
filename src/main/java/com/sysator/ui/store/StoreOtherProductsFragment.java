/*
 * Product list for the other-products category, built on StoreProductsFragment. Items use a price
 * delegate, and there is no interstitial ad, update section or install-all delegate. Every product
 * click opens the offer dialog, and the screen is always reported as DOWNLOADS_OTHERS.
 */
package com.sysator.ui.store;

import android.os.Bundle;

import com.sysator.common.services.advertisement.AdvertisementService;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.common.services.store.model.Offer;
import com.sysator.ui.common.lists.adapter_delegate.store.StoreProductAD;
import com.sysator.ui.common.lists.adapter_delegate.store.StoreProductInstallOrUpdateAllAdapterDelegate;
import com.sysator.ui.common.lists.adapter_delegate.store.StoreProductPriceAdapterDelegate;

import java.util.List;

public final class StoreOtherProductsFragment extends StoreProductsFragment {

    public static final Companion Companion = new Companion((byte) 0);

    public StoreOtherProductsFragment() {
        super();
    }

    @Override
    protected StoreProductAD createProductDelegate() {
        // The price delegate gets the image loader, licensing API and this fragment as listener;
        // unlike the OSM list, it gets no onboarding flag.
        return new StoreProductPriceAdapterDelegate(imageLoader, licensingApi, this);
    }

    @Override
    protected AdvertisementService.InterstitialAdUnit getAdConfig() {
        // Never shows an interstitial ad.
        return null;
    }

    @Override
    protected boolean isUpdateSectionEnabled() {
        // Turns off the base class's update section for this list.
        return false;
    }

    @Override
    protected StoreProductInstallOrUpdateAllAdapterDelegate createInstallAllDelegate() {
        // Null means this list gets no install-all delegate.
        return null;
    }

    @Override
    public void onProductClicked(Offer offer, boolean isExpanded) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offer, "product");
        // Unlike the OSM list, there is no onboarding or install-state branching: the offer dialog
        // opens regardless of isExpanded.
        dialogController.showOffer(offer);
    }

    @Override
    public void onInstallOrUpdateAll(List<? extends Offer> offersToDownload) {
        // Checks only that the list is non-null and takes no further action.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offersToDownload, "offersToDownload");
    }

    @Override
    public AnalyticsKeys.ViewName getScreen() {

        return AnalyticsKeys.ViewName.DOWNLOADS_OTHERS;
    }


    public final static class Companion {
        private Companion() {}

        public Companion(byte marker) {
            this();
        }

        public final static Bundle newArguments(long categoryId, boolean searchEnabled) {
            // searchEnabled is passed as createCategoryBundle's second argument, the same position
            // the OSM list uses for its onboarding flag.
            Bundle bundle = StoreProductsFragment.createCategoryBundle(categoryId, searchEnabled);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bundle, "getArgumentsWithCategory\u2026nboarding, searchEnabled)");
            return bundle;
        }
    }


    /**
     * Static shortcut for Companion.newArguments.
     */
    public final static Bundle newArguments(long categoryId, boolean searchEnabled) {
        return Companion.newArguments(categoryId, searchEnabled);
    }

}
