/*
 * Finds the first visible category in the store catalog and keeps the result in a BehaviorSubject
 * of load states, which it forwards to the attached view. Loading starts at creation and is
 * retried whenever connectivity comes back, until a content state has been stored.
 * renderCatalogState maps each state to showCategory, showError or showLoading on the view.
 */
package com.sysator.ui.store;

import android.os.Bundle;
import android.util.Log;

import javax.inject.Inject;

import com.sysator.common.base.LoadState;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.store.StoreService;
import com.sysator.common.services.store.model.ProductNode;
import com.sysator.common.services.store.model.StoreCatalog;
import com.sysator.ui.common.fragments.RxFragment;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtils;

import rx.Observable;
import rx.internal.util.ScalarSynchronousObservable;
import rx.subjects.BehaviorSubject;

public class StoreLoadOsmCatalogPresenter extends RxFragment<StoreLoadOsmCatalogPresenter.View2> {

    @Inject
    StoreService catalogService;

    @Inject
    NetworkMonitor locationService;

    /**
     * Starts as loading-empty, so a view attached before any result still shows the spinner.
     */
    BehaviorSubject<LoadState<ProductNode>> mapsCategorySubject = BehaviorSubject.create(LoadState.loadingEmpty());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Triggers are one immediate null plus each later true connectivity change; the first
        // connectivity emission is skipped. switchMap drops an unfinished load when a new trigger
        // arrives, and takeUntil ends the chain once the subject holds content.
        if (!mapsCategorySubject.getValue().isContent()) {
            // Loads now and again on each later true connectivity value, until a category has been found
            Observable.merge(ScalarSynchronousObservable.create((Void) null), RxConverters.toV1Observable2(locationService.connectivityChanges()).skip(1).filter(StoreLoadOsmCatalogPresenter::isTrue).compose(RxUtils.mapToVoidOperator()))
                    .switchMap(v -> StoreLoadOsmCatalogPresenter.this.loadCatalog(v))
                    .takeUntil(mapsCategorySubject.filter(LoadState::isContent))
                    .compose(guardedTransformer())
                    .subscribe(state -> mapsCategorySubject.onNext((LoadState<ProductNode>) state));
        }

        mapsCategorySubject.compose(viewDeliveryTransformer())
                .subscribe(onNextConsumer((view, loadState) -> StoreLoadOsmCatalogPresenter.renderCatalogState(view, loadState)));
    }

    private Observable loadCatalog(final Void v) {
        // Example: categories [A not visible, B visible, C visible] yield loading, then
        // content(B). If no category is visible, first() fails. That error, like a catalog
        // failure, is logged and becomes an error-empty state. The work runs on the computation
        // scheduler.
        return catalogService.getCatalog()
                .flatMapObservable(StoreLoadOsmCatalogPresenter::toSections)
                .map(section -> unwrapValue(section))
                .filter(ProductNode::isVisible).first()
                .map(LoadState::content)
                .onErrorReturn(error -> reportError(error))
                .startWith(LoadState.loadingEmpty())
                .subscribeOn(rx.schedulers.Schedulers.computation());
    }

    private static Observable<StoreCatalog.Section> toSections(final StoreCatalog cat) {
        return Observable.from(cat.groups);

    }

    private static ProductNode unwrapValue(final StoreCatalog.Section group) {
        return group.category;
    }

    private static LoadState reportError(final Throwable error) {
        Log.e(StoreLoadOsmCatalogPresenter.class.getSimpleName(), "error finding catalog", error);
        return LoadState.errorEmpty();
    }

    private static Boolean isTrue(final Boolean t) {
        return t;
    }

    /**
     * Any state that is neither content nor Error is shown as loading.
     */
    private static void renderCatalogState(final View2 view, final LoadState loadState) {
        if (loadState.isContent()) {
            view.showCategory((ProductNode) loadState.getContent());
        } else if (loadState instanceof LoadState.Error) {
            view.showError();
        } else {
            view.showLoading();
        }
    }

    public interface View2 {
        void showCategory(ProductNode top);

        void showLoading();

        void showError();
    }
}
