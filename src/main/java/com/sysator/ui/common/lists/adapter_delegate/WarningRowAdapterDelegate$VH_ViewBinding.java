/*
 * Connects the two text views of a WarningRowAdapterDelegate.VH holder to its fields by id and
 * nulls them again on unbind. A second unbind throws IllegalStateException because the first one
 * clears the target reference.
 */
package com.sysator.ui.common.lists.adapter_delegate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class WarningRowAdapterDelegate$VH_ViewBinding implements Unbinder {
  private WarningRowAdapterDelegate.VH target;

  public WarningRowAdapterDelegate$VH_ViewBinding(WarningRowAdapterDelegate.VH target,
      View source) {
    this.target = target;

    // Both views are required, so a row layout missing either id fails at lookup time.
    target.firstLine = Utils.findRequiredViewAsType(source, R.id.first_line, "field 'firstLine'", TextView.class);
    target.secondLine = Utils.findRequiredViewAsType(source, R.id.second_line, "field 'secondLine'", TextView.class);
  }

  @Override
  public void unbind() {
    WarningRowAdapterDelegate.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstLine = null;
    target.secondLine = null;
  }
}
