/*
 * Binds a voice choice row. Callers fill a builder with a title, a subtitle, enabled and selected
 * flags and a click listener, then build an immutable row. bind applies that row to a holder whose
 * views come from view binding. A disabled row is dimmed and covered by an overlay, an empty
 * subtitle is hidden, and the radio group reflects the selected flag. Taps on the row and on its
 * radio button both go to the same listener.
 */
package com.sysator.automotive.ui.settings.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;

public final class AutomotiveVoiceSettingsAdapterDelegate extends AdapterDelegate2 {

   /**
    * Every field defaults to off or null, so a row built without any setters is disabled,
    * unselected, untitled and has no listener.
    */
   public static final class VoiceRowBuilder {
      public View.OnClickListener clickListener = null;
      public boolean enabled = false;
      public boolean groupSelected = false;
      public String subtitle = null;
      public String title = null;

      public final VoiceRow build() {
         return new VoiceRow(this.title, this.subtitle, this.groupSelected, this.enabled, this.clickListener);
      }
   }

   public static class VoiceRow {
      final View.OnClickListener clickListener;
      final boolean enabled;
      final boolean groupSelected;
      final String subtitle;
      final String title;

      protected VoiceRow(String title, String subtitle, boolean groupSelected, boolean enabled, View.OnClickListener clickListener) {
         this.title = title;
         this.subtitle = subtitle;
         this.groupSelected = groupSelected;
         this.enabled = enabled;
         this.clickListener = clickListener;
      }
   }

   public static class VH extends ViewHolder {
      @BindView(R.id.radiogroup_voice_selector) public RadioGroup groupSelector;
      @BindView(R.id.disabled_view) View disabledView;
      @BindView(R.id.root) View root;
      @BindView(R.id.subtitle_text) TextView subtitle;
      @BindView(R.id.title_text) TextView title;
      @BindView(R.id.voice_selected) RadioButton voiceSelected;
      VH(View view) {
         super(view);
      }
   }

   public AutomotiveVoiceSettingsAdapterDelegate() {
      super(VoiceRow.class, R.layout.automotive_settings_voice_row);
   }

   @Override
   public final ViewHolder createViewHolder(View view) {
      return new VH(view);
   }

   @Override
   public final void bind(RecyclerView.ViewHolder viewHolder, Object model) {
      VH vh = (VH) viewHolder;
      VoiceRow voiceRow = (VoiceRow) model;

      if (voiceRow.enabled) {
         vh.root.setAlpha(1.0f);
         vh.disabledView.setVisibility(View.GONE);
      } else {
         // A disabled row is drawn at 30% opacity with the overlay shown. The enabled branch
         // restores full opacity and hides the overlay, which a recycled holder needs.
         vh.root.setAlpha(0.3f);
         vh.disabledView.setVisibility(View.VISIBLE);
      }

      vh.title.setText(voiceRow.title);
      // TextUtils.isEmpty treats null and an empty string the same way, so either one removes the
      // subtitle view from the layout.
      if (!TextUtils.isEmpty(voiceRow.subtitle)) {
         vh.subtitle.setVisibility(View.VISIBLE);
         vh.subtitle.setText(voiceRow.subtitle);
      } else
         vh.subtitle.setVisibility(View.GONE);

      vh.root.setOnClickListener(voiceRow.clickListener);
      vh.voiceSelected.setOnClickListener(voiceRow.clickListener);
      // Checking the single radio button, or clearing the group, resets the check state carried
      // over from the row this holder showed before.
      if (voiceRow.groupSelected) {
         vh.groupSelector.check(R.id.voice_selected);
      } else
         vh.groupSelector.clearCheck();
   }
}
