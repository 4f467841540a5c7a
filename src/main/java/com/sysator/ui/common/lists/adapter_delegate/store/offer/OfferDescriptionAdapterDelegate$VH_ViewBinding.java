/*
 * Binds the title, the ellipsizing description and the read-more/less TextView of an
 * OfferDescriptionAdapterDelegate.VH by id from the source view, and unbind nulls all three.
 * Because target is cleared first, a second unbind call throws.
 */
package com.sysator.ui.common.lists.adapter_delegate.store.offer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.lists.views.EllipsizeTextView;

public class OfferDescriptionAdapterDelegate$VH_ViewBinding implements Unbinder {
    private OfferDescriptionAdapterDelegate.VH target;

    public OfferDescriptionAdapterDelegate$VH_ViewBinding(OfferDescriptionAdapterDelegate.VH target, View source) {
        this.target = target;

        target.offerDescriptionTitle = Utils.findRequiredViewAsType(source, R.id.offer_description_title, "field 'offerDescriptionTitle'", TextView.class);
        // The view at offer_description must be an EllipsizeTextView, because this lookup checks
        // the view's type as well as the id.
        target.offerDescription = Utils.findRequiredViewAsType(source, R.id.offer_description, "field 'offerDescription'", EllipsizeTextView.class);
        target.offerDescriptionReadMoreLessBtn = Utils.findRequiredViewAsType(source, R.id.offer_description_read_more, "field 'offerDescriptionReadMoreLessBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        OfferDescriptionAdapterDelegate.VH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.offerDescriptionTitle = null;
        target.offerDescription = null;
        target.offerDescriptionReadMoreLessBtn = null;
    }
}
