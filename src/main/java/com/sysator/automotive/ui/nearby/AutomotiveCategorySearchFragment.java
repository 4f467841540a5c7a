/*
 * Lists search results inside one point-of-interest category, with an optional text search and a
 * sub-category filter, for the result and category passed in arguments. A CategorySearchPresenter
 * is built from those arguments, and the fragment serves as its SearchView: the presenter calls
 * showItems, showCategories, setLoading, setState and showSelection. Typed text goes two ways: it
 * is copied at once into query for highlighting and saved state, and after a one-second pause it
 * passes through querySubject to requestSearch. A filter tap opens the selection dialog, whose
 * answer returns through onPendingResult.
 */
package com.sysator.automotive.ui.nearby;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysator.app.Application;
import com.sysator.automotive.ui.common.lists.adapter_delegate.AutomotiveResultAdapterDelegate;
import com.sysator.automotive.ui.common.views.AutomotiveEmptyStateView;
import com.sysator.automotive.ui.common.views.AutomotiveToolbar;
import com.sysator.automotive.ui.illustration.AutomotiveIllustrations;
import com.sysator.automotive.ui.nearby.category.CategorySearchPresenter;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.common.services.geocoding.model.PoiCategory;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.ui.common.fragments.BasePresenter;
import com.sysator.ui.common.fragments.PresenterFactory;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.common.lists.adapter.SingleDelegateAdapter;
import com.sysator.ui.common.lists.decoration.BottomSpacingDecoration;
import com.sysator.util.BundleArgs;
import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;

public class AutomotiveCategorySearchFragment extends PresenterFragment<CategorySearchPresenter> implements CategorySearchPresenter.SearchView {

  /**
   * Current search text. It is saved with isSearchBoxVisible and is read on every row bind to
   * highlight matches, so it must track the box as it is typed.
   */
  String query = "";
  /**
   * Whether the toolbar is in search mode. It chooses the layout shown in onViewCreated and the
   * empty-state wording in setState.
   */
  boolean isSearchBoxVisible = false;
  /**
   * Latest settled query, fed by the debounced text stream and by onClearTextClick.
   */
  private BehaviorSubject<String> querySubject;
  private SingleDelegateAdapter<SearchResult> adapter;
  @BindView(com.kartatech.kartaauto.acr.R.id.recycler_view) RecyclerView recyclerView;
  @BindView(com.kartatech.kartaauto.acr.R.id.toolbar) AutomotiveToolbar toolbar;
  @BindView(com.kartatech.kartaauto.acr.R.id.title_container) View titleContainer;
  @BindView(com.kartatech.kartaauto.acr.R.id.actionbar_title_text) TextView title;
  @BindView(com.kartatech.kartaauto.acr.R.id.actionbar_subtitle_text) TextView subtitle;
  @BindView(com.kartatech.kartaauto.acr.R.id.search_edit_layout) View searchEditLayout;
  @BindView(com.kartatech.kartaauto.acr.R.id.waiting_spinner) View spinner;
  @BindView(com.kartatech.kartaauto.acr.R.id.search_filter_layout) View searchFilterLayout;
  @BindView(com.kartatech.kartaauto.acr.R.id.filter_btn) View filterBtn;
  @BindView(com.kartatech.kartaauto.acr.R.id.empty_view_container) View noResultsContainer;
  @BindView(com.kartatech.kartaauto.acr.R.id.empty_view) AutomotiveEmptyStateView noResultsView;
  /**
   * Sub-categories last received through showItems, handed to the filter dialog. The final list
   * object is refilled in place and never replaced.
   */
  private final ArrayList<PoiCategory> categories = new ArrayList<>();
  /**
   * Category this screen searches in. Its title becomes the toolbar title, and its key marks the
   * "all" choice in showSelection.
   */
  private PoiCategory poiCategory;
  @Inject
  AutomotiveIllustrations imageProvider;

  /**
   * Keys must match those read in onCreate: "cor3PoiCategory" for the category and "searchResult"
   * for the result.
   */
  public static Bundle createArguments(SearchResult searchResult, PoiCategory poiCategory) {
    return new BundleArgs.BundleBuilder()
        .putSerializable("cor3PoiCategory", poiCategory)
        .putSerializable("searchResult", searchResult)
        .bundle;
  }

  @Override
  public final int getLayoutResId() {
    return com.kartatech.kartaauto.acr.R.layout.automotive_category_search_fragment;
  }

