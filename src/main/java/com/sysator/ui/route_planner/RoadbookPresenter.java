/*
 * Drives the roadbook screen of an NFragment. When the fragment's view is created, it injects
 * services, binds views under roadbook_container, and sets up the toolbar, a DelegationAdapter
 * with five delegates and a per-item divider decoration. It then subscribes to the combined route
 * success, selected route and route options. fetchRouteInfo turns each combination into a triple
 * of route, options and loaded entries. renderRoadbook builds the item list and divider map from
 * that triple, pushes both to the list, and updates the itinerary view. Clicking the simulate
 * button or a maneuver opens RouteSimulationFragment, and toolbar navigation calls ExitListener.
 */
package com.sysator.ui.route_planner;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.common.services.address.NumberFormatter;
import com.sysator.common.services.advertisement.AdvertisementService;
import com.sysator.common.services.advertisement.NBanner;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.routing.RoutingState;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.roadbook.Roadbook;
import com.sysator.common.services.roadbook.RoadbookEntryOld;
import com.sysator.common.services.roadbook.RouteOptions;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtils;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.fragments.NFragmentCallbacksAdapter;
import com.sysator.ui.common.lists.adapter.DelegationAdapter;
import com.sysator.ui.common.lists.adapter_delegate.AdAdapterDelegate;
import com.sysator.ui.common.lists.adapter_delegate.ManeuverAdapterDelegate;
import com.sysator.ui.common.lists.adapter_delegate.RunSimulationButtonAdapterDelegate;
import com.sysator.ui.common.lists.adapter_delegate.YourLocationAdapterDelegate;
import com.sysator.ui.common.lists.decoration.DividerDecoration;
import com.sysator.ui.common.lists.decoration.InsetDivider;
import com.sysator.ui.common.lists.decoration.ItemDrawer;
import com.sysator.ui.common.lists.decoration.PerItemDecoration;
import com.sysator.util.DisplayUtils;
import com.sysator.util.Triple;
import com.sysator.util.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class RoadbookPresenter {

    private static final String TAG = "RoadbookPresenter";

    @BindView(R.id.animation_itinerary_view) ItineraryView animationItineraryView;
    @BindView(R.id.roadbook_list) RecyclerView recyclerView;

    @BindView(R.id.roadbook_toolbar) Toolbar toolbar;
    @BindView(R.id.fab) View fab;

    /**
     * The inset divider placed under each maneuver except the last one in renderRoadbook; it is
     * assigned when the view is created.
     */
    ItemDrawer divider;

    /**
     * Both stay null until the fragment's view is created, and renderRoadbook skips its updates
     * while either is null.
     */
    DelegationAdapter adapter = null;
    PerItemDecoration<Object> selectionAdapter = null;

    @Inject NumberFormatter distanceFormatter;

    @Inject TrackingService routeSimulator;
    @Inject RoutingView routeRepository;

    final NFragment fragment;
    /**
     * In compact mode the fab is hidden, padding is removed, and the simulate button and ad rows
     * are left out.
     */
    final boolean compactMode;
    final NBanner.ActiveObserver banner;
    private final ExitListener listener;

    public RoadbookPresenter(NFragment fragment, boolean compactMode, NBanner.ActiveObserver banner, ExitListener listener) {
        this.fragment = fragment;
        this.compactMode = compactMode;
        this.banner = banner;
        this.listener = listener;

        fragment.addCallback(new NFragmentCallbacksAdapter() {
            private Unbinder unbinder;

            @Override
            public final void onFragmentViewCreated(NFragment self, View fragmentContentView,
                                              Bundle savedInstanceState) {
                Application.getInstance().component.inject(RoadbookPresenter.this);

                ViewGroup root = fragmentContentView.findViewById(R.id.roadbook_container);
                // Binding searches only inside roadbook_container, so every bound id must live
                // under it.
                unbinder = ButterKnife.bind(RoadbookPresenter.this, root);

                Context context = root.getContext();

                boolean isLandscape = self.isLandscape();
                // Ads are offered only in portrait; the flag is captured once for this
                // subscription.
                final boolean showAd = !isLandscape;

                // Its sizes are given in dp and converted to rounded pixels for this context.
                divider = new InsetDivider(
                        ViewUtils.getThemeColor(context, R.attr.detail_reviews_list_cells_divider_color),
                        DisplayUtils.dpToPxRounded(1, context),
                        DisplayUtils.dpToPxRounded(72, context), 0
                );

                toolbar.setTitle(R.string.navigation_roadbook_header);
                toolbar.setNavigationOnClickListener(RoadbookPresenter.this::onBackClicked);
                ViewUtils.tintToolbarIcons(toolbar, R.attr.app_bar_icon_color);

                // One delegate for each kind of row that renderRoadbook can emit: simulate button,
                // location, maneuver, route info and ad.
                adapter = new DelegationAdapter.Builder()
                        .addDelegate(new RunSimulationButtonAdapterDelegate())
                        .addDelegate(new YourLocationAdapterDelegate())
                        .addDelegate(new ManeuverAdapterDelegate(distanceFormatter, compactMode))
                        .addDelegate(new RoadbookRouteInfoAdapterDelegate(distanceFormatter))
                        .addDelegate(new AdAdapterDelegate(AdvertisementService.BannerAdUnit.ROADBOOK, banner))
                        .build();

                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                recyclerView.setAdapter(adapter);

                DefaultItemAnimator animator = new DefaultItemAnimator();
                recyclerView.setItemAnimator(animator);

                // This local shadows the field: the DividerDecoration goes to the
                // PerItemDecoration builder, while the field keeps the InsetDivider used for
                // maneuver rows.
                final DividerDecoration divider = new DividerDecoration(
                        ViewUtils.getThemeColor(context, R.attr.detail_list_cells_divider_color),
                        DisplayUtils.dpToPxRounded(1, context)
                );

                PerItemDecoration.Builder builder = new PerItemDecoration.Builder(adapter, divider);
                builder.drawOnTop = true;
                selectionAdapter = builder.build();

                 recyclerView.addItemDecoration(selectionAdapter);

                // A new triple forms on each change of route success, selected route or options,
                // with the latest value of the other two.
                Observable.combineLatest(
                        RxConverters.toV1Observable(routeRepository.observeRouteStates())
                                .map(RoutingState::isSuccess).distinctUntilChanged(),
                        RxConverters.toV1Observable(routeRepository.observeSelectedRoute()),
                        RxConverters.toV1Observable(routeRepository.observeRouteOptions2()),
                        Triple::new
                ).switchMap(RoadbookPresenter::fetchRouteInfo)
                        .compose(RxUtils.emptyOnError())
                        .compose(RoadbookPresenter.this.fragment.applySchedulersWithLifecycle())
                        .subscribe(data -> renderRoadbook(showAd, data));

                // Applied after setup, so compact mode only hides the fab and clears the padding
                // already set.
                if (compactMode) {
                    fab.setVisibility(View.GONE);
                    recyclerView.setPadding(0, 0, 0, 0);
                }
            }


            @Override
            public final void onFragmentPreCreated(NFragment self) {
                // Releases the bound views by nulling their fields.
                unbinder.unbind();
                super.onFragmentPreCreated(self);
            }
        });
    }

    private void onBackClicked(View view) {
        // With no listener the back press does nothing.
        if (listener != null) listener.onExit();
    }

    /**
     * Runs under switchMap, so a new triple unsubscribes the previous load. If the route is
     * missing or routing did not succeed, it emits a single triple of nulls with an empty list,
     * which renders an empty list with no header. Otherwise it loads the route's entries into one
     * list and pairs them with the route and options.
     */
    private static Observable<Triple<Roadbook, RouteOptions, List<RoadbookEntryOld>>> fetchRouteInfo(
            Triple<Boolean, Roadbook, RouteOptions> routeInfo) {
        final Boolean routeAvailable = routeInfo.first;
        final Roadbook route = routeInfo.second;
        final RouteOptions params = routeInfo.third;

        if (route == null || !routeAvailable) {
            return rx.Observable.just(new Triple<Roadbook, RouteOptions, List<RoadbookEntryOld>>(
                    null, null, Collections.<RoadbookEntryOld>emptyList()));
        } else {
            // Errors are logged and then turned into an empty completion, so a failed load emits
            // nothing and the list keeps what it last showed.
            return RxConverters.toV1Observable2(route.loader.getEntries().toList().toFlowable())
                    .compose(RxUtils.logErrors(TAG))
                    .compose(RxUtils.emptyOnError())
                    .asObservable()
                    .map((entries) -> combineRouteData(route, params, entries));
        }
    }

    private static Triple<Roadbook, RouteOptions, List<RoadbookEntryOld>> combineRouteData(
            Roadbook route, RouteOptions params, List<RoadbookEntryOld> entries) {
        return new Triple<>(route, params, entries);
    }

    /**
     * Builds rows in this order: the route header if route and options are both present, then
     * (outside compact mode, with entries) the simulate button and, if showAd is set, the ad, then
     * one row per maneuver. For example, three entries in portrait, not compact, give [header,
     * button, ad, m0, m1, m2], with dividers under m0 and m1.
     */
    private void renderRoadbook(boolean showAd, Triple<Roadbook, RouteOptions, List<RoadbookEntryOld>> info) {
        final Roadbook route = info.first;
        final RouteOptions params = info.second;
        final List<RoadbookEntryOld> entries = info.third;

        RoadbookRouteInfoAdapterDelegate.RoadbookItem itinerary;
        if (route != null && params != null) {
            itinerary = new RoadbookRouteInfoAdapterDelegate.RoadbookItem(params, route);
        } else {
            itinerary = null;
        }

        List<Object> itemsList = new ArrayList<>();
        Map<Object, ItemDrawer> dividers = new HashMap<>();

        if (itinerary != null) {
            itemsList.add(itinerary);
        }
        if (!compactMode) {
            if (!entries.isEmpty()) {
                itemsList.add(new RunSimulationButtonAdapterDelegate.RunSimulationButtonData((View v) -> this.onSimulateRouteClicked(entries, v)));
                if (showAd) {
                    itemsList.add(AdAdapterDelegate.EMPTY_MARKER);
                }
            }

        }
        for (int i = 0; i < entries.size(); i++) {
            // A per-iteration copy, because the lambda below needs an effectively final index.
            final int oldPos = i;
            ManeuverAdapterDelegate.ManeuverItem maneuver = new ManeuverAdapterDelegate.ManeuverItem(entries.get(i),
                    (view) -> this.onManeuverClicked(entries, oldPos, view));
            itemsList.add(maneuver);

            // The last maneuver gets no divider, so nothing is drawn below the final row.
            boolean noNext = i == entries.size() - 1;
            if (!noNext) {
                dividers.put(maneuver, divider);
            }
        }

        Pair<List<Object>, Map<Object, ItemDrawer>> data = new Pair<>(itemsList, dividers);

        // The divider map is keyed by the row objects themselves, so it is handed over together
        // with the same items list.
        if (adapter != null && selectionAdapter != null) {
            selectionAdapter.setDecorations(data.second);
            adapter.setItems(data.first);

            if (itinerary != null) {
                // Only a present header also refreshes the itinerary view; with no route it keeps
                // its last contents.
                animationItineraryView.updateRoute(distanceFormatter, itinerary.route, itinerary.itinerary);
            }
        }
    }

    private void onSimulateRouteClicked(List<RoadbookEntryOld> entries, View v) {
        routeSimulator.trackRoadbookSimulateRoute();
        // The simulate button opens the simulation at entry 0 with the flag true; a maneuver click
        // passes its own index with the flag false.
        fragment.openFragment(RouteSimulationFragment.class,
                RouteSimulationFragment.newInstance(entries, 0, true));
    }

    private void onManeuverClicked(List<RoadbookEntryOld> entries, int index, View v) {
        routeSimulator.trackRoadbookManeuverSelected();
        fragment.openFragment(RouteSimulationFragment.class,
                RouteSimulationFragment.newInstance(entries, index, false));
    }

    /**
     * Notified when the toolbar's navigation button is pressed.
     */
    public interface ExitListener {
        void onExit();
    }
}
