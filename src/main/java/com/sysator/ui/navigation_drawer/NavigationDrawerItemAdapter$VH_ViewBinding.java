/*
 * ButterKnife binder that looks up the four row views of a NavigationDrawerItemAdapter.VH by id in
 * its constructor and clears them again in unbind, which can succeed once per binding.
 */
package com.sysator.ui.navigation_drawer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.views.TintableImageView;

public class NavigationDrawerItemAdapter$VH_ViewBinding implements Unbinder {
  private NavigationDrawerItemAdapter.VH target;

  public NavigationDrawerItemAdapter$VH_ViewBinding(NavigationDrawerItemAdapter.VH target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the layout lacks the id or the view has another type, and
    // the quoted field name goes into that error.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.image_view_indicator, "field 'indicator'", ImageView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.image_view_icon, "field 'icon'", TintableImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'text'", TextView.class);
    target.extraInfo = Utils.findRequiredViewAsType(source, R.id.extra_info, "field 'extraInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    NavigationDrawerItemAdapter.VH target = this.target;
    // A second unbind is rejected because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views.
    target.indicator = null;
    target.icon = null;
    target.text = null;
    target.extraInfo = null;
  }
}
