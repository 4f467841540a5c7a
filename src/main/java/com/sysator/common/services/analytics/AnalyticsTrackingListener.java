package com.sysator.common.services.analytics;

import android.content.Context;

import com.sysator.common.services.store.model.StoreProduct;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.cor3.map.poi.PoiStatsObserver;

import java.util.List;

public interface AnalyticsTrackingListener {

    /**
     * FirebaseTracker assigns its analytics client only here, so setAdSegmentId must not be called
     * before initialize.
     */
    void initialize(Context context);

    void trackUrlOpened(String url);

    void trackUrlShared(String url);

    void trackWebPageOpened(String url);

    void trackExternalLinkOpened(String url);

    void trackStoreOfferViewed(StoreProduct storeOffer);

    void trackStoreOfferPurchased(StoreProduct storeOffer);

    /**
     * Triggered when navigating to a destination
     *
     * @param destination navigation destination
     */
    void trackNavigation(SearchResult destination);

    /**
     * Triggered when POIs are impressed
     *
     * @param poisStats stats of impressed POIs
     */
    void trackPoiImpressed(List<PoiStatsObserver.PoiStats> poisStats);

    void trackAppUpdated();
    void trackAppClosed();
    void trackAppStarted();

    /**
     * Tracks error
     *
     * @param throwable error or exception
     */
    void trackException(Throwable throwable, boolean isFatal);

    /**
     * Set custom key/value
     *
     * @param key   key
     * @param value value
     */
    void setProperty(String key, String value);
}
