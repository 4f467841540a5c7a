/*
 * Connects the views of a store product row to the fields of a holder and later clears them. The
 * constructor finds each view by id in the given root and stores it on the target holder. unbind
 * then sets every one of those fields to null, and it may run only once per binding.
 */
package com.sysator.ui.common.lists.adapter_delegate.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.views.NCircularProgressButton;
import com.sysator.ui.common.views.OfferStatusView;

public class StoreProductAD$VH_ViewBinding implements Unbinder {
  private StoreProductAD.VH target;

  /**
   * Each lookup fails at once if the id is missing from the layout or the view has another type,
   * so the layout ids and these lookups must stay in step.
   */
  public StoreProductAD$VH_ViewBinding(StoreProductAD.VH target, View source) {
    this.target = target;

    target.promotionIcon = Utils.findRequiredViewAsType(source, R.id.promotion_icon, "field 'promotionIcon'", ImageView.class);
    // This id comes from another package's R class, not from the app's own.
    target.icon = Utils.findRequiredViewAsType(source, com.batch.android.R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    target.sizeTextView = Utils.findRequiredViewAsType(source, R.id.size, "field 'sizeTextView'", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status, "field 'statusView'", OfferStatusView.class);
    target.circularProgressButton = Utils.findRequiredViewAsType(source, R.id.install_btn, "field 'circularProgressButton'", NCircularProgressButton.class);
    target.deleteBtn = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn'");
    target.retryBtn = Utils.findRequiredView(source, R.id.retry_btn, "field 'retryBtn'");
    target.updated = Utils.findRequiredView(source, R.id.updated, "field 'updated'");
    target.priceTag = Utils.findRequiredViewAsType(source, R.id.price_tag, "field 'priceTag'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreProductAD.VH target = this.target;
    // Clearing this.target before the fields means a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promotionIcon = null;
    target.icon = null;
    target.title = null;
    target.sizeTextView = null;
    target.statusView = null;
    target.circularProgressButton = null;
    target.deleteBtn = null;
    target.retryBtn = null;
    target.updated = null;
    target.priceTag = null;
  }
}
