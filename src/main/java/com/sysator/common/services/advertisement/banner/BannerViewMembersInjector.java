/*
 * Dagger members injector for banner views. Each injectMembers call stores a fresh value from the
 * provider into advertisementService and leaves googleAdsService untouched.
 */
package com.sysator.common.services.advertisement.banner;

import android.view.View;

import com.sysator.common.services.advertisement.AdvertisementService;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class BannerViewMembersInjector<E extends View> implements MembersInjector<AdBannerView<E>> {
  private final Provider<AdvertisementService> provider;

  private BannerViewMembersInjector(Provider<AdvertisementService> provider) {
    // The assert runs only with assertions enabled; otherwise a null provider fails at injection
    // time.
    assert provider != null;
    this.provider = provider;
  }

  public static <E extends View> MembersInjector<AdBannerView<E>> create(
      Provider<AdvertisementService> provider) {
    return new BannerViewMembersInjector<E>(provider);
  }

  @Override
  public final void injectMembers(AdBannerView<E> instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.advertisementService = provider.get();
  }
}
