/*
 * Finds the size label and the install button of an install-or-update-all row and stores them on
 * the target holder. Either lookup fails at once if its id is missing or the view has another
 * type, and unbind sets both fields to null.
 */
package com.sysator.ui.common.lists.adapter_delegate.store;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class StoreProductInstallOrUpdateAllAdapterDelegate$VH_ViewBinding implements Unbinder {
  private StoreProductInstallOrUpdateAllAdapterDelegate.VH target;

  public StoreProductInstallOrUpdateAllAdapterDelegate$VH_ViewBinding(
      StoreProductInstallOrUpdateAllAdapterDelegate.VH target, View source) {
    this.target = target;

    target.sizeText = Utils.findRequiredViewAsType(source, R.id.install_update_text, "field 'sizeText'", TextView.class);
    target.installButton = Utils.findRequiredViewAsType(source, R.id.install_update_button, "field 'installButton'", Button.class);
  }

  @Override
  public void unbind() {
    StoreProductInstallOrUpdateAllAdapterDelegate.VH target = this.target;
    // Clearing the target first means a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sizeText = null;
    target.installButton = null;
  }
}
