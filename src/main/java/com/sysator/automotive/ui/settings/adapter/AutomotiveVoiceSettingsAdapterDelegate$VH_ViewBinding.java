/*
 * Fills the six view fields of a voice settings holder from the views with matching ids in the
 * source view, and sets them all to null on unbind. Every lookup is required, so a layout that
 * lacks any of these ids fails during binding, and the field name appears in the message.
 */
package com.sysator.automotive.ui.settings.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class AutomotiveVoiceSettingsAdapterDelegate$VH_ViewBinding implements Unbinder {
  private AutomotiveVoiceSettingsAdapterDelegate.VH target;

  public AutomotiveVoiceSettingsAdapterDelegate$VH_ViewBinding(
      AutomotiveVoiceSettingsAdapterDelegate.VH target, View source) {
    this.target = target;

    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle_text, "field 'subtitle'", TextView.class);
    target.groupSelector = Utils.findRequiredViewAsType(source, R.id.radiogroup_voice_selector, "field 'groupSelector'", RadioGroup.class);
    target.voiceSelected = Utils.findRequiredViewAsType(source, R.id.voice_selected, "field 'voiceSelected'", RadioButton.class);
    // The disabled overlay is kept as a plain View because bind only toggles its visibility.
    target.disabledView = Utils.findRequiredView(source, R.id.disabled_view, "field 'disabledView'");
  }

  @Override
  public void unbind() {
    AutomotiveVoiceSettingsAdapterDelegate.VH target = this.target;
    // The target is cleared before the fields are set to null, so a repeated unbind fails fast
    // instead of quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.title = null;
    target.subtitle = null;
    target.groupSelector = null;
    target.voiceSelected = null;
    target.disabledView = null;
  }
}
