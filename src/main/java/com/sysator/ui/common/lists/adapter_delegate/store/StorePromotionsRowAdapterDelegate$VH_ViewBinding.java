/*
 * Finds the promotions view pager and its page indicator and stores them on the target holder.
 * Each lookup fails at once if the id is missing or the view has another type. unbind sets both
 * fields to null and may run only once.
 */
package com.sysator.ui.common.lists.adapter_delegate.store;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.views.NViewPagerIndicator;

public class StorePromotionsRowAdapterDelegate$VH_ViewBinding implements Unbinder {
  private StorePromotionsRowAdapterDelegate.VH target;

  public StorePromotionsRowAdapterDelegate$VH_ViewBinding(StorePromotionsRowAdapterDelegate.VH target,
      View source) {
    this.target = target;

    target.promotionsViewPager = Utils.findRequiredViewAsType(source, R.id.promotions_viewpager, "field 'promotionsViewPager'", ViewPager.class);
    target.promotionsIndicator = Utils.findRequiredViewAsType(source, R.id.promotions_indicator, "field 'promotionsIndicator'", NViewPagerIndicator.class);
  }

  @Override
  public void unbind() {
    StorePromotionsRowAdapterDelegate.VH target = this.target;
    // Setting the target to null first turns a repeated unbind call into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promotionsViewPager = null;
    target.promotionsIndicator = null;
  }
}
