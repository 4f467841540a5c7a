/*
 * Connects MemoryUsageFragment's availableMemoryView field to its LabelProgressView in the layout,
 * and sets it back to null on unbind.
 */
package com.sysator.ui.store;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.views.LabelProgressView;

public class MemoryUsageFragment_ViewBinding implements Unbinder {
  private MemoryUsageFragment target;

  public MemoryUsageFragment_ViewBinding(MemoryUsageFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a LabelProgressView.
    target.availableMemoryView = Utils.findRequiredViewAsType(source, R.id.available_memory_view, "field 'availableMemoryView'", LabelProgressView.class);
  }

  @Override
  public void unbind() {
    MemoryUsageFragment target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.availableMemoryView = null;
  }
}
