/*
 * Binds the eleven header views of an OfferHeaderAdapterDelegate.VH by id from the source view and
 * releases them in unbind. Most lookups also check the view's type, such as OfferStatusView,
 * NSpinner and NCircularProgressButton. deleteBtn and retryBtn are fetched as plain Views,
 * matching their declared View type in the holder.
 */
package com.sysator.ui.common.lists.adapter_delegate.store.offer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.views.NCircularProgressButton;
import com.sysator.ui.common.views.NSpinner;
import com.sysator.ui.common.views.OfferStatusView;

public class OfferHeaderAdapterDelegate$VH_ViewBinding implements Unbinder {
    private OfferHeaderAdapterDelegate.VH target;

    public OfferHeaderAdapterDelegate$VH_ViewBinding(OfferHeaderAdapterDelegate.VH target, View source) {
        this.target = target;

        target.offerImage = Utils.findRequiredViewAsType(source, R.id.offer_header_image, "field 'offerImage'", ImageView.class);
        target.offerTitle = Utils.findRequiredViewAsType(source, R.id.offer_header_title, "field 'offerTitle'", TextView.class);
        target.offerStatus = Utils.findRequiredViewAsType(source, R.id.offer_header_state, "field 'offerStatus'", OfferStatusView.class);
        target.offerSize = Utils.findRequiredViewAsType(source, R.id.offer_header_size, "field 'offerSize'", TextView.class);
        target.offerSpinner = Utils.findRequiredViewAsType(source, R.id.offer_header_spinner, "field 'offerSpinner'", NSpinner.class);
        // Both containers are typed as ViewGroup. The layout must put a ViewGroup subclass at
        // these ids, or binding fails in this constructor.
        target.offerActionContainer = Utils.findRequiredViewAsType(source, R.id.offer_header_action_container, "field 'offerActionContainer'", ViewGroup.class);
        target.offerActionButton = Utils.findRequiredViewAsType(source, R.id.offer_header_action_btn, "field 'offerActionButton'", TextView.class);
        target.btnContainer = Utils.findRequiredViewAsType(source, R.id.btn_container, "field 'btnContainer'", ViewGroup.class);
        target.circularProgressButton = Utils.findRequiredViewAsType(source, R.id.install_progress_btn, "field 'circularProgressButton'", NCircularProgressButton.class);
        target.deleteBtn = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn'");
        target.retryBtn = Utils.findRequiredView(source, R.id.retry_btn, "field 'retryBtn'");
    }

    @Override
    public void unbind() {
        OfferHeaderAdapterDelegate.VH target = this.target;
        // Clearing target first makes unbind one-shot: a repeated call throws, and after the first
        // call the binding keeps no reference to the holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here, so the holder keeps no view
        // references once unbound.
        target.offerImage = null;
        target.offerTitle = null;
        target.offerStatus = null;
        target.offerSize = null;
        target.offerSpinner = null;
        target.offerActionContainer = null;
        target.offerActionButton = null;
        target.btnContainer = null;
        target.circularProgressButton = null;
        target.deleteBtn = null;
        target.retryBtn = null;
    }
}
