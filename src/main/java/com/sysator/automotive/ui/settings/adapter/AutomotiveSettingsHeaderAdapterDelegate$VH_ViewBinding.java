/*
 * Fills the root, title and extraPadding fields of an AutomotiveSettingsHeaderAdapterDelegate.VH
 * from the header layout and clears them in unbind. Every id is required, so a layout missing one
 * fails at construction. Calling unbind after an earlier unbind throws IllegalStateException.
 */
package com.sysator.automotive.ui.settings.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class AutomotiveSettingsHeaderAdapterDelegate$VH_ViewBinding implements Unbinder {
  private AutomotiveSettingsHeaderAdapterDelegate.VH target;

  public AutomotiveSettingsHeaderAdapterDelegate$VH_ViewBinding(
      AutomotiveSettingsHeaderAdapterDelegate.VH target, View source) {
    this.target = target;

    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    // extraPadding is later shown or hidden according to the header's compact flag.
    target.extraPadding = Utils.findRequiredView(source, R.id.extra_padding, "field 'extraPadding'");
  }

  @Override
  public void unbind() {
    AutomotiveSettingsHeaderAdapterDelegate.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.title = null;
    target.extraPadding = null;
  }
}
