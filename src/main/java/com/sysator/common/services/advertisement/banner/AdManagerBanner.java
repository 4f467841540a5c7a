package com.sysator.common.services.advertisement.banner;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.a.c_2;
import com.google.android.gms.ads.a.d_2;

import java.security.NoSuchAlgorithmException;

/**
 * Banner whose child view is d_2. The byte marker is ignored and only separates this constructor
 * from the private one.
 */
public final class AdManagerBanner extends AdBannerView<d_2> {

    public AdManagerBanner(Context context, byte marker) {
        this(context);
    }

    private AdManagerBanner(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public final d_2 asBannerView(@NonNull View view) {
        return (d_2) view;
    }

    @NonNull
    @Override
    public final d_2 createAdView(@NonNull AdSize adSize, @Nullable String unitId) {
        d_2 adView = new d_2(getContext());
        getLog().debug("%s createAdView", adView);
        if (unitId != null) {
            adView.setAdUnitId(unitId);
        }
        // Only the single size chosen in updateConfig is passed, the same size that caused this
        // view to be created.
        adView.setAdSizes(adSize);
        adView.setAdListener(createAdListener(adView));
        return adView;
    }

    @Override
    public final void loadAd(@NonNull d_2 bannerView) throws NoSuchAlgorithmException {
        // NoSuchAlgorithmException from the request factory passes up through loadAd to the caller
        // of updateConfig.
        c_2 request = getGoogleAdsService().createAdManagerRequest();
        bannerView.a.a(request.a);
    }

    @Override
    public final void destroyBanner(@NonNull d_2 bannerView) {
        bannerView.a.d();
        bannerView.a.a();
    }

}
