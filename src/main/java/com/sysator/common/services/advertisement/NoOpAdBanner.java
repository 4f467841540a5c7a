/*
 * Banner used when no ad network is configured: it never allows showing, reports every load as
 * failed, has no view, and stays in the collapsed state.
 */
package com.sysator.common.services.advertisement;

import android.view.View;

import com.sysator.rx.util.RxUtilsKt;

import io.reactivex.Flowable;
import io.reactivex.Single;

public final class NoOpAdBanner implements AdvertisementService.AdBanner {
  NoOpAdBanner() {
  }

  public final boolean canShowBanner(AdvertisementService.BannerAdUnit adUnitBanner) {
    return false;
  }

  public final Flowable<NBanner.BannerState> observeState() {
    // Emits COLLAPSED once and never completes, so observers keep the banner hidden without ever
    // seeing a terminal event.
    Flowable collapsed = Flowable.just(NBanner.BannerState.COLLAPSED);
    Flowable state = RxUtilsKt.concatWithNever(collapsed);
    return state;
  }

  public final Single<Boolean> loadBanner(AdvertisementService.BannerAdUnit adUnitBanner, AdvertisementService.BannerSize bannerSize, boolean forceReload) {
    Single notLoaded = Single.just(false);
    return notLoaded;
  }

  public final void destroy() {
  }

  public final View getView() {
    return null;
  }
}
