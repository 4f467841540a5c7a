/*
 * Drives the traffic-layer licensing flow by combining the current product offer with a set of
 * preference flags. At construction it starts a subscription that writes warningShown from two
 * sources: whether an offer loads after a license change, or what the store's license check
 * reports. observeTrafficEnabled and loadOfferIfEnabled report whether an active trial exists
 * while no info notice has been seen and the layer is hidden. showPopupIfNeeded runs computeState,
 * which counts trial launches and may hide the layer, and then opens a warning dialog.
 * observeOffers either toggles a visible layer or works out a status and turns the layer on.
 * setState records which notices were seen, and those flags change what the other paths return.
 */
package com.sysator.common.services.trafficwarning;

import com.sysator.common.base.LoadState;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.store.StoreService;
import com.sysator.libmi9.liblicensing.objects.LicenseState;
import com.sysator.libmi9.liblicensing.objects.ProductOffer;
import com.sysator.preferences.BooleanPreference;
import com.sysator.preferences.IntPreference;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.main.TrafficWarningDialogFragment;
import kotlin.Triple;
import com.sysator.rx.util.RxConverters;

import androidx.core.util.Pair;
import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.util.ScalarSynchronousObservable;
import rx.internal.util.ScalarSynchronousSingle;
import rx.schedulers.Schedulers;

public final class TrafficWarningPresenter implements TrafficLicenseSource {
    private final TrafficLayer trafficLayer;
    private final BooleanPreference infoShown;
    private final BooleanPreference weekShown;
    private final BooleanPreference expiredShown;
    private final IntPreference counter;
    private final BooleanPreference warningShown;
    private final LicensingApiRx licenseRepository;
    private final StoreService updateSource;
    private final BooleanPreference promptAcknowledged;
    private final int threshold;

    public TrafficWarningPresenter(final TrafficLayer trafficLayer,
                                   final LicensingApiRx licenseRepository,
                                   final StoreService updateSource, final int threshold,
                                   final IntPreference counter,
                                   final BooleanPreference infoShown,
                                   final BooleanPreference weekShown,
                                   final BooleanPreference expiredShown,
                                   final BooleanPreference warningShown,
                                   final BooleanPreference promptAcknowledged) {
        this.trafficLayer = trafficLayer;
        this.licenseRepository = licenseRepository;
        this.updateSource = updateSource;
        this.threshold = threshold;
        this.counter = counter;
        this.infoShown = infoShown;
        this.weekShown = weekShown;
        this.expiredShown = expiredShown;
        this.warningShown = warningShown;
        this.promptAcknowledged = promptAcknowledged;

        // combineLatest emits only after both sources have produced a value. The license branch
        // has no starting value, so warningShown is written only after a license change has been
        // answered and checkLicense has emitted. The subscription is kept for the presenter's
        // whole life.
        Observable.combineLatest(licenseRepository.observeLicenseChanges().switchMap(this::checkActiveOffer).distinctUntilChanged(),
                updateSource.checkLicense(), TrafficWarningPresenter::eitherTrue)
                .distinctUntilChanged()
                .subscribe(warningShown::set);
    }

    private static Boolean eitherTrue(final Boolean left, final Boolean right) {
        return left || right;
    }

    private Observable<Boolean> checkActiveOffer(final Void void1) {
        // Any successfully loaded offer counts as true and any error as false; the offer's
        // contents are not inspected. Because switchMap is used, a newer license change drops a
        // lookup that is still pending.
        return getOffers().map(offer -> true).onErrorReturn(error -> false).toObservable();
    }

    private Single<ProductOffer> getOffers() {
        return licenseRepository.getCurrentOffer();
    }

    @Override
    public Single<Boolean> showPopupIfNeeded(FragmentNavigator navigator) {
        // A load error becomes an empty LoadState, so computeState sees null content and hides the
        // layer. subscribeOn(io) makes the offer lookup and computeState, including its preference
        // writes and layer changes, run on an io thread. The Single answers true only when a
        // dialog was opened.
        return getOffers().map(LoadState::content).onErrorReturn(error -> LoadState.errorEmpty())
                .map(it -> computeState(it))
                .subscribeOn(Schedulers.io())
                .flatMap(pair -> displayWarning(navigator, pair));
    }

    private static Single<Boolean> displayWarning(FragmentNavigator navigator, Pair<TrafficLayer.TrafficLicenseStatus, ProductOffer> it) {
        final TrafficLayer.TrafficLicenseStatus status = it.first;
        final ProductOffer offer = it.second;
        // No dialog is shown for NONE or when there is no offer; the caller gets false.
        if (status == TrafficLayer.TrafficLicenseStatus.NONE || offer == null) {
            return ScalarSynchronousSingle.create(false);
        }
        // Switches to the Android main thread before opening the fragment, so the dialog is
        // created there even though the state was computed on io.
        return ScalarSynchronousSingle.create(true)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(bool -> showDialog(navigator, status, offer, bool));
    }

