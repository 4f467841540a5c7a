/*
 * Ad Manager variant of the banner host. It creates PublisherAdView children, loads them with a
 * request from GoogleAdsService and tears them down when destroyed.
 */
package com.sysator.common.services.advertisement.banner;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.security.NoSuchAlgorithmException;

/**
 * Banner whose child view is PublisherAdView. The byte marker is ignored and only separates this constructor
 * from the private one.
 */
public final class AdManagerBanner extends AdBannerView<PublisherAdView> {

    public AdManagerBanner(Context context, byte marker) {
        this(context);
    }

    private AdManagerBanner(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public final PublisherAdView asBannerView(@NonNull View view) {
        return (PublisherAdView) view;
    }

    @NonNull
    @Override
    public final PublisherAdView createAdView(@NonNull AdSize adSize, @Nullable String unitId) {
        PublisherAdView adView = new PublisherAdView(getContext());
        getLog().debug("%s createAdView", adView);
        // The unit id is set only when one is given; a null id leaves the view without one.
        if (unitId != null) {
            adView.setAdUnitId(unitId);
        }
        // Only the single configured size is offered to the view.
        adView.setAdSizes(adSize);
        adView.setAdListener(createAdListener(adView));
        return adView;
    }

    @Override
    public final void loadAd(@NonNull PublisherAdView bannerView) throws NoSuchAlgorithmException {
        // Reads googleAdsService, which BannerViewMembersInjector does not fill, so
        // setGoogleAdsService must have been called before the first load.
        PublisherAdRequest request = getGoogleAdsService().createAdManagerRequest();
        bannerView.loadAd(request);
    }

    @Override
    public final void destroyBanner(@NonNull PublisherAdView bannerView) {
        // The view is paused first and then destroyed, before destroyAdView removes it from the
        // layout.
        bannerView.pause();
        bannerView.destroy();
    }

}
