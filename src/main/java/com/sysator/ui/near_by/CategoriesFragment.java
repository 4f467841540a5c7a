/*
 * Shows the POI categories for one search result in an auto-fitting grid, with an empty state that
 * links to the store. The search result comes from the argument Bundle on first creation and from
 * saved state after that. The presenter pushes categories through showCategories, and tapping a
 * category asks the dialog controller to open a category search for that result and category.
 */
package com.sysator.ui.near_by;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.geocoding.model.PoiCategory;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.fragments.NFragmentCallbacksAdapter;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.common.layout_managers.GridAutofitLayoutManager;
import com.sysator.ui.common.lists.adapter.SingleDelegateAdapter;
import com.sysator.ui.common.lists.adapter_delegate.PoiCategoryAdapterDelegate;
import com.sysator.ui.common.views.EmptyStateView;
import com.sysator.ui.store.StoreFragment;
import com.sysator.util.BundleArgs;
import com.sysator.util.DisplayUtils;

import java.util.List;

@nucleus5.factory.RequiresPresenter(value = CategoriesPresenter.class)
public class CategoriesFragment extends PresenterFragment<CategoriesPresenter> implements CategoriesPresenter.CategoriesView {

	@BindView(R.id.category_recycler_view) RecyclerView recyclerView;
	@BindView(R.id.no_maps) EmptyStateView noMapsView;

	SearchResult searchResult;

	/**
	 * Builds only the argument Bundle, not the fragment, and its key must match the one read in
	 * onCreate.
	 */
	public static Bundle newInstance(SearchResult searchResult) {
		return new BundleArgs.BundleBuilder()
				.putSerializable("searchResult", searchResult)
				.bundle;
	}

	private SingleDelegateAdapter<PoiCategory> adapter;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments are read only when there is no saved state; otherwise the value saved by
		// CategoriesFragment$$StateSaver is used.
		if (savedInstanceState == null) {
			searchResult = (SearchResult) getArguments().getSerializable("searchResult");
		}
	}


	@Override
	public final int getLayoutId() {
		return R.layout.categories_fragment;
	}

	@Override
	public void onViewCreated(final View v, final Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
		adapter = new SingleDelegateAdapter<>(new PoiCategoryAdapterDelegate() {

			@Override
			public final void onItemClicked(final PoiCategory poiCategory) {
				CategoriesFragment.this.dialogController.showCategorySearch(CategoriesFragment.this.searchResult, poiCategory);
			}
		});
		// Release the adapter when the fragment gets recreated
		addCallback(new NFragmentCallbacksAdapter() {
			@Override
			public final void onFragmentPreCreated(final NFragment fragment) {
				adapter = null;
				removeCallback(this);
			}
		});
		// Columns are sized from a 112 dp target width converted to pixels, so the column count
		// follows the screen width.
		recyclerView.setLayoutManager(new GridAutofitLayoutManager(getContext(), DisplayUtils.dpToPxRounded(112.0F, getContext())));
		recyclerView.setHasFixedSize(true);
		recyclerView.setAdapter(adapter);
		recyclerView.setItemAnimator(new DefaultItemAnimator());

		noMapsView.setEmptyStateBtnListener(v1 -> onNavigationClicked(v1));
	}

	private void onNavigationClicked(final View v) {
		openFragmentIfAllowed(StoreFragment.class);
	}

	@Override
	public final void showCategories(final List<PoiCategory> poiCategories) {
		// Needs onViewCreated to have run, because adapter is null before it and after the
		// pre-create callback. An empty list shows the empty-state view.
		adapter.setItems(poiCategories);
		noMapsView.setVisibility(poiCategories.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
