/*
 * Fills the banner field of an ad row holder from the view with id nbanner. If that view is
 * missing or is not an NBanner, it fails with an exception naming the field. unbind clears the
 * field and may run only once.
 */
package com.sysator.ui.common.lists.adapter_delegate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.advertisement.NBanner;

public class AdAdapterDelegate$VH_ViewBinding implements Unbinder {
  private AdAdapterDelegate.VH target;

  public AdAdapterDelegate$VH_ViewBinding(AdAdapterDelegate.VH target, View source) {
    this.target = target;

    target.nBanner = Utils.findRequiredViewAsType(source, R.id.nbanner, "field 'nBanner'", NBanner.class);
  }

  @Override
  public void unbind() {
    AdAdapterDelegate.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nBanner = null;
  }
}
