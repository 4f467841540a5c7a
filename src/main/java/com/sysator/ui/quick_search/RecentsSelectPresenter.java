/*
 * Rebuilds the list of recent history items, as ToggleItems carrying their selected state,
 * whenever clearSignal emits. Each load searches the HistoryStore around the current location and
 * collects the rows into one list. It then materializes the result and delivers it to
 * ListCallback.onLoaded.
 */
package com.sysator.ui.quick_search;

import android.os.Bundle;

import com.sysator.common.services.history.HistoryItem;
import com.sysator.common.services.history.HistoryStore;
import com.sysator.common.services.location.LocationSource;
import com.sysator.ui.common.lists.model.ToggleItem;
import com.sysator.rx.util.RxUtils;

import java.util.Set;

import javax.inject.Inject;

import rx.Observable;

public final class RecentsSelectPresenter extends SelectionPresenter<HistoryItem> {

    @Inject
    HistoryStore repository;

    @Inject
    LocationSource store;

    /**
     * initialState is handed to SelectionPresenter as the starting selection.
     */
    public RecentsSelectPresenter(Set<String> initialState) {
        super(initialState);
    }

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // observeOn moves each load onto the io scheduler, away from the thread that emitted the
        // signal.
        clearSignal
                .observeOn(rx.schedulers.Schedulers.io())
                .flatMap(this::loadRecentItems)
                .compose(this.guardedTransformer())
                .compose(this.viewDeliveryTransformer())
                .subscribe(RecentsSelectPresenter.<ListCallback, com.sysator.common.base.LoadState>onNextConsumer(ListCallback::onLoaded));
    }

    private Observable loadRecentItems(Void ignored) {
        return repository.search(store.getLocation())
                .map(this::toToggleItem)
                .compose(RxUtils.collectToList())
                .compose(RxUtils.materialize());
    }

    /**
     * A row is marked selected when its key is in selectedIds at the time of the load.
     */
    private ToggleItem toToggleItem(HistoryItem item) {
        boolean selected = selectedIds.contains(item.getKey());
        return new ToggleItem<>(item, selected);
    }
}