  @Override
  public final AnalyticsKeys.ViewName getScreenType() {
    return AnalyticsKeys.ViewName.NEARBY_CATEGORIES_SELECTED_CATEGORY;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    this.poiCategory = (PoiCategory) getArguments().getSerializable("cor3PoiCategory");
    final SearchResult searchResult = (SearchResult) getArguments().getSerializable("searchResult");

    // The factory is registered before super.onCreate is called. It captures the category and
    // result, so any presenter it creates gets the same arguments.
    setPresenterFactory(new PresenterFactory() {
      @Override
      public final BasePresenter newPresenter() {
        return new CategorySearchPresenter(searchResult, poiCategory);
      }
    });

    super.onCreate(savedInstanceState);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fills imageProvider from the app component; setState depends on it being set.
    Application.getAppComponent().inject(this);
  }

  @SuppressWarnings("ConstantConditions")
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    toolbar.setMainMenuClickListener(this::onNavigationClicked);

    title.setText(poiCategory.getTitle());

    AutomotiveResultAdapterDelegate<SearchResult> adapterDelegate = new AutomotiveResultAdapterDelegate<SearchResult>(numberFormatter, dialogController, imageLoader) {

      // Read from the theme once per delegate and used to colour matched text in every row.
      private int primaryColor;

      {
        primaryColor = ViewUtils.getThemeColor(AutomotiveCategorySearchFragment.this.getContext(), com.kartatech.kartaauto.acr.R.attr.automotive_primary_color);
      }

      @Override
      public final void bind(VH viewHolder, SearchResult item) {
        super.bind(viewHolder, item);
        // Highlights against the live query field, not the debounced search, so highlighting
        // follows each keystroke.
        highlightMatches(viewHolder, item, query, primaryColor);
      }

    };
    adapter = new SingleDelegateAdapter<>(adapterDelegate);

    toolbar.setSearchBoxText(query);
    toolbar.setSearchMode(isSearchBoxVisible);

    // Exactly one of the edit layout and the filter layout is visible, chosen by the restored
    // mode.
    searchEditLayout.setVisibility(isSearchBoxVisible ? View.VISIBLE : View.GONE);
    searchFilterLayout.setVisibility(isSearchBoxVisible ? View.GONE : View.VISIBLE);

    getContext();
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(adapter);
    recyclerView.addItemDecoration(new BottomSpacingDecoration(DisplayUtils.dpToPxRounded(1.0F, getContext())));

    // Seeded with the current query, so a subscriber receives it right away and the first search
    // starts as soon as the view is set up.
    querySubject = BehaviorSubject.create(query);

    // Copies every text change straight into query, with no debounce, so highlighting and saved
    // state match what is typed. The subscription ends with the fragment lifecycle.
    com.jakewharton.rxbinding.widget.RxTextView.textChangeEvents(toolbar.getSearchBox())
        .map(event -> event.text().toString())
        .compose(com.trello.rxlifecycle.android.RxLifecycleAndroid.bindFragment(lifecycleSubjectHolder.lifecycleSubject))
        .subscribe(this::setQuery);

    // Feeds querySubject only after the text has stayed unchanged for 1000 ms. For example, typing
    // "caf" and then "cafe" within a second sends only "cafe". The text events are subscribed on
    // the main thread.
    com.jakewharton.rxbinding.widget.RxTextView.textChangeEvents(toolbar.getSearchBox())
        .subscribeOn(AndroidSchedulers.mainThread())
        .map(event -> event.text().toString())
        .debounce(1000L, TimeUnit.MILLISECONDS)
        .compose(com.trello.rxlifecycle.android.RxLifecycleAndroid.bindFragment(lifecycleSubjectHolder.lifecycleSubject))
        .subscribe((rx.Observer) querySubject);

