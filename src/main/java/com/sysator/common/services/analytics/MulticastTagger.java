/*
 * Fans analytics events out to a list of AnalyticsListener taggers through one DelegatingProxy;
 * the proxy object receives each call, and the listener list holds the taggers. Nearly every
 * method forwards its arguments unchanged to that proxy, and a handful are aliases that forward
 * under another method's name. Only start, stop, finish, applyOption, flush and reset keep local
 * state. They track a session start time, a finished flag, location-fix flags and a pause
 * timestamp, and turn elapsed times into addDuration or setDuration calls. Times come from
 * SystemClock.elapsedRealtime, so they are milliseconds since boot and unaffected by wall-clock
 * changes.
 */
package com.sysator.common.services.analytics;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysator.common.services.store.model.StoreProduct;
import com.sysator.common.services.location.LocationSnapshot;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.cor3.map.poi.PoiStatsObserver;
import com.sysator.util.DelegatingProxy;

import java.util.List;

/**
 * Implements AnalyticsListener, the same interface the taggers implement, so a MulticastTagger can
 * stand wherever a single tagger is expected.
 */
public final class MulticastTagger implements AnalyticsListener, TrackingService {

    /**
     * Holds the listener list the constructor fills and the proxy that start, stop, finish, reset
     * and every pass-through call reach; its proxy is the same object stored in delegate.
     */
    private final DelegatingProxy<AnalyticsListener> multicast;
    /**
     * Set true by the first location snapshot that passes applyOption's filter; no method of this
     * class clears it again.
     */
    private boolean hasFix;
    /**
     * Set by applyOption for the first usable NAVIGATION-mode fix of a running session; only start
     * clears it, stop does not.
     */
    private boolean navigating;
    /**
     * Guards finish so it forwards at most once per session; start and stop both clear it.
     */
    private boolean stopped;
    /**
     * Holds elapsedRealtime at the last start, or null when no session is running. stop turns it
     * into a duration and clears it, and finish and applyOption read it to tell whether a session
     * is active.
     */
    @Nullable
    private Long startTime;
    /**
     * Holds elapsedRealtime recorded by the latest flush, or null; reset consumes it and clears
     * it.
     */
    @Nullable
    private Long pausedAt;
    /**
     * The same object as multicast.proxy, assigned in the constructor; every pass-through method
     * calls it.
     */
    @NonNull
    private final AnalyticsListener delegate;

    /**
     * Creates a DelegatingProxy for the AnalyticsListener interface and hands it to the private
     * constructor, so one instance backs both the multicast and delegate fields.
     */
    public MulticastTagger(@NonNull Context applicationContext, @NonNull List<? extends AnalyticsListener> taggers) {
        this(new DelegatingProxy<>(AnalyticsListener.class), applicationContext, taggers);
    }

    private MulticastTagger(@NonNull DelegatingProxy<AnalyticsListener> multicast,
                            @NonNull Context applicationContext,
                            @NonNull List<? extends AnalyticsListener> taggers) {
        this.delegate = multicast.proxy;
        this.multicast = multicast;

        // Taggers are added in list order before init and flush2 below are forwarded, so those
        // first calls go out with the full list in place.
        for (AnalyticsListener tagger : taggers) {
            this.multicast.listeners.add(tagger);
        }

        // The constructor itself forwards init with the application context and then flush2, so
        // callers do not make those calls themselves after construction.
        init(applicationContext);
        flush2();
    }

    /**
     * Records the start time, re-arms finish by clearing stopped, and clears navigating so the
     * next usable navigation fix can set it again, then forwards start. Calling start twice
     * without stop restarts the clock, so the earlier interval is never reported.
     */
    @Override
    public final void start(@NonNull SearchResult destination) {
        startTime = SystemClock.elapsedRealtime();
        stopped = false;
        navigating = false;

        multicast.proxy.start(destination);
    }

    /**
     * Reports the time since start as addDuration before forwarding stop. Example: start at
     * elapsedRealtime 10,000 and stop at 70,000 forwards addDuration(60000). With no running
     * session, nothing is added but stop is still forwarded. Clearing startTime also makes a later
     * finish return early until the next start.
     */
    @Override
    public final void stop() {

        if (startTime != null) {
            multicast.proxy.addDuration(SystemClock.elapsedRealtime() - startTime);
        }

        startTime = null;
        stopped = false;

        multicast.proxy.stop();
    }

    /**
     * Forwards finish only while a session is running and not yet finished. Example: start,
     * finish, finish forwards one finish; start, stop, finish forwards none, because stop already
     * cleared startTime.
     */
    @Override
    public final void finish() {

        if (startTime == null || stopped) {
            return;
        }

        stopped = true;
        multicast.proxy.finish();
    }

