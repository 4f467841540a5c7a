/*
 * Exposes a LicensingApi implementation to RxJava 1 callers by forwarding every call to the
 * wrapped instance and converting the result type. Plain values such as booleans and longs pass
 * straight through; Single results go through toV1SingleFromSingle, Flowable streams through
 * toV1Observable3, and Completable results through toV1SingleCompletable from RxConverters. The
 * adapter keeps no state of its own beyond that instance.
 */
package com.sysator.common.services.licensing;

import androidx.core.util.Pair;

import com.sysator.common.base.TextPair;
import com.sysator.common.services.store.model.DownloadPlan;
import com.sysator.common.services.store.model.StoreProduct;

import com.sysator.libmi9.liblicensing.objects.LicensedFile;
import com.sysator.libmi9.liblicensing.objects.ProductOffer;

import com.sysator.rx.util.RxConverters;

import java.io.File;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import rx.Observable;
import rx.Single;

/**
 * Adapter exposing {@link LicensingApi} through RxJava 1 types.
 */
public final class LicensingApiRxAdapter implements LicensingApiRx {
    /**
     * Receives every forwarded call; set once in the constructor and never replaced.
     */
    private final LicensingApi v2;

    public LicensingApiRxAdapter(@NotNull LicensingApi v2) {
        this.v2 = v2;
    }

    @Override
    public final boolean isDataPathValid(@NotNull String dataPath) {
        return v2.isDataPathValid(dataPath);
    }

    @Override
    public final long getAvailableSpace() {
        return v2.getAvailableSpace();
    }

    @NotNull
    @Override
    public final Single<Map<Long, ProductOffer>> getAllOffers() {
        // v2.getAllOffers() runs when this method is called, not at subscription; only the Single
        // it returns is converted.
        return RxConverters.Conversions.toV1SingleFromSingle(v2.getAllOffers());
    }

    @NotNull
    @Override
    public final Single<ProductOffer> getCurrentOffer() {
        return RxConverters.Conversions.toV1SingleFromSingle(v2.getCurrentOffer());
    }

    @NotNull
    @Override
    public final Observable<com.sysator.common.services.store.model.Offer> getOffers() {
        // Flowable streams are converted to RxJava 1 Observables; the same pattern serves every
        // stream result in this class.
        return RxConverters.Conversions.toV1Observable3(v2.getOffers());
    }

    @NotNull
    @Override
    public final Observable<com.sysator.common.services.store.model.Offer> getDownloadedOffers() {
        return RxConverters.Conversions.toV1Observable3(v2.getDownloadedOffers());
    }

    @NotNull
    @Override
    public final Observable<LicensedFile> getLicensedFiles() {
        return RxConverters.Conversions.toV1Observable3(v2.getLicensedFiles());
    }

    @NotNull
    @Override
    public final Observable<com.sysator.common.services.store.model.Offer> getFullOffers(
            @NotNull List<? extends com.sysator.common.services.store.model.Offer> fullOffer) {
        return RxConverters.Conversions.toV1Observable3(v2.getFullOffers(fullOffer));
    }

    @NotNull
    @Override
    public final Single<Void> installOffer(com.sysator.common.services.store.model.Offer offer) {
        // The Completable becomes a Single<Void>, which can carry no value but null, so v1 callers
        // see completion as a success signal or an error.
        return RxConverters.Conversions.toV1SingleCompletable(v2.installOffer(offer));
    }

    @NotNull
    @Override
    public final Single<Boolean> isOfferLicensed(com.sysator.common.services.store.model.Offer offer) {
        return RxConverters.Conversions.toV1SingleFromSingle(v2.isOfferLicensed(offer));
    }

    @Override
    public final Single<Void> refreshLicensing() {
        return RxConverters.Conversions.toV1SingleCompletable(v2.refreshLicensing());
    }

    @Override
    public final void setAutoDownload(boolean enabled) {
        v2.setAutoDownload(enabled);
    }

    @NotNull
    @Override
    public final Observable<Void> observeLicenseChanges() {
        // Each Unit emission is mapped to null so the stream fits Observable<Void>; v1 subscribers
        // get one null per notification.
        return RxConverters.Conversions.toV1Observable3(v2.observeLicenseChanged())
                .map(o -> null);
    }

