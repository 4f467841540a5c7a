/*
 * Binds the six view fields of a settings toggle row holder to views found by id under a source
 * view, and clears them again on unbind. Each lookup is required, and the typed ones also demand
 * the matching widget class, so a layout missing an id or using another widget fails when the
 * binding is built rather than later. The binding keeps the holder it filled until unbind; a
 * second unbind finds that reference already null and throws IllegalStateException.
 */
package com.sysator.ui.settings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class SettingsToggleAdapterDelegate$VH_ViewBinding implements Unbinder {
  private SettingsToggleAdapterDelegate.VH target;

  public SettingsToggleAdapterDelegate$VH_ViewBinding(SettingsToggleAdapterDelegate.VH target, View source) {
    this.target = target;

    target.extraPaddingTop = Utils.findRequiredView(source, R.id.extra_padding_top, "field 'extraPaddingTop'");
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle_text, "field 'subtitle'", TextView.class);
    target.toggle = Utils.findRequiredViewAsType(source, R.id.setting_toggle, "field 'toggle'", SwitchCompat.class);
    target.disabledView = Utils.findRequiredView(source, R.id.disabled_view, "field 'disabledView'");
  }

  @Override
  public void unbind() {
    SettingsToggleAdapterDelegate.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.extraPaddingTop = null;
    target.root = null;
    target.title = null;
    target.subtitle = null;
    target.toggle = null;
    target.disabledView = null;
  }
}
