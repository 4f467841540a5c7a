/*
 * Shows how much device storage is used and how much is free in a labelled progress view. Each
 * reading is taken synchronously from environment's available and total space and wrapped in a
 * single-value observable. On start, an immediate reading is merged with fresh readings taken
 * whenever the installation manager's state changes. Repeated identical readings from those
 * changes are dropped before display.
 */
package com.sysator.ui.store;

import android.text.format.Formatter;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.views.LabelProgressView;
import com.sysator.rx.util.RxUtils;
import com.sysator.text.TextHelper;

import java.util.concurrent.TimeUnit;

public class MemoryUsageFragment extends NFragment {

    @BindView(R.id.available_memory_view) LabelProgressView availableMemoryView;

    @Override
    public void onStart() {
        super.onStart();

        // concat subscribes to the unthrottled state stream only after the throttled one
        // completes. Each state event is mapped to a void signal and then switched to a fresh
        // storage reading.
        rx.Observable<androidx.core.util.Pair<Float, Long>> installStatus = rx.Observable.concat(
                installationManager.observeState().throttleLast(1L, TimeUnit.SECONDS).asObservable().compose(RxUtils.mapToVoidOperator()),
                installationManager.observeState().compose(RxUtils.mapToVoidOperator())
        )
                .switchMap(z -> currentUsage())
                .distinctUntilChanged()
                .compose(applySchedulersWithLifecycle());

        // memoryUsage() is evaluated here at onStart, so the view shows the current values without
        // waiting for an installation event.
        rx.Observable.merge(memoryUsage(), installStatus)
                .compose(RxUtils.throwOnError("memory usage fragment"))
                .subscribe(this::showMemoryUsage);
    }

    private rx.Observable<androidx.core.util.Pair<Float, Long>> currentUsage() {
        return memoryUsage();
    }

    private void showMemoryUsage(androidx.core.util.Pair<Float, Long> usage) {
        // The value is a fraction from 0 to 1, not a percentage, when free space does not exceed
        // total space.
        float percentUsed = usage.first;
        long freeBytes = usage.second;

        availableMemoryView.setProgress(percentUsed);
        availableMemoryView.setRightLabel(TextHelper.formatInvariant(
                getString(R.string.install_available_storage),
                Formatter.formatFileSize(getContext(), freeBytes)));
    }

    private rx.Observable<androidx.core.util.Pair<Float, Long>> memoryUsage() {
        long freeSpace = environment.getAvailableSpace();
        // Example: 2 GB free of 8 GB total gives 1 - 0.25 = 0.75. A total of 0 makes the float
        // division yield infinity or NaN instead of throwing.
        float percentUsed = 1 - ((float) freeSpace / environment.getTotalSpace());
        return rx.internal.util.ScalarSynchronousObservable.create(new androidx.core.util.Pair<>(percentUsed, freeSpace));
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.memory_usage_fragment;
    }
}
