/*
 * Contract for looking up service URLs: each method returns an RxJava 1 Single that emits one URL
 * for one service, with the given arguments already filled in. ServiceUrlProvider implements it
 * from a downloaded JSON document.
 */
package com.sysator.common.services.endpoints;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.store.model.Item;

import rx.Single;

public interface ServiceUrls {

    Single<String> signIn();

    /**
     * In ServiceUrlProvider, a null revision leaves the revision variable out of the URL.
     */
    Single<String> fetchPurchases(@Nullable Long revision);

    Single<String> fetchFiles();

    /**
     * URL of the binfo of one file named by the licensing library.
     */
    Single<String> getBinfoUrl(@NonNull String file);

    Single<String> fetchCatalog();

    Single<String> fetchFirstProductOffers(@NonNull Item country);

    Single<String> fetchProductOffer(long productOfferId);

    Single<String> fetchCountryByIp();

    Single<String> postReports();

    /**
     * The point's coordinates go into the URL; the search distance is set by the implementation,
     * not by the caller.
     */
    Single<String> fetchReports(@NonNull GeoPoint point);

    Single<String> fetchGeneralTerms();

    Single<String> fetchPrivacyPolicy();

    Single<String> fetchTermsOfService();

    Single<String> fetchSupportArticlesStyle();

    Single<String> searchPoi(@NonNull GeoPoint point, int radius, boolean enableDebug);

    Single<String> fetchPoiDetail(@NonNull String poiId, boolean enableDebug);

    Single<String> fetchEventPoi();

    Single<String> fetchWdwSdk();

    Single<String> fetchDiscoverCategories(String locale);

    Single<String> createPurchase();

    Single<String> restorePurchases();

    Single<String> updateSession();

    Single<String> fetchLatestVersion();
}
