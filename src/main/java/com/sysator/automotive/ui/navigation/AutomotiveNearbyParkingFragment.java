/*
 * Shows parking search results near a destination as a divided list, fed by the presenter through
 * onResult, with a spinner while results are pending and an empty-state view once the search
 * finishes with nothing. onAttach injects the illustrations that onViewCreated later reads.
 * onViewCreated binds the toolbar and empty state, builds the adapter around a click-logging
 * delegate and wires the recycler. A one-shot callback drops the adapter reference the next time
 * the fragment is pre-created. onResult needs the adapter from onViewCreated to exist when results
 * arrive.
 */
package com.sysator.automotive.ui.navigation;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.automotive.ui.common.lists.adapter_delegate.AutomotiveResultAdapterDelegate;
import com.sysator.automotive.ui.common.views.AutomotiveEmptyStateView;
import com.sysator.automotive.ui.common.views.AutomotiveRecyclerView;
import com.sysator.automotive.ui.common.views.AutomotiveToolbar;
import com.sysator.automotive.ui.illustration.AutomotiveIllustrations;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.fragments.NFragmentCallbacksAdapter;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.common.lists.adapter.SingleDelegateAdapter;
import com.sysator.ui.common.lists.decoration.DividerDecoration;
import com.sysator.ui.common.lists.decoration.PerItemDecoration;
import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewUtils;

import java.util.List;

import javax.inject.Inject;

import nucleus5.factory.RequiresPresenter;

import com.sysator.automotive.ui.navigation.presenters.NearbyParkingPresenter;

@RequiresPresenter(NearbyParkingPresenter.class)
public class AutomotiveNearbyParkingFragment extends PresenterFragment<NearbyParkingPresenter>
        implements NearbyParkingPresenter.ResultCallback {

    @BindView(R.id.recycler_view)
    AutomotiveRecyclerView recyclerView;

    @BindView(R.id.nearby_parking_empty_view)
    View nearbyParkingEmptyView;

    @BindView(R.id.nearby_parking_empty_state)
    AutomotiveEmptyStateView nearbyParkingEmptyState;

    @BindView(R.id.toolbar)
    AutomotiveToolbar toolbar;

    @BindView(R.id.waiting_spinner)
    View spinner;

    @Inject
    AutomotiveIllustrations illustrations;

    private SingleDelegateAdapter<SearchResult> adapter;

    @Override
    public final int getLayoutId() {
        return R.layout.automotive_nearby_parking_fragment;
    }

    @NonNull
    @Override
    public final AnalyticsKeys.ViewName getScreenType() {
        return AnalyticsKeys.ViewName.PARKING_NEAR_DESTINATION;
    }

    @Override
    public void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        // Injection has to run here, before onViewCreated, because that method dereferences
        // illustrations for the empty-state image.
        Application.getAppComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setMainMenuClickListener(this::onNavigationClicked);
        nearbyParkingEmptyState.setImage(illustrations.getNothingNearbyIllustration());

        // The anonymous subclass keeps the default open behaviour by calling super first, then
        // logs the clicked adapter position, so the tracked index is the item's place in the
        // current results list.
        final AutomotiveResultAdapterDelegate delegate = new AutomotiveResultAdapterDelegate<SearchResult>(numberFormatter, dialogController, imageLoader) {
            @Override
            public final void openItem(int position, @NonNull SearchResult searchResult) {
                super.openItem(position, searchResult);
                trackingService.logPlaceResultClicked(position);
            }
        };
        adapter = new SingleDelegateAdapter<>(delegate);

        // Runs once: on the next pre-create it clears the adapter field and unregisters itself, so
        // a later pre-create does not reach it again.
        addCallback(new NFragmentCallbacksAdapter() {
            @Override
            public final void onFragmentPreCreated(@NonNull NFragment fragment) {
                AutomotiveNearbyParkingFragment.this.adapter = null;
                removeCallback(this);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Item changes do not alter the recycler's own size, which lets it skip re-measuring
        // itself on each update.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        int dividerColor = ViewUtils.getThemeColor(getContext(), R.attr.automotive_list_cell_divider_color);
        // The divider is 1 dp, converted to pixels and rounded for the current display density.
        int dividerHeight = DisplayUtils.dpToPxRounded(1F, getContext());
        DividerDecoration dividerDecoration = new DividerDecoration(dividerColor, dividerHeight);
        // The builder takes the adapter so the divider can be decided per item, and drawOnTop
        // makes it paint over the cells rather than beneath them.
        PerItemDecoration.Builder<SearchResult> decorationBuilder = new PerItemDecoration.Builder<>(adapter, dividerDecoration);
        decorationBuilder.drawOnTop = true;
        recyclerView.addItemDecoration(decorationBuilder.build());
    }

    private void onNavigationClicked(@NonNull View view) {
        requestDismiss();
    }

    @Override
    public final void onResult(@NonNull List<SearchResult> results, boolean done) {
        // With done false, the empty view is hidden and the spinner shown even for an empty list;
        // with done true and no results, the empty view shows and the spinner hides; with done
        // true and results, both are hidden.
        nearbyParkingEmptyView.setVisibility(done && results.isEmpty() ? View.VISIBLE : View.GONE);
        spinner.setVisibility(done ? View.GONE : View.VISIBLE);
        adapter.setItems(results);
    }

}
