/*
 * Builds the Google-backed ad network for the service. It passes through which Google variant to
 * use and the clock, and wires in the helper that creates interstitial loaders and banner views.
 */
package com.sysator.common.services.advertisement;

import com.sysator.common.services.address.Clock;
import com.sysator.common.services.advertisement.banner.GoogleAdsService;
import com.sysator.common.services.advertisement.banner.GoogleAdsServiceImpl;

public final class GoogleAdNetworkFactory implements BannerControllerFactory {
  public final GoogleAdsService createBannerController(AdvertisementService advertisementService,
                                                       boolean useAdManager,
                                                       Clock timeService) {
    return new GoogleAdsServiceImpl(advertisementService,
        useAdManager,
        timeService,
        new GoogleAdNetworkFactoryHelper());
  }
}
