/*
 * Binds the icon ImageView of an AutomotiveToolbarIcon from a source view when constructed. Clears
 * it on unbind, which may run only once.
 */
package com.sysator.automotive.ui.common.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.batch.android.R;

public class AutomotiveToolbarIcon_ViewBinding implements Unbinder {
  private AutomotiveToolbarIcon target;

  public AutomotiveToolbarIcon_ViewBinding(AutomotiveToolbarIcon target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    AutomotiveToolbarIcon target = this.target;
    // After the first unbind the target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
  }
}
