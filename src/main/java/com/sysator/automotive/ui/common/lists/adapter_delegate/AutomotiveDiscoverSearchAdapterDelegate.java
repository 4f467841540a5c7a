/*
 * Renders one search result card. onBindViewHolder copies a SearchItem's name, address, category
 * and distance into the VH views, picks a rating layout, tints or clears the rating icons, and
 * loads the photo through ImageLoader. The rating layout follows the item: a null Attribution
 * hides both rating groups, the YELP provider shows the star group with an optional review count,
 * and any other provider shows the default group. Every bind shares one center-crop and one
 * rounded-top-corner transformation, both built in the constructor. The overlay over the image
 * appears only after a load succeeds.
 */
package com.sysator.automotive.ui.common.lists.adapter_delegate;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.common.services.search2.Attribution;
import com.sysator.common.services.search2.ImageHolder;
import com.sysator.common.services.search2.SearchProvider;
import com.sysator.common.views.CustomYelpRatingView;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;
import com.sysator.ui.image_loader.ImageLoader;
import com.sysator.ui.image_loader.RequestCallback;
import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewUtils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public final class AutomotiveDiscoverSearchAdapterDelegate extends AdapterDelegate2 {

    private final ImageLoader imageLoader;
    private final RoundedCornersTransformation transformation;
    private final CenterCrop cropTransform;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object object) {
        final VH vh = (VH) viewHolder;
        final SearchItem item = (SearchItem) object;
        vh.name.setText(item.name);
        vh.address.setText(item.address);
        // A null or empty address collapses its line with GONE, so the card loses that row. The
        // category line below works the same way.
        vh.address.setVisibility(TextUtils.isEmpty(item.address) ? View.GONE : View.VISIBLE);
        vh.category.setText(item.category);
        vh.category.setVisibility(TextUtils.isEmpty(item.category) ? View.GONE : View.VISIBLE);
        
        if(item.rating != null) {
            // Only the YELP provider uses the star view. A null ratingSource never equals YELP, so
            // it takes the default branch.
            if(item.ratingSource == SearchProvider.YELP) {
                //handle yelp rating
                vh.defaultRatingContainer.setVisibility(View.GONE);
                vh.starRatingContainer.setVisibility(View.VISIBLE);
                // The count is shown in parentheses, so 12 gives "(12)". A count of 0 or below
                // hides the text.
                if(item.rating.reviewCount > 0) {
                    vh.starRatingText.setVisibility(View.VISIBLE);
                    vh.starRatingText.setText("(" + item.rating.reviewCount + ")");
                } else {
                    vh.starRatingText.setVisibility(View.GONE);
                }
                vh.customYelpRatingView.setRating(item.rating);
            } else {
                //handle default rating
                vh.defaultRatingContainer.setVisibility(View.VISIBLE);
                vh.starRatingContainer.setVisibility(View.GONE);
                vh.rating.setText(item.rating.rating);
                // An empty rating string shows the icon-only variant, and a non-empty one shows
                // the icon beside the text. Exactly one of the two is visible.
                vh.ratingWithTextContainer.setVisibility(TextUtils.isEmpty(item.rating.rating) ? View.GONE : View.VISIBLE);
                vh.ratingWithoutTextContainer.setVisibility(TextUtils.isEmpty(item.rating.rating) ? View.VISIBLE : View.GONE);
                // Both icon variants get the same placeholderRes image, so switching variants on a
                // later bind needs no extra image update.
                vh.ratingIconWithText.setImageResource(item.placeholderRes);
                vh.ratingIconWithoutText.setImageResource(item.placeholderRes);
            }
        } else {
            // Without an Attribution both groups are hidden, so a recycled card does not keep the
            // rating of its previous item.
            vh.defaultRatingContainer.setVisibility(View.GONE);
            vh.starRatingContainer.setVisibility(View.GONE);
        }
        
        // Tinting applies whichever rating group is visible. Clearing the filter in the else
        // branch stops a recycled holder from keeping the previous item's tint.
        if (item.tinted) {
            vh.ratingIconWithText.setColorFilter(ViewUtils.getThemeColor(vh.getContext(), R.attr.detail_screen_view_photo_text_color));
            vh.ratingIconWithoutText.setColorFilter(ViewUtils.getThemeColor(vh.getContext(), R.attr.detail_screen_view_photo_text_color));
        } else {
            vh.ratingIconWithText.clearColorFilter();
            vh.ratingIconWithoutText.clearColorFilter();
        }
        vh.distance.setText(item.distance);
        // The overlay is hidden at the start of every bind, and only the load callback shows it
        // again on success. A recycled card therefore never shows the overlay over a failed image.
        vh.image_overlay.setVisibility(View.GONE);

        ImageLoader.with(Application.getInstance()).asBitmap()
            .load(item.photo != null ? (Object) item.photo.image.getImage() : (Object) Integer.valueOf(item.fallbackImageRes))
            .error(item.fallbackImageRes)
            .transform(cropTransform, transformation)
            .transition(BitmapTransitionOptions.withCrossFade())
            .listener(new RequestCallback<Bitmap>() {
                // shows the overlay only once an image has been loaded
                @Override
                public final void onResult(boolean success) {
                    vh.image_overlay.setVisibility(success ? View.VISIBLE : View.GONE);
                }
            })
            .into(vh.image);
        // The root takes the item's listener on every bind, replacing the previous item's
        // listener.
        vh.root.setOnClickListener(item.clickListener);
    }

    public AutomotiveDiscoverSearchAdapterDelegate(Context context, ImageLoader imageLoader) {
        super(AutomotiveDiscoverSearchAdapterDelegate.SearchItem.class, R.layout.automotive_discover_search_row);

        this.imageLoader = imageLoader;
        // Built once per delegate: a 3 dp radius converted with this context, zero margin and top
        // corners only. It is applied after CenterCrop in each load.
        this.transformation = new RoundedCornersTransformation(DisplayUtils.dpToPxRounded(3.0F, context), 0, RoundedCornersTransformation.CornerType.TOP);
        this.cropTransform = new CenterCrop();
    }

    @Override
    public final AdapterDelegate2.ViewHolder createViewHolder(View itemView) {
        return new VH(itemView);
    }

    /**
     * Immutable per-row data. A null photo switches the image load to fallbackImageRes, and a null
     * rating hides all rating views.
     */
    public static class SearchItem {

        final CharSequence name;
        final CharSequence address;
        final CharSequence category;
        final ImageHolder photo;
        final Attribution rating;
        final SearchProvider ratingSource;
        final CharSequence distance;
        final int fallbackImageRes;

        /**
         * When true, both rating icons get the theme color from
         * R.attr.detail_screen_view_photo_text_color as a color filter. When false, any filter is
         * cleared.
         */
        final boolean tinted;
        final int placeholderRes;
        final View.OnClickListener clickListener;

        public SearchItem(int placeholderRes, boolean tinted,
                          CharSequence name, CharSequence address, CharSequence category,
                          Attribution rating, SearchProvider ratingSource, CharSequence distance,
                          ImageHolder photo /* can be null */, int fallbackImageRes,
                          View.OnClickListener clickListener) {
            this.clickListener = clickListener;

            this.placeholderRes = placeholderRes;
            this.tinted = tinted;

            this.name = name;
            this.address = address;
            this.category = category;

            this.rating = rating;
            this.ratingSource = ratingSource;
            this.distance = distance;
            this.photo = photo;
            this.fallbackImageRes = fallbackImageRes;
        }
    }

    /**
     * The matching ViewBinding class assigns these fields. They fall into image, default rating,
     * distance, text and star rating groups.
     */
    static class VH extends AdapterDelegate2.ViewHolder {
        @BindView(R.id.discover_search_item)
        ViewGroup root;
        @BindView(R.id.result_image)
        ImageView image;
        @BindView(R.id.result_image_overlay)
        View image_overlay;
        
        @BindView(R.id.default_rating)
        ViewGroup defaultRatingContainer;
        @BindView(R.id.rating_with_text)
        ViewGroup ratingWithTextContainer;
        @BindView(R.id.rating_text)
        TextView rating;
        @BindView(R.id.rating_icon_with_text)
        ImageView ratingIconWithText;
        @BindView(R.id.rating_without_text)
        ViewGroup ratingWithoutTextContainer;
        @BindView(R.id.rating_icon_without_text)
        ImageView ratingIconWithoutText;
        
        @BindView(R.id.result_distance)
        TextView distance;
        
        @BindView(R.id.result_name)
        TextView name;
        @BindView(R.id.result_address)
        TextView address;
        @BindView(R.id.result_category)
        TextView category;
        
        @BindView(R.id.card_star_rating)
        ViewGroup starRatingContainer;
        @BindView(R.id.card_star_rating_text)
        TextView starRatingText;
        @BindView(R.id.custom_rating_view)
        CustomYelpRatingView customYelpRatingView;

        VH(View itemView) {
            super(itemView);
        }
    }
}
