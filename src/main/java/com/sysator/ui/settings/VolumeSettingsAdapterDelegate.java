/*
 * Renders a volume setting as a title, an optional subtitle and a seek bar, for items of type
 * VolumeModel, using the settings_volume_row layout. Bind sets the bar to the model's progress and
 * installs a listener that reports the bar's value to the model's VolumeListener only when the
 * user releases the bar, not on each step of a drag. Models are made through Builder, where
 * progress starts at 0 and the listener at null.
 */
package com.sysator.ui.settings;

import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;

final public class VolumeSettingsAdapterDelegate extends AdapterDelegate2 {

	public static class VolumeModel {
		final String title;
		final String subtitle;
		final int progress;
		final VolumeListener listener;

		protected VolumeModel(String title,
		                      String subtitle,
		                      int progress,
		                      VolumeListener listener) {
			this.title = title;
			this.subtitle = subtitle;
			this.progress = progress;
			this.listener = listener;
		}
	}

	final public static class Builder {
		public String title = null;
		public String subtitle = null;
		public int progress = 0;
		public VolumeListener listener = null;

		public Builder() {}

		public VolumeModel build() {
			return new VolumeModel(title, subtitle, progress, listener);
		}
	}

	public interface VolumeListener {
		void onVolumeChanged(int value);
	}

	public static class VH extends AdapterDelegate2.ViewHolder {
		@BindView(R.id.title_text) TextView title;
		@BindView(R.id.subtitle_text) TextView subtitle;
		@BindView(R.id.seekbar) AppCompatSeekBar seekbar;
		VH(View view) {
			super(view);
		}
 	}

	@Override
	public final AdapterDelegate2.ViewHolder createViewHolder(View view) {
		return new VH(view);
	}

	public VolumeSettingsAdapterDelegate() {
		super(VolumeModel.class, R.layout.settings_volume_row);
	}

	@Override
	public final void bind(RecyclerView.ViewHolder viewHolder, Object item) {
		VH vh = (VH) viewHolder;
		final VolumeModel model = (VolumeModel) item;
		// A null or empty title skips setText, so the view keeps whatever text it already shows.
		if (!TextUtils.isEmpty(model.title)) {
			vh.title.setText(model.title);
		}
		// The visible branch sets VISIBLE again because a recycled holder may have hidden the
		// subtitle.
		if (!TextUtils.isEmpty(model.subtitle)) {
			vh.subtitle.setVisibility(View.VISIBLE);
			vh.subtitle.setText(model.subtitle);
		} else {
			vh.subtitle.setVisibility(View.GONE);
		}
		// Progress is set before the new listener is attached; since the listener only acts on
		// stop-tracking, this setProgress call never produces a volume report.
		vh.seekbar.setProgress(model.progress);
		vh.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int i, boolean b) {}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {}

			// Reads the bar's final value when the touch ends, so dragging from 20 to 60 gives one
			// call with 60 rather than one per step; a model without a listener reports nothing.
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				if (model.listener != null) {
					model.listener.onVolumeChanged(seekBar.getProgress());
				}
			}
		});
	}

}
