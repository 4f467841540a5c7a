/*
 * Looks up the four views of an address row by id for its holder and nulls them again on unbind.
 * Each lookup is required, so a layout missing any of the ids fails at binding.
 */
package com.sysator.automotive.ui.common.lists.adapter_delegate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class AutomotiveAddressAdapterDelegate$VH_ViewBinding implements Unbinder {
  private AutomotiveAddressAdapterDelegate.VH target;

  public AutomotiveAddressAdapterDelegate$VH_ViewBinding(AutomotiveAddressAdapterDelegate.VH target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'title'", TextView.class);
    target.other = Utils.findRequiredViewAsType(source, R.id.coordinate_text, "field 'other'", TextView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    target.crossings = Utils.findRequiredViewAsType(source, R.id.crossings_button, "field 'crossings'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    AutomotiveAddressAdapterDelegate.VH target = this.target;
    // A second unbind throws, since the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.other = null;
    target.separator = null;
    target.crossings = null;
  }
}
