/*
 * Lists a route's maneuvers as a roadbook. It serves as the nucleus view for
 * RoutePlannerPresenter2 and implements its RouteListView, so the presenter pushes roadbook
 * entries in through showRoutes. onViewCreated builds the RecyclerView with a single-delegate
 * adapter whose delegate formats values with numberFormatter, and adds themed one-dp dividers.
 * showRoutes wraps each RoadbookEntryOld in a ManeuverItem and hands the whole list to the
 * adapter.
 */
package com.sysator.automotive.ui.route_planner;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.lists.adapter_delegate.AutomotiveManeuverAdapterDelegate;
import com.sysator.automotive.ui.common.views.AutomotiveRecyclerView;
import com.sysator.automotive.ui.common.views.AutomotiveToolbar;
import com.sysator.automotive.ui.route_planner.routes.RoutePlannerPresenter2;
import com.sysator.common.services.roadbook.RoadbookEntryOld;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.common.lists.adapter.SingleDelegateAdapter;
import com.sysator.ui.common.lists.decoration.DividerDecoration;
import com.sysator.ui.common.lists.decoration.PerItemDecoration;
import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

@nucleus5.factory.RequiresPresenter(RoutePlannerPresenter2.class)
public class AutomotiveRoadbookFragment extends PresenterFragment<RoutePlannerPresenter2> implements RoutePlannerPresenter2.RouteListView {

    @BindView(R.id.toolbar)
    AutomotiveToolbar toolbar;
    @BindView(R.id.recycler_view)
    AutomotiveRecyclerView recyclerView;
    /**
     * Created in onViewCreated, so showRoutes relies on that having run first.
     */
    private SingleDelegateAdapter<AutomotiveManeuverAdapterDelegate.ManeuverItem> adapter;


    @Override
    public final int getLayoutId() {
        // Must contain the toolbar and recycler_view ids required by
        // AutomotiveRoadbookFragment_ViewBinding.
        return R.layout.automotive_roadbook_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setMainMenuClickListener(v -> requestDismiss());

        // The formatter comes from the numberFormatter field and is held by the delegate for every
        // row it binds.
        final AutomotiveManeuverAdapterDelegate svh = new AutomotiveManeuverAdapterDelegate(numberFormatter);
        adapter = new SingleDelegateAdapter<>(svh);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        int dividerColor = ViewUtils.getThemeColor(getContext(), R.attr.automotive_list_cell_divider_color);

        int dividerHeight = DisplayUtils.dpToPxRounded(1, getContext());
        final DividerDecoration itemDecoration = new DividerDecoration(dividerColor, dividerHeight);
        // Pairs the divider with the same adapter the list displays.
        final PerItemDecoration.Builder decorationBuilder = new PerItemDecoration.Builder<>(adapter, itemDecoration);
        decorationBuilder.drawOnTop = true;
        final PerItemDecoration decoration = decorationBuilder.build();
        recyclerView.addItemDecoration(decoration);

    }

    @Override
    public final void showRoutes(List<RoadbookEntryOld> roadbookEntries) {
        // A fresh list is built on each call so setItems receives the full set. Entry order is
        // kept, and an empty input gives an empty list.
        List<AutomotiveManeuverAdapterDelegate.ManeuverItem> items = new ArrayList<>();
        for (RoadbookEntryOld entry : roadbookEntries) {
            items.add(new AutomotiveManeuverAdapterDelegate.ManeuverItem(entry));
        }
        adapter.setItems(items);
    }


}
