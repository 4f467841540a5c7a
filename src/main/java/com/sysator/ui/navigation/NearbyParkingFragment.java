/*
 * Lists parking results near the destination, which NearbyParkingPresenter produces and pushes to
 * this fragment through the ResultCallback interface. onViewCreated installs the toolbar as the
 * action bar and builds the list. Its adapter's delegate also logs which result position was
 * placed on top. onResult toggles the spinner and empty view from the isFinal flag and replaces
 * the adapter's items on every call.
 */
package com.sysator.ui.navigation;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.navigation.presenters.NearbyParkingPresenter;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.fragments.NFragmentCallbacksAdapter;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.common.lists.adapter.SingleDelegateAdapter;
import com.sysator.ui.common.lists.adapter_delegate.ResultAdapterDelegate;
import com.sysator.ui.common.lists.decoration.BottomSpacingDecoration;
import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewUtils;

import java.util.List;

/**
 * The annotation tells the nucleus5 factory which presenter class to create for this fragment.
 */
@nucleus5.factory.RequiresPresenter(NearbyParkingPresenter.class)
public class NearbyParkingFragment extends PresenterFragment<NearbyParkingPresenter> implements NearbyParkingPresenter.ResultCallback {

    private SingleDelegateAdapter<SearchResult> adapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.spinner)
    View spinner;
    @BindView(R.id.parking_lots_empty_view)
    View parkingLotsEmptyView;

    @Override
    public final int getLayoutId() {
        return R.layout.nearby_parking_fragment;
    }

    @Override
    public final AnalyticsKeys.ViewName getScreen() {
        return AnalyticsKeys.ViewName.PARKING_NEAR_DESTINATION;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Assumes the host activity is an androidx.appcompat.app.AppCompatActivity; any other host throws
        // ClassCastException here.
        final androidx.appcompat.app.AppCompatActivity appCompatActivity = (androidx.appcompat.app.AppCompatActivity) getActivity();
        appCompatActivity.setSupportActionBar(toolbar);

        final androidx.appcompat.app.ActionBar ab = appCompatActivity.getSupportActionBar();
        // getSupportActionBar can return null, so the up arrow is enabled only when a bar exists.
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }

        ViewUtils.tintToolbarIcons(toolbar, R.attr.app_bar_icon_color);

        // The anonymous subclass keeps the default placeOnTop behaviour and adds one analytics
        // call with the clicked row's position.
        ResultAdapterDelegate delegate = new ResultAdapterDelegate<SearchResult>(numberFormatter, dialogController, imageLoader) {
            @Override
            public void placeOnTop(int position, SearchResult resultItem) {
                super.placeOnTop(position, resultItem);
                trackingService.logPlaceResultClicked(position);
            }
        };
        adapter = new SingleDelegateAdapter<>(delegate);

        // This callback fires on the next fragment pre-creation, drops the adapter reference and
        // unregisters itself, so it runs at most once.
        addCallback(new NFragmentCallbacksAdapter() {
            @Override
            public void onFragmentPreCreated(NFragment fragment) {
                adapter = null;
                removeCallback(this);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new BottomSpacingDecoration(DisplayUtils.dpToPxRounded(1f, getContext())));
    }

    @Override
    public final void onResult(List<SearchResult> items, boolean isFinal) {
        // With isFinal false, the spinner shows and the empty view hides. With isFinal true, the
        // spinner hides and the empty view shows only if items is empty.
        parkingLotsEmptyView.setVisibility(isFinal && items.isEmpty() ? View.VISIBLE : View.GONE);
        spinner.setVisibility(isFinal ? View.GONE : View.VISIBLE);
        adapter.setItems(items);
    }
}
