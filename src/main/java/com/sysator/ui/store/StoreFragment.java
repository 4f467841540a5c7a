/*
 * Shows the store home screen: a toolbar, a list of catalog rows, a spinner and an error view, all
 * driven by the presenter through showResults. onViewCreated builds a single DelegationAdapter
 * whose delegates each draw one row type and route taps to the offer dialog or to other store
 * fragments. showResults turns a loaded StoreCatalog into a flat list of row items for that
 * adapter and toggles the spinner and error view from the load state. The adapter field is cleared
 * by a one-shot fragment callback registered during view creation. The last shown promotion card
 * index is kept on the fragment rather than in the row.
 */
package com.sysator.ui.store;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.base.LoadState;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.common.services.store.StoreService;
import com.sysator.common.services.store.model.Offer;
import com.sysator.common.services.store.model.StoreCatalog;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.fragments.NFragmentCallbacksAdapter;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.common.lists.adapter.DelegationAdapter;
import com.sysator.ui.common.lists.adapter_delegate.ImageAdapterDelegate;
import com.sysator.ui.common.lists.adapter_delegate.SeparatorAdapterDelegate;
import com.sysator.ui.common.lists.adapter_delegate.store.StoreFreeOsmRowAdapterDelegate;
import com.sysator.ui.common.lists.adapter_delegate.store.StoreProductAD;
import com.sysator.ui.common.lists.adapter_delegate.store.StoreProductPriceAdapterDelegate;
import com.sysator.ui.common.lists.adapter_delegate.store.StoreRestoreAdapterDelegate;
import com.sysator.ui.common.lists.adapter_delegate.store.StorePromotionsRowAdapterDelegate;
import com.sysator.ui.common.lists.adapter_delegate.store.StoreSectionAdapterDelegate;
import com.sysator.ui.common.lists.adapter_delegate.store.StoreUpdatesRowAdapterDelegate;
import com.sysator.ui.common.lists.decoration.DividerDecoration;
import com.sysator.ui.common.lists.decoration.PerItemDecoration;
import com.sysator.ui.common.views.NSpinner;
import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

