package com.sysator.automotive.ui.settings.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

/**
 * Binds the root, title and disabledView fields of an AutomotiveSettingsLinkAdapterDelegate.VH by
 * id and clears them in unbind. A missing view fails the constructor. A second unbind throws
 * IllegalStateException because target is already null.
 */
public class AutomotiveSettingsLinkAdapterDelegate$VH_ViewBinding implements Unbinder {
  private AutomotiveSettingsLinkAdapterDelegate.VH target;

  public AutomotiveSettingsLinkAdapterDelegate$VH_ViewBinding(
      AutomotiveSettingsLinkAdapterDelegate.VH target, View source) {
    this.target = target;

    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    target.disabledView = Utils.findRequiredView(source, R.id.disabled_view, "field 'disabledView'");
  }

  @Override
  public void unbind() {
    AutomotiveSettingsLinkAdapterDelegate.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.title = null;
    target.disabledView = null;
  }
}