    // distinctUntilChanged drops a settled query equal to the previous one, so pausing on
    // unchanged text does not start a second search. Each new value goes to requestSearch.
    querySubject
        .asObservable()
        .distinctUntilChanged()
        .compose(applySchedulersWithLifecycle())
        .subscribe(this::requestSearch);
  }

  private void onNavigationClicked(View v) {
    requestDismiss();
  }

  private void setQuery(String query) {
    this.query = query;
  }

  /**
   * Pushes the query into the presenter's queries subject. onPendingResult re-emits that subject's
   * last value to repeat a search.
   */
  private void requestSearch(String query) {
    getPresenter().queries.onNext(query);
  }

  @Override
  public void showSelection(PoiCategory selectedPoiCategory) {
    // If the selected key equals this screen's own category key, the subtitle shows the "all"
    // label. Any other selection shows that sub-category's title. TextUtils.equals also treats two
    // null keys as equal.
    String name = TextUtils.equals(this.poiCategory.getKey(), selectedPoiCategory.getKey()) ? getString(com.kartatech.kartaauto.acr.R.string.places_filter_all_lbl) : selectedPoiCategory.getTitle();
    this.subtitle.setText(name);
  }

  /**
   * Enters search mode: hides the title, swaps the filter layout for the edit layout and opens the
   * keyboard. The existing query is kept.
   */
  @OnClick
  void onShowSearchClick() {
    isSearchBoxVisible = true;
    titleContainer.setVisibility(View.GONE);
    searchEditLayout.setVisibility(View.VISIBLE);
    searchFilterLayout.setVisibility(View.GONE);
    toolbar.setSearchMode(true);
    showKeyboard(toolbar.getSearchBox(), false);
  }

  /**
   * Leaves search mode and pushes the empty query into querySubject directly, so the unfiltered
   * search starts without waiting for the debounce. The debounced empty value from clearing the
   * box arrives later and is dropped by distinctUntilChanged.
   */
  @OnClick
  void onClearTextClick() {
    isSearchBoxVisible = false;
    titleContainer.setVisibility(View.VISIBLE);
    query = "";
    toolbar.setSearchBoxText(query);
    querySubject.onNext(query);
    toolbar.setSearchMode(false);
    searchEditLayout.setVisibility(View.GONE);
    searchFilterLayout.setVisibility(View.VISIBLE);
    hideKeyboard();
  }

  @OnClick
  void onFilterClick() {
    // Passes the current sub-category list and the presenter's current selection so the dialog can
    // mark the chosen row.
    Bundle args = AutomotiveCategorySelectionDialog.createArguments(
        categories,
        getPresenter().selectionSubject.getValue()
    );
    openFragment(AutomotiveCategorySelectionDialog.class, args);
  }

  @Override
  public void showItems(List<PoiCategory> items) {
    // Copies the items instead of keeping the caller's list. The filter button is hidden when
    // there is nothing to filter by.
    categories.clear();
    categories.addAll(items);
    filterBtn.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
  }

  @Override
  public void setLoading(boolean isLoading) {
    spinner.setVisibility(isLoading ? View.VISIBLE : View.GONE);
  }

  @Override
  public final void showCategories(List<SearchResult> items) {
    adapter.setItems(items);
  }

  @Override
  public final void setState(int state) {
    // The wording depends on search mode. The empty-state container is shown only when state
    // equals SearchState.EMPTY, and any other state hides it.
    noResultsView.setFirstLine(isSearchBoxVisible ? com.kartatech.kartaauto.acr.R.string.search_no_results : com.kartatech.kartaauto.acr.R.string.places_no_results);
    noResultsView.setSecondLine(isSearchBoxVisible ? com.kartatech.kartaauto.acr.R.string.search_no_results_call_to_action : com.kartatech.kartaauto.acr.R.string.places_categories_no_results_call_to_action);
    noResultsView.setImage(isSearchBoxVisible ? imageProvider.getNoResultsIllustration() : imageProvider.getNoResultsIllustration());
    noResultsContainer.setVisibility(state == CategorySearchPresenter.SearchState.EMPTY ? View.VISIBLE : View.GONE);
  }

  @Override
  public final void onPendingResult(Bundle result) {
    super.onPendingResult(result);

    // ResultFragmentName tells which screen sent the result. Only a result from the selection
    // dialog that contains a resultCategory key is handled.
    final String resultFragmentName = result.getString("ResultFragmentName");

    // Check if result from category dialog
    if (AutomotiveCategorySelectionDialog.class.getName().equals(resultFragmentName)
        && result.containsKey("resultCategory")) {

      final CategorySearchPresenter presenter = getPresenter();
      final PoiCategory resultCategory = (PoiCategory) result.getSerializable("resultCategory");
      // A null category falls back to presenter.selection. The last query is then emitted again so
      // the search reruns under the new filter.
      presenter.selectionSubject.onNext(resultCategory == null ? presenter.selection : resultCategory);
      presenter.queries.onNext(presenter.queries.getValue());
    }
  }

}
