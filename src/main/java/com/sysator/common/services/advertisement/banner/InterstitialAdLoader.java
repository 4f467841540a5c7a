/*
 * Loads one interstitial ad at a time through GoogleAdsService and reports the outcome reactively.
 * observeReady starts a request unless a loaded or loading ad under 59 minutes old already exists.
 * It then waits on a BehaviorProcessor of LoadingState for the first ERROR or COMPLETED and maps
 * that to false or true. The SDK listener pushes those terminal states, and isReady shows the ad
 * when it is loaded and unexpired, then resets the state to IDLE and clears the timestamp.
 * loadedAd, loadedAtMillis and the processor are shared between observeReady, the listener
 * callbacks and isReady.
 */
package com.sysator.common.services.advertisement.banner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.sysator.common.services.address.Clock;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.processors.BehaviorProcessor;

public final class InterstitialAdLoader implements AdStatus {

    public static final Companion Companion = new Companion();

    /**
     * This is 3,540,000 ms; isExpired compares the time elapsed since the request started against
     * it with a strict greater-than.
     */
    private static final long CACHE_MAX_AGE_MILLIS = 59 * 60 * 1000L; // 59 minutes
    private final Logger2 logger;
    private final GoogleAdsService googleAdsService;
    private final String adUnitId;
    private final Clock timeService;
    /**
     * Starts at IDLE and replays its latest state to each new subscriber, so observeReady sees a
     * terminal state even if it was pushed before the subscription.
     */
    private final BehaviorProcessor<LoadingState> stateProcessor = BehaviorProcessor.createDefault(LoadingState.IDLE);

    @Nullable
    private InterstitialAdWrapper<?> loadedAd;
    @Nullable
    private Long loadedAtMillis;

    public InterstitialAdLoader(@NonNull GoogleAdsService googleAdsService,
                                @NonNull String adUnitId,
                                @NonNull Clock timeService) {
        this.googleAdsService = googleAdsService;
        this.adUnitId = adUnitId;
        this.timeService = timeService;
        AppLogger.Builder loggerBuilder = AppLogger.forClass(this);
        // The logger is built with its enabled flag cleared.
        loggerBuilder.enabled = false;
        this.logger = loggerBuilder.build();
    }

