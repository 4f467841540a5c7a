/*
 * ButterKnife binding that fills the fragment's three view fields from the inflated layout and
 * nulls them on unbind; unlike a subclass binding, it chains to no parent binding.
 */
package com.sysator.ui.details;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class CrossingStreetsFragment_ViewBinding implements Unbinder {
  private CrossingStreetsFragment target;

  public CrossingStreetsFragment_ViewBinding(CrossingStreetsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.crossing_streets_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.streetName = Utils.findRequiredViewAsType(source, R.id.street_name_text, "field 'streetName'", TextView.class);
  }

  @Override
  public void unbind() {
    final CrossingStreetsFragment target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
    target.streetName = null;
  }
}
