/*
 * Connects StoreCategoriesFragment's toolbar, tab layout and view pager fields to their views in
 * the inflated layout, and nulls them on unbind. Each lookup checks that the view exists and has
 * the expected class. Unbind throws if it is called a second time, and it never touches listeners,
 * because none are attached here.
 */
package com.sysator.ui.store;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.kartatech.kartaauto.acr.R;

public class StoreCategoriesFragment_ViewBinding implements Unbinder {
  private StoreCategoriesFragment target;

  public StoreCategoriesFragment_ViewBinding(StoreCategoriesFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a Toolbar; the same check applies to the tabs
    // and the pager.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StoreCategoriesFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
