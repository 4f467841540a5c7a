/*
 * Wires the views of AutomotiveDetailsFragment from its inflated layout and attaches its click
 * handlers. The constructor assigns each view field, and for four views also installs a debouncing
 * listener that calls a fragment method. Both the navigate button and the snack bar navigate
 * button call onNavigateToClick, the info button calls onFabDetailsInfoClick and the favorite icon
 * calls onActionBarFavoriteClick. Those four views are kept in this object so unbind can detach
 * the listeners after clearing the fragment's fields.
 */
package com.sysator.automotive.ui.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.views.AutomotiveToolbar;
import com.sysator.automotive.ui.common.views.AutomotiveToolbarIcon;
import com.sysator.common.views.CustomYelpRatingView;

public class AutomotiveDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value marks the binding as already released.
     */
    private AutomotiveDetailsFragment target;

    /**
     * Kept privately so listeners can be removed in unbind even after the fragment's fields are
     * nulled.
     */
    private View fabNavigateToView;
    private View fabDetailsInfoView;
    private View actionBarFavoriteView;
    private View navigateSnackView;

    public AutomotiveDetailsFragment_ViewBinding(final AutomotiveDetailsFragment target, View source) {
        this.target = target;

        View view;
        // The lookup message names both the field and the method, so a missing view reports which
        // binding failed.
        view = Utils.findRequiredView(source, R.id.fab_navigate_to, "field 'fabNavigateTo' and method 'onNavigateToClick'");
        // castView throws if the found view is not a FloatingActionButton.
        target.fabNavigateTo = Utils.castView(view, R.id.fab_navigate_to, "field 'fabNavigateTo'", FloatingActionButton.class);
        fabNavigateToView = view;
        // The debouncing listener ignores repeat clicks that come in quick succession, so a double
        // tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNavigateToClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fab_details_info, "field 'fabDetailsInfo' and method 'onFabDetailsInfoClick'");
        target.fabDetailsInfo = Utils.castView(view, R.id.fab_details_info, "field 'fabDetailsInfo'", FloatingActionButton.class);
        fabDetailsInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFabDetailsInfoClick();
            }
        });
        target.minimizedDetails = Utils.findRequiredViewAsType(source, R.id.minimized_details, "field 'minimizedDetails'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutomotiveToolbar.class);
        target.cardImage = Utils.findRequiredViewAsType(source, R.id.card_image, "field 'cardImage'", ImageView.class);
        target.cardIcon = Utils.findRequiredViewAsType(source, R.id.card_icon, "field 'cardIcon'", ImageView.class);
        target.cardTitle = Utils.findRequiredViewAsType(source, R.id.card_title, "field 'cardTitle'", TextView.class);
        target.cardDetails = Utils.findRequiredViewAsType(source, R.id.card_details, "field 'cardDetails'", TextView.class);
        target.cardDistance = Utils.findRequiredViewAsType(source, R.id.card_distance, "field 'cardDistance'", TextView.class);
        // cardRatingLayout is found as a plain View, so no type check applies.
        target.cardRatingLayout = Utils.findRequiredView(source, R.id.card_rating, "field 'cardRatingLayout'");
        target.cardRatingIcon = Utils.findRequiredViewAsType(source, R.id.card_rating_icon, "field 'cardRatingIcon'", ImageView.class);
        target.cardRatingText = Utils.findRequiredViewAsType(source, R.id.card_rating_text, "field 'cardRatingText'", TextView.class);
        // The favorite icon must be an AutomotiveToolbarIcon; a view of another type at this id
        // throws.
        view = Utils.findRequiredView(source, R.id.actionbar_fav, "field 'actionBarStar' and method 'onActionBarFavoriteClick'");
        target.actionBarStar = Utils.castView(view, R.id.actionbar_fav, "field 'actionBarStar'", AutomotiveToolbarIcon.class);
        actionBarFavoriteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onActionBarFavoriteClick();
            }
        });
        target.starRatingContainer = Utils.findRequiredViewAsType(source, R.id.card_star_rating, "field 'starRatingContainer'", ViewGroup.class);
        target.starRatingText = Utils.findRequiredViewAsType(source, R.id.card_star_rating_text, "field 'starRatingText'", TextView.class);
        target.customYelpRatingView = Utils.findRequiredViewAsType(source, R.id.custom_rating_view, "field 'customYelpRatingView'", CustomYelpRatingView.class);
        target.maximizedDetails = Utils.findRequiredViewAsType(source, R.id.maximized_details, "field 'maximizedDetails'", ViewGroup.class);
        target.detailsList = Utils.findRequiredViewAsType(source, R.id.details_list, "field 'detailsList'", RecyclerView.class);
        target.navigateToImg = Utils.findRequiredViewAsType(source, R.id.details_action_navigate_to_img, "field 'navigateToImg'", ImageView.class);
        target.navigateToTxt = Utils.findRequiredViewAsType(source, R.id.details_action_navigate_to_txt, "field 'navigateToTxt'", TextView.class);
        // The snack button has no field in the fragment; only its listener is bound, and it leads
        // to the same handler as the navigate button.
        view = Utils.findRequiredView(source, R.id.snack_navigate_to_btn, "method 'onNavigateToClick'");
        navigateSnackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNavigateToClick();
            }
        });
    }

    @Override
    public void unbind() {
        AutomotiveDetailsFragment target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field keeps the fragment from holding its old views after unbind.
        target.fabNavigateTo = null;
        target.fabDetailsInfo = null;
        target.minimizedDetails = null;
        target.toolbar = null;
        target.cardImage = null;
        target.cardIcon = null;
        target.cardTitle = null;
        target.cardDetails = null;
        target.cardDistance = null;
        target.cardRatingLayout = null;
        target.cardRatingIcon = null;
        target.cardRatingText = null;
        target.actionBarStar = null;
        target.starRatingContainer = null;
        target.starRatingText = null;
        target.customYelpRatingView = null;
        target.maximizedDetails = null;
        target.detailsList = null;
        target.navigateToImg = null;
        target.navigateToTxt = null;

        // Listeners are removed through the privately kept views, since the fragment's fields were
        // just nulled; this also releases the anonymous listeners and their reference to the
        // fragment.
        fabNavigateToView.setOnClickListener(null);
        fabNavigateToView = null;
        fabDetailsInfoView.setOnClickListener(null);
        fabDetailsInfoView = null;
        actionBarFavoriteView.setOnClickListener(null);
        actionBarFavoriteView = null;
        navigateSnackView.setOnClickListener(null);
        navigateSnackView = null;
    }
}
