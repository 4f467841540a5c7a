/*
 * On each resumeSignal emission, searches the HistoryStore around the current location. The result
 * goes to PageCallback.onPageLoaded as a list plus a flag. loadPages turns the item stream into
 * LoadState notifications, and dispatchPage unpacks each one for the callback.
 */
package com.sysator.ui.quick_search;

import android.os.Bundle;

import com.sysator.common.base.LoadState;
import com.sysator.common.services.history.HistoryItem;
import com.sysator.common.services.history.HistoryStore;
import com.sysator.common.services.location.LocationSource;
import com.sysator.ui.common.fragments.RxFragment;
import com.sysator.rx.util.RxUtils;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public final class ResultsPageFragment extends RxFragment<ResultsPageFragment.PageCallback> {

    @Inject
    HistoryStore searchService;

    @Inject
    LocationSource storeService;

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        RxUtils
                .switchMapTo(resumeSignal(), this::loadPages)
                .compose(this.<LoadState>viewDeliveryTransformer())
                .subscribe(onNextConsumer(ResultsPageFragment::dispatchPage));
    }

    private Observable loadPages() {
        return searchService.search(storeService.getLocation())
                .compose(RxUtils.<HistoryItem>emptyOnError())
                .compose(RxUtils.<HistoryItem>collectNotifications())
                .compose(this.scheduledTransformer());
    }

    /**
     * The callback's endReached argument is filled from state.isContent. The content is cast to a
     * raw List, with no check on its element type.
     */
    private static void dispatchPage(PageCallback callback, LoadState state) {
        callback.onPageLoaded((List) state.getContent(), state.isContent());
    }

    /**
     * Receives each page, with results taken from the LoadState content.
     */
    public interface PageCallback {

        void onPageLoaded(List<HistoryItem> results, boolean endReached);
    }
}
