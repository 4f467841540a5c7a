/*
 * Immutable value holding a banner's ad unit, size and resumed flag, compared on all three fields.
 * The no-argument constructor gives a null unit and size with resumed false. copy derives new
 * instances field by field under a bit mask.
 */
package com.sysator.common.services.advertisement.config;

import androidx.annotation.Nullable;

import com.sysator.common.services.advertisement.AdvertisementService;

import java.io.Serializable;
import java.util.Objects;

public final class BannerAdConfig implements Serializable {

    public final AdvertisementService.BannerAdUnit adUnitBanner;
    public final AdvertisementService.BannerSize bannerSize;
    public final boolean resumed;

    private BannerAdConfig(
            @Nullable AdvertisementService.BannerAdUnit adUnitBanner,
            @Nullable AdvertisementService.BannerSize bannerSize,
            boolean resumed) {
        this.adUnitBanner = adUnitBanner;
        this.bannerSize = bannerSize;
        this.resumed = resumed;
    }

    public BannerAdConfig() {
        this(null, null, false);
    }

    /** Copies {@code config}; each set bit of {@code mask} keeps the matching value of {@code config}. */
    public static BannerAdConfig copy(
            BannerAdConfig config,
            @Nullable AdvertisementService.BannerAdUnit adUnitBanner,
            @Nullable AdvertisementService.BannerSize bannerSize,
            boolean resumed,
            int mask) {
        // Example: mask 5 (bits 1 and 4) keeps config's unit and resumed flag and takes bannerSize
        // from the argument. Mask 0 uses all three arguments.
        AdvertisementService.BannerAdUnit newAdUnitBanner = (mask & 1) != 0 ? config.adUnitBanner : adUnitBanner;
        AdvertisementService.BannerSize newBannerSize = (mask & 2) != 0 ? config.bannerSize : bannerSize;
        boolean newResumed = (mask & 4) != 0 ? config.resumed : resumed;
        return new BannerAdConfig(newAdUnitBanner, newBannerSize, newResumed);
    }

    @Override
    public final boolean equals(Object o) {
        // Two configs are equal when they are the same reference, or when the other is a
        // BannerAdConfig matching on unit, size (compared null-safely) and resumed.
        if (this != o) {
            if (o instanceof BannerAdConfig) {
                BannerAdConfig other = (BannerAdConfig) o;
                if (Objects.equals(adUnitBanner, other.adUnitBanner)
                        && Objects.equals(bannerSize, other.bannerSize)
                        && resumed == other.resumed) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is (unit*31 + size)*31 + resumed, with nulls counted as 0. For example, a null
        // unit and size with resumed true gives 1.
        int result = (adUnitBanner != null ? adUnitBanner.hashCode() : 0) * 31;
        result = (result + (bannerSize != null ? bannerSize.hashCode() : 0)) * 31;
        return result + (resumed ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "NBannerAdConfig(adUnitBanner=" + adUnitBanner + ", bannerSize=" + bannerSize + ", resumed=" + resumed + ")";
    }

}
