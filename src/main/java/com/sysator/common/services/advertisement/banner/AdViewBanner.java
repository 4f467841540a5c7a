/*
 * Standard AdView variant of the banner host, mirroring the Ad Manager one. It builds AdView
 * children, loads them with an AdRequest from GoogleAdsService, and pauses then destroys them.
 */
package com.sysator.common.services.advertisement.banner;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.security.NoSuchAlgorithmException;

public final class AdViewBanner extends AdBannerView<AdView> {

    public AdViewBanner(Context context, byte marker) {
        this(context);
    }

    private AdViewBanner(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public final AdView asBannerView(@NonNull View view) {
        return (AdView) view;
    }

    @NonNull
    @Override
    public final AdView createAdView(@NonNull AdSize adSize, @Nullable String unitId) {
        AdView adView = new AdView(getContext());
        getLog().debug("%s createAdView", adView);
        // Leaves the unit id unset when none is given.
        if (unitId != null) {
            adView.setAdUnitId(unitId);
        }
        adView.setAdSize(adSize);

        adView.setAdListener(createAdListener(adView));


        return adView;
    }

    @Override
    public final void loadAd(@NonNull AdView bannerView) throws NoSuchAlgorithmException {
        // Needs googleAdsService set through its setter beforehand, because injection fills only
        // advertisementService.
        AdRequest request = getGoogleAdsService().createAdRequest();
        bannerView.loadAd(request);
    }

    @Override
    public final void destroyBanner(@NonNull AdView bannerView) {
        // Pause, then destroy; destroyAdView removes the view from the layout afterwards.
        bannerView.pause();
        bannerView.destroy();
    }
}
