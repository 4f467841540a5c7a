/*
 * Presenter for the map selector screen. On creation it asks the session service for the country,
 * fetches that country's product, and stores the result in detectedOffer. Every value in that
 * subject is passed to the view's showOffer, and the fragment also pushes catalog picks into it.
 * installOffer loads licensing details, checks download space, and then sends the view to the
 * store dialog, the mobile-data warning or the slides.
 */
package com.sysator.ui.onboard;

import android.os.Bundle;

import androidx.core.util.Pair;

import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.session.SessionService;
import com.sysator.common.services.startup.StartupFlowController;
import com.sysator.common.services.store.StoreService;
import com.sysator.common.services.store.model.Item;
import com.sysator.common.services.store.model.Offer;
import com.sysator.common.services.store.model.StoreProduct;
import com.sysator.config.ScreenConfig;
import com.sysator.ui.common.fragments.RxFragment;

import java.util.Collections;

import javax.inject.Inject;

import rx.Single;
import rx.functions.Action2;
import rx.functions.Func1;

public class OnboardMapSelectorPresenter extends RxFragment<OnboardMapSelectorPresenter.MapSelectorView> {

	@Inject
    StartupFlowController startupFlowController;

    @Inject
    ClientFactory preferences;

    @Inject
    SessionService offerSource;

    @Inject
    LicensingApiRx productInstaller;

    @Inject
    StoreService offerDetector;

    @Inject
    ScreenConfig deviceInfo;

    @Inject
    NetworkMonitor connectivity;

    /**
     * BehaviorSubject keeps the latest offer and hands it to each new subscriber. It is
     * package-private so that OnboardMapSelectorFragment can push a user-picked map into it.
     */
    rx.subjects.BehaviorSubject<StoreProduct> detectedOffer = rx.subjects.BehaviorSubject.create();

	@Override
    public final void onCreate(Bundle savedState) {

        super.onCreate(savedState);

        // Detection runs only while the subject holds no value yet, so an offer already stored,
        // detected or picked, is not looked up again.
        if (!detectedOffer.hasValue()) {

            (offerSource
                            .getCountry()
                            .flatMap((Func1<Item, Single<StoreProduct>>) this::detectOffer)).toObservable()
                    .onErrorReturn(OnboardMapSelectorPresenter::reportError)
                    .compose(scheduledTransformer())
                    .subscribe(this::storeDetectedOffer);
        }

        // showOffer runs for the stored offer when this subscription starts and again for each
        // later value.
        detectedOffer
            .compose(viewDeliveryTransformer())
            .subscribe(onNextConsumer((Action2<MapSelectorView, StoreProduct>) MapSelectorView::showOffer));
    }

    private Single detectOffer(Item entry) {
        return offerSource.fetchCountryDetails(entry);
    }

    private void storeDetectedOffer(StoreProduct offer) {
        detectedOffer.onNext(offer);
    }

    private static StoreProduct reportError(Throwable error) {
        return null;
    }

	/**
	 * Called from the fragment's proceed button with the offer currently on screen.
	 */
	public final void installOffer(final StoreProduct offer) {

        // Licensing details feed checkDownloadSpace, whose Pair holds whether the install can go
        // ahead and the byte count.
        productInstaller.loadLicensingDetails(offer)
                        .flatMap((Func1<Offer, Single<Pair<Boolean, Long>>>) this::installProduct).toObservable()
                .compose(scheduledTransformer())
                .compose(deliveryTransformer())
                .subscribe(onNextConsumer((Action2<MapSelectorView, Pair<Boolean, Long>>) (view, accountData) -> onInstallResult(offer, view, accountData)));

    }

    private Single installProduct(Offer offer) {
        return productInstaller.checkDownloadSpace(Collections.singletonList(offer));
    }

    /**
     * Routing example with a mobile threshold T: can install on MOBILE with 2T bytes leads to the
     * warning; on MOBILE with 0 bytes also the warning; on MOBILE with T/2 or on any other network
     * type, the slides; cannot install, the store dialog with the byte count.
     */
    private void onInstallResult(StoreProduct offer, MapSelectorView view, Pair<Boolean, Long> data) {

        final boolean canBeInstalled = data.first;
        final long minSpaceNeeded = data.second;

        if (canBeInstalled) {

            final NetworkMonitor.NetworkType networkType = connectivity.getType();

            if (networkType == NetworkMonitor.NetworkType.MOBILE &&
                (minSpaceNeeded > deviceInfo.getZoomState().getMax3GDownloadSizeBeforeInfo() || minSpaceNeeded == 0)) {
                view.showMobileDataWarning(offer);
            } else {
    			view.showSlides(offer);
            }

        } else {
            view.showStore(minSpaceNeeded);
        }

    }

    /**
     * Implemented by OnboardMapSelectorFragment; the presenter calls it only through the view
     * delivered by its transformers.
     */
    public interface MapSelectorView {
		void showOffer(StoreProduct offer);
		void showSlides(StoreProduct offer);
		void showStore(long minSpaceNeeded);
		void showMobileDataWarning(StoreProduct offer);
	}
}
