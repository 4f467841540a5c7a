/*
 * Renders one choice in a voice list for items of type VoiceModel, using the settings_voice_row
 * layout. A VoiceModel carries the display text, whether the choice is checked and enabled, and a
 * single click listener. The delegate only shows that state and routes clicks to the listener,
 * which decides what happens on selection. The checked look of the radio button is reset from the
 * model on every bind, so the shown selection follows the model rather than earlier taps.
 */
package com.sysator.ui.settings;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;

final public class VoiceSettingsAdapterDelegate extends AdapterDelegate2 {

	public static class VoiceModel {
		final String title;
		final String subtitle;
		final boolean checked;
		final boolean enabled;
		final View.OnClickListener clickListener;

		protected VoiceModel(String title,
		                     String subtitle,
		                     boolean checked,
		                     boolean enabled,
		                     View.OnClickListener clickListener) {
			this.title = title;
			this.subtitle = subtitle;
			this.checked = checked;
			this.enabled = enabled;
			this.clickListener = clickListener;
		}
	}

	final public static class Builder {
		public String title = null;
		public String subtitle = null;
		public boolean checked = false;
		/**
		 * enabled defaults to false here, unlike the toggle row, so a built model shows dimmed
		 * unless the caller sets it.
		 */
		public boolean enabled = false;
		public View.OnClickListener clickListener = null;

		public Builder() {}

		public VoiceModel build() {
			return new VoiceModel(title, subtitle, checked, enabled, clickListener);
		}
	}

	public static class VH extends AdapterDelegate2.ViewHolder {
		@BindView(R.id.root) View root;
		@BindView(R.id.title_text) TextView title;
		@BindView(R.id.subtitle_text) TextView subtitle;
		@BindView(R.id.radiogroup_voice_selector) RadioGroup groupSelector;
		@BindView(R.id.voice_selected) RadioButton voiceSelected;
		@BindView(R.id.disabled_view) View disabledView;
		VH(View view) {
			super(view);
		}
 	}

	@Override
	public final AdapterDelegate2.ViewHolder createViewHolder(View view) {
		return new VH(view);
	}

	public VoiceSettingsAdapterDelegate() {
		super(VoiceModel.class, R.layout.settings_voice_row);
	}

	@Override
	public final void bind(RecyclerView.ViewHolder viewHolder, Object item) {
		VH vh = (VH) viewHolder;
		final VoiceModel model = (VoiceModel) item;
		// A disabled row is drawn at 30% opacity with disabledView shown; an enabled row goes back
		// to full opacity with that view removed from layout.
		if (model.enabled) {
			vh.root.setAlpha(1f);
			vh.disabledView.setVisibility(View.GONE);
		} else {
			vh.root.setAlpha(0.3f);
			vh.disabledView.setVisibility(View.VISIBLE);
		}
		vh.title.setText(model.title);
		// Null and empty subtitles both hide the view; the visible branch is needed because a
		// recycled holder may have hidden it.
		if (TextUtils.isEmpty(model.subtitle)) {
			vh.subtitle.setVisibility(View.GONE);
		} else {
			vh.subtitle.setVisibility(View.VISIBLE);
			vh.subtitle.setText(model.subtitle);
		}
		// The same listener goes on both the row and the radio button, so a tap on either reaches
		// the caller; a null listener clears whatever a recycled row had set.
		vh.root.setOnClickListener(model.clickListener);
		vh.voiceSelected.setOnClickListener(model.clickListener);
		// check selects the group's single voice_selected button and clearCheck unselects it, so
		// each bind leaves the button matching model.checked.
		if (model.checked) {
			vh.groupSelector.check(R.id.voice_selected);
		} else {
			vh.groupSelector.clearCheck();
		}
	}
}
