/*
 * Renders a settings row with a title, an optional subtitle and a switch, for list items of type
 * ToggleModel, using the settings_row layout. A ToggleModel is made through Builder, where
 * setSettings wires both the shown value and the change callback to one BooleanPreference. On each
 * bind the switch is set from the model's value source and then listens for changes, which it
 * passes to the model's listener. Tapping anywhere on the row flips the switch, so that tap
 * reaches the listener by the same path.
 */
package com.sysator.ui.settings;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.preferences.BooleanPreference;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;
import com.sysator.util.ViewUtils;

final public class SettingsToggleAdapterDelegate extends AdapterDelegate2 {
	public static class VH extends AdapterDelegate2.ViewHolder {
		@BindView(R.id.extra_padding_top) View extraPaddingTop;
		@BindView(R.id.root) View root;
		@BindView(R.id.title_text) TextView title;
		@BindView(R.id.subtitle_text) TextView subtitle;
		@BindView(R.id.setting_toggle) SwitchCompat toggle;
		@BindView(R.id.disabled_view) View disabledView;
		VH(View view) {
			super(view);
		}
 	}

	@Override
	public final AdapterDelegate2.ViewHolder createViewHolder(View view) {
		return new VH(view);
	}

	public SettingsToggleAdapterDelegate() {
		super(ToggleModel.class, R.layout.settings_row);
	}

	@Override
	public final void bind(RecyclerView.ViewHolder viewHolder, Object item) {
		VH vh = (VH) viewHolder;
		final ToggleModel model = (ToggleModel) item;
		// A disabled row is dimmed to 30% opacity and disabledView is made visible; an enabled row
		// gets full opacity and that view is removed from layout.
		vh.root.setAlpha(model.enabled ? 1f : 0.3f);
		vh.disabledView.setVisibility(model.enabled ? View.GONE : View.VISIBLE);
		vh.extraPaddingTop.setVisibility(model.extraPaddingVisible ? View.VISIBLE : View.GONE);
		vh.title.setText(model.title);
		// default color
		int titleColor = model.titleColor != null
			? model.titleColor
			: ViewUtils.getThemeColor(vh.getContext(), R.attr.primary_line_text_color);
		// A null titleColor falls back to the theme's primary_line_text_color attribute, so every
		// bind sets a colour and a recycled holder does not keep the previous row's colour.
		vh.title.setTextColor(titleColor);
		// Null and empty subtitles both hide the view; the other branch must set VISIBLE again
		// because a recycled holder may have hidden it.
		if (TextUtils.isEmpty(model.subtitle)) {
			vh.subtitle.setVisibility(View.GONE);
		} else {
			vh.subtitle.setVisibility(View.VISIBLE);
			vh.subtitle.setText(model.subtitle);
		}
		// The old listener is removed before setChecked because holders are recycled: otherwise
		// setting this row's value would fire the previous row's listener and write into its
		// preference.
		vh.toggle.setOnCheckedChangeListener(null);
		// valueSource is required here; Builder leaves it null unless it is set directly or
		// through setSettings.
		vh.toggle.setChecked(model.valueSource.getValue());
		vh.toggle.setOnCheckedChangeListener((b, c) -> notifyToggle(model, b, c));
		// toggle() always flips the switch, so a row click reaches the model's listener through
		// the checked-change listener attached just above.
		vh.root.setOnClickListener(view -> onRowClick(vh, view));
	}

	/**
	 * Only the new checked state is forwarded; the button argument is not used, and with a null
	 * listener the change is not reported anywhere.
	 */
	private static void notifyToggle(ToggleModel model, CompoundButton b, boolean c) {
		if (model.listener != null) {
			model.listener.onToggleChanged(c);
		}
	}

	private static void onRowClick(VH vh, View view) {
		vh.toggle.toggle();
	}

	/**
	 * One row's data, fixed at build time; a null titleColor means the theme colour, and an empty
	 * or null subtitle hides the subtitle line.
	 */
	public static class ToggleModel {
		public final String title;
		final String subtitle;
		final Integer titleColor;
		public final boolean enabled;
		final CheckedSupplier valueSource;
		final ToggleListener listener;
		final boolean extraPaddingVisible;

		protected ToggleModel(String title,
		                      String subtitle,
		                      Integer titleColor,
		                      boolean enabled,
		                      CheckedSupplier valueSource,
		                      ToggleListener listener,
		                      boolean extraPaddingVisible) {
			this.title = title;
			this.subtitle = subtitle;
			this.titleColor = titleColor;
			this.enabled = enabled;
			this.valueSource = valueSource;
			this.listener = listener;
			this.extraPaddingVisible = extraPaddingVisible;
		}
	}

	final public static class Builder {
		public String title = null;
		public String subtitle = null;
		public Integer titleColor = null;
		/**
		 * Rows are enabled unless the caller clears this, while extraPaddingVisible starts false
		 * as a plain boolean field.
		 */
		public boolean enabled = true;
		public CheckedSupplier valueSource = null;
		public ToggleListener listener = null;
		public boolean extraPaddingVisible;

		public Builder() {}

		/**
		 * Makes the preference both source and sink: get supplies the checked state on each bind
		 * and set receives every change of the switch.
		 */
		public Builder setSettings(BooleanPreference pref) {
			valueSource = pref::get;
			listener = pref::set;
			return this;
		}

		public ToggleModel build() {
			return new ToggleModel(title, subtitle, titleColor, enabled, valueSource, listener, extraPaddingVisible);
		}
	}

	public interface CheckedSupplier {
		boolean getValue();
	}

	public interface ToggleListener {
		void onToggleChanged(boolean toggled);
	}
}
