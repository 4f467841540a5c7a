/*
 * Shows one logo image row in a list. The row model holds a single flag. createViewHolder wraps
 * the inflated layout in a holder whose image field is filled by view binding, and bind uses the
 * flag to choose one of two drawables.
 */
package com.sysator.automotive.ui.settings.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;

public final class AutomotiveVersionLogoAdapter extends AdapterDelegate2 {

   public static class LogoModel {
      boolean useDefaultLogo;

      public LogoModel(boolean useDefaultLogo) {
         this.useDefaultLogo = useDefaultLogo;
      }
   }

   public static class VH extends ViewHolder {
      @BindView(R.id.logotype)
      ImageView logoImg;

      VH(View view) {
         super(view);
      }
   }

   public AutomotiveVersionLogoAdapter() {
      super(LogoModel.class, R.layout.automotive_version_logotype);
   }

   @Override
   public final ViewHolder createViewHolder(View view) {
      return new VH(view);
   }

   @Override
   public final void bind(RecyclerView.ViewHolder viewHolder, Object model) {
      VH vh = (VH) viewHolder;
      LogoModel logomodel = (LogoModel) model;
      // True selects the default logo and false selects the day-mode variant. Both branches set an
      // image, so a recycled holder never keeps the previous row's logo.
      if (logomodel.useDefaultLogo)
         vh.logoImg.setImageResource(R.drawable.ai_menu_logo);
      else
         vh.logoImg.setImageResource(R.drawable.ai_menu_logo_day_mode);
   }
}