    /**
     * Filters the snapshot, then updates only the navigating and hasFix flags; nothing is
     * forwarded to the taggers from this method, whatever the provider or force value.
     */
    @Override
    public final void applyOption(@NonNull LocationSource.Mode provider, @NonNull LocationSnapshot data, boolean force) {

        // only positioned fixes with a known accuracy, at most five seconds old
        boolean updateAvailable = Boolean.TRUE
                && data.latitude != 0
                && data.longitude != 0
                && data.accuracy != -1
                && !(data.accuracy <= 0)
                && (SystemClock.elapsedRealtime() - data.elapsedMillis <= 5000L);

        // Age example: a fix stamped at elapsedMillis 100,000 passes when checked at 104,000
        // (4,000 ms old) and is dropped at 106,000 (6,000 ms old). A fix at latitude 0, longitude
        // 0 or with accuracy 0 is dropped whatever its age.
        if (!updateAvailable) {
            return;
        }

        // All four conditions must hold: a NAVIGATION-mode fix, a running session, navigating not
        // yet set, and no force. A forced update never sets the flag, and once set it stays true
        // through stop until the next start.
        if (provider == LocationSource.Mode.NAVIGATION
                && startTime != null && !navigating && !force) {
            navigating = true;
        }

        // Once true it stays true, so later rejected or forced snapshots never undo it.
        if (!hasFix) {
            hasFix = true;
        }
    }

    /**
     * Only stamps the pause time; flush itself is not forwarded to the taggers. A second flush
     * before reset moves the stamp forward, so only the time since the latest flush is reported.
     */
    @Override
    public final void flush() {
        pausedAt = SystemClock.elapsedRealtime();
    }

    /**
     * Forwards setDuration with the time since the last flush. Example: flush at 50,000 and reset
     * at 53,500 forwards setDuration(3500). reset itself is not forwarded, and a reset with no
     * flush before it forwards nothing.
     */
    @Override
    public final void reset() {

        if (pausedAt != null) {
            final long l = SystemClock.elapsedRealtime() - pausedAt;
            multicast.proxy.setDuration(l);
        }

        pausedAt = null;
    }

    /**
     * From here on, methods pass their arguments unchanged to delegate under the same name, except
     * the aliases marked inside their bodies, and read or write none of this class's fields.
     */
    @Override
    public final void forwardA() {
        delegate.forwardA();
    }

    @Override
    public final void forwardB() {
        delegate.forwardB();
    }

    @Override
    public final void forwardC() {
        delegate.forwardC();
    }

    @Override
    public final void forwardD() {
        delegate.forwardD();
    }

    @Override
    public final void forwardE() {
        delegate.forwardE();
    }

    @Override
    public final void forwardF() {
        delegate.forwardF();
    }

    @Override
    public final void forwardG() {
        delegate.forwardG();
    }

    @Override
    public final void forwardH() {
        delegate.forwardH();
    }

    @Override
    public final void forwardI() {
        delegate.forwardI();
    }

    @Override
    public final void forwardJ() {
        delegate.forwardJ();
    }

    @Override
    public final void forwardK() {
        delegate.forwardK();
    }

    @Override
    public final void forwardL() {
        delegate.forwardL();
    }

    @Override
    public final void forwardM() {
        delegate.forwardM();
    }

    @Override
    public final void forwardN() {
        delegate.forwardN();
    }

    @Override
    public final void forwardO() {
        delegate.forwardO();
    }

    @Override
    public final void forwardP() {
        delegate.forwardP();
    }

    @Override
    public final void forwardQ() {
        delegate.forwardQ();
    }

    @Override
    public final void forwardR() {
        delegate.forwardR();
    }

    @Override
    public final void forwardS() {
        delegate.forwardS();
    }

    @Override
    public final void forwardT() {
        delegate.forwardT();
    }

    @Override
    public final void forwardU() {
        delegate.forwardU();
    }

    @Override
    public final void forwardV() {
        delegate.forwardV();
    }

    @Override
    public final void forwardW() {
        delegate.forwardW();
    }

    @Override
    public final void forwardX() {
        delegate.forwardX();
    }

    @Override
    public final void forwardY() {
        delegate.forwardY();
    }

    @Override
    public final void forwardZ() {
        delegate.forwardZ();
    }

    /**
     * Unlike flush, flush2 is forwarded and leaves pausedAt alone; the constructor also calls it
     * once, right after init.
     */
    @Override
    public final void flush2() {
        delegate.flush2();
    }

    /**
     * The count goes out as received, with no range or sign check.
     */
    @Override
    public final void addCount(int count) {
        delegate.addCount(count);
    }

    /**
     * Taggers also receive addDuration from stop. A direct call is forwarded as given and neither
     * reads nor clears startTime.
     */
    @Override
    public final void addDuration(long duration) {
        delegate.addDuration(duration);
    }

    /**
     * The constructor already calls this once; calling it again forwards init a second time.
     */
    @Override
    public final void init(@NonNull Context context) {
        delegate.init(context);
    }

    /**
     * The intent goes out as received; this class neither reads nor stores it.
     */
    @Override
    public final void handleIntent(@NonNull Intent intent) {
        delegate.handleIntent(intent);
    }

    @Override
    public final void addStoreOffer(@NonNull StoreProduct storeOffer) {
        delegate.addStoreOffer(storeOffer);
    }

