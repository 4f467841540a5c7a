/*
 * Hosts one ad banner child inside a frame layout and replaces or reloads it when its
 * configuration changes. Subclasses supply the concrete child type through asBannerView,
 * createAdView, loadAd and destroyBanner. updateConfig compares the new size, unit id and resumed
 * flag with the stored ones and decides whether to recreate the child, load it, or both.
 * stateProcessor publishes the visible banner state derived from configReady and resumed.
 * loadingState follows each child through IDLE, LOADING and then COMPLETED or ERROR, as reported
 * by the listener from createAdListener. The logger is built in init, so the logging calls depend
 * on init having run.
 */
package com.sysator.common.services.advertisement.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.sysator.app.AppInjector;
import com.sysator.common.services.advertisement.AdvertisementService;
import com.sysator.common.services.advertisement.NBanner;
import com.sysator.ui.common.views.BaseFrameLayout;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;

import io.reactivex.processors.BehaviorProcessor;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

import java.security.NoSuchAlgorithmException;
import java.util.Objects;
import java.util.Random;

import javax.inject.Inject;

public abstract class AdBannerView<E extends View> extends BaseFrameLayout {

    private static final boolean DEBUG = false;

    protected Logger2 log;

    @Inject public AdvertisementService advertisementService;
    public GoogleAdsService googleAdsService;

    /**
     * Unit id and size last applied by updateConfig. Both stay null until the first call, so that
     * call always treats both as changed.
     */
    private @Nullable String unitId;
    private @Nullable AdSize adSize;
    /**
     * Last resumed flag applied. It starts false, so a first call with false does not by itself
     * trigger a reload.
     */
    private boolean resumed;
    /**
     * Stays false until the first updateConfig. While it is false, updateState reports COLLAPSED.
     */
    boolean configReady;
    /**
     * Created without an initial value, so subscribers receive nothing until updateState first
     * runs.
     */
    @NotNull final BehaviorProcessor<NBanner.BannerState> stateProcessor;

    /**
     * Loading progress of the current ad view.
     * {@link LoadingState#LOADING} indicates the ad is resumed but has not finished loading yet.
     * {@link LoadingState#COMPLETED} indicates the ad is loaded successfully.
     * {@link LoadingState#ERROR} indicates failure to load the ad.
     */
    @NotNull final BehaviorProcessor<LoadingState> loadingState;

    public AdBannerView(@NotNull Context context) {
        super(context, null, (byte) 0);
        stateProcessor = BehaviorProcessor.create();
        loadingState = BehaviorProcessor.createDefault(LoadingState.IDLE);
    }

    public final AdvertisementService getAdvertisementService() {
        return advertisementService;
    }

    public final void setAdvertisementService(@NotNull AdvertisementService advertisementService) {
        this.advertisementService = advertisementService;
    }

    public final GoogleAdsService getGoogleAdsService() {
        return googleAdsService;
    }

    public final void setGoogleAdsService(@NotNull GoogleAdsService googleAdsService) {
        this.googleAdsService = googleAdsService;
    }

    protected final Logger2 getLog() {
        return log;
    }

    protected final void setLog(@NotNull Logger2 log) {
        this.log = log;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        log.debug("onAttachedToWindow");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        log.debug("onDetachedFromWindow");
    }

