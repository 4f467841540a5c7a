/*
 * Finds the expanded description row's single text view by id and stores it in the holder's
 * txtDescription field. unbind nulls it and throws IllegalStateException if it has already run.
 */
package com.sysator.automotive.ui.common.lists.adapter_delegate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class AutomotiveExpandedDescriptionAdapterDelegate$VH_ViewBinding implements Unbinder {
  private AutomotiveExpandedDescriptionAdapterDelegate.VH target;

  public AutomotiveExpandedDescriptionAdapterDelegate$VH_ViewBinding(AutomotiveExpandedDescriptionAdapterDelegate.VH target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks this id or the view is not a TextView.
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'txtDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    AutomotiveExpandedDescriptionAdapterDelegate.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDescription = null;
  }
}
