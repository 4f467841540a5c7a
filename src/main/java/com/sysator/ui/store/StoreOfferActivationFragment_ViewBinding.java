/*
 * Adds the message text view binding on top of the dialog base binding, which binds the shared
 * dialog views. unbind nulls the message field first and then lets the base class release its own
 * views.
 */
package com.sysator.ui.store;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.batch.android.R;
import com.sysator.ui.common.fragments.NDialogFragment_ViewBinding;

public class StoreOfferActivationFragment_ViewBinding extends NDialogFragment_ViewBinding {
  private StoreOfferActivationFragment target;

  public StoreOfferActivationFragment_ViewBinding(StoreOfferActivationFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreOfferActivationFragment target = this.target;
    // Unbinding twice throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;

    super.unbind();
  }
}
