/*
 * Shows a bottom-anchored menu of in-navigation options over a tinted backdrop. onViewCreated
 * builds it once as a list of rows, and each row pairs a label string, a theme colour and a click
 * handler given as a method reference. The handlers do one of three things: open another fragment
 * through the inherited fragment helpers, dismiss the menu, or dismiss it and deliver a
 * stop-navigation result to whoever opened it. Fields such as routingView, resourceReader,
 * placeSelector and nFragmentManager are not declared in this class and are used as the superclass
 * supplies them. Tapping the backdrop layout dismisses the menu through the listener wired in the
 * matching view-binding class.
 */
package com.sysator.ui.navigation;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.PlaceSelector;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.icons.PlaceListItemsKt;
import com.sysator.ui.common.lists.adapter.SingleDelegateAdapter;
import com.sysator.ui.common.lists.adapter_delegate.NavigationOptionsAdapterDelegate;
import com.sysator.ui.common.lists.decoration.BottomSpacingDecoration;
import com.sysator.ui.navigation.dialogs.RetCodeDialog;
import com.sysator.ui.quick_search.QuickSearchFragment;
import com.sysator.ui.route_planner.RoutePlannerFragment;
import com.sysator.ui.route_planner.RoutePlannerPresenter;
import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewAnimations;
import com.sysator.util.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MoreOptionsFragment extends NFragment implements NFragment.Marker {

    @Override
    public final int getLayoutId() {
        return R.layout.more_options_fragment;
    }

    @Override
    public final AnalyticsKeys.ViewName getScreen() {
        return AnalyticsKeys.ViewName.NAVIGATION_OPTIONS;
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.tint_view)
    View tintView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // One delegate renders every row, so all options share a single view type; the adapter is
        // filled only after the item list is complete.
        final NavigationOptionsAdapterDelegate delegate = new NavigationOptionsAdapterDelegate();
        final SingleDelegateAdapter<NavigationOptionsAdapterDelegate.OptionItem> adapter = new SingleDelegateAdapter<>(delegate);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Each row gets a 1 dp gap below it, rounded to whole pixels for the current screen
        // density.
        recyclerView.addItemDecoration(new BottomSpacingDecoration(DisplayUtils.dpToPxRounded(1f, getContext())));

        final List<NavigationOptionsAdapterDelegate.OptionItem> items = new ArrayList<>();

        // Exactly one of the add-stop or remove-stop rows is added, chosen by whether the route
        // currently has a stop; the remove row leads to a confirmation dialog rather than removing
        // anything directly.
        if (routingView.getStop() == null) {
            int color = ViewUtils.getThemeColor(getContext(), R.attr.navigation_options_menu_cell_text_color);
            items.add(new NavigationOptionsAdapterDelegate.OptionItem(R.string.navigation_options_add_stop, color, this::addStop));
        } else {
            int color = ViewUtils.getThemeColor(getContext(), R.attr.navigation_options_menu_cell_text_color);
            items.add(new NavigationOptionsAdapterDelegate.OptionItem(R.string.navigation_options_remove_stop, color, this::removeStop));
        }
        // Report and share-ETA rows appear only when the matching boolean resources are true, so
        // the menu holds three to five rows in this order: stop row, report, share ETA, route
        // overview, stop navigation.
        if (resourceReader.getBoolean(R.bool.moca_reports_enabled)) {
            int color = ViewUtils.getThemeColor(getContext(), R.attr.navigation_options_menu_cell_text_color);
            items.add(new NavigationOptionsAdapterDelegate.OptionItem(R.string.navigation_options_report, color, this::openReports));
        }
        if (resourceReader.getBoolean(R.bool.moca_share_eta_enabled)) {
            int color = ViewUtils.getThemeColor(getContext(), R.attr.navigation_options_menu_cell_text_color);
            items.add(new NavigationOptionsAdapterDelegate.OptionItem(R.string.navigation_options_share_eta, color, this::shareEta));
        }
        {
            int color = ViewUtils.getThemeColor(getContext(), R.attr.navigation_options_menu_cell_text_color);
            items.add(new NavigationOptionsAdapterDelegate.OptionItem(R.string.navigation_options_route_overview, color, this::openRouteOverview));
        }
        {
            // The stop-navigation row alone uses the highlighted text colour attribute.
            int color = ViewUtils.getThemeColor(getContext(), R.attr.navigation_options_menu_highlighted_cell_text_color);
            items.add(new NavigationOptionsAdapterDelegate.OptionItem(R.string.stop_navigation_btn, color, this::onNavigationClicked));
        }

        adapter.setItems(items);

        // The entry animation runs only on first creation, not when the fragment is restored from
        // saved state.
        if (savedInstanceState == null) {
            tintView.setAlpha(0f);
            tintView.animate().alpha(1);
            // The list starts pushed down by 56 dp per row and slides up to its laid-out position;
            // with four rows it starts 224 dp lower. The size is read after setItems so it matches
            // the rows just added.
            recyclerView.setTranslationY(DisplayUtils.dpToPx(adapter.items.size() * 56, getContext()));
            recyclerView.animate().translationY(0f).setInterpolator(ViewAnimations.getInterpolator());
        }
    }

    /**
     * No view id is given here; the binding class attaches this handler to the more_options_layout
     * view.
     */
    @OnClick
    public void onLayoutPressed() {
        requestDismiss();
    }

    private void addStop(View view) {
        // Puts the place selector into stop-choosing mode with an id one less than the id
        // nFragmentManager reports for this fragment's tag. It then opens quick search, replacing
        // this menu, if opening is allowed.
        placeSelector.push(PlaceSelector.SelectionMode.CHOOSE_STOP, nFragmentManager.getIdForTag(nFragmentManager.getTag(this)) - 1);
        openFragmentIfAllowed(QuickSearchFragment.class, QuickSearchFragment.createArguments(true), FragmentNavigator.BackStackPolicy.REPLACE);
    }

    private void removeStop(View view) {
        final Bundle bundle = RetCodeDialog.createArgs(
                getString(R.string.remove_stop_warning_title),
                getString(R.string.remove_stop_warning_msg),
                getString(R.string.yes_btn_uppercase));
        // Only the dialog is opened here, titled with the remove-stop warning and a yes button;
        // what happens on confirmation is decided by the dialog's receiver.
        openFragment(RetCodeDialog.class, bundle, FragmentNavigator.BackStackPolicy.REPLACE);
    }

    private void openReports(View view) {
        openFragment(ReportsFragment.class, null, FragmentNavigator.BackStackPolicy.REPLACE);
    }

    /**
     * The arrival time is now plus the remaining seconds, truncated by intValue, so 90.7 s gives a
     * time 90 s ahead; the title and that time go to premiumManager.setExpiry. When the route
     * state has no remaining time, the failure goes to trackingService and the menu stays open.
     */
    private void shareEta(View view) {
        String destination = PlaceListItemsKt.fullTitle(routingView.getOrigin());
        Float timeToDestination = applySchedulersCompat.getRouteState().getTimeToDestination();
        if (timeToDestination != null) {
            Calendar time = Calendar.getInstance();
            time.add(Calendar.SECOND, timeToDestination.intValue());
            premiumManager.setExpiry(destination, time);
            requestDismiss();
        } else {
            trackingService.trackException(new Throwable("Share ETA, no time to destination in navigation monitor"), false);
        }
    }

    private void openRouteOverview(View view) {
        openFragment(RoutePlannerFragment.class, RoutePlannerFragment.createArguments(RoutePlannerPresenter.PlannerMode.NAVIGATION), FragmentNavigator.BackStackPolicy.REPLACE);
    }

    /**
     * The menu dismisses itself first, then hands its opener a Bundle with stop_navigation set to
     * true.
     */
    private void onNavigationClicked(View view) {
        requestDismiss();
        final Bundle result = new Bundle();
        result.putBoolean("stop_navigation", true);
        deliverResult(result);
    }
}
