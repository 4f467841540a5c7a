/*
 * Base presenter for selectable place lists. It keeps the selectedIds set passed in by its owner,
 * plus a clear signal that subclasses subscribe to in order to reload. The seeded value starts a
 * first load on subscription, and notifyCleared emits again to start another.
 */
package com.sysator.ui.quick_search;

import android.os.Bundle;

import com.sysator.common.base.LoadState;
import com.sysator.common.services.search2.DelegatingPlace2;
import com.sysator.ui.common.fragments.RxFragment;
import com.sysator.ui.common.lists.model.ToggleItem;

import java.util.List;
import java.util.Set;

public abstract class SelectionPresenter<T extends DelegatingPlace2> extends RxFragment<SelectionPresenter.ListCallback<T>> {
    @SuppressWarnings("WeakerAccess") protected Set<String> selectedIds;
    final rx.subjects.BehaviorSubject<Void> clearSignal = rx.subjects.BehaviorSubject.create((Void) null);

    /**
     * Stores the caller's set itself, so owner and presenter share one selection.
     */
    SelectionPresenter(Set<String> selectedIds) {
        this.selectedIds = selectedIds;
    }

    public interface ListCallback<T extends DelegatingPlace2> {
        @SuppressWarnings("WeakerAccess")
        void onLoaded(LoadState<List<ToggleItem<T>>> loadState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressWarnings("WeakerAccess")
    final void notifyCleared() {
        clearSignal.onNext(null);
    }
}
