/*
 * Finds the six views of a voice selection row by id under a source view and stores them in the
 * holder's fields, then nulls them again on unbind. Each lookup is required, and the typed ones
 * also demand the matching widget class, so a layout missing an id or using another widget type
 * fails as soon as the binding is built. The binding keeps its holder only until unbind; a second
 * unbind finds the reference gone and throws IllegalStateException.
 */
package com.sysator.ui.settings;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class VoiceSettingsAdapterDelegate$VH_ViewBinding implements Unbinder {
  private VoiceSettingsAdapterDelegate.VH target;

  public VoiceSettingsAdapterDelegate$VH_ViewBinding(VoiceSettingsAdapterDelegate.VH target, View source) {
    this.target = target;

    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle_text, "field 'subtitle'", TextView.class);
    target.groupSelector = Utils.findRequiredViewAsType(source, R.id.radiogroup_voice_selector, "field 'groupSelector'", RadioGroup.class);
    target.voiceSelected = Utils.findRequiredViewAsType(source, R.id.voice_selected, "field 'voiceSelected'", RadioButton.class);
    target.disabledView = Utils.findRequiredView(source, R.id.disabled_view, "field 'disabledView'");
  }

  @Override
  public void unbind() {
    VoiceSettingsAdapterDelegate.VH target = this.target;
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
