/*
 * Implements ButterKnife's Unbinder for DiscoverResultItem. The constructor fills each BindView
 * field from the source view by id, and unbind sets them all back to null so the binding can be
 * released.
 */
package com.sysator.ui.common.lists.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.views.CustomYelpRatingView;
import com.sysator.common.views.ResizableTextView;

public class DiscoverResultItem_ViewBinding implements Unbinder {
    private DiscoverResultItem target;

    public DiscoverResultItem_ViewBinding(DiscoverResultItem target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type; the quoted
        // field name is used in that error message.
        target.icon = Utils.findRequiredViewAsType(source, R.id.source_icon, "field 'icon'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.result_name, "field 'name'", TextView.class);
        target.rating = Utils.findRequiredViewAsType(source, R.id.result_foursquare_rating, "field 'rating'", TextView.class);
        target.yelpRatingText = Utils.findRequiredViewAsType(source, R.id.result_yelp_rating_tv, "field 'yelpRatingText'", ResizableTextView.class);
        target.yelpRatingStars = Utils.findRequiredViewAsType(source, R.id.result_yelp_rating_view, "field 'yelpRatingStars'",
            CustomYelpRatingView.class);
        target.distance = Utils.findRequiredViewAsType(source, R.id.result_distance, "field 'distance'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.result_image, "field 'image'", ImageView.class);
        target.category = Utils.findRequiredViewAsType(source, R.id.result_category, "field 'category'", TextView.class);
    }

    @Override
    public void unbind() {
        DiscoverResultItem target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding keeps no reference to the view afterwards.
        this.target = null;

        target.icon = null;
        target.name = null;
        target.rating = null;
        target.yelpRatingText = null;
        target.yelpRatingStars = null;
        target.distance = null;
        target.image = null;
        target.category = null;
    }
}
