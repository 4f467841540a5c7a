/*
 * Searches a HistoryStore around the location from the injected LocationSource and hands each
 * resulting LoadState to a ResultsListener. onCreate wires the chain: each emission of
 * resumeSignal() runs loadResults through RxUtils.switchMapTo, and the output passes
 * viewDeliveryTransformer before deliverResults receives it.
 */
package com.sysator.automotive.ui.quick_search;

import android.os.Bundle;

import com.sysator.common.base.LoadState;
import com.sysator.common.services.history.HistoryItem;
import com.sysator.common.services.history.HistoryStore;
import com.sysator.common.services.location.LocationSource;
import com.sysator.rx.util.RxUtils;
import com.sysator.ui.common.fragments.RxFragment;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public final class QuickSearchResultsFragment extends RxFragment<QuickSearchResultsFragment.ResultsListener> {

  public interface ResultsListener {
    void showResults(List<HistoryItem> results, boolean isComplete);
  }

  @Inject HistoryStore searchService;
  @Inject LocationSource favoritesStore;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    RxUtils.switchMapTo(resumeSignal(), this::loadResults)
        .compose(viewDeliveryTransformer())
        .subscribe(onNextConsumer(QuickSearchResultsFragment::deliverResults));
  }

  private Observable loadResults() {
    // getLocation() is read on every call, so each emission of resumeSignal() searches around the
    // location at that moment, not one captured in onCreate.
    return searchService.search(favoritesStore.getLocation())
        .compose(RxUtils.emptyOnError())
        .compose(RxUtils.collectNotifications())
        .compose(scheduledTransformer());
  }

  private static void deliverResults(ResultsListener listener, LoadState state) {
    // The content is cast to a raw List, and isContent() becomes the isComplete flag passed to the
    // listener.
    listener.showResults((List) state.getContent(), state.isContent());
  }

}