@nucleus5.factory.RequiresPresenter(value = StoreHomeFragment.class)
public class StoreFragment extends PresenterFragment<StoreHomeFragment> implements StoreHomeFragment.StoreHomeCallback  {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.store_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.error_view)
    View errorView;

    @BindView(R.id.spinner)
    NSpinner spinner;

    /**
     * Last promotion card index reported back by the promotions row. It is passed by value to the
     * delegate when the adapter is built, so a recreated view starts at the card that was showing
     * before.
     */
    int currentPromotionCardIndex = 0;

    private DelegationAdapter adapter = null;

    @Override
    public final int getLayoutResId() {
        return R.layout.store_fragment;
    }

    @Override
    public final AnalyticsKeys.ViewName getScreenType() {
        return AnalyticsKeys.ViewName.DOWNLOADS;
    }

    @Override
    public final void enableBackHandling() {
        // The toolbar navigation is set up only when the fragment manager's id for this fragment's
        // tag is 2 or less; for larger ids this method leaves the toolbar alone.
        final Integer idForTag = nFragmentManager.getIdForTag(getTag());
        if (idForTag <= 2) {
            setupToolbarNavigation(this, toolbar, R.attr.app_bar_icon_color);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final AppCompatActivity activity = ((AppCompatActivity) getActivity());
        activity.setSupportActionBar(toolbar);
        final ActionBar actionBar = activity.getDelegate().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.downloads_header);
        }

        ViewUtils.tintToolbarIcons(toolbar, R.attr.app_bar_icon_color);

        // One delegate per row type. Section and free-map rows both open the tapped section's
        // category, promotion and product rows open the offer dialog, and the restore and updates
        // rows open their own screens.
        adapter = new DelegationAdapter.Builder()
                .addDelegate(new StoreSectionAdapterDelegate(section -> StoreFragment.this.openCategory(section)))
                .addDelegate(new ImageAdapterDelegate())
                .addDelegate(new StorePromotionsRowAdapterDelegate(currentPromotionCardIndex, imageLoader, this::onOfferSelected, this::setPromotionCardIndex))
                .addDelegate(new StoreFreeOsmRowAdapterDelegate(section -> StoreFragment.this.openCategory(section)))
                .addDelegate(new StoreProductPriceAdapterDelegate(imageLoader, licensingApi, StoreFragment.this::onProductClicked))
                .addDelegate(new SeparatorAdapterDelegate())
                .addDelegate(new StoreRestoreAdapterDelegate(this::openRestore))
                .addDelegate(new StoreUpdatesRowAdapterDelegate(this::openUpdates))
                .build();

        // Drops the adapter reference once and then unregisters itself
        addCallback(new NFragmentCallbacksAdapter() {
            @Override
            public void onFragmentPreCreated(final NFragment fragment) {
                adapter = null;
                removeCallback(this);
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        int dividerColor = ViewUtils.getThemeColor(getContext(), R.attr.detail_list_cells_divider_color);
        int dividerHeight = DisplayUtils.dpToPxRounded(1.0F, getContext());
        // Dividers are drawn per item through the adapter, in the theme's divider colour and 1 dp
        // high, rounded to whole pixels.
        final PerItemDecoration.Builder decorationBuilder = new PerItemDecoration.Builder<>(adapter, new DividerDecoration(dividerColor, dividerHeight));
        decorationBuilder.drawOnTop = true;
        final PerItemDecoration decoration = decorationBuilder.build();
        recyclerView.addItemDecoration(decoration);
    }

    private void onOfferSelected(final StoreService.OfferLabel offerLabel) {
        dialogController.showOffer(offerLabel.offer);
    }

    private void setPromotionCardIndex(int cardIndex) {
        currentPromotionCardIndex = cardIndex;
    }

    /**
     * isFooter is ignored, so header and footer product taps open the same offer dialog.
     */
    private void onProductClicked(final Offer offer, boolean isFooter) {
        dialogController.showOffer(offer);
    }

    private void openRestore() {
        openFragmentIfAllowed(RestoreFragment.class);
    }

    /**
     * The updates row hands over its whole offer list, which becomes the arguments of the updates
     * screen.
     */
    private void openUpdates(final List<Offer> offers) {
        openFragmentIfAllowed(UpdatesFragment.class, UpdatesFragment.argumentsFor(offers));
    }

    @Override
    public void showResults(final LoadState<StoreCatalog> catalog) {
        // A Loading state keeps the current rows and only changes the spinner and error view
        // below. Any other state rebuilds the list from its content; a null content sets an empty
        // list.
        if (!(catalog instanceof LoadState.Loading)) {
            final StoreCatalog cat = catalog.getContent();
            final List<Object> list = new ArrayList<>();

            if (cat != null) {
                // Landscape gets no banner row at all. Portrait shows the promotions carousel when
                // there are offer labels, otherwise a placeholder image tinted with the theme's
                // edge-case colour.
                if (!isLandscape()) {
                    if (!cat.offerLabels.isEmpty()) {
                        list.add(new StorePromotionsRowAdapterDelegate.PromotionsData(cat.offerLabels));
                    } else {
                        list.add(new ImageAdapterDelegate.ImageItem(R.drawable.downloads_placeholder_banner,
                                ViewUtils.getThemeColor(getContext(), R.attr.edge_case_image_color)));
                    }
                }

                // Tracks whether any content row has been added yet. A category header gets true
                // only when neither the updates row nor an earlier section comes before it.
                boolean contentSectionExists = false;
                if (!cat.offers.isEmpty()) {
                    list.add(new StoreUpdatesRowAdapterDelegate.UpdatesItem(cat.offers));
                    contentSectionExists = true;

                    // The 24 dp gap is added only when a visible (free map) section follows the
                    // updates row. A regular category that follows instead gets a header with
                    // false.
                    if (!cat.groups.isEmpty() && cat.groups.get(0).category.isVisible()) {
                        list.add(new SeparatorAdapterDelegate.SeparatorData(DisplayUtils.dpToPxRounded(24.0F, getContext())));
                    }
                }

                // Example: portrait, two offer labels, one update offer and groups [A visible, B
                // not visible with three offers] give promotions, updates, 24 dp separator,
                // free-map row A, header B (false), three product rows and the 40 dp separator.
                // That is nine rows, plus the restore row when the timeout config is enabled.
                for (StoreCatalog.Section section : cat.groups) {
                    if (section.category.isVisible()) {
                        list.add(new StoreFreeOsmRowAdapterDelegate.FreeOsmItem(section));
                    } else {
                        list.add(new StoreSectionAdapterDelegate.SectionData(!contentSectionExists, section));

                        for (Offer o : section.offers) {
                            list.add(new StoreProductAD.ProductData(o));
                        }
                    }
                    contentSectionExists = true;
                }
                // The 40 dp bottom gap is added whenever any row exists, and it always comes
                // before the optional restore row.
                if (!list.isEmpty()) {
                    list.add(new SeparatorAdapterDelegate.SeparatorData(DisplayUtils.dpToPxRounded(40.0F, getContext())));
                }

                if (screenConfig.getTimeout().isEnabled()) {
                    list.add(StoreRestoreAdapterDelegate.restoreItem);
                }
            }
            adapter.setItems(list);

        }
        // The spinner shows only for Loading and the error view only for Error, so a content state
        // hides both.
        spinner.setVisibility(catalog instanceof LoadState.Loading ? View.VISIBLE : View.GONE);
        errorView.setVisibility(catalog instanceof LoadState.Error ? View.VISIBLE : View.GONE);
    }

    private void openCategory(StoreCatalog.Section group) {
        // Pushes the category screen with false and 0 as the other arguments and no replace
        // policy, unlike StoreLoadOsmCatalogFragment, which passes true, its title and REPLACE.
        openFragment(StoreCategoriesFragment.class, StoreCategoriesFragment.createArguments(group.category, false, 0));
    }
}
