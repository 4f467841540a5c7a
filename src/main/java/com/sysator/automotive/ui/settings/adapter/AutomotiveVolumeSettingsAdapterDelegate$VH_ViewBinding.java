/*
 * Looks up the seek bar and the two icon views of a volume row holder by id in the source view,
 * failing with the field name if any one is missing. All three fields are cleared on unbind. A
 * second unbind throws because the target is dropped first.
 */
package com.sysator.automotive.ui.settings.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class AutomotiveVolumeSettingsAdapterDelegate$VH_ViewBinding implements Unbinder {
  private AutomotiveVolumeSettingsAdapterDelegate.VH target;

  public AutomotiveVolumeSettingsAdapterDelegate$VH_ViewBinding(
      AutomotiveVolumeSettingsAdapterDelegate.VH target, View source) {
    this.target = target;

    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", AppCompatSeekBar.class);
    target.iconUp = Utils.findRequiredView(source, R.id.icon_up, "field 'iconUp'");
    target.iconDown = Utils.findRequiredView(source, R.id.icon_down, "field 'iconDown'");
  }

  @Override
  public void unbind() {
    AutomotiveVolumeSettingsAdapterDelegate.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekbar = null;
    target.iconUp = null;
    target.iconDown = null;
  }
}