    @Override
    public final void addView(AnalyticsKeys.ViewName view) {
        delegate.addView(view);
    }

    @Override
    public final void addUrl(@NonNull String url) {
        delegate.addUrl(url);
    }

    @Override
    public final void addProperty(@NonNull String propertyName,
                                  @NonNull String propertyValue) {
        delegate.addProperty(propertyName, propertyValue);
    }

    @Override
    public final void logError(@NonNull Throwable throwable, boolean isFatal) {
        delegate.logError(throwable, isFatal);
    }

    @Override
    public final void addPoisStats(@NonNull List<PoiStatsObserver.PoiStats> poisStats) {
        delegate.addPoisStats(poisStats);
    }

    /**
     * Forwarded only; this class keeps dispatching every call whatever value is passed.
     */
    @Override
    public final void setEnabled(boolean enabled) {
        delegate.setEnabled(enabled);
    }

    @Override
    public final void forwardAa() {
        delegate.forwardAa();
    }

    @Override
    public final void forwardAb() {
        delegate.forwardAb();
    }

    @Override
    public final void forwardAc() {
        delegate.forwardAc();
    }

    @Override
    public final void forwardAd() {
        delegate.forwardAd();
    }

    @Override
    public final void forwardAe() {
        delegate.forwardAe();
    }

    @Override
    public final void forwardAf() {
        delegate.forwardAf();
    }

    @Override
    public final void forwardAg() {
        delegate.forwardAg();
    }

    /**
     * The limit goes out as given, with no bounds check here.
     */
    @Override
    public final void setLimit(int limit) {
        delegate.setLimit(limit);
    }

    /**
     * reset also sends setDuration. A direct call is forwarded as given and leaves pausedAt
     * untouched.
     */
    @Override
    public final void setDuration(long duration) {
        delegate.setDuration(duration);
    }

    @Override
    public final void removeStoreOffer(@NonNull StoreProduct storeOffer) {
        delegate.removeStoreOffer(storeOffer);
    }

    @Override
    public final void removeResult(@NonNull SearchResult searchResult) {
        delegate.removeResult(searchResult);
    }

    @Override
    public final void removeUrl(@NonNull String url) {
        delegate.removeUrl(url);
    }

    /**
     * The same list reference is passed on, so taggers receive it exactly as given, including an
     * empty list.
     */
    @Override
    public final void onSearchResults(@NonNull List<? extends SearchResult> searchResults) {
        delegate.onSearchResults(searchResults);
    }

    @Override
    public final void setVisible(boolean visible) {
        delegate.setVisible(visible);
    }

    @Override
    public final void setIndex(int index) {
        delegate.setIndex(index);
    }

    @Override
    public final void selectResult(@NonNull SearchResult searchResult) {
        delegate.selectResult(searchResult);
    }

    @Override
    public final void selectUrl(@NonNull String url) {
        delegate.selectUrl(url);
    }

    @Override
    public final void setSelected(boolean selected) {
        delegate.setSelected(selected);
    }

    @Override
    public final void forwardDa() {
        delegate.forwardDa();
    }

    /**
     * Page, size, offset, level and priority values in this group are forwarded as given, with no
     * validation in this class.
     */
    @Override
    public final void setPage(int page) {
        delegate.setPage(page);
    }

    @Override
    public final void openResult(@NonNull SearchResult searchResult) {
        delegate.openResult(searchResult);
    }

    @Override
    public final void openUrl(@NonNull String url) {
        delegate.openUrl(url);
    }

    @Override
    public final void setExpanded(boolean expanded) {
        delegate.setExpanded(expanded);
    }

    @Override
    public final void forwardEa() {
        delegate.forwardEa();
    }

    @Override
    public final void setSize(int size) {
        delegate.setSize(size);
    }

    @Override
    public final void closeResult(@NonNull SearchResult searchResult) {
        delegate.closeResult(searchResult);
    }

    /**
     * url is nullable here, and a null passes straight through to delegate.
     */
    @Override
    public final void closeUrl(@Nullable String url) {
        delegate.closeUrl(url);
    }

    @Override
    public final void setActive(boolean active) {
        delegate.setActive(active);
    }

    @Override
    public final void forwardFa() {
        delegate.forwardFa();
    }

    @Override
    public final void setOffset(int offset) {
        delegate.setOffset(offset);
    }

    /**
     * The result object goes out unchanged, even when it comes from a provider that individual
     * taggers ignore.
     */
    @Override
    public final void onDetailsResult(@NonNull SearchResult searchResult) {
        delegate.onDetailsResult(searchResult);
    }

    @Override
    public final void searchQuery(@NonNull String query) {
        delegate.searchQuery(query);
    }

    @Override
    public final void forwardGa() {
        delegate.forwardGa();
    }

    @Override
    public final void setLevel(int level) {
        delegate.setLevel(level);
    }

    @Override
    public final void addTag(@NonNull String tagId) {
        delegate.addTag(tagId);
    }

    @Override
    public final void forwardHa() {
        delegate.forwardHa();
    }

