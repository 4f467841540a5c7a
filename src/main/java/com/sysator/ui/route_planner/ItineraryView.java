/*
 * A FrameLayout that inflates the itinerary_view layout into itself and binds its child views in
 * the constructor. updateRoute fills in the route's remaining time, distance and name. It then
 * resets the four avoid icons and tints each one with a theme colour chosen by whether the route
 * has tolls, motorways, ferries or traffic delay. For pedestrian routes it hides the tolls,
 * highway and traffic icons.
 */
package com.sysator.ui.route_planner;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.address.NumberFormatter;
import com.sysator.common.services.roadbook.Roadbook;
import com.sysator.common.services.roadbook.RouteOptions;
import com.sysator.common.views.TintableImageView;
import com.sysator.util.ViewUtils;

public class ItineraryView extends FrameLayout {

    @BindView(R.id.route_name) TextView routeName;
    @BindView(R.id.route_delay) TextView routeDelay;
    @BindView(R.id.route_distance) TextView routeDistance;
    @BindView(R.id.route_icon_tolls) TintableImageView iconTolls;
    @BindView(R.id.route_icon_highway) TintableImageView iconHighway;
    @BindView(R.id.route_icon_ferry) TintableImageView iconFerry;
    @BindView(R.id.route_icon_traffic) TintableImageView iconTraffic;

    public ItineraryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true the layout's children are added to this view, so the bind call
        // after it can find them by id; binding before inflating would find nothing.
        LayoutInflater.from(getContext()).inflate(R.layout.itinerary_view, this, true);
        ButterKnife.bind(this);
    }

    public final void updateRoute(NumberFormatter formatter, Roadbook roadbook, RouteOptions routeOptions) {
        routeDelay.setText(formatter.formatShort(roadbook.remainingTime));
        routeDistance.setText(formatter.format(roadbook.remainingDistance));
        routeName.setText(roadbook.name);

        // The images are reset on every update, and the colour filter applied next then decides
        // each icon's colour.
        iconTolls.setImageResource(R.drawable.ic_tolls_active);
        iconHighway.setImageResource(R.drawable.ic_highway_active);
        iconFerry.setImageResource(R.drawable.ic_ferry_active);
        iconTraffic.setImageResource(R.drawable.ic_traffic);

        applyHighlight(iconTolls, roadbook.tolls);
        applyHighlight(iconHighway, roadbook.motorways);
        applyHighlight(iconFerry, roadbook.ferries);
        // Traffic is highlighted only when the delay is strictly positive; a delay of 0 gives the
        // normal colour.
        applyHighlight(iconTraffic, roadbook.remainingTrafficDelay > 0);

        // The ferry icon is left visible in pedestrian mode; only these three icons depend on
        // isPedestrian.
        iconTolls.setVisibility(routeOptions.isPedestrian ? GONE : VISIBLE);
        iconHighway.setVisibility(routeOptions.isPedestrian ? GONE : VISIBLE);
        iconTraffic.setVisibility(routeOptions.isPedestrian ? GONE : VISIBLE);
    }

    /**
     * Resolves one of two theme attributes to a colour. SRC_IN then paints that colour over the
     * icon's opaque pixels, so the icon's shape is kept and its own colours are replaced.
     */
    private static void applyHighlight(ImageView imageView, boolean highlight) {
        final Context context = imageView.getContext();
        int wrapper = highlight
                ? R.attr.routeplanner_avoids_icon_highlighted_color
                : R.attr.routeplanner_avoids_icon_normal_color;
        int decoratorColor = ViewUtils.getThemeColor(context, wrapper);

        imageView.setColorFilter(decoratorColor, PorterDuff.Mode.SRC_IN);
    }
}
