/*
 * Shows a rating row for an Attribution, with a rating view and a review-count label.
 * RatingSummary collects the attribution and an optional click listener, and build() turns them
 * into a RatingItem. The delegate is registered for RatingItem with the details_rating layout and
 * binds that item.
 */
package com.sysator.ui.common.lists.adapter_delegate;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.search2.Attribution;
import com.sysator.common.views.CustomYelpRatingView;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;

public final class RatingAdapterDelegate extends AdapterDelegate2 {

    public RatingAdapterDelegate() {
        super(RatingItem.class, R.layout.details_rating);
    }

    @Override
    public final AdapterDelegate2.ViewHolder createViewHolder(View view) {
        return new VH(view);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object object) {
        VH holder = (VH) viewHolder;
        RatingItem item = (RatingItem) object;
        String ratingText;
        // A count of exactly 1 takes the singular label. Any other count, including 0, is passed
        // as the format argument of the plural label; for example, 12 fills
        // details_number_reviews_lbl with 12.
        if (item.attribution.reviewCount == 1)
            ratingText = holder.getContext().getString(R.string.details_one_review_lbl);
        else
            ratingText = holder.getContext().getString(R.string.details_number_reviews_lbl, item.attribution.reviewCount);
        // The whole row is the click target. Whether it is clickable follows whether a listener
        // exists, so a null listener leaves the row unclickable.
        holder.itemView.setOnClickListener(item.listener);
        holder.itemView.setClickable(item.listener != null);
        holder.text.setText(ratingText);
        holder.customYelpRatingView.setRating(item.attribution);
    }

    static class VH extends AdapterDelegate2.ViewHolder {
        @BindView(R.id.custom_rating_view) CustomYelpRatingView customYelpRatingView;
        @BindView(R.id.rating_text) TextView text;

        VH(View view) {
            super(view);
        }
    }

    public static final class RatingSummary {
        /**
         * Stays null until setClickListener is called, and build() passes it on unchanged.
         */
        public View.OnClickListener listener = null;
        public Attribution attribution;

        public RatingSummary(Attribution attribution) {
            this.attribution = attribution;
        }

        /**
         * Returns this so the call can be chained between the constructor and build().
         */
        public final RatingSummary setClickListener(View.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        /** The row item the delegate binds. */
        public final RatingItem build() {
            return new RatingItem(attribution, listener);
        }
    }

    public static class RatingItem {
        Attribution attribution;
        final View.OnClickListener listener;

        public RatingItem(Attribution attribution, View.OnClickListener listener) {
            this.attribution = attribution;
            this.listener = listener;
        }
    }
}
