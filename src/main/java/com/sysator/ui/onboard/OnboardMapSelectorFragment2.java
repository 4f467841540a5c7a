/*
 * When first created with a non-null StoreProduct, wraps it in an Offer and passes it to the
 * injected InstallationManager's remove. The product comes only through the constructor, and
 * eventBus must be injected before onCreate runs because onCreate dereferences it.
 */
package com.sysator.ui.onboard;

import android.os.Bundle;

import com.sysator.common.services.download.InstallationManager;
import com.sysator.common.services.store.model.Offer;
import com.sysator.common.services.store.model.StoreProduct;
import com.sysator.ui.common.fragments.RxFragment;

import javax.inject.Inject;

public final class OnboardMapSelectorFragment2 extends RxFragment<Object> {
  @Inject InstallationManager eventBus;

  private final StoreProduct pendingEvent;

  public OnboardMapSelectorFragment2(StoreProduct pendingEvent) {
    this.pendingEvent = pendingEvent;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // only on first creation, not when restoring state
    if (savedInstanceState == null && pendingEvent != null) {
      eventBus.remove(new Offer(pendingEvent));
    }
  }
}
