/*
 * Binds the toolbar, spinner, error view and no-results view of StoreUpdatesLoadFragment by id,
 * failing if any is missing; unbind clears them again.
 */
package com.sysator.ui.store;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.kartatech.kartaauto.acr.R;

public class StoreUpdatesLoadFragment_ViewBinding implements Unbinder {
  private StoreUpdatesLoadFragment target;

  public StoreUpdatesLoadFragment_ViewBinding(StoreUpdatesLoadFragment target, View source) {
    this.target = target;

    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.spinner = butterknife.internal.Utils.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.updateErrorView = butterknife.internal.Utils.findRequiredView(source, R.id.update_error_view, "field 'updateErrorView'");
    target.updateNoResultsView = butterknife.internal.Utils.findRequiredView(source, R.id.update_no_results_view, "field 'updateNoResultsView'");
  }

  @Override
  public void unbind() {
    StoreUpdatesLoadFragment target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.spinner = null;
    target.updateErrorView = null;
    target.updateNoResultsView = null;
  }
}
