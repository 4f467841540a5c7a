/*
 * Declares the app-facing ad facade: which ad units exist, whether ads may be shown, the
 * configuration for each unit, and banner creation. Banner and interstitial units carry string
 * values that serve as lookup keys into the remotely fetched configuration. AdUnitConfig holds
 * each unit's ids and its session threshold. AdBanner is the handle a screen gets for one banner
 * view, with a load result and a stream of its state.
 */
package com.sysator.common.services.advertisement;

import android.content.Context;
import android.view.View;

import com.sysator.common.base.optional.Optional;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public interface AdvertisementService {

  enum BannerAdUnit {

    MAP("map"),
    QUICK_SEARCH("quick_search"),
    NEARBY("nearby"),
    ROADBOOK("roadbook"),
    SETTINGS("settings"),
    OFFER_DETAILS("offer_details"),
    DETAILS("details");

    public static final Companion Companion = new Companion((byte) 0);

    /**
     * Key matched against the banner_ad_units object of the remote config; for example, MAP looks
     * up "map".
     */
    final String value;

    BannerAdUnit(String value) { this.value = value; }
    public static final class Companion {
      private Companion() {
      }

      public Companion(byte marker) {
        this();
      }
    }
  }

  enum InterstitialAdUnit {
    STOP_NAVIGATION("stop_navigation"),
    AFTER_DOWNLOAD("after_download"),
    AFTER_UPDATE("after_update"),
    SHARE_DETAILS("share_details"),
    EXIT_SIMULATION("exit_simulation"),
    ENTER_ROUTE_PLANNER("enter_route_planner"),
    START_NAVIGATION("start_navigation");

    /**
     * Key matched against the interstitial_ad_units object of the remote config.
     */
    public final String value;

    InterstitialAdUnit(String value) { this.value = value; }
  }

  enum BannerSize { LIST, SMART }

  void fetchAdConfig();

  boolean shouldShowAds();

  Flowable<Optional<Boolean>> observeShowAds();

  boolean canShowBanner(BannerAdUnit adUnitBanner);

  void showInterstitial(InterstitialAdUnit adUnitInterstitial);

  void loadInterstitial(InterstitialAdUnit adUnitInterstitial);

  boolean isPremiumUser();

  AdUnitConfig getBannerConfig(BannerAdUnit adUnit);

  AdUnitConfig getInterstitialConfig(InterstitialAdUnit adUnit);

  AdBanner createBanner(Context context);

  final class AdUnitConfig implements Serializable {
    public final List<String> googleAdUnitIds;
    /**
     * Number of sessions the stored count must exceed before this unit may show; the
     * implementation defaults it to 1 when the config omits it.
     */
    final int minSessions;

    public AdUnitConfig(List<String> googleAdUnitIds, int minSessionCount) {
      this.googleAdUnitIds = googleAdUnitIds;
      minSessions = minSessionCount;
    }

    public final boolean equals(Object other) {
      if (this != other) {
        if (other instanceof AdUnitConfig) {
          AdUnitConfig otherConfig = (AdUnitConfig)other;
          if (Intrinsics.areEqual(googleAdUnitIds, otherConfig.googleAdUnitIds) && minSessions == otherConfig.minSessions) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    /**
     * Combines the list hash with the session threshold; a null id list counts as 0, so null ids
     * with minSessions 3 give 0 * 31 + 3 = 3.
     */
    public final int hashCode() {
      List ids = googleAdUnitIds;
      return (ids != null ? ids.hashCode() : 0) * 31 + Integer.hashCode(minSessions);
    }

    public final String toString() {
      return "AdUnitConfig(googleAdUnitIds=" + googleAdUnitIds + ", minSessions=" + minSessions + ")";
    }
  }

  interface AdBanner {
    boolean canShowBanner(BannerAdUnit adUnitBanner);

    void destroy();

    View getView();

    Single<Boolean> loadBanner(BannerAdUnit adUnitBanner, BannerSize bannerSize, boolean forceReload);

    Flowable<NBanner.BannerState> observeState();
  }
}
