/*
 * Renders one route alternative as a card showing remaining time, distance, a "via" name, the
 * arrival label, an optional traffic-delay line and four tinted feature icons. bindViewHolder
 * casts the holder and model, then reads every value from the item's Roadbook summary and formats
 * numbers through the injected NumberFormatter. The layout's views are located once per holder by
 * VH's binding. setIconActive turns each boolean feature flag into an active or inactive theme
 * tint.
 */
package com.sysator.automotive.ui.route_planner;

import android.graphics.PorterDuff;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.address.NumberFormatter;
import com.sysator.common.services.roadbook.Roadbook;
import com.sysator.common.services.roadbook.RouteOptions;
import com.sysator.common.views.TintableImageView;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;
import com.sysator.util.ViewUtils;

public final class AutomotiveRouteInfoAdapterDelegate extends AdapterDelegate2<AutomotiveRouteInfoAdapterDelegate.RouteInfoItem, AutomotiveRouteInfoAdapterDelegate.VH> {
    private final NumberFormatter formatter;


    /**
     * Immutable row model. The summary supplies every shown value, and trafficVisible gates the
     * traffic line and icon.
     */
    public static class RouteInfoItem {
        public final RouteOptions route;
        public final Roadbook summary;
        public final boolean trafficVisible;

        public RouteInfoItem(RouteOptions route, Roadbook summary, boolean trafficVisible) {
            this.route = route;
            this.summary = summary;
            this.trafficVisible = trafficVisible;
        }
    }

    public AutomotiveRouteInfoAdapterDelegate(NumberFormatter formatter) {
        // Ties this delegate to RouteInfoItem models and the route widget layout whose ids VH
        // binds.
        super(RouteInfoItem.class, R.layout.automotive_route_planner_route_widget);
        this.formatter = formatter;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, Object model) {
        final VH viewHolder = (VH) holder;
        final RouteInfoItem item = (RouteInfoItem) model;

        Roadbook summary = item.summary;
        // The same remainingTime feeds two formats: formatLong here, and formatRounded for the
        // arrival label below.
        viewHolder.timeToDestination.setText(formatter.formatLong(summary.remainingTime));
        viewHolder.distanceToDestination.setText(formatter.format(summary.remainingDistance));
        viewHolder.routeVia.setText(viewHolder.getContext().getResources().getString(R.string.routeplanner_via_lbl, summary.name));
        viewHolder.expectedTimeArrival.setText(
                viewHolder.getContext().getResources().getString(R.string.routeplanner_eta_lbl,
                        formatter.formatRounded(summary.remainingTime)));

        // Shown only when traffic is enabled and there is a delay. Example: trafficVisible true
        // with a delay of 0 gives GONE, and with a delay of 4 gives VISIBLE.
        viewHolder.trafficInfo.setVisibility(item.trafficVisible && summary.remainingTrafficDelay > 0f ? View.VISIBLE : View.GONE);

        // The delay text is built even when the line is hidden, so its content is correct whenever
        // it becomes visible.
        final String delay = formatter.formatShort(summary.remainingTrafficDelay);
        final String text = viewHolder.getContext().getResources().getString(R.string.routeplanner_traffic_info_lbl, delay);
        SpannableString spannableString = new SpannableString(text);
        // Colours only the delay inside the sentence. Example: with text "Delay 12 min" and delay
        // "12 min", low is 6, indexOf from 6 finds 6 again, and high is 6+6=12. The resource
        // string must therefore contain the formatted delay.
        int low = text.indexOf(delay);
        int high = text.indexOf(delay, low) + delay.length();
        spannableString.setSpan(new ForegroundColorSpan(ViewUtils.getThemeColor(viewHolder.getContext(), R.attr.automotive_primary_line_text_color)),
                low, high, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.trafficInfo.setText(spannableString);

        setIconActive(viewHolder.iconTolls, summary.tolls);
        setIconActive(viewHolder.iconHighway, summary.motorways);
        setIconActive(viewHolder.iconFerry, summary.ferries);
        // Tinted as active whenever there is a delay. Its visibility, set below, depends only on
        // trafficVisible, so it can show in the inactive tint.
        setIconActive(viewHolder.iconTraffic, summary.remainingTrafficDelay > 0f);

        viewHolder.iconTraffic.setVisibility(item.trafficVisible ? View.VISIBLE : View.GONE);

    }

    private static void setIconActive(ImageView image, boolean active) {
        // SRC_IN replaces the icon's colours with the chosen theme colour while keeping its alpha
        // shape.
        image.setColorFilter(ViewUtils.getThemeColor(image.getContext(),
                (active ? R.attr.automotive_route_planner_avoid_icon_active_color :
                        R.attr.automotive_route_planner_avoid_icon_inactive_color)), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public final VH createViewHolder(View view) {
        return new VH(view);
    }

    /**
     * Holder whose fields are filled by AutomotiveRouteInfoAdapterDelegate$VH_ViewBinding;
     * createViewHolder makes one per inflated row.
     */
    public static class VH extends AdapterDelegate2.ViewHolder {

        @BindView(R.id.time_to_destination)
        TextView timeToDestination;

        @BindView(R.id.distance_to_destination)
        TextView distanceToDestination;

        @BindView(R.id.route_via)
        TextView routeVia;

        @BindView(R.id.traffic_info)
        TextView trafficInfo;

        @BindView(R.id.expected_time_arrival)
        TextView expectedTimeArrival;

        @BindView(R.id.route_icon_tolls)
        TintableImageView iconTolls;
        @BindView(R.id.route_icon_highway)
        TintableImageView iconHighway;
        @BindView(R.id.route_icon_ferry)
        TintableImageView iconFerry;
        @BindView(R.id.route_icon_traffic)
        TintableImageView iconTraffic;


        VH(View view) {
            super(view);
        }

    }
}