    @Override
    public final void init(@Nullable AttributeSet attrs, int defStyle, int theme) {
        // Injection runs before super.init and is skipped in the layout editor preview.
        if (!isInEditMode()) {
            AppInjector.inject(this);
        }
        super.init(attrs, defStyle, theme);
        // With DEBUG on, each instance tags its log with three random capital letters so that
        // output from several banners can be told apart. Otherwise the logger is built disabled.
        if (DEBUG) {
            Random random = new Random();
            char letter1 = (char) (65 + random.nextInt(26));
            char letter2 = (char) (65 + random.nextInt(26));
            char letter3 = (char) (65 + random.nextInt(26));
            log = AppLogger.forTag(AdBannerView.class.getSimpleName() + " $" + letter1 + letter2 + letter3).build();
        } else {
            AppLogger.LoggerBuilder logBuilder = AppLogger.forClass(this);
            logBuilder.enabled = DEBUG;
            log = logBuilder.build();
        }
        log.debug("init");
        if (isInEditMode()) {
            // if this is in design mode (in Android Studio preview) use a coloured View to emulate a banner
            View previewView = new View(getContext());
            previewView.setBackgroundColor(Color.parseColor("#FF287AF5"));
            // The placeholder is 320 by 50 in raw pixels, because layout params take pixel sizes.
            addView(previewView, new FrameLayout.LayoutParams(
                    320,
                    50,
                    Gravity.CENTER));
        }
        // Blocks focus for all descendants, so the ad child cannot take keyboard or D-pad focus.
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * Treats the first child as the ad view. It returns null when no child is present, such as
     * before the first recreate.
     */
    private
    @Nullable
    E getBannerView() {
        if (getChildCount() > 0) {
            return asBannerView(getChildAt(0));
        } else {
            return null;
        }
    }

    /**
     * A changed size or unit id, or the first call, both recreates and reloads the child. Turning
     * resumed on only reloads the existing child, and turning it off recreates a fresh, unloaded
     * child. Example: a first call (LIST, "a", true) recreates, emits SHOWING, emits LOADING and
     * loads. A later call (LIST, "a", false) only recreates, which resets loadingState to IDLE and
     * emits IDLE. A following call with true then loads that same child.
     */
    public final void updateConfig(@NotNull AdvertisementService.BannerSize bannerSize, @NotNull String unitId, boolean resumed) throws NoSuchAlgorithmException {
        AdSize size = null;
        switch (bannerSize) {
            case LIST:
                size = AdSize.BANNER;
                break;
            case SMART:
                size = AdSize.SMART_BANNER;
                break;
        }
        // Any size other than LIST or SMART leaves size null and ends here with an exception,
        // before any stored value changes.
        if (size == null) {
            throw new NoWhenBranchMatchedException();
        }
        boolean recreate = false;
        boolean reload = false;
        if (!Objects.equals(size, this.adSize)) {
            this.adSize = size;
            recreate = true;
            reload = true;
            log.debug("adSize changed");
        }
        if (!Objects.equals(unitId, this.unitId)) {
            this.unitId = unitId;
            recreate = true;
            reload = true;
            log.debug("unitId changed");
        }
        if (!this.configReady) {
            this.configReady = true;
            recreate = true;
            reload = true;
            log.debug("configReady changed");
        }
        if (this.resumed != resumed) {
            this.resumed = resumed;
            if (resumed) {
                reload = true;
            } else {
                recreate = true;
                log.debug("not resumed, creating dummy view");
            }
        }
        // The old child is destroyed and removed before the new one is added, so at most one ad
        // child exists.
        if (recreate) {
            log.debug("createAdView");
            destroyAdView();
            addView(createAdView(size, unitId));
            updateState();
        }
        if (reload) {
            // A reload requested while paused does nothing. The load waits for a later call that
            // turns resumed on.
            if (resumed) {
                E bannerView = getBannerView();
                if (bannerView != null) {
                    updateState();
                    log.debug("%s resumed, loading ad", bannerView);

                    log.debug("%s load Ad", bannerView);
                    // LOADING is emitted before loadAd, so the listener's COMPLETED or ERROR for
                    // this load follows it.
                    this.loadingState.onNext(LoadingState.LOADING);
                    loadAd(bannerView);
                }
            }
        }

    }

    final void updateState() {
        if (configReady) {
            stateProcessor.onNext(resumed ? NBanner.BannerState.SHOWING : NBanner.BannerState.IDLE);
        } else {
            // if not config ready, collapse banner
            stateProcessor.onNext(NBanner.BannerState.COLLAPSED);
        }
    }

    /**
     * Resets loadingState to IDLE even when there is no child, so a recreate starts the new child
     * from IDLE.
     */
    final void destroyAdView() {
        E bannerView = getBannerView();
        if (bannerView != null) {
            log.debug("%s destroyAdView", bannerView);
            destroyBanner(bannerView);
            removeView(bannerView);
        }
        this.loadingState.onNext(LoadingState.IDLE);
    }

    @NonNull
    protected abstract E asBannerView(@NonNull View view);

    @NonNull
    protected abstract E createAdView(@NonNull AdSize adSize, @Nullable String unitId);

    protected abstract void loadAd(@NonNull E bannerView) throws NoSuchAlgorithmException;

    protected abstract void destroyBanner(@NonNull E bannerView);

    /**
     * Builds the listener that each subclass attaches to a new child. A successful load publishes
     * COMPLETED, a failure publishes ERROR, and the other callbacks only log.
     */
    protected final AdListener createAdListener(@NonNull final E adView) {
        return new AdListener() {
            @Override
            public void onAdLoaded() {
                log.debug(adView + " onAdLoaded");
                loadingState.onNext(LoadingState.COMPLETED);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The code names are used only in the log message. Any code outside 0 to 3 is
                // logged as unknown.
                String errorStr;
                switch (errorCode) {
                    case 0:
                        errorStr = "ERROR_CODE_INTERNAL_ERROR";
                        break;
                    case 1:
                        errorStr = "ERROR_CODE_INVALID_REQUEST";
                        break;
                    case 2:
                        errorStr = "ERROR_CODE_NETWORK_ERROR";
                        break;
                    case 3:
                        errorStr = "ERROR_CODE_NO_FILL";
                        break;
                    default:
                        errorStr = "unknown";
                        break;
                }
                log.debug(adView + " onAdFailedToLoad " + errorCode + " " + errorStr);
                loadingState.onNext(LoadingState.ERROR);
            }

            @Override
            public void onAdOpened() {
                log.debug(adView + " onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                log.debug(adView + " onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                log.debug(adView + " onAdClosed");
            }
        };
    }


    public enum LoadingState {
        IDLE, LOADING, ERROR, COMPLETED
    }

}
