/*
 * Binds the reroute container and wires the cancel button to onCancelClicked through a debounced
 * click listener. The button is kept only in this class so unbind can remove its listener after
 * nulling the fragment's field. A second unbind throws.
 */
package com.sysator.ui.navigation.presenters;

import android.view.View;

import butterknife.Unbinder;

import com.kartatech.kartaauto.acr.R;

public class ReRouteFragment_ViewBinding implements Unbinder {
  private ReRouteFragment target;

  private View viewCancel;

  public ReRouteFragment_ViewBinding(final ReRouteFragment target, View source) {
    this.target = target;

    target.reRouteContainer = butterknife.internal.Utils.findRequiredView(source, R.id.reroute_container, "field 'reRouteContainer'");
    View view;
    // The cancel button has no fragment field, and a missing id throws here.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.reroute_cancel_btn, "method 'onCancelClicked'");
    viewCancel = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReRouteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reRouteContainer = null;

    // Detaching the listener drops the click handler's reference to the fragment.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
