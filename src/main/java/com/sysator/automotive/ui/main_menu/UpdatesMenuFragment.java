/*
 * Once a view is attached, combines store offer updates, connectivity changes and the APK
 * downloader's completed stream into a pair of booleans. Each new distinct pair is pushed to the
 * view's onUpdateStateChanged, bound to the presenter's destroy.
 */
package com.sysator.automotive.ui.main_menu;

import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.store.StoreService;
import com.sysator.common.services.update.ApkDownloader;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtilsKt;
import com.sysator.ui.common.fragments.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.rxkotlin.Flowables;

import javax.inject.Inject;

public final class UpdatesMenuFragment extends BasePresenter<UpdatesMenuFragment.UpdatesListener> {
  @Inject
  public StoreService storeService;

  @Inject
  public ApkDownloader apkUpdateService;

  @Inject
  public NetworkMonitor connectivityService;

  @Override
  public final void onTakeView(UpdatesListener view) {
    super.onTakeView(view);
    // Pending offer updates only count while the device is connected
    Flowable hasUpdates = RxUtilsKt.combineLatestToPair(RxConverters.toV2FlowableOptional(storeService.observeUpdates()), connectivityService.connectivityChanges())
        .map(UpdatesCombineFunction.INSTANCE);
    // combineLatest emits nothing until both streams have emitted, then emits on each change of
    // either. distinctUntilChanged drops a pair equal to the previous one, so the view is called
    // only when the state really changes.
    Flowable updateState = Flowables.INSTANCE.combineLatest(hasUpdates, apkUpdateService.completed())
        .distinctUntilChanged();
    // subscribeOneShot and bindUntilDestroy come from BasePresenter. UpdatesStateConsumer unpacks
    // each pair into the view call.
    subscribeOneShot(bindUntilDestroy(updateState), UpdatesStateConsumer.INSTANCE);
  }

  public interface UpdatesListener {
    void onUpdateStateChanged(boolean hasUpdates, boolean hasDownloadProgress);
  }
}
