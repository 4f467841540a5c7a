/*
 * Butter Knife binding for LanesFragment that assigns its single lanes container from the source
 * view and clears it on unbind. A second unbind throws, because the target reference is nulled the
 * first time.
 */
package com.sysator.ui.navigation.presenters;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.kartatech.kartaauto.acr.R;

public class LanesFragment_ViewBinding implements Unbinder {
  private LanesFragment target;

  public LanesFragment_ViewBinding(LanesFragment target, View source) {
    this.target = target;

    target.lanesContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.lanes_container, "field 'lanesContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    LanesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lanesContainer = null;
  }
}
