/*
 * Binds the toolbar and recycler_view of AddressResolutionListFragment, throwing if either id is
 * missing, and unbind clears both fields.
 */
package com.sysator.ui.quick_search;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class AddressResolutionListFragment_ViewBinding implements Unbinder {
  private AddressResolutionListFragment target;

  public AddressResolutionListFragment_ViewBinding(AddressResolutionListFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AddressResolutionListFragment target = this.target;
    // A second unbind throws, since the first one set target to null; the fragment's view fields
    // are cleared only after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
  }
}
