/*
 * Connects a view tree to an AutomotiveAbstractDialog. The constructor looks up the button
 * container and the background, and unbind undoes both, after which the binding cannot be used
 * again.
 */
package com.sysator.automotive.ui.common.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class AutomotiveAbstractDialog_ViewBinding implements Unbinder {
  private AutomotiveAbstractDialog target;

  private View backgroundView;

  public AutomotiveAbstractDialog_ViewBinding(final AutomotiveAbstractDialog target, View source) {
    this.target = target;

    View view;
    target.containerForOptions = Utils.findRequiredViewAsType(source, R.id.dialog_container_for_buttons, "field 'containerForOptions'", LinearLayout.class);
    // Both lookups are required, so a layout lacking either id fails here instead of leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.dialog_background, "method 'onClickBackground'");
    backgroundView = view;
    // The debouncing listener ignores rapid repeated taps on the background.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClickBackground();
      }
    });
  }

  @Override
  public void unbind() {
    AutomotiveAbstractDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerForOptions = null;

    // Clearing the listener drops the background view's reference to the dialog.
    backgroundView.setOnClickListener(null);
    backgroundView = null;
  }
}
