/*
 * Sets the fragment's recyclerView field to the recycler_view view of the given root, checked as a
 * RecyclerView, and clears it in unbind. Because unbind nulls target first, a second call throws
 * IllegalStateException instead of touching the fragment again.
 */
package com.sysator.automotive.ui.nearby;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class AutomotiveCategoriesFragment_ViewBinding implements Unbinder {
  private AutomotiveCategoriesFragment target;

  public AutomotiveCategoriesFragment_ViewBinding(AutomotiveCategoriesFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AutomotiveCategoriesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
