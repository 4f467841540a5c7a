/*
 * Binds RatingAdapterDelegate.VH. The constructor finds custom_rating_view as a
 * CustomYelpRatingView and rating_text as a TextView under the source view, and throws if an id is
 * missing or the class differs. unbind clears both fields and the target, and fails on a repeated
 * call.
 */
package com.sysator.ui.common.lists.adapter_delegate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.views.CustomYelpRatingView;

/** @noinspection ALL*/
public class RatingAdapterDelegate$VH_ViewBinding implements Unbinder {
    private RatingAdapterDelegate.VH target;

    public RatingAdapterDelegate$VH_ViewBinding(RatingAdapterDelegate.VH target, View source) {
        this.target = target;

        target.customYelpRatingView = Utils.findRequiredViewAsType(source, R.id.custom_rating_view, "field 'customYelpRatingView'", CustomYelpRatingView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.rating_text, "field 'text'", TextView.class);
    }

    @Override
    public void unbind() {
        RatingAdapterDelegate.VH oldTarget = this.target;

        if (oldTarget == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        oldTarget.customYelpRatingView = null;
        oldTarget.text = null;
    }
}
