/*
 * Binds a settings list row whose whole root view passes clicks to a listener carried by the row
 * model. The base binder receives the model class and the row layout. bind casts the holder and
 * the model, then attaches the listener.
 */
package com.sysator.automotive.ui.settings.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.lists.adapter.CachedViewHolder;
import com.sysator.ui.common.lists.adapter.ListItemBinder;

import java.io.Serializable;

public final class AutomotiveUpdateAdapterDelegate extends ListItemBinder {

   public static final class UpdateRow implements Serializable {
      final View.OnClickListener clickListener;

      public UpdateRow(View.OnClickListener onClickListener) {
         this.clickListener = onClickListener;
      }
   }

   public AutomotiveUpdateAdapterDelegate() {
      super(UpdateRow.class, R.layout.automotive_settings_update_row);
   }

   @Override
   public final void bind(RecyclerView.ViewHolder viewHolder, Object model) {
      CachedViewHolder cachedViewHolder = (CachedViewHolder) viewHolder;
      UpdateRow updateRow = (UpdateRow) model;
      // Each bind replaces whatever listener a recycled holder kept from its previous row.
      cachedViewHolder.findView(R.id.root).setOnClickListener(updateRow.clickListener);
   }
}
