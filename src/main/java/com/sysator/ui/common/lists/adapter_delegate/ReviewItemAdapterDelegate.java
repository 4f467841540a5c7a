/*
 * Renders one review per list row. The base class gets the row data type and layout,
 * createViewHolder wraps each inflated row in a holder whose fields point at its views, and
 * bindViewHolder copies a ReviewItemData's review into those views. Photos and rating images are
 * fetched through the Glide component obtained from ImageLoader with the application instance, not
 * through the stored imageLoader field. Holders are reused between rows, so the photo, rating
 * image and click branches set their views in every case and a reused holder does not keep the
 * previous row's state.
 */
package com.sysator.ui.common.lists.adapter_delegate;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.common.services.search2.Review;
import com.sysator.ui.common.icons.IconHandlersKt;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;
import com.sysator.ui.image_loader.ImageLoader;
import com.sysator.ui.image_loader.RequestCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;

public final class ReviewItemAdapterDelegate extends AdapterDelegate2 {
    private final ImageLoader imageLoader;

    public ReviewItemAdapterDelegate(final ImageLoader imageLoader) {
        // Registers ReviewItemData as the item class this delegate handles and details_review_item
        // as the row layout it inflates.
        super(ReviewItemData.class, R.layout.details_review_item);
        this.imageLoader = imageLoader;
    }

    @Override
    public final AdapterDelegate2.ViewHolder createViewHolder(final View view) {
        return new VH(view);
    }

    @Override
    public final void bindViewHolder(final RecyclerView.ViewHolder viewHolder, final Object item) {
        // These casts throw ClassCastException if the holder was not created by createViewHolder
        // or if the item is not a ReviewItemData.
        final VH vh = (VH) viewHolder;
        final ReviewItemData data = (ReviewItemData) item;
        final Review review = data.review;

        // A non-empty photo URL wins; otherwise the source's fallback avatar is used when
        // avatarFallback gives a non-zero resource. With neither, any pending load is cancelled and
        // the image view is cleared.
        if (!TextUtils.isEmpty(review.userPhotoUrl)) {
            // asBitmap decodes the photo as a bitmap, and dontAnimate skips Glide's transition, so
            // the circular view shows the new photo directly.
            ImageLoader.getGlideComponent(Application.getInstance()).asBitmap().load(review.userPhotoUrl).dontAnimate().into(vh.userPhoto);
        } else if (IconHandlersKt.avatarFallback(review.source) != 0) {
            vh.userPhoto.setImageResource(IconHandlersKt.avatarFallback(review.source));
        } else {
            // Clearing before emptying the view means a slow load started for an earlier row on
            // this recycled holder cannot fill it afterwards.
            ImageLoader.getGlideComponent(Application.getInstance()).clear(vh.userPhoto);
            vh.userPhoto.setImageDrawable(null);
        }

        // The rating image is made visible before loading and hidden again by the callback if the
        // load fails. With no URL, it is hidden.
        if (!TextUtils.isEmpty(review.ratingImageUrl)) {
            vh.ratingImage.setVisibility(View.VISIBLE);
            ImageLoader.getGlideComponent(Application.getInstance()).asBitmap().load(review.ratingImageUrl).listener(new RequestCallback<Bitmap>() {
                @Override
                public final void onResult(final boolean loaded) {
                    // Hide the rating image when it could not be loaded
                    if (!loaded) {
                        vh.ratingImage.setVisibility(View.GONE);
                    }
                }
            }).into(vh.ratingImage);
        } else {
            vh.ratingImage.setVisibility(View.GONE);
        }

        vh.userName.setText(review.userName);

        if (review.date != null) {
            // getDateInstance uses the default date style of the device's default locale, so the
            // same date is shown differently from one locale to another.
            vh.date.setText(DateFormat.getDateInstance().format(review.date));
        }

        vh.review.setText(review.text);

        // Rows without a listener get a null listener and are then made non-clickable. The order
        // matters because setOnClickListener makes a view clickable even when the listener passed
        // is null, and without the next line such rows would still take taps and show press
        // feedback.
        vh.layout.setOnClickListener(data.clickListener == null ? null : view -> dispatchClick(data, view));
        vh.layout.setClickable(data.clickListener != null);
    }

    /**
     * Runs only through the lambda above, which is installed only when clickListener is non-null,
     * so the call here cannot hit a null listener.
     */
    private static void dispatchClick(ReviewItemData data, View view) {
        data.clickListener.onClick();
    }

    /**
     * Pairs a review with the callback to run when its row is tapped. The callback uses the review
     * header's listener type, and null makes the row inert.
     */
    public static class ReviewItemData {
        public final Review review;
        public final ReviewsHeaderAdapterDelegate.HeaderClickListener clickListener;

        public ReviewItemData(final Review review, final ReviewsHeaderAdapterDelegate.HeaderClickListener clickListener) {
            this.review = review;
            this.clickListener = clickListener;
        }
    }

    /**
     * Holder whose view fields are filled by the matching binding class from the row layout's ids.
     */
    public static class VH extends AdapterDelegate2.ViewHolder {
        @BindView(R.id.review_layout)
        ViewGroup layout;

        @BindView(R.id.user_photo)
        CircleImageView userPhoto;

        @BindView(R.id.user_name)
        TextView userName;

        @BindView(R.id.date)
        TextView date;

        @BindView(R.id.review_text)
        TextView review;

        @BindView(R.id.rating_image)
        ImageView ratingImage;

        VH(final View view) {
            super(view);
        }
    }
}
