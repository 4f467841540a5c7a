/*
 * Binds MoreOptionsFragment's list and tint views from the inflated layout and sends debounced
 * clicks on the outer layout to onLayoutPressed. unbind reverses each step and may run only once.
 */
package com.sysator.ui.navigation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.kartatech.kartaauto.acr.R;

public class MoreOptionsFragment_ViewBinding implements Unbinder {
  private MoreOptionsFragment target;

  /**
   * Kept so unbind can detach the click listener from the layout view.
   */
  private View moreOptionsLayoutView;

  public MoreOptionsFragment_ViewBinding(final MoreOptionsFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tintView = butterknife.internal.Utils.findRequiredView(source, R.id.tint_view, "field 'tintView'");
    view = butterknife.internal.Utils.findRequiredView(source, R.id.more_options_layout, "method 'onLayoutPressed'");
    moreOptionsLayoutView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutPressed();
      }
    });
  }

  @Override
  public void unbind() {
    MoreOptionsFragment target = this.target;
    // A second unbind fails fast, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tintView = null;

    moreOptionsLayoutView.setOnClickListener(null);
    moreOptionsLayoutView = null;
  }
}
