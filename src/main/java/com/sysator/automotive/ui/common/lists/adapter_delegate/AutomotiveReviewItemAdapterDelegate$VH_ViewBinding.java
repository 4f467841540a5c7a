/*
 * Connects the review row holder's user photo, user name and review text to their views by id, and
 * clears them on unbind. The photo must be a CircleImageView in the layout, or its lookup throws.
 * unbind may run only once.
 */
package com.sysator.automotive.ui.common.lists.adapter_delegate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AutomotiveReviewItemAdapterDelegate$VH_ViewBinding implements Unbinder {
    private AutomotiveReviewItemAdapterDelegate.VH target;

    public AutomotiveReviewItemAdapterDelegate$VH_ViewBinding(AutomotiveReviewItemAdapterDelegate.VH target, View source) {
        this.target = target;
        // The type check here requires the layout to use CircleImageView for this id.
        target.userPhoto = Utils.findRequiredViewAsType(source, R.id.user_photo, "field 'userPhoto'", CircleImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.review = Utils.findRequiredViewAsType(source, R.id.review_text, "field 'review'", TextView.class);
    }

    @Override
    public void unbind() {
        AutomotiveReviewItemAdapterDelegate.VH target = this.target;
        // A null target means this binding was already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.userPhoto = null;
            target.userName = null;
            target.review = null;
        }
    }
}
