/*
 * Shows a rating as five image views, filling them from a ten-entry drawable table indexed by the
 * whole and fractional parts of the rating. The binding supplies the five ImageView fields. init
 * collects them into ratingImages in order and, when layout attributes are given, sizes each one
 * from the view's styleable dimension. setRating then picks a drawable for each slot.
 */
package com.sysator.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.attributes.AttributeIds;
import com.sysator.common.services.search2.Attribution;
import com.sysator.ui.common.views.BaseFrameLayout;
import com.sysator.util.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CustomYelpRatingView extends BaseFrameLayout {
   /**
    * Ordered from zero through five in half steps: index 0 is the empty image, index 2n-1 is whole
    * rating n, and the half step after it sits at 2n.
    */
   private static final Integer[] YELP_RATING_DRAWABLES = new Integer[]{Integer.valueOf(R.drawable.ic_yelp_rate_0), Integer.valueOf(R.drawable.ic_yelp_rate_1), Integer.valueOf(R.drawable.ic_yelp_rate_1_5), Integer.valueOf(R.drawable.ic_yelp_rate_2), Integer.valueOf(R.drawable.ic_yelp_rate_2_5), Integer.valueOf(R.drawable.ic_yelp_rate_3), Integer.valueOf(R.drawable.ic_yelp_rate_3_5), Integer.valueOf(R.drawable.ic_yelp_rate_4), Integer.valueOf(R.drawable.ic_yelp_rate_4_5), Integer.valueOf(R.drawable.ic_yelp_rate_5)};
   @BindView(R.id.yelp_rating_iv1)
   ImageView yelpRating1;
   @BindView(R.id.yelp_rating_iv2)
   ImageView yelpRating2;
   @BindView(R.id.yelp_rating_iv3)
   ImageView yelpRating3;
   @BindView(R.id.yelp_rating_iv4)
   ImageView yelpRating4;
   @BindView(R.id.yelp_rating_iv5)
   ImageView yelpRating5;
   private List ratingImages;

   public CustomYelpRatingView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.init(attrs, 0, 0);
   }

   @Override
   public int getLayout() {
      return R.layout.yelp_rating_view;
   }

   @Override
   public final void init(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super.init(attrs, defStyleAttr, defStyleRes);
      // Captures the bound field values at this moment, so the binding must already have run by
      // the time super.init returns.
      this.ratingImages = new ArrayList();
      this.ratingImages.add(this.yelpRating1);
      this.ratingImages.add(this.yelpRating2);
      this.ratingImages.add(this.yelpRating3);
      this.ratingImages.add(this.yelpRating4);
      this.ratingImages.add(this.yelpRating5);
      if(attrs != null) {
         this.setWillNotDraw(false);
         TypedArray array = this.getContext().obtainStyledAttributes(attrs, AttributeIds.Styleable.CustomYelpRatingView, defStyleAttr, defStyleRes);
         Iterator iterator = this.ratingImages.iterator();

         while(iterator.hasNext()) {
            ImageView view = (ImageView)iterator.next();
            // Every image gets the same size from the first styleable entry, defaulting to 0
            // pixels when unset.
            ViewUtils.setSize(view, array.getDimensionPixelSize(0, 0));
         }

         array.recycle();
      }

   }

   /**
    * Expects attribution.rating to parse as a number from 0 to 5; parseFloat throws for
    * non-numeric text. Example for 3.5: the whole part 3 gives index 5, slots 0 to 2 get that
    * image, slot 3 gets index 6 and slot 4 gets index 0.
    */
   public void setRating(Attribution attribution) {
      float rating = Float.parseFloat(attribution.rating);
      int star = (int)rating;
      // Below 1 this is -1; the fill loop then runs zero times, and a partial slot uses index 0.
      int drawableIndex = star * 2 - 1;
      star = 1;

      int filled;
      ImageView image;
      Context context;
      // filled counts the slots set so far and ends equal to the whole part of the rating.
      for(filled = 0; (float)star <= rating; ++filled) {
         image = (ImageView)this.ratingImages.get(star - 1);
         context = this.getContext();
         image.setImageDrawable(ContextCompat.getDrawable(context, YELP_RATING_DRAWABLES[drawableIndex].intValue()));
         ++star;
      }

      // a remaining fraction shows the half-star image
      if(rating > (float)filled) {
         // Any fraction, not only .5, takes the next table entry, so 3.2 shows the same as 3.5.
         image = (ImageView)this.ratingImages.get(filled);
         context = this.getContext();
         image.setImageDrawable(ContextCompat.getDrawable(context, YELP_RATING_DRAWABLES[drawableIndex + 1].intValue()));
         ++filled;
      }

      // The remaining slots up to five show the empty image, so an earlier, higher rating leaves
      // nothing behind.
      while(filled < 5) {
         image = (ImageView)this.ratingImages.get(filled);
         context = this.getContext();
         image.setImageDrawable(ContextCompat.getDrawable(context, YELP_RATING_DRAWABLES[0].intValue()));
         ++filled;
      }

   }
}
