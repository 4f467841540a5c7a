/*
 * Binds the required lanes container into AutomotiveLanesFragment, and clears it again on unbind.
 */
package com.sysator.automotive.ui.navigation;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class AutomotiveLanesFragment_ViewBinding implements Unbinder {
  private AutomotiveLanesFragment target;

  public AutomotiveLanesFragment_ViewBinding(AutomotiveLanesFragment target, View source) {
    this.target = target;

    target.lanesContainer = Utils.findRequiredViewAsType(source, R.id.lanes_container, "field 'lanesContainer'", ViewGroup.class);
  }

  /**
   * Works once only: a second call throws because target was already nulled, and the fragment's
   * field is released.
   */
  @Override
  public void unbind() {
    AutomotiveLanesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lanesContainer = null;
  }
}