    @Override
    public final Single<Void> clearCache() {
        return RxConverters.Conversions.toV1SingleCompletable(v2.clearCache());
    }

    @Override
    public final void addBinfo(JSONObject object) {
        v2.addBinfo(object);
    }

    @Override
    public final boolean isLicenseValid() {
        return v2.isLicenseValid();
    }

    @NotNull
    @Override
    public final Observable<File> getOfferFile(@NotNull com.sysator.common.services.store.model.Offer fullOffer) {
        return RxConverters.Conversions.toV1Observable3(v2.getOfferFile(fullOffer));
    }

    @NotNull
    @Override
    public final Observable<com.sysator.libmi9.liblicensing.objects.File> getAvailableFiles(long offerId) {
        return RxConverters.Conversions.toV1Observable3(v2.getAvailableFiles(offerId));
    }

    @Override
    public final int getPackageStatus(@NotNull ProductOffer packageOffer,
                                      @NotNull EnumSet<ProductOffer.InstallStatus> pkgs) {
        // The EnumSet is passed on as the same instance, so anything the wrapped call does to it
        // is visible to the caller.
        return v2.getPackageStatus(packageOffer, pkgs);
    }

    @NotNull
    @Override
    public final Observable<ProductOffer> getOffersByType(@NotNull ProductOffer.OfferType first,
                                                          @NotNull ProductOffer.OfferType... rest) {
        // Arrays.copyOf hands the wrapped call its own copy of the varargs array, so changes
        // either side makes to its array don't reach the other.
        return RxConverters.Conversions.toV1Observable3(v2.getOffersByType(first, Arrays.copyOf(rest, rest.length)));
    }

    @Override
    public final Single<Boolean> checkAdsRemoved() {
        return RxConverters.Conversions.toV1SingleFromSingle(v2.checkAdsRemoved());
    }

    @Override
    public final Single<Void> removeOffers() {
        return RxConverters.Conversions.toV1SingleCompletable(v2.removeOffers());
    }

    @NotNull
    @Override
    public final Observable<Void> observeInstallStatusChanges() {
        // Same Unit-to-null mapping as observeLicenseChanges.
        return RxConverters.Conversions.toV1Observable3(v2.observeInstallStatusChanges())
                .map(o -> null);
    }

    @Override
    public final Single<Void> removeAllOffers() {
        return RxConverters.Conversions.toV1SingleCompletable(v2.removeAllOffers());
    }

    @NotNull
    @Override
    public final Single<com.sysator.common.services.store.model.Offer> loadLicensingDetails(@NotNull StoreProduct storeOffer) {
        // The identity map passes each Offer through unchanged.
        return RxConverters.Conversions.toV1SingleFromSingle(v2.loadLicensingDetails(storeOffer))
                .map(o -> o);
    }

    @NotNull
    @Override
    public final Single<com.sysator.common.services.store.model.Offer> loadOfferById(long offerId) {
        return RxConverters.Conversions.toV1SingleFromSingle(v2.loadOfferById(offerId));
    }

    @NotNull
    @Override
    public final Observable<String> getAssetPaths(@NotNull List<? extends TextPair> assetFiles) {
        return RxConverters.Conversions.toV1Observable3(v2.getAssetPaths(assetFiles));
    }

    @NotNull
    @Override
    public final Single<DownloadPlan> loadOfferDetails(@NotNull ProductOffer productOffer) {
        return RxConverters.Conversions.toV1SingleFromSingle(v2.loadOfferDetails(productOffer));
    }

    @NotNull
    @Override
    public final Single<Pair<Boolean, Long>> checkDownloadSpace(
            @NotNull List<? extends com.sysator.common.services.store.model.Offer> offersToDownload) {
        // The Boolean and Long pair from the wrapped call is passed on without being unpacked or
        // checked.
        return RxConverters.Conversions.toV1SingleFromSingle(v2.checkDownloadSpace(offersToDownload));
    }

    @NotNull
    @Override
    public final Single<Boolean> verifyFiles(@NotNull List<String> files) {
        return RxConverters.Conversions.toV1SingleFromSingle(v2.verifyFiles(files));
    }
}
