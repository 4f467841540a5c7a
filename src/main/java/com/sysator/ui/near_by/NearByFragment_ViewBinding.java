/*
 * Looks up each of NearByFragment's nineteen view fields in the inflated layout by id and assigns
 * it, and unbind sets them all back to null. If a view is missing or has the wrong type, the
 * required-view lookup throws, and its message names the field. unbind works once per binding.
 */
package com.sysator.ui.near_by;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.advertisement.NBanner;
import com.sysator.ui.common.views.NSpinner;

public class NearByFragment_ViewBinding implements Unbinder {
  private NearByFragment target;

  /**
   * Created by ButterKnife.bind in NearByFragment.onCreateView, with source being the inflated
   * near_by_fragment layout.
   */
  public NearByFragment_ViewBinding(NearByFragment target, View source) {
    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", com.google.android.material.appbar.CollapsingToolbarLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // headerComponents, collapsedOverlay and reverseGeocodingContainer are declared as plain View,
    // so they use the lookup without a type check.
    target.headerComponents = Utils.findRequiredView(source, R.id.header_fixed_components, "field 'headerComponents'");
    target.backdropImage = Utils.findRequiredViewAsType(source, R.id.backdrop, "field 'backdropImage'", ImageView.class);
    target.backdropOverlay = Utils.findRequiredViewAsType(source, R.id.backdrop_overlay, "field 'backdropOverlay'", ImageView.class);
    target.backdropImageBlur = Utils.findRequiredViewAsType(source, R.id.backdrop_blur, "field 'backdropImageBlur'", ImageView.class);
    target.collapsedOverlay = Utils.findRequiredView(source, R.id.collapsed_overlay, "field 'collapsedOverlay'");
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.headerSubtitle = Utils.findRequiredViewAsType(source, R.id.header_subtitle, "field 'headerSubtitle'", TextView.class);
    target.headerCoordinate = Utils.findRequiredViewAsType(source, R.id.header_coordinate, "field 'headerCoordinate'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.fixedContent = Utils.findRequiredViewAsType(source, R.id.fixed_content, "field 'fixedContent'", ViewGroup.class);
    target.locationWarningsLayout = Utils.findRequiredViewAsType(source, R.id.location_warnings_layout, "field 'locationWarningsLayout'", ViewGroup.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", NSpinner.class);
    target.reverseGeocodingContainer = Utils.findRequiredView(source, R.id.reverse_geocoding_container, "field 'reverseGeocodingContainer'");
    target.nBanner = Utils.findRequiredViewAsType(source, R.id.nbanner, "field 'nBanner'", NBanner.class);
  }

  @Override
  public void unbind() {
    NearByFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code that outlives the view must handle null fields, as the blur callback does
    // for backdropImageBlur.
    target.appBarLayout = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.toolbarTitle = null;
    target.headerComponents = null;
    target.backdropImage = null;
    target.backdropOverlay = null;
    target.backdropImageBlur = null;
    target.collapsedOverlay = null;
    target.headerTitle = null;
    target.headerSubtitle = null;
    target.headerCoordinate = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.fixedContent = null;
    target.locationWarningsLayout = null;
    target.spinner = null;
    target.reverseGeocodingContainer = null;
    target.nBanner = null;
  }
}
