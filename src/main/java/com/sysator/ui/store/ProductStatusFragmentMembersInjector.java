/*
 * Injects the dependencies of ProductStatusFragment from five Providers captured at creation;
 * create is the only way to build it because the constructor is private. On each call,
 * injectMembers pulls a value from each provider and writes it into the fragment's fields,
 * including the inherited mainScheduler and dataService. The rx scheduler provider itself is
 * passed to RxFragmentMembersInjector instead of being resolved here.
 */
package com.sysator.ui.store;

import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.store.StoreService;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.ui.common.fragments.RxFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductStatusFragmentMembersInjector implements MembersInjector<ProductStatusFragment> {
  private final Provider<io.reactivex.Scheduler> ioScheduler;

  private final Provider<TrackingService> userProvider;

  private final Provider<rx.Scheduler> eventBusProvider;

  private final Provider<LicensingApiRx> productStorageProvider;

  private final Provider<StoreService> statusServiceProvider;

  private ProductStatusFragmentMembersInjector(Provider<io.reactivex.Scheduler> ioScheduler, Provider<TrackingService> userProvider, Provider<rx.Scheduler> eventBusProvider, Provider<LicensingApiRx> productStorageProvider, Provider<StoreService> statusServiceProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later inside injectMembers.
    assert ioScheduler != null;
    this.ioScheduler = ioScheduler;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert productStorageProvider != null;
    this.productStorageProvider = productStorageProvider;
    assert statusServiceProvider != null;
    this.statusServiceProvider = statusServiceProvider;
  }

  public static MembersInjector<ProductStatusFragment> create(Provider<io.reactivex.Scheduler> ioScheduler, Provider<TrackingService> userProvider, Provider<rx.Scheduler> eventBusProvider, Provider<LicensingApiRx> productStorageProvider, Provider<StoreService> statusServiceProvider) {
      return new ProductStatusFragmentMembersInjector(ioScheduler, userProvider, eventBusProvider, productStorageProvider, statusServiceProvider);
  }

  @Override
  public void injectMembers(ProductStatusFragment instance) {
    // A null fragment is rejected before any provider is queried, so no dependency is created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether two fragments share an instance depends on
    // each provider.
    instance.mainScheduler = ioScheduler.get();
    instance.dataService = userProvider.get();
    RxFragmentMembersInjector.injectScheduler(instance, eventBusProvider);
    instance.productStorage = productStorageProvider.get();
    instance.statusService = statusServiceProvider.get();
  }
}
