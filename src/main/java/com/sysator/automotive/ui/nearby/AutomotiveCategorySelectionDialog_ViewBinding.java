/*
 * Extends the base dialog's binding by also binding recyclerView to the recycler_view view as an
 * AutomotiveRecyclerView. The superclass constructor runs first and binds the inherited fields.
 * unbind clears this class's own field, then calls super.unbind for the inherited ones. A second
 * call throws IllegalStateException because target has already been nulled.
 */
package com.sysator.automotive.ui.nearby;

import android.view.View;

import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.automotive.ui.common.fragments.AutomotiveAbstractDialog_ViewBinding;
import com.sysator.automotive.ui.common.views.AutomotiveRecyclerView;

public class AutomotiveCategorySelectionDialog_ViewBinding extends AutomotiveAbstractDialog_ViewBinding {
  private AutomotiveCategorySelectionDialog target;

  public AutomotiveCategorySelectionDialog_ViewBinding(AutomotiveCategorySelectionDialog target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", AutomotiveRecyclerView.class);
  }

  @Override
  public void unbind() {
    AutomotiveCategorySelectionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
