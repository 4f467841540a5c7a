/*
 * Binds and releases the two views of an OfferActivationAD.VH row. The constructor looks up the
 * clickable root and the label TextView by id in the source view, and unbind clears both.
 */
package com.sysator.ui.common.lists.adapter_delegate.store.offer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class OfferActivationAD$VH_ViewBinding implements Unbinder {
    private OfferActivationAD.VH target;

    public OfferActivationAD$VH_ViewBinding(OfferActivationAD.VH target, View source) {
        this.target = target;

        target.clickRoot = Utils.findRequiredView(source, R.id.activation_row_root, "field 'clickRoot'");
        target.activationRowLabel = Utils.findRequiredViewAsType(source, R.id.activation_row_label, "field 'activationRowLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        OfferActivationAD.VH target = this.target;
        // Clearing target before the fields makes unbind one-shot: a second call finds null and
        // throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clickRoot = null;
        target.activationRowLabel = null;
    }
}
