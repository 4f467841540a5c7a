/*
 * Contract for the licensing service in RxJava 2 types. Synchronous checks such as data-path
 * validity, available space and license validity sit beside Single and Completable calls for
 * lookups and changes, and Flowable streams for offers, files and change notifications. Offers
 * appear both as liblicensing ProductOffer objects and as store-model Offer objects, and several
 * calls turn one into the other or load fuller details. LicensingApiRxAdapter exposes the same
 * calls through RxJava 1.
 */
package com.sysator.common.services.licensing;

import androidx.core.util.Pair;

import com.sysator.common.base.TextPair;
import com.sysator.common.base.optional.Optional;
import com.sysator.common.services.store.model.DownloadPlan;
import com.sysator.common.services.store.model.Offer;
import com.sysator.common.services.store.model.StoreProduct;

import com.sysator.libmi9.liblicensing.objects.File;
import com.sysator.libmi9.liblicensing.objects.LicensedFile;
import com.sysator.libmi9.liblicensing.objects.ProductOffer;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * Base Api for liblicensing
 */
public interface LicensingApi {

    boolean isDataPathValid(String dataPath);

    long getAvailableSpace();

    Single<Map<Long, ProductOffer>> getAllOffers();

    Single<ProductOffer> getCurrentOffer();

    Flowable<Offer> getOffers();

    Flowable<Offer> getDownloadedOffers();

    Flowable<LicensedFile> getLicensedFiles();

    Single<Boolean> isOfferLicensed(Offer fullOffer);

    Flowable<Offer> getFullOffers(List<? extends Offer> partialOffers);

    Completable installOffer(Offer offer);

    Flowable<java.io.File> getOfferFile(Offer fullOffer);

    Flowable<String> getAssetPaths(List<? extends TextPair> languageFilesMapping);

    Flowable<File> getAvailableFiles(long productId);

    Single<Pair<Boolean, Long>> checkDownloadSpace(List<? extends Offer> offers);

    /**
     * Taking the first type apart from the varargs means a caller must name at least one offer
     * type; the compiler rejects a call with none.
     */
    Flowable<ProductOffer> getOffersByType(ProductOffer.OfferType first, ProductOffer.OfferType... rest);

    Flowable<List<String>> observeFileLists();

    Completable refreshLicensing();

    Completable clearCache();

    void setAutoDownload(boolean enabled);

    void addBinfo(JSONObject binfo);

    boolean isLicenseValid();

    Completable removeAllOffers();

    int getPackageStatus(ProductOffer packageOffer, EnumSet<ProductOffer.InstallStatus> pkgs);

    /**
     * Emissions carry only Unit, so subscribers must call the query methods to learn the new
     * state.
     */
    Flowable<Unit> observeLicenseChanged();

    Single<Boolean> checkAdsRemoved();

    /**
     * Returns a boxed Boolean, so callers should allow for null instead of unboxing it directly.
     */
    Boolean getAdsRemoved();

    Flowable<Optional<Boolean>> observeAdsRemoved();

    Single<DownloadPlan> loadOfferDetails(ProductOffer productOffer);

    Single<Boolean> verifyFiles(List<String> files);

    Flowable<Unit> observeInstallStatusChanges();

    Completable removeOffers();

    Single<Offer> loadLicensingDetails(StoreProduct storeOffer);

    Single<Offer> loadOfferById(long offerId);

    /**
     * The binfo names of the current licence, emitted now and again after each licence change.
     */
    Flowable<List<String>> getBinfoUrls();
}