    @Override
    public final void setPriority(int priority) {
        delegate.setPriority(priority);
    }

    @Override
    public final void removeTag(@NonNull String tagId) {
        delegate.removeTag(tagId);
    }

    @Override
    public final void forwardIa() {
        delegate.forwardIa();
    }

    /**
     * A null name passes straight through, as with closeUrl.
     */
    @Override
    public final void setName(@Nullable String name) {
        delegate.setName(name);
    }

    @Override
    public final void forwardJa() {
        delegate.forwardJa();
    }

    @Override
    public final void forwardKa() {
        delegate.forwardKa();
    }

    @Override
    public final void forwardLa() {
        delegate.forwardLa();
    }

    @Override
    public final void forwardMa() {
        delegate.forwardMa();
    }

    @Override
    public final void forwardNa() {
        delegate.forwardNa();
    }

    @Override
    public final void forwardOa() {
        delegate.forwardOa();
    }

    @Override
    public final void forwardPa() {
        delegate.forwardPa();
    }

    @Override
    public final void forwardQa() {
        delegate.forwardQa();
    }

    @Override
    public final void forwardRa() {
        delegate.forwardRa();
    }

    @Override
    public final void forwardSa() {
        delegate.forwardSa();
    }

    @Override
    public final void forwardTa() {
        delegate.forwardTa();
    }

    @Override
    public final void forwardUa() {
        delegate.forwardUa();
    }

    @Override
    public final void forwardVa() {
        delegate.forwardVa();
    }

    @Override
    public final void forwardWa() {
        delegate.forwardWa();
    }

    @Override
    public final void forwardXa() {
        delegate.forwardXa();
    }

    @Override
    public final void forwardYa() {
        delegate.forwardYa();
    }

    @Override
    public final void forwardZa() {
        delegate.forwardZa();
    }

    /**
     * The track*, log* and on* event methods from here down forward under their own names and
     * carry no state; the events they record are decided by the taggers, not here.
     */
    @Override
    public final void trackRouteByAddressSuccess() {
        delegate.trackRouteByAddressSuccess();
    }

    @Override
    public final void trackRouteByAddressFailure() {
        delegate.trackRouteByAddressFailure();
    }

    @Override
    public final void trackPlusOneClicked() {
        delegate.trackPlusOneClicked();
    }

    @Override
    public final void trackRouteSuggestion() {
        delegate.trackRouteSuggestion();
    }

    @Override
    public final void trackSearchCleared() {
        delegate.trackSearchCleared();
    }

    @Override
    public final void trackSearchAborted() {
        delegate.trackSearchAborted();
    }

    @Override
    public final void trackSpeakerNoMouth() {
        delegate.trackSpeakerNoMouth();
    }

    @Override
    public final void trackSpeakerCanSpeak() {
        delegate.trackSpeakerCanSpeak();
    }

    @Override
    public final void trackMapOpened() {
        delegate.trackMapOpened();
    }

    @Override
    public final void trackMapClosed() {
        delegate.trackMapClosed();
    }

    @Override
    public final void trackSettingsOpened() {
        delegate.trackSettingsOpened();
    }

    @Override
    public final void trackSettingsClosed() {
        delegate.trackSettingsClosed();
    }

    @Override
    public final void trackStoreOpened() {
        delegate.trackStoreOpened();
    }

    @Override
    public final void trackStoreClosed() {
        delegate.trackStoreClosed();
    }

    @Override
    public final void trackRouteCalculated() {
        delegate.trackRouteCalculated();
    }

    @Override
    public final void trackRouteCancelled() {
        delegate.trackRouteCancelled();
    }

    @Override
    public final void trackNavigationStopped() {
        delegate.trackNavigationStopped();
    }

    @Override
    public final void trackNavigationPaused() {
        delegate.trackNavigationPaused();
    }

    @Override
    public final void trackNavigationResumed() {
        delegate.trackNavigationResumed();
    }

    @Override
    public final void trackRouteRecalculated() {
        delegate.trackRouteRecalculated();
    }

    @Override
    public final void trackDestinationReached() {
        delegate.trackDestinationReached();
    }

    @Override
    public final void trackFavoriteAdded() {
        delegate.trackFavoriteAdded();
    }

    @Override
    public final void trackFavoriteRemoved() {
        delegate.trackFavoriteRemoved();
    }

    @Override
    public final void trackShareClicked() {
        delegate.trackShareClicked();
    }

    @Override
    public final void trackRateAppClicked() {
        delegate.trackRateAppClicked();
    }

    @Override
    public final void trackFeedbackClicked() {
        delegate.trackFeedbackClicked();
    }

    @Override
    public final void trackAppStarted() {
        delegate.trackAppStarted();
    }

    /**
     * The count is forwarded as given; this class does not derive it from any search results it
     * has forwarded.
     */
    @Override
    public final void trackSearchResultCount(int count) {
        delegate.trackSearchResultCount(count);
    }

