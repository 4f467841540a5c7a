/*
 * Decides whether and when ads appear, and forwards requests to a single ad network chosen at
 * construction. Remote config delivered through fetchAdConfig fills two unit maps guarded by one
 * lock, and the getters read from those maps. Every activity creation adds one to a persisted
 * session count. A unit may show only when ads are enabled, licensing reports ads not removed, the
 * device is connected, the unit has a config, and the session count exceeds its threshold. Calls
 * made before any config arrives find no entry and show nothing.
 */
package com.sysator.common.services.advertisement;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.sysator.common.base.optional.Optional;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.address.Clock;
import com.sysator.common.services.advertisement.banner.GoogleAdsService;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.config.ConfigService;
import com.sysator.common.services.licensing.LicensingApi;
import com.sysator.config.ScreenConfig;
import com.sysator.preferences.PreferenceGroups.MapModeSettings;
import com.sysator.rx.util.RxUtilsKt;
import com.sysator.rx.util.MapOptional;
import com.sysator.util.ActivityLifecycleAdapter;
import com.sysator.util.EmptyHolder;
import com.sysator.util.JsonUtils;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;
import org.reactivestreams.Publisher;

public final class AdvertisementServiceImpl implements AdvertisementService {
  public static final Companion Companion = new Companion((byte) 0);
  /**
   * Keyed by BannerAdUnit.value; applyAdConfig clears and refills it, and it is read only under
   * lock.
   */
  private final HashMap<String, AdUnitConfig> bannerAdUnits;
  private final HashMap<String, AdUnitConfig> interstitialAdUnits;
  /**
   * Guards both unit maps so readers never see a config that is only partly applied.
   */
  private final EmptyHolder lock;
  private final LicensingApi appLicensing;
  /**
   * Read once from the callback settings; when false, no network is built and every show check
   * fails.
   */
  private final boolean adsEnabled;
  private final AdNetwork adNetwork;
  private final ScreenConfig appSettings;
  private final NetworkMonitor connectivityService;
  private final MapModeSettings persistentSettings;
  private final BannerControllerFactory adNetworkFactory;
  private final ConfigService remoteConfigService;
  private final TrackingService taggingService;
  private final Clock timeService;
  /**
   * Set only when one of the two Google options is enabled; fetchAdConfig uses it to push the app
   * id.
   */
  private GoogleAdsService googleAdNetwork;

