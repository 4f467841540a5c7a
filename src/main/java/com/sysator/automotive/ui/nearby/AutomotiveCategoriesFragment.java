/*
 * Shows a grid of point-of-interest categories for the search result passed in its arguments.
 * Tapping a category asks the dialog controller to open a category search for that result and
 * category. The result goes in through createArguments and is read back in onCreate, so the
 * fragment must be created with those arguments. onViewCreated then sets up the adapter and fills
 * it with categories loaded asynchronously.
 */
package com.sysator.automotive.ui.nearby;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sysator.automotive.ui.common.lists.adapter_delegate.AutomotivePoiCategoryAdapterDelegate;
import com.sysator.common.services.geocoding.model.PoiCategory;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.search.SearchApi;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.lists.adapter.SingleDelegateAdapter;
import com.sysator.util.BundleArgs;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtils;

import java.util.List;

public class AutomotiveCategoriesFragment extends NFragment {

  @BindView(com.kartatech.kartaauto.acr.R.id.recycler_view) RecyclerView recyclerView;
  private SearchResult searchResult;

  /**
   * Stores the result under "searchResult", the same key onCreate reads back; renaming only one
   * side would leave searchResult null.
   */
  public static Bundle createArguments(SearchResult searchResult) {
    return new BundleArgs.BundleBuilder()
        .putSerializable("searchResult", searchResult)
        .bundle;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    searchResult = (SearchResult) getArguments().getSerializable("searchResult");
  }

  @Override
  public final int getLayoutResId() {
    return com.kartatech.kartaauto.acr.R.layout.automotive_categories_fragment;
  }

  @SuppressWarnings("ConstantConditions")
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    AutomotivePoiCategoryAdapterDelegate categoryAdapterDelegate = new AutomotivePoiCategoryAdapterDelegate() {
      @Override
      public final void onCategoryClick(PoiCategory poiCategory) {
        // Uses the result captured in onCreate, so each tap opens a search around the same
        // starting result.
        dialogController.showCategorySearch(searchResult, poiCategory);
      }
    };

    final SingleDelegateAdapter<PoiCategory> adapter = new SingleDelegateAdapter<>(categoryAdapterDelegate);

    getContext();
    // Three columns in landscape and two in portrait, chosen each time the view is created.
    int columnCount = isLandscape() ? 3 : 2;
    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), columnCount));
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(adapter);

    // Passes null and the ALL visibility filter to resolveCategory and gathers every emitted
    // category into one list. Errors go through RxUtils.ignoreErrors, and this subscriber has no
    // error handler of its own. Delivery is tied to the fragment lifecycle, and the final list
    // replaces the adapter's items.
    RxConverters.toObservable(geocodingService.resolveCategory(null, SearchApi.VisibilityFilter.ALL))
        .toList()
        .compose(RxUtils.ignoreErrors())
        .compose(applySchedulersWithLifecycle())
        .subscribe(poiCategories -> adapter.setItems((List) poiCategories));
  }

}