    /**
     * The latency arrives from the caller and is forwarded unchanged; it is not measured with
     * elapsedRealtime as stop's duration is.
     */
    @Override
    public final void trackSearchLatency(long latency) {
        delegate.trackSearchLatency(latency);
    }

    /**
     * A separate method from init. The constructor calls init only, so initialize reaches the
     * taggers only when a caller invokes it.
     */
    @Override
    public final void initialize(Context context) {
        delegate.initialize(context);
    }

    @Override
    public final void trackStoreOfferViewed(StoreProduct storeOffer) {
        delegate.trackStoreOfferViewed(storeOffer);
    }

    @Override
    public final void trackScreen(AnalyticsKeys.ViewName name) {
        delegate.trackScreen(name);
    }

    @Override
    public final void trackNavigation(SearchResult destination) {
        delegate.trackNavigation(destination);
    }

    @Override
    public final void trackUrlOpened(String url) {
        delegate.trackUrlOpened(url);
    }

    @Override
    public final void setProperty(String propertyName, String propertyValue) {
        delegate.setProperty(propertyName, propertyValue);
    }

    @Override
    public final void trackException(Throwable throwable, boolean isFatal) {
        delegate.trackException(throwable, isFatal);
    }

    @Override
    public final void trackPoiImpressed(List<PoiStatsObserver.PoiStats> poisStats) {
        delegate.trackPoiImpressed(poisStats);
    }

    @Override
    public final void trackTrafficEnabled(boolean enabled) {
        delegate.trackTrafficEnabled(enabled);
    }

    @Override
    public final void trackTrafficOpened() {
        delegate.trackTrafficOpened();
    }

    @Override
    public final void trackSpeedCameraWarning() {
        delegate.trackSpeedCameraWarning();
    }

    @Override
    public final void trackLaneGuidanceShown() {
        delegate.trackLaneGuidanceShown();
    }

    @Override
    public final void trackVoiceChanged() {
        delegate.trackVoiceChanged();
    }

    @Override
    public final void trackMapDownloadStarted() {
        delegate.trackMapDownloadStarted();
    }

    @Override
    public final void trackMapDownloadFinished() {
        delegate.trackMapDownloadFinished();
    }

    @Override
    public final void trackMapDownloadCancelled() {
        delegate.trackMapDownloadCancelled();
    }

    @Override
    public final void trackAppClosed() {
        delegate.trackAppClosed();
    }

    @Override
    public final void trackFavoritesCount(int count) {
        delegate.trackFavoritesCount(count);
    }

    @Override
    public final void trackRouteLatency(long latency) {
        delegate.trackRouteLatency(latency);
    }

    @Override
    public final void trackStoreOfferPurchased(StoreProduct storeOffer) {
        delegate.trackStoreOfferPurchased(storeOffer);
    }

    @Override
    public final void trackPoiClicked(SearchResult searchResult) {
        delegate.trackPoiClicked(searchResult);
    }

    @Override
    public final void trackUrlShared(String url) {
        delegate.trackUrlShared(url);
    }

    /**
     * A separate call from onSearchResults; this class never turns one into the other, so a caller
     * that wants both must make both calls.
     */
    @Override
    public final void trackSearchResults(List<? extends SearchResult> searchResults) {
        delegate.trackSearchResults(searchResults);
    }

    @Override
    public final void trackSoundEnabled(boolean enabled) {
        delegate.trackSoundEnabled(enabled);
    }

    @Override
    public final void trackAppUpdated() {
        delegate.trackAppUpdated();
    }

    @Override
    public final void trackRating(int rating) {
        delegate.trackRating(rating);
    }

    @Override
    public final void trackPhoneCall(SearchResult searchResult) {
        delegate.trackPhoneCall(searchResult);
    }

    @Override
    public final void trackWebPageOpened(String url) {
        delegate.trackWebPageOpened(url);
    }

    @Override
    public final void trackNightModeEnabled(boolean enabled) {
        delegate.trackNightModeEnabled(enabled);
    }

    /**
     * onResume and onPause, like pause and resume further down, are forwarded under their own
     * names. None of them touches pausedAt, which only flush and reset use.
     */
    @Override
    public final void onResume() {
        delegate.onResume();
    }

    @Override
    public final void trackDrivingYears(int years) {
        delegate.trackDrivingYears(years);
    }

    @Override
    public final void trackEmail(SearchResult searchResult) {
        delegate.trackEmail(searchResult);
    }

    @Override
    public final void trackExternalLinkOpened(String url) {
        delegate.trackExternalLinkOpened(url);
    }

    @Override
    public final void trackSpeedCamerasEnabled(boolean enabled) {
        delegate.trackSpeedCamerasEnabled(enabled);
    }

    @Override
    public final void onPause() {
        delegate.onPause();
    }

    /**
     * The value is passed as given, in seconds, with no conversion. This differs from the
     * millisecond values that stop and reset compute.
     */
    @Override
    public final void trackSessionDuration(int seconds) {
        delegate.trackSessionDuration(seconds);
    }

    @Override
    public final void trackHomepage(SearchResult searchResult) {
        delegate.trackHomepage(searchResult);
    }

