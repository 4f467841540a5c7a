/*
 * Adapts a PublisherInterstitialAd to InterstitialAdWrapper by forwarding each call to it.
 * InterstitialAdLoader reads the package-visible interstitialAd field directly to send the actual
 * load request.
 */
package com.sysator.common.services.advertisement.banner;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public final class LegacyInterstitialAdWrapper extends InterstitialAdWrapper<PublisherAdRequest> {

    @NonNull
    final PublisherInterstitialAd interstitialAd;

    public LegacyInterstitialAdWrapper(@NonNull PublisherInterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }


    @Override
    public boolean isLoading() {
        return interstitialAd.isLoading();
    }

    @Override
    public boolean isLoaded() {
        return interstitialAd.isLoaded();
    }

    @Override
    public void setAdListener(@NonNull AdListener adListener) {
        interstitialAd.setAdListener(adListener);
    }

    @Override
    public void loadAd(@NonNull String adUnitId) {
        // Only sets the unit id and starts no request; the loader calls loadAd on the field
        // afterwards, and the SDK needs the id set first.
        interstitialAd.setAdUnitId(adUnitId);
    }

    @Override
    public void showAd() {
        this.interstitialAd.show();
    }

}
