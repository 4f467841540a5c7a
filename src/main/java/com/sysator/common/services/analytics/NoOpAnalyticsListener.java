/*
 * Implements every AnalyticsListener callback with an empty body, so a tracker can extend this
 * class and override only the events it reports, leaving all other calls as no-ops. Many callbacks
 * have close relatives with other names, such as init and initialize, pause and onPause, tagEmail
 * and trackEmail. Overriding one of them does not cover the other. Four methods are final, so no
 * subclass can make them do anything.
 */
package com.sysator.common.services.analytics;

import android.content.Context;
import android.content.Intent;

import com.sysator.common.services.store.model.StoreProduct;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.cor3.map.poi.PoiStatsObserver;

import java.util.List;

/**
 * Concrete, with nothing abstract, so an instance can serve directly as a tracker that drops every
 * event.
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

    /**
     * Left overridable, although the related trackAppUpdated below is final.
     */
    @Override
    public void trackAppStarted() {}

    /**
     * The count is discarded. None of the trackers that extend this class override this method.
     */
    @Override
    public void trackSearchResultCount(int count) {}

    @Override
    public void trackSearchLatency(long latency) {}

    /**
     * CrashlyticsTracker, FirebaseTracker and LeadAnalyticsTracker override this without calling
     * super. None of their setup depends on this empty body.
     */
    @Override
    public void initialize(Context context) {}

    /**
     * Final, so no subclass can react to intents through this method. trackIntent further down is
     * the overridable one.
     */
    @Override
    public final void handleIntent(Intent intent) {}

    /**
     * Final, so a subclass that tries to override it fails to compile. Every tracker extending
     * this class drops store offer views.
     */
    @Override
    public final void trackStoreOfferViewed(StoreProduct storeOffer) {}

    /**
     * Overridden by CrashlyticsTracker, which stores the label as a custom key, and by
     * LeadAnalyticsTracker, which sends a state only when the screen changes.
     */
    @Override
    public void trackScreen(AnalyticsKeys.ViewName name) {}

    /**
     * AdsPoiTracker overrides this to report POI_NAVIGATED for ADS results. trackDestination below
     * is a separate callback it leaves empty.
     */
    @Override
    public void trackNavigation(SearchResult destination) {}

    @Override
    public void trackUrlOpened(String url) {}

    /**
     * CrashlyticsTracker overrides this, and its trackScreen also routes through it. setValue and
     * addProperty are separate callbacks that stay empty there.
     */
    @Override
    public void setProperty(String propertyName, String propertyValue) {}

    /**
     * CrashlyticsTracker overrides only this error callback. Throwables passed to logError,
     * logException, report or reportException reach the empty bodies instead.
     */
    @Override
    public void trackException(Throwable throwable, boolean isFatal) {}

    /**
     * AdsPoiTracker overrides this and reports every entry that has info. addPoisStats is a
     * separate, empty callback.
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
     * Final, like trackStoreOfferViewed, so purchases are never reported by any subclass.
     */
    @Override
    public final void trackStoreOfferPurchased(StoreProduct storeOffer) {}

    /**
     * AdsPoiTracker overrides this to report POI_CLICKED for ADS results.
     */
    @Override
    public void trackPoiClicked(SearchResult searchResult) {}

    @Override
    public void trackUrlShared(String url) {}

    /**
     * The wildcard type accepts a list of any SearchResult subtype. The list is not read here.
     */
    @Override
    public void trackSearchResults(List<? extends SearchResult> searchResults) {}

    @Override
    public void trackSoundEnabled(boolean enabled) {}

    /**
     * Final, so app updates are dropped by every subclass, unlike trackAppStarted and
     * trackAppClosed, which are overridable.
     */
    @Override
    public final void trackAppUpdated() {}

    @Override
    public void trackRating(int rating) {}

    /**
     * LeadAnalyticsTracker overrides this, together with trackEmail and trackHomepage, to send
     * Adobe lead states for EniroPlace results.
     */
    @Override
    public void trackPhoneCall(SearchResult searchResult) {}

    @Override
    public void trackWebPageOpened(String url) {}

    @Override
    public void trackNightModeEnabled(boolean enabled) {}

    /**
     * LeadAnalyticsTracker overrides this with its onPause pair to start and pause lifecycle
     * collection. pause and resume are separate, empty callbacks.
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
     * FirebaseTracker overrides this to set a user property. That override needs its initialize to
     * have run first.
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

    /**
     * start, stop and finish are empty, and none of the trackers that extend this class override
     * them.
     */
    @Override
    public void start(SearchResult destination) {}

    @Override
    public void stop() {}

    @Override
    public void finish() {}

    /**
     * This forward callback and the others through forwardZ take no arguments and do nothing, so
     * only a subclass override can give one an effect.
     */
    @Override
    public void forwardA() {}

    @Override
    public void forwardB() {}

    @Override
    public void forwardC() {}

    @Override
    public void forwardD() {}

    @Override
    public void forwardE() {}

    @Override
    public void forwardF() {}

    @Override
    public void forwardG() {}

    @Override
    public void forwardH() {}

    @Override
    public void forwardI() {}

    @Override
    public void forwardJ() {}

    @Override
    public void forwardK() {}

    @Override
    public void forwardL() {}

    @Override
    public void forwardM() {}

    @Override
    public void forwardN() {}

    @Override
    public void forwardO() {}

    @Override
    public void forwardP() {}

    @Override
    public void forwardQ() {}

    @Override
    public void forwardR() {}

    @Override
    public void forwardS() {}

    @Override
    public void forwardT() {}

    @Override
    public void forwardU() {}

    @Override
    public void forwardV() {}

    @Override
    public void forwardW() {}

    @Override
    public void forwardX() {}

    @Override
    public void forwardY() {}

    @Override
    public void forwardZ() {}

    @Override
    public void flush2() {}

    @Override
    public void addCount(int count) {}

    @Override
    public void addDuration(long duration) {}

    /**
     * Separate from initialize. The trackers that extend this class override initialize only, so
     * calls to init reach this empty body for all of them.
     */
    @Override
    public void init(Context context) {}

    @Override
    public void addStoreOffer(StoreProduct storeOffer) {}

    /**
     * Separate from trackScreen. A view passed here is not seen by the screen-tracking overrides.
     */
    @Override
    public void addView(AnalyticsKeys.ViewName view) {}

    @Override
    public void addUrl(String url) {}

    @Override
    public void addProperty(String propertyName, String propertyValue) {}

    /**
     * Not routed to trackException, so CrashlyticsTracker does not record throwables passed here.
     */
    @Override
    public void logError(Throwable throwable, boolean isFatal) {}

    /**
     * Separate from trackPoiImpressed, so AdsPoiTracker does not report stats passed here.
     */
    @Override
    public void addPoisStats(List<PoiStatsObserver.PoiStats> poisStats) {}

    /**
     * Stores nothing and gates nothing. No subclass that overrides other callbacks checks an
     * enabled flag, so calling this does not stop their reporting.
     */
    @Override
    public void setEnabled(boolean enabled) {}

    /**
     * Like the single-letter forward callbacks, these two-letter ones through forwardAg take no
     * arguments and do nothing unless overridden.
     */
    @Override
    public void forwardAa() {}

    @Override
    public void forwardAb() {}

    @Override
    public void forwardAc() {}

    @Override
    public void forwardAd() {}

    @Override
    public void forwardAe() {}

    @Override
    public void forwardAf() {}

    @Override
    public void forwardAg() {}

    @Override
    public void setLimit(int limit) {}

    @Override
    public void setDuration(long duration) {}

    @Override
    public void removeStoreOffer(StoreProduct storeOffer) {}

    @Override
    public void removeResult(SearchResult searchResult) {}

    @Override
    public void removeUrl(String url) {}

    /**
     * Separate from trackSearchResults. Neither is overridden by the trackers that extend this
     * class.
     */
    @Override
    public void onSearchResults(List<? extends SearchResult> searchResults) {}

    @Override
    public void setVisible(boolean visible) {}

    @Override
    public void setIndex(int index) {}

    @Override
    public void selectResult(SearchResult searchResult) {}

    @Override
    public void selectUrl(String url) {}

    @Override
    public void setSelected(boolean selected) {}

    /**
     * forwardDa and the later two-letter forward callbacks through forwardZa follow the same
     * empty, argument-free pattern.
     */
    @Override
    public void forwardDa() {}

    @Override
    public void setPage(int page) {}

    @Override
    public void openResult(SearchResult searchResult) {}

    @Override
    public void openUrl(String url) {}

    @Override
    public void setExpanded(boolean expanded) {}

    @Override
    public void forwardEa() {}

    @Override
    public void setSize(int size) {}

    @Override
    public void closeResult(SearchResult searchResult) {}

    @Override
    public void closeUrl(String url) {}

    @Override
    public void setActive(boolean active) {}

    @Override
    public void forwardFa() {}

    @Override
    public void setOffset(int offset) {}

    @Override
    public void onDetailsResult(SearchResult searchResult) {}

    @Override
    public void searchQuery(String query) {}

    @Override
    public void forwardGa() {}

    @Override
    public void setLevel(int level) {}

    @Override
    public void addTag(String tagId) {}

    @Override
    public void forwardHa() {}

    @Override
    public void setPriority(int priority) {}

    @Override
    public void removeTag(String tagId) {}

    @Override
    public void forwardIa() {}

    @Override
    public void setName(String name) {}

    @Override
    public void forwardJa() {}

    @Override
    public void forwardKa() {}

    @Override
    public void forwardLa() {}

    @Override
    public void forwardMa() {}

    @Override
    public void forwardNa() {}

    @Override
    public void forwardOa() {}

    @Override
    public void forwardPa() {}

    @Override
    public void forwardQa() {}

    @Override
    public void forwardRa() {}

    @Override
    public void forwardSa() {}

    @Override
    public void forwardTa() {}

    @Override
    public void forwardUa() {}

    @Override
    public void forwardVa() {}

    @Override
    public void forwardWa() {}

    @Override
    public void forwardXa() {}

    @Override
    public void forwardYa() {}

    @Override
    public void forwardZa() {}

    /**
     * Another error callback separate from trackException. CrashlyticsTracker does not override
     * it.
     */
    @Override
    public void logException(Throwable throwable, boolean isFatal) {}

    /**
     * These download callbacks take a URL and are separate from the argument-free trackMapDownload
     * callbacks. All of them are empty.
     */
    @Override
    public void onDownloadStarted(String url) {}

    @Override
    public void onDownloadSucceeded(String url) {}

    @Override
    public void onDownloadFailed(String url) {}

    @Override
    public void onDownloadCancelled(String url) {}

    @Override
    public void onOfferActivated(StoreProduct storeOffer) {}

    @Override
    public void onTrialStarted(StoreProduct storeOffer) {}

    /**
     * Separate from onPause and onResume, which are the only lifecycle callbacks
     * LeadAnalyticsTracker overrides.
     */
    @Override
    public void pause() {}

    @Override
    public void resume() {}

    /**
     * report and reportException are both separate from trackException and stay empty in every
     * tracker that extends this class.
     */
    @Override
    public void report(Throwable throwable, boolean isFatal) {}

    @Override
    public void reportException(Throwable throwable, boolean isFatal) {}

    /**
     * Separate from setProperty, so CrashlyticsTracker does not store key/value pairs passed here.
     */
    @Override
    public void setValue(String key, String value) {}

    /**
     * The tag callbacks are separate from trackEmail, trackPhoneCall and trackHomepage, so
     * LeadAnalyticsTracker sends no lead for calls made here.
     */
    @Override
    public void tagEmail(SearchResult searchResult) {}

    @Override
    public void tagPhoneCall(SearchResult searchResult) {}

    @Override
    public void tagWebsiteClick(SearchResult searchResult) {}

    @Override
    public void tagShareEta() {}

    /**
     * Separate from trackNavigation, so AdsPoiTracker does not report destinations passed here.
     */
    @Override
    public void trackDestination(SearchResult destination) {}

    @Override
    public void trackHomeSelected() {}

    @Override
    public void trackWorkSelected() {}

    @Override
    public void trackPlannerPointSelected() {}

    @Override
    public void trackLongPressSearch() {}

    /**
     * The result passed here is ignored. No ADS or lead check runs for it.
     */
    @Override
    public void trackTapResult(SearchResult searchResult) {}

    /**
     * The overridable intent callback, since handleIntent is final.
     */
    @Override
    public void trackIntent(Intent intent) {}

    @Override
    public void trackMapSelected() {}

    @Override
    public void trackRoadbookManeuverSelected() {}

    @Override
    public void trackRoadbookSimulateRoute() {}

    @Override
    public void trackWdwFeatureShown() {}

    @Override
    public void trackWdwFeatureConfirmed() {}

    @Override
    public void trackWdwBackgroundFeatureShown() {}

    @Override
    public void trackWdwBackgroundFeatureConfirmed() {}

    @Override
    public void trackCompassClicked() {}

    @Override
    public void trackNavigationEnded() {}

    /**
     * These pressed callbacks carry no SearchResult, so they provide none of the EniroPlace
     * details that the lead overrides read.
     */
    @Override
    public void trackEmailPressed() {}

    @Override
    public void trackPhonePressed() {}

    @Override
    public void trackWebsitePressed() {}

    @Override
    public void logDemoStart() {}

    @Override
    public void logDemoStop() {}

    @Override
    public void logCarMode() {}

    @Override
    public void logPedestrianMode() {}

    @Override
    public void logManeuverSwipe() {}

    @Override
    public void logSpeed(int speed) {}

    @Override
    public void trackInvalidRoute() {}

    @Override
    public void trackNoRoutesFound() {}

    @Override
    public void trackReviews() {}

    @Override
    public void trackRouteCalculation() {}

    @Override
    public void trackShare() {}

    @Override
    public void trackServicesAvailable() {}

    @Override
    public void trackServicesUnavailable() {}

    @Override
    public void trackTollsToggled(boolean enabled) {}

    @Override
    public void trackHighwaysToggled(boolean enabled) {}

    @Override
    public void trackFerriesToggled(boolean enabled) {}

    @Override
    public void trackSwapLocations() {}

    @Override
    public void trackAvoidsOpened() {}

    @Override
    public void trackAvoidsClosed() {}

    /**
     * The type value is discarded.
     */
    @Override
    public void notifyFavouriteType(int type) {}

    @Override
    public void logAddressesTabSelected() {}

    @Override
    public void logPlacesTabSelected() {}

    @Override
    public void logOnlinePlacesTabSelected() {}

    @Override
    public void logAddressResultClicked(int position) {}

    @Override
    public void logPlaceResultClicked(int position) {}

    @Override
    public void logOnlinePlaceResultClicked(int position) {}

    @Override
    public void logNoResults(String query) {}

    @Override
    public void logLocationPermissionRequested() {}

    @Override
    public void logEnableLocationRequested() {}

    @Override
    public void logSpeechSearch() {}

    @Override
    public void recentClicked(int position) {}

    @Override
    public void favoriteClicked(int position) {}

    @Override
    public void showNoNetwork() {}

    @Override
    public void showEmpty() {}

    @Override
    public void trackResultClick(String tagId) {}

    /**
     * The outcome flag is discarded, as with the separate succeeded and failed callbacks below.
     */
    @Override
    public void trackSupportRequestSent(boolean success) {}

    @Override
    public void trackSupportRequestSucceeded() {}

    @Override
    public void trackSupportRequestFailed() {}

    @Override
    public void showOffline() {}

    @Override
    public void searchArticles(String query) {}

    @Override
    public void loadCategories() {}

    @Override
    public void trackRateAppMaybeLater() {}

    @Override
    public void trackRateAppDismissed() {}

    @Override
    public void trackSupportContactUs() {}

    /**
     * The toggle state is discarded, as in every boolean callback here.
     */
    @Override
    public void onWrongWayWarningToggled(boolean enabled) {}

    @Override
    public void onWrongWaySafeModeToggled(boolean enabled) {}

    @Override
    public void onNotificationPermissionClicked() {}

    @Override
    public void trackBuyVoices() {}

    @Override
    public void trackNoOfferDetected() {}

    @Override
    public void trackBetterRouteShown() {}

    @Override
    public void trackBetterRouteDismissed() {}

    /**
     * The last empty callback. A method added to AnalyticsListener without a default body needs an
     * empty body here, or this class no longer compiles.
     */
    @Override
    public void trackStopButtonShown() {}

}