    private static void showDialog(FragmentNavigator navigator,
                                   final TrafficLayer.TrafficLicenseStatus status,
                                   final ProductOffer offer, final Boolean bool) {
        // The dialog is pushed on top of the back stack and built from the status and offer; the
        // Boolean value is not used.
        navigator.openFragment(TrafficWarningDialogFragment.class,
                TrafficWarningDialogFragment.newInstance(status, offer),
                FragmentNavigator.BackStackPolicy.ON_TOP);
    }

    @Override
    public Observable<Boolean> observeInstalled() {
        // Reflects the warningShown preference that the constructor's subscription keeps updated,
        // with repeated values removed.
        return warningShown.observeRx().distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> observeTrafficEnabled() {
        // startWith(null) lets the first combination fire without waiting for a license change. A
        // true result from neitherTrue triggers an offer lookup, and switchMap drops an older
        // lookup when the inputs change. For example, with the info notice unseen, the layer
        // hidden and an active trial, this emits true.
        return Observable.combineLatest(
                licenseRepository.observeLicenseChanges().startWith((Void) null),
                infoShown.observeRx(),
                RxConverters.toV1Observable2(trafficLayer.observeVisibility()),
                TrafficWarningPresenter::neitherTrue)
                .switchMap(enabled -> loadOfferIfEnabled(enabled))
                .distinctUntilChanged();
    }

    private static Boolean neitherTrue(final Void void1, final Boolean now,
                                       final Boolean later) {
        // The license-change value only forces a recomputation. The result is true only when the
        // info notice is unseen and the layer is not visible.
        return !now && !later;
    }

    private Observable<Boolean> loadOfferIfEnabled(final Boolean enabled) {
        // When the preconditions fail, no offer is loaded and false is emitted straight away; a
        // lookup error also maps to false.
        return enabled
                ? getOffers().map(TrafficWarningPresenter::isTrialLicense).onErrorReturn(error -> false).toObservable()
                : ScalarSynchronousObservable.create(false);
    }

    private static Boolean isTrialLicense(final ProductOffer offer) {
        final LicenseState state = offer.getLicenseState();
        // True only for a trial license that has not expired.
        return !state.expired && state.licenseType == LicenseState.LicenseType.TRIAL;
    }

    @Override
    public void setState(final TrafficLayer.TrafficLicenseStatus status) {
        // Flags cascade: EXPIRED marks all three notices as seen, LAST_WEEK marks two and INFO
        // marks one. Any other status changes nothing.
        switch (status) {
            case INFO:
                infoShown.set(true);
                break;
            case LAST_WEEK:
                infoShown.set(true);
                weekShown.set(true);
                break;
            case EXPIRED:
                infoShown.set(true);
                weekShown.set(true);
                expiredShown.set(true);
                break;
        }
    }

    @Override
    public Single<Pair<TrafficLayer.TrafficLicenseStatus, ProductOffer>> observeOffers() {
        // When the layer is visible, this only calls toggle on it and answers NONE with no offer,
        // without loading anything.
        if (trafficLayer.isVisible()) {
            trafficLayer.toggle();
            return ScalarSynchronousSingle.create(new Pair<>(TrafficLayer.TrafficLicenseStatus.NONE, null));
        } else {
            // Otherwise it loads the offer, decides the status, switches the layer on when
            // allowed, and drops the permission flag before returning the status and offer.
            return getOffers().map(LoadState::content)
                    .onErrorReturn(error -> LoadState.errorEmpty())
                    .map(loadState -> toWarningResult(loadState))
                    .doOnSuccess(it -> applyResult(it))
                    .map(it -> toPair(it));
        }
    }

    // First value tells whether the traffic layer may be shown
    private Triple<Boolean, TrafficLayer.TrafficLicenseStatus, ProductOffer> toWarningResult(final LoadState<ProductOffer> offer) {
        // Decision order: no offer gives NOT_INSTALLED. An install status other than INSTALLED or
        // UPDATE_AVAILABLE also gives NOT_INSTALLED, with the layer not allowed. An expired
        // license gives EXPIRED, not allowed. A non-trial license gives NONE, allowed. A trial
        // gives LAST_WEEK if it is expiring soon and that notice is unseen, then INFO if the info
        // notice is unseen, and NONE otherwise, all allowed. For example, an installed trial with
        // 5 days left and weekShown false gives (true, LAST_WEEK). Unlike computeState, neither
        // the counter nor expiredShown is used here.
        final ProductOffer content = offer.getContent();
        if (content == null) {
            return new Triple<>(false, TrafficLayer.TrafficLicenseStatus.NOT_INSTALLED, null);
        }
        if (content.getInstallStatus() == ProductOffer.InstallStatus.INSTALLED
                || content.getInstallStatus() == ProductOffer.InstallStatus.UPDATE_AVAILABLE) {
            final LicenseState state = content.getLicenseState();
            if (state.expired) {
                return new Triple<>(false, TrafficLayer.TrafficLicenseStatus.EXPIRED, content);
            }
            if (state.licenseType != LicenseState.LicenseType.TRIAL) {
                return new Triple<>(true, TrafficLayer.TrafficLicenseStatus.NONE, content);
            }
            if (isExpiringSoon(state) && !weekShown.get()) {
                return new Triple<>(true, TrafficLayer.TrafficLicenseStatus.LAST_WEEK, content);
            }
            if (!infoShown.get()) {
                return new Triple<>(true, TrafficLayer.TrafficLicenseStatus.INFO, content);
            }
            return new Triple<>(true, TrafficLayer.TrafficLicenseStatus.NONE, content);
        } else {
            return new Triple<>(false, TrafficLayer.TrafficLicenseStatus.NOT_INSTALLED, content);
        }
    }

    private void applyResult(final Triple<Boolean, TrafficLayer.TrafficLicenseStatus, ProductOffer> it) {
        // This only ever turns the layer on; when the first value is false, visibility is left as
        // it is.
        if (it.getFirst()) {
            trafficLayer.setVisible(true);
        }
    }

    private static Pair<TrafficLayer.TrafficLicenseStatus, ProductOffer> toPair(final Triple<Boolean, TrafficLayer.TrafficLicenseStatus, ProductOffer> it) {
        return new Pair<>(it.getSecond(), it.getThird());
    }

    /**
     * This differs from toWarningResult. A missing offer or an expired license hides the layer.
     * EXPIRED is reported only while expiredShown is false, and install status is not checked.
     * Every trial evaluation increments counter before the checks, so with threshold 3 and counter
     * at 3 it becomes 4, and INFO is returned if the info notice is unseen and no unseen last-week
     * notice takes priority. Non-trial licenses give NONE without touching the layer.
     */
    private Pair<TrafficLayer.TrafficLicenseStatus, ProductOffer> computeState(final LoadState<ProductOffer> offer) {
        final ProductOffer content = offer.getContent();
        if (content == null) {
            trafficLayer.setVisible(false);
            return new Pair<>(TrafficLayer.TrafficLicenseStatus.NONE, null);
        }
        final LicenseState state = content.getLicenseState();
        if (state.expired) {
            trafficLayer.setVisible(false);
            if (!expiredShown.get()) {
                return new Pair<>(TrafficLayer.TrafficLicenseStatus.EXPIRED, content);
            }
            return new Pair<>(TrafficLayer.TrafficLicenseStatus.NONE, content);
        }
        if (state.licenseType != LicenseState.LicenseType.TRIAL) {
            return new Pair<>(TrafficLayer.TrafficLicenseStatus.NONE, content);
        } else {
            counter.set(counter.get() + 1);
            if (isExpiringSoon(state) && !weekShown.get()) {
                return new Pair<>(TrafficLayer.TrafficLicenseStatus.LAST_WEEK, content);
            } else if (!infoShown.get() && counter.get() > threshold) {
                return new Pair<>(TrafficLayer.TrafficLicenseStatus.INFO, content);
            } else {
                return new Pair<>(TrafficLayer.TrafficLicenseStatus.NONE, content);
            }
        }
    }

    // At most seven days left on a license that has not expired
    private static boolean isExpiringSoon(final LicenseState state) {
        if (state.expired) {
            return false;
        } else {
            // The day difference is cast to int and compared with 7. For example, expirationDay
            // 120 and currentDay 114 give 6, which is true, while 8 days left is false. A negative
            // difference also counts as expiring soon.
            return (int) (state.expirationDay - state.currentDay) <= 7;
        }
    }

    @Override
    public boolean isPurchased() {
        // Answers only from the stored promptAcknowledged flag; no licensing call is made.
        return promptAcknowledged.get();
    }

    @Override
    public Single<Void> observeRestores() {
        // When the flag is already set, this completes at once with null. Otherwise it fetches the
        // catalog and sets the flag once the fetch succeeds; a failed fetch leaves the flag unset
        // and passes the error to the subscriber.
        return isPurchased()
                ? ScalarSynchronousSingle.create((Void) null)
                : updateSource.getCatalog().map(catalog -> {
            promptAcknowledged.set(true);
            return null;
        });
    }

    @Override
    public void reset() {

    }
}
