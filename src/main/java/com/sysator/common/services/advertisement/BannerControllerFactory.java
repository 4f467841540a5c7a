/*
 * Declares one factory method that builds a GoogleAdsService from an advertisement service, a
 * creation flag and a clock.
 */
package com.sysator.common.services.advertisement;

import com.sysator.common.services.address.Clock;
import com.sysator.common.services.advertisement.banner.GoogleAdsService;

public interface BannerControllerFactory {
    GoogleAdsService createBannerController(AdvertisementService service, boolean shouldCreate, Clock clock);
}
