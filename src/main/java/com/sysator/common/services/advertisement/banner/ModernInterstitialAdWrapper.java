/*
 * Adapts the SDK InterstitialAd to InterstitialAdWrapper by forwarding each call to it.
 * InterstitialAdLoader reads the package-visible interstitialAd field to pass an AdRequest
 * directly.
 */
package com.sysator.common.services.advertisement.banner;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public final class ModernInterstitialAdWrapper extends InterstitialAdWrapper<AdRequest> {

    @NonNull
    final InterstitialAd interstitialAd;

    public ModernInterstitialAdWrapper(@NonNull InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    @Override
    public boolean isLoading() {
        return this.interstitialAd.isLoading();
    }

    @Override
    public boolean isLoaded() {
        return this.interstitialAd.isLoaded();
    }

    @Override
    public void setAdListener(@NonNull AdListener adListener) {
        this.interstitialAd.setAdListener(adListener);
    }

    @Override
    public void loadAd(@NonNull String adUnitId) {
        // Only assigns the unit id; the request itself is sent later by the loader through the
        // field, after the listener is set.
        this.interstitialAd.setAdUnitId(adUnitId);
    }

    @Override
    public void showAd() {
        this.interstitialAd.show();
    }
}
