/*
 * Connects an AutomotiveSettingsAdapterDelegate.VH to the views of its row layout and releases
 * them again. The constructor fills the holder's four view fields by id from source; unbind clears
 * them and may run only once.
 */
package com.sysator.automotive.ui.settings.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class AutomotiveSettingsAdapterDelegate$VH_ViewBinding implements Unbinder {
  private AutomotiveSettingsAdapterDelegate.VH target;

  public AutomotiveSettingsAdapterDelegate$VH_ViewBinding(AutomotiveSettingsAdapterDelegate.VH target,
      View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is missing from source, naming the
    // field in the message. The AsType variant also checks the view's class.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle_text, "field 'subtitle'", TextView.class);
    target.disabledView = Utils.findRequiredView(source, R.id.disabled_view, "field 'disabledView'");
  }

  @Override
  public void unbind() {
    AutomotiveSettingsAdapterDelegate.VH target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.title = null;
    target.subtitle = null;
    target.disabledView = null;
  }
}