    /**
     * The segment id is passed on as received; this class neither stores nor checks it.
     */
    @Override
    public final void setAdSegmentId(String segmentId) {
        delegate.setAdSegmentId(segmentId);
    }

    @Override
    public final void trackAutoZoomEnabled(boolean enabled) {
        delegate.trackAutoZoomEnabled(enabled);
    }

    @Override
    public final void trackTutorialStarted() {
        delegate.trackTutorialStarted();
    }

    @Override
    public final void trackInstalledMapsCount(int count) {
        delegate.trackInstalledMapsCount(count);
    }

    @Override
    public final void trackResultShared(SearchResult searchResult) {
        delegate.trackResultShared(searchResult);
    }

    @Override
    public final void trackSearchQuery(String query) {
        delegate.trackSearchQuery(query);
    }

    @Override
    public final void trackTutorialFinished() {
        delegate.trackTutorialFinished();
    }

    @Override
    public final void trackTabSelected(int position) {
        delegate.trackTabSelected(position);
    }

    @Override
    public final void trackTagSelected(String tagId) {
        delegate.trackTagSelected(tagId);
    }

    @Override
    public final void trackTutorialSkipped() {
        delegate.trackTutorialSkipped();
    }

    @Override
    public final void trackMenuItemSelected(int position) {
        delegate.trackMenuItemSelected(position);
    }

    @Override
    public final void trackTagDeselected(String tagId) {
        delegate.trackTagDeselected(tagId);
    }

    @Override
    public final void trackOnboardingShown() {
        delegate.trackOnboardingShown();
    }

    @Override
    public final void trackTagShown(String tagName) {
        delegate.trackTagShown(tagName);
    }

    @Override
    public final void trackLoginClicked() {
        delegate.trackLoginClicked();
    }

    @Override
    public final void trackLogoutClicked() {
        delegate.trackLogoutClicked();
    }

    @Override
    public final void trackSignUpClicked() {
        delegate.trackSignUpClicked();
    }

    @Override
    public final void trackPurchaseStarted() {
        delegate.trackPurchaseStarted();
    }

    @Override
    public final void trackPurchaseCompleted() {
        delegate.trackPurchaseCompleted();
    }

    @Override
    public final void trackPurchaseCancelled() {
        delegate.trackPurchaseCancelled();
    }

    @Override
    public final void trackPurchasesRestored() {
        delegate.trackPurchasesRestored();
    }

    @Override
    public final void trackQuickSearchOpened() {
        delegate.trackQuickSearchOpened();
    }

    @Override
    public final void trackCategorySearchOpened() {
        delegate.trackCategorySearchOpened();
    }

    @Override
    public final void trackAddressSearchOpened() {
        delegate.trackAddressSearchOpened();
    }

    @Override
    public final void trackCoordinatesSearchOpened() {
        delegate.trackCoordinatesSearchOpened();
    }

    @Override
    public final void trackContactsSearchOpened() {
        delegate.trackContactsSearchOpened();
    }

    @Override
    public final void trackRecentsOpened() {
        delegate.trackRecentsOpened();
    }

    @Override
    public final void trackNearbyOpened() {
        delegate.trackNearbyOpened();
    }

    @Override
    public final void trackParkingOpened() {
        delegate.trackParkingOpened();
    }

    @Override
    public final void trackFuelOpened() {
        delegate.trackFuelOpened();
    }

    @Override
    public final void trackHelpOpened() {
        delegate.trackHelpOpened();
    }

    /**
     * logException, report and reportException all reach the taggers as trackException with the
     * same isFatal flag, so the taggers cannot tell these three callers apart.
     */
    @Override
    public final void logException(Throwable throwable, boolean isFatal) {
        // Same event as trackException; the trackers receive it under that name.
        delegate.trackException(throwable, isFatal);
    }

    @Override
    public final void onDownloadStarted(String url) {
        delegate.onDownloadStarted(url);
    }

    @Override
    public final void onDownloadSucceeded(String url) {
        delegate.onDownloadSucceeded(url);
    }

    @Override
    public final void onDownloadFailed(String url) {
        delegate.onDownloadFailed(url);
    }

    @Override
    public final void onDownloadCancelled(String url) {
        delegate.onDownloadCancelled(url);
    }

    @Override
    public final void onOfferActivated(StoreProduct storeOffer) {
        delegate.onOfferActivated(storeOffer);
    }

    @Override
    public final void onTrialStarted(StoreProduct storeOffer) {
        delegate.onTrialStarted(storeOffer);
    }

    /**
     * pause and resume only forward; unlike flush and reset, they neither start nor end any timing
     * in this class.
     */
    @Override
    public final void pause() {
        delegate.pause();
    }

    @Override
    public final void resume() {
        delegate.resume();
    }

    @Override
    public final void report(Throwable throwable, boolean isFatal) {
        // Same event as trackException; the trackers receive it under that name.
        delegate.trackException(throwable, isFatal);
    }

