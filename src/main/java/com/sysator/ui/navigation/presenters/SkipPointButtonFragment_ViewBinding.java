/*
 * ButterKnife binder that looks up the button's three views in the inflated layout and clears them
 * again on unbind.
 */
package com.sysator.ui.navigation.presenters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kartatech.kartaauto.acr.R;

public class SkipPointButtonFragment_ViewBinding implements Unbinder {
  private SkipPointButtonFragment target;

  public SkipPointButtonFragment_ViewBinding(SkipPointButtonFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from the layout or the view has the wrong
    // type.
    target.buttonImage = Utils.findRequiredViewAsType(source, R.id.skip_point_image, "field 'buttonImage'", ImageView.class);
    target.buttonText = Utils.findRequiredViewAsType(source, R.id.skip_point_text, "field 'buttonText'", TextView.class);
    target.buttonContainer = Utils.findRequiredViewAsType(source, R.id.stop_navigation_container, "field 'buttonContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    SkipPointButtonFragment target = this.target;
    // Clearing target first means a second unbind throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonImage = null;
    target.buttonText = null;
    target.buttonContainer = null;
  }
}
