/*
 * Presents the automotive store's product list. After the view attaches, it shows a retry prompt
 * when offline and, for connectivity values that pass RxFlowables.onlyTrue, reloads offers from
 * the store service. It also reports the installer's enqueued product ids to the view. Both
 * streams go through applySchedulersAndBind and reach this package's consumer classes via
 * subscribeWithLatestView.
 */
package com.sysator.automotive.ui.store;

import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.store.StoreService;
import com.sysator.libmi9.liblicensing.objects.ProductOffer;
import com.sysator.ui.store.ProductListPresenter;
import com.sysator.ui.store.ProductListView;
import com.sysator.rx.util.RxConverters;
import com.sysator.utils.rx.RxFlowables;

import io.reactivex.internal.functions.Functions;
import io.reactivex.Flowable;

import java.util.EnumSet;
import java.util.Set;

import javax.inject.Inject;

public final class AutomotiveStorePresenter extends ProductListPresenter {
  @Inject
  public NetworkMonitor connectivityService;

  @Override
  public final void onTakeView(ProductListView view) {
    super.onTakeView(view);

    if (!connectivityService.isConnected()) {
      ProductListView view_1 = getView();
      if (view_1 != null) {
        view_1.showRetry();
      }
    }
    Flowable connectivityChanges = connectivityService.connectivityChanges().distinctUntilChanged();

    // switchMap drops the previous updates stream whenever a new connectivity value arrives, so
    // OffersListConsumer only sees offers from the latest one.
    subscribeWithLatestView(applySchedulersAndBind(RxFlowables.onlyTrue(connectivityChanges).switchMap(new UpdatesMapper(this))), new OffersListConsumer(this));

    rx.Observable<Set<Long>> failedOffersIds = productInstaller.observeEnqueuedIds();
    subscribeWithLatestView(applySchedulersAndBind(RxConverters.toV2FlowableOptional(failedOffersIds)), new FailedOffersConsumer(this));
  }

  public AutomotiveStorePresenter() {
    // The fourth argument is every InstallStatus except UPDATE_AVAILABLE.
    super(false, true, EnumSet.of(ProductOffer.InstallStatus.INSTALLED), EnumSet.complementOf(EnumSet.of(ProductOffer.InstallStatus.UPDATE_AVAILABLE)), null);
  }

  /**
   * Static accessor to offerService, used by UpdatesMapper.
   */
  public static final StoreService toCompletable(AutomotiveStorePresenter $this) {
    return $this.offerService;
  }
}
