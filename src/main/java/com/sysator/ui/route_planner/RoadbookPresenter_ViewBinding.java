/*
 * Finds the roadbook screen's toolbar, list, animation itinerary view and floating button inside a
 * source view, stores them in the matching fields of a RoadbookPresenter, and nulls those fields
 * again on unbind.
 */
package com.sysator.ui.route_planner;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class RoadbookPresenter_ViewBinding implements Unbinder {
  private RoadbookPresenter target;

  /**
   * Each lookup throws if its id is absent from the source view, and each typed lookup also throws
   * if the view has another class, so a view tree lacking any of these four cannot be bound.
   */
  public RoadbookPresenter_ViewBinding(RoadbookPresenter target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.roadbook_toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.roadbook_list, "field 'recyclerView'", RecyclerView.class);
    target.animationItineraryView = Utils.findRequiredViewAsType(source, R.id.animation_itinerary_view, "field 'animationItineraryView'", ItineraryView.class);
    target.fab = Utils.findRequiredView(source, R.id.fab, "field 'fab'");
  }

  @Override
  public void unbind() {
    RoadbookPresenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.animationItineraryView = null;
    target.fab = null;
  }
}
