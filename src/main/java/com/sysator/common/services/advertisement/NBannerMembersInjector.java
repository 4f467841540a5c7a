/*
 * Dagger members injector for NBanner. On each injection it pulls an AdvertisementService from the
 * provider and assigns it to the banner's field, so every banner gets whatever instance the
 * provider returns at that moment.
 */
package com.sysator.common.services.advertisement;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NBannerMembersInjector implements MembersInjector {
  private final Provider<AdvertisementService> advertisementServiceProvider;
  private static final boolean assertionsOff;

  @Override
  public final void injectMembers(Object target) {
      NBanner instance = (NBanner) target;
    // A null target is rejected with a NullPointerException rather than being ignored.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
        instance.advertisementService = (AdvertisementService)this.advertisementServiceProvider.get();
    }
  }

  private NBannerMembersInjector(Provider<AdvertisementService> advertisementServiceProvider) {
    if (!assertionsOff && advertisementServiceProvider == null) {
      throw new AssertionError();
    } else {
      this.advertisementServiceProvider = advertisementServiceProvider;
    }
  }

  public static MembersInjector<NBanner> create(Provider<AdvertisementService> advertisementServiceProvider) {
    return new NBannerMembersInjector(advertisementServiceProvider);
  }

  static {
    // This is set to true here, so the constructor's null-provider check never runs.
    assertionsOff = true;
  }
}
