/*
 * Binds the fragment's view fields to views in the inflated layout and connects the two arrows to
 * their click handlers; unbind undoes both. The constructor looks up each required view by id and
 * assigns it to the target. The arrow views are also kept here so unbind can detach their
 * listeners. The bubbles list is built from recomm1 to recomm4 in that order. unbind works once,
 * and a second call throws.
 */
package com.sysator.ui.onboard;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.views.NViewPagerIndicator;

public class OnboardSlidesFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this field also marks that the bindings are gone.
   */
  private OnboardSlidesFragment target;

  private View arrowNextView;

  private View arrowPrevView;

  public OnboardSlidesFragment_ViewBinding(final OnboardSlidesFragment target, View source) {
    this.target = target;

    View view;
    target.backgroundCityContainer = butterknife.internal.Utils.findRequiredView(source, R.id.background_city_container, "field 'backgroundCityContainer'");
    target.backgroundCityBuildings = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.background_city, "field 'backgroundCityBuildings'", ImageView.class);
    target.backgroundCityShadows = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.background_city_shadows, "field 'backgroundCityShadows'", ImageView.class);
    target.viewPager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.pageIndicator = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'pageIndicator'", NViewPagerIndicator.class);
    // The next arrow is stored both on the target and here. Its debouncing listener forwards
    // clicks to onArrowNextClicked.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.arrow_next, "field 'arrowNext' and method 'onArrowNextClicked'");
    target.arrowNext = view;
    this.arrowNextView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onArrowNextClicked();
      }
    });
    // Same wiring as the next arrow, forwarding to onArrowPrevClicked.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.arrow_prev, "field 'arrowPrev' and method 'onArrowPrevClicked'");
    target.arrowPrev = view;
    this.arrowPrevView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onArrowPrevClicked();
      }
    });
    target.carsInTraffic = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cars_in_traffic, "field 'carsInTraffic'", ImageView.class);
    target.carsInTrafficLine = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cars_in_traffic_line, "field 'carsInTrafficLine'", ImageView.class);
    target.carsContainer = butterknife.internal.Utils.findRequiredView(source, R.id.cars_container, "field 'carsContainer'");
    target.car = butterknife.internal.Utils.findRequiredView(source, R.id.car, "field 'car'");
    target.radarBubble = butterknife.internal.Utils.findRequiredView(source, R.id.radar_bubble, "field 'radarBubble'");
    target.bubbleContainer = butterknife.internal.Utils.findRequiredView(source, R.id.bubbles_container, "field 'bubbleContainer'");
    // The id order fixes list indices 0–3, which the fragment's scroll code relies on.
    target.bubbles = butterknife.internal.Utils.listFilteringNull(butterknife.internal.Utils.findRequiredView(source, R.id.recomm1, "field 'bubbles'"), butterknife.internal.Utils.findRequiredView(source, R.id.recomm2, "field 'bubbles'"), butterknife.internal.Utils.findRequiredView(source, R.id.recomm3, "field 'bubbles'"), butterknife.internal.Utils.findRequiredView(source, R.id.recomm4, "field 'bubbles'"));
  }

  @Override
  public void unbind() {
    OnboardSlidesFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;


    target.backgroundCityContainer = null;
    target.backgroundCityBuildings = null;
    target.backgroundCityShadows = null;
    target.viewPager = null;
    target.pageIndicator = null;
    target.arrowNext = null;
    target.arrowPrev = null;
    target.carsInTraffic = null;
    target.carsInTrafficLine = null;
    target.carsContainer = null;
    target.car = null;
    target.radarBubble = null;
    target.bubbleContainer = null;
    target.bubbles = null;


    // Detaching the listeners stops the arrow views from reaching the fragment through the
    // anonymous listeners.
    this.arrowNextView.setOnClickListener(null);
    this.arrowNextView = null;
    this.arrowPrevView.setOnClickListener(null);
    this.arrowPrevView = null;
  }
}
