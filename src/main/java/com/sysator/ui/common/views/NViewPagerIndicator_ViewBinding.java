/*
 * Binds an NViewPagerIndicator's root container to the child view with the root id through
 * ButterKnife, and clears it on unbind.
 */
package com.sysator.ui.common.views;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class NViewPagerIndicator_ViewBinding implements Unbinder {
  private NViewPagerIndicator target;

  public NViewPagerIndicator_ViewBinding(NViewPagerIndicator target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    NViewPagerIndicator target = this.target;
    // A repeated unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
  }
}
