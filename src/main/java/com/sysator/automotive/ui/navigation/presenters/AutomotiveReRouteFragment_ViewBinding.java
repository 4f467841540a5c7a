/*
 * Binds an AutomotiveReRouteFragment to a view tree. It stores the required container on the
 * fragment and forwards taps on the cancel button to onCancelClicked through a debouncing
 * listener. unbind, allowed only once, clears the field and detaches the listener.
 */
package com.sysator.automotive.ui.navigation.presenters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class AutomotiveReRouteFragment_ViewBinding implements Unbinder {
  private AutomotiveReRouteFragment target;

  /**
   * Held only so unbind can detach its listener.
   */
  private View cancelButton;

  public AutomotiveReRouteFragment_ViewBinding(final AutomotiveReRouteFragment target, View source) {
    this.target = target;

    View view;
    target.reRouteContainer = Utils.findRequiredView(source, R.id.reroute_container, "field 'reRouteContainer'");
    view = Utils.findRequiredView(source, R.id.reroute_cancel_btn, "method 'onCancelClicked'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AutomotiveReRouteFragment target = this.target;
    // A null target means the bindings were already cleared, so the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reRouteContainer = null;

    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
