/*
 * Binds the single title TextView of an OfferSectionAdapterDelegate.VH by id from the source view
 * and nulls it in unbind. Clearing target first makes a second unbind call throw, so each binding
 * serves one holder once.
 */
package com.sysator.ui.common.lists.adapter_delegate.store.offer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class OfferSectionAdapterDelegate$VH_ViewBinding implements Unbinder {
    private OfferSectionAdapterDelegate.VH target;

    public OfferSectionAdapterDelegate$VH_ViewBinding(OfferSectionAdapterDelegate.VH target, View source) {
        this.target = target;

        target.sectionTtitle = Utils.findRequiredViewAsType(source, R.id.offer_section_title, "field 'sectionTtitle'", TextView.class);
    }

    @Override
    public void unbind() {
        OfferSectionAdapterDelegate.VH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sectionTtitle = null;
    }
}
