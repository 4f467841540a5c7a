/*
 * Connects the logo image field of a logo row holder to the view with the logotype id inside the
 * source view, and clears that field on unbind. The held target is dropped first, so a second
 * unbind call throws IllegalStateException instead of clearing twice.
 */
package com.sysator.automotive.ui.settings.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class AutomotiveVersionLogoAdapter$VH_ViewBinding implements Unbinder {
  private AutomotiveVersionLogoAdapter.VH target;

  public AutomotiveVersionLogoAdapter$VH_ViewBinding(AutomotiveVersionLogoAdapter.VH target,
      View source) {
    this.target = target;

    target.logoImg = Utils.findRequiredViewAsType(source, R.id.logotype, "field 'logoImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    AutomotiveVersionLogoAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoImg = null;
  }
}
