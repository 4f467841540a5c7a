/*
 * Binds a volume row made of a seek bar between a down icon and an up icon. A builder produces an
 * immutable row that holds the initial progress and an optional listener. bind sets the bar
 * position and wires the icons and the bar so that changes made by the user reach the listener.
 * Icon taps step the value by 10 within 0 to 100, while a drag reports its value only when the
 * touch ends.
 */
package com.sysator.automotive.ui.settings.adapter;

import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;

public final class AutomotiveVolumeSettingsAdapterDelegate extends AdapterDelegate2 {

   public static final class VolumeRowBuilder {
      public VolumeListener listener = null;
      public int progress = 0;

      public final VolumeRow build() {
         return new VolumeRow(this.progress, this.listener);
      }
   }

   public interface VolumeListener {
      void onVolumeChanged(int volume);
   }

   public static class VolumeRow {
      final VolumeListener listener;
      final int progress;

      protected VolumeRow(int progress, VolumeListener volumeListener) {
         this.progress = progress;
         this.listener = volumeListener;
      }
   }

   public static class VH extends ViewHolder {
      @BindView(R.id.icon_down) View iconDown;
      @BindView(R.id.icon_up) View iconUp;
      @BindView(R.id.seekbar) AppCompatSeekBar seekbar;

      VH(View view) {
         super(view);
      }
   }

   public AutomotiveVolumeSettingsAdapterDelegate() {
      super(VolumeRow.class, R.layout.automotive_settings_volume_row);
   }

   @Override
   public final ViewHolder createViewHolder(View view) {
      return new VH(view);
   }

   @Override
   public final void bind(RecyclerView.ViewHolder viewHolder, Object model) {
      VH vh = (VH) viewHolder;
      VolumeRow volumeRow = (VolumeRow) model;

      // Setting the position from the model reports nothing, because the bar listener reacts only
      // when a touch ends and each bind replaces it.
      vh.seekbar.setProgress(volumeRow.progress);
      vh.iconDown.setOnClickListener(view -> onIconDownClick(vh, volumeRow, view));
      vh.iconUp  .setOnClickListener(view -> onIconUpClick  (vh, volumeRow, view));
      vh.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
         @Override
         public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
         }

         @Override
         public final void onStartTrackingTouch(SeekBar seekBar) {
         }

         @Override
         public final void onStopTrackingTouch(SeekBar seekBar) {
            // Only the final position after a drag is reported, not each step along the way. With
            // a null listener, the change stays on the bar.
            if (volumeRow.listener != null)
               volumeRow.listener.onVolumeChanged(seekBar.getProgress());
         }
      });
   }

   private void onIconDownClick(final VH vh, final VolumeRow volumeRow, View view) {
      adjustVolume(vh, volumeRow, -10);
   }

   private void onIconUpClick(final VH vh, final VolumeRow volumeRow, View view) {
      adjustVolume(vh, volumeRow, 10);
   }

   // Moves the seek bar by delta within 0..100 and reports the new value if it changed
   private static void adjustVolume(final VH vh, final VolumeRow volumeRow, int delta) {
      int progress = vh.seekbar.getProgress();
      // Clamps the value to the range 0 to 100. At progress 95, a +10 step gives 100. At progress
      // 0, a -10 step gives 0, which equals the old value, so nothing is set or reported.
      int max = Math.max(0, Math.min(delta + progress, 100));
      if (max != progress) {
         vh.seekbar.setProgress(max);
         VolumeListener volumeListener = volumeRow.listener;
         if (volumeListener != null)
            volumeListener.onVolumeChanged(max);
      }
   }
}
