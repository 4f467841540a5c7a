/*
 * Binds the single LinearLayout that holds a MainMenuPageFragment's slider content and clears it
 * on unbind.
 */
package com.sysator.automotive.ui.main_menu;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public final class MainMenuPageFragment_ViewBinding implements Unbinder {
  private MainMenuPageFragment target;

  public MainMenuPageFragment_ViewBinding(MainMenuPageFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if container_for_slider_child is missing from the source
    // hierarchy or is not a LinearLayout.
    target.containerForSliderChild = Utils.findRequiredViewAsType(source, R.id.container_for_slider_child, "field 'containerForSliderChild'", LinearLayout.class);
  }

  @Override
  public final void unbind() {
    MainMenuPageFragment target = this.target;
    // Unbinding twice throws, since the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerForSliderChild = null;
  }
}
