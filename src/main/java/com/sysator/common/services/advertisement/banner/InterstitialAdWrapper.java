/*
 * Abstract face over an SDK interstitial ad that InterstitialAdLoader drives: unit id, listener,
 * loading checks and showing.
 */
package com.sysator.common.services.advertisement.banner;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;

public abstract class InterstitialAdWrapper<R> {

    public abstract boolean isLoading();

    public abstract boolean isLoaded();

    public abstract void setAdListener(@NonNull AdListener adListener);

    public abstract void loadAd(@NonNull String adUnitId);

    public abstract void showAd();

}