  public AdvertisementServiceImpl(ScreenConfig appSettings,
                                  NetworkMonitor connectivityService,
                                  MapModeSettings persistentSettings,
                                  LicensingApi appLicensing,
                                  BannerControllerFactory adNetworkFactory,
                                  ConfigService remoteConfigService,
                                  TrackingService taggingService,
                                  Clock timeService) {
    this.appSettings = appSettings;
    this.connectivityService = connectivityService;
    this.persistentSettings = persistentSettings;
    this.appLicensing = appLicensing;
    this.adNetworkFactory = adNetworkFactory;
    this.remoteConfigService = remoteConfigService;
    this.taggingService = taggingService;
    this.timeService = timeService;
    adsEnabled = appSettings.getCallback().isEnabled();
    lock = new EmptyHolder();
    bannerAdUnits = new HashMap();
    interstitialAdUnits = new HashMap();
    AdNetwork configuredNetwork;
    if (adsEnabled) {
      // The two Google options are mutually exclusive; enabling both stops construction with an
      // exception.
      if (appSettings.getPanelState().isEnabled() && appSettings.getHandler().isEnabled()) {
        throw new RuntimeException("You can't enable both Admob and Google Ad Manager at the same time");
      }

      AdNetwork googleNetwork;
      if (!appSettings.getPanelState().isEnabled() && !appSettings.getHandler().isEnabled()) {
        googleNetwork = null;
      } else {
        // The handler flag decides which Google variant the factory builds, because it is passed
        // as useAdManager.
        googleAdNetwork = adNetworkFactory.createBannerController((AdvertisementService)this, (boolean) appSettings.getHandler().isEnabled(), timeService);
        googleNetwork = (AdNetwork)googleAdNetwork;
      }

      configuredNetwork = googleNetwork;
    } else {
      configuredNetwork = null;
    }

    // Without a configured ad network nothing is ever shown
    this.adNetwork = configuredNetwork == null ? (AdNetwork)(new NoOpAdNetwork()) : configuredNetwork;
    // Each activity created anywhere in the app counts as one session toward the per-unit
    // thresholds.
    com.sysator.app.Application.getInstance().registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks)(new ActivityLifecycleAdapter() {
      @Override
      public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        incrementSessionCount(AdvertisementServiceImpl.this);
      }
    }));
  }

  public final void fetchAdConfig() {
    if (!adsEnabled) {
        return;
    }

    // Every emitted config replaces both unit maps; the returned disposable is discarded, so the
    // subscription lasts as long as the source.
    remoteConfigService
        .observeAdsConfig()
        .subscribe((Consumer)(new Consumer() {
          public final void accept(Object config) {
            applyAdConfig(AdvertisementServiceImpl.this, (JSONObject)config);
          }
        }));
    GoogleAdsService googleAds = googleAdNetwork;
    if (googleAds != null) {
      googleAds.setAdUnitId(appSettings.getPanelState().getAppId());
    }
  }

  public final boolean shouldShowAds() {
    // Only an explicit false from licensing allows ads; true, or a null result, keeps ads hidden.
    return adsEnabled && Intrinsics.areEqual(appLicensing.getAdsRemoved(), Boolean.FALSE);
  }

  public final Flowable<Optional<Boolean>> observeShowAds() {
    Flowable result;
    // With ads disabled, the stream emits a present false once and never completes, so it keeps
    // the same open-ended shape as the licensing stream.
    if (!adsEnabled) {
      Flowable notRemoved = Flowable.just(false);
      result = RxUtilsKt.concatWithNever(RxUtilsKt.toOptional(notRemoved));
      return result;
    } else {
      result = appLicensing.observeAdsRemoved();
      // Licensing reports whether ads are removed; negating the value inside the optional turns it
      // into whether ads should show.
      Function1 mapper = (Function1)NegateBoolean.INSTANCE;
      Flowable mapped = result.map((Function)(new MapOptional(mapper)));
      result = mapped;
      return result;
    }
  }

  public final boolean canShowBanner(BannerAdUnit adUnitBanner) {
    return meetsSessionThreshold(getBannerConfig(adUnitBanner));
  }

  private boolean canShowInterstitial(InterstitialAdUnit adUnitInterstitial) {
    return meetsSessionThreshold(getInterstitialConfig(adUnitInterstitial));
  }

  private boolean meetsSessionThreshold(AdUnitConfig config) {
    // The threshold is strict: with minSessions 1, the default, a count of 1 fails and a count of
    // 2 passes.
    return canShowAds() && config != null && ((Number)persistentSettings.sessionCount().get()).intValue() > config.minSessions;
  }

  private boolean canShowAds() {
    // Connectivity is checked on every call, so the same unit can switch between allowed and
    // blocked.
    return shouldShowAds() && connectivityService.isConnected();
  }

  public final void showInterstitial(InterstitialAdUnit adUnitInterstitial) {
    if (canShowInterstitial(adUnitInterstitial)) {
      adNetwork.showInterstitial(adUnitInterstitial);
    }

  }

  public final void loadInterstitial(InterstitialAdUnit adUnitInterstitial) {
    Single loading;
    // When the unit is not allowed, the network is never asked and the result is simply false.
    if (canShowInterstitial(adUnitInterstitial)) {
      loading = adNetwork.loadInterstitial(adUnitInterstitial);
    } else {
      loading = Single.just(false);
    }

    // Load errors are swallowed
    Flowable loadingFlowable = loading.toFlowable();
    Publisher fallback = (Publisher)Flowable.empty();
    ObjectHelper.requireNonNull(fallback, "next is null");
    // Subscribing starts the load, and the resulting value is discarded.
    loadingFlowable.onErrorResumeNext(Functions.justFunction(fallback)).subscribe();
  }

  public final boolean isPremiumUser() {
    return appSettings.getCallback().isTestAds();
  }

  public final AdUnitConfig getBannerConfig(BannerAdUnit adUnit) {
    // Returns null when the remote config had no object for this unit, and canShowBanner treats
    // null as not allowed.
    synchronized(lock) {
      AdUnitConfig config = (AdUnitConfig)bannerAdUnits.get(adUnit.value);
      return config;
    }
  }

  public final AdUnitConfig getInterstitialConfig(InterstitialAdUnit adUnit) {
    synchronized(lock) {
      AdUnitConfig config = (AdUnitConfig)interstitialAdUnits.get(adUnit.value);
      return config;
    }
  }

  public final AdBanner createBanner(Context context) {
    return adNetwork.createBanner(context);
  }

  /**
   * Rebuilds both maps from the remote JSON under the lock. Each object entry under
   * banner_ad_units or interstitial_ad_units becomes a config holding its admob_ids list and its
   * min_sessions value, which defaults to 1; entries that are not objects are skipped. A null
   * config leaves both maps empty and does not touch the segment id.
   */
  public static final void applyAdConfig(AdvertisementServiceImpl service, JSONObject adConfig) {
    synchronized(service.lock) {
      service.bannerAdUnits.clear();
      service.interstitialAdUnits.clear();
      if (adConfig != null) {
        String segmentId = null;
        try {
          // Read first, so the segment id is still reported even if parsing the units later
          // throws.
          segmentId = adConfig.optString("ad_segment_id", null);
          JSONObject bannerAdUnits = adConfig.optJSONObject("banner_ad_units");
          if (bannerAdUnits != null) {
            Iterator keysIterator = bannerAdUnits.keys();

            while(keysIterator.hasNext()) {
              String key = (String)keysIterator.next();
              JSONObject value = bannerAdUnits.optJSONObject(key);
              if (value == null) {
                continue;
              }

              List adUnitIds = JsonUtils.toStringList(value.optJSONArray("admob_ids"));
              Map bannerConfigs = service.bannerAdUnits;
              AdUnitConfig bannerConfig = new AdUnitConfig(adUnitIds, value.optInt("min_sessions", 1));
              bannerConfigs.put(key, bannerConfig);
            }
          }

          JSONObject interstitialAdUnits = adConfig.optJSONObject("interstitial_ad_units");
          if (interstitialAdUnits != null) {
            Iterator keysIterator = interstitialAdUnits.keys();

            while(keysIterator.hasNext()) {
              String key = (String)keysIterator.next();
              JSONObject value = interstitialAdUnits.optJSONObject(key);
              if (value == null) {
                continue;
              }

              List adUnitIds = JsonUtils.toStringList(value.optJSONArray("admob_ids"));
              Map interstitialConfigs = service.interstitialAdUnits;
              AdUnitConfig interstitialConfig = new AdUnitConfig(adUnitIds, value.optInt("min_sessions", 1));
              interstitialConfigs.put(key, interstitialConfig);
            }
          }
        } catch (Throwable error) {
          // Any parse failure drops every unit, so a partly parsed config can never enable ads.
          service.bannerAdUnits.clear();
          service.interstitialAdUnits.clear();
        }

        service.taggingService.setAdSegmentId(segmentId);
      }
    }
  }

  public static final void incrementSessionCount(AdvertisementServiceImpl service) {
    // Capped at Integer.MAX_VALUE so the stored count cannot wrap around to a negative value.
    int sessionCount = ((Number)service.persistentSettings.sessionCount().get()).intValue();
    if (sessionCount < Integer.MAX_VALUE) {
        service.persistentSettings.sessionCount().set(sessionCount + 1);
    }

  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(byte marker) {
      this();
    }
  }
}
