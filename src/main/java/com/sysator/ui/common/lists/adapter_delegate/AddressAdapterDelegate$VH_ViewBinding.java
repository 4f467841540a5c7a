/*
 * Fills an address row holder's fields from its layout: two text views for the address and the
 * coordinates, the separator as a plain view, and the crossings button as a view group. A missing
 * view, or one of the wrong type, fails with an exception naming the field. unbind nulls all four
 * fields and throws if run twice.
 */
package com.sysator.ui.common.lists.adapter_delegate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class AddressAdapterDelegate$VH_ViewBinding implements Unbinder {
  private AddressAdapterDelegate.VH target;

  public AddressAdapterDelegate$VH_ViewBinding(AddressAdapterDelegate.VH target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'title'", TextView.class);
    target.other = Utils.findRequiredViewAsType(source, R.id.coordinate_text, "field 'other'", TextView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    target.crossings = Utils.findRequiredViewAsType(source, R.id.crossings_button, "field 'crossings'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    AddressAdapterDelegate.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.other = null;
    target.separator = null;
    target.crossings = null;
  }
}
