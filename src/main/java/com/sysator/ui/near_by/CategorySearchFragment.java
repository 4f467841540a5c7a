/*
 * Lists nearby search results for a chosen POI category and lets the user narrow them to a child
 * category or filter them by text. onCreate reads the top category, and createPresenter builds a
 * NearByPresenter from it and the search result argument. The presenter reports child categories
 * through showLocations, which triggers a menu rebuild, and results through showResults. Typed
 * text is debounced into the presenter's queryInput, while choosing a filter entry calls
 * setLocation.
 */
package com.sysator.ui.near_by;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.base.LoadState;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.common.services.geocoding.model.PoiCategory;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.fragments.NFragmentCallbacksAdapter;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.common.lists.adapter.SingleDelegateAdapter;
import com.sysator.ui.common.lists.adapter_delegate.ResultAdapterDelegate;
import com.sysator.ui.common.lists.decoration.BottomSpacingDecoration;
import com.sysator.ui.common.views.EmptyStateView;
import com.sysator.ui.common.views.NSpinner;
import com.sysator.util.BundleArgs;
import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewUtils;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CategorySearchFragment extends PresenterFragment<NearByPresenter> implements NearByPresenter.NearByView {
	private static final Logger2 LOG = AppLogger.tag(CategorySearchFragment.class).build();

	@BindView(R.id.recycler_view) RecyclerView recyclerView;
	@BindView(R.id.spinner) NSpinner spinner;
	@BindView(R.id.categories_empty_view) EmptyStateView emptyView;
	@BindView(R.id.toolbar) Toolbar toolbar;
	@BindView(R.id.search_box) EditText searchBox;
	@BindView(R.id.text_buttons) ViewGroup textButtons;
	@BindView(R.id.search_edit_layout) View searchEditLayout;

	/**
	 * Filled by showLocations and read both when building the filter submenu and when resolving a
	 * chosen menu item.
	 */
	ArrayList<PoiCategory> childCategories = new ArrayList<>();
	String query = "";

	/**
	 * True while the search field is open: it hides the search action and decides the field's
	 * visibility after recreation.
	 */
	boolean isSearchBoxVisible = false;

	public static Bundle newInstance(SearchResult searchResult, PoiCategory topCategory) {
		return new BundleArgs.BundleBuilder()
				.putSerializable("topCategory", topCategory)
				.putSerializable("searchResult", searchResult)
				.bundle;
	}

	private SingleDelegateAdapter<SearchResult> resultAdapter;


	private PoiCategory topCategory;
	/**
	 * Numeric id of topCategory, used as the menu item id of the "All" entry; null when no top
	 * category was passed.
	 */
	Integer topCategoryId;
	PoiCategory selectedCategory;


	/**
	 * Clearing the text also reaches the presenter through the change stream. The menu is then
	 * rebuilt so the search action reappears.
	 */
	@OnClick
	void onClearTextClick() {
		searchBox.setText("");
		searchEditLayout.setVisibility(View.GONE);
		isSearchBoxVisible = false;
		hideKeyboard();
		androidx.core.app.ActivityCompat.invalidateOptionsMenu(getActivity());
	}


	@Override
	public final AnalyticsKeys.ViewName getScreenType() {
		return AnalyticsKeys.ViewName.NEARBY_CATEGORIES_SELECTED_CATEGORY;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.category_search_fragment;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// topCategory is read from arguments on every creation, but its id and the selection are
		// set only on the first one, so restored values are kept.
		topCategory = (PoiCategory) getArguments().getSerializable("topCategory");
		if (savedInstanceState == null && topCategory != null) {
			topCategoryId = categoryId(topCategory);
			selectedCategory = topCategory;
		}
		showResults(this::createPresenter);
	}

	/**
	 * Both constructor inputs come from the argument Bundle written by newInstance.
	 */
	private NearByPresenter createPresenter() {
		return new NearByPresenter(topCategory, (SearchResult) getArguments().getSerializable("searchResult"));
	}

	@Override
	public void onViewCreated(final View v, final Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
		toolbar.setNavigationOnClickListener(v1 -> onNavigationClicked(v1));
		searchEditLayout.setVisibility(isSearchBoxVisible ? View.VISIBLE : View.GONE);
		if (isSearchBoxVisible) {
			hideKeyboard();
		}
		final androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) getActivity();
		activity.setSupportActionBar(toolbar);
		final androidx.appcompat.app.ActionBar supportActionBar = activity.getDelegate().getSupportActionBar();
		if (supportActionBar != null) {
			supportActionBar.setDisplayHomeAsUpEnabled(true);
			supportActionBar.show();
			setHasOptionsMenu(true);
		}
		// Requires a top category argument, since the title is read from it unconditionally.
		toolbar.setTitle(topCategory.getTitle());

		//Tint icons
		ViewUtils.tintToolbarIcons(toolbar, R.attr.app_bar_icon_color);

		// The delegate highlights the current query in each bound result using the theme highlight
		// colour. Placing a result on top also adds the top category's name as a tag to the
		// tracking service.
		final ResultAdapterDelegate<SearchResult> delegate = new ResultAdapterDelegate<SearchResult>(numberFormatter, dialogController, imageLoader) {

			private int highlightColor;
			{
				highlightColor = ViewUtils.getThemeColor(CategorySearchFragment.this.getContext(), R.attr.highlight_text_color);
			}

			@Override
			public final void bindResult(final VH holder, final SearchResult result) {
				super.bindResult(holder, result);
				highlightMatches(holder, result, CategorySearchFragment.this.query, highlightColor);
			}

			@Override
			public final void placeOnTop(final int position, final SearchResult result) {
				super.placeOnTop(position, result);
				CategorySearchFragment.this.trackingService.addTag(CategorySearchFragment.this.topCategory.getName2());
			}
		};

		resultAdapter = new SingleDelegateAdapter<>(delegate);
		// Release the adapter when the fragment gets recreated
		addCallback(new NFragmentCallbacksAdapter() {
			@Override
			public final void onFragmentPreCreated(final NFragment fragment) {
				resultAdapter = null;
				removeCallback(this);
			}
		});

		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setHasFixedSize(true);

		recyclerView.setAdapter(resultAdapter);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		// Adds 1 dp of spacing below each result row.
		recyclerView.addItemDecoration(new BottomSpacingDecoration(DisplayUtils.dpToPxRounded(1.0F, getContext())));


		// Puts the saved query back into the field before change events are observed.
		searchBox.setText(query);
		// Text changes become strings and are passed to performSearch only after 250 ms of quiet,
		// so typing "caf" quickly produces one search rather than three. The stream is bound to
		// the fragment lifecycle.
		com.jakewharton.rxbinding.widget.RxTextView.textChangeEvents(searchBox)
				.subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.map(CategorySearchFragment::toText)
				.debounce(250L, TimeUnit.MILLISECONDS)
				.compose(lifecycleTransformer())
				.subscribe(this::performSearch);

		// Shows the text buttons only while the presenter's query is non-empty. startWith seeds
		// the state from the current query, and distinctUntilChanged skips repeated values.
		getPresenter().queryInput
				.asObservable()
				.map(TextUtils::isEmpty)
				.distinctUntilChanged()
				.compose(applySchedulersWithLifecycle())
				.startWith(Boolean.valueOf(TextUtils.isEmpty(query)))
				.subscribe(this::updateTextButtons);
	}

	private void onNavigationClicked(final View v) {
		requestDismiss();
	}

	private static String toText(final com.jakewharton.rxbinding.widget.TextViewTextChangeEvent event) {
		return event.text().toString();
	}

	/**
	 * Forwards the query to the presenter, then stores it so that later binds highlight the same
	 * text that was searched.
	 */
	private void performSearch(final String query) {
		getPresenter().queryInput.onNext(query);
		this.query = query;
	}

	private void updateTextButtons(final Boolean empty) {
		textButtons.setVisibility(empty.booleanValue() ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_nearby_search, menu);
		final MenuItem filter = menu.findItem(R.id.action_filter);
		if (filter == null) {
			return;
		}
		final MenuItem searchButton = menu.findItem(R.id.action_search);
		if (searchButton != null) {
			searchButton.setVisible(!isSearchBoxVisible);
		}

		if (topCategory.searchable) {
			// Items are added only when the submenu is empty, which keeps them from being added
			// twice to the same menu.
			if (filter.hasSubMenu() && filter.getSubMenu().size() == 0) {
				final SubMenu subMenu = filter.getSubMenu();
				// The "All" entry uses topCategoryId as its item id and order 1. Each child
				// follows with a larger order value, so "All" sorts first, and updateCategoryTitle
				// tints the entry that matches selectedCategory.
				updateCategoryTitle(subMenu.add(0, topCategoryId, 1, getString(R.string.places_filter_all_lbl)));
				for (PoiCategory childCategory : childCategories) {
					updateCategoryTitle(subMenu.add(0, categoryId(childCategory), 196608, childCategory.getTitle()));
				}
				// The filter becomes visible only when at least one child category was added
				// besides "All".
				if (subMenu.size() > 1) {
					filter.setVisible(true);
				}
			}
		}
		ViewUtils.tintMenuIcons(menu, getContext(), R.attr.app_bar_icon_color);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_filter:
				return true;
			case R.id.action_search: {
				isSearchBoxVisible = true;
				searchEditLayout.setVisibility(View.VISIBLE);
				showKeyboard(searchBox, false);
				// isSearchBoxVisible was just set to true, so this always hides the search action.
				item.setVisible(!isSearchBoxVisible);
				return true;
			}
			default: {
				// Each child's id is compared with the item id, and if two children share an id
				// the last one wins. The top category is used only when no child matched.
				PoiCategory selected = null;
				for (PoiCategory category : childCategories) {
					if (category != null) {
						if (categoryId(category) == item.getItemId()) {
							selected = category;
						}
					}
				}
				if (selected == null && item.getItemId() == topCategoryId) {
					selected = topCategory;
				}

				if (selected != null) {
					selectedCategory = selected;
					getPresenter().setLocation(selectedCategory);
				} else {
					LOG.warn("Attempting to search for unknown category:" + item.getItemId());
					getPresenter().setLocation(topCategory);
				}

				androidx.core.app.ActivityCompat.invalidateOptionsMenu(getActivity());

				return super.onOptionsItemSelected(item);
			}
		}
	}

	private void updateCategoryTitle(final MenuItem item) {
		if (item == null) {
			return;
		}
		// Only the entry whose id equals the selected category's id gets the theme primary colour,
		// across its whole title.
		if (item.getItemId() == categoryId(selectedCategory)) {
			final SpannableString title = new SpannableString(item.getTitle());
			title.setSpan(new ForegroundColorSpan(ViewUtils.getThemeColor(getContext(), R.attr.primary_color)), 0, title.length(), 0);
			item.setTitle(title);
		} else {
			item.setTitle(item.getTitle());
		}
	}


	// The numeric id follows a one-character prefix in the category id
	private static int categoryId(final PoiCategory poiCategory) {
		// A key such as "x42" gives 42. A null category or a non-numeric remainder gives 0.
		if (poiCategory == null) {
			return 0;
		}
		try {
			return Integer.valueOf(poiCategory.getKey().substring(1));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	@Override
	public void showLocations(final List<PoiCategory> result) {
		// Copies the list so later changes to the caller's list do not affect the menu, then asks
		// for the menu to be rebuilt.
		childCategories = new ArrayList<>(result);
		androidx.core.app.ActivityCompat.invalidateOptionsMenu(getActivity());
	}

	@Override
	public void showResults(final LoadState<List<SearchResult>> result) {

		// Loading shows only the spinner. Content hides the spinner and shows either the list or
		// the empty view. Any other state is logged as a failure and shows the empty view.
		if (result instanceof LoadState.Loading) {
			spinner.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		} else if (result.isContent()) {
			spinner.setVisibility(View.GONE);

			if (result.getContent().isEmpty()) {
				emptyView.setVisibility(View.VISIBLE);

				// The empty message depends on the field's text: no text means the category has no
				// places, and text means the query matched nothing.
				if (TextUtils.isEmpty(searchBox.getText().toString())) {
					emptyView.setFirstLine(R.string.places_no_results);
					emptyView.setSecondLine(R.string.places_categories_no_results_call_to_action);
				} else {
					emptyView.setFirstLine(R.string.search_no_results);
					emptyView.setSecondLine(R.string.search_no_results_call_to_action);
				}
				resultAdapter.clear();
				trackingService.flush();
			} else {
				emptyView.setVisibility(View.GONE);
				resultAdapter.setItems(result.getContent());
			}
		} else {
			LOG.warn("Cor3 Category search failed! Text:" + query + " Category:" + selectedCategory.toString());
			spinner.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}
	}
}
