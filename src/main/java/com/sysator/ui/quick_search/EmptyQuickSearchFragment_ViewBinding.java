/*
 * Binds EmptyQuickSearchFragment's views and click handlers: my_location_btn is both stored in a
 * field and wired to onMyLocationChecked, nearby_places_btn is only wired to
 * onNearbyPlacesClicked, and the tab and pager views are stored. unbind clears the fields,
 * detaches both listeners and works only once.
 */
package com.sysator.ui.quick_search;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.kartatech.kartaauto.acr.R;

public class EmptyQuickSearchFragment_ViewBinding implements Unbinder {
  private EmptyQuickSearchFragment target;

  private View myLocationButton;

  private View nearbyPlacesButton;

  public EmptyQuickSearchFragment_ViewBinding(final EmptyQuickSearchFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.my_location_btn, "field 'myLocationBtn' and method 'onMyLocationChecked'");
    target.myLocationBtn = view;
    // The button view is held here as well, so unbind can still detach its listener after the
    // fragment field is cleared.
    myLocationButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onMyLocationChecked();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // This button has no field on the fragment, so this binding is its only holder.
    view = Utils.findRequiredView(source, R.id.nearby_places_btn, "method 'onNearbyPlacesClicked'");
    nearbyPlacesButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onNearbyPlacesClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EmptyQuickSearchFragment target = this.target;
    // A second call throws, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myLocationBtn = null;
    target.tabLayout = null;
    target.viewPager = null;

    myLocationButton.setOnClickListener(null);
    myLocationButton = null;
    nearbyPlacesButton.setOnClickListener(null);
    nearbyPlacesButton = null;
  }
}
