package com.sysator.common.services.advertisement.banner;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.sysator.app.Application;
import com.sysator.common.services.address.Clock;
import com.sysator.common.services.advertisement.AdvertisementService;
import com.sysator.common.services.advertisement.NBanner;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.security.NoSuchAlgorithmException;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Google Mobile Ads back end: AdMob, or Ad Manager when useAdManager is set. Banners are
 * AdBannerView instances and interstitials go through one InterstitialAdLoader per unit, both made
 * by the AdFactory. A unit uses the first Google id of its remote config, or the id given through
 * setAdUnitId while the config has none.
 */
public final class GoogleAdsServiceImpl implements GoogleAdsService {

    /**
     * Makes the interstitial loaders and banner views, so this service never constructs them.
     */
    public interface AdFactory {
        AdStatus createInterstitialLoader(String id, Clock timeService, GoogleAdsService googleAdsService);

        AdBannerView<?> createBannerView(boolean useAdManager, Context context);
    }

    private final AdvertisementService advertisementService;
    private final boolean useAdManager;
    private final Clock timeService;
    private final AdFactory adFactory;
    private final Map<AdvertisementService.InterstitialAdUnit, AdStatus> interstitials =
            new EnumMap<>(AdvertisementService.InterstitialAdUnit.class);
    @Nullable
    private volatile String adUnitId;

    public GoogleAdsServiceImpl(AdvertisementService advertisementService, boolean useAdManager,
                                Clock timeService, AdFactory adFactory) {
        this.advertisementService = advertisementService;
        this.useAdManager = useAdManager;
        this.timeService = timeService;
        this.adFactory = adFactory;
    }

    @Override
    public void setAdUnitId(@NonNull String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @NonNull
    @Override
    public AdRequest createAdRequest() throws NoSuchAlgorithmException {
        return new AdRequest.Builder().build();
    }

    @NonNull
    @Override
    public PublisherAdRequest createAdManagerRequest() throws NoSuchAlgorithmException {
        return new PublisherAdRequest.Builder().build();
    }

    @Nullable
    @Override
    public InterstitialAdWrapper<?> getAdsProvider() {
        Context context = Application.getContext();
        return useAdManager
                ? new LegacyInterstitialAdWrapper(new PublisherInterstitialAd(context))
                : new ModernInterstitialAdWrapper(new InterstitialAd(context));
    }

    @Nullable
    private String unitIdOf(@Nullable AdvertisementService.AdUnitConfig config) {
        if (config != null) {
            List<String> ids = config.googleAdUnitIds;
            if (ids != null && !ids.isEmpty()) {
                return ids.get(0);
            }
        }
        return adUnitId;
    }

    @Override
    public AdvertisementService.AdBanner createBanner(Context context) {
        return new GoogleAdBanner(adFactory.createBannerView(useAdManager, context));
    }

    /**
     * Shows the loaded interstitial of the unit, if one is ready; a unit never loaded shows nothing.
     */
    @Override
    public void showInterstitial(AdvertisementService.InterstitialAdUnit adUnitInterstitial) {
        AdStatus loader;
        synchronized (interstitials) {
            loader = interstitials.get(adUnitInterstitial);
        }
        if (loader != null) {
            loader.isReady();
        }
    }

    /**
     * True once the unit's interstitial has loaded; false when it fails or the unit has no id.
     */
    @Override
    public Single<Boolean> loadInterstitial(AdvertisementService.InterstitialAdUnit adUnitInterstitial) {
        String id = unitIdOf(advertisementService.getInterstitialConfig(adUnitInterstitial));
        if (id == null) {
            return Single.just(false);
        }
        AdStatus loader;
        synchronized (interstitials) {
            loader = interstitials.get(adUnitInterstitial);
            if (loader == null) {
                loader = adFactory.createInterstitialLoader(id, timeService, this);
                interstitials.put(adUnitInterstitial, loader);
            }
        }
        return loader.observeReady();
    }

    /**
     * One banner view of the layout, loaded with the Google id of the unit it shows.
     */
    final class GoogleAdBanner implements AdvertisementService.AdBanner {
        private final AdBannerView<?> view;

        GoogleAdBanner(AdBannerView<?> view) {
            this.view = view;
            view.setAdvertisementService(advertisementService);
            view.setGoogleAdsService(GoogleAdsServiceImpl.this);
        }

        @Override
        public boolean canShowBanner(AdvertisementService.BannerAdUnit adUnitBanner) {
            return unitIdOf(advertisementService.getBannerConfig(adUnitBanner)) != null;
        }

        @Override
        public void destroy() {
            view.destroyAdView();
        }

        @Override
        public View getView() {
            return view;
        }

        /**
         * True once the ad has loaded and false when it fails; a paused banner loads nothing and
         * gives false at once.
         */
        @Override
        public Single<Boolean> loadBanner(AdvertisementService.BannerAdUnit adUnitBanner,
                                          AdvertisementService.BannerSize bannerSize, boolean resumed) {
            String id = unitIdOf(advertisementService.getBannerConfig(adUnitBanner));
            if (id == null) {
                return Single.just(false);
            }
            try {
                view.updateConfig(bannerSize, id, resumed);
            } catch (NoSuchAlgorithmException e) {
                return Single.error(e);
            }
            if (!resumed) {
                return Single.just(false);
            }
            return view.loadingState
                    .filter(state -> state == AdBannerView.LoadingState.COMPLETED || state == AdBannerView.LoadingState.ERROR)
                    .map(state -> state == AdBannerView.LoadingState.COMPLETED)
                    .firstOrError();
        }

        @Override
        public Flowable<NBanner.BannerState> observeState() {
            return view.stateProcessor;
        }
    }
}