    @Override
    public final void reportException(Throwable throwable, boolean isFatal) {
        // Same event as trackException; the trackers receive it under that name.
        delegate.trackException(throwable, isFatal);
    }

    /**
     * key and value map onto setProperty's propertyName and propertyValue in the same order.
     */
    @Override
    public final void setValue(String key, String value) {
        // Same event as setProperty; the trackers receive it under that name.
        delegate.setProperty(key, value);
    }

    /**
     * tagEmail, tagPhoneCall and tagWebsiteClick reach the taggers under their track* names, so a
     * tagger cannot tell a tag* call from the matching track* call.
     */
    @Override
    public final void tagEmail(SearchResult searchResult) {
        // Same event as trackEmail; the trackers receive it under that name.
        delegate.trackEmail(searchResult);
    }

    @Override
    public final void tagPhoneCall(SearchResult searchResult) {
        // Same event as trackPhoneCall; the trackers receive it under that name.
        delegate.trackPhoneCall(searchResult);
    }

    @Override
    public final void tagWebsiteClick(SearchResult searchResult) {
        // Same event as trackHomepage; the trackers receive it under that name.
        delegate.trackHomepage(searchResult);
    }

    /**
     * Unlike the neighbouring tag methods, this one keeps its own name when forwarded.
     */
    @Override
    public final void tagShareEta() {
        delegate.tagShareEta();
    }

    /**
     * Reaches the taggers as trackNavigation, not as start, so it does not set startTime and does
     * not affect stop or finish.
     */
    @Override
    public final void trackDestination(SearchResult destination) {
        // Same event as trackNavigation; the trackers receive it under that name.
        delegate.trackNavigation(destination);
    }

    @Override
    public final void trackHomeSelected() {
        delegate.trackHomeSelected();
    }

    @Override
    public final void trackWorkSelected() {
        delegate.trackWorkSelected();
    }

    @Override
    public final void trackPlannerPointSelected() {
        delegate.trackPlannerPointSelected();
    }

    @Override
    public final void trackLongPressSearch() {
        delegate.trackLongPressSearch();
    }

    @Override
    public final void trackTapResult(SearchResult searchResult) {
        delegate.trackTapResult(searchResult);
    }

    /**
     * Distinct from handleIntent; each intent method is forwarded under its own name.
     */
    @Override
    public final void trackIntent(Intent intent) {
        delegate.trackIntent(intent);
    }

    @Override
    public final void trackMapSelected() {
        delegate.trackMapSelected();
    }

    @Override
    public final void trackRoadbookManeuverSelected() {
        delegate.trackRoadbookManeuverSelected();
    }

    @Override
    public final void trackRoadbookSimulateRoute() {
        delegate.trackRoadbookSimulateRoute();
    }

    @Override
    public final void trackWdwFeatureShown() {
        delegate.trackWdwFeatureShown();
    }

    @Override
    public final void trackWdwFeatureConfirmed() {
        delegate.trackWdwFeatureConfirmed();
    }

    @Override
    public final void trackWdwBackgroundFeatureShown() {
        delegate.trackWdwBackgroundFeatureShown();
    }

    @Override
    public final void trackWdwBackgroundFeatureConfirmed() {
        delegate.trackWdwBackgroundFeatureConfirmed();
    }

    @Override
    public final void trackCompassClicked() {
        delegate.trackCompassClicked();
    }

    @Override
    public final void trackNavigationEnded() {
        delegate.trackNavigationEnded();
    }

    @Override
    public final void trackEmailPressed() {
        delegate.trackEmailPressed();
    }

    @Override
    public final void trackPhonePressed() {
        delegate.trackPhonePressed();
    }

    @Override
    public final void trackWebsitePressed() {
        delegate.trackWebsitePressed();
    }

    /**
     * The demo and mode log methods only forward; they do not start or stop the session timing
     * kept by start and stop.
     */
    @Override
    public final void logDemoStart() {
        delegate.logDemoStart();
    }

    @Override
    public final void logDemoStop() {
        delegate.logDemoStop();
    }

    @Override
    public final void logCarMode() {
        delegate.logCarMode();
    }

    @Override
    public final void logPedestrianMode() {
        delegate.logPedestrianMode();
    }

    @Override
    public final void logManeuverSwipe() {
        delegate.logManeuverSwipe();
    }

    /**
     * The speed value goes out unchanged, with no unit conversion or bounds check.
     */
    @Override
    public final void logSpeed(int speed) {
        delegate.logSpeed(speed);
    }

    @Override
    public final void trackInvalidRoute() {
        delegate.trackInvalidRoute();
    }

    @Override
    public final void trackNoRoutesFound() {
        delegate.trackNoRoutesFound();
    }

    @Override
    public final void trackReviews() {
        delegate.trackReviews();
    }

    @Override
    public final void trackRouteCalculation() {
        delegate.trackRouteCalculation();
    }

    @Override
    public final void trackShare() {
        delegate.trackShare();
    }

    @Override
    public final void trackServicesAvailable() {
        delegate.trackServicesAvailable();
    }

