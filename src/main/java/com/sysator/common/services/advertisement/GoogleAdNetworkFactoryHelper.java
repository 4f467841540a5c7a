/*
 * Supplies the concrete ad objects the Google ad service asks for: one interstitial loader per ad
 * unit id, and a banner view whose type follows the same useAdManager flag chosen when the service
 * was built.
 */
package com.sysator.common.services.advertisement;

import android.content.Context;

import com.sysator.common.services.address.Clock;
import com.sysator.common.services.advertisement.banner.AdBannerView;
import com.sysator.common.services.advertisement.banner.AdManagerBanner;
import com.sysator.common.services.advertisement.banner.AdStatus;
import com.sysator.common.services.advertisement.banner.AdViewBanner;
import com.sysator.common.services.advertisement.banner.GoogleAdsService;
import com.sysator.common.services.advertisement.banner.GoogleAdsServiceImpl.AdFactory;
import com.sysator.common.services.advertisement.banner.InterstitialAdLoader;

public final class GoogleAdNetworkFactoryHelper implements AdFactory {

  GoogleAdNetworkFactoryHelper() {
  }

  @Override
  public final AdStatus createInterstitialLoader(String id, Clock timeService, GoogleAdsService googleAdsService) {
    // Each loader is bound to one ad unit id and reports back to the service that requested it.
    return new InterstitialAdLoader(googleAdsService, id, timeService);
  }

  @Override
  public final AdBannerView<?> createBannerView(boolean useAdManager, Context context) {
    // A true flag yields an AdManagerBanner and a false flag an AdViewBanner; both are built for
    // the given context.
    return useAdManager ? new AdManagerBanner(context, (byte) 0) : new AdViewBanner(context, (byte) 0);
  }
}