    @Override
    public Single<Boolean> observeReady() {
        // fromAction defers the work until subscription, and andThen subscribes to the processor
        // only after the action finishes. A state pushed inside the action, such as ERROR for a
        // missing provider, is therefore still received through replay.
        return Completable.fromAction(() -> {
            // Reusing a valid ad pushes no state, so the result is the current terminal state if
            // there is one, or otherwise the next one the listener pushes while the ad is still
            // loading.
            if (hasValidAd()) {
                logger.debug("skipping loading again because it's still valid - " + loadedAd);
            } else {
                // LOADING replaces any stale ERROR or COMPLETED from an earlier cycle before the
                // subscription below reads the processor.
                stateProcessor.onNext(LoadingState.LOADING);
                loadedAtMillis = timeService.elapsedMillis();

                logger.debug("Requesting new Interstitial");
                final InterstitialAdWrapper<?> interstitialAd = googleAdsService.getAdsProvider();
                if (interstitialAd == null) {
                    logger.debug("No Interstitial provider available");
                    stateProcessor.onNext(LoadingState.ERROR);
                    return;
                }

                // In both wrapper types this only sets the unit id; the request itself is sent
                // below, after the listener is attached.
                interstitialAd.loadAd(adUnitId);
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        logger.debug("InterstitialAd onAdLoaded - " + loadedAd);
                        stateProcessor.onNext(LoadingState.COMPLETED);
                    }

                    @Override
                    public void onAdFailedToLoad(int code) {
                        String message;
                        // Maps the SDK error code to a name for the log line only; every failure,
                        // known code or not, yields ERROR.
                        switch (code) {
                            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                                message = "ERROR_CODE_INTERNAL_ERROR";
                                break;
                            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                                message = "ERROR_CODE_INVALID_REQUEST";
                                break;
                            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                                message = "ERROR_CODE_NETWORK_ERROR";
                                break;
                            case AdRequest.ERROR_CODE_NO_FILL:
                                message = "ERROR_CODE_NO_FILL";
                                break;
                            default:
                                message = "unknown";
                                break;
                        }
                        logger.debug("InterstitialAd onAdFailedToLoad " + code + " " + message + " - " + loadedAd);
                        stateProcessor.onNext(LoadingState.ERROR);
                    }

                    @Override
                    public void onAdOpened() {
                        logger.debug("InterstitialAd onAdOpened - " + loadedAd);
                    }

                    @Override
                    public void onAdClosed() {
                        logger.debug("InterstitialAd onAdClosed  - " + loadedAd);
                    }

                    @Override
                    public void onAdLeftApplication() {
                        logger.debug("InterstitialAd onAdLeftApplication - " + loadedAd);
                    }
                });

                // Each wrapper exposes its SDK ad so that the request type that SDK class takes
                // can be passed: createAdRequest for the modern one and createAdManagerRequest for
                // the legacy one.
                if (interstitialAd instanceof ModernInterstitialAdWrapper) {
                    final ModernInterstitialAdWrapper modernInterstitialAdWrapper = (ModernInterstitialAdWrapper)interstitialAd;
                    modernInterstitialAdWrapper.interstitialAd.loadAd(googleAdsService.createAdRequest());
                } else if (interstitialAd instanceof LegacyInterstitialAdWrapper) {
                    final LegacyInterstitialAdWrapper legacyInterstitialAdWrapper = (LegacyInterstitialAdWrapper)interstitialAd;
                    legacyInterstitialAdWrapper.interstitialAd.loadAd(googleAdsService.createAdManagerRequest());
                }

                // Stored after the load call, so a later hasValidAd can see the pending request
                // through isLoading.
                this.loadedAd = interstitialAd;
            }
        }).andThen(stateProcessor.filter(LoadedStateFilter.INSTANCE).map(CompletedStateMapper.INSTANCE).firstOrError());
    }

    /**
     * Shows the ad as a side effect and returns true when it is loaded and unexpired; otherwise it
     * returns false and leaves the state untouched.
     */
    @Override
    public boolean isReady() {
        final InterstitialAdWrapper<?> interstitialAd = this.loadedAd;
        if (interstitialAd == null || !interstitialAd.isLoaded()) {
            logger.debug("Could not show Interstitial, not loaded");
            return false;
        } else if (isExpired()) {
            logger.debug("Could not show Interstitial, expired");
            return false;
        } else {
            // Clearing the timestamp keeps isExpired false until the next request restarts the
            // clock.
            this.loadedAtMillis = null;
            logger.debug("Showing Interstitial");
            interstitialAd.showAd();
            // Returns the state to IDLE for the next cycle; LoadedStateFilter ignores IDLE, so no
            // waiting observer completes on it.
            this.stateProcessor.onNext(LoadingState.IDLE);
            return true;
        }
    }

    // An ad is still usable while it is loading or loaded and has not expired.
    private boolean hasValidAd() {
        final InterstitialAdWrapper<?> interstitialAd = this.loadedAd;
        return interstitialAd != null
               && (interstitialAd.isLoaded() || interstitialAd.isLoading())
               && !isExpired();
    }

    /**
     * Example: a request started at 1,000 ms is expired at 3,541,001 ms (diff 3,540,001) but not
     * at 3,541,000 (diff exactly the limit).
     */
    private boolean isExpired() {
        if (loadedAtMillis == null) {
            return false;
        }
        long diff = timeService.elapsedMillis() - loadedAtMillis;
        return diff > CACHE_MAX_AGE_MILLIS;
    }

    /**
     * IDLE and LOADING are in-progress states that the filter drops; ERROR and COMPLETED end an
     * observeReady wait.
     */
    enum LoadingState {
        IDLE,
        LOADING,
        ERROR,
        COMPLETED
    }

    public static final class Companion {
        private Companion() {}
    }
}
