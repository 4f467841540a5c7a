/*
 * Binds the toolbar, spinner and error view of StoreLoadOsmCatalogFragment from the root view by
 * id, and nulls them in unbind. The spinner and error view are bound as plain views, so any view
 * type works for those ids.
 */
package com.sysator.ui.store;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class StoreLoadOsmCatalogFragment_ViewBinding implements Unbinder {
  private StoreLoadOsmCatalogFragment target;

  public StoreLoadOsmCatalogFragment_ViewBinding(StoreLoadOsmCatalogFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.spinner = Utils.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.error = Utils.findRequiredView(source, R.id.error_view, "field 'error'");
  }

  @Override
  public void unbind() {
    StoreLoadOsmCatalogFragment target = this.target;
    // A second unbind throws, since the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.spinner = null;
    target.error = null;
  }
}
