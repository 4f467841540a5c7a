/*
 * Base list screen for store offers, driven by a ProductListPresenter. The arguments pick the
 * source: an explicit offer list, a category's own offers, or every leaf offer under a category.
 * onViewCreated resolves them into updateProducts. Each presenter state becomes adapter items
 * rendered by showResults, which also queues menu changes for onCreateOptionsMenu. Subclasses
 * supply the ad unit and both adapter delegates, and may toggle install-all, updates and
 * uninstall. As root it owns the activity toolbar; with search enabled it feeds typed text into
 * searchTextSubject, which the presenter reads through getQuery.
 */
package com.sysator.ui.store;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.advertisement.AdvertisementService;
import com.sysator.common.services.store.model.Offer;
import com.sysator.common.services.store.model.ProductNode;
import com.sysator.libmi9.liblicensing.objects.ProductOffer;
import com.sysator.ui.common.fragments.FragmentTransitions;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.fragments.NFragmentCallbacksAdapter;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.common.lists.adapter.DelegationAdapter;
import com.sysator.ui.common.lists.adapter_delegate.store.StoreProductAD;
import com.sysator.ui.common.lists.adapter_delegate.store.StoreProductInstallOrUpdateAllAdapterDelegate;
import com.sysator.ui.common.lists.decoration.DividerDecoration;
import com.sysator.ui.common.lists.decoration.PerItemDecoration;
import com.sysator.ui.common.views.EmptyStateView;
import com.sysator.util.BundleArgs;
import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public abstract class StoreProductsFragment extends PresenterFragment<ProductListPresenter>
        implements StoreProductAD.ProductClickListener, StoreProductInstallOrUpdateAllAdapterDelegate.InstallOrUpdateAllListener, ProductListView {
    @BindView(R.id.store_product_recycler_view) RecyclerView recyclerView;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.search_edit_layout) View searchEditLayout;
    @BindView(R.id.search_box) EditText searchBox;
    @BindView(R.id.text_buttons) ViewGroup textButtons;
    @BindView(R.id.search_error_empty_view) EmptyStateView searchErrorView;

    /**
     * Read from "search_enabled"; when true, the memory-usage child, the stop-download check and
     * the reload on pause are skipped.
     */
    protected boolean searchEnabled;
    /**
     * Built in onViewCreated and set to null by a one-shot onFragmentPreCreated callback;
     * showResults writes items into it.
     */
    @SuppressWarnings({"NullableProblems", "FieldCanBeLocal"})
    private DelegationAdapter adapter = null;
    /**
     * Stored with putSerializable but read with getBoolean, which works because the bundle holds a
     * Boolean value.
     */
    protected boolean onboarding;
    /**
     * Starts empty and is replaced by each state's installed list in showResults.
     */
    protected List<Offer> offers = Collections.emptyList();

    /**
     * Filter set waiting to reach the menu; null means nothing is pending. showResults sets it and
     * onCreateOptionsMenu moves it into menuStates.
     */
    protected EnumSet<ProductListPresenter.ProductAction> pendingMenuStates = null;
    /**
     * Filters the current menu was built from; starting empty means the first non-empty filter set
     * triggers a menu rebuild.
     */
    protected EnumSet<ProductListPresenter.ProductAction> menuStates = EnumSet.noneOf(ProductListPresenter.ProductAction.class);
    /**
     * Seeded with an empty string so getQuery emits "" before any typing; it keeps the last query
     * when the view is rebuilt.
     */
    BehaviorSubject<String> searchTextSubject = BehaviorSubject.create("");

    /**
     * The list is copied into an ArrayList so it can be stored as Serializable; with no category
     * key, onViewCreated takes its offers from "offer".
     */
    static protected Bundle createOffersBundle(List<Offer> offers, boolean showSearchBox) {
        return new BundleArgs.BundleBuilder()
                .putSerializable("offer", new ArrayList<>(offers))
                .putSerializable("onboarding", false)
                .putBoolean("search_enabled", showSearchBox)
                .bundle;
    }

    /**
     * The "categoryId" key makes onViewCreated show only the category's own offers, with search
     * off.
     */
    static protected Bundle createCategoryBundle(long category, boolean onboarding) {
        return new BundleArgs.BundleBuilder()
                .putLong("categoryId", category)
                .putSerializable("onboarding", onboarding)
                .putBoolean("search_enabled", false)
                .bundle;
    }

    /**
     * The "categoryIdToFlat" key makes onViewCreated gather offers from every leaf under the
     * category, with search on.
     */
    static protected Bundle createFlatCategoryBundle(long category, boolean onboarding) {
        return new BundleArgs.BundleBuilder()
                .putLong("categoryIdToFlat", category)
                .putSerializable("onboarding", onboarding)
                .putBoolean("search_enabled", true)
                .bundle;
    }


    @Override
    public final int getLayoutId() {
        return R.layout.store_products_fragment;
    }

    /**
     * Arguments are read first because createPresenter depends on searchEnabled, and the presenter
     * factory is registered before super.onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        searchEnabled = getArguments().getBoolean("search_enabled");
        onboarding = getArguments().getBoolean("onboarding");
        showResults(this::createPresenter);
        super.onCreate(savedInstanceState);
        // The memory-usage child is added only on first creation, since the child fragment manager
        // restores it after recreation, and only on a root, non-search screen.
        if (savedInstanceState == null && isRootFragment() && !searchEnabled) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.memory_usage_fragment, new MemoryUsageFragment(), "mem_usage")
                    .commit();
        }
    }

    /**
     * Combines the subclass hooks into the presenter's configuration.
     */
    private ProductListPresenter createPresenter() {
        return new ProductListPresenter(searchEnabled, isUpdateSectionEnabled(), getInstalledStates(), getExcludedStates(),
                getAdConfig());
    }

    protected abstract AdvertisementService.InterstitialAdUnit getAdConfig();

    protected boolean isUpdateSectionEnabled() {
        return true;
    }

    protected boolean isUninstallAllowed() {
        return true;
    }

    /**
     * By default an offer counts as installed when it is installed or has an update available; no
     * status is excluded.
     */
    protected EnumSet<ProductOffer.InstallStatus> getInstalledStates() {
        return EnumSet.of(ProductOffer.InstallStatus.INSTALLED, ProductOffer.InstallStatus.UPDATE_AVAILABLE);
    }

    protected EnumSet<ProductOffer.InstallStatus> getExcludedStates() {
        return EnumSet.noneOf(ProductOffer.InstallStatus.class);
    }

    /**
     * Resolves offers, sets up the root-only toolbar and search, builds the adapter and
     * decoration, and subscribes to presenter state last, after the adapter that showResults
     * writes into exists.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final ProductListPresenter presenter = getPresenter();
        final Bundle arguments = getArguments();
        // Falls back from "categoryId" to "categoryIdToFlat" to -1, so a negative value means an
        // offer-list bundle. For example, a flat bundle with id 7 yields 7, and the containsKey
        // check below then picks collectOffers.
        final long categoryId = arguments.getLong("categoryId", arguments.getLong("categoryIdToFlat", -1));
        List<Offer> offers;
        if (categoryId < 0) {
            offers = (List<Offer>) arguments.get("offer");
        } else {
            // A nested screen asks its parent; a root screen asks the fragment whose navigator id
            // is one less than its own. Either must implement CategoryProvider or the cast throws.
            final CategoryProvider categoryProvider = !isRootFragment()
                    ? (CategoryProvider) getParentFragment()
                    : (CategoryProvider) nFragmentManager.findFragmentByTag(nFragmentManager.getTagForId(nFragmentManager.getIdForTag(getTag()) - 1));
            // A missing provider, or a category it cannot find, fails at once with a
            // RuntimeException instead of showing an empty list.
            if (categoryProvider == null) {
                throw new RuntimeException("Couldn't find a category provider");
            }
            final ProductNode category = categoryProvider.getCategory(categoryId);
            if (category == null) {
                throw new RuntimeException("Couldn't find the category");
            }
            offers = arguments.containsKey("categoryId") ? category.offers : collectOffers(category);
        }
        // Products are pushed before the state subscription at the end of this method is made.
        presenter.updateProducts(offers);

        final boolean isRootFragment = isRootFragment();
        if (isRootFragment) {
            final AppCompatActivity activity = (AppCompatActivity) getActivity();
            activity.setSupportActionBar(toolbar);

            final ActionBar actionBar = activity.getDelegate().getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(getString(R.string.installation_header));
                setHasOptionsMenu(isRootFragment());
            }
            searchEditLayout.setVisibility(searchEnabled ? View.VISIBLE : View.GONE);

            // Restores the last query into the box, which matters when the view is recreated while
            // searchTextSubject keeps its value.
            if (searchEnabled) {
                searchBox.setText(searchTextSubject.getValue());
                showKeyboard(searchBox, true);

                // Every text change is pushed into searchTextSubject for as long as the fragment's
                // lifecycle allows.
                com.jakewharton.rxbinding.widget.RxTextView.textChangeEvents(searchBox)
                        .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .map(StoreProductsFragment::textOf)
                        .compose(lifecycleTransformer())
                        .subscribe(this::pushSearchText);

                // True from isEmpty means no query, so the text buttons are hidden until something
                // is typed.
                searchTextSubject
                        .asObservable()
                        .map(TextUtils::isEmpty)
                        .compose(lifecycleTransformer())
                        .subscribe(this::setTextButtonsVisible);
            }
        }
        toolbar.setVisibility(isRootFragment() ? View.VISIBLE : View.GONE);
        ViewUtils.tintToolbarIcons(toolbar, R.attr.app_bar_icon_color);

        final DelegationAdapter.Builder adapterBuilder = new DelegationAdapter.Builder();
        // The install-all delegate is optional; a null return from the subclass leaves only the
        // product delegate.
        final StoreProductInstallOrUpdateAllAdapterDelegate installAllAdapterDelegate = createInstallAllDelegate();
        if (installAllAdapterDelegate != null) {
            adapterBuilder.addDelegate(installAllAdapterDelegate);
        }

        adapter = adapterBuilder.addDelegate(createProductDelegate())
                .build();
        // Removes itself on its first call, so the adapter reference is dropped only once.
        addCallback(new NFragmentCallbacksAdapter() {
            @Override
            public final void onFragmentPreCreated(NFragment fragment) {
                adapter = null;
                removeCallback(this);
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        // With no item animator, changes to rows are applied without animation.
        recyclerView.setItemAnimator(null);
        final int color = ViewUtils.getThemeColor(requireContext(), R.attr.detail_list_cells_divider_color);
        // One dp rounded to pixels, for example 2 pixels at a density of 2.0.
        final int dividerSize = DisplayUtils.dpToPxRounded(1.0f, requireContext());
        final PerItemDecoration.Builder decorationBuilder = new PerItemDecoration.Builder<>(adapter, new DividerDecoration(color, dividerSize));
        // Dividers of that color and thickness are drawn over the items instead of beneath them.
        decorationBuilder.drawOnTop = true;
        final PerItemDecoration itemDecoration = decorationBuilder.build();
        recyclerView.addItemDecoration(itemDecoration);

        // Each presenter state is paired with its list items, passed through the fragment's
        // schedulers and lifecycle, and rendered by showResults.
        presenter.stateSubject
                .asObservable()
                .map(this::makeStatePair)
                .compose(applySchedulersWithLifecycle())
                .subscribe(this::showResults);
    }

    private static String textOf(com.jakewharton.rxbinding.widget.TextViewTextChangeEvent event) {
        return event.text().toString();
    }

    private void pushSearchText(String text) {
        searchTextSubject.onNext(text);
    }

    /**
     * True means the query is empty, so the buttons are hidden.
     */
    private void setTextButtonsVisible(Boolean empty) {
        textButtons.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    private Pair<ProductListPresenter.ProductListState,List<Object>> makeStatePair(
            ProductListPresenter.ProductListState state) {
        return new Pair<>(state, buildListItems(state));
    }

    /**
     * Invalidates the menu only when the filter set differs from the one the menu was built from,
     * and records the new set for onCreateOptionsMenu. The search error shows only when search is
     * enabled, a query is present and there are no items.
     */
    private void showResults(Pair<ProductListPresenter.ProductListState,List<Object>> statePair) {
        ProductListPresenter.ProductListState state = statePair.first;
        List<Object> listItems = statePair.second;
        if (isRootFragment() && !state.filters.equals(menuStates)) {
            pendingMenuStates = state.filters;

            final ActionBar actionBar = ((AppCompatActivity) getActivity()).getDelegate().getSupportActionBar();
            if (actionBar != null) {
                actionBar.invalidateOptionsMenu();
            }
        }
        offers = state.installed;
        adapter.setItems(listItems);
        searchErrorView.setVisibility((searchEnabled && state.hasQuery && state.items.isEmpty()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProductDetails(final Offer product) {
    }

    // The phone list draws loading, empty and error states from each ProductListState in
    // showResults, so these view calls of the car screens have nothing to do here.
    @Override
    public void showLoading() {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showError() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showRetry() {
    }

    /**
     * Returns a leaf's own list as is. Other nodes concatenate their leaves depth-first in
     * subNodes order, ignoring offers attached to inner nodes. For example, a node with leaves A
     * [a1, a2] and B [b1] gives [a1, a2, b1].
     */
    private List<Offer> collectOffers(ProductNode node) {
        if (node.subNodes.isEmpty()) {
            return node.offers;
        }

        List<Offer> offers = new ArrayList<>();
        for (ProductNode subNode : node.subNodes) {
            offers.addAll(collectOffers(subNode));
        }
        return offers;
    }

    /**
     * The presenter reads the query here; it emits "" first and then each typed text.
     */
    @Override
    public final Observable<String> getQuery() {
        return searchTextSubject.asObservable();
    }

    /**
     * The empty text flows through the text-change subscription into searchTextSubject when that
     * subscription exists.
     */
    @OnClick
    void onClearTextClick() {
        searchBox.setText("");
    }

    @OnClick
    void onExtendedSearchBoxAreaClicked() {
        showKeyboard(searchBox, true);
    }

    /**
     * A pending filter set is adopted only here and then cleared. The uninstall entry needs both
     * isUninstallAllowed and the UNINSTALL action; the search entry needs only SEARCH.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        if (pendingMenuStates != null) {
            this.menuStates = this.pendingMenuStates;
            pendingMenuStates = null;
        }

        if (isUninstallAllowed() && menuStates.contains(ProductListPresenter.ProductAction.UNINSTALL)) {
            menuInflater.inflate(R.menu.menu_store_uninstall, menu);
        }
        if (menuStates.contains(ProductListPresenter.ProductAction.SEARCH)) {
            menuInflater.inflate(R.menu.menu_store_search, menu);
        }
        ViewUtils.tintMenuIcons(menu, requireContext(), R.attr.app_bar_icon_color);
    }

    /**
     * While an installation runs outside search mode, navigation is held back: the transition goes
     * into a StopDownloadDialog and false is returned, and the dialog replays it on confirm.
     * Otherwise navigation proceeds.
     */
    @Override
    public final boolean shouldHandleNavigation(FragmentTransitions.Transition transition) {
        if (installationManager.isRunning() && !searchEnabled) {
            openFragment(StopDownloadDialog.class,
                    StopDownloadDialog.newInstance(transition,
                            getString(R.string.stop_download_confirmation_msg),
                            getString(R.string.yes_btn_uppercase)));
            return false;
        }
        return true;
    }

    /**
     * Outside search mode, an interstitial is loaded only if the presenter has a placement and
     * needsRefresh is set, and the list is reloaded on every pause.
     */
    @Override
    public final void onPause() {
        super.onPause();

        if (!searchEnabled) {
            final ProductListPresenter presenter = getPresenter();
            if (presenter.adPlacement != null && presenter.needsRefresh) {
                presenter.adService.loadInterstitial(presenter.adPlacement);
            }
            getPresenter().reload();
        }
    }

    /**
     * Capacity leaves room for the optional install-all row, which goes first. For example, three
     * products with two uninstalled and showInstallAll true give four items: the row with the
     * formatted savedBytes, then three product entries.
     */
    private List<Object> buildListItems(ProductListPresenter.ProductListState state) {
        final List<ProductListPresenter.ProductData> productItems = state.items;
        final List<Object> result = new ArrayList<>(productItems.size() + 1);
        if (showInstallAll() && !state.uninstalled.isEmpty()) {
            result.add(new StoreProductInstallOrUpdateAllAdapterDelegate.InstallOrUpdateAllData(
                    state.uninstalled,
                    Formatter.formatShortFileSize(requireContext(), state.savedBytes)
            ));
        }
        for (ProductListPresenter.ProductData item : productItems) {
            result.add(new StoreProductAD.ProductData(
                    item.offer,
                    item.downloadInfo,
                    item.progress,
                    item.failed
            ));
        }
        return result;
    }

    /**
     * Opens NoSpaceDialog with the byte count it should report.
     */
    @Override
    final public void showSavedSpace(long totalSize) {
        openFragment(NoSpaceDialog.class, NoSpaceDialog.createArguments(totalSize));
    }

    /**
     * The title shows the total size of the whole download queue, not of the products passed in;
     * the products go to MobileDataWarningDialog.
     */
    @Override
    final public void showProducts(List<? extends Offer> products) {
        final String title = String.format(getString(R.string.downloads_3g_warning_title),
                Formatter.formatShortFileSize(requireContext(), installationManager.getDownloadQueue().getTotalSize()));
        openFragment(MobileDataWarningDialog.class,
                MobileDataWarningDialog.createArguments(title,
                        getString(R.string.downloads_3g_warning_msg),
                        getString(R.string.yes_btn_uppercase),
                        getString(R.string.cancel_btn_uppercase),
                        (List<Offer>) products, true));
    }

    /**
     * Subclasses return true to allow the install-all row in buildListItems.
     */
    protected boolean showInstallAll() {
        return false;
    }

    /**
     * May return null, in which case onViewCreated adds no install-all delegate.
     */
    protected abstract StoreProductInstallOrUpdateAllAdapterDelegate createInstallAllDelegate();
    protected abstract StoreProductAD createProductDelegate();
}
