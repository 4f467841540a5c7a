package com.sysator.automotive.ui.settings.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

/**
 * Binds the five view fields of an AutomotiveSettingsToggleAdapterDelegate.VH, including the
 * switch, from its row layout, and nulls them again in unbind. Lookups are required, so a missing
 * id or a toggle view that is not a SwitchCompat fails at construction. Calling unbind twice
 * throws.
 */
public class AutomotiveSettingsToggleAdapterDelegate$VH_ViewBinding implements Unbinder {
  private AutomotiveSettingsToggleAdapterDelegate.VH target;

  public AutomotiveSettingsToggleAdapterDelegate$VH_ViewBinding(
      AutomotiveSettingsToggleAdapterDelegate.VH target, View source) {
    this.target = target;

    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle_text, "field 'subtitle'", TextView.class);
    // Type-checked as SwitchCompat, because the delegate calls setChecked, toggle and
    // setOnCheckedChangeListener on this field.
    target.toggle = Utils.findRequiredViewAsType(source, R.id.setting_toggle, "field 'toggle'", SwitchCompat.class);
    target.disabledView = Utils.findRequiredView(source, R.id.disabled_view, "field 'disabledView'");
  }

  @Override
  public void unbind() {
    AutomotiveSettingsToggleAdapterDelegate.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.title = null;
    target.subtitle = null;
    target.toggle = null;
    target.disabledView = null;
  }
}
