/*
 * Looks up the updates_count TextView in the row view, stores it in
 * StoreUpdatesRowAdapterDelegate.VH, and clears it again on unbind.
 */
package com.sysator.ui.common.lists.adapter_delegate.store;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class StoreUpdatesRowAdapterDelegate$VH_ViewBinding implements Unbinder {
  private StoreUpdatesRowAdapterDelegate.VH target;

  public StoreUpdatesRowAdapterDelegate$VH_ViewBinding(StoreUpdatesRowAdapterDelegate.VH target,
      View source) {
    this.target = target;

    // Fails if the view is missing or is not a TextView. The quoted field name is only used in
    // that error message.
    target.countTextView = Utils.findRequiredViewAsType(source, R.id.updates_count, "field 'countTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreUpdatesRowAdapterDelegate.VH target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countTextView = null;
  }
}
