/*
 * Looks up the title, subtitle and seek bar of a volume row by id under a source view and assigns
 * them to the holder; each lookup is required and type-checked, so a missing or mismatched view
 * fails when the binding is built. Unbind nulls those fields and the holder reference, so calling
 * it a second time throws IllegalStateException.
 */
package com.sysator.ui.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

import androidx.appcompat.widget.AppCompatSeekBar;

public class VolumeSettingsAdapterDelegate$VH_ViewBinding implements Unbinder {
  private VolumeSettingsAdapterDelegate.VH target;

  public VolumeSettingsAdapterDelegate$VH_ViewBinding(VolumeSettingsAdapterDelegate.VH target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle_text, "field 'subtitle'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", AppCompatSeekBar.class);
  }

  @Override
  public void unbind() {
    VolumeSettingsAdapterDelegate.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
    target.seekbar = null;
  }
}
