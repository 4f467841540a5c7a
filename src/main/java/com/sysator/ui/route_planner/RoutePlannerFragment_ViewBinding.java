/*
 * Connects a RoutePlannerFragment to the views of its layout. The constructor finds each view by
 * id and stores it in the fragment's field. For seven of them it also installs a debounced click
 * listener that calls the matching fragment method. It keeps its own references to those seven
 * views so that unbind can later detach their listeners. Unbind nulls every fragment field set
 * here and works at most once; a further call throws.
 */
package com.sysator.ui.route_planner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.kartatech.kartaauto.acr.R;
import com.sysator.common.views.DragDetectorFrame;
import com.sysator.ui.common.views.EmptyStateView;
import com.sysator.ui.common.views.LoadingStateView;

public class RoutePlannerFragment_ViewBinding implements Unbinder {
  private RoutePlannerFragment target;

  /**
   * Kept only so unbind can remove the click listener from the exact view the constructor wired,
   * since by then the fragment's own field has been nulled.
   */
  private View switchOriginDestinationView;

  private View fromTextView;

  private View toTextView;

  private View avoidsBtnView;

  private View avoidsPopupContainerView;

  private View waypointDeleteBtnView;

  private View fabView;

  /**
   * Required lookups throw when an id is absent, and assignments happen in order, so the first
   * absent view stops binding with the fragment only partly filled.
   */
  public RoutePlannerFragment_ViewBinding(RoutePlannerFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.originDestinationContainer = Utils.findRequiredView(source, R.id.origin_destination_container, "field 'originDestinationContainer'");
    // One local is reused for each clickable view: it is looked up once, stored in the fragment,
    // remembered in this binding, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.switch_origin_destination, "field 'switchOriginDestination' and method 'onSwitchOriginDestination'");
    target.switchOriginDestination = view;
    switchOriginDestinationView = view;
    // Debounced, so a burst of taps arriving before the main thread catches up calls the fragment
    // method once rather than repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onSwitchOriginDestination();
      }
    });
    view = Utils.findRequiredView(source, R.id.from_text, "field 'fromText' and method 'onFromClicked'");
    // castView type-checks the view already found, and the listener goes on that same instance, so
    // the field and the click target are always one view.
    target.fromText = Utils.castView(view, R.id.from_text, "field 'fromText'", TextView.class);
    fromTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onFromClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.to_text, "field 'toText' and method 'onToClicked'");
    target.toText = Utils.castView(view, R.id.to_text, "field 'toText'", TextView.class);
    toTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onToClicked();
      }
    });
    target.transportationOptionsView = Utils.findRequiredViewAsType(source, R.id.transportation_options_view, "field 'transportationOptionsView'", ViewGroup.class);
    // Optional lookup: if the layout has no tabs view the field stays null, so fragment code has
    // to null-check it.
    target.transportationTabLayout = Utils.findOptionalViewAsType(source, R.id.tabs, "field 'transportationTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.avoids_btn, "field 'avoidsBtn' and method 'onAvoidButtonClicked'");
    target.avoidsBtn = view;
    avoidsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onAvoidButtonClicked();
      }
    });
    // Plain findViewById also yields null for an absent id, so these two buttons and
    // routeOverviewPaddingView below may be null.
    target.transportationCarBtn = source.findViewById(R.id.transportation_car_btn);
    target.transportationWalkBtn = source.findViewById(R.id.transportation_walk_btn);
    target.calculatingView = Utils.findRequiredViewAsType(source, R.id.calculating_view, "field 'calculatingView'", LoadingStateView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", EmptyStateView.class);
    // The popup container is clickable itself and dismisses the popup, while avoidsPopup inside it
    // gets no listener here.
    view = Utils.findRequiredView(source, R.id.avoids_popup_container, "field 'avoidsPopupContainer' and method 'onDismissAvoidPopup'");
    target.avoidsPopupContainer = view;
    avoidsPopupContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onDismissAvoidPopup();
      }
    });
    target.avoidsPopup = Utils.findRequiredView(source, R.id.avoids_popup, "field 'avoidsPopup'");
    target.switchTolls = Utils.findRequiredViewAsType(source, R.id.switch_avoid_tolls, "field 'switchTolls'", SwitchCompat.class);
    target.switchHighways = Utils.findRequiredViewAsType(source, R.id.switch_avoid_highways, "field 'switchHighways'", SwitchCompat.class);
    target.switchFerry = Utils.findRequiredViewAsType(source, R.id.switch_avoid_ferry, "field 'switchFerry'", SwitchCompat.class);
    target.waypointCircles = Utils.findRequiredView(source, R.id.waypoint_circles_layout, "field 'waypointCircles'");
    target.waypointTextLayout = Utils.findRequiredView(source, R.id.waypoint_text_layout, "field 'waypointTextLayout'");
    target.waypointText = Utils.findRequiredViewAsType(source, R.id.waypoint_text, "field 'waypointText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete_waypoint_btn, "field 'waypointDeleteBtn' and method 'onDeleteWaypointClicked'");
    target.waypointDeleteBtn = view;
    waypointDeleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onDeleteWaypointClicked();
      }
    });
    target.routeOverviewPaddingView = source.findViewById(R.id.route_overview_padding);
    target.locationWarningsLayout = Utils.findRequiredViewAsType(source, R.id.location_warnings_layout, "field 'locationWarningsLayout'", ViewGroup.class);
    target.alternativesViewPager = Utils.findRequiredViewAsType(source, R.id.alternatives_view_pager, "field 'alternativesViewPager'", ViewPager.class);
    target.mapBox = Utils.findRequiredView(source, R.id.map_box, "field 'mapBox'");
    target.hidingTopContent = Utils.findRequiredView(source, R.id.hiding_top_content, "field 'hidingTopContent'");
    target.dragDetectorAlternatives = Utils.findRequiredViewAsType(source, R.id.route_drag_detector, "field 'dragDetectorAlternatives'", DragDetectorFrame.class);
    target.dragDetectorList = Utils.findRequiredViewAsType(source, R.id.drag_detector_roadbook_list, "field 'dragDetectorList'", DragDetectorFrame.class);
    target.roadbookToolbar = Utils.findRequiredView(source, R.id.roadbook_toolbar, "field 'roadbookToolbar'");
    target.roadbookContent = Utils.findRequiredViewAsType(source, R.id.roadbook_content, "field 'roadbookContent'", ViewGroup.class);
    target.roadbookList = Utils.findRequiredViewAsType(source, R.id.roadbook_list, "field 'roadbookList'", RecyclerView.class);
    // The three animation views are stored as plain Views with no type check, so a view of any
    // class with these ids binds.
    target.animationView = Utils.findRequiredView(source, R.id.animation_view, "field 'animationView'");
    target.animationViewBtn = Utils.findRequiredView(source, R.id.animation_navigate_btn, "field 'animationViewBtn'");
    target.animationViewItineary = Utils.findRequiredView(source, R.id.animation_itinerary_view, "field 'animationViewItineary'");
    // fab is both typed and clickable, so a view with this id that is not a FloatingActionButton
    // makes binding throw.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onFabPressed'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onFabPressed();
      }
    });
  }

  @Override
  public void unbind() {
    RoutePlannerFragment target = this.target;
    // The target reference is cleared before any field, so a second call throws here instead of
    // touching a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.originDestinationContainer = null;
    target.switchOriginDestination = null;
    target.fromText = null;
    target.toText = null;
    target.transportationOptionsView = null;
    target.transportationTabLayout = null;
    target.avoidsBtn = null;
    target.transportationCarBtn = null;
    target.transportationWalkBtn = null;
    target.calculatingView = null;
    target.errorView = null;
    target.avoidsPopupContainer = null;
    target.avoidsPopup = null;
    target.switchTolls = null;
    target.switchHighways = null;
    target.switchFerry = null;
    target.waypointCircles = null;
    target.waypointTextLayout = null;
    target.waypointText = null;
    target.waypointDeleteBtn = null;
    target.routeOverviewPaddingView = null;
    target.locationWarningsLayout = null;
    target.alternativesViewPager = null;
    target.mapBox = null;
    target.hidingTopContent = null;
    target.dragDetectorAlternatives = null;
    target.dragDetectorList = null;
    target.roadbookToolbar = null;
    target.roadbookContent = null;
    target.roadbookList = null;
    target.animationView = null;
    target.animationViewBtn = null;
    target.animationViewItineary = null;
    target.fab = null;

    // These references are always set once the constructor has finished, so none is null here.
    // Removing the listeners drops the anonymous listeners, which hold the fragment, from views
    // that may outlive it.
    switchOriginDestinationView.setOnClickListener(null);
    switchOriginDestinationView = null;
    fromTextView.setOnClickListener(null);
    fromTextView = null;
    toTextView.setOnClickListener(null);
    toTextView = null;
    avoidsBtnView.setOnClickListener(null);
    avoidsBtnView = null;
    avoidsPopupContainerView.setOnClickListener(null);
    avoidsPopupContainerView = null;
    waypointDeleteBtnView.setOnClickListener(null);
    waypointDeleteBtnView = null;
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
