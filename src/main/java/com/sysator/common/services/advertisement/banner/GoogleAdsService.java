/*
 * Ad network contract that the banner views depend on. It supplies the AdRequest for AdView
 * children and the PublisherAdRequest for Ad Manager children, and either builder may throw
 * NoSuchAlgorithmException.
 */
package com.sysator.common.services.advertisement.banner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.sysator.common.services.advertisement.AdNetwork;

import org.jetbrains.annotations.NotNull;

import java.security.NoSuchAlgorithmException;

public interface GoogleAdsService extends AdNetwork {

    void setAdUnitId(@NotNull String adUnitId);

    @NonNull AdRequest createAdRequest() throws NoSuchAlgorithmException;

    @NonNull PublisherAdRequest createAdManagerRequest() throws NoSuchAlgorithmException;

    @Nullable InterstitialAdWrapper<?> getAdsProvider();

}
