/*
 * Screen contract for the store list: loading, empty, error and retry states, saved-space display,
 * details and list navigation, and the search query stream.
 */
package com.sysator.ui.store;

import java.util.List;

import com.sysator.common.services.store.model.Offer;
import rx.Observable;

public interface ProductListView {

    public void showLoading();

    public void showSavedSpace(final long savedBytes);

    public void showEmpty();

    Observable<String> getQuery();

    public void showError();

    public void hideProgress();

    public void showRetry();

    public void showProductDetails(final Offer offer);

    public void showProducts(final List<? extends Offer> products);
}
