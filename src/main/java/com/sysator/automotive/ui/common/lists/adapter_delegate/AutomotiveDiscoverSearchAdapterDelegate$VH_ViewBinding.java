/*
 * Looks up the sixteen child views of the search result row by id, assigns them to the view
 * holder's fields, and later clears all of them. Each lookup throws if its id is missing or the
 * view has another type, and names the field in the message. A layout that lacks any of these
 * views therefore fails when the holder is built.
 */
package com.sysator.automotive.ui.common.lists.adapter_delegate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.views.CustomYelpRatingView;

public class AutomotiveDiscoverSearchAdapterDelegate$VH_ViewBinding implements Unbinder {
  private AutomotiveDiscoverSearchAdapterDelegate.VH target;

  public AutomotiveDiscoverSearchAdapterDelegate$VH_ViewBinding(AutomotiveDiscoverSearchAdapterDelegate.VH target,
      View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.discover_search_item, "field 'root'", ViewGroup.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.result_image, "field 'image'", ImageView.class);
    // The overlay is stored as a plain View because the bind code only toggles its visibility.
    target.image_overlay = Utils.findRequiredView(source, R.id.result_image_overlay, "field 'image_overlay'");
    // The default rating group has a variant with text and an icon-only variant. The bind code
    // shows at most one of this group and the star group below.
    target.defaultRatingContainer = Utils.findRequiredViewAsType(source, R.id.default_rating, "field 'defaultRatingContainer'", ViewGroup.class);
    target.ratingWithTextContainer = Utils.findRequiredViewAsType(source, R.id.rating_with_text, "field 'ratingWithTextContainer'", ViewGroup.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating_text, "field 'rating'", TextView.class);
    target.ratingIconWithText = Utils.findRequiredViewAsType(source, R.id.rating_icon_with_text, "field 'ratingIconWithText'", ImageView.class);
    target.ratingWithoutTextContainer = Utils.findRequiredViewAsType(source, R.id.rating_without_text, "field 'ratingWithoutTextContainer'", ViewGroup.class);
    target.ratingIconWithoutText = Utils.findRequiredViewAsType(source, R.id.rating_icon_without_text, "field 'ratingIconWithoutText'", ImageView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.result_distance, "field 'distance'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.result_name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.result_address, "field 'address'", TextView.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.result_category, "field 'category'", TextView.class);
    // Star group: its container, the review-count text and the custom rating view.
    target.starRatingContainer = Utils.findRequiredViewAsType(source, R.id.card_star_rating, "field 'starRatingContainer'", ViewGroup.class);
    target.starRatingText = Utils.findRequiredViewAsType(source, R.id.card_star_rating_text, "field 'starRatingText'", TextView.class);
    target.customYelpRatingView = Utils.findRequiredViewAsType(source, R.id.custom_rating_view, "field 'customYelpRatingView'", CustomYelpRatingView.class);
  }

  @Override
  public void unbind() {
    AutomotiveDiscoverSearchAdapterDelegate.VH target = this.target;
    // Reading target into a local and nulling the field first makes a repeated unbind fail with
    // this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row views.
    target.root = null;
    target.image = null;
    target.image_overlay = null;
    target.defaultRatingContainer = null;
    target.ratingWithTextContainer = null;
    target.rating = null;
    target.ratingIconWithText = null;
    target.ratingWithoutTextContainer = null;
    target.ratingIconWithoutText = null;
    target.distance = null;
    target.name = null;
    target.address = null;
    target.category = null;
    target.starRatingContainer = null;
    target.starRatingText = null;
    target.customYelpRatingView = null;
  }
}
