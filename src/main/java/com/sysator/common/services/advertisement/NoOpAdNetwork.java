/*
 * Network that does nothing, chosen when ads are disabled or neither Google option is enabled.
 * Interstitial loads report false, shows are ignored, and each banner request gets a new
 * NoOpAdBanner.
 */
package com.sysator.common.services.advertisement;

import android.content.Context;

import io.reactivex.Single;

public final class NoOpAdNetwork implements AdNetwork {
  public final void showInterstitial(AdvertisementService.InterstitialAdUnit adUnitInterstitial) {
  }

  public final Single<Boolean> loadInterstitial(AdvertisementService.InterstitialAdUnit adUnitInterstitial) {
    Single notLoaded = Single.just(false);
    return notLoaded;
  }

  public final AdvertisementService.AdBanner createBanner(Context context) {
    return new NoOpAdBanner();
  }
}
