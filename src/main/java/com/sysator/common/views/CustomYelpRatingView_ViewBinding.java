/*
 * Binds the five rating image views of a CustomYelpRatingView from its inflated layout by id, and
 * unbinds them by nulling those fields.
 */
package com.sysator.common.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class CustomYelpRatingView_ViewBinding implements Unbinder {
   private CustomYelpRatingView target;

   public CustomYelpRatingView_ViewBinding(CustomYelpRatingView target, View source) {
      this.target = target;
      // Each lookup throws if the id is missing or the view is not an ImageView; the quoted text
      // names the field in that error.
      target.yelpRating1 = Utils.findRequiredViewAsType(source, R.id.yelp_rating_iv1, "field 'yelpRating1'", ImageView.class);
      target.yelpRating2 = Utils.findRequiredViewAsType(source, R.id.yelp_rating_iv2, "field 'yelpRating2'", ImageView.class);
      target.yelpRating3 = Utils.findRequiredViewAsType(source, R.id.yelp_rating_iv3, "field 'yelpRating3'", ImageView.class);
      target.yelpRating4 = Utils.findRequiredViewAsType(source, R.id.yelp_rating_iv4, "field 'yelpRating4'", ImageView.class);
      target.yelpRating5 = Utils.findRequiredViewAsType(source, R.id.yelp_rating_iv5, "field 'yelpRating5'", ImageView.class);
   }

   @Override
   public void unbind() {
      // A second unbind throws, because target is cleared on the first call before the fields are
      // nulled.
      CustomYelpRatingView target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.yelpRating1 = null;
         target.yelpRating2 = null;
         target.yelpRating3 = null;
         target.yelpRating4 = null;
         target.yelpRating5 = null;
      }
   }
}
