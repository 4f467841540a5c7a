/*
 * Contract for one concrete ad provider: it builds banners, and loads and shows interstitials per
 * ad unit, reporting load success as a Single.
 */
package com.sysator.common.services.advertisement;

import android.content.Context;

import io.reactivex.Single;

public interface AdNetwork {
  AdvertisementService.AdBanner createBanner(Context context);

  void showInterstitial(AdvertisementService.InterstitialAdUnit adUnitInterstitial);

  Single<Boolean> loadInterstitial(AdvertisementService.InterstitialAdUnit adUnitInterstitial);
}
