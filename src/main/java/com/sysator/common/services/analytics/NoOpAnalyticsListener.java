package com.sysator.common.services.analytics;

import android.content.Context;
import android.content.Intent;

import com.sysator.common.services.store.model.StoreProduct;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.cor3.map.poi.PoiStatsObserver;

import java.util.List;

/**
 * Every callback has an empty body, so a tracker overrides only the events it reports and ignores
 * the rest.
 */
public class NoOpAnalyticsListener implements AnalyticsListener {

    @Override
    public void trackRouteByAddressSuccess() {}

    @Override
    public void trackRouteByAddressFailure() {}

    @Override
    public void trackPlusOneClicked() {}

    @Override
    public void trackRouteSuggestion() {}

    @Override
    public void trackSearchCleared() {}

    @Override
    public void trackSearchAborted() {}

    @Override
    public void trackSpeakerNoMouth() {}

    @Override
    public void trackSpeakerCanSpeak() {}

    @Override
    public void trackMapOpened() {}

    @Override
    public void trackMapClosed() {}

    @Override
    public void trackSettingsOpened() {}

    @Override
    public void trackSettingsClosed() {}

    @Override
    public void trackStoreOpened() {}

    @Override
    public void trackStoreClosed() {}

    @Override
    public void trackRouteCalculated() {}

    @Override
    public void trackRouteCancelled() {}

    @Override
    public void trackNavigationStopped() {}

    @Override
    public void trackNavigationPaused() {}

    @Override
    public void trackNavigationResumed() {}

    @Override
    public void trackRouteRecalculated() {}

    @Override
    public void trackDestinationReached() {}

    @Override
    public void trackFavoriteAdded() {}

    @Override
    public void trackFavoriteRemoved() {}

    @Override
    public void trackShareClicked() {}

    @Override
    public void trackRateAppClicked() {}

    @Override
    public void trackFeedbackClicked() {}

    @Override
    public void trackAppStarted() {}

    @Override
    public void trackSearchResultCount(int count) {}

    @Override
    public void trackSearchLatency(long latency) {}

    /**
     * Trackers that need no setup can rely on this empty initialize.
     */
    @Override
    public void initialize(Context context) {}

    /**
     * Declared final, so no subclass can react to intents. The final modifier has to go before any
     * tracker can handle them.
     */
    @Override
    public final void handleIntent(Intent intent) {}

    /**
     * Final as well: store offer views are never reported by any subclass.
     */
    @Override
    public final void trackStoreOfferViewed(StoreProduct storeOffer) {}

    /**
     * Overridden by CrashlyticsTracker and LeadAnalyticsTracker.
     */
    @Override
    public void trackScreen(AnalyticsKeys.ViewName name) {}

    /**
     * AdsPoiTracker overrides this and reports only ADS destinations.
     */
    @Override
    public void trackNavigation(SearchResult destination) {}

    @Override
    public void trackUrlOpened(String url) {}

    /**
     * CrashlyticsTracker maps this to a custom key, and trackScreen there goes through it.
     */
    @Override
    public void setProperty(String propertyName, String propertyValue) {}

    @Override
    public void trackException(Throwable throwable, boolean isFatal) {}

    /**
     * AdsPoiTracker overrides this to post impressions.
     */
    @Override
    public void trackPoiImpressed(List<PoiStatsObserver.PoiStats> poisStats) {}

    @Override
    public void trackTrafficEnabled(boolean enabled) {}

    @Override
    public void trackTrafficOpened() {}

    @Override
    public void trackSpeedCameraWarning() {}

    @Override
    public void trackLaneGuidanceShown() {}

    @Override
    public void trackVoiceChanged() {}

    @Override
    public void trackMapDownloadStarted() {}

    @Override
    public void trackMapDownloadFinished() {}

    @Override
    public void trackMapDownloadCancelled() {}

    @Override
    public void trackAppClosed() {}

    @Override
    public void trackFavoritesCount(int count) {}

    @Override
    public void trackRouteLatency(long latency) {}

    /**
     * Final: store purchases are never reported by any subclass.
     */
    @Override
    public final void trackStoreOfferPurchased(StoreProduct storeOffer) {}

    /**
     * AdsPoiTracker overrides this and reports only ADS results.
     */
    @Override
    public void trackPoiClicked(SearchResult searchResult) {}

    @Override
    public void trackUrlShared(String url) {}

    @Override
    public void trackSearchResults(List<? extends SearchResult> searchResults) {}

    @Override
    public void trackSoundEnabled(boolean enabled) {}

    /**
     * Final: app updates are never reported by any subclass.
     */
    @Override
    public final void trackAppUpdated() {}

    @Override
    public void trackRating(int rating) {}

    /**
     * LeadAnalyticsTracker turns phone calls, emails and homepages on EniroPlace results into
     * leads.
     */
    @Override
    public void trackPhoneCall(SearchResult searchResult) {}

    @Override
    public void trackWebPageOpened(String url) {}

    @Override
    public void trackNightModeEnabled(boolean enabled) {}

    /**
     * LeadAnalyticsTracker overrides onResume and onPause as a pair.
     */
    @Override
    public void onResume() {}

    @Override
    public void trackDrivingYears(int years) {}

    @Override
    public void trackEmail(SearchResult searchResult) {}

    @Override
    public void trackExternalLinkOpened(String url) {}

    @Override
    public void trackSpeedCamerasEnabled(boolean enabled) {}

    @Override
    public void onPause() {}

    @Override
    public void trackSessionDuration(int seconds) {}

    @Override
    public void trackHomepage(SearchResult searchResult) {}

    /**
     * FirebaseTracker forwards this as the ad_segment_id user property.
     */
    @Override
    public void setAdSegmentId(String segmentId) {}

    @Override
    public void trackAutoZoomEnabled(boolean enabled) {}

    @Override
    public void trackTutorialStarted() {}

    @Override
    public void trackInstalledMapsCount(int count) {}

    @Override
    public void trackResultShared(SearchResult searchResult) {}

    @Override
    public void trackSearchQuery(String query) {}

    @Override
    public void trackTutorialFinished() {}

    @Override
    public void trackTabSelected(int position) {}

    @Override
    public void trackTagSelected(String tagId) {}

    @Override
    public void trackTutorialSkipped() {}

    @Override
    public void trackMenuItemSelected(int position) {}

    @Override
    public void trackTagDeselected(String tagId) {}

    @Override
    public void trackOnboardingShown() {}

    @Override
    public void trackTagShown(String tagName) {}

    @Override
    public void trackLoginClicked() {}

    @Override
    public void trackLogoutClicked() {}

    @Override
    public void trackSignUpClicked() {}

    @Override
    public void trackPurchaseStarted() {}

    @Override
    public void trackPurchaseCompleted() {}

    @Override
    public void trackPurchaseCancelled() {}

    @Override
    public void trackPurchasesRestored() {}

    @Override
    public void trackQuickSearchOpened() {}

    @Override
    public void trackCategorySearchOpened() {}

    @Override
    public void trackAddressSearchOpened() {}

    @Override
    public void trackCoordinatesSearchOpened() {}

    @Override
    public void trackContactsSearchOpened() {}

    @Override
    public void trackRecentsOpened() {}

    @Override
    public void trackNearbyOpened() {}

    @Override
    public void trackParkingOpened() {}

    @Override
    public void trackFuelOpened() {}

    @Override
    public void trackHelpOpened() {}

}