    @Override
    public final void trackServicesUnavailable() {
        delegate.trackServicesUnavailable();
    }

    /**
     * The three route-option toggles pass their enabled flag as received; no current setting is
     * held here.
     */
    @Override
    public final void trackTollsToggled(boolean enabled) {
        delegate.trackTollsToggled(enabled);
    }

    @Override
    public final void trackHighwaysToggled(boolean enabled) {
        delegate.trackHighwaysToggled(enabled);
    }

    @Override
    public final void trackFerriesToggled(boolean enabled) {
        delegate.trackFerriesToggled(enabled);
    }

    @Override
    public final void trackSwapLocations() {
        delegate.trackSwapLocations();
    }

    @Override
    public final void trackAvoidsOpened() {
        delegate.trackAvoidsOpened();
    }

    @Override
    public final void trackAvoidsClosed() {
        delegate.trackAvoidsClosed();
    }

    /**
     * The type code goes out as the raw int; no mapping happens in this class.
     */
    @Override
    public final void notifyFavouriteType(int type) {
        delegate.notifyFavouriteType(type);
    }

    @Override
    public final void logAddressesTabSelected() {
        delegate.logAddressesTabSelected();
    }

    @Override
    public final void logPlacesTabSelected() {
        delegate.logPlacesTabSelected();
    }

    @Override
    public final void logOnlinePlacesTabSelected() {
        delegate.logOnlinePlacesTabSelected();
    }

    /**
     * Positions in this group are passed as received, with no range checks against any forwarded
     * result list.
     */
    @Override
    public final void logAddressResultClicked(int position) {
        delegate.logAddressResultClicked(position);
    }

    @Override
    public final void logPlaceResultClicked(int position) {
        delegate.logPlaceResultClicked(position);
    }

    @Override
    public final void logOnlinePlaceResultClicked(int position) {
        delegate.logOnlinePlaceResultClicked(position);
    }

    @Override
    public final void logNoResults(String query) {
        delegate.logNoResults(query);
    }

    @Override
    public final void logLocationPermissionRequested() {
        delegate.logLocationPermissionRequested();
    }

    @Override
    public final void logEnableLocationRequested() {
        delegate.logEnableLocationRequested();
    }

    @Override
    public final void logSpeechSearch() {
        delegate.logSpeechSearch();
    }

    @Override
    public final void recentClicked(int position) {
        delegate.recentClicked(position);
    }

    @Override
    public final void favoriteClicked(int position) {
        delegate.favoriteClicked(position);
    }

    @Override
    public final void showNoNetwork() {
        delegate.showNoNetwork();
    }

    @Override
    public final void showEmpty() {
        delegate.showEmpty();
    }

    @Override
    public final void trackResultClick(String tagId) {
        delegate.trackResultClick(tagId);
    }

    /**
     * The boolean form and the Succeeded and Failed methods are separate calls; this class never
     * turns one into another.
     */
    @Override
    public final void trackSupportRequestSent(boolean success) {
        delegate.trackSupportRequestSent(success);
    }

    @Override
    public final void trackSupportRequestSucceeded() {
        delegate.trackSupportRequestSucceeded();
    }

    @Override
    public final void trackSupportRequestFailed() {
        delegate.trackSupportRequestFailed();
    }

    @Override
    public final void showOffline() {
        delegate.showOffline();
    }

    @Override
    public final void searchArticles(String query) {
        delegate.searchArticles(query);
    }

    @Override
    public final void loadCategories() {
        delegate.loadCategories();
    }

    @Override
    public final void trackRateAppMaybeLater() {
        delegate.trackRateAppMaybeLater();
    }

    @Override
    public final void trackRateAppDismissed() {
        delegate.trackRateAppDismissed();
    }

    @Override
    public final void trackSupportContactUs() {
        delegate.trackSupportContactUs();
    }

    /**
     * Both wrong-way toggles forward only the flag; this class keeps no copy of either setting.
     */
    @Override
    public final void onWrongWayWarningToggled(boolean enabled) {
        delegate.onWrongWayWarningToggled(enabled);
    }

    @Override
    public final void onWrongWaySafeModeToggled(boolean enabled) {
        delegate.onWrongWaySafeModeToggled(enabled);
    }

    @Override
    public final void onNotificationPermissionClicked() {
        delegate.onNotificationPermissionClicked();
    }

    @Override
    public final void trackBuyVoices() {
        delegate.trackBuyVoices();
    }

    @Override
    public final void trackNoOfferDetected() {
        delegate.trackNoOfferDetected();
    }

    @Override
    public final void trackBetterRouteShown() {
        delegate.trackBetterRouteShown();
    }

    @Override
    public final void trackBetterRouteDismissed() {
        delegate.trackBetterRouteDismissed();
    }

    /**
     * Any abstract method added to AnalyticsListener or TrackingService must be implemented here
     * for this concrete final class to compile, and it has to call delegate for the event to reach
     * the taggers.
     */
    @Override
    public final void trackStopButtonShown() {
        delegate.trackStopButtonShown();
    }

}
