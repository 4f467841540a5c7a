/*
 * Connects a review row's holder to its views and later releases them. The constructor finds each
 * required view by id in the source view, casts it to the expected type and stores it in the
 * matching holder field. unbind sets those fields and its own target to null. Because the target
 * reference is cleared first, unbind can succeed only once per binding, and a second call throws.
 */
package com.sysator.ui.common.lists.adapter_delegate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReviewItemAdapterDelegate$VH_ViewBinding implements Unbinder {
    private ReviewItemAdapterDelegate.VH target;

    public ReviewItemAdapterDelegate$VH_ViewBinding(ReviewItemAdapterDelegate.VH target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent from the source view or the
        // view found there has a different type. The row layout therefore has to contain all six
        // ids.
        target.layout = Utils.findRequiredViewAsType(source, R.id.review_layout, "field 'layout'", ViewGroup.class);
        target.userPhoto = Utils.findRequiredViewAsType(source, R.id.user_photo, "field 'userPhoto'", CircleImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.review = Utils.findRequiredViewAsType(source, R.id.review_text, "field 'review'", TextView.class);
        target.ratingImage = Utils.findRequiredViewAsType(source, R.id.rating_image, "field 'ratingImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        ReviewItemAdapterDelegate.VH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
        target.userPhoto = null;
        target.userName = null;
        target.date = null;
        target.review = null;
        target.ratingImage = null;
    }
}
