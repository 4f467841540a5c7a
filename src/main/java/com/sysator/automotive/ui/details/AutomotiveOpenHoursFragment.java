/*
 * Screen that lists a place's opening hours. The schedule and its SearchProvider arrive serialised
 * through createArguments. onViewCreated picks a title icon from the provider, turns the schedule
 * into rows with HoursConverter, and shows them through a SingleDelegateAdapter backed by
 * AutomotiveOpenHoursAdapterDelegate. A HumanReadableHours schedule goes through getLegacyHours;
 * any other schedule is cast to MachineReadableHours and goes through getLegacyFormattedHours. The
 * toolbar's main menu button dismisses the screen.
 */
package com.sysator.automotive.ui.details;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.views.AutomotiveToolbar;
import com.sysator.common.services.address.Bounds;
import com.sysator.common.services.analytics.AnalyticsKeys;
import com.sysator.common.services.search2.HoursConverter;
import com.sysator.common.services.search2.OpeningHours;
import com.sysator.common.services.search2.SearchProvider;
import com.sysator.ui.common.fragments.NFragment;
import com.sysator.ui.common.icons.IconHandlersKt;
import com.sysator.ui.common.lists.adapter.SingleDelegateAdapter;
import com.sysator.util.ViewUtils;

import java.util.List;

public class AutomotiveOpenHoursFragment extends NFragment {

    @BindView(R.id.toolbar) AutomotiveToolbar toolbar;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.title_icon) ImageView titleIcon;

    private OpeningHours schedule;
    private SearchProvider scheduleProvider;

    /**
     * The keys must match those read back in onCreate.
     */
    public static Bundle createArguments(OpeningHours schedule, SearchProvider scheduleProvider) {
        Bundle data = new Bundle();
        data.putSerializable("SELECTED_PLACE_SCHEDULE", schedule);
        data.putSerializable("SELECTED_PLACE_SCHEDULE_PROVIDER", scheduleProvider);
        return data;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        schedule = (OpeningHours) getArguments().getSerializable("SELECTED_PLACE_SCHEDULE");
        scheduleProvider = (SearchProvider) getArguments().getSerializable("SELECTED_PLACE_SCHEDULE_PROVIDER");
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setMainMenuClickListener(this::onNavigationClicked);

        // The handler's Bounds result is used as an icon spec: min is the image resource and max
        // the theme colour id passed to getThemeColor, and a max of 0 leaves the icon untinted.
        Bounds bounds = IconHandlersKt.automotiveLargeIconHandler(scheduleProvider);
        titleIcon.setImageResource(bounds.min);
        if (bounds.max != 0) {
            titleIcon.setColorFilter(ViewUtils.getThemeColor(getContext(), bounds.max), PorterDuff.Mode.SRC_IN);
        }


        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With a fixed size the list does not re-measure itself when its contents change.
        recyclerView.setHasFixedSize(true);

        // A null schedule leaves the list without an adapter, so no rows are shown.
        if (schedule != null) {
            if (schedule instanceof OpeningHours.HumanReadableHours) {
                List legacyHours = HoursConverter.getLegacyHours((OpeningHours.HumanReadableHours) schedule);

                SingleDelegateAdapter adapter = new SingleDelegateAdapter<>(legacyHours,
                        new AutomotiveOpenHoursAdapterDelegate(localeProvider, getContext()));
                recyclerView.setAdapter(adapter);
            } else {
                // Any schedule that is not HumanReadableHours is cast to MachineReadableHours, and
                // another OpeningHours subtype throws ClassCastException here.
                List legacyHours = HoursConverter.getLegacyFormattedHours((OpeningHours.MachineReadableHours) schedule);

                SingleDelegateAdapter adapter = new SingleDelegateAdapter<>(legacyHours,
                        new AutomotiveOpenHoursAdapterDelegate(localeProvider, getContext()));
                recyclerView.setAdapter(adapter);
            }
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Bound as the toolbar's main menu listener and ignores the clicked view.
     */
    private void onNavigationClicked(View v) {
        requestDismiss();
    }

    /**
     * Reports this screen to analytics as the opening-hours details view.
     */
    @NonNull @Override public final AnalyticsKeys.ViewName getScreenType() {
        return AnalyticsKeys.ViewName.DETAILS_OPENING_HOURS;
    }

    @Override public final int getLayoutResId() {
        return R.layout.automotive_open_hours_fragment;
    }
}
