/*
 * Product list for the OSM category, built on StoreProductsFragment. It supplies an
 * installed-product delegate and an install-all delegate, and its click and details handling
 * changes with the onboarding flag. Outside onboarding it shows the AFTER_DOWNLOAD interstitial
 * and reports DOWNLOADS_OSM. During onboarding it shows no ad, reports no screen, and hands
 * product choices to the presenter or to OnboardMapSelectorFragment.
 */
package com.sysator.ui.store;

import android.os.Bundle;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.advertisement.AdvertisementService;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.common.services.store.model.Offer;
import com.sysator.rx.Bundles;
import com.sysator.ui.common.lists.adapter_delegate.store.StoreInstalledProductAD;
import com.sysator.ui.common.lists.adapter_delegate.store.StoreProductAD;
import com.sysator.ui.common.lists.adapter_delegate.store.StoreProductInstallAllAdapterDelegate;
import com.sysator.ui.common.lists.adapter_delegate.store.StoreProductInstallOrUpdateAllAdapterDelegate;
import com.sysator.ui.onboard.OnboardMapSelectorFragment;
import com.sysator.libmi9.liblicensing.objects.ProductOffer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class StoreOsmProductsFragment extends StoreProductsFragment {

    /**
     * Shared instance for the static newArguments helpers. The byte argument is only a marker for
     * the public constructor.
     */
    public static final Companion Companion = new Companion((byte) 0);

    public StoreOsmProductsFragment() {
        super();
    }

    @Override
    protected AdvertisementService.InterstitialAdUnit getAdConfig() {
        // No interstitial during onboarding; otherwise the ad shown is the after-download one.
        return onboarding ? null : AdvertisementService.InterstitialAdUnit.AFTER_DOWNLOAD;
    }

    @Override
    protected StoreProductAD createProductDelegate() {
        // The onboarding flag is passed to the delegate along with the image loader, licensing API
        // and this fragment as listener.
        return new StoreInstalledProductAD(imageLoader, licensingApi, this, onboarding);
    }

    @Override
    protected StoreProductInstallOrUpdateAllAdapterDelegate createInstallAllDelegate() {
        return new StoreProductInstallAllAdapterDelegate(this);
    }

    @Override
    public void onProductClicked(Offer offer, boolean isExpanded) {
        // The Kotlin runtime check throws when offer is null, before any branch runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offer, "product");
        // Onboarding takes priority over isExpanded: the single offer is published with true, and
        // no dialog or uninstall prompt appears.
        if (onboarding) {
            ((ProductListPresenter)getPresenter()).publishProducts(kotlin.collections.CollectionsKt.listOf(offer), true);
        } else if (isExpanded){
            dialogController.showOffer(offer);
        } else {
            // Only INSTALLED and UPDATE_AVAILABLE lead to the uninstall prompt. Any other state,
            // for example not installed, refreshes just this offer through the presenter.
            if (ProductOffer.InstallStatus.INSTALLED != offer.getOfferState() && ProductOffer.InstallStatus.UPDATE_AVAILABLE != offer.getOfferState()) {
                ((ProductListPresenter)getPresenter()).refreshProducts(kotlin.collections.CollectionsKt.listOf(offer));
            } else {
                // UninstallWarningDialog takes a list, so the single offer is wrapped in a
                // one-element list.
                List<Offer> uninstallList = new ArrayList<>();
                uninstallList.add(offer);
                openFragment(UninstallWarningDialog.class, UninstallWarningDialog.createArguments(getString(R.string.uninstall_confirmation_msg),
                        getString(R.string.uninstall_btn_uppercase), getString(R.string.cancel_btn_uppercase), uninstallList) );
            }
        }
    }

    @Override
    public void showProductDetails(Offer offer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offer, "offer");
        // Outside onboarding this method does nothing. During onboarding the licensing offer is
        // cast to Serializable, delivered under "selected_map", and the selector fragment is then
        // added.
        if (onboarding) {
            final OnboardMapSelectorFragment mapSelectorFragment = nFragmentManager.getFragment(OnboardMapSelectorFragment.class);
            deliverResultTo(new Bundles.Builder().putSerializable("selected_map", (Serializable) offer.licensingOffer).bundle, mapSelectorFragment);
            nFragmentManager.addFragment(mapSelectorFragment);
        }
    }

    @Override
    public final void onInstallOrUpdateAll(List<? extends Offer> offersToDownload) {
        // Only checks that the list is non-null; nothing else is done with it.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offersToDownload, "offersToDownload");
    }

    @Override
    public AnalyticsKeys.ViewName getScreen() {

        // No analytics screen name during onboarding.
        return onboarding ? null : AnalyticsKeys.ViewName.DOWNLOADS_OSM;
    }


    public final static class Companion {
        private Companion() {}

        public Companion(byte marker) {
            this();
        }

        /**
         * Delegates to StoreProductsFragment.createCategoryBundle and asserts the bundle is
         * non-null before returning it.
         */
        public final static Bundle newArguments(long categoryId, boolean onboarding) {
            Bundle bundle = StoreProductsFragment.createCategoryBundle(categoryId, onboarding);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bundle, "getArgumentsWithCategory\u2026yId, isOnboarding, false)");
            return bundle;
        }
    }


    /**
     * Static shortcut for Companion.newArguments with the same arguments.
     */
    public final static Bundle newArguments(long categoryId, boolean onboarding) {
        return Companion.newArguments(categoryId, onboarding);
    }

}
