/*
 * RxJava 1 counterpart of LicensingApi with the same calls: Flowable becomes Observable,
 * Completable becomes Single<Void>, and Flowable<Unit> notifications become Observable<Void>.
 * getAdsRemoved, observeAdsRemoved, observeFileLists and getBinfoUrls have no form here, and the
 * license-change stream is named observeLicenseChanges.
 */
package com.sysator.common.services.licensing;

import androidx.core.util.Pair;

import com.sysator.common.base.TextPair;
import com.sysator.common.services.store.model.DownloadPlan;
import com.sysator.common.services.store.model.Offer;
import com.sysator.common.services.store.model.StoreProduct;

import com.sysator.libmi9.liblicensing.objects.LicensedFile;
import com.sysator.libmi9.liblicensing.objects.ProductOffer;

import java.io.File;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;
import rx.Single;

public interface LicensingApiRx {

    Observable<ProductOffer> getOffersByType(ProductOffer.OfferType first, ProductOffer.OfferType... rest);

    boolean isDataPathValid(String dataPath);

    long getAvailableSpace();

    Single<Map<Long, ProductOffer>> getAllOffers();

    Single<ProductOffer> getCurrentOffer();

    Observable<Offer> getOffers();

    Observable<Offer> getDownloadedOffers();

    Observable<LicensedFile> getLicensedFiles();

    Single<Boolean> isOfferLicensed(Offer fullOffer);

    Observable<Offer> getFullOffers(List<? extends Offer> partialOffers);

    /**
     * The only value a Void can hold is null, so callers react to success or error alone;
     * refreshLicensing, clearCache, removeAllOffers and removeOffers follow the same rule.
     */
    Single<Void> installOffer(Offer offer);

    Observable<File> getOfferFile(Offer fullOffer);

    Observable<String> getAssetPaths(List<? extends TextPair> languageFilesMapping);

    /**
     * Fully qualified because java.io.File is imported for getOfferFile.
     */
    Observable<com.sysator.libmi9.liblicensing.objects.File> getAvailableFiles(long productId);

    Single<Pair<Boolean, Long>> checkDownloadSpace(List<? extends Offer> offers);

    Single<Void> refreshLicensing();

    Single<Void> clearCache();

    void setAutoDownload(boolean enabled);

    void addBinfo(JSONObject binfo);

    boolean isLicenseValid();

    Single<Void> removeAllOffers();

    int getPackageStatus(ProductOffer packageOffer, EnumSet<ProductOffer.InstallStatus> pkgs);

    /**
     * Each emission is null, since Void has no other value, so it only marks that an event
     * happened.
     */
    Observable<Void> observeLicenseChanges();

    Single<Boolean> checkAdsRemoved();

    Single<Void> removeOffers();

    Single<Offer> loadLicensingDetails(StoreProduct storeOffer);

    Observable<Void> observeInstallStatusChanges();

    Single<DownloadPlan> loadOfferDetails(ProductOffer productOffer);

    Single<Offer> loadOfferById(long offerId);

    Single<Boolean> verifyFiles(List<String> files);
}
