/*
 * Shows one user review per row: the author's photo, name and review text. The delegate is
 * registered for the Review class and the review row layout. Each bind either starts a Glide
 * bitmap load for the photo or cancels it and empties the image, so a recycled row never shows
 * another user's photo.
 */
package com.sysator.automotive.ui.common.lists.adapter_delegate;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.common.services.search2.Review;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;
import com.sysator.ui.image_loader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AutomotiveReviewItemAdapterDelegate extends AdapterDelegate2 {
    /**
     * Stored but not used when binding; photo loads go through the static Glide component.
     */
    private final ImageLoader imageLoader;

    public static class VH extends AdapterDelegate2.ViewHolder {
        @BindView(R.id.review_text)
        TextView review;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.user_photo)
        CircleImageView userPhoto;

        VH(View view) {
            super(view);
        }
    }

    public AutomotiveReviewItemAdapterDelegate(ImageLoader imageLoader) {
        super(Review.class, R.layout.automotive_details_review_row);
        this.imageLoader = imageLoader;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        VH vh = (VH) holder;
        Review review = (Review) item;
        // The photo is requested only when photoUrl is non-empty. Otherwise any pending load is
        // cancelled and the image view is cleared.
        if (!TextUtils.isEmpty(review.userPhotoUrl)) {
            // The image is loaded as a bitmap into the view with the fade animation turned off.
            // The Glide component comes from the application context, so the load is not tied to a
            // single screen.
            ImageLoader.getGlideComponent(Application.getInstance()).asBitmap().load(review.userPhotoUrl).dontAnimate().into(vh.userPhoto);
        } else {
            ImageLoader.getGlideComponent(Application.getInstance()).clear(vh.userPhoto);
            vh.userPhoto.setImageDrawable(null);
        }
        // Name and text are set every time, even when they are null, which replaces the recycled
        // row's old values.
        vh.userName.setText(review.userName);
        vh.review.setText(review.text);
    }

    @Override
    public final ViewHolder createViewHolder(View view) {
        return new VH(view);
    }
}
